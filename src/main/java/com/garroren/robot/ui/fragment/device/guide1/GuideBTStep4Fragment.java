/*
 * Shows the Bluetooth guide step where the user types a Wi-Fi name and password, and leaves the
 * flow itself to BluetoothDevicePresenter. initInjectorData gives the presenter the activity and
 * the fragment arguments. initViews attaches this fragment as the presenter's view and asks the
 * presenter to check the Wi-Fi state. The presenter answers through the DeviceControlStateView
 * callbacks, such as showControlError, which puts a network name into the name field. A click on
 * the main button goes on to the Bluetooth add step only when both fields hold text.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlStateView;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothDevicePresenter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideBTStep4Fragment extends BaseFragment implements DeviceControlStateView {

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
    @BindView(R.id.help_str)
    TextView mHelpStr;
    @BindView(R.id.hintstr)
    TextView mHintstr;

    /**
     * Filled by injectPresenter through the fragment component, and null until then.
     */
    @Inject
    BluetoothDevicePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.device_bt_guide_step4_layout;
    }

    @Override
    protected String getPageName() {
        return "添加设备";
    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {

        // Attached before checkWifiAndProceed, so any callback the check makes already has this
        // view to reach.
        presenter.attachView(this);

        mStep3WifiName.setHint("输入wifi名称");
        mStep3WifiPwd.setHint("输入wifi密码");

        presenter.checkWifiAndProceed();
    }

    @Override
    public void initInjectorData() {
        super.initInjectorData();

        Bundle bundle = getArguments();
        presenter.initWithArgs(getActivity(), bundle);
    }


    @Override
    protected void initListeners() {
        applyToolbarStyle(mGuideTitlebar, R.color.white);
        mGuideTitlebar.setTitleContent(getPageName());
    }

    /**
     * isFinish is not read here, and a null or empty message shows no toast.
     */
    public void showToast(String message, boolean isFinish) {
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void finishControl() {
        // Only logs, and the screen stays as it is.
        LogUtils.debug("没有wifi ... ");
        }

    @Override
    public void showControlError(String ssid) {
        // The ssid the presenter passes replaces whatever the name field held.
        mStep3WifiName.setText(ssid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.help_str, R.id.step3_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_str:
                // The help link goes to the presenter without checking the inputs.
                presenter.goToHelp();
                break;
            case R.id.step3_but:
                // If either field is empty, the click stops here with a toast instead of moving
                // on.
                if (StringUtils.isEmpty(mStep3WifiName.getText()) || StringUtils.isEmpty(mStep3WifiPwd.getText())) {
                    showToast("请先输入wifi名和密码", false);
                } else {
                    presenter.goToAddByBluetooth();
                }
                break;
        }
    }
}
