/*
 * Presenter behind a device and account settings screen: it asks the Minonix DeviceManager and
 * AccountManager for data, parses each reply's "data" model into local beans, stores the device
 * state in fields and in the static MinonixConstants, and hands the results to the BabyView. Every
 * remote call follows the same shape: a ResultListener acts only when getResult() is 0, a parse
 * method turns the JSON string into beans, then a view method is called. The ear light and child
 * lock state, timerSet and deviceItems are shared between the load callbacks and later user
 * actions, so those fields reflect whichever reply was handled last. init must run before any
 * other method, because it creates the managers and the lists that the rest of the class uses.
 */
package com.garroren.robot.ui.mvp.device.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.my.DeviceItemsBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.device.AlarmListBean;
import com.garroren.robot.bean.minonix.device.AlarmsBeans;
import com.garroren.robot.bean.minonix.device.DeviceDetail;
import com.garroren.robot.bean.minonix.device.DeviceListBean;
import com.garroren.robot.bean.minonix.device.ShutDownBean;
import com.garroren.robot.bean.minonix.device.item.DevUsers;
import com.garroren.robot.bean.minonix.device.item.DeviceBean;
import com.garroren.robot.bean.minonix.device.item.DeviceDetailBean;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.bean.minonix.my.BabyMsgBean;
import com.garroren.robot.bean.widget.popwindow.PopBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.activity.device.DeviceDetailActivity;
import com.garroren.robot.ui.activity.device.guide2.AddDevActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.activity.my.MyCollectActivity;
import com.garroren.robot.ui.activity.my.PlayRecordActivity;
import com.garroren.robot.ui.activity.my.about.AboutUsActivity;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.main.BabyView;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.ScreenUtils;
import com.garroren.robot.utils.TimeUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.popwindow.SelectPopWindow;

import fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceSettingsPresenter extends BasePresenter<BabyView> {


    //===============构造函数================
    public DeviceSettingsPresenter(SupportFragment supportFragment, UserApi service) {
        super(supportFragment, service);
    }

    //===============变量================
    private Context context;
    private DeviceManager deviceManager;
    private AccountManager accountManager;
    private AlarmsBeans shutdownAlarm;//关机闹钟


    private DeviceListBean deviceListBean;
    private ArrayList<DeviceItemsBean> deviceItems;//设备列表
    private BabyMsgBean babyMsgBean;
    private DeviceDetail deviceDetail;
    private AlarmListBean alarmListBean;
    private BabyMsg babyMsg;
    private ShutDownBean shutDownBean;


    //设备的状态
    private int volume;//设备当前音量
    /**
     * Stored as 1 or 0 rather than boolean so that applyDeviceState and the toggleSetting callback
     * can flip them and pass them straight to showBabyStats.
     */
    private int earLightState, childLockState;

    //定时关机
    private boolean timerSet;//定时是否开关
    /**
     * Its value is copied when the request is sent, and the autoShutdownDevice callback uses that
     * copy. A second setShutdownTimer call before the first reply overwrites only this field.
     */
    private boolean cancelTimer;//是否 设备取消定时
    private int timerMinutes = 0;//时长分钟

    /**
     * Must be called before any load or action method: the managers, deviceItems and popItems are
     * all created here, and the later code uses them without null checks. The activity argument is
     * not stored.
     */
    public void init(Context context, Activity activity) {
        this.context = context;
        deviceManager = new DeviceManager(this.context);
        accountManager = new AccountManager(this.context);
        timerSet = false;
        deviceItems = new ArrayList<DeviceItemsBean>();
        // The list is created just before initPopItems fills it, because initPopItems only appends
        // and never clears.
        popItems = new ArrayList<PopBean>();
        initPopItems();
        pendingText = "";

    }


    ArrayList<PopBean> popItems;//定时
    String pendingText;


    /**
     * Minonix 初始化定时
     */
    public void initPopItems() {

        // Builds five options with ids "0" to "4", one per branch; the ids are the loop index
        // turned into a string. A second call would append five more entries.
        for (int i = 0; i < 5; i++) {
            PopBean bean;
            if (i == 0) {
                bean = new PopBean(i + "", "立即关机");
                popItems.add(bean);
            } else if (i == 1) {
                bean = new PopBean(i + "", "取消定时");
                popItems.add(bean);
            } else if (i == 2) {
                bean = new PopBean(i + "", "10分钟后");
                popItems.add(bean);
            } else if (i == 3) {
                bean = new PopBean(i + "", "30分钟后");
                popItems.add(bean);
            } else if (i == 4) {
                bean = new PopBean(i + "", "60分钟后");
                popItems.add(bean);
            }

        }
    }

    /**
     * 获取所有的选项列表
     */
    public ArrayList<PopBean> getPopItems(){
        return popItems;
    }

    /***********************************
     * Minonix 获取个人信息
     **********************************************************************************************/
    public void loadUserInfo() {
        // Reads the cached nickname, phone and avatar URL from UserHelper without a network call
        // and passes them, in that order, to showBabyDetail.
        LogUtils.debug(" 获取个人信息>>>");
        String babyName = UserHelper.getNickname2();
        String babyAge = UserHelper.getPhone();
        String babyUrl = UserHelper.getAvatarUrl();
        view.showBabyDetail(babyName, babyAge, babyUrl);
    }

    /***********************************
     * Minonix 获取宝宝信息
     **********************************************************************************************/
    /**
     * 获取宝宝列表信息:
     */
    public void loadBabyInfo() {
        LogUtils.debug("minonix 获取宝宝信息>>>");
        // Only a reply with result 0 is parsed; any other result code is dropped without telling
        // the view.
        accountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("minonix 获取宝宝信息>>>成功 : " + data);
                    parseBabyInfo(data, result);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("minonix 获取宝宝信息>>> 错误：i:" + i + " s : " + s);
                // Errors hide the loading indicator and go to the shared error-code handler of the
                // base presenter.
                hideLoading();
                handleErrorCode(i);
            }
        });
    }

    /**
     * 解析宝宝列表信息:
     */
    public void parseBabyInfo(String data, ResultSupport result) {
        try {
            // The reply data must be a JSON array; a non-array value throws, which the catch below
            // logs, and then the view is never updated.
            JsonArray temp = new JsonParser().parse(data).getAsJsonArray();
            Gson mgson = new Gson();
            ArrayList<BabyMsg> array = new ArrayList<BabyMsg>();
            for (JsonElement bean : temp) {
                array.add(mgson.fromJson(bean, BabyMsg.class));
            }

            babyMsgBean = new BabyMsgBean();
            babyMsgBean.setResult(result.getResult());
            babyMsgBean.setMsg(result.getMsg());
            babyMsgBean.setData(array);

            // The first baby in the list becomes the one openBabyInfo passes on; an empty list
            // resets it to null.
            if (array.size() > 0) {
                babyMsg = array.get(0);
            } else
                babyMsg = null;

            view.showBabyMessage(babyMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("宝宝信息 解析错误： " + e.toString());
        }
    }

    /***********************************
     * Minonix 获取用户device列表
     ************************************************************************************************/
    public void loadDeviceList(final boolean isFirst) {
        LogUtils.debug("获取用户设备列表: ->>>");
        // The first argument to getDeviceList is always true here. isFirst is kept for the
        // callback so parseDeviceList knows whether to copy the current device's users.
        deviceManager.getDeviceList(true, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // As with the other loads, a non-zero result is ignored and only onError updates
                // the view.
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("获取用户设备列表: 成功->>>" + data);
                    parseDeviceList(data, result, isFirst);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("获取用户设备列表: Error->>> i : " + i + " s : " + s);
                hideLoading();
                handleErrorCode(i);
                // The error message from the SDK is shown to the user as the state text.
                view.showBabyState(s, false);

            }
        });
    }

    //解析列表
    public void parseDeviceList(String data, ResultSupport result, boolean isFirst) {
        try {
            // Wraps the parsed list in a DeviceListBean together with the result code and message,
            // so setCurrentDeviceUser can read the device list from the field afterwards.
            DeviceListBean.DeviceListData listData = JsonUtils.fromJson(data, DeviceListBean.DeviceListData.class);
            deviceListBean = new DeviceListBean();
            deviceListBean.setResult(result.getResult());
            deviceListBean.setMsg(result.getMsg());
            deviceListBean.setData(listData);

            //设置当前设备
            if (isFirst) {
                // Runs before buildDeviceItems, and only when isFirst is true; switchDevice passes
                // false, leaving the user list to loadDeviceDetail.
                setCurrentDeviceUser(MinonixConstants.curDevId);
            }

            // Rebuilds deviceItems in place, so the list handed to showBabyDevices is the same
            // instance each time.
            buildDeviceItems(listData);

            //取出当前状态
            if (deviceItems != null) {
                // Looks for every item whose sn equals the global current device id and copies its
                // volume, online flag and switch states into the presenter and MinonixConstants.
                for (DeviceItemsBean item : deviceItems) {
                    if (item.getSn().equals(MinonixConstants.curDevId)) {
                        // If the volume text is empty, volume keeps its previous value and that
                        // old value is still copied to devCurVoice. A non-numeric text throws
                        // NumberFormatException, caught below, and then showBabyDevices is
                        // skipped.
                        if (StringUtils.hasText(item.getVolume()))//当前音量
                            volume = Integer.parseInt(item.getVolume());

                        LogUtils.debug("切换设备后查询... sn: " + item.getSn() + " isOnLine : " + item.isOnline());
                        MinonixConstants.devCurVoice = volume;
                        MinonixConstants.isOnLine = item.isOnline();

                        //设置设备状态
                        applyDeviceState(item);
                    }
                }
            }

            // Called even when no item matched the current device, so the list always refreshes
            // after a successful parse.
            view.showBabyDevices(deviceItems);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("设备列表 解析错误： " + e.toString());
        }
    }

    /**
     * 清理定时关机本地缓存
     */
    public void clearShutdownCache() {
        // Resets the cached shutdown time and hint in preferences; used after a shutdown and when
        // the device is switched.
        PreferenceHelper.getInstance().putLong("shutdown_time", 0L);
        PreferenceHelper.getInstance().putString("shutdown_hint", "");
    }

    /**
     * 设置设备当前状态
     *
     * @param item
     */
    public void applyDeviceState(DeviceItemsBean item) {
        // Keeps the device's current switch states so the next toggleSetting can compute the
        // opposite value to send.
        earLightState = item.isEarLightOn() ? 1 : 0;
        childLockState = item.isChildLockOn() ? 1 : 0;
        // The first argument is 0 here, while toggleSetting passes its type, letting the view tell
        // a refresh apart from a toggle.
        view.showBabyStats(0, earLightState, childLockState);
    }

    /**
     * 处理用户设备
     *
     * @param listData
     */
    public void buildDeviceItems(DeviceListBean.DeviceListData listData) {

        // Clears the shared list first, so devices that disappear from the reply also disappear
        // from the view.
        deviceItems.clear();

        // A null device array leaves the list empty instead of throwing.
        ArrayList<DeviceBean> array = listData.getMcids();
        if (array != null) {
            for (int index = 0; index < array.size(); index++) {
                DeviceBean item = array.get(index);

                DeviceItemsBean deviceItem = new DeviceItemsBean();
                // The index is the item's position in the reply, so it changes if the server
                // reorders devices.
                deviceItem.setIndex(index);
                deviceItem.setN(false);
                deviceItem.setName(item.getName());
                deviceItem.setSn(item.getMcid());
                deviceItem.setBattery(item.getBattery());
                deviceItem.setOnline(item.isOnline());
                deviceItem.setManager(item.isManager());
                deviceItem.setPower_supply(item.isPower_supply());
                // The numeric volume is stored as text, which parseDeviceList later parses back
                // with Integer.parseInt.
                deviceItem.setVolume(item.getVolume() + "");
                deviceItem.setEarLightOn(item.isEarLightOn());
                deviceItem.setChildLockOn(item.isChildLockOn());
                //wifi name
                if (item.getDetail() != null)
                    deviceItem.setWifi(item.getDetail().getWifissid());

                deviceItems.add(deviceItem);
            }
        }
    }

    /**
     * Called after a successful shutdown with the reply data; its body is empty, so it does
     * nothing at present.
     */
    public void onSwitchDone(String data, ResultSupport result) {
    }

    /**
     * 设置当前用户设备
     *
     * @param mcid 当前设备id
     */
    public void setCurrentDeviceUser(String mcid) {
        LogUtils.debug("设置当前设备用户：" + mcid);

        // Relies on deviceListBean having been assigned, which parseDeviceList does before calling
        // this method.
        if (deviceListBean.getData().getMcids() == null) {
            return;
        }
        // Stops at the first device whose mcid equals the given id; if none matches, the globals
        // stay unchanged.
        for (DeviceBean item : deviceListBean.getData().getMcids()) {
            if (item.getMcid().equals(mcid)) {

                //设置当前设备名称：
                MinonixConstants.curDevName = item.getName();

                // The user list is replaced only when the global list already exists; the device
                // name is set either way.
                if (MinonixConstants.curDevUsers != null) {
                    MinonixConstants.curDevUsers.clear();

                    if (item.getDetail() != null) {
                        ArrayList<DevUsers> array = item.getDetail().getUsers();
                        LogUtils.debug("用户个数：" + (array != null ? array.size() : 0));
                        if (array != null)
                            MinonixConstants.curDevUsers.addAll(array);
                    } else {
                        LogUtils.debug("此设备没有带设备详情！！！");
                    }
                }
                break;
            }
        }
    }


    /***********************************
     * Minonix 获取设备详情
     *********************************************************************************************/
    public void loadDeviceDetail() {
        LogUtils.debug("获取用户设备详情: ->>>");
        // Updates only the global user list of the current device; nothing else from the detail
        // reply reaches the view.
        deviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("获取用户设备详情: 成功->>>" + data);
                    parseDeviceDetail(data, result);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("获取用户设备详情: Error->>> i : " + i + " s : " + s);
                handleErrorCode(i);
                view.showBabyState(s, false);

            }
        });
    }


    //解析详情
    public void parseDeviceDetail(String data, ResultSupport result) {
        try {
            // The parsed detail is kept in deviceDetail, and its users replace the contents of
            // MinonixConstants.curDevUsers.
            DeviceDetailBean detail = JsonUtils.fromJson(data, DeviceDetailBean.class);
            deviceDetail = new DeviceDetail();
            deviceDetail.setResult(result.getResult());
            deviceDetail.setMsg(result.getMsg());
            deviceDetail.setData(detail);

            //设置宝贝用户
            if (deviceDetail != null)
                if (deviceDetail.getData() != null) {
                    LogUtils.debug("用户个数：" + (deviceDetail.getData().getUsers() != null ? deviceDetail.getData().getUsers().size() : 0));
                    ArrayList<DevUsers> usersArray = deviceDetail.getData().getUsers();
                    // Clears the list even when the reply has no users, so a device without users
                    // leaves the global list empty.
                    MinonixConstants.curDevUsers.clear();
                    if (usersArray != null)
                        MinonixConstants.curDevUsers.addAll(usersArray);
                }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("设备设备详情 解析错误： " + e.toString());
        }
    }

    /***********************************
     * Minonix 关闭设备
     *******************************************************************************************/

    /**
     * 关闭设备
     */
    public void shutdownDevice() {
        LogUtils.debug("minonix 关闭设备>>>");

        // Shows the loading indicator; both callbacks hide it, so it is removed whether the call
        // succeeds or fails.
        showLoading();

        deviceManager.shutdownDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Hidden before the result check, so a non-zero result also removes the indicator
                // but shows nothing else.
                hideLoading();
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("minonix 关闭设备>>>成功 : " + data);
                    // The cached shutdown time is cleared after a successful shutdown, and
                    // showBabyInfo gets code 1 with empty texts.
                    onSwitchDone(data, result);

                    //清理数据
                    clearShutdownCache();
                    view.showBabyInfo(1, "", "", 0);
                }
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.debug("minonix 关闭设备>>>失败 : " + i + " s : " + s);
            }
        });
    }


    /***********************************
     * Minonix 修改设备音量
     ********************************************************************************************/

    /**
     * 修改设备音量
     *
     * @param val
     */
    public void changeVolume(final int val) {
        LogUtils.debug("Minonix 修改设备音量：->>> percent : " + val);

        // The global volume is changed only after the device confirms, so a failed call leaves
        // devCurVoice at its old value.
        deviceManager.changeDeviceVolume(val, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug("Minonix 修改设备音量：->>> data : " + result.getModel("data").toString());

                    //设置音量
                    MinonixConstants.devCurVoice = val;

                    // Maps the new volume to a display case: 0 gives 1, 100 gives 3, any other
                    // value gives 2. For example val 50 leads to showBabyCounts(2, 0).
                    if (MinonixConstants.devCurVoice == 0) {
                        view.showBabyCounts(1, 0);

                    }
                    else if (MinonixConstants.devCurVoice == 100) {
                        view.showBabyCounts(3, 0);

                    }
                    else
                        view.showBabyCounts(2, 0);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 修改设备音量错误：-> i: " + i + " s : " + s);
                handleErrorCode(i);
            }
        });
    }

    /***********************************
     * Minonix 宝贝信息
     **********************************************************************************************/
    public void openBabyInfo() {
        // Opens the baby profile screen; babyMsg comes from the last parseBabyInfo and is null if
        // no baby was loaded.
        Intent intent = new Intent(context, MyBaseMsgActivity.class);
        if (babyMsg != null)
            intent.putExtra("baby_name", babyMsg.getNickname());
        // The "baby" extra is added even when babyMsg is null, while "baby_name" is added only for
        // a non-null babyMsg.
        intent.putExtra("baby", babyMsg);
        // Sets a static flag before starting the activity, so the profile screen is opened with
        // FROM_REG false.
        Constants.FROM_REG = false;
        context.startActivity(intent);
    }

    /**
     * 进入添加界面
     */
    public void openAddDevice() {
        Intent intent = new Intent(context, AddDevActivity.class);
        intent.putExtra("from_user_add_device", true);
        context.startActivity(intent);
    }

    /**
     * 打开自定义歌单界面
     */
    public void openSongList() {
        Intent intent = new Intent(context, ZhuanjiListActivity.class);
        intent.putExtra("title", "我的歌单");
        intent.putExtra("type", "type_custom");
        context.startActivity(intent);
    }

    /**
     * 打开收藏
     */
    public void openCollect() {

        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);


    }

    /**
     * 打开播放记录
     */
    public void openPlayRecord() {
        Intent intent = new Intent(context, PlayRecordActivity.class);
        context.startActivity(intent);

    }

    /**
     * 打开功能说明
     */
    public void openExplain() {
        // Opens the web view only when the global explain URL has text; otherwise the user is
        // shown a state message instead.
        if (StringUtils.hasText(Constants.EXPLAIN_WEBURL)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", Constants.EXPLAIN_WEBURL);
            context.startActivity(intent);
        } else {
            view.showBabyState("完善中", false);

        }
    }

    /**
     * 打开消息发布
     */
    public void openMsgRelease() {
        Intent intent = new Intent(context, MyMsgReleaseActivity.class);
        context.startActivity(intent);

    }

    /**
     * 打开关于我们!!!
     */
    public void openAboutUs() {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }


    /***********************************
     * Minonix 定时、重启
     **********************************************************************************************/
    /**
     * 已登录时通知界面
     */
    public void checkAndRefresh() {
        // Users who are not logged in get no view update at all.
        if (!UserHelper.isLogin()) {
            return;
        }

        view.hideBabyDialog();
    }


    //详情
    public void openDeviceDetail() {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 判断是否是当前设备
     *
     * @param sn
     * @return
     */
    public boolean isCurrentDevice(String sn) {
        // Throws NullPointerException if sn is null, because the call is made on sn and not on the
        // global id.
        return sn.equals(MinonixConstants.curDevId);
    }

    /**
     * 切换设备 设置当前信息
     *
     * @param sn
     * @param name
     */
    public void switchDevice(String sn, String name, boolean isManager, boolean isOnline) {
        LogUtils.debug("切换设备... sn: " + sn + " isOnLine : " + isOnline);

        // The account manager and globals get the new id before any reload, because
        // parseDeviceList matches items against MinonixConstants.curDevId.
        accountManager.setDeviceId(sn);
        MinonixConstants.curDevId = sn;
        MinonixConstants.curDevName = name;
        MinonixConstants.isManager = isManager;
        MinonixConstants.isOnLine = isOnline;
        // The event carries the new name and online flag; it is posted before the three reloads
        // start, so listeners see the new values at once.
        EventBus.getDefault().post(new StringEvent(true, 7, MinonixConstants.curDevName, MinonixConstants.isOnLine));
        //刷新设备
        loadDeviceList(false);

        //刷新设备详情
        loadDeviceDetail();


        //刷新定时列表
        loadAlarmList();

        // Resets the timer flag and cached shutdown time when the device is switched; a later
        // loadAlarmList reply sets timerSet again from the new device's alarms.
        timerSet = false;
        clearShutdownCache();


    }

    /***********************************
     * Minonix 耳灯、童锁
     *******************************************************************************************/
    /**
     * 切换耳灯(type == 1)或童锁状态
     **/
    public void toggleSetting(final int type) {
        // Starts from the stored states: type 1 flips the ear light, and any other type flips the
        // child lock.
        boolean isVoiceLightOn = earLightState == 1 ? true : false;
        boolean isChildLockOn = childLockState == 1 ? true : false;

        if (type == 1)
            isVoiceLightOn = !isVoiceLightOn;
        else
            isChildLockOn = !isChildLockOn;

        LogUtils.debug("Minonix 发送自定义数据：->>> type : " + type);


        // Only the key that changed is sent, so the other setting on the device is left untouched.
        HashMap<String, Object> map = new HashMap<>();
        if (type == 1)
        {
            map.put("isEarLightOn", isVoiceLightOn);
        } else
            map.put("isChildLockOn", isChildLockOn);

        // The local state flips only after a success reply, so a failed command leaves both fields
        // as they were.
        deviceManager.sendCustomCommand(map, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Flips the stored state rather than using the value sent. For example,
                // earLightState 0 with type 1 sends isEarLightOn true, and on success
                // earLightState becomes 1 and showBabyStats(1, 1, childLockState) is called.
                if (result.getResult() == 0) {
                    LogUtils.debug("Minonix 发送自定义数据：->>> data : " + result.getModel("data").toString());


                    //耳灯
                    if (type == 1)
                        if (earLightState == 1)
                            earLightState = 0;
                        else
                            earLightState = 1;
                    else
                        //童锁
                        if (childLockState == 1)
                            childLockState = 0;
                        else
                            childLockState = 1;
                    view.showBabyStats(type, earLightState, childLockState);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 发送自定义数据错误：-> i: " + i + " s : " + s);
            }
        });
    }

    /***********************************
     * 定时关机
     **********************************************************************************************/
    /**
     * 设置定时关机
     */
    public void setShutdownTimer(final int tag) {
        // Tag 2 means cancel, which is refused with a message when no timer is known to be set.
        if (tag == 2 && !timerSet) {
            view.showBabyState("未定时，无法取消", false);
            return;
        }

        //立即关机
        if (tag == 1) {
            // Tags 1 and 6 are handed to other methods and send no timer message.
            shutdownDevice();
            return;
        }

        //重启
        if (tag == 6) {
            restartDevice();
            return;
        }

        // Both fields are reset on every call, so an earlier selection does not carry over.
        cancelTimer = false;
        timerMinutes = 0;
        int seconds = 0;

        // Tags 3, 4 and 5 give 10, 30 and 60 minutes. Any other tag leaves seconds at 0, which
        // sends status 1 with the name used for immediate shutdown.
        switch (tag) {
            case 2://取消定时
                cancelTimer = true;
                break;
            case 3:
                timerMinutes = 10;
                seconds = timerMinutes * 60;//10分钟
                break;
            case 4:
                timerMinutes = 30;
                seconds = timerMinutes * 60;//30分钟
                break;
            case 5:
                timerMinutes = 60;
                seconds = timerMinutes * 60;//60分钟
                break;
        }
        DeviceManager.ShutdownMessage message = new DeviceManager.ShutdownMessage();
        // The timer is an absolute time of day in seconds. For example, tag 4 at 10:00 gives 36000
        // + 1800 = 37800.
        message.timer = TimeUtils.getSecondsOfDay() + seconds;//当前时间

        // Status 0 cancels the timer and status 1 sets it; the name only labels the request.
        if (cancelTimer) {
            message.status = 0;//开关   0取消定时
            message.name = "取消定时";
        } else {
            message.status = 1;//开关   1开启定时
            if (seconds == 0)
                message.name = "立即关机";
            else
                message.name = "定时关机";
        }

        // The repeat value is always "-1" here, so the timer is set up as a one-time event.
        message.repeat = "-1";
        message.extra = "";

        LogUtils.debug("Minonix 定时关机：->>> " + message.toString());
        // Copies the flag for the callback so a later call cannot change how this reply is
        // handled.
        final boolean isCancel = cancelTimer;

        //定时关机：
        deviceManager.autoShutdownDevice(message, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    // A success reply with a null data model is ignored, so the view is not
                    // updated for it.
                    if (result.getModel("data") != null) {
                        String data = result.getModel("data").toString();
                        LogUtils.debug("Minonix 定时关机：->>> data : " + data);

                        // Whether to cancel is decided by the value of cancelTimer when this request
                        // was sent. A cancel reply is not parsed; the view is just told the timer is cleared.
                        if (isCancel) {
                            view.showBabyInfo(2, "0", "", 0);
                            view.showBabyState("取消定时成功", false);
                        } else {
                            parseShutdownTimer(data, result);
                            view.showBabyState("定时成功", false);
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 重启设备错误：-> i: " + i + " s : " + s);
            }
        });
    }

    /**
     * 解析关机定时返回
     */
    public void parseShutdownTimer(String data, ResultSupport result) {
        try {
            // The reply is parsed as a single alarm; its status decides timerSet and its timer is
            // shown as hours and minutes.
            AlarmsBeans alarm = JsonUtils.fromJson(data, AlarmsBeans.class);
            shutDownBean = new ShutDownBean();
            shutDownBean.setResult(result.getResult());
            shutDownBean.setMsg(result.getMsg());
            shutDownBean.setData(alarm);

            if (shutDownBean != null && shutDownBean.getData() != null) {
                // formatTimer turns the seconds of day into hour and minute strings; the remaining
                // seconds are dropped.
                String[] time = formatTimer(alarm.getTimer());
                LogUtils.debug("定时时间： 小时：" + time[0] + " 分钟：" + time[1]);
                if (alarm != null && alarm.getStatus() == 1)
                    timerSet = true;
                else
                    timerSet = false;
                // Code 3 is the same view case parseAlarmList uses, so a newly set timer and a
                // loaded one are shown the same way.
                view.showBabyInfo(3, time[0], time[1], alarm.getStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("设备设备详情 解析错误： " + e.toString());
        }
    }

    /**
     * 重启设备
     */
    public void restartDevice() {
        LogUtils.debug("Minonix 重启设备：->>> ");

        // On a success reply with non-null data, the view gets code 4; failures are only logged.
        deviceManager.restartDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    if (result.getModel("data") != null) {
                        LogUtils.debug("Minonix 重启设备返回：->>> data : " + result.getModel("data").toString());
                        view.showBabyInfo(4, "", "", 0);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 重启设备错误：-> i: " + i + " s : " + s);
            }
        });
    }

    /**
     * 开启新选择的pop
     */
    public void showPopWindow(View view, SelectPopWindow window) {
        // A null window is ignored. Clipping is disabled and the y offset equals the navigation
        // bar height, so the popup sits at the bottom centre above the bar.
        if (window != null) {
            window.setClippingEnabled(false);
            window.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getNavigationBarHeight(context));
        }
    }
    /***********************************
     * Minonix 设备闹钟列表
     *********************************************************************************************/
    /**
     * 获取设备闹钟列表
     */
    public void loadAlarmList() {
        LogUtils.debug("Minonix 获取作息计划列表：->>> ");
        // Reloaded after a device switch so that timerSet and the timer display match the new
        // device.
        deviceManager.getAlarmList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    if (result.getModel("data") != null) {
                        String data = result.getModel("data").toString();
                        LogUtils.debug("Minonix 获取作息计划列表数据：->>> data : " + data);

                        parseAlarmList(data, result);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 获取作息计划列表错误：-> i: " + i + " s : " + s);
            }
        });
    }

    /**
     * 解析闹钟时间列表
     * @param data
     * @param result
     */
    public void parseAlarmList(String data, ResultSupport result) {
        try {
            // The whole alarm list is parsed, but only the alarm used for shutdown is kept.
            AlarmListBean.AlarmListData listData = JsonUtils.fromJson(data, AlarmListBean.AlarmListData.class);
            alarmListBean = new AlarmListBean();
            alarmListBean.setResult(result.getResult());
            alarmListBean.setMsg(result.getMsg());
            alarmListBean.setData(listData);

            // Cleared before the search, so a list with no matching alarm leaves shutdownAlarm
            // null and timerSet false.
            shutdownAlarm = null;

            if (alarmListBean != null && alarmListBean.getData() != null) {
                LogUtils.debug("做息个数：" + alarmListBean.getData().getTotal());

                ArrayList<AlarmsBeans> array = alarmListBean.getData().getAlarms();
                for (int i=0;i<array.size();i++){
                    // The first alarm whose type is -128 is taken as the shutdown alarm; later
                    // matches are ignored.
                    if(-128 == array.get(i).getType()) {
                        shutdownAlarm = array.get(i);
                        break;
                    }
                }
                // Only status 1 counts as set; any other status, or no alarm at all, makes
                // cancelling refuse.
                if (shutdownAlarm!=null&&shutdownAlarm.getStatus() == 1)
                    timerSet = true;
                else
                    timerSet = false;

                // With no shutdown alarm the view gets code 3 with empty texts and status 0,
                // clearing any timer display.
                if (shutdownAlarm==null){
                    view.showBabyInfo(3, "", "", 0);
                } else {
                    String[] time = formatTimer(shutdownAlarm.getTimer());
                    view.showBabyInfo(3, time[0], time[1], shutdownAlarm.getStatus());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("设备设备详情 解析错误： " + e.toString());
        }
    }

    /**
     * 处理时间秒
     */
    public String[] formatTimer(int timer) {
        // Returns two strings, hours first and minutes second, with no zero padding.
        String[] strs = new String[2];

        //  整点 秒
        int timeSec = timer;
        int hour = 0;
        int min = 0;

        // Integer division splits the seconds of day. For example, 3725 gives hour 1, and (3725 %
        // 3600) / 60 gives min 2, so the result is "1" and "2".
        hour = timeSec / 3600;

        //然后剩下的秒除以60
        min = (timeSec % 3600) / 60;
        LogUtils.debug(" hour : " + hour + " min: " + min);
        strs[0] = hour + "";
        strs[1] = min + "";
        return strs;
    }

    /**
     * Empty hook; no manager or listener is released here.
     */
    public void onCleared() {
    }
}
