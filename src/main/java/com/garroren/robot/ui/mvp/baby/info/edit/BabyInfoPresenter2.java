/*
 * Drives a baby profile screen. init reads launch flags from the Intent, then loads the account's
 * baby list and keeps the first entry as babyMsg, or null when the list is empty. Setters write
 * each edited field both into presenter fields and into babyMsg, and saveBaby sends either an add
 * or an edit through AccountManager, depending on whether babyMsg exists. Avatar images go from
 * camera capture (request code 6) to crop (request code 5), are compressed on an Rx stream, and
 * are then uploaded with the token stored by requestQiniuToken; the first returned URL becomes the
 * avatar. When the screen was launched from the guide or the add flow, a successful account call
 * is followed by a second call through the HTTP API, and results reach the view and other screens
 * through EventBus StringEvent codes.
 */
package com.garroren.robot.ui.mvp.baby.info.edit;

import android.app.Activity;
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
import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.bean.CommResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.my.QiNiuTokenBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.event.AddBabyEvent;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.my.baby.BabyModifyActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.my.baby.BabyListView;
import com.garroren.robot.utils.CameraUtils;
import com.garroren.robot.utils.ImageCompressor;
import com.garroren.robot.utils.WheelPickerDialog;
import com.garroren.robot.utils.upload.OpinionUploader;
import com.garroren.robot.widget.wheel.picker.WheelPickerHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Presenter for BabyListView. init must run before any other method, because it sets the context,
 * activity and AccountManager that later calls use.
 */
public class BabyInfoPresenter2 extends BasePresenter<BabyListView> {

    private Context context;
    private Activity activity;
    /**
     * Destination of the last cropImage call; it stays empty until a crop has been started.
     */
    private String croppedPath = "";

    /**
     * Read from the "add_baby_msg" extra. Together with fromGuide, it decides whether a successful
     * add or edit is also sent through the HTTP API.
     */
    private boolean addBabyFlow;


    /**
     * fromGuide also makes finishAndGoBack restart at IndexActivity. noBaby becomes true when the
     * loaded list is empty and is not cleared anywhere here.
     */
    private boolean fromGuide, noBaby;
    /**
     * First baby from the loaded list, or null. saveBaby adds a new baby when this is null and
     * edits this one otherwise.
     */
    private BabyMsg babyMsg;
    private String clipImageDir;
    /**
     * photoPath holds the file that openCamera hands to the camera, and it is what getPendingPath
     * returns.
     */
    private String cameraImagePath, pendingPath;
    private String photoPath;
    private String gender;
    /**
     * Starts empty so setAvatar can fill it on its first call; checkUploadDone overwrites it with
     * the uploaded URL.
     */
    private String avatarUrl = "";
    private String birthday;
    private String nickname = "";

    /**
     * Upload bookkeeping shared between uploadImages and its callbacks. finishedImages counts only
     * successes, and checkUploadDone treats the batch as done when that count equals totalImages.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();
    private int totalImages = 0, finishedImages = 0;
    private boolean uploadFailed;
    /**
     * qiniuToken is filled asynchronously by requestQiniuToken and read when an upload starts.
     * compressedPath carries the compressImage result from onNext to onComplete.
     */
    String qiniuToken, compressedPath;
    private AccountManager accountManager;


    public BabyInfoPresenter2(Context context, UserApi httpService) {
        super(context, httpService);
    }

    /**
     * Order matters: accountManager is created before loadBabyList, which uses it. The clip
     * directory is created up front so crop output has somewhere to go.
     */
    public void init(Context context, Activity activity, Intent intent) {
        this.context = context;
        this.activity = activity;
        this.accountManager = new AccountManager(context);
        cameraImagePath = Constants.CAMERA_IMAGE_PATH;
        clipImageDir = Constants.FILE_CLIP_PATH;
        File i = new File(clipImageDir);
        if (!i.exists()) i.mkdirs();

        fromGuide = intent.getBooleanExtra("guide_add_msg", false);
        addBabyFlow = intent.getBooleanExtra("add_baby_msg", false);

        loadBabyList();
    }

