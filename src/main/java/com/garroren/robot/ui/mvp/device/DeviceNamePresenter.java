/*
 * Presenter for renaming the Minonix device. init must run first: it creates the DeviceManager
 * from the given context and passes the from_str extra to the view. updateDeviceName sends the new
 * name. On result code 0 it posts a StringEvent, stores the name in MinonixConstants.curDevName
 * and reports success to the view; on error it reports failure. checkNameLength is a local limit
 * of 8 characters, checked before sending.
 */
package com.garroren.robot.ui.mvp.device;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.device.DeviceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.view.device.DeviceView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Minonix 设备管理
 */
public class DeviceNamePresenter extends BasePresenter<DeviceView> {

    //Minonix 设备管理器
    private DeviceManager deviceManager;
    /**
     * Taken from the from_str extra in init and only passed to the view there.
     */
    private String fromName;
    private Context context;

    public void init(Context context, Intent intent) {
        this.context = context;
        deviceManager = new DeviceManager(this.context);
        fromName = intent.getStringExtra("from_str");

        view.showDeviceError(fromName);
    }

    public DeviceNamePresenter(Context context, UserApi api) {
        super(context, api);
    }


    //修改设备名称
    public void updateDeviceName(final String name) {
        LogUtils.debug("Minonix 修改设备名称: ->>>");
        deviceManager.updateDeviceName(name, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // A non-zero result code reaches neither the event, the shared name nor the view.
                if (resultSupport.getResult() == 0) {
                    LogUtils.debug("Minonix 修改设备名称: 成功->>>" + resultSupport.getModel("data").toString());
                    // Listeners on the default EventBus receive the new name, and curDevName keeps
                    // it for code that reads the shared constant.
                    EventBus.getDefault().post(new StringEvent(true, 6, name));
                    //更新本地设备名称
                    MinonixConstants.curDevName = name;
                    view.showDeviceLoading("修改成功", true);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 修改设备名称: Error->>> i : " + i + " s : " + s);
                hideLoading();
                handleErrorCode(i);
                view.showDeviceLoading("修改失败", true);
            }
        });
    }

    // 检测命名长度
    public boolean checkNameLength(String name) {
        LogUtils.debug("设备名长度：" + name.length());
        boolean check = true;
        // length() counts UTF-16 chars, so "Robot123" (8) passes and "Robot1234" (9) is rejected
        // with a message. A null name throws at the log call above.
        if (name.length() > 8) {
            view.showDeviceLoading("设备名最大长度为8", false);
            check = false;
        }
        return check;
    }

}
