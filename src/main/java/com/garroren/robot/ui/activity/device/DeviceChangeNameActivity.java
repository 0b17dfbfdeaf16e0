/*
 * Device rename screen: the user types a name and taps commit, and the injected
 * DeviceNamePresenter checks its length and sends the update. The presenter reports back through
 * the DeviceView callbacks implemented here. initViews attaches the presenter and passes it the
 * launching intent, so injection through injectPresenter must have happened by then.
 * showDeviceLoading shows a toast and can close the screen, while showDeviceError puts its message
 * into the input's hint.
 */
package com.garroren.robot.ui.activity.device;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.device.DeviceNamePresenter;
import com.garroren.robot.ui.mvp.view.device.DeviceView;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

/**
 * 机器人修改昵称
 */
public class DeviceChangeNameActivity extends BaseActivity implements DeviceView {
  @BindView(R.id.change_dev_name_titlebar)
  AppToolBar mChangeDevNameTitlebar;
  @BindView(R.id.dev_name_hint_str)
  TextView mDevNameHintStr;
  @BindView(R.id.dev_name)
  DeletableEditTextNoLine mDevName;
  @BindView(R.id.dev_name_layout)
  LinearLayout mDevNameLayout;
  @BindView(R.id.dev_name_commit)
  Button mDevNameCommit;

  /**
   * This field is set by the activity component rather than by Butter Knife, and initViews uses it
   * without a null check.
   */
  DeviceNamePresenter presenter;

  @Override
  protected void injectPresenter(ActivityComponent component) {
    component.injectDeviceChangeNameActivity(this);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_change_dev_name_layout;
  }

  @Override
  protected void initViews() {
    presenter.attachView(this);
    presenter.init(this, getIntent());
  }

  @Override
  protected void initListeners() {
    mChangeDevNameTitlebar.setTitleContent(getPageName());
  }

  @Override
  public String getPageName() {
    return "修改设备名";
  }

  @OnClick(R.id.dev_name_commit)
  public void onViewClicked() {
    // When the input field is absent or empty, the screen only shows a prompt toast and stays open
    // because isFinish is false. Otherwise the name is sent only if checkNameLength accepts it,
    // and a rejected name gets no feedback from this method.
    if (mDevName == null || !StringUtils.isNotEmpty(mDevName.getText())) {
      showDeviceLoading("请先输入设备名", false);
    } else {
      if (presenter != null && presenter.checkNameLength(mDevName.getText())) {
        presenter.updateDeviceName(mDevName.getText());
      }
    }
  }

  @Override
  public void onNoMoreData() {

  }

  @Override
  public void showDeviceLoading(String str, boolean isFinish) {
    // A message that fails isNotEmpty is not shown, so callers can pass an empty string just to
    // close the screen with isFinish true.
    if (StringUtils.isNotEmpty(str)) {
      UiUtils.showToast(str);
    }
    if (isFinish) {
      finish();
    }
  }

  @Override
  public void showDeviceError(String str) {
    if (StringUtils.isNotEmpty(str)) {
      // The error appears as the input's hint rather than as a toast, so it is visible only while
      // the field holds no text.
      mDevName.setHint(str);
    }
  }

  @Override
  public void onLoadFinished() {

  }
}
