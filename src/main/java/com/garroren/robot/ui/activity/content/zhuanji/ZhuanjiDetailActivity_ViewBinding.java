/*
 * Binds the six view fields of ZhuanjiDetailActivity from the layout and releases them in unbind.
 * Each field is looked up by id and cast to its declared type, and a missing or wrong view stops
 * binding. unbind clears the target before nulling the fields, so a second call throws.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class ZhuanjiDetailActivity_ViewBinding implements Unbinder {
    private ZhuanjiDetailActivity target;

    @UiThread
    public ZhuanjiDetailActivity_ViewBinding(ZhuanjiDetailActivity target, View source) {
        this.target = target;

        // The title bar must be an AppToolBar here, matching the field type in the activity.
        target.mZhuanjiTitlebar = Utils.findRequiredViewAsType(source, R.id.zhuanji_titlebar, "field 'mZhuanjiTitlebar'", AppToolBar.class);
        target.mZhuanjiList = Utils.findRequiredViewAsType(source, R.id.zhuanji_list, "", XRecyclerView.class);
        target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
        target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
        target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
        // The root must be a LinearLayout; the activity passes it to the presenter as the popup
        // anchor.
        target.mZhuanjiLayout = Utils.findRequiredViewAsType(source, R.id.zhuanji_layout, "", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuanjiDetailActivity target = this.target;
        // Guards against unbinding twice; the target is dropped before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which onLoadFinished checks before use.
        target.mZhuanjiTitlebar = null;
        target.mZhuanjiList = null;
        target.mNoDataImg = null;
        target.mNoDataHint = null;
        target.mNoDataMainLayout = null;
        target.mZhuanjiLayout = null;
    }
}
