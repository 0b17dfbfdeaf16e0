/*
 * Holds two settings, user_push and face_track, both kept as strings rather than as flags.
 */
package com.garroren.robot.bean.minonix.device.item;

public class DevFaceTrack {

    /**
     * The underscored names match the getter and setter names, so bean-style and field-style
     * mapping use the same key.
     */
    private String user_push;
    private String face_track;

    public String getUser_push() {
        return user_push;
    }

    public void setUser_push(String user_push) {
        this.user_push = user_push;
    }

    public String getFace_track() {
        return face_track;
    }

    public void setFace_track(String face_track) {
        this.face_track = face_track;
    }
}
