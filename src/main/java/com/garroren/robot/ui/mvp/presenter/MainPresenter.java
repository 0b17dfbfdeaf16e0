/*
 * Handles two main-screen actions for a ViewBase view: exiting on a double back press and opening
 * the chat screen. Both use the Activity passed to setActivity, so setActivity must be called
 * first.
 */
package com.garroren.robot.ui.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.chat.ChatActivity;
import com.garroren.robot.ui.mvp.view.ViewBase;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.UiUtils;

/**
 * 功能/返回键
 */
public class MainPresenter extends BasePresenter<ViewBase> {

    private long lastBackTime;
    private Activity activity;

    public MainPresenter(Context ctx, UserApi api) {
        super(ctx, api);
    }

    public void setActivity(Activity v){activity = v;}

    /**
     * 连按两次返回键退出
     */
    public void exitOnDoubleBack() {
        long now = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms are 1500 ms apart, so the second press exits.
        // Presses at 10000 and 12500 ms are 2500 ms apart, so the second press only shows the hint
        // again and resets the time.
        if (now - lastBackTime > 2000) {//2s内按两次返回键才退出
            UiUtils.showToast(view.getContext(), "再按一次返回键退出");
            lastBackTime = now;
        } else {
            activity.finish();
            System.exit(0);

        }
    }

    public void openChat(){
        Intent i = new Intent(activity, ChatActivity.class);
        i.putExtra("page","page_index");
        view.getContext().startActivity(i);
    }

}
