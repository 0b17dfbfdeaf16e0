/*
 * Launch screen that checks permissions, shows a one-time welcome pager after a version change,
 * and then a timed ad before home. initViews runs setupLaunchPage at once if nothing is missing;
 * otherwise it requests permissions, and onRequestPermissionsResult either sets up the page or
 * offers the settings screen or exit. setupLaunchPage parses the intent, decides on the welcome
 * pager, requests version info, logs login info and starts the player service. The presenter then
 * drives the ad through the HomeView callbacks: showVersionUpdate and showLoading request the ad,
 * showToast loads the ad URL, and dismissDialog or a load failure goes straight to home.
 */
package com.garroren.robot.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.FileInitializer;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.MyApplicationLike;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.http.playservice.CPlayerService;
import com.garroren.robot.ui.adapter.launch.LaunchPagerAdapter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.presenter.SplashPresenter;
import com.garroren.robot.ui.mvp.view.HomeView;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.PermissionUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.StorageDirs;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.dialog.ConfirmDialog;

import java.io.IOException;

/**
 * description: 启动页 看广告页 和 一些根据版本显示更新功能页
 */
public class LaunchActivity extends BaseActivity implements HomeView {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.jump_but)
    Button mBtnJump;
    @BindView(R.id.image)
    SimpleDraweeView mImage;
    /**
     * Set through injectPresenter and attached at the start of initViews.
     */
    SplashPresenter presenter;

    private LaunchPagerAdapter pagerAdapter;

    /**
     * Starts true, and only showLoading clears it. Until then, back presses are ignored.
     */
    private boolean autoJumpPending = true;

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectLaunchActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        // Translucent navigation and a transparent status bar let the launch image fill the
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        UiUtils.setStatusBarTransparent(this);


        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!PermissionUtils.getInstance().hasMissingPermissions(this, permissions)) {
            setupLaunchPage();
        } else {
            // the answer comes back in onRequestPermissionsResult with request code 1021
            PermissionUtils.getInstance().requestMissingPermissions(this, permissions);
        }
    }


    public void setupLaunchPage() {
        presenter.parseIntent(getContext(), getIntent());

        pagerAdapter = new LaunchPagerAdapter(getContext());

        //判断是否需要展示引导页
        boolean shouldWelcome = PreferenceHelper.getInstance().getNewVersionFirstOpen() < UserHelper.getVersionCode(this);
        String[] imagePaths;
        try {
            imagePaths = getAssets().list("welcome");
            // An empty or unreadable welcome asset folder turns the pager off, even after an
            // upgrade.
            if (imagePaths == null || imagePaths.length == 0) {
                shouldWelcome = false;
            }
        } catch (IOException e) {
            shouldWelcome = false;
            e.printStackTrace();
        }

        if (shouldWelcome) {
            PreferenceHelper.getInstance().setNewVersionFirstOpen(UserHelper.getVersionCode(this));
            mViewpager.setVisibility(View.VISIBLE);
            mImage.setVisibility(View.GONE);

            LaunchPagerAdapter pagerAdapter = new LaunchPagerAdapter(this);
            // Tapping any welcome page goes home with null version info.
            pagerAdapter.setPageClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.goHome(null);
                }
            });
            mViewpager.setAdapter(pagerAdapter);
        }

        // 请求APP升级信息
        presenter.requestVersion();
        // Login info is logged, then the player service starts, on every setup run.
        presenter.logLoginInfo(this);

        startPlayerService();
    }


    public void startPlayerService(){
        Intent intent = new Intent(MyApplicationLike.instance, CPlayerService.class);
        startService(intent);
    }
    //---------------  1.检测新版本后-启动广告 ------------

    @Override
    public void showVersionUpdate(VersionUpdate versionBean) {
        // The version data is not shown here. The presenter keeps it, and it reaches home later
        // through getVersionUpdate.
        presenter.requestAdImage();
    }

    @Override
    public void showLoading() {
        presenter.requestAdImage();
        // Besides requesting the ad, this enables back to finish the screen.
        autoJumpPending = false;
    }

    @Override
    public void showError(String msg) {
        // The error text is shown on the skip button.
        mBtnJump.setText(msg);
    }

    @Override
    public void showToast(String url) {
        LogUtils.debugLog("设置AD 图片 ...");
        BaseControllerListener listener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                // The skip button and the countdown start only once the ad image has actually been
                // set.
                mBtnJump.setVisibility(View.VISIBLE);
                presenter.startCountdown();
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // If the ad fails to load, the app goes straight home with the stored version
                // info.
                presenter.goHome(presenter.getVersionUpdate());
            }
        };
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener).setUri(url).build();
        mImage.setController(controller);
    }

    @Override
    public void dismissDialog() {
        LogUtils.debugLog("没有AD 图片...");
        presenter.goHome(presenter.getVersionUpdate());
    }

    @Override
    public void showLoginResult(LoginResult data) {
        LogUtils.debugLog("启动页登录成功！！");
        // Saves the login with the phone and password already stored by UserHelper.
        UserHelper.loginAndSave(this, data, UserHelper.getPhone(), UserHelper.getPassword(), true);
    }


    @OnClick({R.id.image, R.id.jump_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_but:
                presenter.goHome(presenter.getVersionUpdate());
                break;

            case R.id.image:
                // Tapping the ad image asks the presenter to check for the ad's web page.
                presenter.checkAdH5();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_CODE) {
            LogUtils.debugLog("权限请求返回  permissions.length:" + permissions.length + " grantResults Length : " + grantResults.length);
            // allGranted stays 0 only when every entry was granted; any denial sets it to -1.
            // tipMessage keeps the text for the last denied permission in array order. For
            // example, if storage and fine location are both denied, the location text is shown.
            int allGranted = 0;
            String tipMessage = "";

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = -1;
                    // The rationale result is only logged. It does not change the dialog shown.
                    boolean isAlert = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);

                    if (isAlert) {
                        LogUtils.debugLog("没有沟选不在询问 ：" + i + " 权限：" + permissions[i]);
                    } else {
                        LogUtils.debugLog("沟选不在询问 ：" + i + " 权限：" + permissions[i]);
                    }
                    if (permissions[i].contains(Manifest.permission.CALL_PHONE)) {
                        tipMessage = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";
                    } else if (permissions[i].contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        tipMessage = "在设置-应用-机器猫-权限中开启存储空间权限，以正常使用机器猫功能";
                    } else if (permissions[i].contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        tipMessage = "在设置-应用-机器猫-权限中开启存储空间权限，以正常使用机器猫功能";
                    } else if (permissions[i].contains(Manifest.permission.READ_PHONE_STATE)) {
                        tipMessage = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";
                    } else if (permissions[i].contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        tipMessage = "在设置-应用-机器猫-权限中定位权限，以正常使用机器猫功能";
                    } else if (permissions[i].contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        tipMessage = "在设置-应用-机器猫-权限中定位权限，以正常使用机器猫功能";
                    }
                }
            }

            if (allGranted == 0) {
                // Files and storage folders are set up before setupLaunchPage, since the grant
                // includes storage access.
                FileInitializer.getInstance().init(getApplication());
                StorageDirs.createDirs();
                setupLaunchPage();
            } else {
                // openSettingsThenFinish receives the dialog's boolean. Both of its branches
                // finish this screen.
                ConfirmDialog dialog = DialogUtils.showSimpleConfirmDialog(this, "去设置权限申请\n" + tipMessage,
                        this::openSettingsThenFinish);
                dialog.getConfirmButton().setText("去设置");
                dialog.getCancelButton().setText("退出程序");
            }
            return;
        }
    }

    /**
     * 进入设置界面 后关闭启动页
     *
     * @param continued
     */
    private void openSettingsThenFinish(boolean continued) {
        if (continued) {
            // The package: URI opens this app's details page in system settings. NEW_TASK starts
            // it apart from this activity, which finishes right after.
            Uri uri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        // Swipe-to-go-back is turned off on this screen.
        return false;
    }

    @Override
    public void onBackPressedDelegate() {
        // Back does nothing while the automatic jump is still pending, so the launch flow can't be
        // cut off early.
        if (!autoJumpPending) {
            finish();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public String getPageName() {
        return "启动页";
    }

    @Override
    public Context getContext() {
        return this;
    }


}
