/*
 * Callbacks that update settings rows by key or by position, including switch states and detail
 * values.
 */
package com.garroren.robot.ui.mvp.view.my;

import com.garroren.library.ui.mvp.base.BaseView;

public interface MySettingsView extends BaseView {

    void showSettingDetail(String key, boolean showT, boolean enable, String val);

    void showSwitch(String key, boolean ischeck);

    void showSettingItem(int pos, String val);

}
