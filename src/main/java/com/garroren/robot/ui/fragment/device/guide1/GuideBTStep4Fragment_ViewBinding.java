/*
 * Binds the views of the fourth Bluetooth guide step into GuideBTStep4Fragment's fields and routes
 * clicks on step3_but and help_str to the fragment's onViewClicked. Unlike the third step's
 * binding, this one also stores help_str in the fragment's mHelpStr, and it binds the hint text
 * view after the listeners are set. The constructor fills every field from the source view. unbind
 * nulls those fields, detaches both listeners and can run only once per binding.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideBTStep4Fragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null here means the bindings are gone.
     */
    private GuideBTStep4Fragment target;

    private View step3ButView;
    private View helpStrView;

    @UiThread
    public GuideBTStep4Fragment_ViewBinding(final GuideBTStep4Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, and names the
        // field in the error message.
        target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
        target.mStep3WifiImg = Utils.findRequiredViewAsType(source, R.id.step3_wifi_img, "field 'mStep3WifiImg'", ImageView.class);
        target.mStep3WifiName = Utils.findRequiredViewAsType(source, R.id.step3_wifi_name, "field 'mStep3WifiName'", DeletableEditTextNoLine.class);
        target.mStep3WifiPwd = Utils.findRequiredViewAsType(source, R.id.step3_wifi_pwd, "field 'mStep3WifiPwd'", PasswordEditTextNoLine.class);
        target.mDeviceItem1Layout = Utils.findRequiredViewAsType(source, R.id.device_item1_layout, "field 'mDeviceItem1Layout'", RelativeLayout.class);

        View view;
        // One lookup serves both the Button field and the listener.
        view = Utils.findRequiredView(source, R.id.step3_but, "field 'mStep3But' and method 'onViewClicked'");
        target.mStep3But = Utils.castView(view, R.id.step3_but, "field 'mStep3But'", Button.class);
        step3ButView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onViewClicked(p0);
            }
        });
        // This view is both cast into mHelpStr and kept in helpStrView so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.help_str, "field 'mHelpStr' and method 'onViewClicked'");
        target.mHelpStr = Utils.castView(view, R.id.help_str, "field 'mHelpStr'", TextView.class);
        helpStrView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mHintstr = Utils.findRequiredViewAsType(source, R.id.hintstr, "field 'mHintstr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideBTStep4Fragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuideTitlebar = null;
        target.mStep3WifiImg = null;
        target.mStep3WifiName = null;
        target.mStep3WifiPwd = null;
        target.mDeviceItem1Layout = null;
        target.mStep3But = null;
        target.mHelpStr = null;
        target.mHintstr = null;

        // Detaching the listeners releases their reference to the fragment.
        step3ButView.setOnClickListener(null);
        step3ButView = null;
        helpStrView.setOnClickListener(null);
        helpStrView = null;
    }
}
