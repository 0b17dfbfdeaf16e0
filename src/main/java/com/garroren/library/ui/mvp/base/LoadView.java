package com.garroren.library.ui.mvp.base;

/**
 * BaseView of the screens that load data through a presenter.
 */
public interface LoadView extends BaseView {

    /**
     * Shows msg as a toast; with isFinish the screen closes after it.
     */
    void showToast(String msg, boolean isFinish);
}
