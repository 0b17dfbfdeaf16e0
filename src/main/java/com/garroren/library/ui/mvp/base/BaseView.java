package com.garroren.library.ui.mvp.base;

import android.content.Context;

/**
 * View side of BasePresenter. BasePresenter calls onLoadFinished after every response or error,
 * and onNoMoreData when a page comes back empty or last.
 */
public interface BaseView {

    Context getContext();

    void onLoadFinished();

    void onNoMoreData();
}
