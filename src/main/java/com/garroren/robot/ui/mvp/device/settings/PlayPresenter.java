/*
 * Drives a playback screen through an SDK resource manager and reports every result to a MainView.
 * It fetches the current play state and the category list, starts and pauses tracks, adds or
 * removes the current track from the collection, and opens album and player activities. init must
 * run before any resource call, because it creates resourceManager and the context that the
 * intents use. loadPlayState parses the reply into playState, and fillPlayInfo copies the current
 * track into fields and into static MinonixConstants. playResource, pausePlayback and
 * toggleCollection then read those fields, and action, which is set by callers or by successful
 * play/pause callbacks, decides what togglePlay does.
 */
package com.garroren.robot.ui.mvp.device.settings;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.minonix.MapGsonBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.bean.minonix.play.PlayInfo;
import com.garroren.robot.bean.minonix.play.PlayStateBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.mvp.view.main.MainView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.UserHelper;

import fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PlayPresenter extends BasePresenter<MainView> {

    private Context context;
    private ContentIndexBean.ContentIndexReData contentIndexData;
    private ContentIndexBean contentIndex;
    private ResourceManager resourceManager;
    /**
     * Becomes true in init and false when loading or parsing the play state fails. Only init sets
     * it back to true, and while it is false playResource shows play_error instead of playing.
     */
    private boolean ready;
    /**
     * togglePlay compares this with "reading", "start", "pause" and "stop". setPlaybackState
     * writes only "start" or "pause".
     */
    private String action;
    /**
     * Last parsed play state. fillPlayInfo, updateCollectionId and openPlayActivity each walk its
     * data → playinfo → extras → content chain and stop at the first null link.
     */
    private PlayStateBean playState;

    // 播放状态信息
    private String playUrl = "";
    private String playTitle;
    private boolean playing;
    private String playId;
    /**
     * zhuanjiId and playId are passed to Integer.parseInt when a request is built, so a non-empty
     * value that is not numeric throws NumberFormatException.
     */
    private String zhuanjiId;
    private String zhuanjiName;
    /**
     * Collection id of the current track. "0" marks it as not collected, and an empty or null
     * value makes toggleCollection do nothing.
     */
    private String collectionId;

    /**
     * context and resourceManager stay null until init is called.
     */
    public PlayPresenter(SupportFragment fragment, UserApi api) {
        super(fragment, api);
    }

    public void init(Context context) {
        this.context = context;
        resourceManager = new ResourceManager(this.context);
        ready = true;
    }

    /**
     * Holds the last successful update reply.
     */
    VersionUpdate versionUpdate;
    //检测更新
    public void checkUpdate(){
        Map<String,String> params=new HashMap<>();
        params.put("appVersion", UserHelper.getVersionName(context));
        params.put("addrDbVersion",UserHelper.getDbVersion());
        params.put("platform","1");
        request(httpClient.checkAppVersion("android"),new BaseSubscriber<VersionUpdate>(false) {
            @Override
            protected void onSuccess(VersionUpdate mainPic) {
                versionUpdate = mainPic;
                // 保存广告地址
                PreferenceHelper.getInstance().putString("ads_pic_url", versionUpdate.getData().getApp_version().getAdImg());
                PreferenceHelper.getInstance().putString("ads_h5_url", versionUpdate.getData().getApp_version().getAdUrl());
                //更新回调ui
               view.showMainUpdate(versionUpdate);
            }

            @Override
            public void showErrorMessage(BaseResultBean entity) {
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * 获取播放状态
     */
    public void loadPlayState() {
        LogUtils.debug("Minonix 获取播放状态：->>>");
        resourceManager.getPlayState(new ResultListener() {
            // Only result 0 is handled. Any other result leaves playState unchanged and does not
            // hide loading.
            @Override
            public void onSuccess(ResultSupport r) {
                if (r.getResult() == 0) {
                    String playInfoStr = r.getModel("data").toString();
                    LogUtils.debug("Minonix 获取播放状态 成功->>>" + playInfoStr);
                    handlePlayState(playInfoStr, r);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 获取播放状态 Error->>> i: " + i + " s : " + s);
                hideLoading();
                handleErrorCode(i);
                ready = false;
            }
        });
    }

    /**
     * Builds a new PlayStateBean from the parsed data plus the reply's result code and message,
     * replaces playState, refreshes the track fields, then shows it. An exception in parsing or in
     * the view call clears ready. If the failure comes after playState is assigned, the new state
     * is already kept.
     */
    public void handlePlayState(String playInfoStr, ResultSupport r) {
        try {
            PlayStateBean.PlayStateData data = JsonUtils.fromJson(playInfoStr, PlayStateBean.PlayStateData.class);

            this.playState = new PlayStateBean();
            playState.setResult(r.getResult());
            playState.setMsg(r.getMsg());

            playState.setData(data);
            fillPlayInfo();
            view.showMainPlayState(playState);

        } catch (Exception e) {
            ready = false;
            e.printStackTrace();
        }
    }


    /**
     * Copies the current track out of the play state into fields and into the static
     * MinonixConstants. If any link in data → playinfo → extras → content is null, it returns early
     * and the earlier values stay. playUrl is always reset to an empty string.
     */
    private void fillPlayInfo() {
        if (playState == null || playState.getData() == null) {
            return;
        }

        PlayInfo playInfo = playState.getData().getPlayinfo();
        if (playInfo == null) {
            return;
        }
        PlayInfo.PlayInfoExtra playExtra = playInfo.getExtras();
        if (playExtra == null || playExtra.getContent() == null) {
            return;
        }

        com.garroren.robot.bean.minonix.play.PlayInfo.PlayInfoContent playContent = playExtra.getContent();

        this.playId = playContent.getId();
        this.playTitle = playContent.getTitle();
        this.playUrl = "";
        this.zhuanjiId = playContent.getCatid();
        this.zhuanjiName = playContent.getCname();
        this.collectionId = playContent.getFid();

        // Static copies, so they outlive this presenter instance. The large image goes only to
        // MinonixConstants and is not kept in a field.
        MinonixConstants.playId = playId;
        MinonixConstants.playName = playTitle;
        MinonixConstants.playZjId = zhuanjiId;
        MinonixConstants.playZjName = zhuanjiName;
        MinonixConstants.playImg = playContent.getImg_large();
    }


    /**
     * 获取资源分类列表
     */
    public void loadCategories() {
        LogUtils.debug("获取分类列表 ：->>>");
        showLoading();
        // On success, loading is hidden whatever the result code, but content is shown only for
        // result 0. On error the view gets null content.
        resourceManager.getCategoryList(0, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport r) {
                LogUtils.debug(r.toString());
                if (r.getResult() == 0) {
                    String categories = r.getModel("data").toString();
                    LogUtils.debug("获取分类列表数据 : " + categories);
                    handleCategories(categories);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.debug("获取分类列表错误... i: " + i + " s : " + s);
                handleErrorCode(i);
                view.showMainContent((ContentIndexBean) null);
            }
        });
    }

    /**
     * Keeps both the parsed data and its wrapper in fields. A parse error is logged only, and the
     * view is not called.
     */
    public void handleCategories(String contentIndexStr) {
        try {
            contentIndexData = JsonUtils.fromJson(contentIndexStr, ContentIndexBean.ContentIndexReData.class);
            contentIndex = new ContentIndexBean();
            contentIndex.setData(contentIndexData);
            view.showMainContent(contentIndex);
        } catch (Exception e) {
            LogUtils.errorLog("资源首页-解析出错：" + e.toString());
            e.printStackTrace();
        }
    }



    /**
     * A playType of -1 is sent as 0. With action "start" a tap pauses; "pause", null or any
     * unknown action plays; "reading" and "stop" only show the preparing message. For example, on
     * a first tap with action null and playType -1, this calls playResource(0).
     */
    public void togglePlay() {
        int type = MinonixConstants.playType;
        if (type == -1) {
            type = 0;
        }

        if ("reading".equals(action)) {
            view.showMainLoading("资源准备中...", false);
        } else if ("start".equals(action)) {
            pausePlayback();
        } else if ("pause".equals(action)) {
            playResource(type);
        } else if ("stop".equals(action)) {
            view.showMainLoading("资源准备中...", false);
        } else {
            playResource(type);
        }
    }

    /**
     * Empty ids are sent as 0. For example, zhuanjiId "12" and playId "" give zjId 12 and rId 0.
     * The result arrives asynchronously, and only result 0 on success changes state.
     */
    public void playResource(final int type) {
        if (!ready) {
            view.showMainLoading(TextUtils2.getFormattedString(context,R.string.play_error), false);
            return;
        }

        int zjId = 0;
        if (StringUtils.isNotEmpty(zhuanjiId)) {
            zjId = Integer.parseInt(zhuanjiId);
        }

        int rId = 0;
        if (StringUtils.isNotEmpty(playId)) {
            rId = Integer.parseInt(playId);
        }

        LogUtils.debug("播放资源：->>> type -> " + type + " zjId -> " + zjId + " rId -> " + rId);

        resourceManager.playResource(type, zjId, rId, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport r) {
                if (r.getResult() == 0) {
                    String playInfoStr = r.getModel("data").toString();
                    LogUtils.debug("Minonix 播放资源：成功->>>" + playInfoStr);

                    // Sets action to "start", so the next togglePlay pauses.
                    setPlaybackState(1);
                    view.setMainPlaying(true);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 播放资源：Error->>> i: " + i + " s : " + s);

                // Reloads the play state to resync after a failure. The generic play_error is
                // shown only when handleErrorCode returns false.
                loadPlayState();
                if (!handleErrorCode(i)) {
                    view.showMainLoading(TextUtils2.getFormattedString(context,R.string.play_error), false);
                }
            }

        });
    }

    /**
     * 1 maps to "start" and 2 to "pause". Any other value leaves action unchanged.
     */
    public void setPlaybackState(int state) {
        if (state == 1) {
            action = "start";
        } else if (state == 2) {
            action = "pause";
        }
    }


    /**
     * 暂停播放
     */
    public void pausePlayback() {
        LogUtils.debug("Minonix 播放暂停：->>>");
        // Expects playId to hold a numeric id, which fillPlayInfo copies from the last play state.
        // An empty track id is sent as 0, as in playResource.
        int id = 0;
        if (StringUtils.isNotEmpty(playId)) {
            id = Integer.parseInt(playId);
        }
        // A pause is sent as stopResource on the current track id. On success action becomes
        // "pause", so the next togglePlay resumes through playResource.
        resourceManager.stopResource(id, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport r) {
                if (r.getResult() == 0) {
                    String stopInfoStr = r.getModel("data").toString();
                    LogUtils.debug("Minonix 播放暂停 成功->>>" + stopInfoStr);

                    // 播放暂停成功之后，切换UI按钮为播放状态
                    setPlaybackState(2);
                    view.setMainPlaying(false);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 播放暂停 Error->>> i: " + i + " s : " + s);
                if (!handleErrorCode(i)) {
                    // Fallback message, used when handleErrorCode returns false.
                    view.showMainLoading("操作失败，请稍后再试", false);
                }
            }

        });
    }


    /**
     * 收藏/取消收藏
     */
    public void toggleCollection() {
        LogUtils.debug(" 收藏单曲->>> id : " + playId + " title : " + playTitle);
        // A collectionId of "0" means the track is not collected. An empty collectionId means no
        // play state is known yet, so nothing is sent. Every other value takes the delete branch,
        // which parses collectionId as an integer.
        if (StringUtils.isEmpty(collectionId)) {
            return;
        }
        if ("0".equals(collectionId)) {
            // 未收藏，添加收藏
            resourceManager.addCollection(buildCollectionRequests(false), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport r) {
                    // A null reply or non-zero result is dropped without any view message.
                    if (r == null || r.getResult() != 0) return;
                    String collectStr = r.getModel("data").toString();
                    LogUtils.debug("添加收藏 结果：" + collectStr);
                    handleCollectionResult(r, collectStr);
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debug("添加收藏 Error：i: " + i + " s : " + s);
                    handleErrorCode(i);
                }
            });
        } else {
            // 已收藏，取消收藏
            resourceManager.deleteCollection(buildCollectionIds(), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport r) {
                    if (r.getResult() == 0) {
                        String deleteStr = r.getModel("data").toString();
                        LogUtils.debug("取消收藏 结果：" + deleteStr);

                        // After removal the marker is hidden and the fid is reset to "0" both in
                        // playState and in collectionId, so the next toggle adds again.
                        view.showMainLoading("取消收藏", false);
                        view.setMainVisible(false);
                        updateCollectionId(false, "0");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debug("取消收藏 Error：i: " + i + " s : " + s);
                    handleErrorCode(i);
                }
            });
        }
    }


    /**
     * Reads the first element of the reply's list as a map and takes the value of the first entry
     * its iterator yields as the new collection id. For example, a list whose first map holds one
     * entry with value "57" shows the marker, sets collectionId to "57" and shows the success
     * message. An empty list or empty reply returns silently, while an empty value or any
     * exception shows the failure message.
     */
    public void handleCollectionResult(ResultSupport r, String collectStr) {
        try {
            if (!StringUtils.isNotEmpty(collectStr))
                return;

            MapGsonBean data = JsonUtils.fromJson(collectStr, MapGsonBean.class);
            if (data == null || data.getList() == null || data.getList().size() <= 0) {
                return;
            }

            String fId = "";
            // Raw cast, since the parsed list elements carry no type. Only one entry is read even
            // if the map has several.
            Map<String, String> map = (Map) data.getList().get(0);
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                fId = entry.getValue();
                LogUtils.debug("收藏id : " + entry.getValue());
            }

            if (StringUtils.isNotEmpty(fId)) {
                view.setMainVisible(true);
                updateCollectionId(true, fId);
                view.showMainLoading("收藏成功", false);
            } else {
                view.showMainLoading("收藏失败", false);
            }
        } catch (Exception e) {
            view.showMainLoading("收藏失败", false);
            e.printStackTrace();
        }
    }

    /**
     * Always returns a one-element list and always parses zhuanjiId. An album request sets rid to
     * 0; a single-track request sets rid from playId and an empty rdb.
     */
    private ArrayList<CollectionResourceReq> buildCollectionRequests(boolean isZhuanJi) {
        ArrayList<CollectionResourceReq> list = new ArrayList<>();
        CollectionResourceReq req;
        if (isZhuanJi) {
            // 专辑
            req = new CollectionResourceReq();
            req.setCid(Integer.parseInt(zhuanjiId));
            req.setRid(0);
        } else {
            // 收藏单曲
            req = new CollectionResourceReq();
            req.setCid(Integer.parseInt(zhuanjiId));
            req.setRid(Integer.parseInt(playId));
            req.setRdb("");
        }
        list.add(req);
        return list;
    }

    /**
     * One-element list holding collectionId as an integer, so collectionId must be numeric when a
     * delete is sent.
     */
    private ArrayList<Integer> buildCollectionIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(Integer.parseInt(collectionId));
        return list;
    }

    /**
     * Writes the new fid into the play state's content and into collectionId together. If any link
     * of the chain is null it returns without changing either. With visible false, fId is ignored
     * and "0" is stored.
     */
    public void updateCollectionId(boolean visible, String fId) {
        if (playState == null || playState.getData() == null) {
            return;
        }

        PlayInfo playInfo = playState.getData().getPlayinfo();
        if (playInfo == null) {
            return;
        }
        PlayInfo.PlayInfoExtra playExtra = playInfo.getExtras();
        if (playExtra == null || playExtra.getContent() == null) {
            return;
        }

        com.garroren.robot.bean.minonix.play.PlayInfo.PlayInfoContent playContent = playExtra.getContent();
        if (visible) {
            playContent.setFid(fId);
            this.collectionId = fId;
        } else {
            playContent.setFid("0");
            this.collectionId = "0";
        }
    }

    /**
     * 点击分类的相关节点事件
     */
    public void openZhuanjiList(int cid, String resId, String resName) {
        Intent intent = new Intent(context, ZhuanjiListActivity.class);
        intent.putExtra("id", resId);
        intent.putExtra("title", resName);
        intent.putExtra("type", "type_sys");
        context.startActivity(intent);
    }

    /**
     * Same as openZhuanjiDetail, plus a "classify" extra.
     */
    public void openZhuanjiDetailClassified(int cid, String resId, String resName, String classified) {
        Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
        intent.putExtra("id", resId);
        intent.putExtra("title", resName);
        intent.putExtra("classify", classified);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as openZhuanjiList.
     */
    public void openZhuanjiListSys(int cid, String resId, String resName) {
        Intent intent = new Intent(context, ZhuanjiListActivity.class);
        intent.putExtra("id", resId);
        intent.putExtra("title", resName);
        intent.putExtra("type", "type_sys");
        context.startActivity(intent);
    }

    public void openZhuanjiDetail(int cid, String resId, String resName) {
        Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
        intent.putExtra("id", resId);
        intent.putExtra("title", resName);
        context.startActivity(intent);
    }

    /**
     * Reads straight from playState instead of the fields, so it reflects any fid set by
     * updateCollectionId. play_url is always sent as an empty string. play_type is the raw static
     * value, which can be -1, unlike togglePlay, which maps -1 to 0.
     */
    public void openPlayActivity() {
        if (playState == null || playState.getData() == null) {
            return;
        }

        PlayInfo playInfo = playState.getData().getPlayinfo();
        if (playInfo == null) {
            return;
        }
        PlayInfo.PlayInfoExtra playExtra = playInfo.getExtras();
        if (playExtra == null || playExtra.getContent() == null) {
            return;
        }

        com.garroren.robot.bean.minonix.play.PlayInfo.PlayInfoContent playContent = playExtra.getContent();
        String playId = playContent.getId();
        String playTitle = playContent.getTitle();
        String playUrl = "";
        String zjId = playContent.getCatid();
        String zjName = playContent.getCname();
        String playImg = playContent.getImg_large();
        String fId = playContent.getFid();

        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("play_id", playId);
        intent.putExtra("name", playTitle);
        intent.putExtra("play_url", playUrl);
        intent.putExtra("zhuan_ji_id", zjId);
        intent.putExtra("zhuan_ji_name", zjName);
        intent.putExtra("play_img", playImg);
        intent.putExtra("play_type", MinonixConstants.playType);
        context.startActivity(intent);

        LogUtils.debug("播放信息："
                + " play_id : " + playId
                + "name : " + playTitle
                + "play_url : "
                + "zhuan_ji_id : " + zjId
                + "zhuan_ji_name : " + zjName);

    }

}
