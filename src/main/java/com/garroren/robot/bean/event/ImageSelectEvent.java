/*
 * Event payload for a selection: a list of strings, a numeric select type, a name, a crop flag and
 * a duration, filled through constructors or setters.
 */
package com.garroren.robot.bean.event;

import java.util.ArrayList;

public class ImageSelectEvent {
    //5种类型
    public static final int SELECT_TYPE1 = 1;
    /**
     * The five type constants run from 1 to 5, so an unset type of 0 matches none of them.
     */
    public static final int SELECT_TYPE2 = 2;
    public static final int SELECT_TYPE3 = 3;
    public static final int SELECT_TYPE4 = 4;
    public static final int SELECT_TYPE5 = 5;

    private ArrayList<String> list;
    private int type;
    private String name;
    private boolean crop;
    private int duration;

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Every field keeps its default: list and name null, type 0, crop false, duration 0.
     */
    public ImageSelectEvent() {

    }

    /**
     * Leaves crop false, so a caller that needs cropping must use one of the crop constructors.
     */
    public ImageSelectEvent(ArrayList<String> list, int type) {
        this.list = list;
        this.type = type;
    }

    /**
     * type stays 0 here, which matches none of the SELECT_TYPE constants.
     */
    public ImageSelectEvent(ArrayList<String> list, boolean crop) {
        this.list = list;
        this.crop = crop;
    }

    public ImageSelectEvent(ArrayList<String> list, boolean crop, int type) {
        this.list = list;
        this.crop = crop;
        this.type = type;
    }
}
