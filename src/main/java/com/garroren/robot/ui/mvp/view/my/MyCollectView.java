/*
 * A single callback that hands a collection bean to the screen along with a load flag.
 */
package com.garroren.robot.ui.mvp.view.my;

import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.robot.bean.my.MyCollectSingleBean;

public interface MyCollectView extends BaseView {

    void showCollect(boolean load, MyCollectSingleBean collect);

}
