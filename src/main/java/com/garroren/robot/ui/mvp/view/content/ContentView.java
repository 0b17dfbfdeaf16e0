/*
 * Extends LoadView with one callback that hands the implementer a ContentIndexBean to display.
 */
package com.garroren.robot.ui.mvp.view.content;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;

public interface ContentView extends LoadView {

    void showContentIndex(ContentIndexBean indexBean);

}
