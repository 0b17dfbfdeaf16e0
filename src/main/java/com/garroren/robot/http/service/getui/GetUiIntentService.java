/*
 * Receives callbacks from the push SDK and turns them into log lines, server updates and app
 * events. Pass-through messages are acknowledged back to the push service, decoded as text and
 * parsed by handlePushMessage, which posts selected message types as PushMsgEvent on EventBus. A
 * new client id is saved in LoginStore and, when a user is logged in, uploaded through
 * AccountManager. Command results are routed by action code to handlers that map result codes to
 * string resources for logging.
 */
package com.garroren.robot.http.service.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.event.push.PushMsgEvent;
import com.garroren.robot.bean.minonix.push.PushBean;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.login.LoginStore;

import org.greenrobot.eventbus.EventBus;

public class GetUiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.debug("个推接收 :  onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        // 发送回执消息
        boolean isSuccess = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The receipt above is sent before the payload is inspected, so it goes out even when the
        // payload is empty or cannot be parsed; its boolean result is only logged.
        LogUtils.debug("个推接收 :  call sendFeedbackMessage =  " + (isSuccess ? "success" : "failed"));

        LogUtils.debug("个推接收 :  onReceiveMessageData -> " + "appid = " + appid + "\n taskid = " + taskid + "\n messageid = " + messageid
                + "\n pkg = " + pkgName + "\n cid = " + cid);

        // A null payload is logged and skipped, so handlePushMessage always receives a non-null
        // string.
        if (payload == null) {
            LogUtils.debug("个推接收 :  receiver payload = null ");
        } else {
            // new String(byte[]) decodes with the platform default charset, so the payload must be
            // text in that encoding for the JSON parse to work.
            String data = new String(payload);
            LogUtils.debug("个推接收 :  receiver payload =  " + data);
            handlePushMessage(data);
        }

        LogUtils.debug("----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.debug("个推接收 :  onReceiveClientId -> " + "clientid = " + clientid);

        // The id is stored even when nobody is logged in; only the upload below depends on login.
        LoginStore.setPushClientId(clientid);
        if (LoginStore.isLoggedIn()) {
            AccountManager manager = new AccountManager(context);
            // The upload is asynchronous and the listener only logs; a non-zero result produces no
            // message.
            manager.setPushToken(clientid, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    // Only result 0 counts as success, and the data model is logged only then.
                    if (result.getResult() == 0) {
                        LogUtils.debug("个推service中设置个推 成功->>> data : " +
                                result.getModel("data").toString());
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debug("个推service中设置个推 Error->>> i: " + i + " s: " + s);
                }
            });
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.debug("个推接收 :  onReceiveOnlineState ->  " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.debug("个推接收 :  onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();

        // Each action code selects the command subclass for the cast, so a code paired with a
        // different subclass would throw ClassCastException; actions not listed are only logged
        // above.
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            handleUnbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        }

        else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

        // Notification arrivals and clicks are only logged; no app event is posted for them.
        LogUtils.debug("个推接收 :  onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() +
                "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() +
                "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils.debug("个推接收 :  onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() +
                "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() +
                "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /**
     * 设置标签，命令返回情况结果处理
     *
     * @param setTagCmdMsg cmd command
     */
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // Starts with the unknown-exception text; any code not matched below keeps that text, and
        // so does 20005, which matches but changes nothing.
        int text = R.string.add_tag_unknown_exception;
        // Integer.valueOf throws NumberFormatException if the code is null or not numeric, so the
        // SDK must report numeric codes.
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.add_tag_success;
                break;

            case 20001:
                text = R.string.add_tag_error_count;
                break;

            case 20002:
                text = R.string.add_tag_error_frequency;
                break;

            case 20003:
                text = R.string.add_tag_error_repeat;
                break;

            case 20004:
                text = R.string.add_tag_error_unbind;
                break;

            case 20005:
                break;

            case 20006:
                text = R.string.add_tag_error_null;
                break;

            case 20008:
                text = R.string.add_tag_error_not_online;
                break;

            case 20009:
                text = R.string.add_tag_error_black_list;
                break;

            case 20010:
                text = R.string.add_tag_error_exceed;
                break;

            default:
                break;
        }
        // getString resolves the chosen resource in the current locale; for example, code 20002
        // logs the frequency-error text.
        LogUtils.debug("个推接收 : settag result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(text));
    }

    /**
     * 绑定别名命令返回结果
     */
    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        // Same pattern as handleSetTagResult with codes in the 30000 range; unlisted codes such as
        // 30004 log the unknown-exception text.
        int text = R.string.bind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.bind_alias_success;
                break;
            case 30001:
                text = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        LogUtils.debug("个推接收 : bindAlias result sn = " + sn + ", code = " + code + ", text = "
                + getResources().getString(text));

    }

    /**
     * 取消绑定别名命令返回结果
     *
     * @param unBindAliasCmdMessage cmdMsg
     */
    private void handleUnbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        // Uses the same code set as alias binding but maps to the unbind strings; unmatched codes
        // fall back to the unknown-exception text.
        int text = R.string.unbind_alias_unknown_exception;
        switch (Integer.valueOf(code)) {
            case 0:
                text = R.string.unbind_alias_success;
                break;
            case 30001:
                text = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                text = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                text = R.string.unbind_alias_error_request_filter;
                break;
            case 30005:
                text = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                text = R.string.unbind_alias_error_connect_lost;
                break;
            case 30007:
                text = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30008:
                text = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        LogUtils.debug("个推接收 : unbindAlias result sn = " + sn + ", code = "
                + code + ", text = "
                + getResources().getString(text));
    }

    /**
     * 处理三方应用回执消息结果
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMessage) {
        String appid = feedbackCmdMessage.getAppid();
        String taskId = feedbackCmdMessage.getTaskId();
        String actionId = feedbackCmdMessage.getActionId();
        String result = feedbackCmdMessage.getResult();
        long timestamp = feedbackCmdMessage.getTimeStamp();
        String cid = feedbackCmdMessage.getClientId();

        // The feedback result is only logged and changes no state.
        LogUtils.debug("个推接收 :  onReceiveCommandResult -> " + "appid = " + appid
                + "\ntaskid = " + taskId + "\nactionid = " + actionId + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    private void handlePushMessage(String msg) {

        // The message type mt arrives as a string, and a message without one is dropped on the
        // next line.
        PushBean pushBean = JsonUtils.fromJson(msg, PushBean.class);
        if (StringUtils.isEmpty(pushBean.getMt())) return;

        // parseInt throws NumberFormatException for a non-numeric type, so mt must be a decimal
        // integer string.
        int mt = Integer.parseInt(pushBean.getMt());
        // 仅以下几类消息需要转发，其余类型不做处理
        switch (mt) {
            case 5:
            case 53:
            case 54:
            case 56:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 82:
            case 83:
            case 87:
            case 89:
            case 1015:
            case 1020:
            case 1021:
                EventBus.getDefault().post(new PushMsgEvent(mt, pushBean));
                break;
            case 88:
                EventBus.getDefault().post(new PushMsgEvent(mt, pushBean));
                break;
            case 103:
                EventBus.getDefault().post(new PushMsgEvent(mt, pushBean));
                break;
            case 6000:
                // Type 6000 plays the notification sound before forwarding, so the sound plays
                // even when no subscriber handles the event.
                UiUtils.playNotificationSound();
                EventBus.getDefault().post(new PushMsgEvent(mt, pushBean));
                break;
            // Type 6001 is only logged and never forwarded.
            case 6001:         //自定义消息透传
                LogUtils.debug("自定义消息推送：" + msg);
                break;
            // Any other type, for example 55, is dropped without a log line.
            default:
                break;
        }
    }
}
