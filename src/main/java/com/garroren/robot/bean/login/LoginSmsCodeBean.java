/*
 * Result bean extending BaseResultBean whose data part holds an error number and an error message.
 */
package com.garroren.robot.bean.login;

import com.garroren.library.bean.BaseResultBean;

public class LoginSmsCodeBean extends BaseResultBean {
    private LoginSmsCodeData data;

    public LoginSmsCodeData getData() {
        return data;
    }

    public void setData(LoginSmsCodeData data) {
        this.data = data;
    }

    /**
     * Nested payload. errorNo is kept as a string, so a numeric comparison needs parsing first.
     */
    public static class LoginSmsCodeData {
        private String errorNo;
        private String errormsg;

        public String getErrorNo() {
            return errorNo;
        }

        public void setErrorNo(String errorNo) {
            this.errorNo = errorNo;
        }

        public String getErrormsg() {
            return errormsg;
        }

        public void setErrormsg(String errormsg) {
            this.errormsg = errormsg;
        }
    }
}
