/*
 * Backs the personal information screen. It loads and updates the user's profile (gender,
 * birthday, bound platform) through UserApi and reads the baby list through AccountManager. It
 * also runs a four-step avatar flow. takePhoto, then cropImage, then compressImage, then
 * uploadAvatar, whose upload callbacks end in saveAvatar. init must run first, since it sets the
 * activity, the context, the image directories and the account manager. loadQiniuToken should have
 * succeeded before an upload, because the uploader is handed whatever token is stored. State
 * shared across calls: baseMsg is filled by loadUserInfo and read by later edits. avatarUrl is
 * written by loadUserInfo and onUploadFinished and read by saveAvatar.
 */
package com.garroren.robot.ui.mvp.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.my.MyBaseMsgBean;
import com.garroren.robot.bean.my.QiNiuTokenBean;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.bean.minonix.my.BabyMsgBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.activity.my.MyModifyActivity;
import com.garroren.robot.ui.activity.my.baby.BabyDetailActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.my.MyInfoView;
import com.garroren.robot.utils.CameraUtils;
import com.garroren.robot.utils.ImageCompressor;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.upload.OpinionUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class MyInfoPresenter extends BasePresenter<MyInfoView> {

    /**
     * Starts as the "baby" extra from the launching intent. loadBabyList replaces it with the
     * first baby returned, or with null when the list is empty.
     */
    private BabyMsg baby;
    MyBaseMsgBean baseMsg;
    private MyBaseMsgActivity activity;
    private Context context;
    /**
     * croppedPath stays "" until cropImage sets it. photoPath is set by takePhoto.
     */
    private String photoPath,croppedPath="",cameraImageDir,clipDir;
    String compressedPath;
    private BabyMsgBean babyMsgBean;
    private AccountManager accountManager;
    private boolean fromRegister;
    private String babyName;//宝宝姓名

    //上传头像
    String avatarUrl="";
    /**
     * uploadFailed and the two counts below are batch bookkeeping. uploadImages resets them, and
     * onUploadFinished reads them.
     */
    private boolean uploadFailed;
    ArrayList<String> uploadedImages = new ArrayList<>();
    private int uploadCount = 0; //  上传的总数量
    private int uploadedCount = 0; // 已经上传完毕的个数
    private String imagePath;
    /**
     * Upload token filled by loadQiniuToken. It stays null until that request succeeds.
     */
    String qiniuToken;

    public MyInfoPresenter(Context context, UserApi httpManager) {
        super(context, httpManager);
    }

    /**
     * Reads the baby name, the baby and the registration flag from the intent, then prepares the
     * camera and crop directories.
     */
    public void init(Context context, MyBaseMsgActivity activity, Intent intent) {

        this.context =  context;
        this.activity = activity;
        accountManager = new AccountManager(context);

        babyName = intent.getStringExtra("baby_name"); // 宝宝名字

        baby = intent.getParcelableExtra("baby"); //宝宝信息
        fromRegister = intent.getBooleanExtra("from_reg", false);

        cameraImageDir= Constants.CAMERA_IMAGE_PATH;
        clipDir = Constants.FILE_CLIP_PATH;

        File file = new File(clipDir);
        // Creates the crop directory up front so the crop step has somewhere to write its output.
        if (!file.exists()){
            file.mkdirs();
        }
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;

        StringUtils.isNotEmpty(this.imagePath);
    }

    public BabyMsg getBaby() {
        return baby;
    }

    public MyBaseMsgBean getBaseMsg() {
        return baseMsg;
    }

    public String getCroppedPath() {
        return croppedPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * Returns "" until loadUserInfo has filled baseMsg with data.
     */
    public String getWeixinNickname() {
        if (baseMsg!=null && baseMsg.getData()!=null){
            return baseMsg.getData().getWeixin_nickname();
        }
        return "";
    }

    /** 获取个人信息接口 */
    public void loadUserInfo() {
        LogUtils.debugHttp(getClass().getSimpleName() + "获取个人信息：http://api.app.example/api/center");

        request(httpClient.getUserCenter(), new BaseSubscriber<MyBaseMsgBean>(true) {
            @Override
            protected void onSuccess(MyBaseMsgBean baseMsgBean) {
                // Assumes the response carries data. getAvatar is read without a null check.
                baseMsg = baseMsgBean;
                avatarUrl = baseMsg.getData().getAvatar();
                view.showMsg(baseMsg);
            }
        });
    }

    /** 个人信息-修改性别 */
    public void updateGender(final String gender) {
        LogUtils.debugHttp(getClass().getSimpleName()+"个人信息-修改性别：http://api.app.example/api/center");

        String genderT= "";
        // Any value other than "男", including null, is sent as "female".
        if ("男".equals(gender)){
            genderT = "male";
        }else{
            genderT = "female";
        }

        request(httpClient.updateGender(genderT), new BaseSubscriber<LoginResult>() {
            @Override
            protected void onSuccess(LoginResult result) {
                // The local baseMsg copy changes only after the server accepts the update. It must
                // already be loaded by loadUserInfo.
                if ("男".equals(gender)){
                    baseMsg.getData().setGender("male");
                    view.showCount(2);
                }else{
                    baseMsg.getData().setGender("female");
                    view.showCount(1);
                }
                view.showToast(result.getMsg());
            }
        });
    }

    //============================头像处理=========================================================

    /** 获取七牛token */
    public void loadQiniuToken() {
        LogUtils.debugHttp(getClass().getSimpleName()+"获取七牛token：http://api.app.example/api/qiniu/upload_token");

        request(httpClient.getQiniuUploadToken(), new BaseSubscriber<QiNiuTokenBean>(true) {
            @Override
            protected void onSuccess(QiNiuTokenBean feedBackList) {
                qiniuToken = feedBackList.getData().getToken();
                LogUtils.debug("七牛token : ******");
            }
        });
    }

    /** 头像处理 */
    //1.(头像)拍照
    public void takePhoto(){

        // The file is named by the current time in milliseconds plus ".jpg". photoPath keeps its
        // path so the result handler can fetch the photo through getPhotoPath.
        File out = new File(cameraImageDir, newPhotoName());
        Log.i("",""+out.getPath());
        photoPath = out.getPath();

        if (Build.VERSION.SDK_INT >= 24) {
            CameraUtils.openCamera(null,activity,out,2);
        } else {
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动拍照
            intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
            activity.startActivityForResult(intent1, 2);
        }
    }
    public String newPhotoName(){
        return System.currentTimeMillis() + ".jpg";
    }

    //2.(头像)裁剪
    public void cropImage(String path) {
        Uri uri = Uri.fromFile(new File(path));
        // Keeps the source file name under the crop directory. For example, "/x/cam/123.jpg"
        // becomes clipDir + "123.jpg". clipDir must therefore end with a separator.
        croppedPath = clipDir
                + path.substring(path.lastIndexOf("/")+1);
        Uri outpath = Uri.fromFile(new File(croppedPath));

        LogUtils.debug(""+croppedPath);

        if (Build.VERSION.SDK_INT >= 24) {
            CameraUtils.cropImage(null, activity, new File(path), outpath, 1);
        }else{
            // Legacy crop intent asking for a square 320x320 result. The image is written to
            // outpath rather than returned in the result Intent, since return-data is false.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            //裁剪框大小
            intent.putExtra("outputX", 320);
            intent.putExtra("outputY", 320);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outpath);
            activity.startActivityForResult(intent, 1);
        }
    }

    //3.(头像)压缩
    public void compressImage(final String path){
        // Cleared so a path from an earlier run cannot be uploaded.
        compressedPath = "";

        // Compression is wrapped in an Observable so it passes through request like the network
        // calls do.
        Observable<String> pub11 = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String cp = compressFile(path);
                emitter.onNext(cp);
                emitter.onComplete();
            }
        });
        request(pub11, new BaseSubscriber<String>(false) {
            @Override
            public void onNext(String o) {
                // onNext only records the compressed path. The upload starts in onComplete, after
                // the stream has finished.
                setCompressedPath(o);
            }

            public void setCompressedPath(String path) {
                compressedPath = path;
            }

            @Override
            protected void onSuccess(String s) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                //压缩完成
                uploadAvatar(compressedPath);
                LogUtils.debug(""+compressedPath);
            }

            @Override
            public void onError(Throwable t) {
                // If compression fails, the original, uncompressed file is uploaded instead.
                super.onError(t);
                //压缩出错.使用原照片
                uploadAvatar(path);
            }
        });
    }

    //4.(头像)上传(显示ui+上传+保存接口+处理结果)
    public void uploadAvatar(String filePath) {

        showLoading();
        // A single avatar goes through the batch uploader as a one-item list, so the batch
        // counters apply to it too.
        ArrayList<String> imageList = new ArrayList<String>();
        imageList.add(filePath);
        uploadImages(imageList);

    }

    /** 保存用户头像 */
    public void saveAvatar(final String path) {

        LogUtils.debugHttp(getClass().getSimpleName()+"个人信息-修改头像：http://api.app.example/api/center ?avatar="+avatarUrl);

        // Sends the avatarUrl field. onUploadFinished sets it to the same URL it passes here, and
        // path is only handed to the view.
        request(httpClient.updateAvatar(avatarUrl), new BaseSubscriber<LoginResult>() {
            @Override
            protected void onSuccess(LoginResult result) {

                // Caches the new avatar URL in preferences under "user_img".
                UserHelper.preferences.putString("user_img", avatarUrl);

                view.showToast(result.getMsg());
                view.showTitle(path);
            }
        });

        // Runs as soon as the request is issued, not when it answers.
        hideProgress();

    }
    /** 压缩头像图片 */
    private String compressFile(String filePath) {

        // Returns "" when filePath is null or the compressor produces no file.
        String path = "";
        ImageCompressor compressor = new ImageCompressor(context);
        if (filePath != null) {
            File file = compressor.compress(new File(filePath));
            if (file != null) {
                path = file.getAbsolutePath();
                // Logs the size in KB using integer division. For example, 204800 bytes logs as
                // 200.
                LogUtils.debug("压缩图片大小："+file.length()/1024);
            }
        }
        return path;
    }

    /** 编辑昵称 */
    public void editNickname(){
        Intent intent5 = new Intent(activity,MyModifyActivity.class);
        // Needs baseMsg to be loaded, because the current nickname is read from it.
        intent5.putExtra("from_str",baseMsg.getData().getNickname());
        intent5.putExtra("m_type",1);
        activity.startActivity(intent5);
    }

    public void updateAge(final String age) {
        LogUtils.debugHttp(getClass().getSimpleName()+"个人信息-修改年龄：http://api.app.example/api/center");

        request(httpClient.updateBirthday(age), new BaseSubscriber<LoginResult>() {
            @Override
            protected void onSuccess(LoginResult result) {

                view.showPair(result.getMsg(),age);
            }
        });
    }


    /** 打开宝宝信息 */
    public void openBabyDetail(){
        Intent intentBaby = new Intent(context,BabyDetailActivity.class);
        intentBaby.putExtra("baby",baby);
        intentBaby.putExtra("add_baby_msg",true);
        context.startActivity(intentBaby);
    }

    public void exitPage() {
        // Decides from the global Constants.FROM_REG. When it is set, the user is logged in again
        // with the stored phone and code. Otherwise the screen simply closes.
        if (Constants.FROM_REG) {
            String phone = UserHelper.getPhone();
            String pwd = UserHelper.getThirdCode();
            UserHelper.loginMinonix(activity, phone, pwd, false);
        } else {
            activity.finish();
        }
    }

    //上传图片云端
    public void uploadImages(ArrayList<String> images) {

        // Resets all batch state, so only one batch can be tracked at a time.
        uploadedImages.clear();
        uploadCount = images.size();
        uploadedCount = 0;
        uploadFailed = false;

        for (String url : images) {
            // Entries equal to "camera_img" are skipped and never uploaded.
            if ("camera_img".equals(url)) {
                continue;
            }
            OpinionUploader.upload(url, qiniuToken,
                    new OpinionUploader.UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            LogUtils.debug(""+url);

                            uploadedImages.add(url);
                            uploadedCount++;

                            onUploadFinished();
                        }

                        @Override
                        public void onFailure() {
                            uploadFailed = true;
                            onUploadFinished();
                        }
                    });
        }
    }

    //图片上传完成
    public void onUploadFinished() {

        // Each upload callback calls this method. The save runs once every counted image has
        // succeeded. For example, with one image, uploadCount is 1, and the first success makes
        // uploadedCount 1, so the avatar is saved. A failure never increments uploadedCount, so
        // that batch is never saved.
        if (uploadCount == uploadedCount){
            //图像上传成功
            String url = "";//当前当第一张
            // The first uploaded URL becomes the avatar. It is "" if none was recorded.
            if (uploadedImages.size() > 0){
                url = uploadedImages.get(0);
            }
            avatarUrl = url;
            saveAvatar(url);
        }


        // Once any upload has failed, this runs on each later callback, so the toast can repeat.
        if (uploadFailed){
            hideLoading();
            view.showToast("上传失败");
        }
    }

    /** 上传用户信息参数 */
    LoginResult loginResult2;
    public void updateInfo(Map<String,String> params){
        LogUtils.debugHttp(getClass().getSimpleName()+""+params.toString());

        // On success, the returned login info is kept in loginResult2 and passed to the view.
        request(httpClient.bindPlatform(params), new BaseSubscriber<LoginResult>(true) {
            @Override
            protected void onSuccess(LoginResult loginResult) {
                //更新登录信息
                loginResult2 = loginResult;
                view.showLogin(loginResult2);
            }
        });
    }
    //============================创建宝宝信息=====================
    /** 获取宝宝列表 */
    public void loadBabyList(){
        LogUtils.debug("");
        accountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only a result code of 0 is processed. Any other code leaves baby unchanged.
                if (resultSupport.getResult() == 0){
                    String dataO = resultSupport.getModel("data").toString();
                    LogUtils.debug("minonix 获取宝宝信息>>>成功 : "+dataO);

                    saveBabyList(dataO,resultSupport);
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.debug("" + code + "" + msg);

                //隐藏提示框
                hideLoading();
                handleErrorCode(code);
            }
        });
    }
    /**
     * Parses the data string as a JSON array of BabyMsg objects. A parse error is caught and
     * logged, leaving baby and babyMsgBean unchanged.
     */
    public void saveBabyList(String str,ResultSupport rs){

        try {
            JsonArray array = new JsonParser().parse(str).getAsJsonArray();

            Gson gson = new Gson();
            ArrayList<BabyMsg> babyMsgs = new ArrayList<BabyMsg>();

            for (JsonElement element : array) {
                BabyMsg bean = gson.fromJson(element, BabyMsg.class);
                babyMsgs.add(bean);
            }

            babyMsgBean = new BabyMsgBean();
            babyMsgBean.setResult(rs.getResult());
            babyMsgBean.setMsg(rs.getMsg());
            babyMsgBean.setData(babyMsgs);

            // Only the first baby in the list is used by this screen.
            if (babyMsgs.size() > 0) {
                baby = babyMsgs.get(0);
            }else {
                //未创建宝贝
                baby = null;
            }
            // Refreshes the view with the current baseMsg. The new baby is read through getBaby.
            view.showMsg(baseMsg);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug(""+e.toString());
        }

    }
    //========================创建宝宝信息 END===========================

}
