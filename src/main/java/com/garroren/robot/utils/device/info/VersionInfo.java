/*
 * Holds two version numbers and prints them as V<h>.<l>: setVersion(1, 2) gives V1.2, and an unset
 * object gives V0.0.
 */
package com.garroren.robot.utils.device.info;

import java.util.Locale;

public class VersionInfo {


    private int[] version = {0,0};

    public void setVersion(int h,int l){
        version[0] = h;
        version[1] = l;
    }

    public String getVersionString(){
        return  String.format(Locale.ENGLISH, "V%d.%d", version[0],version[1]);
    }

}
