/*
 * Drives a group chat screen. It pages messages from ChatManager into one cached MessageNew, sends
 * text and voice messages, marks messages and clears history, and reports each outcome to a
 * MessageView. init must run first, because it builds chatManager and resets the two cursor ids
 * that loads and clears read. A load with isUp true replaces the cache and sets both ids, and a
 * later load with isUp false prepends its page to that cache. Sent messages are appended to the
 * same cache and move delStartId to their own id.
 */
package com.garroren.robot.ui.mvp.chat;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.chat.ChatManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.chat.MessageItemBean;
import com.garroren.robot.bean.chat.MessageNew;
import com.garroren.robot.bean.minonix.push.PushBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.message.MessageView;
import com.garroren.robot.utils.JsonUtils;

import fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.Collections;

public class ChatPresenter extends BasePresenter<MessageView> {
    private ChatManager chatManager;
    /**
     * init sets page to 1, and otherwise it is only read and written through getPage and setPage;
     * no request in this class uses it.
     */
    private int page;
    private Context context;
    /**
     * Holds the merged list across loads. It stays null until the first load with isUp true,
     * because a load with isUp false never creates it, so prepends and send appends are skipped
     * until then.
     */
    private MessageNew cachedMessages;

    public ChatPresenter(SupportFragment fragment, UserApi api) {
        super(fragment, api);
    }

    /**
     * Cursor passed to getGroupChatList; "0" is the value that init and any load with isUp true
     * start from.
     */
    private String lastId;
    /**
     * Id passed to clearGroupChatMessage, taken from the last item of an isUp load or from the
     * latest sent message.
     */
    private String delStartId;

    public void init(Context context) {
        this.context = context;
        page = 1;
        // Every request method dereferences chatManager, so calling any of them before init throws
        // NullPointerException.
        chatManager = new ChatManager(context);
        lastId = "0";
        delStartId = "0";
    }

    /**
     * 获取当前页
     */
    public int getPage() {
        return page;
    }

