package com.garroren.robot.ui.mvp.view.my.basic;

import com.garroren.library.ui.base.view.BaseView;

public interface MyEmptyView extends BaseView {

}
