/*
 * Loads home-screen data and passes each result to a MainExtraView. Categories are fetched, then
 * parsed, and a successful parse chains into the custom image request. Device play state is parsed
 * into playState, and updatePlayInfo copies it into fields that play, pause and collection
 * requests read back. onPlayClick chooses play or pause from playStatus, and a successful call
 * flips that status locally so the next click does the opposite. collectionId selects whether
 * toggleCollection adds or deletes a favourite, and the result is written back into both the field
 * and playState.
 */
package com.garroren.robot.ui.mvp.device.settings;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.klm.index.CustomImgBean;
import com.garroren.robot.bean.minonix.MapGsonBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.bean.minonix.device.item.DeviceDetailBean;
import com.garroren.robot.bean.minonix.play.PlayInfo;
import com.garroren.robot.bean.minonix.play.PlayStateBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.main.MainExtraView;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.UserHelper;

import fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the home screen. It keeps the last play state reported by the device, mirrors the
 * current track into the static fields of MinonixConstants, and drives play, pause and collection
 * for that track. init must run before any load, play or open method.
 */
public class HomePresenter extends BasePresenter<MainExtraView> {

    private Context context;
    private ResourceManager resourceManager;
    /**
     * Set only by parseCategories, and handed to the view after the custom image request finishes,
     * whether it succeeds or fails.
     */
    ContentIndexBean contentIndex;
    private ContentIndexBean.ContentIndexReData contentIndexData;
    private DeviceManager deviceManager;

    CustomImgBean customImg;
    VersionUpdate versionUpdate;
    /**
     * Starts true in init and turns false after a play-state error or a failed parse; playResource
     * refuses to call the device while it is false.
     */
    private boolean playerReady;
    /**
     * Holds one of "reading", "start", "pause" or "stop", or any other value set from outside;
     * onPlayClick treats anything else, including null, as a request to play.
     */
    private String playStatus;
    /**
     * Latest device play state; updateCollectionId edits its content object in place.
     */
    private PlayStateBean playState;

    //获取到的播放信息
    private String playId;
    private String playTitle;
    /**
     * Reset to empty on every play info update.
     */
    private String playUrl = "";

    private boolean autoPlay;
    private String catId;
    private String catName;
    /**
     * The value "0" means the current track has not been collected; any other value is sent to the
     * delete request as a number.
     */
    private String collectionId;

    public HomePresenter(SupportFragment fragment, UserApi userApi) {
        super(fragment, userApi);
    }

    /**
     * presenter中的上下文
     */
    public void init(Context context) {
        this.context = context;
        // Both managers need the context, so every load, play and collection method depends on
        // this having run.
        resourceManager = new ResourceManager(this.context);
        deviceManager = new DeviceManager(this.context);

        // Optimistic default: the player counts as ready until the device reports an error.
        playerReady = true;
    }

    public void loadCustomImg() {
        LogUtils.debugLog(" 首页获取自定义图片： http://api.app.example/api/customImg");
        // Both callbacks end in showExtraContent, so the view gets the category index once per
        // request whatever the outcome, and reads the image through getCustomImg.
        request(httpClient.getCustomImg(), new BaseSubscriber<CustomImgBean>() {

            @Override
            protected void onSuccess(CustomImgBean customImgBean) {
                customImg = customImgBean;
                view.showExtraContent(contentIndex);
            }

            @Override
            public void showErrorMessage(BaseResultBean baseResultBean) {
                // Cleared so an image from an earlier successful request is not shown after a
                // failure.
                customImg = null;
                view.showExtraContent(contentIndex);
            }
        });
    }

