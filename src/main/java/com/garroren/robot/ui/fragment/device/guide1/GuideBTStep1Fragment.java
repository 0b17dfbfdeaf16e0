/*
 * First step of the Bluetooth network setup guide: it shows one device entry under a white-styled
 * toolbar, and tapping that entry pushes a new GuideBTStep2Fragment onto the fragment stack
 * through start. The view fields are filled by the matching binding class before initListeners
 * reads the toolbar.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.widget.titlebar.AppToolBar;

/**
 * 蓝牙配网指引页
 */
public class GuideBTStep1Fragment extends BaseFragment {


    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.device_item1_img)
    SimpleDraweeView mDeviceItem1Img;
    @BindView(R.id.device_item1_name)
    TextView mDeviceItem1Name;
    @BindView(R.id.device_item1_layout)
    RelativeLayout mDeviceItem1Layout;

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // This runs in initListeners, so mGuideTitlebar must already be bound. The title reuses
        // getPageName, so the toolbar text and the page name always match.
        applyToolbarStyle(mGuideTitlebar, R.color.white);
        mGuideTitlebar.setTitleContent(getPageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_bt_guide_step1_layout;
    }

    @Override
    protected String getPageName() {
        return "添加设备";
    }

    @OnClick(R.id.device_item1_layout)
    public void onViewClicked() {
        goToStep2();
    }

    /**
     * A fresh step-two fragment is created on each call and no arguments are set, so step two's
     * getArguments returns null and the presenter receives that null.
     */
    public void goToStep2(){
        GuideBTStep2Fragment guideStep2Fragment=new GuideBTStep2Fragment();
        start(guideStep2Fragment);
    }
}
