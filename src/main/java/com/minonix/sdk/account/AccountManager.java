/*
 * Sends account-level calls to the platform for the current user and device: push client id, baby
 * profiles and device members. Each method starts from AccountUtil.newRequest, adds its own fields
 * and hands the map, with a path from Requests, to HttpRequest.post, which reports back through
 * the given ResultListener. Adding and editing a baby share one field mapping in putBaby.
 * setDeviceId changes the shared device id that every manager's later requests carry.
 */
package com.minonix.sdk.account;

import android.content.Context;

import com.garroren.robot.bean.minonix.Requests;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;

import java.util.Map;

/**
 * 平台账号：当前设备、推送、宝宝信息和设备成员
 */
public class AccountManager {

    private Context mContext;

    public AccountManager(Context context) {
        mContext = context;
        // Building any manager loads the saved session, so requests made right after already carry
        // the stored user id, token and mcid.
        AccountUtil.init(context);
    }

    /**
     * 设置当前设备，之后的设备、资源、聊天请求都作用于该设备
     */
    public void setDeviceId(String mcid) {
        // Writes through to AccountUtil and its prefs, so the new device stays current across
        // managers and later app starts.
        AccountUtil.setDeviceId(mContext, mcid);
    }

    public void setPushToken(String clientId, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("clientid", clientId);
        post(Requests.ACCOUNT_PUSH_TOKEN, req, listener);
    }

    public void getBabyList(ResultListener listener) {
        post(Requests.ACCOUNT_BABY_LIST, AccountUtil.newRequest(), listener);
    }

    public void addBabyInfo(BabyMessage baby, ResultListener listener) {
        post(Requests.ACCOUNT_BABY_ADD, putBaby(AccountUtil.newRequest(), baby), listener);
    }

    public void editBabyInfo(BabyMessage baby, ResultListener listener) {
        post(Requests.ACCOUNT_BABY_EDIT, putBaby(AccountUtil.newRequest(), baby), listener);
    }

    /**
     * 邀请用户成为设备成员
     */
    public void inviteUser(String phone, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("phone", phone);
        post(Requests.ACCOUNT_MEMBER_INVITE, req, listener);
    }

    /**
     * 修改成员备注名
     */
    public void updateUserRemark(String userId, String name, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // The member's id goes as memberid, while the caller's own id still travels as userid from
        // the session fields.
        req.put("memberid", userId);
        req.put("name", name);
        post(Requests.ACCOUNT_MEMBER_REMARK, req, listener);
    }

    /**
     * 把管理员转给该成员
     */
    public void changeManager(String userId, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("memberid", userId);
        post(Requests.ACCOUNT_MEMBER_MANAGER, req, listener);
    }

    /**
     * 删除成员
     */
    public void deleteUser(String userId, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("memberid", userId);
        post(Requests.ACCOUNT_MEMBER_DELETE, req, listener);
    }

    /**
     * Copies all five BabyMessage fields under the server's key names; a null field is put as a
     * null value, and a null baby throws NullPointerException.
     */
    private Map<String, Object> putBaby(Map<String, Object> req, BabyMessage baby) {
        req.put("babyID", baby.babyID);
        req.put("nickName", baby.nickName);
        req.put("birthday", baby.birthday);
        req.put("gender", baby.gender);
        req.put("imgPath", baby.imgPath);
        return req;
    }

    /**
     * Every call in this class goes through here, so all share the manager's context and the URL
     * built by Requests.getUrl.
     */
    private void post(String path, Map<String, Object> req, ResultListener listener) {
        HttpRequest.post(mContext, Requests.getUrl(path), req, listener);
    }

    /**
     * 宝宝信息；gender 为 "boy" / "girl"，babyID 为空表示新增
     */
    public static class BabyMessage {
        public String babyID;
        public String nickName;
        public String birthday;
        public String gender;
        public String imgPath;
    }
}
