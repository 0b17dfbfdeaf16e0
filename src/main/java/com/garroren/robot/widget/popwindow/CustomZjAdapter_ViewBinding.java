/*
 * Wires the pop_czj_layout view found under a source view to CustomZjAdapter.onViewClicked, and on
 * unbind removes that click listener and drops both references.
 */
package com.garroren.robot.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class CustomZjAdapter_ViewBinding implements Unbinder {
    private CustomZjAdapter target;

    private View layoutView;

    @UiThread
    public CustomZjAdapter_ViewBinding(CustomZjAdapter target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pop_czj_layout, "method 'onViewClicked'");
        layoutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the adapter.
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
