/*
 * Builds and creates file-system paths and checks external storage state.
 */
package com.garroren.library.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * 获取图片的缓存路径
     */
    public static String getCacheDirPath(Context context) {
        // Puts a cache subfolder inside the app's private cache directory; the path ends in a
        // separator and the folder is not created here.
        String cacheDirPath = context.getCacheDir().getAbsolutePath() + File.separator + "cache/";
        LogUtils.debugDev("图片缓存目录：" + cacheDirPath);
        return cacheDirPath;
    }

    /**
     * 创建文件夹
     */
    public static void createDirs(String... dirs) {
        for (int i = 0; i < dirs.length; i++) {
            File f = new File(dirs[i]);
            // Any existing path is skipped, including a plain file, which then stays a file.
            if (f.exists() || f.isDirectory()) continue;
            // mkdirs also creates missing parent folders; its result is not checked.
            f.mkdirs();
        }
    }

    public static File ensureDirectory(String directory) {
        createDirs(directory);
        File dir = new File(directory);
        return dir;

    }

    public static File createDirectory(String directory) {
        File dir = new File(directory);
        // Uses mkdir, so only the last path segment is created and the parent must already exist.
        if (!dir.exists())
            dir.mkdir();
        return dir;
    }

    /**
     * 判断sd卡是否挂载
     */
    public static boolean isExternalStorageMounted() {
        // Only fully mounted storage counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

    }
}
