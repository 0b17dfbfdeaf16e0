/*
 * A single callback that turns a configuration entry, chosen by key, on or off.
 */
package com.garroren.robot.ui.mvp.view.my.config;

import com.garroren.library.ui.mvp.base.BaseView;

public interface ConfigView extends BaseView {

    void showConfig(String key, boolean on);
}
