/*
 * Runs the "My" page: it shows the signed-in user, the baby's details, the current device's online
 * state and settings, and a swipeable banner of the user's devices. Taps and dialog choices go to
 * the presenter, and the presenter reports back through the BabyView callbacks, which redraw the
 * page. Much of the display and all device-setting gating read shared static state in
 * MinonixConstants: isOnLine, devCurVoice and curDevName. initViews attaches the presenter and
 * builds the volume dialog and the shutdown-timer popup. loadData then asks the presenter for
 * user, baby, alarm and device data, and an EventBus subscription updates the device name when it
 * changes elsewhere.
 */
package com.garroren.robot.ui.fragment;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.library.widget.banner_mz.MZBannerView;
import com.garroren.library.widget.banner_mz.holder.MZHolderCreator;
import com.garroren.library.widget.banner_mz.holder.MZViewHolder;
import com.garroren.robot.R;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.my.DeviceItemsBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.bean.minonix.my.BabyMsgBean;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.adapter.device.member.DeviceListAdapter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.device.settings.DeviceSettingsPresenter;
import com.garroren.robot.ui.mvp.view.main.BabyView;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.TimeUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.VoiceDialog;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.popwindow.SelectPopWindow;
import com.garroren.robot.widget.titlebar.AppToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 我的fragment
 */
public class MyFragment extends BaseFragment implements DeviceListAdapter.OnDeviceClickListener, BabyView, VoiceDialog.OnVolumeChangedListener, SelectPopWindow.PopWindowCallback {
    /**
     * Nearly every click handler and callback goes through this presenter. initViews attaches this
     * fragment to it as its view before anything else uses it.
     */
    DeviceSettingsPresenter presenter;
    @BindView(R.id.my_btn_loginout)
    Button mMyBtnLoginout;
    @BindView(R.id.my_layout)
    FrameLayout mMyLayout;
    @BindView(R.id.my_img)
    SimpleDraweeView mMyImg;
    @BindView(R.id.my_logined)
    RelativeLayout mMyLogined;
    @BindView(R.id.usrname)
    TextView mUsrname;
    @BindView(R.id.my_login_layout)
    RelativeLayout mMyLoginLayout;
    @BindView(R.id.my_dev_set_item1_img)
    ImageView mMyDevSetItem1Img;
    @BindView(R.id.my_dev_set_item1_value)
    TextView mMyDevSetItem1Value;
    @BindView(R.id.my_dev_set_item1)
    RelativeLayout mMyDevSetItem1;
    @BindView(R.id.my_dev_set_item2_img)
    ImageView mMyDevSetItem2Img;
    @BindView(R.id.my_dev_set_item2_value)
    TextView mMyDevSetItem2Value;
    @BindView(R.id.my_dev_set_item2)
    RelativeLayout mMyDevSetItem2;
    @BindView(R.id.my_dev_set_item3_img)
    ImageView mMyDevSetItem3Img;
    @BindView(R.id.my_dev_set_item3_value)
    TextView mMyDevSetItem3Value;
    @BindView(R.id.my_dev_set_item3)
    RelativeLayout mMyDevSetItem3;
    @BindView(R.id.my_dev_set_item4_img)
    ImageView mMyDevSetItem4Img;
    @BindView(R.id.my_dev_set_item4_value)
    TextView mMyDevSetItem4Value;
    @BindView(R.id.my_dev_set_item4)
    RelativeLayout mMyDevSetItem4;
    @BindView(R.id.my_operation_item1)
    LinearLayout mMyOperationItem1;
    @BindView(R.id.my_operation_item2)
    LinearLayout mMyOperationItem2;
    @BindView(R.id.my_operation_item3)
    LinearLayout mMyOperationItem3;
    @BindView(R.id.my_operation_layout)
    LinearLayout mMyOperationLayout;
    @BindView(R.id.my_nameLayout)
    RelativeLayout mMyNameLayout;
    @BindView(R.id.my_arrow)
    ImageView mMyArrow;
    @BindView(R.id.cur_dev_name)
    TextView mCurDevName;
    @BindView(R.id.cur_dev_onOff)
    TextView mCurDevOnOff;
    @BindView(R.id.cur_dev_close)
    ImageView mCurDevClose;
    @BindView(R.id.my_devices_banner)
    MZBannerView mMyDevicesBanner;
    @BindView(R.id.my_dev_num)
    TextView mMyDevNum;
    @BindView(R.id.my_devices_layout)
    RelativeLayout mMyDevicesLayout;
    @BindView(R.id.my_operation_item4)
    LinearLayout mMyOperationItem4;
    @BindView(R.id.my_operation_item5)
    LinearLayout mMyOperationItem5;
    @BindView(R.id.my_operation_item6)
    LinearLayout mMyOperationItem6;
    @BindView(R.id.baby_name)
    TextView mBabyName;
    @BindView(R.id.nestedsctoll)
    NestedScrollView mNestedsctoll;


