/*
 * Downloads a file in the background when a client binds, and reports how far the download has
 * got. onBind reads the "url" extra, resets the status flags and starts a worker thread. That
 * thread fetches the URL with Apache HttpClient and writes it to a robot folder on external
 * storage, named after the URL's last path segment. While it runs, it updates the progress,
 * savePath, downloading and downloadSuccess fields. On every transaction, UpdateBinder reads the
 * progress and savePath fields from the binder thread and writes them into the reply parcel.
 */
package com.garroren.robot.http.service.update;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.garroren.library.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 后台下载更新文件
 */
public class UpdateService extends Service {
    /**
     * Target file chosen by the download thread. It stays null until a download has started
     * writing.
     */
    private File apkFile = null;//储存路径
    private int downloadFlag = 0;
    /**
     * Percent downloaded, from 0 to 100. The worker thread writes it and the binder reads it on
     * each transaction.
     */
    private int progress = 0;
    /**
     * Path of apkFile. It is null until the worker thread creates the file, and the binder writes
     * it into the reply as it is.
     */
    private String savePath;
    /**
     * Set true in onBind and cleared when the worker thread ends, on both the success and the
     * failure path.
     */
    private boolean downloading;
    private boolean downloadSuccess;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent.getStringExtra("url");
        LogUtils.debugLog("UpadteServie onBind()... url: " + url);

        UpdateBinder binder = new UpdateBinder();
        // Both flags are reset before the thread starts, so a reader never sees the result of an
        // earlier run while this one is going.
        downloadSuccess = false;
        downloading = true;
        startDownload(url);
        return binder;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 下载最新版本文件
     */
    private void startDownload(final String url) {
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(url);
                    HttpResponse response = client.execute(get);
                    HttpEntity entity = response.getEntity();
                    // Without a Content-Length header this value is not positive, so the check
                    // below leaves progress at 0.
                    long length = entity.getContentLength();
                    InputStream is = entity.getContent();
                    FileOutputStream fileOutputStream = null;
                    if (is != null) {
                        File rootFile = new File(Environment.getExternalStorageDirectory(), "/robot");
                        // mkdir creates only the single robot folder directly under the external
                        // storage root.
                        if (!rootFile.exists() && !rootFile.isDirectory()) {
                            rootFile.mkdir();
                        }
                        // The name is the text after the last '/', e.g. ".../files/app-2.apk" is
                        // saved as <external>/robot/app-2.apk.
                        apkFile = new File(Environment.getExternalStorageDirectory(), "/robot/" + url.substring(url.lastIndexOf("/") + 1));
                        // Any file left by an earlier download is removed first, so no stale bytes
                        // remain past the new end.
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        apkFile.createNewFile();
                        savePath = apkFile.getPath();
                        LogUtils.debugLog("下载存储路径：" + savePath);
                        BufferedInputStream bis = new BufferedInputStream(is);
                        try {
                        fileOutputStream = new FileOutputStream(apkFile);
                        BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
                        long count = 0;

                        progress = 0;
                        byte[] buf = new byte[1024];
                        while (true) {
                            int numread = bis.read(buf);
                            if (numread == -1) {
                                break;
                            }
                            bos.write(buf, 0, numread);

                            count += numread;
                            if (length > 0) {
                                // Casting to double avoids integer division. For example, count
                                // 512000 of length 1024000 gives 0.5, which becomes 50.
                                progress = (int) (((double) count / length) * 100);
                            }
                        }
                        // The buffered stream is flushed before closing so its last partial block
                        // reaches the file.
                        bos.flush();
                        bos.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        } finally {
                            // Streams are closed even when a read or write throws. The exception
                            // still reaches the outer catch and marks the download as failed.
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                            is.close();
                            bis.close();
                        }
                    }
                    downloadSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.errorLog("版本更新Error : " + e.toString());
                    downloadSuccess = false;
                }
                downloading = false;
            }
        }.start();
    }

    /**
     * onTransact ignores the transaction code and always writes progress as an int, then savePath
     * as a string. Callers must read the reply in that order before Binder's own handling runs.
     */
    public class UpdateBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            reply.writeInt(progress);
            reply.writeString(savePath);
            return super.onTransact(code, data, reply, flags);
        }
    }

}
