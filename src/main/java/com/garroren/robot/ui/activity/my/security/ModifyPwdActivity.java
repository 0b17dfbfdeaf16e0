/*
 * A BaseActivity subclass whose hooks supply only defaults: 0 as the layout id and null as the
 * page name, with no injection, view setup or listeners.
 */
package com.garroren.robot.ui.activity.my.security;

import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.base.BaseActivity;

/**
 * 功能:修改密码
 */

public class ModifyPwdActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void initListeners() {

    }
}
