/*
 * Shows the first guide page, a single device entry that opens AddDeviceActivity with the
 * "show_page" extra set to "guide_step_2" when tapped. The BaseFragment hooks do the wiring:
 * injectPresenter hands the fragment to the FragmentComponent, initListeners fills the title bar,
 * and getLayoutId names the layout. The companion binding class fills the @BindView fields and
 * sends taps on device_item1_layout to onViewClicked.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.activity.device.guide.AddDeviceActivity;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideStep1Fragment extends BaseFragment{

    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.device_item1_img)
    SimpleDraweeView mDeviceItem1Img;
    @BindView(R.id.device_item1_name)
    TextView mDeviceItem1Name;
    @BindView(R.id.device_item1_layout)
    RelativeLayout mDeviceItem1Layout;

    @Override
    protected void initViews() {

    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);

    }

    @Override
    protected void initListeners() {
        // The title text comes from getPageName, so changing that method changes what the bar
        // shows.
        mGuideTitlebar.setTitleContent(getPageName());
    }

    @OnClick(R.id.device_item1_layout)
    public void onViewClicked() {
        gotoAddDevice();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_guide_step1_layout;
    }

    @Override
    protected String getPageName() {
        return "";
    }

    /**
     * The next page is chosen only by the string value of the "show_page" extra, and no other data
     * goes with the launch.
     */
    public void gotoAddDevice(){
        Intent intent = new Intent(getActivity(),AddDeviceActivity.class);
        intent.putExtra("show_page","guide_step_2");
        startActivity(intent);
    }
}
