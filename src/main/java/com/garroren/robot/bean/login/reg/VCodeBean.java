/*
 * Result bean extending BaseResultBean whose data holds a key, a base64_img string and a code.
 */
package com.garroren.robot.bean.login.reg;

import com.garroren.library.bean.BaseResultBean;

public class VCodeBean extends BaseResultBean {
    private VCodeReData data;

    public VCodeReData getData() {
        return data;
    }

    public void setData(VCodeReData data) {
        this.data = data;
    }

    /**
     * Plain getter and setter holder. base64_img stays as text, and nothing here decodes it.
     */
    public static class VCodeReData {
        private String key;
        private String base64_img;
        private String code;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getBase64_img() {
            return base64_img;
        }

        public void setBase64_img(String base64_img) {
            this.base64_img = base64_img;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
