/*
 * Shows my_people_setting_layout through BaseActivity's hooks and hands itself to the component's
 * injectPersonalSettinActivity method. It also acts as a MyEmptyView and returns itself as the
 * Context. Its load-finished and no-more-data callbacks, view setup and listeners do no work, and
 * its page name is an empty string.
 */
package com.garroren.robot.ui.activity.my.setting;

import android.content.Context;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.view.my.basic.MyEmptyView;
import com.garroren.robot.ui.mvp.base.BaseActivity;

/**
 * 功能:个人信息设置
 */

public class PersonalSettinActivity extends BaseActivity implements MyEmptyView {

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectPersonalSettinActivity(this);
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_people_setting_layout;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadFinished() {

    }
}
