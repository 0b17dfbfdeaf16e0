/*
 * Shown after registration with two ways on: open MyBaseMsgActivity directly, or bind a WeChat
 * account first. Tapping the text stores "wechat_bind" under "wechat_operate" and sends a WeChat
 * auth request. The fragment listens on the default EventBus, and a WeChatCodeEvent with channel
 * "wechat_bind" makes the presenter log in with WeChat half a second later. When the presenter
 * reports success, showRegisterDone stores the bind and login flags and opens the profile activity
 * in a fresh task.
 */
package com.garroren.robot.ui.fragment.login.reg;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.event.WeChatCodeEvent;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.mvp.view.login.register.RegisterDoneView;
import com.garroren.robot.ui.mvp.account.WeixinLoginPresenter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.WeChatShare;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册成功
 */
public class RegSuccFragment extends BaseFragment implements RegisterDoneView {

    @BindView(R.id.title_bar) AppToolBar mTitleBar;
    @BindView(R.id.reg_succ_text) TextView mRegSuccText;
    @BindView(R.id.reg_succ_goto) TextView mRegSuccGoto;

    /**
     * initViews attaches this fragment as the presenter's view, so the presenter can call
     * showRegisterDone.
     */
    @Inject
    WeixinLoginPresenter presenter;

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_succ_layout;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        // Registration happens in initViews, before any tap can start the auth request, so the
        // returning WeChatCodeEvent reaches bindWeChat.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListeners() {
        mTitleBar.setTitleContent(getPageName());
    }

    @Override
    protected String getPageName() {
        return "注册成功";
    }

    @Override
    public void onNoMoreData() {

    }

    /**
     * 3秒后跳转
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisFinished) {
            mRegSuccText.setText(millisFinished / 1000 + "s)后进入个人资料设置");
            mRegSuccText.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mRegSuccText.setEnabled(true);
            gotoMyInfo();
        }
    };

    /**
     * 进入个人设置
     */
    public void gotoMyInfo() {
        Intent intent = new Intent(getContext(), MyBaseMsgActivity.class);
        // The intent extra and the static Constants.FROM_REG flag are both set, so either can tell
        // MyBaseMsgActivity that it came from registration.
        intent.putExtra("from_reg", true);
        Constants.FROM_REG = true;
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * 向微信发起登录请求
     */
    public void startWeChatLogin() {
        // Stores the same string that bindWeChat compares against the event's channel.
        UserHelper.prefs.put("wechat_operate", "wechat_bind");
        WeChatShare.getInstance().sendAuthRequest();
    }

    /**
     * 微信回调处理
     */
    @Subscribe
    public void bindWeChat(final WeChatCodeEvent event) {
        //延迟0.5秒处理
        final Timer timer = new Timer();
        // java.util.Timer runs the task on its own background thread after 500 ms, so
        // loginByWeixin is called off the main thread. Calling cancel inside run ends that
        // one-shot timer's thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // Events from any other channel are ignored. A null channel would throw
                // NullPointerException here.
                if (event.channel.equals("wechat_bind")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("code", event.code);
                    map.put("appId", "YOUR_WECHAT_APP_ID");
                    presenter.loginByWeixin(map);
                }
            }
        }, 500);
    }

    @OnClick({R.id.reg_succ_text, R.id.reg_succ_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reg_succ_text:
                startWeChatLogin();
                break;
            case R.id.reg_succ_goto:
                gotoMyInfo();
                break;
        }
    }

    @Override
    public void showRegisterDone(LoginResult loginResult) {
        UiUtils.showToast(getContext(), "绑定成功");
        // Both flags are stored as the string "1".
        UserHelper.prefs.put("is_bind_wechat", "1");
        UserHelper.prefs.put("is_login", "1");
        Intent intent = new Intent(getContext(), MyBaseMsgActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activities of the task, so going
        // back from the profile screen doesn't return to registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from_reg", true);
        Constants.FROM_REG = true;
        startActivity(intent);
        getActivity().finish();

    }

    @Override
    public void onLoadFinished() {

    }
}
