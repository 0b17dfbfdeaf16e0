/*
 * ButterKnife binding for ShareDialog: the constructor looks up each of the four required views in
 * the inflated layout, stores it in the matching dialog field and attaches a debouncing click
 * listener that forwards to ShareDialog.onClick. The views are also kept here so that unbind can
 * detach those listeners and clear the references on both sides.
 */
package com.garroren.robot.widget.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

/**
 * Automatic binding class
 */

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View shareBtnCancelView;
    private View shareTvWchatFriendView;
    private View shareTvWchatQuanView;
    private View linearCopyUrlView;

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so
        // renaming a view id or field means keeping this string in step.
        view = Utils.findRequiredView(source, R.id.share_btn_cancel, "field 'shareBtnCancel' and method 'onClick'");
        target.shareBtnCancel = Utils.castView(view, R.id.share_btn_cancel, "field 'shareBtnCancel'", Button.class);
        shareBtnCancelView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap
        // does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv_wchat_friend, "field 'shareTvWchatFriend' and method 'onClick'");
        target.shareTvWchatFriend = Utils.castView(view, R.id.share_tv_wchat_friend, "field 'shareTvWchatFriend'", LinearLayout.class);
        shareTvWchatFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv_wchat_quan, "field 'shareTvWchatQuan' and method 'onClick'");
        target.shareTvWchatQuan = Utils.castView(view, R.id.share_tv_wchat_quan, "field 'shareTvWchatQuan'", LinearLayout.class);
        shareTvWchatQuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_copy_url, "field 'mLinearCopyUrl' and method 'onClick'");
        target.mLinearCopyUrl = Utils.castView(view, R.id.linear_copy_url, "field 'mLinearCopyUrl'", LinearLayout.class);
        linearCopyUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        // The target is nulled first, so a second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareBtnCancel = null;
        target.shareTvWchatFriend = null;
        target.shareTvWchatQuan = null;
        target.mLinearCopyUrl = null;

        // Listeners are removed through the views stored here, since the dialog's own fields were
        // just cleared.
        shareBtnCancelView.setOnClickListener(null);
        shareBtnCancelView = null;
        shareTvWchatFriendView.setOnClickListener(null);
        shareTvWchatFriendView = null;
        shareTvWchatQuanView.setOnClickListener(null);
        shareTvWchatQuanView = null;
        linearCopyUrlView.setOnClickListener(null);
        linearCopyUrlView = null;
    }
}