    public void checkVersion() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("appVersion", UserHelper.getVersionCodeText());
        parmas.put("addrDbVersion", UserHelper.getDbVersion());
        parmas.put("platform", "1");
        request(httpClient.checkAppVersion("android"), new BaseSubscriber<VersionUpdate>(false) {
            @Override
            protected void onSuccess(VersionUpdate versionUpdate) {
                HomePresenter.this.versionUpdate = versionUpdate;
                // The ad image and ad link are saved under the preference keys "ads_pic_url" and
                // "ads_h5_url" before the view is told about the update.
                PreferenceHelper.getInstance().putString("ads_pic_url", HomePresenter.this.versionUpdate.getData().getApp_version().getAdImg());
                PreferenceHelper.getInstance().putString("ads_h5_url", HomePresenter.this.versionUpdate.getData().getApp_version().getAdUrl());
                view.showExtraUpdate(HomePresenter.this.versionUpdate);
            }

            // Failures are ignored: the stored ad values and the view stay as they were.
            @Override
            public void showErrorMessage(BaseResultBean baseResultBean) {

            }
        });
    }

    public CustomImgBean getCustomImg() {
        return customImg;
    }

    public boolean isPlayerReady() {
        return playerReady;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void loadPlayState() {
        LogUtils.debugLog("Minonix 获取播放状态：->>>");
        resourceManager.getPlayState(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                int result = resultSupport.getResult();
                // A non-zero result is ignored, so neither playState nor the view changes.
                if (result == 0) {
                    String statusData = resultSupport.getModel("data").toString();
                    LogUtils.debugLog("Minonix 获取播放状态 成功->>>" + statusData);
                    handlePlayState(statusData, resultSupport);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("Minonix 获取播放状态 Error->>> i: " + i + " s : " + s);
                hideLoading();
                handleErrorCode(i);
                // Later play attempts now show the play_error message instead of calling the
                // device, until init runs again.
                playerReady = false;
            }
        });
    }

    public void handlePlayState(String statusData, ResultSupport resultSupport) {
        try {
            // If fromJson throws, playState keeps its previous value and the catch block marks the
            // player not ready.
            PlayStateBean.PlayStateData playStateData = JsonUtils.fromJson(statusData, PlayStateBean.PlayStateData.class);
            playState = new PlayStateBean();
            playState.setResult(resultSupport.getResult());
            playState.setMsg(resultSupport.getMsg());
            playState.setData(playStateData);
            // Runs before the view update so the fields and the MinonixConstants mirrors already
            // match the state being shown.
            updatePlayInfo();
            view.showExtraPlayState(playState);
        } catch (Exception e) {
            playerReady = false;
            e.printStackTrace();
        }
    }

    /**
     * 更新本地播放信息
     */
    private void updatePlayInfo() {
        // If any level from data down to content is missing, every field keeps the value from the
        // previous state.
        if (playState != null && playState.getData() != null) {
            PlayInfo playInfo = playState.getData().getPlayinfo();
            if (playInfo != null) {
                PlayInfo.PlayInfoExtra infoExtra = playInfo.getExtras();
                if (infoExtra != null && infoExtra.getContent() != null) {
                    PlayInfo.PlayInfoContent infoContent = infoExtra.getContent();
                    playId = infoContent.getId();
                    playTitle = infoContent.getTitle();
                    playUrl = "";
                    catId = infoContent.getCatid();
                    catName = infoContent.getCname();
                    // The fid of the current content becomes the collection id that
                    // toggleCollection tests against "0".
                    collectionId = infoContent.getFid();

                    // Static copies that any other code in the process can read for the current
                    // track.
                    MinonixConstants.playId = playId;
                    MinonixConstants.playName = playTitle;
                    MinonixConstants.playZjId = catId;
                    MinonixConstants.playZjName = catName;
                    MinonixConstants.playImg = infoContent.getImg_large();
                }
            }
        }
    }

    public void loadCategories() {
        LogUtils.debugLog("获取分类列表 ：->>>");
        // The loading indicator is hidden in both callbacks, including when the result code is
        // non-zero.
        showLoading();
        resourceManager.getCategoryList(0, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                LogUtils.debugLog(resultSupport.toString());
                int result = resultSupport.getResult();
                if (result == 0) {
                    String contentData = resultSupport.getModel("data").toString();
                    LogUtils.debugLog("获取分类列表数据 : " + contentData);
                    parseCategories(contentData);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.debugLog("获取分类列表错误... i: " + i + " s : " + s);
                handleErrorCode(i);
                // On error the view receives a null content index.
                view.showExtraContent((ContentIndexBean) null);
            }
        });
    }

    /**
     * 解析分类列表
     *
     * @param contentData 数据
     */
    public void parseCategories(String contentData) {
        try {
            // A parse failure leaves contentIndex unchanged and skips the image request, so the
            // view gets no content refresh from this call.
            contentIndexData = JsonUtils.fromJson(contentData, ContentIndexBean.ContentIndexReData.class);
            contentIndex = new ContentIndexBean();
            contentIndex.setData(contentIndexData);
            //分类数据正常，才加载自定义图片
            loadCustomImg();
        } catch (Exception e) {
            LogUtils.errorLog("资源首页-解析出错：" + e.toString());
            e.printStackTrace();
        }
    }

    // 播放／收藏*********************************************************************************

    public void onPlayClick() {
        int playType = MinonixConstants.playType;
        // The value -1 is mapped to 0; for example, playType -1 becomes playResource(0), while 2
        // is passed through unchanged.
        if (playType == -1) {
            playType = 0;
        }
        // Dispatch: "reading" and "stop" only show a preparing message, "start" pauses, and
        // "pause" or any other value plays.
        if ("reading".equals(playStatus)) {
            view.showExtraLoading("资源准备中...", false);

        } else if ("start".equals(playStatus)) {
            //播放 开始
            pauseResource();
        } else if ("pause".equals(playStatus)) {
            //播放 暂停
            playResource(playType);
        } else if ("stop".equals(playStatus)) {
            view.showExtraLoading("资源准备中...", false);
        } else {
            playResource(playType);
        }
    }

    public void playResource(int type) {
        // Guard: no request is sent once a play-state error or parse failure has marked the player
        // not ready.
        if (!playerReady) {
            view.showExtraLoading(TextUtils2.getFormattedString(context, R.string.play_error), false);
            return;
        }
        // Empty ids are sent as 0; for example, catId "12" and playId "305" send zjId 12 and rId
        // 305. Non-numeric text throws NumberFormatException before any request is made.
        int zjId = 0;
        if (StringUtils.isNotEmpty(catId)) {
            zjId = Integer.parseInt(catId);
        }
        int playId2 = 0;
        if (StringUtils.isNotEmpty(playId)) {
            playId2 = Integer.parseInt(playId);
        }
        LogUtils.debugLog("播放资源：->>> type -> " + type + " zjId -> " + zjId + " rId -> " + playId2);
        resourceManager.playResource(type, zjId, playId2, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                int result = resultSupport.getResult();
                if (result == 0) {
                    String startPlayData = resultSupport.getModel("data").toString();
                    LogUtils.debugLog("Minonix 播放资源：成功->>>" + startPlayData);
                    // The status is updated locally without waiting for the device, so the next
                    // click pauses.
                    setPlayStatusCode(1);
                    // The view flag is set true on play and false on pause.
                    view.setExtraFavorite(true);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("Minonix 播放资源：Error->>> i: " + i + " s : " + s);
                // Reloads the state to resynchronise with the device; if that reload also fails,
                // the player is marked not ready.
                loadPlayState();
                boolean handleErrorCode = handleErrorCode(i);
                // The generic message appears only when the base class did not handle the error
                // code.
                if (!handleErrorCode) {
                    view.showExtraLoading(TextUtils2.getFormattedString(context, R.string.play_error), false);
                }
            }
        });
    }

    public void setPlayStatusCode(int statusCode) {
        // 1 maps to "start" and 2 to "pause"; any other code leaves playStatus unchanged.
        if (statusCode == 1) {
            playStatus = "start";
        } else if (statusCode == 2) {
            playStatus = "pause";
        }
    }

    public void pauseResource() {
        LogUtils.debugLog("Minonix 播放暂停：->>>");
        // An empty playId is sent as 0. A non-empty playId must be numeric, or parseInt throws
        // before any request is made.
        int playId2 = 0;
        if (StringUtils.isNotEmpty(playId)) {
            playId2 = Integer.parseInt(playId);
        }
        // Pausing goes through the manager's stop call, using the same numeric id.
        resourceManager.stopResource(playId2, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                int result = resultSupport.getResult();
                if (result == 0) {
                    String pauseData = resultSupport.getModel("data").toString();
                    LogUtils.debugLog("Minonix 播放暂停 成功->>>" + pauseData);
                    // The next onPlayClick will resume playback.
                    setPlayStatusCode(2);
                    view.setExtraFavorite(false);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("Minonix 播放暂停 Error->>> i: " + i + " s : " + s);
                boolean handleErrorCode = handleErrorCode(i);
                if (!handleErrorCode) {
                    view.showExtraLoading("操作失败，请稍后再试", false);
                }
            }
        });
    }

    public void toggleCollection() {
        LogUtils.debugLog(" 收藏单曲->>> id : " + playId + " title : " + playTitle);

        // Any value other than "0", including null before any play info has arrived, takes the
        // delete branch.
        if (!"0".equals(collectionId)) {
            //取消收藏
            resourceManager.deleteCollection(buildCollectionIds(), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    int result = resultSupport.getResult();
                    if (result == 0) {
                        String resp = resultSupport.getModel("data").toString();
                        LogUtils.debugLog("取消收藏 结果：" + resp);
                        //取消收藏成功
                        view.showExtraLoading("取消收藏", false);
                        // Hides the view element and records "0", so the next toggle adds the
                        // track again.
                        view.setExtraVisible(false);
                        updateCollectionId(false, "0");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debugLog("取消收藏 Error：i: " + i + " s : " + s);
                    handleErrorCode(i);
                }
            });
        } else {
            // false builds a single-track request: cid comes from catId and rid from playId.
            resourceManager.addCollection(buildCollectionReq(false), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport resultSupport) {
                    // Only this add callback checks for a null result before reading it.
                    if (resultSupport != null) {
                        int result = resultSupport.getResult();
                        if (result == 0) {
                            String data = resultSupport.getModel("data").toString();
                            LogUtils.debugLog("添加收藏 结果：" + data);
                            // The returned data carries the new collection id, which the next
                            // toggle needs in order to delete the track.
                            handleCollectionResult(resultSupport, data);
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debugLog("添加收藏 Error：i: " + i + " s : " + s);
                    handleErrorCode(i);
                }
            });
        }
    }

    public void handleCollectionResult(ResultSupport result, String data) {
        try {
            if (StringUtils.isNotEmpty(data)) {
                MapGsonBean mapGsonBean = JsonUtils.fromJson(data, MapGsonBean.class);
                if (mapGsonBean != null) {
                    // A null bean or an empty list shows no message at all.
                    if (mapGsonBean.getList() != null && mapGsonBean.getList().size() > 0) {
                        Map<String, String> stringMap = mapGsonBean.getList().get(0);
                        String cId = "";
                        // Only the first entry's value is taken, in the map's iteration order; if
                        // that value is "88", collectionId becomes "88".
                        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                            cId = entry.getValue();
                            LogUtils.debugLog("收藏id : " + entry.getValue());
                            break;
                        }
                        //记录cId
                        if (StringUtils.isNotEmpty(cId)) {
                            view.setExtraVisible(true);
                            updateCollectionId(true, cId);
                            view.showExtraLoading("收藏成功", false);
                        } else {
                            view.showExtraLoading("收藏失败", false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parsing exception shows the same failure message.
            view.showExtraLoading("收藏失败", false);
            e.printStackTrace();
        }
    }

    /**
     * 构建收藏请求参数
     */
    private ArrayList<CollectionResourceReq> buildCollectionReq(boolean isAlbum) {
        ArrayList<CollectionResourceReq> collectionReqList = new ArrayList<CollectionResourceReq>();
        // The album form sets rid to 0; the track form sets rid to the track id and an empty rdb.
        // Both parse catId, so catId must be a decimal integer, and the track form also parses
        // playId.
        if (isAlbum) {
            CollectionResourceReq collectionResourceReq = new CollectionResourceReq();
            collectionResourceReq.setCid(Integer.parseInt(catId));
            collectionResourceReq.setRid(0);
            collectionReqList.add(collectionResourceReq);
        } else {
            CollectionResourceReq collectionResourceReq = new CollectionResourceReq();
            collectionResourceReq.setCid(Integer.parseInt(catId));
            collectionResourceReq.setRid(Integer.parseInt(playId));//单曲的Id
            collectionResourceReq.setRdb("");
            collectionReqList.add(collectionResourceReq);
        }
        return collectionReqList;
    }

    private ArrayList<Integer> buildCollectionIds() {
        ArrayList<Integer> fids = new ArrayList<Integer>();
        // collectionId must be a decimal integer; Integer.parseInt throws NumberFormatException on
        // null or on non-numeric text.
        fids.add(Integer.parseInt(collectionId));
        return fids;
    }

    /**
     * With update false the fid argument is ignored and "0" is written. collectionId changes only
     * when playState has content, so without it the field keeps its old value.
     */
    public void updateCollectionId(boolean update, String fid) {
        //更新收藏id
        if (playState != null && playState.getData() != null) {
            PlayInfo playInfo = playState.getData().getPlayinfo();
            if (playInfo != null) {
                PlayInfo.PlayInfoExtra infoExtra = playInfo.getExtras();
                if (infoExtra != null && infoExtra.getContent() != null) {
                    PlayInfo.PlayInfoContent infoContent = infoExtra.getContent();
                    if (update) {
                        infoContent.setFid(fid);
                        collectionId = fid;
                    } else {
                        infoContent.setFid("0");
                        collectionId = "0";
                    }
                }
            }
        }
    }

    /**
     * 打开专辑列表
     */
    public void openAlbumList(int position, String id, String name) {
        Intent intent = new Intent(context, ZhuanjiListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        intent.putExtra("type", "type_sys");
        context.startActivity(intent);
    }

    public void openAlbum(int position, String id, String name, String kind, String classify) {
        // "tag" opens the detail screen with a classify extra, and "cate" opens the list screen
        // with sub_album true; any other kind opens nothing.
        if ("tag".equals(kind)) {//这个是标签
            Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
            intent.putExtra("id", id);
            intent.putExtra("title", name);
            intent.putExtra("classify", classify);
            context.startActivity(intent);
        } else if ("cate".equals(kind)) {
            Intent intent = new Intent(context, ZhuanjiListActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", name);
            intent.putExtra("sub_album", true);//这个是分类
            intent.putExtra("type", "type_sys");
            context.startActivity(intent);
        }
    }

    public void openList(int position, String id, String name) {
        // Same extras as openAlbumList.
        Intent intent = new Intent(context, ZhuanjiListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        intent.putExtra("type", "type_sys");
        context.startActivity(intent);
    }

    /**
     * 打开专辑详情
     */
    public void openDetail(int position, String id, String name) {
        Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }

    /**
     * 打开web页
     *
     * @param url
     */
    public void openWebView(String url) {
        // Unlike openUrl, the url is passed on without an emptiness check.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public void openUrl(String name, String url) {
        // An empty url opens nothing.
        if (StringUtils.isNotEmpty(url)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    //**************************界面打开
    public void openPlayActivity() {
        // Reads straight from playState rather than the cached fields, and nothing opens when the
        // content is missing.
        if (playState != null && playState.getData() != null) {
            PlayInfo playInfo = playState.getData().getPlayinfo();
            if (playInfo != null) {
                PlayInfo.PlayInfoExtra infoExtra = playInfo.getExtras();
                if (infoExtra != null && infoExtra.getContent() != null) {
                    PlayInfo.PlayInfoContent infoContent = infoExtra.getContent();
                    String id = infoContent.getId();
                    String title = infoContent.getTitle();
                    // The play url extra is always sent empty.
                    String playurl = "";
                    String catid = infoContent.getCatid();
                    String catname = infoContent.getCname();
                    String imgLarge = infoContent.getImg_large();
                    String fid = infoContent.getFid();

                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtra("play_id", id);
                    intent.putExtra("name", title);
                    intent.putExtra("play_url", playurl);
                    intent.putExtra("zhuan_ji_id", catid);
                    intent.putExtra("zhuan_ji_name", catname);
                    intent.putExtra("play_img", imgLarge);//大图
                    // The raw play type is sent, so -1 reaches PlayActivity unmapped, unlike in
                    // onPlayClick.
                    intent.putExtra("play_type", MinonixConstants.playType);
                    context.startActivity(intent);
                    LogUtils.debugLog("播放信息： play_id : " + id + "name : "
                            + title + "play_url : " + playurl + "zhuan_ji_id : "
                            + catid + "zhuan_ji_name : " + catname);
                }
            }
        }
    }

    // 设备相关*********************************************************************************

    /**
     * 获取设备详情
     */
    public void loadDeviceDetail() {
        LogUtils.debugLog("获取用户设备详情: ->>>");
        deviceManager.getDeviceDetail(new ResultListener() {

            @Override
            public void onSuccess(ResultSupport resultSupport) {
                int result = resultSupport.getResult();
                // A non-zero result is ignored, and the online flag keeps its previous value.
                if (result == 0) {
                    String detailData = resultSupport.getModel("data").toString();
                    LogUtils.debugLog("获取用户设备详情: 成功->>>" + detailData);
                    handleDeviceDetail(detailData, resultSupport);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Errors are only logged. MinonixConstants.isOnLine keeps its previous value.
                LogUtils.debugLog("获取用户设备详情: Error->>> i : " + i + " s : " + s);
            }
        });
    }

    public void handleDeviceDetail(String detailData, ResultSupport resultSupport) {
        try {
            DeviceDetailBean deviceDetailBean = JsonUtils.fromJson(detailData, DeviceDetailBean.class);
            // The online flag is shared through a static field, so the view reads it during
            // refreshExtra.
            MinonixConstants.isOnLine = deviceDetailBean.isOnline();

            view.refreshExtra();
        } catch (Exception e) {
            // A parse failure leaves isOnLine unchanged and skips the view refresh.
            e.printStackTrace();
        }
    }

}
