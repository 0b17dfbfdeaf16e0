package com.garroren.robot.bean.widget.popwindow;

/**
 * One choice of the selection popups. desc and subName are shown under the name (desc as the
 * number of tracks for albums); select marks the chosen row.
 */
public class PopBean {

    private String id;
    private String name;
    private String desc;
    private String img;
    private String subName;
    private boolean select;

    public PopBean() {
    }

    public PopBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSubName() {
        return subName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
