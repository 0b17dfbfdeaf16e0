package com.garroren.robot.utils.upload;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.garroren.library.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class OpinionUploader {

    private static UploadManager uploadManager = new UploadManager();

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
        uploadManager.put(imageLocalPath, key, uploadToken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // The public URL is the store address followed by the key.
                    String imageUrl = "http://store.example/" + key;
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
