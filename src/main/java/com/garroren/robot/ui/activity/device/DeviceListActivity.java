/*
 * Shows the user's devices in a pull-to-refresh list and leaves loading and device selection to an
 * injected DeviceMemberPresenter. initViews attaches this activity to the presenter and
 * initializes it with the launching intent before building the adapter. Loads start on every
 * resume and on each pull-refresh. The presenter answers through showDeviceList or
 * showDeviceListState, and device taps come back from the adapter and go straight to the
 * presenter.
 */
package com.garroren.robot.ui.activity.device;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.bean.minonix.device.item.DeviceBean;
import com.garroren.robot.ui.adapter.device.member.DeviceListAdapter;
import com.garroren.robot.ui.mvp.view.device.DeviceListView;
import com.garroren.robot.ui.mvp.device.DeviceMemberPresenter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;

public class DeviceListActivity extends BaseActivity implements DeviceListAdapter.OnDeviceClickListener, DeviceListView {
    //展示数据列表
    @BindView(R.id.device_list)
    XRecyclerView mDeviceList;
    //无数据图片
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    //无数据标题
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;

    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;
    @BindView(R.id.toolbar)
    AppToolBar mToolbar;

    /**
     * Package-visible and unannotated so the members injector can assign it. It stays null until
     * injectPresenter runs, and initViews dereferences it immediately.
     */
    DeviceMemberPresenter presenter;

    private DeviceListAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectDeviceListActivity(this);
    }

    @Override
    protected void initViews() {
        // The view is attached before init so anything init reports back can already reach this
        // activity.
        presenter.attachView(this);
        presenter.init(this,getIntent());
        adapter = new DeviceListAdapter(this);
        adapter.setPositionOffset(1);
        adapter.setOnDeviceClickListener(this);
        // Only pull-to-refresh is enabled; paging is off, which is why onLoadMore, onNoMoreData
        // and onLoadFinished do nothing.
        mDeviceList.setLoadingMoreEnabled(false);
        mDeviceList.setPullRefreshEnabled(true);
        mDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mDeviceList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        mToolbar.setTitleContent(getPageName());
        mDeviceList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole list. Both result callbacks call refreshComplete, so
                // the spinner stops on success and on failure alike.
                presenter.loadDeviceList();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Also used as the toolbar title in initListeners.
     */
    @Override
    public String getPageName() {
        return "设备列表";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show up when the user comes
        // back.
        presenter.loadDeviceList();
    }


    /**
     * Stops the refresh spinner first. It shows a toast only for a non-empty msg, and finish=true
     * closes the screen, for example when the presenter decides the list cannot be shown.
     */
    @Override
    public void showDeviceListState(String msg,boolean finish) {
        mDeviceList.refreshComplete();
        if(StringUtils.isNotEmpty(msg)){
            UiUtils.showToast(msg);
        }
        if(finish){
            this.finish();
        }
    }

    @Override
    public void showDeviceList(ArrayList<DeviceBean> deviceList) {
        // Replaces the adapter's data with the new list before ending the refresh animation.
        adapter.setDevices(deviceList);
        mDeviceList.refreshComplete();
    }

    @Override
    public void onDeviceSelected(String deviceId, String SN, int position,boolean isRoBo,boolean isCurrent) {
        LogUtils.debug("设备点击： pos : "+position+" id : "+ deviceId);
        presenter.setCurrentDevice(deviceId,SN,position,isRoBo,isCurrent);
    }
}
