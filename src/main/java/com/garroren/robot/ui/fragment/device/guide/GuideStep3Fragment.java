/*
 * Shows the Wi-Fi credentials page and serves as the WifiConnectView for an injected
 * WifiPasswordPresenter. initViews attaches the fragment to the presenter, gives it a Context,
 * clears both field hints and asks it to load the current network. The button sends the password
 * text to submitWifiPassword. The presenter answers through the view callbacks: errors are written
 * into the network name field, and status messages become toasts.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.view.device.guide.WifiConnectView;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.guide.wifi.WifiPasswordPresenter;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

import javax.inject.Inject;

public class GuideStep3Fragment extends BaseFragment implements WifiConnectView {

    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.step3_wifi_img)
    ImageView mStep3WifiImg;
    @BindView(R.id.step3_wifi_name)
    DeletableEditTextNoLine mStep3WifiName;
    @BindView(R.id.step3_wifi_pwd)
    PasswordEditTextNoLine mStep3WifiPwd;
    @BindView(R.id.device_item1_layout)
    RelativeLayout mDeviceItem1Layout;
    @BindView(R.id.step3_but)
    Button mStep3But;

    /**
     * Filled by GuideStep3Fragment_MembersInjector during injection; initViews dereferences it, so
     * it must be injected before initViews runs.
     */
    @Inject
    WifiPasswordPresenter presenter;

    @Override
    protected void initViews() {
        // Attaching the view and setting the Context come before loadCurrentWifi, so the presenter
        // has both when it loads.
        presenter.attachView(this);
        presenter.setContext(getContext());
        mStep3WifiName.setHint("");
        mStep3WifiPwd.setHint("");
        presenter.loadCurrentWifi();



    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);

    }

    @Override
    protected void initListeners() {
        mGuideTitlebar.setTitleContent("2/3");
    }



    @Override
    protected int getLayoutId() {
        return R.layout.device_guide_step3_layout;
    }

    @Override
    protected String getPageName() {
        // Unlike the title, which is set to a fixed label in initListeners, this value is not
        // shown in the bar here.
        return "step2";
    }

    @OnClick(R.id.step3_but)
    public void onViewClicked() {
        // Only the password text is passed; the network name field is not read here.
        presenter.submitWifiPassword(mStep3WifiPwd.getText());
    }

    @Override
    public void finishWifiConnect() {
        // Logs, then hands off to showWifiConnecting with the finished flag set to false.
        LogUtils.logDebug("没有wifi ... ");
        showWifiConnecting("",false);
    }

    @Override
    public void showWifiConnectError(String msg) {
        // The error text replaces the contents of the network name field instead of appearing as a
        // toast.
        mStep3WifiName.setText(msg);
    }

    @Override
    public void showWifiConnecting(String msg,boolean isFinished) {
        // isFinished is not read; a toast appears only when StringUtils.isNotEmpty accepts the
        // message.
        if (StringUtils.isNotEmpty(msg)){
            UiUtils.showToast(msg);
        }
    }

    /**
     * Required by the view interface; this page does nothing on these callbacks.
     */
    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onNoMoreData() {

    }
}
