package com.garroren.robot.bean.login;

import com.garroren.library.bean.BaseResultBean;

/**
 * Answer of the app server's login, registration and profile calls. union_id is set when a
 * WeChat account still has to be bound to a phone (result 111).
 */
public class LoginResult extends BaseResultBean {

    private LoginResultData data;

    public LoginResultData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "result=" + getResult() +
                ", msg='" + getMsg() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class LoginResultData {

        private String login_token;
        private String mobile;
        private String union_id;

        public String getLogin_token() {
            return login_token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUnion_id() {
            return union_id;
        }

        @Override
        public String toString() {
            return "LoginResultData{" +
                    "login_token='" + login_token + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", union_id='" + union_id + '\'' +
                    '}';
        }
    }
}
