/*
 * Extends LoadView with two callbacks: one delivers a ClassifyBean page flagged as load-more, the
 * other an error message.
 */
package com.garroren.robot.ui.mvp.view.content.classify;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.content.classify.ClassifyBean;

public interface ClassifyView extends LoadView {

    void showClassifyList(boolean isLoadMore, ClassifyBean classifyBean);

    void showClassifyError(String msgError);

}