    public boolean isFromGuide() {
        return fromGuide;
    }

    public boolean hasNoBaby() {
        return noBaby;
    }

    public BabyMsg getBabyMsg() {
        return babyMsg;
    }

    public String getCroppedPath() {
        return croppedPath;
    }

    public String getPendingPath() {
        return photoPath;
    }

    public void setPendingPath(String pendingPath) {
        this.pendingPath = pendingPath;
        StringUtils.isNotEmpty(pendingPath);
    }

    /**
     * The name is kept in the field for addBaby when no baby exists yet, and copied into babyMsg
     * for editBaby. The view is refreshed only when isNewBaby is true.
     */
    public void setNickname(String name, boolean isNewBaby) {
        this.nickname = name;
        if (babyMsg != null) {
            babyMsg.setNickname(name);
            if (isNewBaby) {
                view.showBabyItem(babyMsg);
            }
        }
    }

    public void setBirthday(String birthday, boolean isNewBaby) {
        this.birthday = birthday;
        if (babyMsg != null) {
            babyMsg.setBirthday(birthday);
            if (isNewBaby) {
                view.showBabyItem(babyMsg);
            }
        }
    }

    /**
     * Copies the gender stored earlier by setGender or updateGender into babyMsg. With no loaded
     * baby, only the field keeps it.
     */
    public void saveGender(boolean isNewBaby) {
        if (babyMsg != null) {
            babyMsg.setSex(gender);
            if (isNewBaby) {
                view.showBabyItem(babyMsg);
            }
        }
    }

    /**
     * avatarUrl takes the argument only while it is still empty, so a later call does not replace
     * it here, while babyMsg, when present, takes the new image each time. With no loaded baby,
     * the image goes to showBabyName instead.
     */
    public void setAvatar(String peoHeadImg, boolean isNewBaby) {
        LogUtils.debug("peoHeadImg : " + peoHeadImg);
        if (StringUtils.isEmpty(avatarUrl))
            avatarUrl = peoHeadImg;

        if (babyMsg != null) {
            babyMsg.setImg(peoHeadImg);
            if (isNewBaby) {
                view.showBabyItem(babyMsg);
            }
        } else {
            view.showBabyName(peoHeadImg);
        }
    }

    /**
     * Fetches the upload token asynchronously. An upload started before onSuccess runs reads
     * whatever qiniuToken held at that moment.
     */
    public void requestQiniuToken() {
        LogUtils.debugHttp(getClass().getSimpleName() + "获取七牛token：http://api.shop.example/api/qiniu/upload_token");
        request(httpClient.getQiniuUploadToken(), new BaseSubscriber<QiNiuTokenBean>(true) {
            @Override
            protected void onSuccess(QiNiuTokenBean bean) {
                qiniuToken = bean.getData().getToken();
                LogUtils.debug("七牛token : ***");
            }
        });
    }

    /**
     * Stores the gender without touching babyMsg; saveGender or saveBaby picks it up later, and
     * updateGender does both in one call.
     */
    public void setGender(String var) {
        this.gender = var;
    }

    public void updateGender(String var, boolean isNewBaby) {
        this.gender = var;
        saveGender(isNewBaby);
    }

    /**
     * Example: with no baby loaded, the nickname, birthday, gender and avatarUrl fields go to
     * addBaby. Once a baby is loaded, its own stored values go to editBaby and those presenter
     * fields are not read.
     */
    public void saveBaby() {
        if (babyMsg == null) {
            addBaby(nickname, this.birthday, gender, this.avatarUrl);
        } else {
            editBaby(babyMsg.getBabyId(), this.babyMsg.getNickname(), this.babyMsg.getBirthday(), this.babyMsg.getSex(), this.babyMsg.getImg());
        }
    }

