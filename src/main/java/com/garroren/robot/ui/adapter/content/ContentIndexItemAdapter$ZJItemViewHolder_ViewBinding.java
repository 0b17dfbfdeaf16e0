/*
 * Wires the views of ContentIndexItemAdapter.ZJItemViewHolder to its fields and routes clicks on
 * the item layout to the holder's onViewClicked. The constructor looks up each required view in
 * the source view and throws if an id is missing or has the wrong type. It keeps the clickable
 * view so that unbind can detach its listener. unbind may run only once: it clears the three
 * holder fields and the listener.
 */
package com.garroren.robot.ui.adapter.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class ContentIndexItemAdapter$ZJItemViewHolder_ViewBinding implements Unbinder {
    private ContentIndexItemAdapter.ZJItemViewHolder target;

    private View clickView;

    @UiThread
    public ContentIndexItemAdapter$ZJItemViewHolder_ViewBinding(final ContentIndexItemAdapter.ZJItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.mContentZjItemImg = Utils.findRequiredViewAsType(source, R.id.content_zj_item_img, "field 'mContentZjItemImg'", SimpleDraweeView.class);
        target.mContentZjItemName = Utils.findRequiredViewAsType(source, R.id.content_zj_item_name, "field 'mContentZjItemName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.content_zj_item_layout, "field 'mContentZjItemLayout' and method 'onViewClicked'");
        target.mContentZjItemLayout = Utils.castView(view, R.id.content_zj_item_layout, "field 'mContentZjItemLayout'", LinearLayout.class);
        clickView = view;
        // The debouncing listener filters rapid repeated taps, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentIndexItemAdapter.ZJItemViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentZjItemImg = null;
        target.mContentZjItemName = null;
        target.mContentZjItemLayout = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
