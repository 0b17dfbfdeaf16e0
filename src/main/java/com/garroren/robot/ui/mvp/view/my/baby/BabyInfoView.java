/*
 * Callbacks that show one BabyMsg and set named boolean flags on the baby screen.
 */
package com.garroren.robot.ui.mvp.view.my.baby;

import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.robot.bean.minonix.my.BabyMsg;

public interface BabyInfoView extends BaseView {

    void showBaby(BabyMsg babyMsg);

    void showBabyFlag(String k, boolean v);

}