    /**
     * Validates first, then builds the AccountManager request and shows loading before the
     * asynchronous edit.
     */
    public void editBaby(String babyID, final String nickName, final String birthday, final String gender, final String imgPath) {

        if (!validateBabyInfo(nickName, birthday, gender, imgPath)) return;

        AccountManager.BabyMessage babyMessage = buildBabyMessage(babyID, nickName, birthday, gender, imgPath);

        String user = "";

        LogUtils.debug(user);

        showLoading();
        this.accountManager.editBabyInfo(babyMessage, new ResultListener() {

            public void onSuccess(final ResultSupport result) {
                hideLoading();
                // A non-zero result code only hides loading; the screen stays open and no events
                // are posted.
                if (result.getResult() == 0) {
                    Object data = result.getModel("data");
                    LogUtils.debug("" + data.toString());
                    // Launches from the guide or the add flow also push the edit through the HTTP
                    // API, whose callbacks also call finishAndGoBack.
                    if (fromGuide) {
                        modifyBabyInfo(imgPath, nickName, gender, birthday);
                    } else {
                        if (addBabyFlow) {
                            modifyBabyInfo(imgPath, nickName, gender, birthday);
                        }
                    }
                    // Refreshes babyMsg and the view, then broadcasts the gender (code 7), the
                    // image (code 8, only when non-empty) and the birthday (code 5) to other
                    // screens.
                    updateBabyMsg(babyID,nickName, birthday, gender, imgPath);
                    EventBus.getDefault().post(new StringEvent(true, 7, gender));
                    if (StringUtils.isNotEmpty(imgPath))
                        EventBus.getDefault().post(new StringEvent(true, 8, imgPath));
                    EventBus.getDefault().post(new StringEvent(true, 5, birthday));

                    view.showBabyState("", true);
                    finishAndGoBack();
                }

            }

            public void onError(int errorCode, String error) {
                LogUtils.debug("" + errorCode + "" + error);
                hideLoading();
                // After the error code is handled, finishAndGoBack still closes the screen or
                // signals it.
                handleErrorCode(errorCode);
                finishAndGoBack();
            }
        });
    }

    /**
     * An empty or null argument leaves the matching babyMsg field as it was; for example, an empty
     * imgPath keeps the old image. Nothing happens when no baby is loaded.
     */
    public void updateBabyMsg(String babyID, String nickName, String birthday, String gender, String imgPath) {
        if (babyMsg != null) {
            if (StringUtils.isNotEmpty(nickName))
                babyMsg.setNickname(nickName);
            if (StringUtils.isNotEmpty(birthday))
                babyMsg.setBirthday(birthday);
            if (StringUtils.isNotEmpty(gender))
                babyMsg.setSex(gender);
            if (StringUtils.isNotEmpty(imgPath))
                babyMsg.setImg(imgPath);
            view.showBabyItem(babyMsg);
        }
    }

    /**
     * babyID and imgPath are assigned only when non-empty, so the "" that addBaby passes leaves
     * babyID at the BabyMessage default. The other three fields are copied as given.
     */
    public AccountManager.BabyMessage buildBabyMessage(String babyID, String nickName, String birthday, String gender, String imgPath) {
        AccountManager.BabyMessage babyMessage = new AccountManager.BabyMessage();
        if (StringUtils.isNotEmpty(babyID))
            babyMessage.babyID = babyID;
        babyMessage.nickName = nickName;
        babyMessage.birthday = birthday;
        babyMessage.gender = gender;
        if (StringUtils.isNotEmpty(imgPath))
            babyMessage.imgPath = imgPath;
        LogUtils.debug("" + babyID + " name : " + nickName + " birthday : " + birthday + "" + gender
                + " imgPath : " + imgPath);
        return babyMessage;
    }

