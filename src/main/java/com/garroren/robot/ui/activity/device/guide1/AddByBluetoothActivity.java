/*
 * Shows one step of the Bluetooth network-setup guide in the shared fragment container, picking
 * the fragment from the "show_page" intent extra. initData maps each page value to a fragment and
 * places it with replaceFragment. Arguments are built only for some steps: the entry step forwards
 * the "from_user_page" flag, and steps four and five forward the BluetoothDevice from the "dev"
 * extra under the key "device".
 */
package com.garroren.robot.ui.activity.device.guide1;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep2Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep3Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep4Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep5Fragment;
import com.garroren.robot.ui.mvp.base.BaseActivity;

/**
 * 蓝牙配网
 */
public class AddByBluetoothActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_for_fragment;
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectAddByBluetoothActivity(this);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String showPage = getIntent().getStringExtra("show_page");
        // Defaults to false when the launching intent does not set the flag.
        boolean isFromUserAdd =getIntent().getBooleanExtra("from_user_page",false);
        // "guide_step_1" opens GuideBTStep2Fragment with the flag, while "guide_step_2" opens the
        // same fragment with no arguments, so the flag only reaches it through the first value.
        if (showPage != null && showPage.equals("guide_step_1")) {
            GuideBTStep2Fragment guideStep2Fragment = new GuideBTStep2Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_user_add_device",isFromUserAdd);
            guideStep2Fragment.setArguments(bundle);
            replaceFragment(R.id.fl_container, guideStep2Fragment);
        } else if (showPage != null && showPage.equals("guide_step_2")) {
                replaceFragment(R.id.fl_container, new GuideBTStep2Fragment());
            } else if (showPage != null && showPage.equals("guide_step_3")) {
                replaceFragment(R.id.fl_container, new GuideBTStep3Fragment());
            } else if (showPage != null && showPage.equals("guide_step_4")) {
                // If the intent has no "dev" extra this is null, and a null device is put into the
                // fragment's arguments.
                BluetoothDevice dev = getIntent().getParcelableExtra("dev");
                GuideBTStep4Fragment step4Fragment = new GuideBTStep4Fragment();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("device",dev);
                step4Fragment.setArguments(bundle4);
                replaceFragment(R.id.fl_container, step4Fragment);
            } else if (showPage != null && showPage.equals("guide_step_5")) {
                BluetoothDevice dev = getIntent().getParcelableExtra("dev");
                GuideBTStep5Fragment step5Fragment = new GuideBTStep5Fragment();
                Bundle bundle5 = new Bundle();
                bundle5.putParcelable("device",dev);
                step5Fragment.setArguments(bundle5);
                replaceFragment(R.id.fl_container, step5Fragment);
            }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getPageName() {
        // Returns null, so no page name is supplied for this screen.
        return null;
    }
}
