package com.garroren.robot.ui.activity.my.setting;

import android.content.Context;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.view.my.setting.PersonalSettingView;
import com.garroren.robot.ui.mvp.base.BaseActivity;

/**
 * 功能:个人信息设置
 */

public class PersonalSettinActivity extends BaseActivity implements PersonalSettingView {

    @Override
    protected void injectPresenter(ActivityComponent component) {
        // Hands this activity to the dependency component so that its injected members get filled
        // in.
        component.injectPersonalSettinActivity(this);
    }

    @Override
    public void showEmpty() {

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
        // The activity itself serves as the Context that the settings view interface asks for.
        return this;
    }

    @Override
    public void hideRefresh() {

    }
}