    /**
     * Uses the same validation as editBaby. Unlike editBaby, hideLoading runs after the result
     * check, so it covers both zero and non-zero results.
     */
    public void addBaby(final String nickName, final String birthday, final String gender, final String imgPath) {

        if (!validateBabyInfo(nickName, birthday, gender, imgPath)) return;

        AccountManager.BabyMessage babyMessage = buildBabyMessage("", nickName, birthday, gender, imgPath);

        LogUtils.debug("" + nickName + " birthday : " + birthday + "" + gender
                + " imgPath : " + imgPath);

        showLoading();
        this.accountManager.addBabyInfo(babyMessage, new ResultListener() {

            public void onSuccess(final ResultSupport result) {
                if (result.getResult() == 0) {
                    Object data = result.getModel("data");
                    LogUtils.debug("" + data.toString());
                    // As with edits, launches from the guide or the add flow also register the
                    // baby through the HTTP API.
                    if (fromGuide) {
                        submitBabyInfo(imgPath, nickName, gender, birthday);
                    } else {
                        if (addBabyFlow) {
                            submitBabyInfo(imgPath, nickName, gender, birthday);
                        }
                    }
                    // Any gender other than "boy" gets the second label; validation has already
                    // limited it to "boy" or "girl".
                    String genderStr = "boy".equals(gender) ? "男" : "女";
                    // The event payload joins the name, gender label and birthday with slashes, in
                    // the form name/label/birthday.
                    EventBus.getDefault().post(new AddBabyEvent(true, 1, nickName + "/" + genderStr + "/" + birthday));
                    view.updateBabyState("", true);
                }
                hideLoading();
            }

            public void onError(int errorCode, String error) {
                LogUtils.debug("" + errorCode + "" + error);
                hideLoading();
                handleErrorCode(errorCode);
                finishAndGoBack();
            }
        });
    }

    /**
     * Runs every check rather than stopping at the first, so one call may report several failures
     * to the view. It returns true only when all checks pass.
     */
    public boolean validateBabyInfo(String nickName, String birthday, String gender, String imgPath) {
        boolean result = true;
        if (StringUtils.isEmpty(nickName)) {
            result = false;
            view.showBabyState("", false);
        }

        // The gender must be exactly "boy" or "girl"; null or any other casing fails.
        if (!("boy".equals(gender) || "girl".equals(gender))) {
            result = false;
            view.showBabyState("", false);
        }

        if (StringUtils.isEmpty(birthday)) {
            result = false;
            view.showBabyState("请先输入宝宝生日", false);
        } else {
            // Only the number of dash-separated parts is checked: "2008-08-08" splits into three
            // parts and passes, while "20080808" gives one part and fails.
            if (birthday.split("-").length != 3) {
                result = false;
                view.showBabyState("请输入正确的生日格式如：2008-08-08", false);
            }
        }

        if (StringUtils.isEmpty(imgPath)) {
            result = false;
            view.showBabyState("请先上传宝宝头像", false);
        }
        return result;
    }

    /**
     * photoPath is set before launching, so getPendingPath can return the capture target when the
     * result for request code 6 comes back.
     */
    public void openCamera() {
        File file = new File(cameraImagePath, newPhotoFileName());
        Log.i("", file.getPath());
        photoPath = file.getPath();

        if (Build.VERSION.SDK_INT >= 24) {
            CameraUtils.openCamera(null, activity, file, 6);
        } else {
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(getImageByCamera, 6);
        }
    }

    /**
     * Builds a millisecond timestamp name such as 123456789.jpg. Two calls in the same millisecond
     * produce the same name.
     */
    public String newPhotoFileName() {
        Long time = System.currentTimeMillis();
        return time + ".jpg";
    }

