package com.garroren.robot.utils.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Installing a downloaded update. The update is downloaded to external storage.
 */
public class ApkUtils {

    /**
     * Free space the download needs on external storage.
     */
    private static final long MIN_FREE_BYTES = 50L * 1024 * 1024;

    /**
     * Whether external storage is mounted with at least MIN_FREE_BYTES free.
     */
    public static boolean hasEnoughStorage() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong() >= MIN_FREE_BYTES;
    }

    /**
     * Opens the system installer for the apk at apkPath. From API 24 the file is handed over
     * through the app's FileProvider ("<package>.fileprovider").
     */
    public static void installApk(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
