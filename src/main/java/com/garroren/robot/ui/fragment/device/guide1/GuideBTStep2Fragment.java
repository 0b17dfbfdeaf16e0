/*
 * Second step of the guide: it checks that the phone supports Bluetooth, that location permission
 * is granted and that Bluetooth is on, and then pushes the scan step. BluetoothEnablePresenter is
 * attached in initViews and receives the fragment arguments in initInjectorData. When Bluetooth is
 * off, the presenter asks the system to enable it, and the answer comes back through
 * onActivityResult. If Bluetooth had to be switched on first, a loading dialog shows for three
 * seconds before the move. Pressing back when the presenter reports that the flow did not start
 * from adding a device clears the stored user and opens the SMS login screen.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlBaseView;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothEnablePresenter;
import com.garroren.robot.utils.BluetoothUtils;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.PermissionUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.LoadingDialog;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;

import javax.inject.Inject;

/**
 * 蓝牙配网准备页
 */
public class GuideBTStep2Fragment extends BaseFragment implements DeviceControlBaseView {


    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.device_item2_img)
    SimpleDraweeView mDeviceItem2Img;
    @BindView(R.id.step2_title)
    TextView mStep2Title;
    @BindView(R.id.step2_hint1)
    TextView mStep2Hint1;
    @BindView(R.id.step2_hint2)
    TextView mStep2Hint2;
    @BindView(R.id.step2_hint3)
    TextView mStep2Hint3;
    @BindView(R.id.device_item1_layout)
    RelativeLayout mDeviceItem1Layout;
    @BindView(R.id.step2_but)
    Button mStep2But;

    @Inject
    BluetoothEnablePresenter presenter;

    /**
     * This dialog is shared by initViews, goNextStep and onStop. onStop sets it to null, so
     * goNextStep creates a new one if the page is used again after being stopped.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        FrescoImageUtils.loadResourceImage(mDeviceItem2Img, R.mipmap.guide_step2_bg);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
    }

    @Override
    public void initInjectorData() {
        super.initInjectorData();
        Bundle arg = getArguments();
        presenter.initWithArgs(getActivity(), arg);
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(mGuideTitlebar, R.color.white);
        mGuideTitlebar.setTitleContent(getPageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_bt_guide_step2_layout;
    }

    @Override
    protected String getPageName() {
        return "添加设备";
    }

    @Override
    public boolean onBackPressed() {
        // Whichever branch runs, the base class's back handling still runs afterwards and its
        // result is returned. The login screen starts with NEW_TASK and CLEAR_TOP, and the hosting
        // activity is finished.
        if (!presenter.isFromUserAddDevice()) {
            //需要进入登录页
            UserHelper.clearUserInfo();
            Intent it = new Intent(_mActivity, LoginSmsActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            _mActivity.startActivity(it);
            _mActivity.finish();
        }
        return super.onBackPressed();
    }

    @OnClick(R.id.step2_but)
    public void onViewClicked() {


        if (!BluetoothUtils.isSupported()) {
            showMessage("当前设备不支持蓝牙", false);
            return;
        }

        // Work happens only when ACCESS_FINE_LOCATION is already granted. If Bluetooth is already
        // on, the flow goes straight to step three with no wait.
        if (!PermissionUtils.getInstance().hasMissingPermissions(_mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!BluetoothUtils.isEnabled()) {
                //申请弹窗
                DialogUtils.showSimpleConfirmDialog(getActivity(), "需要打开蓝牙才能继续配网", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(boolean isOk) {
                        // On confirm, Bluetooth is checked again because it may have been switched
                        // on while the dialog was open. Only if it is still off does the presenter
                        // request enabling, and the outcome of that request arrives in
                        // onActivityResult.
                        if (isOk) {
                            if (BluetoothUtils.isEnabled()) {
                                goNextStep(true);
                            } else {
                                presenter.requestBluetoothEnable();
                            }

                        }

                    }
                }).setAutoDismiss(true);
            } else {
                goNextStep(false);
            }
        }


    }

    /**
     * isWait is true when Bluetooth was just switched on. In that case the loading dialog shows,
     * and step three is pushed after 3000 ms through a Handler bound to the calling thread's
     * looper. When isWait is false, step three is pushed at once. Each call creates a new
     * GuideBTStep3Fragment with no arguments.
     */
    public void goNextStep(boolean isWait) {
        if (isWait) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // the dialog is released in onStop
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    GuideBTStep3Fragment guideStep3Fragment = new GuideBTStep3Fragment();
                    start(guideStep3Fragment);
                }
            }, 3000L);
        } else {
            GuideBTStep3Fragment guideStep3Fragment = new GuideBTStep3Fragment();
            start(guideStep3Fragment);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Once this runs, a delayed task from goNextStep that fires later finds loadingDialog null
        // and skips the dismiss, but it still starts step three.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showMessage(String msg, boolean isShowAlert) {
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the system "enable Bluetooth" prompt
        if (requestCode != 1618)
            return;

        // RESULT_OK moves on with the three-second wait. RESULT_CANCELED offers to open the system
        // Bluetooth settings, and declining calls showMessage. Any other result code is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                goNextStep(true);
                break;

            case Activity.RESULT_CANCELED:
                DialogUtils.showSimpleConfirmDialog(getActivity(), "请去系统设置中开启蓝牙",
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(boolean isOk) {
                                if (isOk) {
                                    BluetoothUtils.openBluetoothSettings(getContext());
                                } else {
                                    showMessage("蓝牙开启失败", false);
                                }
                            }
                        }).setAutoDismiss(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNoMoreData() {

    }
}
