/*
 * Fixed folder paths under an app root on external storage, computed once when the class loads,
 * plus createDirs, which creates any of them that are missing. Every subfolder path ends with a
 * slash; the root and external storage paths do not.
 */
package com.garroren.robot.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径常量类:<br/>
 * 记住使用的时候需要先判断下SD卡是否存在
 */
public class StorageDirs {
    // 外部存储的绝对地址
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    // app文件根目录
    public static final String appRootDir =  externalStorageDir + File.separator + "klm_robot";

    // 上传目录
    public static final String phoUploadDir = appRootDir + File.separator + "phoupload/";

    // 图片目录
    public static final String pictureDir = appRootDir + File.separator + "picture/";

    // 缓存文件路径
    public static final String cacheDir = appRootDir + File.separator + "cache/";

    // 裁剪路径
    public static final String cropDir = appRootDir + File.separator + "crop/";

    // 视频文件路径
    public static final String videoDir = appRootDir + File.separator + "video/";

    // wsc视频目录
    public static final String wscVideoDir = appRootDir + File.separator + "wsc_video/";

    // 日志文件路径
    public static final String logsDir = appRootDir + File.separator + "logs/";

    /**
     * 创建所有目录文件夹
     */
    public static void createDirs() {
        // mkdirs also creates missing parents such as the app root. Its return value is ignored,
        // so a failure (for example with no external storage or no write permission) goes
        // unnoticed here and only shows up when a later file write fails.
        File foreDir = new File(phoUploadDir);
        if (!foreDir.exists()) {
            foreDir.mkdirs();
        }
        File picDir = new File(pictureDir);
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        File cacheFile = new File(cacheDir);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        File cropFile = new File(cropDir);
        if (!cropFile.exists()) {
            cropFile.mkdirs();
        }
        File videoFile = new File(videoDir);
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }
        File wscVideoFile = new File(wscVideoDir);
        if (!wscVideoFile.exists()) {
            wscVideoFile.mkdirs();
        }

        File logsFile = new File(logsDir);
        if (!logsFile.exists()) {
            logsFile.mkdirs();
        }
    }

}
