/*
 * Hosts a single WebviewFragment in a container layout and passes it the launching intent's
 * extras, copying a "url" string extra under the key "webUrl". The fragment is added only on a
 * fresh start, so after recreation the fragment the system restores is reused rather than
 * duplicated. On finish, if the extras carry a true "isSplash" flag, IndexActivity is started in a
 * new, cleared task with the same extras before this screen closes.
 */
package com.garroren.robot.ui.activity.web;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.fragment.web.WebviewFragment;
import com.garroren.robot.ui.mvp.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_for_fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectWebViewActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent format and the hidden-keyboard, resize-on-input mode are applied right
        // after super.onCreate and before the fragment is attached.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Bundle bundle = getIntent().getExtras();
        String webUrl = getIntent().getStringExtra("url");
        // "url" is mirrored as "webUrl" only when it is non-empty; otherwise the extras reach the
        // fragment unchanged.
        if (StringUtils.isNotEmpty(webUrl)) {
            bundle.putString("webUrl", webUrl);
        }
        // A non-null saved state means the fragment is being restored already, so adding another
        // would stack a second copy in fl_container.
        if (savedInstanceState == null) {
            WebviewFragment fragment = new WebviewFragment();
            fragment.setArguments(bundle);
            addFragment(R.id.fl_container, fragment);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void finish() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean fromSplash = bundle.getBoolean("isSplash");//来自闪屏页
            if (fromSplash) {
                Intent intent = new Intent(this, IndexActivity.class);
                intent.putExtra("bundle", bundle);
                // NEW_TASK with CLEAR_TASK leaves IndexActivity as the only activity in the task;
                // super.finish still runs afterwards in every case.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
        super.finish();
    }
}
