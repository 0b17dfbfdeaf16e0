/*
 * Wires an album row's image, title, description and container views to the list holder's fields,
 * and sends container clicks to the holder's no-argument onViewClicked. The clickable container is
 * also kept here, so unbind can detach its listener after clearing the holder fields. unbind
 * clears the target reference first, so a second call throws IllegalStateException.
 */
package com.garroren.robot.ui.adapter.content.zhuanji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class ZhuanJiListAdapter$ZhuanJiListViewHolder_ViewBinding implements Unbinder {
    private ZhuanJiListAdapter.ZhuanJiListViewHolder target;

    /**
     * Kept apart from the holder field because unbind nulls that field before it removes the
     * listener.
     */
    private View viewClassifyLayout;

    @UiThread
    public ZhuanJiListAdapter$ZhuanJiListViewHolder_ViewBinding(final ZhuanJiListAdapter.ZhuanJiListViewHolder target, View source) {
        this.target = target;

        View view;
        target.mClassifyImg = Utils.findRequiredViewAsType(source, R.id.classify_img, "field 'mClassifyImg'", SimpleDraweeView.class);
        target.mClassifyTitle = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'mClassifyTitle'", TextView.class);
        target.mClassifyDesc = Utils.findRequiredViewAsType(source, R.id.classify_desc, "field 'mClassifyDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.classify_layout, "field 'mClassifyLayout' and method 'onViewClicked'");
        target.mClassifyLayout = Utils.castView(view, R.id.classify_layout, "field 'mClassifyLayout'", RelativeLayout.class);
        this.viewClassifyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is not passed on, since this holder handles just one clickable
                // view.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZhuanJiListAdapter.ZhuanJiListViewHolder target = this.target;
        // Clearing target before the other steps makes any later call fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClassifyImg = null;
        target.mClassifyTitle = null;
        target.mClassifyDesc = null;
        target.mClassifyLayout = null;

        // Detaching the listener drops the anonymous listener, which captures the holder.
        this.viewClassifyLayout.setOnClickListener(null);
        this.viewClassifyLayout = null;
    }
}
