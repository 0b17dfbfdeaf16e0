/*
 * Binds the views of the GuideBTStep5Fragment layout to its fields and routes clicks on three
 * buttons to the fragment's onViewClicked(View). The constructor looks up each view by id in
 * source, stores it on the target, and keeps the three button views so their listeners can be
 * removed later. unbind reverses this exactly once: it clears every bound field, detaches the
 * listeners and drops the target.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

/**
 * GuideBTStep5Fragment的视图绑定控制器
 */

public class GuideBTStep5Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and a second unbind detects that null.
     */
    private GuideBTStep5Fragment target;
    /**
     * Raw view references for the three clickable buttons, kept only so unbind can clear their
     * listeners.
     */
    private View viewStep4NextBut;
    private View viewStep4RemappingBut;
    private View viewStep4SuccBut;

    /**
     * Must run on the UI thread after the layout is inflated: each findRequired call throws
     * IllegalStateException when the id is absent from source or the view has a different type,
     * and the message names the field.
     */
    @UiThread
    public GuideBTStep5Fragment_ViewBinding(final GuideBTStep5Fragment target, View source) {
        this.target = target;
        View view;
        target.mGuideTitlebar = Utils.findRequiredViewAsType(source, R.id.guide_titlebar, "field 'mGuideTitlebar'", AppToolBar.class);
        target.mStep3WifiImg = Utils.findRequiredViewAsType(source, R.id.step3_wifi_img, "field 'mStep3WifiImg'", ImageView.class);
        target.mStep3WifiName = Utils.findRequiredViewAsType(source, R.id.step3_wifi_name, "field 'mStep3WifiName'", DeletableEditTextNoLine.class);
        target.mStep3WifiPwd = Utils.findRequiredViewAsType(source, R.id.step3_wifi_pwd, "field 'mStep3WifiPwd'", PasswordEditTextNoLine.class);
        // The button is fetched as a plain View first, then cast into the field and also kept in
        // viewStep4NextBut for unbind.
        view = Utils.findRequiredView(source, R.id.step4_next_but, "field 'mStepNextBut' and method 'onViewClicked'");
        target.mStepNextBut = Utils.castView(view, R.id.step4_next_but, "field 'mStepNextBut'", Button.class);
        viewStep4NextBut = view;
        // The debouncing listener drops further clicks until the pending one has been handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons call the same onViewClicked(v), so the fragment must tell them
                // apart by the id of the view passed in.
                target.onViewClicked(v);
            }
        });
        target.mWifiLayout = Utils.findRequiredViewAsType(source, R.id.wifi_layout, "field 'mWifiLayout'", RelativeLayout.class);
        target.mDeviceStep4SettingImg = Utils.findRequiredViewAsType(source, R.id.device_step4_setting_img, "field 'mDeviceStep4SettingImg'", SimpleDraweeView.class);
        target.mDeviceStep4Setting = Utils.findRequiredViewAsType(source, R.id.device_step4_setting, "field 'mDeviceStep4Setting'", RelativeLayout.class);
        target.mDeviceStep4SetttingText1 = Utils.findRequiredViewAsType(source, R.id.device_step4_settting_text1, "field 'mDeviceStep4SetttingText1'", TextView.class);
        target.mDeviceStep4FailImg = Utils.findRequiredViewAsType(source, R.id.device_step4_fail_img, "field 'mDeviceStep4FailImg'", SimpleDraweeView.class);
        target.mDeviceStep4FailText1 = Utils.findRequiredViewAsType(source, R.id.device_step4_fail_text1, "field 'mDeviceStep4FailText1'", TextView.class);
        // The second clickable button, handled the same way and kept in viewStep4RemappingBut.
        view = Utils.findRequiredView(source, R.id.step4_remapping_but, "field 'mStep4RemappingBut' and method 'onViewClicked'");
        target.mStep4RemappingBut = Utils.castView(view, R.id.step4_remapping_but, "field 'mStep4RemappingBut'", Button.class);
        viewStep4RemappingBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDeviceStep4Fail = Utils.findRequiredViewAsType(source, R.id.device_step4_fail, "field 'mDeviceStep4Fail'", RelativeLayout.class);
        target.mDeviceStep4SuccImg = Utils.findRequiredViewAsType(source, R.id.device_step4_succ_img, "field 'mDeviceStep4SuccImg'", SimpleDraweeView.class);
        // The third clickable button, kept in viewStep4SuccBut so its listener can be cleared.
        view = Utils.findRequiredView(source, R.id.step4_succ_but, "field 'mStep4SuccBut' and method 'onViewClicked'");
        target.mStep4SuccBut = Utils.castView(view, R.id.step4_succ_but, "field 'mStep4SuccBut'", Button.class);
        viewStep4SuccBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDeviceStep4SuccText1 = Utils.findRequiredViewAsType(source, R.id.device_step4_succ_text1, "field 'mDeviceStep4SuccText1'", TextView.class);
        target.mDeviceStep4Succ = Utils.findRequiredViewAsType(source, R.id.device_step4_succ, "field 'mDeviceStep4Succ'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read into a local and the field is nulled before clearing, so a repeated
        // unbind throws instead of working on stale state.
        GuideBTStep5Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the inflated views be released while the fragment lives
        // on; any code that reads these fields after unbind gets null.
        target.mGuideTitlebar = null;
        target.mStep3WifiImg = null;
        target.mStep3WifiName = null;
        target.mStep3WifiPwd = null;
        target.mStepNextBut = null;
        target.mWifiLayout = null;
        target.mDeviceStep4SettingImg = null;
        target.mDeviceStep4Setting = null;
        target.mDeviceStep4SetttingText1 = null;
        target.mDeviceStep4FailImg = null;
        target.mDeviceStep4FailText1 = null;
        target.mStep4RemappingBut = null;
        target.mDeviceStep4Fail = null;
        target.mDeviceStep4SuccImg = null;
        target.mStep4SuccBut = null;
        target.mDeviceStep4SuccText1 = null;
        target.mDeviceStep4Succ = null;

        // The listeners are removed because each anonymous listener captures target and would
        // otherwise keep the fragment reachable from the buttons.
        viewStep4NextBut.setOnClickListener(null);
        viewStep4NextBut = null;
        viewStep4RemappingBut.setOnClickListener(null);
        viewStep4RemappingBut = null;
        viewStep4SuccBut.setOnClickListener(null);
        viewStep4SuccBut = null;
    }
}
