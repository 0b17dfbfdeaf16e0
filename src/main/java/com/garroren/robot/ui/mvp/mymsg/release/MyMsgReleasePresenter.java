/*
 * Drives a feedback form. It loads the feedback types from the server, lets the user pick one,
 * takes photos, compresses images and submits the message. On submit, every image path except the
 * "camera_img" placeholder is uploaded through OpinionUploader with a Qiniu token. The feedback
 * form is posted once every upload has succeeded. If no real image is present, the form is posted
 * directly. State shared by the callbacks includes rows, typeId/typeContent, qiniuToken,
 * uploadedUrls and the upload counters. Expected order: init, loadFeedbackTypes before selectType,
 * and loadQiniuToken before a submit that carries images.
 */
package com.garroren.robot.ui.mvp.mymsg.release;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.garroren.library.bean.CommResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.my.QiNiuTokenBean;
import com.garroren.robot.bean.my.mymsg.MyMsgReleaseBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivity;
import com.garroren.robot.ui.mvp.view.my.message.MyMsgReleaseView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.CameraUtils;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.upload.OpinionUploader;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMsgReleasePresenter extends BasePresenter<MyMsgReleaseView> {

    private Context context;
    private MyMsgReleaseActivity activity;
    private String photoPath;
    private String pathText = "";
    private ArrayList<MyMsgReleaseBean.MyMsgReleaseRow> rows;
    private String typeId;
    private String typeContent;
    private String cropDirectory;
    private String picDirectory;

    public MyMsgReleasePresenter(Context context, UserApi httpClient) {
        super(context, httpClient);
    }

    /**
     * Leaves rows empty until FeedbackTypesCallback fills it. Both storage directories are built
     * from the external storage root.
     */
    public void init(Context context, MyMsgReleaseActivity activity, Intent intent) {
        this.context = context;
        this.activity = activity;
        rows = new ArrayList<>();
        typeContent = "";
        typeId = "";
        picDirectory = Environment.getExternalStorageDirectory() + "/DCIM/";
        cropDirectory = Environment.getExternalStorageDirectory() + "/robot/crop/";
    }

    public void setType(String id, String content) {
        typeId = id;
        typeContent = content;
    }

    /**
     * pos indexes rows, so this needs loadFeedbackTypes to have completed. Called on the empty
     * list, get throws IndexOutOfBoundsException.
     */
    public void selectType(int pos) {
        LogUtils.debug("选择意见类型 pos : " + pos + "  => " + rows.get(pos).getContent());
        typeContent = rows.get(pos).getContent();
        typeId = rows.get(pos).getId();
        view.showMsgError(typeContent);
    }

    public String getPathText() {
        return pathText;
    }

    private String contactPhone;

    /**
     * @param phone 设置联系方式
     */
    public void setContactPhone(String phone) {
        contactPhone = phone;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * @param images 添加的图片
     * @param phone 是否输入了联系电话
     */
    public boolean needsUpload(ArrayList<String> images, String phone) {
        // Any one of these counts as input: a chosen type, a non-empty phone, or two or more image
        // entries. For example, ["camera_img"] alone with no type and no phone returns false.
        boolean hasInput = StringUtils.isNotEmpty(typeContent) ? true : false;
        hasInput = StringUtils.isNotEmpty(phone) ? true : hasInput;
        hasInput = images != null && images.size() >= 2 ? true : hasInput;

        return hasInput;
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // 创建照片保存文件
        File file = new File(picDirectory, createPhotoName());
        LogUtils.debug("拍照保存路径：" + file.getPath());
        // Stored before the camera opens so the result handler can read it back through
        // getPhotoPath.
        photoPath = file.getPath();
        if (Build.VERSION.SDK_INT >= 24) {
            CameraUtils.openCamera(null, activity, file, 2);
        } else {
            Intent takePhoto = new Intent("android.media.action.IMAGE_CAPTURE");
            takePhoto.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(takePhoto, 2);
        }
    }

    /**
     * @return 创建拍照保存的文件名称
     */
    public String createPhotoName() {
        // Named by millisecond timestamp, so two photos taken in the same millisecond get the same
        // name.
        return System.currentTimeMillis() + ".jpg";
    }


    class FeedbackTypesCallback extends BasePresenter<MyMsgReleaseView>.BaseSubscriber<MyMsgReleaseBean> {
        @Override
        protected void onSuccess(MyMsgReleaseBean bean) {
            // Kept so that selectType can resolve a picked position to its id and text.
            releaseBean = bean;
            rows = bean.getData().getTypes();
            view.showReleased(bean);
        }
    }

    MyMsgReleaseBean releaseBean;

    /**
     * 获取建议反馈Type列表
     */
    public void loadFeedbackTypes() {
        LogUtils.debugHttp(getClass().getSimpleName() + "建议反馈类型：http://api.shop.example/api/feedbacks/types");
        request(httpClient.getFeedbackTypes(), new FeedbackTypesCallback());
    }

    class QiniuTokenCallback extends BasePresenter<MyMsgReleaseView>.BaseSubscriber<QiNiuTokenBean> {
        QiniuTokenCallback(boolean showLoading) {
            super(showLoading);
        }

        @Override
        protected void onSuccess(QiNiuTokenBean bean) {
            // Stored for uploadImages to use. The log masks the value.
            qiniuToken = bean.getData().getToken();
            LogUtils.debug("七牛token : " + (qiniuToken == null ? "null" : "******"));
        }
    }

    /**
     * 获取七牛uploadToken
     */
    public void loadQiniuToken() {
        LogUtils.debugHttp(getClass().getSimpleName() + "获取七牛token：http://api.shop.example/api/qiniu/upload_token");
        request(httpClient.getQiniuUploadToken(), new QiniuTokenCallback(true));
    }

    private String content = "";
    private String callbackPhone = "";
    ArrayList<String> cachedUrls;
    String qiniuToken;

    /**
     * 提交数据
     *
     * @param images 图片路径
     * @param content 留言内容
     * @param phone 联系电话
     */
    public void submit(ArrayList<String> images, String content, String phone) {
        // validateInput has already shown the reason to the view.
        if (validateInput(content, phone) == false) {
            return;
        }

        this.content = content;
        this.callbackPhone = phone;

        // Clearing here keeps URLs from an earlier submit out of a text-only submit.
        if (uploadedUrls != null) {
            uploadedUrls.clear();
        }

        // An empty list, or one holding only "camera_img", skips uploading and posts the form
        // right away.
        if (hasNonCameraImage(images)) {
            LogUtils.debugHttp(getClass().getSimpleName() + "上传七牛>>>");
            uploadImages(images);
        } else {
            submitFeedback();
        }
    }

    /**
     * @param images 图片路径
     * @return 是否存在需上传的图片
     */
    public boolean hasNonCameraImage(ArrayList<String> images) {
        boolean found = false;
        // Keeps scanning after a match; the result is the same as breaking early.
        for (String path : images) {
            if (!path.equals("camera_img")) {
                found = true;
            }
        }
        return found;
    }

    class SubmitCallback extends BasePresenter<MyMsgReleaseView>.BaseSubscriber<CommResultBean> {
        @Override
        protected void onSuccess(CommResultBean bean) {
            view.showMsgState("提交成功", true);
        }
    }

    public void submitFeedback() {
        LogUtils.debugHttp(getClass().getSimpleName() + "意见提交：http://api.shop.example/api/feedbacks");
        if (uploadedUrls != null) {
            // The uploaded URLs go to the server as a JSON array string, which is empty for a
            // text-only submit.
            String uploadedUrlsStr = JsonUtils.toJson(uploadedUrls);
            LogUtils.debug("json array : " + uploadedUrlsStr);
            Map<String, String> map = new HashMap<>();
            map.put("feedback_type_id", typeId);
            map.put("content", content);
            map.put("images", uploadedUrlsStr);
            map.put("callback_mobile", callbackPhone);

            LogUtils.debug("意见提交 参数：" + map.toString());
            request(httpClient.submitFeedback(map), new SubmitCallback());
        } else {
            LogUtils.debug("上传为空！");
        }
    }

    ArrayList<String> uploadedUrls = new ArrayList<>();
    private int totalCount = 0;//七牛上传照片的总个数
    private int doneCount = 0;//已成功上传的照片个数
    private boolean uploadFailed;//是否有照片上传失败

    /**
     * 上传
     */
    public void uploadImages(ArrayList<String> images) {

        // Counters are reset for each upload round so checkUploadDone compares against this round
        // only.
        uploadedUrls.clear();
        doneCount = 0;
        uploadFailed = false;

        boolean hasCameraImg = false;//是否包含摄像头照片

        for (String path : images) {
            if ("camera_img".equals(path)) {
                hasCameraImg = true;
                // Subtracts one placeholder. For example, ["a.jpg", "b.jpg", "camera_img"] gives
                // totalCount 2.
                totalCount = images.size()-1;//减去自定义照片，剩余上传照片的个数
                break;
            }
        }

        if (hasCameraImg == false) {
            totalCount = images.size();
        }

        for (String path : images) {
            if (!"camera_img".equals(path)) {
                // Each upload reports back through checkUploadDone. Success adds the URL and bumps
                // doneCount; failure only sets uploadFailed.
                OpinionUploader.upload(path, qiniuToken, new OpinionUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        LogUtils.debug("上传成功，上传后的下载Url：" + url);
                        uploadedUrls.add(url);
                        doneCount++;
                        checkUploadDone();
                    }

                    @Override
                    public void onFailure() {
                        uploadFailed = true;
                        checkUploadDone();
                    }
                });
            }
        }
    }

    /**
     * 判断上传是否完成
     */
    public void checkUploadDone() {
        // A failed upload never raises doneCount, so it never reaches totalCount and the form is
        // not posted. For example, with 3 uploads, 2 successes and 1 failure, doneCount stays at
        // 2. After any failure, every later completion shows the failure message again.
        if (totalCount == doneCount) {
            submitFeedback();
        }
        if (uploadFailed) {
            view.showMsgState("上传失败",false);
        }
    }

    /**
     * 图片压缩
     */
    public void compressImages(final ArrayList<String> paths) {
        // Compression runs inside an Observable handed to request. CachedUrlsCallback is built
        // with both loading and error display turned off.
        request(Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                emitter.onNext(compressFiles(paths));
                emitter.onComplete();
            }
        }), new CachedUrlsCallback(false, false));
    }

    /**
     * Returns absolute paths of Luban's output files, in the order Luban returns them.
     */
    private ArrayList<String> compressFiles(ArrayList<String> paths) {
        ArrayList<String> result = new ArrayList<>();
        try {
            // On IOException the uncompressed paths are kept.
            List<File> files = Luban.with(context)
                    .load(paths)
                    .get();
            for (int i = 0; i < files.size(); i++) {
                result.add(files.get(i).getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return paths;
        }
        return result;
    }

    class CachedUrlsCallback extends BasePresenter<MyMsgReleaseView>.BaseSubscriber<ArrayList<String>> {

        CachedUrlsCallback(boolean showLoading, boolean showError) {
            super(showLoading, showError);
        }

        @Override
        public void onNext(ArrayList<String> value) {
            // Once created, the same cachedUrls object is reused: it is cleared and refilled
            // rather than replaced.
            replaceCachedUrls((ArrayList<String>) value);
        }

        @Override
        protected void onSuccess(ArrayList<String> list) {
        }

        public void replaceCachedUrls(ArrayList<String> list) {
            if (cachedUrls != null) {
                cachedUrls.clear();
            } else {
                cachedUrls = new ArrayList<>();
            }
            cachedUrls.addAll(list);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // The view is refreshed both on completion and on error. After an error, cachedUrls
            // still holds the previous list, or null if none was ever set.
            view.showImages(cachedUrls);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            view.showImages(cachedUrls);
        }
    }

    /**
     * 数据校验
     *
     * @param content 留言内容
     * @param phone 联系电话
     */
    public boolean validateInput(String content, String phone) {
        // Checks run in order: type, then content, then phone, and only the first failure is
        // shown. The phone is optional, but if given it must be exactly 11 characters, so a
        // 10-character number fails.
        if (StringUtils.isEmpty(typeContent)) {
            view.showMsgState("请先选择留言类型！",false);
            return false;
        } else if (StringUtils.isEmpty(content)) {
            view.showMsgState("请输入留言内容！",false);
            return false;
        } else if (StringUtils.isNotEmpty(phone)) {
            if (phone.length() != 11) {
                view.showMsgState(TextUtils2.getFormattedString(context, R.string.error_phonenum_format),false);
                return false;
            }
        }
        return true;
    }

}
