/*
 * Callbacks a presenter uses to add, remove and mark BabyMsg items in a list, and to update the
 * name and device state shown.
 */
package com.garroren.robot.ui.mvp.view.my.baby;

import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.robot.bean.minonix.my.BabyMsg;

public interface BabyListView extends BaseView {

    void showBabyItem(BabyMsg babyMsg);

    void showBabyName(String babyName);

    void showBabyState(String id, boolean isCur);

    void removeBaby(BabyMsg babyMsg);

    void updateBabyState(String nick, boolean hasDevice);
}