    /**
     * The output keeps the source file name but lives in clipImageDir; for example,
     * ".../12345.jpg" becomes clipImageDir + "12345.jpg". The directory string is joined to the
     * name with no separator added.
     */
    public void cropImage(String clipImageUrl) {
        Uri path = Uri.fromFile(new File(clipImageUrl));
        croppedPath = clipImageDir + clipImageUrl.substring(clipImageUrl.lastIndexOf("/") + 1);
        Uri clipImageFile = Uri.fromFile(new File(croppedPath));
        LogUtils.debug("" + croppedPath);
        if (Build.VERSION.SDK_INT >= 24) {
            CameraUtils.cropImage(null, activity, new File(clipImageUrl), clipImageFile, 5);
        } else {
            // Before API 24, the generic crop intent asks for a 1:1 crop scaled to 320x320. The
            // result is written to the clip file instead of being returned as data, and comes back
            // under request code 5.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(path, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 320);
            intent.putExtra("outputY", 320);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, clipImageFile);
            activity.startActivityForResult(intent, 5);
        }
    }

    /**
     * compressedPath is reset first and then filled in onNext. onComplete uploads the compressed
     * file, while onError falls back to uploading the original path.
     */
    public void compressImage(final String path) {
        compressedPath = "";
        request(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> er) throws Exception {
                er.onNext(compressFile(path));
                er.onComplete();
            }
        }), new BaseSubscriber<String>(false) {
            @Override
            protected void onSuccess(String bean) {

            }

            @Override
            public void onNext(String bean) {
                setCompressedPath(bean);
            }

            public void setCompressedPath(String uploadImgPath) {
                compressedPath = uploadImgPath;
            }


            // The upload starts only when the stream completes, so it sees the value stored by
            // onNext.
            @Override
            public void onComplete() {
                super.onComplete();
                uploadImage(compressedPath);
                LogUtils.debug("" + compressedPath);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                uploadImage(path);
            }
        });
    }

    /**
     * Runs inside the Observable in compressImage. It returns "" when path is null or the
     * compressor yields no file, and otherwise the compressed file's absolute path.
     */
    private String compressFile(String path) {
        String compressedPath = "";
        ImageCompressor compressor = new ImageCompressor(context);
        if (path != null) {
            File compressedImage = compressor.compress(new File(path));
            if (compressedImage != null) {
                compressedPath = compressedImage.getAbsolutePath();
                LogUtils.debug("压缩图片大小：" + compressedImage.length() / 1024);
            }
        }
        return compressedPath;
    }

    /**
     * Wraps one path in a list so a single avatar goes through the batch upload counters.
     */
    public void uploadImage(String path) {
        showLoading();
        ArrayList<String> images = new ArrayList<String>();
        images.add(path);
        uploadImages(images);
    }

    /**
     * The counters and the URL list are shared fields reset at the start of each batch. Every
     * upload callback in the batch updates those same fields.
     */
    public void uploadImages(ArrayList<String> paths) {
        uploadedUrls.clear();
        totalImages = paths.size();
        finishedImages = 0;
        uploadFailed = false;
        for (String path : paths) {
            // Entries equal to "camera_img" are skipped and not uploaded.
            if ("camera_img".equals(path)) {
                continue;
            }
            OpinionUploader.upload(path, qiniuToken, new OpinionUploader.UploadCallback() {
                @Override
                public void onSuccess(String imgUrl) {
                    LogUtils.debug("" + imgUrl);
                    uploadedUrls.add(imgUrl);
                    finishedImages++;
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

    /**
     * Example with one image: a success makes finishedImages 1, equal to totalImages 1, so the
     * first URL becomes avatarUrl and the view shows it. A failure sets uploadFailed, and a failed
     * state is reported instead.
     */
    public void checkUploadDone() {
        if (totalImages == finishedImages) {
            // Only the first URL in the list is used, so the avatar is the upload that finished
            // first.
            avatarUrl = uploadedUrls.size() > 0 ? uploadedUrls.get(0) : "";
            setAvatar(avatarUrl, true);
            hideProgress();
        }
        if (uploadFailed) {
            view.showBabyState("", false);
            hideProgress();
        }
    }

    /**
     * babyMsg may be null. The new_body extra tells the edit screen whether a baby exists, and
     * m_type 1 is the type passed for this edit.
     */
    public void openNicknameEdit() {
        Intent intent = null;
        String str = "";
        boolean newBody = false;
        if (babyMsg != null) {
            str = babyMsg.getNickname();
        } else {
            newBody = true;
        }
        intent = new Intent(context, BabyModifyActivity.class);
        intent.putExtra("from_str", str);
        intent.putExtra("m_type", 1);
        intent.putExtra("baby", babyMsg);
        intent.putExtra("new_body", newBody);
        context.startActivity(intent);
    }

    /**
     * The current birthday, or "" when there is no baby, seeds the wheel. The confirmed value is
     * posted as a code 5 StringEvent, the same code editBaby uses for the birthday.
     */
    public void pickBirthday() {
        String birthday = "";
        if (babyMsg != null) {
            birthday = babyMsg.getBirthday();
        }
        WheelPickerDialog.showWheelDialog(activity, 2000, birthday, new
                WheelPickerDialog.OnWheelConfirmListener() {
                    @Override
                    public void onConfirm(WheelPickerHolder var) {
                        EventBus.getDefault().post(new StringEvent(true, 5, var.getValue()));
                    }
                });
    }

    /**
     * Runs from init. Only a zero result code is parsed; errors hide loading and pass the code to
     * handleErrorCode.
     */
    public void loadBabyList() {
        LogUtils.debug("");
        this.accountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    Object data = result.getModel("data");
                    String babyListStr = data.toString();
                    LogUtils.debug("minonix 获取宝宝信息>>>成功 : " + babyListStr);
                    parseBabyList(babyListStr, result);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                LogUtils.debug("" + errorCode + "" + error);
                hideLoading();
                handleErrorCode(errorCode);
            }
        });
    }

    /**
     * Expects data to be a JSON array of baby objects; anything else throws, is logged, and leaves
     * babyMsg and the view unchanged. Example: "[]" gives an empty list, so babyMsg becomes null
     * and noBaby becomes true, while a list of two entries keeps only the first.
     */
    public void parseBabyList(String babyListStr, ResultSupport result) {
        try {
            JsonArray jArray = (new JsonParser()).parse(babyListStr).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<BabyMsg> list = new ArrayList();
            Iterator<JsonElement> iterator = jArray.iterator();

            while (iterator.hasNext()) {
                JsonElement obj = iterator.next();
                BabyMsg babyMsg = (BabyMsg) gson.fromJson(obj, BabyMsg.class);
                list.add(babyMsg);
            }

            if (list.size() > 0) {
                babyMsg = list.get(0);
            } else {
                babyMsg = null;
            }

            if (babyMsg == null) {
                noBaby = true;
            }
            // Both view calls receive the result, which may be null.
            view.removeBaby(babyMsg);
            view.showBabyItem(babyMsg);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("" + e.toString());
        }
    }

    /**
     * Validates again, then maps "girl" to "2" and every other value to "1" before the
     * device-scoped HTTP add. Both success and error only report the server message.
     */
    public void submitBabyInfo(String imgPath, String name, String sex, String birthday) {
        if (!validateBabyInfo(name, birthday, sex, imgPath)) return;
        String sexStr = "girl".equals(sex) ? "2" : "1";
        LogUtils.debug("");
        request(httpClient.addBaby(MinonixConstants.curDevId, imgPath, name, sexStr, birthday), new BaseSubscriber<CommResultBean>() {
            protected void onSuccess(CommResultBean bean) {
                ((BabyListView) view).showBabyState(bean.getMsg(), false);
            }

            public void showErrorMessage(BaseResultBean bean) {
                super.showErrorMessage(bean);
                ((BabyListView) view).showBabyState(bean.getMsg(), false);
            }
        });
    }

    /**
     * Uses the same mapping and validation as submitBabyInfo, but both outcomes also call
     * finishAndGoBack.
     */
    public void modifyBabyInfo(String imgPath, String name, String sex, String birthday) {
        if (!validateBabyInfo(name, birthday, sex, imgPath)) return;
        String sexStr = "girl".equals(sex) ? "2" : "1";
        LogUtils.debug("");
        request(httpClient.editBaby(MinonixConstants.curDevId, imgPath, name, sexStr, birthday), new BaseSubscriber<CommResultBean>() {
            protected void onSuccess(CommResultBean bean) {
                ((BabyListView) view).showBabyState(bean.getMsg(), false);
                finishAndGoBack();
            }

            public void showErrorMessage(BaseResultBean bean) {
                super.showErrorMessage(bean);
                ((BabyListView) view).showBabyState(bean.getMsg(), false);
                finishAndGoBack();
            }
        });
    }

    /**
     * When launched from the guide, IndexActivity starts on a cleared task and this activity
     * finishes. Otherwise a code 9 StringEvent is posted and the view is told the operation
     * succeeded.
     */
    public void finishAndGoBack() {
        if (fromGuide) {
            Intent intent = new Intent(activity, IndexActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            EventBus.getDefault().post(new StringEvent(true, 9, ""));
            view.showBabyState("", true);
        }
    }


}
