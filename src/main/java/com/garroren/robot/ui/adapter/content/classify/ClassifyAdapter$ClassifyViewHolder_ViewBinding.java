/*
 * Connects the image, title, description and clickable layout of
 * ClassifyAdapter.ClassifyViewHolder to its fields and sends clicks on the layout to the holder's
 * onViewClicked. Every lookup is required, so a missing id or a view of another type makes the
 * constructor throw. The layout view is kept in clickView so that unbind can remove its listener.
 * unbind then nulls all four holder fields and may run only once.
 */
package com.garroren.robot.ui.adapter.content.classify;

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

public class ClassifyAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
    private ClassifyAdapter.ClassifyViewHolder target;

    private View clickView;

    @UiThread
    public ClassifyAdapter$ClassifyViewHolder_ViewBinding(final ClassifyAdapter.ClassifyViewHolder target, View source) {
        this.target = target;

        View view;
        target.mClassifyImg = Utils.findRequiredViewAsType(source, R.id.classify_img, "field 'mClassifyImg'", SimpleDraweeView.class);
        target.mClassifyTitle = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'mClassifyTitle'", TextView.class);
        target.mClassifyDesc = Utils.findRequiredViewAsType(source, R.id.classify_desc, "field 'mClassifyDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.classify_layout, "field 'mClassifyLayout' and method 'onViewClicked'");
        target.mClassifyLayout = Utils.castView(view, R.id.classify_layout, "field 'mClassifyLayout'", RelativeLayout.class);
        clickView = view;
        // The debouncing listener filters rapid repeated taps, so a double tap does not fire
        // onViewClicked twice.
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
        ClassifyAdapter.ClassifyViewHolder target = this.target;
        // A null target marks the bindings as already released, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mClassifyImg = null;
        target.mClassifyTitle = null;
        target.mClassifyDesc = null;
        target.mClassifyLayout = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
