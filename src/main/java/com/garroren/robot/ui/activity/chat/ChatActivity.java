/*
 * Hosts the chat screen in a single fragment container: injection goes through the activity
 * component, and initData places a ChatFragment as the root fragment only on a fresh start whose
 * intent extra page equals page_index.
 */
package com.garroren.robot.ui.activity.chat;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.fragment.ChatFragment;
import com.garroren.robot.ui.mvp.base.BaseActivity;

public class ChatActivity extends BaseActivity {

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectChatActivity(this);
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
    public String getPageName() {
        return "";
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String page = getIntent().getStringExtra("page");
        // When saved state is present the root fragment is not loaded again, and a missing or
        // different page value leaves the container empty.
        if (savedInstanceState == null && null != page && page.equals("page_index")) {
            loadRootFragment(R.id.fl_container, ChatFragment.newInstance());
        }
    }

    public void setFilterViews(View v) {
        setFilterView(v);
    }

    @Override
    protected void onDestroy() {
        // The filter view set through setFilterViews is reset to null before the base class tears
        // down.
        setFilterView(null);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
