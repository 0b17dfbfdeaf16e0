/*
 * Base fragment mirroring BaseActivity: onCreate injects the fragment into the application
 * component and hands a fragment component to the subclass for presenter injection, and
 * onCreateView inflates the layout, binds it and runs the view hooks before wrapping it for
 * swipe-back. Visibility reaches subclasses from two sources: the pager hint, through
 * setUserVisibleHint to onVisible and onInvisible (loadData and releaseLoad by default), and
 * resume or show, through onFragmentResume. It also tracks analytics pages, answers permission
 * denials with a settings dialog, and forwards toolbar, loading and toast requests to the host
 * activity.
 */
package com.garroren.robot.ui.mvp.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.garroren.library.util.ActivityStartChecker;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.MyApplicationLike;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.component.FragmentComponentImpl;
import com.garroren.robot.di.FragmentModule;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.StatusBarUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.LoadingDialog;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;

import fragmentation.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends SwipeBackFragment {

    /**
     * Called in onCreate, before any view exists, with a component built from this fragment and
     * the application component.
     */
    protected abstract void injectPresenter(FragmentComponent builder);

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract String getPageName();

    /**
     * The inflated layout, kept apart from super's view; setUserVisibleHint also reads it to tell
     * whether the view exists yet.
     */
    private View rootView;

    public void initInjectorData() {
    }

    /**
     * Last visibility hint seen by setUserVisibleHint; onViewCreated reads it to fire onVisible
     * for a hint that came before the view.
     */
    protected boolean isVisibleToUser;//是否对用户可见

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is injected first, then its presenter, then initInjectorData runs
        // with both in place.
        MyApplicationLike.instance.getAppComponent().injectBaseFragment(this);
        injectPresenter(FragmentComponentImpl.builder()
                .fragmentModule(new FragmentModule(this))
                .appDependencies(MyApplicationLike.instance.getAppComponent())
                .build());
        initInjectorData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the container adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        // The swipe-back wrapper is what super stores as the view; rootView stays the inflated
        // layout.
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        // A hidden fragment, such as an unselected tab, gets no onFragmentResume here; it comes
        // from onHiddenChanged when shown.
        if (!isHidden()) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unregistered with the view, so EventBus delivery stops once the view is gone even while
        // the fragment lives on.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View getView() {
        // super.getView is null until onCreateView has returned, so code in initViews and
        // initListeners still gets the inflated layout here.
        View view = super.getView();
        if (view == null) {
            return rootView;
        }
        return view;
    }

    @Override
    public void startActivity(Intent intent) {
        // Unlike BaseActivity, an ActivityNotFoundException is not caught here.
        if(ActivityStartChecker.getInstance().canStart(intent)){
            super.startActivity(intent);
        }
    }

    protected void loadData() {
    }

    protected void releaseLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is read back from super. onVisible or onInvisible fires only when visibility
        // changes once the view exists; a hint given earlier is applied in onViewCreated.
        boolean wasVisible = this.isVisibleToUser;
        // Example: a pager marks the page visible before its view exists, so the flag becomes true
        // with no callback, then onViewCreated calls onVisible. Leaving the page later calls
        // onInvisible once; repeated false hints call nothing.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            if (!wasVisible && rootView != null) {
                onVisible();
            }
        } else {
            this.isVisibleToUser = false;
            if (wasVisible && rootView != null) {
                onInvisible();
            }
        }
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
        releaseLoad();
    }

    /**
     * Same scheme as BaseActivity with a different list: no camera or contacts branch, and
     * RECORD_AUDIO added; unmatched permissions show the last tip or an empty one.
     */
    private String permissionTip = "";
    private ConfirmDialog confirmDialog;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            //请求被拒绝
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (permissions[0].contains(Manifest.permission.CALL_PHONE)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";
                } else if (permissions[0].contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启存储空间权限，以正常使用机器猫功能";
                } else if (permissions[0].contains(Manifest.permission.READ_PHONE_STATE)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";
                } else if (permissions[0].contains(Manifest.permission.RECORD_AUDIO)) {
                    permissionTip = "在设置-应用-机器猫-权限中开启录音权限，以正常使用机器猫功能";
                }

                // Shown on the host activity; the settings intent goes through this fragment's
                // checked startActivity.
                confirmDialog = DialogUtils.showSimpleConfirmDialog(_mActivity, "去设置权限申请\n"+
                                permissionTip,
                        new ConfirmDialog.OnConfirmListener(){
                            @Override
                            public void onConfirmClick(boolean isConfirm) {
                                if(isConfirm){
                                    Uri uri = Uri.parse("package:" + _mActivity.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    confirmDialog.dismiss();
                                }
                            }
                        });
                confirmDialog.getConfirmButton().setText("去设置");
                confirmDialog.getCancelButton().setText("取消");
            } else if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only logs here; unlike BaseActivity there is no grant hook for subclasses.
                logPermissionResult(permissions);
            }
        }
    }

    public void logPermissionResult(String[] permissions){
        if(permissions.length > 0){
            LogUtils.debug("请求权限返回："+permissions[0]);
        }
    }

    /**
     *  Toolbar 背景
     * @param appToolBar
     * @param colorId
     */
    public void applyToolbarStyle(AppToolBar appToolBar, int colorId) {
        // The status bar belongs to the host activity, so the colour covers the whole screen, not
        // just this fragment.
        StatusBarUtils.setStatusBarColor2(getActivity(), TextUtils2.getColorValue(getActivity(), colorId));
        if(appToolBar != null){
            appToolBar.setBackgroundResource(colorId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hook runs first so subclasses finish view setup before onVisible may load data.
        onViewCreated(savedInstanceState);
        if (isVisibleToUser) {
            onVisible();
        }
    }

    /**
     * Called once the view of this fragment exists. Nothing by default.
     */
    public void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment again counts as a resume; hiding it calls nothing.
        if (!hidden) {
            onFragmentResume();
        }
    }

    /**
     * The fragment became visible: resumed while shown, or shown again (e.g. its tab selected).
     * Nothing by default.
     */
    public void onFragmentResume() {
    }

    /**
     * Shows or hides the action bar of the host screen.
     */
    public void setToolbarVisible(boolean visible) {
        // Does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarVisible(visible);
        }
    }

    /**
     * Shows or hides the shared loading dialog.
     */
    public void setShowLoading(boolean showLoading) {
        // A detached fragment neither shows nor dismisses the dialog.
        if (getActivity() == null) {
            return;
        }
        if (showLoading) {
            LoadingDialog.getInstance(getActivity()).show();
        } else {
            LoadingDialog.getInstance(getActivity()).dismiss();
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
     * LoadView: shows msg (if any) as a toast; with isFinish the host screen closes.
     */
    public void showToast(String msg, boolean isFinish) {
        // Finishing is skipped when the fragment is detached; the toast call is made either way.
        UiUtils.showToast(getActivity(), msg);
        if (isFinish && getActivity() != null) {
            getActivity().finish();
        }
    }
}
