/*
 * Binds a MyConfirmDialog to its inflated layout. Each annotated id is found in source, cast to
 * the field's type and assigned on the target. The close icon, confirm, cancel and single-action
 * views get debounced listeners that forward to target.onClick. A missing id or a view of the
 * wrong type throws IllegalStateException during construction, so the layout must include all nine
 * ids. The four clickable views are also kept here so that unbind can remove their listeners after
 * clearing the target's fields.
 */
package com.garroren.robot.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class MyConfirmDialog_ViewBinding implements Unbinder {
    private MyConfirmDialog target;

    /**
     * These hold the four clickable views, which unbind still needs after the target's fields have
     * been nulled.
     */
    private View viewImgCodeClose;
    private View viewConfirmButton;
    private View viewCancelButton;
    private View viewOneOperateButton;

    @UiThread
    public MyConfirmDialog_ViewBinding(MyConfirmDialog target, View source) {
        this.target = target;

        View view;
        // The close icon is both a field and a click source, so it uses the untyped lookup plus
        // castView and keeps the view for its listener.
        view = Utils.findRequiredView(source, R.id.img_code_close, "field 'mImgCodeClose' and method 'onClick'");
        target.mImgCodeClose = Utils.castView(view, R.id.img_code_close, "field 'mImgCodeClose'", ImageView.class);
        viewImgCodeClose = view;
        // Every listener calls the same onClick, and the dialog tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mContainTitle = Utils.findRequiredViewAsType(source, R.id.contain_title, "field 'mContainTitle'", TextView.class);
        target.mContainMsg = Utils.findRequiredViewAsType(source, R.id.contain_msg, "field 'mContainMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmButton, "field 'mConfirmButton' and method 'onClick'");
        target.mConfirmButton = Utils.castView(view, R.id.confirmButton, "field 'mConfirmButton'", TextView.class);
        viewConfirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'mCancelButton' and method 'onClick'");
        target.mCancelButton = Utils.castView(view, R.id.cancelButton, "field 'mCancelButton'", TextView.class);
        viewCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oneOperateButton, "field 'oneOperateButton' and method 'onClick'");
        target.oneOperateButton = Utils.castView(view, R.id.oneOperateButton, "field 'oneOperateButton'", TextView.class);
        viewOneOperateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These are the two rows whose visibility setButtonMode swaps. Without them, setButtonMode
        // would hit null fields.
        target.only_one_btn_ll = Utils.findRequiredViewAsType(source, R.id.only_one_btn_ll, "field 'only_one_btn_ll'", LinearLayout.class);
        target.double_btn_ll = Utils.findRequiredViewAsType(source, R.id.double_btn_ll, "field 'double_btn_ll'", LinearLayout.class);
        target.custom_view_container = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field 'custom_view_container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConfirmDialog target = this.target;
        // target is nulled before the fields are cleared, so a repeated call fails at once at the
        // null check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCodeClose = null;
        target.mContainTitle = null;
        target.mContainMsg = null;
        target.mConfirmButton = null;
        target.mCancelButton = null;
        target.oneOperateButton = null;
        target.only_one_btn_ll = null;
        target.double_btn_ll = null;
        target.custom_view_container = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the dialog reachable.
        viewImgCodeClose.setOnClickListener(null);
        viewImgCodeClose = null;
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewOneOperateButton.setOnClickListener(null);
        viewOneOperateButton = null;
    }
}
