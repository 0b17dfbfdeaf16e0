/*
 * Hosts a RegFragment in a shared fragment-container layout and picks the fragment's mode from the
 * intent's "page" extra. A fragment is added only on first creation, so a recreated activity does
 * not get a second one. Each known page maps to a "type" argument. The bind and update pages also
 * pass the phone, and the bind page also passes the union id.
 */
package com.garroren.robot.ui.activity.login.reg;

import android.os.Bundle;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.fragment.login.reg.RegFragment;
import com.garroren.robot.ui.mvp.base.BaseActivity;

/**
 * Description:注册页面
 */
public class RegActivity extends BaseActivity {
    @Override
    public String getPageName() {
        return "";
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectRegActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_for_fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Any of the three extras may be absent, in which case getStringExtra returns null.
        String page = getIntent().getStringExtra("page");
        String unionId = getIntent().getStringExtra("union_id");
        String phone = getIntent().getStringExtra("phone");
        // Skipped when savedInstanceState is present, because the fragment manager restores the
        // earlier fragment.
        if (savedInstanceState == null) {
            // page is checked for null before equals, and a null or unknown page leaves the
            // container empty.
            if (page != null && page.equals("page_reg")) {
                RegFragment regFragment = new RegFragment();
                Bundle b1 = new Bundle();
                b1.putString("type", "reg");
                regFragment.setArguments(b1);
                addFragment(R.id.fl_container, regFragment);
            } else if (page != null && page.equals("page_forget_pwd")) {
                RegFragment regFragment = new RegFragment();
                Bundle b2 = new Bundle();
                b2.putString("type", "forget_pwd");
                regFragment.setArguments(b2);
                addFragment(R.id.fl_container, regFragment);
            } else if (page != null && page.equals("page_bind_phone")) {
                RegFragment regFragment = new RegFragment();
                Bundle b3 = new Bundle();
                b3.putString("type", "bind_phone");
                // The union id and phone are passed on even when null, if the extra was missing.
                b3.putString("union_id", unionId);
                b3.putString("PAONE_NUM", phone);
                regFragment.setArguments(b3);
                addFragment(R.id.fl_container, regFragment);
            } else if (page != null && page.equals("page_update_phone")) {
                RegFragment regFragment = new RegFragment();
                Bundle b4 = new Bundle();
                b4.putString("type", "update_phone");
                b4.putString("PAONE_NUM", phone);
                regFragment.setArguments(b4);
                addFragment(R.id.fl_container, regFragment);
            } else if (page != null && page.equals("page_login_sms")) {
                RegFragment regFragment = new RegFragment();
                Bundle b5 = new Bundle();
                // This page keeps its full name as the type, while the other pages drop the page_
                // prefix ("page_reg" becomes "reg").
                b5.putString("type", "page_login_sms");
                regFragment.setArguments(b5);
                addFragment(R.id.fl_container, regFragment);
            }
        }
    }
}