    /**
     * Created once in initViews. showBabyDevices sets its volume from devCurVoice, and user
     * changes come back through onVolumeChanged.
     */
    private VoiceDialog voiceDialog;
    int brightness = 100;
    /**
     * Holds the shutdown-timer choices from presenter.getPopItems(). Its cancel button is
     * relabelled as a restart action, so onCancel means restart, not dismissal.
     */
    private SelectPopWindow popWindow;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_robot;
    }

    @Override
    protected void initViews() {
        setToolbarVisible(false);
        // The view is attached before presenter.init runs. The popup is filled only after init,
        // from presenter.getPopItems().
        presenter.attachView(this);
        voiceDialog = new VoiceDialog(getContext());
        voiceDialog.setVolumeListener(this);
        presenter.init(getContext(), getActivity());
        // Registration is what lets modifyCallback receive StringEvent posts.
        EventBus.getDefault().register(this);
        popWindow = new SelectPopWindow(getContext(), getActivity());
        popWindow.setCallback(this);
        popWindow.setup("", presenter.getPopItems());
        popWindow.setTitleVisible(false);
        // Passing true with the restart label turns the popup's cancel button into the restart
        // entry that onCancel handles.
        popWindow.setCancelButton(true, "重启");
        initBrightness();
    }

    public void initBrightness() {
        brightness = ScreenUtils.getStatusBarHeight(getContext());
    }


    @Override
    protected void initListeners() {

    }

    @Override
    public void loadData() {
        super.loadData();
        // These four requests only start loading. Their results reach the screen through the
        // BabyView callbacks further down.
        presenter.loadUserInfo();
        presenter.loadBabyInfo();
        presenter.loadAlarmList();
        presenter.loadDeviceList(true);
        applyToolbarStyle((AppToolBar) null, R.color.comm_but_normal);
        showGuide();
    }

    @Subscribe
    public void modifyCallback(StringEvent stringEvent) {
        // Only events of type 6 are used; they carry a new current-device name. All other types
        // are ignored.
        if (6 == stringEvent.getType()) {
            mCurDevName.setText(stringEvent.getStr());
        }
    }

    @OnClick({R.id.my_add_dev, R.id.my_dev_set_item1, R.id.my_dev_set_item2, R.id.my_dev_set_item3, R.id.my_dev_set_item4, R.id.my_operation_item1, R.id.my_operation_item2, R.id.my_operation_item3, R.id.my_operation_item4, R.id.my_operation_item5, R.id.my_operation_item6, R.id.my_btn_loginout, R.id.my_login_layout, R.id.cur_dev_close, R.id.my_logined})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_btn_loginout:
                // Logging out needs a confirmation. confirmLogout acts only when the dialog
                // reports true.
                DialogUtils.showSimpleConfirmDialog(getActivity(), "您要退出登录？", z -> confirmLogout(z)).setAutoDismiss(true);
                break;
            case R.id.my_login_layout:
                presenter.onCleared();
                break;
            case R.id.my_add_dev:
                presenter.openAddDevice();
                break;
            case R.id.my_operation_item1:
                presenter.openSongList();
                break;

            case R.id.my_operation_item2:
                presenter.openCollect();
                break;

            case R.id.my_operation_item3:
                presenter.openPlayRecord();
                break;
            case R.id.my_operation_item4:
                presenter.openExplain();
                break;
            case R.id.my_operation_item5:
                presenter.openMsgRelease();
                break;
            case R.id.my_operation_item6:
                presenter.openAboutUs();
                break;

            // The four device settings below all require MinonixConstants.isOnLine. While offline, a
            // tap only shows a toast and never reaches the presenter.
            case R.id.my_dev_set_item1:  //音量
                if (MinonixConstants.isOnLine) {
                    voiceDialog.show();
                } else UiUtils.showToast("设备离线，不可操作！");
                break;

            case R.id.my_dev_set_item2:  //耳灯
                if (MinonixConstants.isOnLine) {
                    presenter.toggleSetting(1);
                } else UiUtils.showToast("设备离线，不可操作！");

                break;

            case R.id.my_dev_set_item3:   //童锁
                if (MinonixConstants.isOnLine) {
                    presenter.toggleSetting(2);
                } else UiUtils.showToast("设备离线，不可操作！");
                break;
            case R.id.my_dev_set_item4:   //定时关机
                if (MinonixConstants.isOnLine) {
                    // The presenter opens the timer popup anchored to mMyLayout. The user's choice
                    // returns through onSelect, or through onCancel for a restart.
                    presenter.showPopWindow(mMyLayout, popWindow);
                } else UiUtils.showToast("设备离线，不可操作！");


                break;
            case R.id.cur_dev_close:  //关闭当前设备
                // Closing the device asks for confirmation. Unlike the four settings above, it is
                // not blocked while the device is offline.
                DialogUtils.showSimpleConfirmDialog(getActivity(), "确定要关闭设备吗？", z -> confirmCloseDevice(z)).setAutoDismiss(true);
                break;

            case R.id.my_logined:
                presenter.openBabyInfo();
                break;
        }
    }


    /**
     * Only a confirmed dialog shuts the device down; a declined one does nothing.
     */
    private void confirmCloseDevice(boolean isConfirm) {
        if (isConfirm) {
            presenter.shutdownDevice();
        }
    }

    private void confirmLogout(boolean isConfirm) {
        if (isConfirm) {
            presenter.checkAndRefresh();
        }
    }

    @Override
    protected String getPageName() {
        return "我的";
    }

    @Override
    public void showBabyState(String str, boolean isDialog) {
        // A null or empty message shows no toast. The isDialog flag is not used here.
        if (StringUtils.isNotEmpty(str)) {
            UiUtils.showToast(str);
        }
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onConfirm(int type, String desc, String params) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showBabyDetail(String nickName, String userName, String userImg) {
        // The signed-out layout appears only when all three values are empty. Otherwise the
        // signed-in layout shows the nickname, or the user name when the nickname is empty. For
        // example, ("", "alice", "") shows "alice" with the placeholder avatar as the image
        // fallback.
        if (StringUtils.isEmpty(nickName) && StringUtils.isEmpty(userName) && StringUtils.isEmpty(userImg)) {
            mMyLogined.setVisibility(View.GONE);
            mMyLoginLayout.setVisibility(View.VISIBLE);
        } else {
            mMyLogined.setVisibility(View.VISIBLE);
            mMyLoginLayout.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(nickName)) {
                mUsrname.setText(nickName);
            } else {
                mUsrname.setText(userName);
            }
            FrescoImageUtils.loadCircleBorderImage(mMyImg, userImg, R.mipmap.pro_empty_icon);
        }
    }

    @Override
    public void showBabyMessage(BabyMsgBean msg) {
        // A null or empty data list shows the add-baby prompt. Otherwise only the first entry is
        // displayed.
        if (msg.getData() != null && msg.getData().size() > 0) {
            BabyMsg babyMsg = msg.getData().get(0);
            String babyName = babyMsg.getNickname();
            String birth = babyMsg.getBirthday();
            String gender = "";
            String sex = babyMsg.getSex();
            // Any sex value other than "boy", null included, gives 女. So gender is never empty,
            // and its check below always adds it.
            if ("boy".equals(sex)) {
                gender = "男";
            } else {
                gender = "女";
            }
            // Built from parts separated by slashes. For example, nickname "Tom", sex "boy" and an
            // empty birthday give "宝宝：Tom/男/", keeping the trailing slash.
            String babyMessage = "宝宝：";
            if (StringUtils.isNotEmpty(babyName)) {
                babyMessage = babyMessage + babyName + "/";
            }
            if (StringUtils.isNotEmpty(gender)) {
                babyMessage = babyMessage + gender + "/";
            }
            if (StringUtils.isNotEmpty(birth)) {
                babyMessage = babyMessage + birth;
            }
            mBabyName.setVisibility(View.VISIBLE);
            mBabyName.setText(babyMessage);
        } else {
            mBabyName.setVisibility(View.VISIBLE);
            mBabyName.setText("添加宝宝");
        }
    }

    @Override
    public void showBabyDevices(ArrayList<DeviceItemsBean> devices) {

        // The name is replaced only when curDevName is non-empty. Otherwise the previous text
        // stays on screen.
        if(StringUtils.isNotEmpty(MinonixConstants.curDevName)){
            mCurDevName.setText( MinonixConstants.curDevName);
        }
        mCurDevOnOff.setVisibility(View.VISIBLE);
        // The volume icon follows isOnLine and devCurVoice. Offline, or a volume of 0, uses type 1
        // and shows "0%". A volume of 100 uses type 3. Any other volume uses type 2, so a volume
        // of 40 shows "40%" with the middle icon.
        if (!MinonixConstants.isOnLine) {
            mCurDevOnOff.setText("离线");
            mCurDevOnOff.setTextColor(TextUtils2.getColorValue(getActivity(), R.color.c_999999));
            mCurDevOnOff.setBackgroundResource(R.drawable.dev_offline_bg);
            showBabyCounts(1, 0);
        } else {
            mCurDevOnOff.setText("在线");
            mCurDevOnOff.setTextColor(TextUtils2.getColorValue(getActivity(), R.color.color_main));
            mCurDevOnOff.setBackgroundResource(R.drawable.dev_online_bg);
            if (MinonixConstants.devCurVoice == 0) {
                showBabyCounts(1, 0);
            } else if (MinonixConstants.devCurVoice == 100) {
                showBabyCounts(3, 0);
            } else {
                showBabyCounts(2, 0);

            }
        }

        voiceDialog.setVolume(MinonixConstants.devCurVoice);
        // The count is the size of the whole list passed in, so every element is counted.
        mMyDevNum.setText("我的设备(" + devices.size() + ")");

        //设备点击
        mMyDevicesBanner.setBannerPageClickListener(new MZBannerView.OnBannerPageClickListener() {
            @Override
            public void onBannerPageClick(View view, int position) {
                LogUtils.debug("设备点击 pos : " + position);
                switchDevice(devices, position);
            }
        });
        mMyDevicesBanner.setPages(devices, new MZHolderCreator<BannerMZViewHolder>() {
            @Override
            public BannerMZViewHolder createViewHolder() {
                return new BannerMZViewHolder();
            }
        });
        // The banner starts after setPages, so it runs over the pages just set.
        mMyDevicesBanner.start();
    }

    @Override
    public void showBabyStats(int type, int switchType, int effectType) {
        // A type of 1 or 2 means a single setting changed, so only that item is redrawn and a
        // toast confirms it. Any other type redraws both items with no toast.
        if (type == 1) { //耳灯
            updateSettingItem(1, switchType, true);
        } else if (type == 2) {  //童锁
            updateSettingItem(2, effectType, true);
        } else {
            updateSettingItem(1, switchType, false);
            updateSettingItem(2, effectType, false);
        }
        // The timer item's icon and colour depend only on isOnLine. When offline its text is
        // forced to 离线; when online the existing text is left alone.
        if (MinonixConstants.isOnLine) {
            mMyDevSetItem4Img.setBackgroundResource(R.mipmap.my_dev_item4_icon_on);
            mMyDevSetItem4Value.setTextColor(TextUtils2.getColorValue(getActivity(), R.color.color_main));
        } else {
            mMyDevSetItem4Img.setBackgroundResource(R.mipmap.my_dev_item4_icon_off);
            mMyDevSetItem4Value.setTextColor(TextUtils2.getColorValue(getActivity(), R.color.c_999999));
            mMyDevSetItem4Value.setText("离线");
        }
    }

    /**
     * type 1 is the second setting item and type 2 the third. A select of 1 means on, and any
     * other value means off. Other types change nothing. isPush controls whether a toast reports
     * the new state.
     */
    public void updateSettingItem(int type, int select, boolean isPush) {
        if (type == 1) {
            if (select == 1) {
                mMyDevSetItem2Img.setBackgroundResource(R.mipmap.my_dev_item2_icon_on);
                mMyDevSetItem2Value.setTextColor(TextUtils2.getColorValue(getContext(), R.color.color_main));
                mMyDevSetItem2Value.setText("已开");
                if(isPush){
                    showBabyState("耳灯已开",false);
                }
            } else {
                mMyDevSetItem2Img.setBackgroundResource(R.mipmap.my_dev_item2_icon_off);
                mMyDevSetItem2Value.setTextColor(TextUtils2.getColorValue(getContext(), R.color.c_999999));
                mMyDevSetItem2Value.setText("未开");
                if(isPush){
                    showBabyState("耳灯已关",false);
                }
            }
        } else if (type == 2) {
            if (select == 1) {
                mMyDevSetItem3Img.setBackgroundResource(R.mipmap.my_dev_item3_icon_on);
                mMyDevSetItem3Value.setTextColor(TextUtils2.getColorValue(getContext(), R.color.color_main));
                mMyDevSetItem3Value.setText("已开");
                if(isPush){
                    showBabyState("童锁已开",false);
                }
            } else {
                mMyDevSetItem3Img.setBackgroundResource(R.mipmap.my_dev_item3_icon_off);
                mMyDevSetItem3Value.setTextColor(TextUtils2.getColorValue(getContext(), R.color.c_999999));
                mMyDevSetItem3Value.setText("未开");
                if(isPush){
                    showBabyState("童锁已关",false);
                }
            }
        }

    }

    @Override
    public void showBabyCounts(int type, int count) {
        switch (type) {
            case 1:
                mMyDevSetItem1Img.setBackgroundResource(R.mipmap.my_dev_item1_icon1);
                mMyDevSetItem1Value.setTextColor(TextUtils2.getColorValue(getContext(), R.color.c_999999));
                mMyDevSetItem1Value.setText("0%");
                break;
            case 2:
                mMyDevSetItem1Img.setBackgroundResource(R.mipmap.my_dev_item1_icon2);
                mMyDevSetItem1Value.setTextColor(TextUtils2.getColorValue(getContext(), R.color.color_main));
                // The percentage text comes from the shared devCurVoice, not from a parameter. A
                // volume of 40 shows "40%".
                mMyDevSetItem1Value.setText(MinonixConstants.devCurVoice + "%");
                break;
            case 3:
                mMyDevSetItem1Img.setBackgroundResource(R.mipmap.my_dev_item1_icon3);
                mMyDevSetItem1Value.setTextColor(TextUtils2.getColorValue(getContext(), R.color.color_main));
                mMyDevSetItem1Value.setText(MinonixConstants.devCurVoice + "%");
                break;
        }

    }


    /**
     * pos indexes the list captured by the banner listener. A tap on the current device opens its
     * details. Any other device asks for confirmation before switching, and a confirmed switch
     * also clears the timer item's text.
     */
    private void switchDevice(ArrayList<DeviceItemsBean> devices, int pos) {
        DeviceItemsBean device = devices.get(pos);
        if (presenter.isCurrentDevice(device.getSn())) {
            presenter.openDeviceDetail();
        } else {
            DialogUtils.showSimpleConfirmDialog(getActivity(), "确定要切换到设备：" + device.getName() + " 吗？", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(boolean isConfirmed) {
                    if (isConfirmed) {
                        presenter.switchDevice(device.getSn(), device.getName(), device.isManager(), device.isOnline());
                        mMyDevSetItem4Value.setText("");
                    }
                }
            }).setAutoDismiss(true);
        }
    }


    @Override
    public void onDeviceSelected(String deviceId, String deviceName, int pos, boolean isManage, boolean isOnline) {
        LogUtils.debug("设备点击 id: " + deviceId + " pos : " + pos);
        if (presenter.isCurrentDevice(deviceId)) {
            presenter.openDeviceDetail();
        } else {
            DialogUtils.showSimpleConfirmDialog(getActivity(), "确定要切换到设备：" + deviceName + " 吗？", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(boolean isConfirmed) {
                    if (isConfirmed) {
                        presenter.switchDevice(deviceId, deviceName, isManage, isOnline);
                    }
                }
            }).setAutoDismiss(true);
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        presenter.changeVolume(volume);
    }

    /**
     * Reset on every onSelect. It is filled with a clock time plus "关机" only for choices "2", "3"
     * and "4".
     */
    private String shutdownHint = "";

    @Override
    public void onSelect(String selectStr, String timerStr) {
        String dialogMessage = "";
        shutdownHint = "";
        // selectStr picks the message. "0" asks to power off now, "1" cancels the timer, and any
        // other value names timerStr as the shutdown time.
        if ("0".equals(selectStr)) {
            dialogMessage = "确定要关闭卡乐猫吗？";
        } else if ("1".equals(selectStr)) {
            dialogMessage = "即将取消定时关机！";
        } else {
            dialogMessage = "卡乐猫将在" + timerStr + "关机！";
            if ("2".equals(selectStr)) {
                shutdownHint = TimeUtils.getTimeAfterMinutes(10) + "关机";
            } else if ("3".equals(selectStr)) {
                shutdownHint = TimeUtils.getTimeAfterMinutes(30) + "关机";
            } else if ("4".equals(selectStr)) {
                shutdownHint = TimeUtils.getTimeAfterMinutes(60) + "关机";
            }
        }
        final String selectType = selectStr;
        DialogUtils.showSimpleConfirmDialog(getActivity(), dialogMessage, new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(boolean isConfirmed) {
                if (isConfirmed) {
                    // selectStr is parsed only on confirmation and shifted by one, so "0" to "4"
                    // send 1 to 5. The value 6 is left for the restart in onCancel. A non-numeric
                    // selectStr throws NumberFormatException here.
                    int type = Integer.parseInt(selectType);
                    presenter.setShutdownTimer(type + 1);
                }
            }
        }).setAutoDismiss(true);
    }

    @Override
    public void onCancel() {
        DialogUtils.showSimpleConfirmDialog(getActivity(), "确定要重启卡乐猫吗？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(boolean isConfirmed) {
                if (isConfirmed) {
                    // Code 6 asks for a restart, following the numbering set up in onSelect.
                    presenter.setShutdownTimer(6);
                }
            }
        }).setAutoDismiss(true);
    }

    @Override
    public void hideBabyDialog() {
        // Stored user info is cleared before the login screen opens.
        UserHelper.clearUserInfo();
        UserHelper.toLogin(_mActivity);
    }

    @Override
    public void showBabyInfo(int stat, String desc, String params, int doWhat) {
        String msg;

        // stat picks how the timer item updates. Stats 1 and 4 only clear the text. Stat 2 also
        // clears the stored shutdown time and hint and shows the off icon. Stat 3 turns the timer
        // off or on depending on doWhat. Any other stat does nothing.
        switch (stat) {
            case 1:
                mMyDevSetItem4Value.setText("");
                break;

            case 2:
                PreferenceHelper.getInstance().putLong("shutdown_time", 0L);
                PreferenceHelper.getInstance().putString("shutdown_hint", "");
                mMyDevSetItem4Value.setText("");
                mMyDevSetItem4Img.setBackgroundResource(R.mipmap.my_dev_item4_icon_off);
                break;
            case 3:
                // A doWhat of 0 means the timer is off, and any other value means it is set.
                if (doWhat == 0) {
                    //关闭定时关机
                    mMyDevSetItem4Value.setText("");
                    mMyDevSetItem4Img.setBackgroundResource(R.mipmap.my_dev_item4_icon_off);
                } else {
                    //开启定时关机
                    msg = desc + "点" + params + "分关机";
                    mMyDevSetItem4Value.setText(msg);
                    PreferenceHelper.getInstance().putString("shutdown_hint", msg);
                    mMyDevSetItem4Img.setBackgroundResource(R.mipmap.my_dev_item4_icon_on);
                }
                break;
            case 4:
                mMyDevSetItem4Value.setText("");
                break;
        }

    }

    public void showGuide() {
        // NewbieGuide ties this guide to the "guide4" label and limits it to one showing. It
        // highlights the fourth operation item with a circle.
        com.app.hubert.guide.NewbieGuide.with(getActivity()).setLabel("guide4").setShowCounts(1).addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(mMyOperationItem4, com.app.hubert.guide.model.HighLight.Shape.CIRCLE).setLayoutRes(R.layout.guide_layout_4))
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onShowed(com.app.hubert.guide.core.Controller controller) {

                    }

                    @Override
                    public void onRemoved(com.app.hubert.guide.core.Controller controller) {

                    }
                })
                .show();
    }


    /**
     * A non-static inner class, because bindView reads the fragment's presenter to find the
     * current device.
     */
    public class BannerMZViewHolder implements MZViewHolder<DeviceItemsBean> {
        @BindView(R.id.dev_name)
        TextView mDevName;
        @BindView(R.id.dev_battery)
        TextView mDevBattery;
        @BindView(R.id.dev_wifi)
        TextView mDevWifi;
        @BindView(R.id.dev_msg_layout)
        LinearLayout mDevMsgLayout;
        @BindView(R.id.dev_change)
        TextView mDevChange;
        @BindView(R.id.dev_offline)
        TextView mDevOffline;
        @BindView(R.id.my_page_dev_item)
        RelativeLayout mMyPageDevItem;
        @BindView(R.id.dev_add)
        TextView mDevAdd;
        @BindView(R.id.my_page_dev_add)
        RelativeLayout mMyPageDevAdd;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.my_page_dev_item, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void bindView(Context context, int position, DeviceItemsBean data) {
            // 数据绑定
            if (!data.isN()) {
                mMyPageDevItem.setVisibility(View.VISIBLE);
                mMyPageDevAdd.setVisibility(View.GONE);
                // An empty name falls back to the device's serial number.
                if (StringUtils.isEmpty(data.getName())) {
                    mDevName.setText(data.getSn());
                } else {
                    mDevName.setText(data.getName());
                }
                // Battery and Wi-Fi details appear only for the current device while it is online.
                // When it is offline, the offline tag shows and the details are hidden.
                if (presenter.isCurrentDevice(data.getSn())) {
                    if (data.isOnline()) {
                        mDevOffline.setVisibility(View.GONE);
                        mDevChange.setVisibility(View.GONE);
                        mDevMsgLayout.setVisibility(View.VISIBLE);
                        // For example, a battery value of "80" gives "电量：80%"; the percent sign is
                        // added after formatting. The Wi-Fi text is set only when the name is
                        // non-empty.
                        mDevBattery.setText(String.format("电量：%s", data.getBattery()) + "%");
                        if (StringUtils.isNotEmpty(data.getWifi())) {
                            mDevWifi.setText(String.format("WI-FI：%s", data.getWifi()));
                        }
                    } else {
                        mDevOffline.setVisibility(View.VISIBLE);
                        mDevChange.setVisibility(View.GONE);
                        mDevMsgLayout.setVisibility(View.GONE);
                        mDevBattery.setText(String.format("电量：%s", data.getBattery()) + "%");
                        if (StringUtils.isNotEmpty(data.getWifi())) {
                            mDevWifi.setText(String.format("WI-FI：%s", data.getWifi()));
                        }
                    }
                } else {
                    // A card that is not the current device shows only its switch label, with no
                    // status details.
                    mDevOffline.setVisibility(View.GONE);
                    mDevChange.setVisibility(View.VISIBLE);
                    mDevMsgLayout.setVisibility(View.GONE);
                }

            } else {
                mMyPageDevItem.setVisibility(View.GONE);
                mMyPageDevAdd.setVisibility(View.VISIBLE);
            }


        }
    }

}
