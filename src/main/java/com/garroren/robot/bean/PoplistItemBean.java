package com.garroren.robot.bean;

/**
 * One row of the spinner popup list: a title with a short description under it.
 */
public class PoplistItemBean {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
