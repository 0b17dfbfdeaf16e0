/*
 * Runs the Bluetooth guide step that sends Wi-Fi settings to the device and shows how the pairing
 * goes, with WifiConfigPresenter doing the work. The layout holds four panels (Wi-Fi input,
 * configuring, failed and succeeded), and showControlAction is the one place that picks which
 * panel is visible and whether the loading GIF runs. initViews attaches the view, shows the input
 * panel and starts the presenter. The presenter then reports back through the
 * DeviceControlActionView callbacks, and restartControl retries the start while the presenter is
 * ready and its stage counter is low enough. Going back marks the presenter not ready so that
 * retries stop, and destroying the fragment disconnects it.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.view.device.control.DeviceControlActionView;
import com.garroren.robot.ui.mvp.bluetooth.WifiConfigPresenter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideBTStep5Fragment extends BaseFragment implements DeviceControlActionView {

    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.step4_succ_but)
    Button mStep4SuccBut;
    @BindView(R.id.step4_remapping_but)
    Button mStep4RemappingBut;
    @BindView(R.id.device_step4_setting_text1)
    TextView mDeviceStep4SetttingText1;
    @BindView(R.id.step3_wifi_img)
    ImageView mStep3WifiImg;
    @BindView(R.id.step3_wifi_name)
    DeletableEditTextNoLine mStep3WifiName;
    @BindView(R.id.step3_wifi_pwd)
    PasswordEditTextNoLine mStep3WifiPwd;
    @BindView(R.id.wifi_layout)
    RelativeLayout mWifiLayout;
    @BindView(R.id.device_step4_setting_img)
    SimpleDraweeView mDeviceStep4SettingImg;
    @BindView(R.id.device_step4_setting)
    RelativeLayout mDeviceStep4Setting;
    @BindView(R.id.device_step4_succ_text1)
    TextView mDeviceStep4SuccText1;
    @BindView(R.id.device_step4_succ_img)
    SimpleDraweeView mDeviceStep4SuccImg;
    @BindView(R.id.device_step4_succ)
    RelativeLayout mDeviceStep4Succ;
    @BindView(R.id.step4_next_but)
    Button mStepNextBut;
    @BindView(R.id.device_step4_fail)
    RelativeLayout mDeviceStep4Fail;
    @BindView(R.id.device_step4_fail_text1)
    TextView mDeviceStep4FailText1;
    @BindView(R.id.device_step4_fail_img)
    SimpleDraweeView mDeviceStep4FailImg;

    @Inject
    WifiConfigPresenter presenter;

    @Override
    protected int getLayoutId() {
        // Uses the same layout as GuideBTStep4Fragment, but this step binds more of its views and
        // switches between its panels.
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
        // The view is attached before showWifiName so the result can reach showControlMessage, and
        // the GIF controller is set before the first showControlAction.
        presenter.attachView(this);
        presenter.showWifiName();

        initLoadingAnimation();
        setMappingText();
        // Starts on the Wi-Fi input panel; actionType and msg are read only for type 2.
        showControlAction(0, -1, "");
        presenter.start();
    }

    public void setMappingText() {
        mDeviceStep4SetttingText1.setText(TextUtils2.getFormattedString(getContext(), R.string.mapping));
        mDeviceStep4SuccText1.setText(TextUtils2.getFormattedString(getContext(), R.string.mapping_succ));
    }

    @Override
    public void initInjectorData() {
        super.initInjectorData();

        Bundle bundle = getArguments();
        // Hands the presenter the activity and this fragment's arguments.
        presenter.init(getActivity(), bundle);
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(mGuideTitlebar, R.color.white);
        mGuideTitlebar.setTitleContent(getPageName());
    }

    @Override
    public void showControlLoading(String message, boolean isFinish) {
        // A null or empty message shows nothing, and isFinish is not read.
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
    public void resetControl() {

    }

    @Override
    public void restartControl() {
        // retry the bluetooth connection a limited number of times before giving up
        if(presenter.isReady() && presenter.getStage() <= 3) {
            // Stage rises by one after each restart, so a start at stage 3 is the last one. For
            // example, from stage 2 the next two calls restart at stages 2 and 3, and the third
            // call finds stage 4, disconnects and shows the failure toast. A presenter marked not
            // ready by onBackPressed goes straight to the disconnect branch.
            presenter.start();
            presenter.setStage(presenter.getStage() + 1);
            LogUtils.debug("======== 重链蓝牙 =========");
        } else {
            presenter.disconnect();
            showToast("配网失败，请退出重联", false);
        }
    }

    @Override
    public void hideControlDialog() {

    }

    @Override
    public void showControlMessage(String message) {
        if (StringUtils.isNotEmpty(message)) {
            // Presenter messages fill the Wi-Fi name field, and an empty message leaves the field
            // unchanged.
            mStep3WifiName.setText(message);
        }
    }

    /**
     * type: 0 wifi input, 1 configuring, 2 failed, 3 succeeded, 4 failed without retry.
     */
    @Override
    public void showControlAction(int type, int actionType, String msg) {
        // Each numbered branch sets all four panels so that exactly one is visible.
        if(type == 0) {
            mWifiLayout.setVisibility(View.VISIBLE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.GONE);
            mDeviceStep4Succ.setVisibility(View.GONE);
            stopLoadingAnimation();
        } else if(type == 1) {
            // Only the configuring panel starts the GIF; every other branch stops it.
            mWifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.VISIBLE);
            mDeviceStep4Fail.setVisibility(View.GONE);
            mDeviceStep4Succ.setVisibility(View.GONE);
            startLoadingAnimation();
        } else if(type == 2) {
            FrescoImageUtils.loadResourceImage(mDeviceStep4FailImg, R.mipmap.guide_search_no_dev_icon);
            mWifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.VISIBLE);
            mDeviceStep4Succ.setVisibility(View.GONE);
            stopLoadingAnimation();
            // actionType 1 shows the generic failure text with the remapping button. Any other
            // value formats msg into the text and hides the button.
            if(actionType == 1) {
                mDeviceStep4FailText1.setText(TextUtils2.getFormattedString(getContext(), R.string.mapping_fail));
                mStep4RemappingBut.setVisibility(View.VISIBLE);
            } else {
                mDeviceStep4FailText1.setText(TextUtils2.getFormattedString(getContext(), R.string.mapping_fial_have_manager, msg));
                mStep4RemappingBut.setVisibility(View.GONE);
            }

        } else if(type == 3) {
            FrescoImageUtils.loadResourceImage(mDeviceStep4SuccImg, R.mipmap.guide_search_succ_img);
            mWifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.GONE);
            mDeviceStep4Succ.setVisibility(View.VISIBLE);
            stopLoadingAnimation();
        } else if(type == 4) {
            // Unlike type 2, this branch loads no image into mDeviceStep4FailImg, so it keeps
            // whichever image was last set there.
            mWifiLayout.setVisibility(View.GONE);
            mDeviceStep4Setting.setVisibility(View.GONE);
            mDeviceStep4Fail.setVisibility(View.VISIBLE);
            mDeviceStep4Succ.setVisibility(View.GONE);
            mDeviceStep4FailText1.setText(TextUtils2.getFormattedString(getContext(), R.string.mapping_fail_1));
            mStep4RemappingBut.setVisibility(View.GONE);
            stopLoadingAnimation();
        } else {
            // Any other type stops the GIF but leaves the panels as they are.
            stopLoadingAnimation();
        }
    }

    @Override
    public void showControlTip(String message) {
        // Only logs, and the message is not shown.
        LogUtils.debug("配网失败！！！");
    }

    @Override
    public void showControlHint(String message) {
        LogUtils.debug("配网成功！！！");
    }

    @Override
    public boolean onBackPressed() {
        // With ready set to false, a later restartControl disconnects instead of starting again.
        presenter.setReady(false);
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disconnect runs on every destroy, including after a success or after restartControl
        // has already disconnected.
        presenter.disconnect();
    }

    @OnClick({R.id.step4_succ_but, R.id.step4_next_but, R.id.step4_remapping_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.step4_succ_but:
                presenter.openIndex();
                break;
            case R.id.step4_next_but:
                // The typed name and password go to the presenter as they are, with no empty check
                // here.
                presenter.sendWifiConfig(mStep3WifiName.getText(), mStep3WifiPwd.getText());
                break;
            case R.id.step4_remapping_but:
                showToast("请确认wifi密码是否正确", false);
                // Returns to the input panel so the password can be typed again and resent.
                showControlAction(0, -1, "");
                break;
        }
    }

    /**
     * 初始化加载动画
     */
    public void initLoadingAnimation() {
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("asset:///guide_searching_img.gif"))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // The null check on mDeviceStep4Setting covers a decode that finishes
                        // after the view fields have been cleared.
                        if (animatable != null && mDeviceStep4Setting != null
                                && mDeviceStep4Setting.getVisibility() == View.VISIBLE) {
                            animatable.start();
                        }
                    }
                })
                .build();

        mDeviceStep4SettingImg.setController(controller);
        // The image view is visible from the start; whether it animates is decided by
        // startLoadingAnimation and stopLoadingAnimation.
        mDeviceStep4SettingImg.setVisibility(View.VISIBLE);
    }

    public void startLoadingAnimation() {
        // The animatable is null until the GIF has been decoded. A start before then is skipped
        // here and made once the GIF is set, if the configuring panel is showing.
        if(mDeviceStep4SettingImg.getController() == null || mDeviceStep4SettingImg.getController().getAnimatable() == null) {
            return;
        }
        // A running animation is not restarted, so repeated type 1 updates keep a single loop
        // going.
        if(mDeviceStep4SettingImg.getController().getAnimatable().isRunning()) {
            return;
        }
        mDeviceStep4SettingImg.getController().getAnimatable().start();
    }

    private void stopLoadingAnimation() {
        // Before the GIF is decoded there is nothing to stop, so the first showControlAction from
        // initViews passes through without effect.
        if (mDeviceStep4SettingImg.getController() != null && mDeviceStep4SettingImg.getController().getAnimatable() != null) {
            mDeviceStep4SettingImg.getController().getAnimatable().stop();
        }
    }
}
