/*
 * Binds the six view fields of ZhuanjiDetailActivity1 from the inflated layout and clears them
 * again. The constructor looks each view up by id and casts it. It fails if a view is missing or
 * of another type. unbind may run only once.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;

public class ZhuanjiDetailActivity1_ViewBinding implements Unbinder {
    private ZhuanjiDetailActivity1 target;

    @UiThread
    public ZhuanjiDetailActivity1_ViewBinding(ZhuanjiDetailActivity1 target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given class. The quoted text names the
        // field in the failure message.
        target.mZhuanjiTitlebar = Utils.findRequiredViewAsType(source, R.id.zhuanji_titlebar, "field 'mZhuanjiTitlebar'", Toolbar.class);
        target.mZhuanjiList = Utils.findRequiredViewAsType(source, R.id.zhuanji_list, "", XRecyclerView.class);
        target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
        target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
        target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
        target.mZhuanjiLayout = Utils.findRequiredViewAsType(source, R.id.zhuanji_layout, "", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuanjiDetailActivity1 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is why the activity checks mZhuanjiList for null in onLoadFinished.
        target.mZhuanjiTitlebar = null;
        target.mZhuanjiList = null;
        target.mNoDataImg = null;
        target.mNoDataHint = null;
        target.mNoDataMainLayout = null;
        target.mZhuanjiLayout = null;
    }
}
