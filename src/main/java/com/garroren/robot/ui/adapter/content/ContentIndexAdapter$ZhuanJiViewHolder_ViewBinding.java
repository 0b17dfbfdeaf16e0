/*
 * Binds one album entry row: the image, title, description, divider view and the clickable
 * RelativeLayout. A debounced click on the layout calls the holder's no-argument onViewClicked.
 * The layout view is also kept here so unbind can remove that listener after clearing the holder's
 * fields.
 */
package com.garroren.robot.ui.adapter.content;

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

public class ContentIndexAdapter$ZhuanJiViewHolder_ViewBinding implements Unbinder {
    private ContentIndexAdapter.ZhuanJiViewHolder target;

    /**
     * Held only so unbind can detach the click listener, because unbind nulls the holder's
     * mContentItemLayout first.
     */
    private View contentItemLayoutView;

    @UiThread
    public ContentIndexAdapter$ZhuanJiViewHolder_ViewBinding(final ContentIndexAdapter.ZhuanJiViewHolder target, View source) {
        this.target = target;

        target.mContentItemImg = Utils.findRequiredViewAsType(source, R.id.content_item_img, "field 'mContentItemImg'", SimpleDraweeView.class);
        target.mContentItemTitle = Utils.findRequiredViewAsType(source, R.id.content_item_title, "field 'mContentItemTitle'", TextView.class);
        target.mContentItemDesc = Utils.findRequiredViewAsType(source, R.id.content_item_desc, "field 'mContentItemDesc'", TextView.class);
        // Found untyped so the same instance can be cast into the field and also given the
        // listener. A missing id throws, and the message names this field and method.
        View view = Utils.findRequiredView(source, R.id.content_item_layout, "field 'mContentItemLayout' and method 'onViewClicked'");
        target.mContentItemLayout = Utils.castView(view, R.id.content_item_layout, "field 'mContentItemLayout'", RelativeLayout.class);
        this.contentItemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // mLine stays a plain View, so no cast or type check is made.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentIndexAdapter.ZhuanJiViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentItemImg = null;
        target.mContentItemTitle = null;
        target.mContentItemDesc = null;
        target.mContentItemLayout = null;
        target.mLine = null;

        // Detaching the listener releases the captured holder from the view.
        contentItemLayoutView.setOnClickListener(null);
        contentItemLayoutView = null;
    }
}
