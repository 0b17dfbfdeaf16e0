/*
 * Receives WeChat payment callbacks in a transparent activity and closes right after each
 * response. Every response whose type is 5 becomes a ThridPayResultEvent posted on EventBus. All
 * such events carry "2" as the first value. The second value is "200" for ERR_OK, "100" for
 * ERR_AUTH_DENIED or ERR_USER_CANCEL, and "300" for anything else. onNewIntent reuses the api
 * created in onCreate.
 */
package com.garroren.robot.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garroren.library.bean.event.ThridPayResultEvent;
import com.garroren.robot.R;
import com.garroren.robot.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_loginpay);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0f;
        getWindow().setAttributes(lp);
        // This builds the API directly through WXAPIFactory rather than through WeChatShare as the
        // entry activity does.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored here; only responses matter.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A response of any other type posts no event and goes straight to finish, so subscribers
        // receive no result for it.
        if (baseResp.getType() == 5) {
            int result = baseResp.errCode;
            handlePayResult(result);
        }
        finish();
    }

    private void handlePayResult(int result) {
        // The toast appears before posting for every case except success, which posts silently.
        switch (result) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                UiUtils.showToast("用户拒绝");
                EventBus.getDefault().post(new ThridPayResultEvent("2", "100"));
                break;
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new ThridPayResultEvent("2", "200"));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                UiUtils.showToast("取消");
                EventBus.getDefault().post(new ThridPayResultEvent("2", "100"));
                break;
            default:
                UiUtils.showToast("未知错误");
                EventBus.getDefault().post(new ThridPayResultEvent("2", "300"));
                break;
        }
    }
}
