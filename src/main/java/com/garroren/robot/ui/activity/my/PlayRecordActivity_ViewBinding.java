/*
 * Looks up the five views of a PlayRecordActivity layout and stores them in its fields, then
 * clears them again on unbind, following ButterKnife's Unbinder pattern. No listeners are set
 * here, since list gestures are wired by the activity itself.
 */
package com.garroren.robot.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class PlayRecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private PlayRecordActivity target;

    @UiThread
    public PlayRecordActivity_ViewBinding(final PlayRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolBar.class);
        target.mPlayRecordList = Utils.findRequiredViewAsType(source, R.id.play_record_list, "field 'mPlayRecordList'", XRecyclerView.class);
        target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
        target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
        target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayRecordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object itself is still
        // referenced.
        target.mTitleBar = null;
        target.mPlayRecordList = null;
        target.mNoDataImg = null;
        target.mNoDataHint = null;
        target.mNoDataMainLayout = null;
    }
}
