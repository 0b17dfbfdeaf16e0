/*
 * Shows one step of the add-device guide in the shared fragment container, choosing the step from
 * the "show_page" intent extra. The activity sets up no views or listeners of its own: initData
 * picks a fragment and passes it to replaceFragment with R.id.fl_container. Only the fourth step
 * gets arguments, the Wi-Fi name and password copied from the launching intent.
 */
package com.garroren.robot.ui.activity.device.guide;

import android.os.Bundle;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.fragment.device.guide.GuideStep1Fragment;
import com.garroren.robot.ui.fragment.device.guide.GuideStep2Fragment;
import com.garroren.robot.ui.fragment.device.guide.GuideStep3Fragment;
import com.garroren.robot.ui.fragment.device.guide.GuideStep4Fragment;
import com.garroren.robot.ui.mvp.base.BaseActivity;

/**
 * 添加设备
 */
public class AddDeviceActivity extends BaseActivity {



    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectAddDeviceActivity(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_for_fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String showPage = getIntent().getStringExtra("show_page");
        // If "show_page" is absent or matches none of the four values, no branch runs and the
        // container is left empty.
        if (showPage != null && showPage.equals("guide_step_1")) {
            replaceFragment(R.id.fl_container, new GuideStep1Fragment());
        } else if (showPage != null && showPage.equals("guide_step_2")) {
            replaceFragment(R.id.fl_container, new GuideStep2Fragment());
        } else if (showPage != null && showPage.equals("guide_step_3")) {
            replaceFragment(R.id.fl_container, new GuideStep3Fragment());
        } else if (showPage != null && showPage.equals("guide_step_4")) {
            GuideStep4Fragment step4Fragment = new GuideStep4Fragment();
            Bundle bundle = new Bundle();
            // A missing extra comes back as null and is stored as null, so the fragment must cope
            // with an absent name or password.
            bundle.putString("wifi_name", getIntent().getStringExtra("wifi_name"));
            bundle.putString("wifi_pwd", getIntent().getStringExtra("wifi_pwd"));
            step4Fragment.setArguments(bundle);
            replaceFragment(R.id.fl_container, step4Fragment);

        }
    }

    @Override
    protected void initListeners() {

    }


    @Override
    public String getPageName() {
        return "";
    }
}
