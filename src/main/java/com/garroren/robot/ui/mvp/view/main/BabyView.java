package com.garroren.robot.ui.mvp.view.main;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.my.DeviceItemsBean;
import com.garroren.robot.bean.minonix.my.BabyMsgBean;

import java.util.ArrayList;

/**
 * 宝贝视图
 */
public interface BabyView extends LoadView {

    /**
     * Takes an int resId alongside an image URL, a name and an int age, all in one call.
     */
    void showBabyInfo(int resId, String imgUrl, String babyName, int babyAge);

    /**
     * Delivers the fan and favorite totals together.
     */
    void showBabyCounts(int totalFans, int totalFavorite);

    /**
     * Delivers play count, play time and sport count in one call.
     */
    void showBabyStats(int playCount, int playTime, int sportCount);

    void showBabyMessage(BabyMsgBean messageBean);

    void showBabyDetail(String babyID, String babyNick, String babyBirth);

    /**
     * A state message, flagged as an error when isError is true.
     */
    void showBabyState(String msgState, boolean isError);

    void showBabyDevices(ArrayList<DeviceItemsBean> deviceList);

    void hideBabyDialog();

}
