package com.garroren.robot.bean.blur_jni;

import android.graphics.Bitmap;

/**
 * Loads the native library once, when the class is first used; if it cannot be found, that first
 * use throws an error.
 */
public class ImageBlur {

    static {
        //导入so
        System.loadLibrary("JNI_ImageBlur");
    }

    /**
     * 模糊算法JNI
     *
     * @param pixels 图象中绘制所需的颜色数组
     * @param w      宽
     * @param h      高
     * @param r      半径
     */
    public native static void blurIntArray(int[] pixels, int w, int h, int r);

    /**
     * 对bitMap进行模糊
     *
     * @param bmp 模糊bitmap
     * @param r   半径
     */
    public native static void blurBitMap(Bitmap bmp, int r);

}
