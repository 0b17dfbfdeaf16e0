/*
 * Base screen for the app's activities: onCreate builds a Dagger component for the subclass to
 * inject its presenter, then runs the subclass hooks in a fixed order around setContentView and
 * ButterKnife binding. It wraps the lifecycle with analytics page tracking, pins the font scale,
 * hides the soft keyboard on outside touches, and answers permission denials with a dialog that
 * leads to the app's system settings page. Back presses pass through handleBackPressed and onLeave
 * so subclasses can intercept them, and helpers serve presenters and fragments: fragment
 * transactions, action bar visibility, toasts and toolbar colouring.
 */
package com.garroren.robot.ui.mvp.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.garroren.library.util.ActivityStartChecker;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.MyApplicationLike;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.component.DaggerActivityComponent;
import com.garroren.robot.di.ActivityModule;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.StatusBarUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;

import fragmentation.SwipeBackActivity;
import fragmentation.anim.DefaultHorizontalAnimator;
import fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * 权限申请提示对话框
     */
    private ConfirmDialog confirmDialog;

    protected View filterView;  //用于过滤软键盘的特殊控件，实际使用时给其赋值

    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    public abstract String getPageName();

    protected abstract void initViews();

    protected abstract void initListeners();

    /**
     * Receives a component built in onCreate before any view exists, so injected fields are ready
     * for every later init hook.
     */
    protected abstract void injectPresenter(ActivityComponent builder);

    public void initInjector() {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected void initFinally() {

    }

    protected void initBeforeView() {
    }

    public void setFilterView(View filterView) {
        this.filterView = filterView;
    }

    /**
     *  Toolbar 背景
     * @param appToolBar
     * @param colorId
     */
    public void applyToolbarStyle(AppToolBar appToolBar, int colorId) {
        // The status bar takes the resolved colour value while the toolbar gets the resource id
        // itself, so both show the same colour; the status bar is coloured even when appToolBar is
        // null.
        StatusBarUtils.setStatusBarColor2(this, TextUtils2.getColorValue(this, colorId));
        if (appToolBar != null) {
            appToolBar.setBackgroundResource(colorId);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Intents the checker refuses are dropped without notice; an ActivityNotFoundException for
        // an intent no app handles is caught and printed instead of crashing the screen.
        if(ActivityStartChecker.getInstance().canStart(intent)){
            try {
                super.startActivity(intent);
            }catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Skips both the start checker and the exception catch of startActivity.
     */
    public void startActivityDirect(Intent intent){
        super.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity component depends on the application component, so
        // MyApplicationLike.instance must already be set up.
        injectPresenter(DaggerActivityComponent.builder()
                .setAppComponent(MyApplicationLike.instance.getAppComponent())
                .setAppModule(new ActivityModule(this))
                .build());
        initBeforeView();
        initInjector();
        // Order matters: fields are bound only after setContentView, so initViews, initData and
        // initListeners can use them; ScreenUtils is initialised last.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData(savedInstanceState);
        initListeners();
        ScreenUtils.init(this);
        // initFinally runs only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            initFinally();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired by getPageName, so it should return the same name in
        // onResume and onPause.
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);
        onResumeBase();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy and before the views are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public Resources getResources() {//禁用字体大小
        // Applies a default Configuration, whose font scale is 1, on every call, so text sizes
        // ignore the system font-size setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();// 设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return super.getResources();
    }

    /**
     * 隐藏键盘
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (event.getAction() == MotionEvent.ACTION_DOWN && Constants.START_GLOBAL_SOFTKEYBOARD_CONTROL) {
            // Only on a finger down and while the global switch is on; UiUtils.isTouchOutside
            // decides from the focused view and filterView whether the keyboard is hidden. The
            // event always goes on to super, so the touch itself is still delivered.
            View v = getCurrentFocus();
            if (UiUtils.isTouchOutside(v, event, filterView)) {
                LogUtils.debug("隐藏键盘！！！");
                UiUtils.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Last tip chosen in onRequestPermissionsResult; it is not reset, so a denied permission
     * matching none of the branches shows the previous tip or an empty one.
     */
    private String permissionTip = "";
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and its result are examined. Example: a request for CAMERA
        // then CALL_PHONE with CAMERA denied shows the camera tip, whatever happened to
        // CALL_PHONE.
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            //请求被拒绝
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // contains is a substring check on the permission name.
                if (permissions[0].contains(Manifest.permission.CALL_PHONE)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";
                } else if (permissions[0].contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启存储空间权限，以正常使用机器猫功能";
                } else if (permissions[0].contains(Manifest.permission.READ_PHONE_STATE)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";
                } else if (permissions[0].contains(Manifest.permission.READ_CONTACTS)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";
                } else if (permissions[0].contains(Manifest.permission.CAMERA)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启相机，以正常使用机器猫功能";
                }

                confirmDialog = DialogUtils.showSimpleConfirmDialog(this, "去设置权限申请\n"+
                                permissionTip,
                        new ConfirmDialog.OnConfirmListener(){
                            @Override
                            public void onConfirmClick(boolean isConfirm) {
                                if(isConfirm){
                                    // Opens this app's details page in system settings, where the
                                    // user can grant the permission by hand.
                                    Uri uri = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                // Button texts are set after DialogUtils has shown the dialog.
                confirmDialog.getConfirmButton().setText("去设置");
                confirmDialog.getCancelButton().setText("取消");
            } else if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Subclasses override onPermissionsGranted to continue the action that needed the
                // permission.
                onPermissionsGranted(permissions);
            }
        }
    }

    public void onPermissionsGranted(String[] permissions){

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragments of this activity slide horizontally on enter and exit.
        return new DefaultHorizontalAnimator();
    }

    /**
     * Called at the end of every onResume. Nothing by default.
     */
    public void onResumeBase() {
    }

    /**
     * Back with no fragment left to pop goes through handleBackPressed.
     */
    @Override
    public void onBackPressedDelegate() {
        handleBackPressed();
    }

    /**
     * Back on this screen; by default the screen is left through onLeave.
     */
    public void handleBackPressed() {
        // Subclasses override handleBackPressed to intercept back, and call onLeave to close
        // anyway.
        onLeave();
    }

    /**
     * Leaves the screen the way the system back key does.
     */
    public void onLeave() {
        // Calls the parent's onBackPressedDelegate directly, skipping this class's override, so
        // handleBackPressed is not entered again.
        super.onBackPressedDelegate();
    }

    /**
     * Adds fragment over the container's content and puts it on the back stack, so popFragment
     * or back returns to what was there before.
     */
    public void addFragment(int containerId, Fragment fragment) {
        // The class name serves as both tag and back stack name, so two fragments of one class
        // share a tag.
        String tag = fragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Replaces the container's content with fragment, without a back stack entry.
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * Goes back one step of the fragment back stack.
     */
    public void popFragment() {
        // Asynchronous; with an empty back stack nothing is popped.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Shows or hides the action bar of this screen, if its theme has one.
     */
    public void setToolbarVisible(boolean visible) {
        // Null when the theme has no action bar, in which case nothing changes.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    /**
     * BaseView: a presenter request finished. Nothing by default.
     */
    public void onLoadFinished() {
    }

    /**
     * BaseView: the last page was loaded. Nothing by default.
     */
    public void onNoMoreData() {
    }

    /**
     * LoadView: shows msg (if any) as a toast; with isFinish the screen closes.
     */
    public void showToast(String msg, boolean isFinish) {
        UiUtils.showToast(this, msg);
        if (isFinish) {
            finish();
        }
    }
}
