package com.garroren.robot.bean.klm.index;

import com.garroren.library.bean.BaseResultBean;

/**
 * Custom picture shown on the home page (api/customImg): the image and the web page it opens.
 */
public class CustomImgBean extends BaseResultBean {

    private CustomImgData data;

    public CustomImgData getData() {
        return data;
    }

    public static class CustomImgData {

        private String id;
        private String title;
        private String action_img;
        private String web_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAction_img() {
            return action_img;
        }

        public String getWeb_url() {
            return web_url;
        }
    }
}
