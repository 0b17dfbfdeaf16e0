package com.garroren.robot.bean.my;

import com.garroren.library.bean.BaseResultBean;

/**
 * Answer of api/qiniu/upload_token: the token for uploading an image to Qiniu.
 */
public class QiNiuTokenBean extends BaseResultBean {

    private QiNiuTokenData data;

    public QiNiuTokenData getData() {
        return data;
    }

    public static class QiNiuTokenData {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
