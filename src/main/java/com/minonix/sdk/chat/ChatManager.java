/*
 * Issues the family group-chat calls for the current device: listing, sending text or voice,
 * marking read and clearing. List, text, read and clear calls go through the private post helper
 * with session fields from AccountUtil.newRequest. Voice instead hands a local file to
 * HttpRequest.update with the audio/mpeg type and the shared JSON-object builder from DataBuilder.
 */
package com.minonix.sdk.chat;

import android.content.Context;

import com.garroren.robot.bean.minonix.Requests;
import com.minonix.basic.net.DataBuilder;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;

import java.util.Map;

/**
 * 当前设备的家庭群聊
 */
public class ChatManager {

    private static final String VOICE_MEDIA_TYPE = "audio/mpeg";

    private Context mContext;

    public ChatManager(Context context) {
        mContext = context;
        // Loads the saved session so the chat calls carry the current device's mcid.
        AccountUtil.init(context);
    }

    /**
     * @param lastId 从该消息之前取，"0" 为最新
     */
    public void getGroupChatList(String lastId, boolean asc, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("lastid", lastId);
        // asc is put as a Boolean value rather than as text.
        req.put("asc", asc);
        post(Requests.CHAT_LIST, req, listener);
    }

    public void sendGroupChatText(String text, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("text", text);
        post(Requests.CHAT_TEXT, req, listener);
    }

    /**
     * @param filePath 本地语音文件
     * @param length   时长（秒）
     */
    public void sendGroupChatVoice(String filePath, int length, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("length", length);
        // The file path, media type and parameter map go to HttpRequest.update, and DataBuilder's
        // object builder turns the JSON reply into the ResultSupport the listener receives.
        HttpRequest.update(mContext, Requests.getUrl(Requests.CHAT_VOICE), filePath, VOICE_MEDIA_TYPE,
                req, DataBuilder.getObjectDataBuilder(), listener);
    }

    /**
     * 设为已读
     */
    public void setMessageState(String msgId, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("id", msgId);
        post(Requests.CHAT_READ, req, listener);
    }

    /**
     * 清空该消息及之前的消息
     */
    public void clearGroupChatMessage(String startId, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // The start message id goes under the key id, the same key setMessageState uses for its
        // single message.
        req.put("id", startId);
        post(Requests.CHAT_CLEAR, req, listener);
    }

    private void post(String path, Map<String, Object> req, ResultListener listener) {
        HttpRequest.post(mContext, Requests.getUrl(path), req, listener);
    }
}
