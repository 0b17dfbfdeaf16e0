package com.garroren.robot.ui.mvp.view;

import com.garroren.library.ui.mvp.base.LoadView;

/**
 * View接口基类
 */

public interface ViewBase extends LoadView {
}
