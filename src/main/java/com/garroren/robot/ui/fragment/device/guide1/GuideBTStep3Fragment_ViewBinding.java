/*
 * Binds the views of the third Bluetooth guide step into GuideBTStep3Fragment's fields and routes
 * clicks on step3_but and help_str to the fragment's onViewClicked. The constructor looks up each
 * view by id under the given source view and wires the listeners, and unbind later clears the same
 * fields and listeners. The binding keeps its own references to the two clicked views because
 * help_str has no field on the fragment, and unbind needs both views to detach their listeners.
 * Each binding can be unbound once: the first unbind clears target, and a second call throws.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideBTStep3Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a repeated
     * call.
     */
    private GuideBTStep3Fragment target;

    private View step3ButView;
    private View helpStrView;

    @UiThread
    public GuideBTStep3Fragment_ViewBinding(final GuideBTStep3Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
        target.mDeviceItem1Img = Utils.findRequiredViewAsType(source, R.id.device_item1_img, "field 'mDeviceItem1Img'", SimpleDraweeView.class);
        target.mDeviceItem1Text1 = Utils.findRequiredViewAsType(source, R.id.device_item1_text1, "field 'mDeviceItem1Text1'", TextView.class);
        target.mDeviceItem1Layout = Utils.findRequiredViewAsType(source, R.id.device_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);
        target.mDeviceItem2Img = Utils.findRequiredViewAsType(source, R.id.device_item2_img, "field 'mDeviceItem2Img'", SimpleDraweeView.class);
        target.mDeviceItem2Text1 = Utils.findRequiredViewAsType(source, R.id.device_item2_text1, "field 'mDeviceItem2Text1'", TextView.class);
        target.mDeviceItem2Text2 = Utils.findRequiredViewAsType(source, R.id.device_item2_text2, "field 'mDeviceItem2Text2'", TextView.class);
        target.mDeviceItem2Layout = Utils.findRequiredViewAsType(source, R.id.device_item2_layout, "field 'mDeviceItem2Layout'", RelativeLayout.class);

        View view;
        // The view is looked up once as a plain View, so the same instance serves both the Button
        // field and the click listener.
        view = Utils.findRequiredView(source, R.id.step3_but, "field 'mStep3But' and method 'onViewClicked'");
        target.mStep3But = Utils.castView(view, R.id.step3_but, "field 'mStep3But'", Button.class);
        step3ButView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        // For help_str only the click is bound, because the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.help_str, "method 'onViewClicked'");
        helpStrView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper 
    public void unbind() {
        GuideBTStep3Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the guard above.
        this.target = null;

        target.mGuideTitlebar = null;
        target.mDeviceItem1Img = null;
        target.mDeviceItem1Text1 = null;
        target.mDeviceItem1Layout = null;
        target.mDeviceItem2Img = null;
        target.mDeviceItem2Text1 = null;
        target.mDeviceItem2Text2 = null;
        target.mDeviceItem2Layout = null;
        target.mStep3But = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment along with
        // the views.
        step3ButView.setOnClickListener(null);
        step3ButView = null;
        helpStrView.setOnClickListener(null);
        helpStrView = null;
    }
}
