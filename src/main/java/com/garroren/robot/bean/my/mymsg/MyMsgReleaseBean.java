/*
 * Response bean whose nested data holds a list of rows, each with an id, content text and a
 * sub-type name, all stored as strings.
 */
package com.garroren.robot.bean.my.mymsg;

import com.garroren.library.bean.BaseResultBean;

import java.util.ArrayList;

public class MyMsgReleaseBean extends BaseResultBean {
    private MyMsgReleaseReData data;

    public MyMsgReleaseReData getData() {
        return data;
    }

    public void setData(MyMsgReleaseReData data) {
        this.data = data;
    }

    public static class MyMsgReleaseReData {
        /**
         * Package-private, so code in the same package can reach it without the accessors; it is
         * null until set.
         */
        ArrayList<MyMsgReleaseRow> types;

        public ArrayList<MyMsgReleaseRow> getTypes() {
            return types;
        }

        public void setTypes(ArrayList<MyMsgReleaseRow> types) {
            this.types = types;
        }
    }


    /**
     * A static nested class, so rows can be created without a MyMsgReleaseBean instance. The id is
     * text, so compare ids with equals, not with ==.
     */
    public static class MyMsgReleaseRow {
        private String id;
        private String content;
        private String typeSubName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTypeSubName() {
            return typeSubName;
        }

        public void setTypeSubName(String typeSubName) {
            this.typeSubName = typeSubName;
        }
    }
}
