/*
 * Connects a ConfirmDialog to its inflated layout. The constructor looks up each annotated id in
 * source, casts the view to the field's type and stores it on the target. It also gives the three
 * buttons a click listener that forwards to target.onClick. Utils.findRequiredView throws
 * IllegalStateException, naming the field, when an id is missing, so the layout must contain every
 * id used here. unbind reverses this work and may run only once.
 */
package com.garroren.robot.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    /**
     * These are kept apart from the target's fields because unbind nulls those fields first and
     * still needs these views to remove their listeners.
     */
    private View viewConfirmButton;
    private View viewCancelButton;
    private View viewOneOperateButton;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;

        // One local is reused for each clickable id, so a single lookup serves both the field and
        // the listener.
        View view;
        target.mContainMsg = Utils.findRequiredViewAsType(source, R.id.contain_msg, "field 'mContainMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmButton, "field 'mConfirmButton' and method 'onClick'");
        target.mConfirmButton = Utils.castView(view, R.id.confirmButton, "field 'mConfirmButton'", TextView.class);
        viewConfirmButton = view;
        // The debouncing listener blocks further debounced clicks until a re-enable posted to the
        // main thread has run, so a fast double tap calls onClick once.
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
        // The layout containers take no clicks, so the plain typed lookup is enough for them.
        target.only_one_btn_ll = Utils.findRequiredViewAsType(source, R.id.only_one_btn_ll, "field 'only_one_btn_ll'", LinearLayout.class);
        target.double_btn_ll = Utils.findRequiredViewAsType(source, R.id.double_btn_ll, "field 'double_btn_ll'", LinearLayout.class);
        target.custom_view_container = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field 'custom_view_container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        // target also serves as the bound flag: a second unbind finds it null and throws instead
        // of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainMsg = null;
        target.mConfirmButton = null;
        target.mCancelButton = null;
        target.oneOperateButton = null;
        target.only_one_btn_ll = null;
        target.double_btn_ll = null;
        target.custom_view_container = null;

        // The listeners are removed from the views themselves, so the views no longer hold the
        // anonymous listeners that capture the target.
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewOneOperateButton.setOnClickListener(null);
        viewOneOperateButton = null;
    }
}
