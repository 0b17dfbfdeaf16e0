package com.garroren.robot.utils.upload;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class OpinionUploader {

    private static UploadManager uploadManager = new UploadManager();
    private static String uploadUrl;

    /**
     * The system property robot.upload.url (e.g. http://host:port/upload) points the uploads at
     * another storage host; without it the SDK's own hosts serve. A changed value makes a new
     * manager.
     */
    private static UploadManager uploadManager() {
        String url = System.getProperty("robot.upload.url");
        if (url != null && !url.equals(uploadUrl)) {
            uploadUrl = url;
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{url.replaceFirst("^https?://", "")}))
                    .useHttps(url.startsWith("https:")).build());
        }
        return uploadManager;
    }

    public static int sequence = 1;

    public interface UploadCallback {
        void onSuccess(String imageUrl);
        void onFailure();
    }

    public static void upload(String imageLocalPath, String uploadToken, final UploadCallback callback) {
        // The key is a yyyyMMddHHmmss timestamp plus the sequence. Only the sequence keeps two
        // uploads in the same second apart.
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        final String key = "robot_opinion_android_" + date + "_" + sequence;
        LogUtils.debug("上传路径：" + imageLocalPath);
        sequence = sequence + 1;
        // After 10000 the sequence wraps to 0, so keys can repeat only across wraps.
        if (sequence > 10000) {
            sequence = 0;
        }
        // The final null means no extra upload options are passed.
        uploadManager().put(imageLocalPath, key, uploadToken, new UpCompletionHandler() {

            @Override
            public void complete(final String key, final ResponseInfo info, final JSONObject response) {
                // The SDK answers on its network thread when the storage can't be reached (on the
                // main thread otherwise); the callers touch their views, so the answer goes there.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(() -> complete(key, info, response));
                    return;
                }
                if (info.isOK()) {
                    // The public URL is the store address (the system property robot.store.url, or
                    // Constants.qiniuDomain) followed by the key.
                    String imageUrl = System.getProperty("robot.store.url", Constants.qiniuDomain) + key;
                    LogUtils.debug("上传成功!!! ");
                    // The callback may be null. The result is then only logged.
                    if (callback != null) {
                        callback.onSuccess(imageUrl);
                    }
                } else {
                    LogUtils.debug("上传失败!!! error : " + info.error);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

        }, null);

    }

}
