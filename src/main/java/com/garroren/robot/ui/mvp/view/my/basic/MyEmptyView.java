/*
 * A view contract that adds no callbacks beyond those of BaseView.
 */
package com.garroren.robot.ui.mvp.view.my.basic;

import com.garroren.library.ui.mvp.base.BaseView;

public interface MyEmptyView extends BaseView {

}
