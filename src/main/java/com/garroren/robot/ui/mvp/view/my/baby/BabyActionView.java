/*
 * Callbacks that mark an action as current by id and report a result code with a message.
 */
package com.garroren.robot.ui.mvp.view.my.baby;

import com.garroren.library.ui.mvp.base.BaseView;

public interface BabyActionView extends BaseView {

    void showActionState(String id, boolean isCur);

    void showActionResult(int resultCode, String msg);
}
