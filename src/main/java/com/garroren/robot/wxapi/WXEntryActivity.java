/*
 * Handles the WeChat SDK's callbacks for login, binding and sharing in a fully transparent
 * activity. onCreate and onNewIntent pass each incoming intent to the SDK, which calls back
 * onResp. onResp chooses a path from the operation stored by UserHelper, not from the response
 * itself. Login and bind results post the returned auth code as a WeChatCodeEvent. A successful
 * share either schedules a WorkJobService job or posts a WeiChatEvent. Every response ends with
 * finish().
 */
package com.garroren.robot.wxapi;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.event.WeChatCodeEvent;
import com.garroren.robot.bean.event.WeiChatEvent;
import com.garroren.robot.http.service.WorkJobService;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.WeChatShare;
import com.garroren.robot.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调的主入口
 * 必须位于包名对应的路径下
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

     IWXAPI api;
    private WeChatShare apiFactory;
    private String authCode;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_loginpay);
        LogUtils.debug("微信回调activity ... ");
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0 hides this activity's window, so the user never sees the callback screen.
        lp.alpha = 0f;
        getWindow().setAttributes(lp);

        if(apiFactory == null){
            apiFactory = new WeChatShare();
        }

        api = apiFactory.getApi(this);
        // handleIntent reads the WeChat data in the launch intent and calls back onReq or onResp
        // on this activity.
        api.handleIntent(getIntent(), this);
        LoadingDialog.getInstance(this).dismiss();
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        Log.i("wxlog", req.getType() + "");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent. The api built in
        // onCreate is reused here, so onCreate must have run first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    //如果第三方在发送请求到微信之后，微信会回调onResp方法。
    // 因此在该方法中处理微信的返回结果。
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.debug("微信返回 ： " + resp.errCode + " " + resp.errStr);
        LoadingDialog.getInstance(this).dismiss();
        // The branch depends on the operation UserHelper has stored, so that value must be set
        // before WeChat is opened. A value that matches no case shows nothing and only finishes. A
        // null value would make this string switch throw NullPointerException.
        switch (UserHelper.getWechatOperate()){
            case "wechat_login":
            case "wechat_bind":
            case "wechat_newbind":
                handleLoginResult(resp, UserHelper.getWechatOperate());
                break;
            case "wechat_share":
                handleShareResult(resp.errCode);
                break;
        }
        // Finishing after every response keeps the transparent activity from staying on top of the
        // task.
        finish();
    }

    private void handleShareResult(int errCode) {
        switch (errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                UiUtils.showToast(this, "用户拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:
                UiUtils.showToast(this, "分享成功");
                // LOLLIPOP is API 21 and the test is strictly greater, so API 22 and above
                // schedule a job. API 21 and below post the event directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    ComponentName componentName = new ComponentName(this, WorkJobService.class);

                    // The job id is fixed at 3. Scheduling again with the same id replaces any
                    // pending job that uses it, so repeated shares do not pile up jobs.
                    JobInfo.Builder builder = new JobInfo.Builder(3, componentName);
                    // With NETWORK_TYPE_ANY the job waits until some network connection is
                    // available.
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setExtras(new PersistableBundle());
                    ((JobScheduler) getSystemService(Activity.JOB_SCHEDULER_SERVICE)).schedule(builder.build());
                }else {
                    EventBus.getDefault().post(new WeiChatEvent());
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                UiUtils.showToast(this, "取消分享");
                break;
            default:
                UiUtils.showToast(this, "未知错误");
                break;
        }
    }


    private void handleLoginResult(BaseResp resp, String operate) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                UiUtils.showToast(this, "用户拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only a SendAuth.Resp carries an auth code. Any other response type that reports
                // success is ignored without a message.
                if (resp instanceof SendAuth.Resp) {
                    authCode = ((SendAuth.Resp) resp).code;
                    LogUtils.debug("发送 登陆或绑定结果...");
                    EventBus.getDefault().post(new WeChatCodeEvent(authCode, operate));
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // The cancel message depends on the operation. For example, "wechat_bind" shows
                // the not-bound login failure text.
                if ("wechat_login".equals(operate)) {
                    UiUtils.showToast("微信登录失败");
                } else if ("wechat_bind".equals(operate)) {
                    UiUtils.showToast("登陆失败！\n原因：没有绑定微信！");
                } else if ("wechat_newbind".equals(operate)) {
                    UiUtils.showToast("绑定失败");
                }else{
                    UiUtils.showToast("取消");
                }
                break;
            // Any error code not listed above gets the generic unknown-error toast and posts no
            // event.
            default:
                UiUtils.showToast(this, "未知错误");
                break;
        }
    }
}