    /**
     * 设置页码
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 加载消息
     *
     * @param isUp 为 true 时从头重新加载
     */
    public void loadMessages(final boolean isUp) {
        // The log is written before the reset below, so for isUp it can print the previous cursor
        // rather than "0".
        LogUtils.debugLog("Minonix 获取聊天消息列表: ->>> lastId ： " + lastId + " asc : true");
        if (isUp) {
            lastId = "0";
        }
        // showProgress runs before the request; hideLoading is called in onError and, on success,
        // only after handleMessageList when result is 0.
        showProgress();
        chatManager.getGroupChatList(lastId + "", true, new ResultListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("Minonix 获取聊天消息列表: Error->>> i : " + i + " s : " + s);
                handleErrorCode(i);
                view.showMessageTip(s, false);
                hideLoading();
            }

            @Override
            public void onSuccess(ResultSupport support) {
                // A non-zero result leaves the view, the cache and both ids untouched.
                if (support.getResult() == 0) {
                    String data = support.getModel("data").toString();
                    LogUtils.debugLog("Minonix 获取聊天消息列表: 成功->>>" + data);
                    handleMessageList(data, support, isUp);
                    hideLoading();
                }
            }
        });
    }

    /**
     * 处理消息列表
     *
     * @param isUp true的时候 需要将list列表倒置一下。
     */
    public void handleMessageList(String data, ResultSupport support, boolean isUp) {
        try {
            MessageNew.MessageNewReData messageNewReData = JsonUtils.fromJson(data, MessageNew.MessageNewReData.class);
            // For isUp the parsed list is reversed in place first, so the ids picked below come
            // from the reversed order.
            if (isUp) {
                reverseList(messageNewReData);
            }
            if (isUp) {
                cachedMessages = new MessageNew();
                cachedMessages.setResult(support.getResult());
                cachedMessages.setMsg(support.getMsg());
                cachedMessages.setData(messageNewReData);
            } else {
                // Prepends the new page: with cached [X, Y] and new page [P, Q], tempList keeps
                // [X, Y], the list is cleared, and it ends as [P, Q, X, Y]. An empty or missing
                // page leaves the cache as it was.
                if (null != cachedMessages
                        && messageNewReData != null
                        && messageNewReData.getList() != null
                        && messageNewReData.getList().size() > 0
                        && cachedMessages.getData() != null
                        && cachedMessages.getData().getList() != null) {
                    ArrayList<MessageItemBean> tempList = new ArrayList<MessageItemBean>(cachedMessages.getData().getList());
                    cachedMessages.getData().getList().clear();
                    cachedMessages.getData().getList().addAll(messageNewReData.getList());
                    cachedMessages.getData().getList().addAll(tempList);
                }
            }

            // Ids only move when the page has items, so an empty page keeps the previous cursors.
            if (messageNewReData != null
                    && messageNewReData.getList() != null
                    && messageNewReData.getList().size() > 0) {
                // Trace: a parsed [A, B, C] with isUp becomes [C, B, A], giving lastId = C and
                // delStartId = A; without isUp the list is not reversed, lastId = C and delStartId
                // is unchanged.
                if (isUp) {
                    lastId = messageNewReData.getList().get(0).getMessageId();
                } else {
                    lastId = messageNewReData.getList().get(messageNewReData.getList().size() - 1).getMessageId();
                }
                if (isUp) {
                    delStartId = messageNewReData.getList().get(messageNewReData.getList().size() - 1).getMessageId();
                }
                LogUtils.debugLog("lastId: " + lastId + " \n delStartId : " + delStartId);
            }
            // The view gets only the new page, not the merged cache; an exception anywhere above
            // is printed and skips this call.
            view.showNewMessages(messageNewReData, isUp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将消息列表翻转一下
     */
    public void reverseList(MessageNew.MessageNewReData messageNews) {
        if (messageNews != null && messageNews.getList() != null) {
            Collections.reverse(messageNews.getList());
        }
    }

    /**
     * 发送文本消息
     */
    public void sendText(final String text) {
        // Text that isNotEmpty rejects sends nothing and gives the view no feedback.
        if (isNotEmpty(text)) {
            LogUtils.debugLog("Minonix 发送TTS信息: ->>>");
            chatManager.sendGroupChatText(text, new ResultListener() {
                @Override
                public void onError(int i, String s) {
                    LogUtils.debugLog("Minonix 发送TTS信息: Error->>> i : " + i + " s : " + s);
                    if (!handleErrorCode(i)) {
                        "-4".equals(i);
                    }
                    view.showMessageTip(s, false);
                }

                @Override
                public void onSuccess(ResultSupport support) {
                    if (support.getResult() == 0) {
                        String data = support.getModel("data").toString();
                        LogUtils.debugLog("Minonix 发送TTS信息: 成功->>>" + data);

                        onTextSent(data, support, text);
                    }
                }
            });
        }
    }

    /**
     * 处理发送的text返回
     */
    public void onTextSent(String data, ResultSupport support, String text) {
        MessageItemBean messageItemBean = null;
        try {
            // A parse failure leaves messageItemBean null, so the view is not updated and
            // delStartId keeps its value.
            messageItemBean = JsonUtils.fromJson(data, MessageItemBean.class);
        } catch (Exception e) {
            LogUtils.debugLog("发送文字返回 解析错误...");
            e.printStackTrace();
        }
        // The sent item goes to the end of the cached list, the opposite end from where older
        // pages are prepended.
        if (messageItemBean != null && null != cachedMessages && cachedMessages.getData() != null) {
            cachedMessages.getData().getList().add(messageItemBean);
            delStartId = messageItemBean.getMessageId();
            view.showMessageItem(messageItemBean);
        }
    }

    /**
     * 有推送时刷新聊天记录
     */
    public void onPush(PushBean pushBean) {
        // pushBean is not read; any push reloads from lastId "0" with isUp true, which rebuilds
        // the cache.
        loadMessages(true);
    }

    /**
     * 发送语音
     */
    public void sendVoice(final String path, int time) {
        // Only path is checked for emptiness; time is passed to sendGroupChatVoice as given.
        if (StringUtils.isNotEmpty(path)) {
            LogUtils.debugLog("Minonix 发送语音信息: ->>> path :" + path + " time : " + time);
            chatManager.sendGroupChatVoice(path, time, new ResultListener() {
                @Override
                public void onError(int i, String s) {
                    LogUtils.debugLog("Minonix 发送语音信息: Error->>> i : " + i + " s : " + s);
                    handleErrorCode(i);
                    view.showMessageTip(s, false);
                }

                @Override
                public void onSuccess(ResultSupport support) {
                    if (support.getResult() == 0) {
                        String data = support.getModel("data").toString();
                        LogUtils.debugLog("Minonix 发送语音信息: 成功->>>" + data);
                        onVoiceSent(data, support, path);
                    }
                }
            });
        }
    }

    /**
     * 处理语音信息返回
     */
    public void onVoiceSent(String data, ResultSupport support, String path) {
        MessageItemBean messageItemBean = null;
        try {
            messageItemBean = JsonUtils.fromJson(data, MessageItemBean.class);

        } catch (Exception e) {
            LogUtils.debugLog("发送语音返回 解析错误...");
            e.printStackTrace();
        }
        // Mirrors onTextSent: the voice item is appended and shown only once cachedMessages and
        // its data exist.
        if (messageItemBean != null && null != cachedMessages && cachedMessages.getData() != null) {
            cachedMessages.getData().getList().add(messageItemBean);
            delStartId = messageItemBean.getMessageId();
            view.showMessageItem(messageItemBean);
        }
    }

    /**
     * 设置消息状态
     */
    public void setMessageRead(final String msgId) {
        LogUtils.debugLog("Minonix 设置消息状态: ->>> msgId ： " + msgId);
        // Errors get no view call; a zero result passes msgId back to the view through
        // showMessageError.
        chatManager.setMessageState(msgId,
                new ResultListener() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(ResultSupport support) {
                        if (support.getResult() == 0) {
                            String data = support.getModel("data").toString();
                            LogUtils.debugLog("Minonix 设置消息状态: 成功->>>" + data);
                            view.showMessageError(msgId);
                        }
                    }
                });
    }

    /**
     * 清除消息
     */
    public void clearMessages() {
        LogUtils.debugLog("Minonix 清空消息: ->>> lastId ： " + delStartId);
        // Sends delStartId as held at call time, which is "0" from init until an isUp load or a
        // send updates it. The view is cleared only on a zero result, and the cache and cursors
        // are not reset here.
        chatManager.clearGroupChatMessage(delStartId, new ResultListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(ResultSupport support) {
                if (support.getResult() == 0) {
                    LogUtils.debugLog("Minonix 清空消息返回: ->>> " + support.getModel("data").toString());
                    view.clearMessages();
                }
            }
        });
    }

    /**
     * 消息是否不为空
     */
    public boolean isNotEmpty(String msg) {
        // Negates StringUtils.isEmpty, so whatever that method treats as empty is rejected by
        // sendText.
        return !StringUtils.isEmpty(msg);
    }
}
