/*
 * Drives a playback screen that controls a remote device through ResourceManager and
 * DeviceManager, and reports each outcome to a CustomAlbumView. initFromIntent must run before any
 * other method, because it sets the context and creates both managers. Every use case sends one
 * asynchronous request and handles the reply in a ResultListener callback, which updates shared
 * fields and then the view. playStatus decides what togglePlayback does, playMode cycles through
 * "1" to "4", and collectionId together with the fetched playState decides whether
 * toggleCollection adds or deletes a collection entry. The current track is also written to static
 * MinonixConstants fields that other code reads.
 */
package com.garroren.robot.ui.mvp.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.MapGsonBean;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.event.ShouCangEvent;
import com.garroren.robot.bean.minonix.play.PlayStateBean;
import com.garroren.robot.bean.widget.popwindow.PopBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.album.CustomAlbumView;
import com.garroren.robot.utils.BitmapUtils2;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.ScreenUtils;
import com.garroren.robot.widget.popwindow.SelectPopWindow2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The view comes from BasePresenter, and every callback below calls it directly.
 */
public class PlayerPresenter extends BasePresenter<CustomAlbumView> {

    /**
     * Set in initFromIntent, not in the constructor, so it stays null until that method runs.
     */
    private Context context;
    private ResourceManager resourceManager;
    private DeviceManager deviceManager;

    /**
     * Sent as the request type when togglePlayback starts or resumes playback.
     */
    private int playType;
    private String songName;
    private String playId;
    private String playUrl;
    private String albumId;
    private String albumName;
    private String playImg;
    /**
     * Device play mode as a string, one of "1" to "4". It starts at "3" and only moves forward
     * after the device accepts a change.
     */
    private String playMode;
    /**
     * One of "reading", "start", "pause" or "stop", set by the caller or by the play and pause
     * callbacks. Any other value, null included, makes togglePlayback start playback.
     */
    private String playStatus;
    /**
     * Popup entries rebuilt from the custom album categories. They are handed out through
     * getCategories2.
     */
    private ArrayList<PopBean> categories;
    private CustomAlbumBean customAlbum;
    private PlayStateBean playState;
    private boolean popupShowing;
    /**
     * "0" means the track is not collected. Any other value, including null before setCollectionId
     * is called, sends toggleCollection down the delete path.
     */
    private String collectionId;
    private boolean deviceOnline;
    private boolean currentPlaying;
    /**
     * Kept equal to playId by initFromIntent and setPlayInfo. addToCustomAlbum reads it as the
     * resource id.
     */
    private String resourceId;

    /**
     * Written on the AsyncTask worker thread and read in onPostExecute on the UI thread. It keeps
     * the last successful blur.
     */
    private Bitmap blurredCover = null;

    public PlayerPresenter(Context context, UserApi httpClient) {
        super(context, httpClient);
    }

    /**
     * Must be called first. It creates fresh managers and an empty categories list, so calling it
     * again drops any categories built earlier.
     */
    public void initFromIntent(Context context, Intent intent) {
        this.context = context;
        this.resourceManager = new ResourceManager(context);
        this.deviceManager = new DeviceManager(context);
        this.categories = new ArrayList<>();

        songName = intent.getStringExtra("name");
        playId = intent.getStringExtra("play_id");
        resourceId = playId;
        LogUtils.debug("歌曲名：" + songName + " 歌曲id : " + playId);
        playUrl = intent.getStringExtra("play_url");
        albumId = intent.getStringExtra("zhuan_ji_id");
        albumName = intent.getStringExtra("zhuan_ji_name");
        playImg = intent.getStringExtra("play_img");
        playType = intent.getIntExtra("play_type", 0);
        // Also stored in a static MinonixConstants field so other screens can read it.
        MinonixConstants.playType = playType;
        LogUtils.debug("歌曲Url：" + playUrl + " 歌曲id : " + playId);
        LogUtils.debug("所属专辑id：" + albumId + " 所属专辑名 : " + albumName);

        view.showAlbumPair(songName, albumName);
        // Starts out as online. It becomes false only when a state fetch or parse fails, and only
        // setDeviceOnline turns it back on.
        deviceOnline = true;
        // Compares with the track last published through syncPlayConstants, so reopening the
        // screen for that track marks it as currently playing.
        if (MinonixConstants.playId.equals(playId)) {
            currentPlaying = true;
        } else {
            currentPlaying = false;
        }
        playMode = "3";
    }

    // ===== Getters & Setters =====

    public boolean isCurrentPlaying() {
        return currentPlaying;
    }

    public int getPlayType() {
        return playType;
    }

    public ArrayList<PopBean> getCategories2() {
        return categories;
    }

    public boolean isPopupShowing() {
        return popupShowing;
    }

    public void setPopupShowing(boolean popupShowing) {
        this.popupShowing = popupShowing;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setDeviceOnline(boolean deviceOnline) {
        this.deviceOnline = deviceOnline;
    }

    public boolean isDeviceOnline() {
        return deviceOnline;
    }

    public void setPlayMode(String playMode) {
        this.playMode = playMode;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    /**
     * Replaces the shown track, publishes it to MinonixConstants and refreshes the header.
     */
    public void setPlayInfo(String playId, String songName, String albumId,
                            String albumName, String playImg) {
        this.playId = playId;
        this.songName = songName;
        this.albumId = albumId;
        this.albumName = albumName;
        this.playImg = playImg;
        this.resourceId = this.playId;
        // Publishes before the view is refreshed, so the static fields already hold the new track.
        syncPlayConstants();
        view.showAlbumPair(this.songName, this.albumName);
    }

    /**
     * Copies the current track into the static MinonixConstants fields, which initFromIntent
     * compares against to set currentPlaying.
     */
    public void syncPlayConstants() {
        MinonixConstants.playId = playId;
        MinonixConstants.playName = songName;
        MinonixConstants.playZjId = albumId;
        MinonixConstants.playZjName = albumName;
        MinonixConstants.playImg = playImg;
    }

    // ===== Use Cases =====

    public void fetchPlayState() {
        LogUtils.debug("Minonix 获取播放状态：->>>");
        // Only a result code of 0 counts as success. Any other code in onSuccess leaves the view
        // and the loading state as they are.
        resourceManager.getPlayState(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    hideLoading();
                    String data = result.getModel("data").toString();
                    LogUtils.debug("Minonix 获取播放状态 成功->>>" + data);
                    parsePlayState(data, result);
                }
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.errorLog("Minonix 获取播放状态 Error->>> i: " + i + " s : " + s);
                // Marking the device offline makes playResource refuse to send until
                // setDeviceOnline(true) is called.
                deviceOnline = false;
                if (!handleErrorCode(i)) {
                    view.showAlbumState(TextUtils2.getFormattedString(context, R.string.play_error, new Object[0]) + "222", false);
                }
                // A null state tells the view that no playback state is available.
                view.showAlbumPlayState((PlayStateBean) null);
            }
        });
    }

    /**
     * Wraps the parsed data together with the reply's result code and message into a new
     * playState. That object becomes the source of the fid read by buildFidList and written by
     * updateFid.
     */
    public void parsePlayState(String data, ResultSupport result) {
        try {
            PlayStateBean.PlayStateData dataBean = JsonUtils.fromJson(data, PlayStateBean.PlayStateData.class);
            playState = new PlayStateBean();
            playState.setResult(result.getResult());
            playState.setMsg(result.getMsg());
            playState.setData(dataBean);

            // Each link of the chain can be null, so the cover is loaded only when content is
            // present. The play state is shown even without it.
            if (dataBean != null && dataBean.getPlayinfo() != null
                    && dataBean.getPlayinfo().getExtras() != null
                    && dataBean.getPlayinfo().getExtras().getContent() != null) {
                // Runs asynchronously, so showBitmap can reach the view after showAlbumPlayState.
                loadBlurredCover(dataBean.getPlayinfo().getExtras().getContent().getImg_large());
            }
            view.showAlbumPlayState(playState);
        } catch (Exception e) {
            deviceOnline = false;
            view.showAlbumPlayState((PlayStateBean) null);
            e.printStackTrace();
        }
    }

    public void togglePlayback() {
        // Example: "start" pauses, "pause" resumes through playResource(playType, false), and
        // "reading" or "stop" only show a message without sending anything.
        if ("reading".equals(playStatus)) {
            view.showAlbumState("资源准备中...", false);
        } else if ("start".equals(playStatus)) {
            pausePlayback();
        } else if ("pause".equals(playStatus)) {
            playResource(playType, false);
        } else if ("stop".equals(playStatus)) {
            view.showAlbumState("资源准备中...", false);
        } else {
            playResource(playType, false);
        }
    }

    public void playResource(int type, boolean isRepeat) {
        int bookId = 0;
        int resId = 0;
        // previous (1) and next (2) are sent without album and resource ids
        if (type != 1 && type != 2) {
            if (StringUtils.isNotEmpty(albumId)) {
                bookId = Integer.parseInt(albumId);
            }
            resId = Integer.parseInt(playId);
        }

        // The ids are parsed before this check, so a bad playId still throws even when the device
        // is offline.
        if (!deviceOnline) {
            view.showAlbumState("设备不在线，请确认设备是否开机", false);
            return;
        }

        LogUtils.debug("playType : " + type);
        // The branches differ only in their log text. Types not listed here are still sent.
        if (type == 0) {
            LogUtils.debug("播放资源：->>> type -> " + type
                    + " zjId -> " + bookId + " rId -> " + resId);
        } else if (type == 1) {
            LogUtils.debug("播放资源：上一首->>> type -> " + type
                    + " zjId -> " + bookId + " rId -> " + resId);
        } else if (type == 2) {
            LogUtils.debug("播放资源：下一首->>> type -> " + type
                    + " zjId -> " + bookId + " rId -> " + resId);
        } else if (type == 8) {
            LogUtils.debug("播放资源：->>> type -> " + type
                    + " zjId -> " + bookId + " rId -> " + resId);
        } else if (type == 14) {
            LogUtils.debug("播放资源：->>> type -> " + type
                    + " zjId -> " + bookId + " rId -> " + resId);
        } else if (type == 15) {
            LogUtils.debug("播放资源：->>> type -> " + type
                    + " zjId -> " + bookId + " rId -> " + resId);
        }

        showLoading();
        resourceManager.playResource(type, bookId, resId, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug("Minonix 播放资源：成功->>>"
                            + result.getModel("data").toString());
                    // Recording "start" makes the next togglePlayback pause instead of play.
                    setPlayStatusByType(1);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.errorLog("Minonix 播放资源：Error->>> i: " + i + " s : " + s);
                // After a failed play request, the device state is fetched again so the view
                // matches the device.
                fetchPlayState();
                if (!handleErrorCode(i)) {
                    view.showAlbumState(TextUtils2.getFormattedString(context, R.string.play_error, new Object[0]) + "111", false);
                }
            }
        });
    }

    public void pausePlayback() {
        LogUtils.debug("Minonix 播放暂停：->>>");
        // Throws if playId is not numeric, before any request is sent.
        int playIdInt = Integer.parseInt(playId);
        showLoading();
        resourceManager.stopResource(playIdInt, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug("Minonix 播放暂停 成功->>>"
                            + result.getModel("data").toString());
                    // Recording "pause" makes the next togglePlayback resume playback.
                    setPlayStatusByType(2);
                    view.showAlbumLoading(false);
                }
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.debug("Minonix 播放暂停 Error->>> i: " + i + " s : " + s);
                if (!handleErrorCode(i)) {
                    view.showAlbumState("暂停失败", false);
                }
            }
        });
    }

    /**
     * 1 maps to "start" and 2 maps to "pause". Any other type leaves playStatus unchanged.
     */
    public void setPlayStatusByType(int type) {
        if (type == 1) {
            playStatus = "start";
        } else if (type == 2) {
            playStatus = "pause";
        }
    }

    public void switchPlayMode() {
        // Sends the next mode in the cycle, not the current one. For example, playMode "3" sends 4
        // and "4" wraps around to 1. An unrecognised playMode sends 0.
        int mode = 0;
        String currentMode = playMode;
        if ("1".equals(currentMode)) {
            mode = 2;
        } else if ("2".equals(currentMode)) {
            mode = 3;
        } else if ("3".equals(currentMode)) {
            mode = 4;
        } else if ("4".equals(currentMode)) {
            mode = 1;
        }
        LogUtils.debug("Minonix 设置播放模式：->>> mode:" + mode);
        resourceManager.setPlayMode(mode, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug("Minonix 设置播放模式：成功->>>"
                            + result.getModel("data"));
                    // The local mode moves forward only after the device accepts the change, using
                    // the same cycle, so "3" becomes "4" to match the 4 that was sent.
                    advancePlayMode();
                    view.showAlbumName(playMode);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 设置播放模式 Error：->>> i: " + i + " s : " + s);
                handleErrorCode(i);
            }
        });
    }

    /**
     * If playMode is not "1" to "4", it is left unchanged.
     */
    public void advancePlayMode() {
        if ("1".equals(playMode)) {
            playMode = "2";
        } else if ("2".equals(playMode)) {
            playMode = "3";
        } else if ("3".equals(playMode)) {
            playMode = "4";
        } else if ("4".equals(playMode)) {
            playMode = "1";
        }
    }

    public void setDeviceVolume(int percent) {
        LogUtils.debug("Minonix 修改设备音量：->>> percent : " + percent);
        // The percent is passed on unchecked. A successful reply is only logged.
        deviceManager.changeDeviceVolume(percent, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug("Minonix 修改设备音量：->>> data : "
                            + result.getModel("data").toString());
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("Minonix 修改设备音量错误：-> i: " + i + " s : " + s);
                handleErrorCode(i);
            }
        });
    }

    public void loadCustomAlbums() {
        LogUtils.debug(" 获取自定义专辑列表->>>  ");
        resourceManager.getCustomAlbumList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("自定义专辑列表 数据：" + data);
                    // The reply is wrapped the same way as in parsePlayState. Categories are
                    // rebuilt before showAlbum, so the view can read the new list through
                    // getCategories2.
                    CustomAlbumBean.CustomAlbumData dataBean =
                            JsonUtils.fromJson(data, CustomAlbumBean.CustomAlbumData.class);
                    customAlbum = new CustomAlbumBean();
                    customAlbum.setResult(result.getResult());
                    customAlbum.setMsg(result.getMsg());
                    customAlbum.setData(dataBean);

                    buildCategoryList();
                    view.showAlbum(customAlbum);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("自定义专辑列表 错误：i: " + i + " s : " + s);
                handleErrorCode(i);
                // A null album tells the view that the list could not be loaded.
                view.showAlbum((CustomAlbumBean) null);
            }
        });
    }

    private void buildCategoryList() {
        // A missing or empty category list returns before clearing, so the previous popup entries
        // stay in place.
        if (customAlbum == null || customAlbum.getData().getCategories() == null
                || customAlbum.getData().getCategories().size() <= 0) {
            return;
        }
        if (categories != null) {
            categories.clear();
        }
        for (CustomAlbumBean.Categories category : customAlbum.getData().getCategories()) {
            PopBean popBean = new PopBean();
            // Numeric id and total are turned into strings by concatenation. The description holds
            // the category's total.
            popBean.setId("" + category.getId());
            popBean.setName(category.getTitle());
            popBean.setDesc("" + category.getTotal());
            popBean.setImg(category.getImg());
            categories.add(popBean);
        }
    }

    public void showPopWindow(View parent, SelectPopWindow2 gravityPopupWindow) {
        if (gravityPopupWindow != null) {
            gravityPopupWindow.setClippingEnabled(false);
            // Anchored at the bottom centre and raised by the navigation bar height. With clipping
            // turned off, the window is allowed to reach that area.
            gravityPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    ScreenUtils.getNavigationBarHeight(context));
        }
    }

    public void addToCustomAlbum(String albumId, String title) {
        LogUtils.debug(" 加入自定义专辑->>> 专辑id : " + albumId + " title : " + title);
        ArrayList<Integer> ridList = new ArrayList<>();
        // Always sends a single-element list holding the current resource. The albumId parameter
        // hides the field, so the target album is the one chosen by the caller.
        ridList.add(Integer.parseInt(resourceId));
        // Throws if the chosen album id is not numeric.
        int cid = Integer.parseInt(albumId);
        resourceManager.addCustomResource(ridList, cid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug(" 加入自定义专辑 成功->>> " + "");
                    view.showAlbumState("加入专辑成功", false);
                    StringUtils.isNotEmpty("");
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug(" 加入自定义专辑 Error->>> i : " + i + " s : " + s);
                handleErrorCode(i);
            }
        });
    }

    public void toggleCollection() {
        LogUtils.debug(" 收藏单曲->>> id : " + playId + " title : " + songName);
        // The delete request sends the fid from playState, not collectionId. If playState has no
        // fid, buildFidList returns an empty list and that empty list is sent.
        if (!"0".equals(collectionId)) {
            resourceManager.deleteCollection(buildFidList(), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    if (result.getResult() == 0) {
                        LogUtils.debug("取消收藏 结果：" + result.getModel("data").toString());
                        // Resets collectionId to "0" only when playState holds content. Without
                        // it, the next toggle takes the delete path again.
                        updateFid(false, "0");
                        view.showAlbumEmpty(false);
                        view.showAlbumState("取消收藏成功", false);
                        // The event carries "0" so that listeners also treat the track as not
                        // collected.
                        EventBus.getDefault().post(new ShouCangEvent(true, 1, "0"));
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debug("取消收藏 Error：i: " + i + " s : " + s);
                    if (!handleErrorCode(i)) {
                        view.showAlbumState("取消收藏失败", false);
                    }
                }
            });
        } else {
            // Requires albumId and playId to be numeric, because buildCollectionRequest parses
            // both.
            resourceManager.addCollection(buildCollectionRequest(), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    if (result.getResult() == 0) {
                        String data = result.getModel("data").toString();
                        LogUtils.debug("添加收藏 结果：" + data);
                        handleCollectionAdded(result, data);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debug("添加收藏 Error：i: " + i + " s : " + s);
                    if (!handleErrorCode(i)) {
                        view.showAlbumState("收藏失败", false);
                    }
                }
            });
        }
    }

    /**
     * Empty data does nothing. A parse exception shows the failure message.
     */
    public void handleCollectionAdded(ResultSupport result, String data) {
        try {
            if (StringUtils.isNotEmpty(data)) {
                MapGsonBean bean = JsonUtils.fromJson(data, MapGsonBean.class);
                // The new id is the value of the first entry of the first map. For example, data
                // with list [{"id":"57"}] yields "57".
                if (bean == null || bean.getList() == null || bean.getList().size() <= 0) {
                    return;
                }
                Map<String, String> map = bean.getList().get(0);
                String collectionIdValue = "";
                Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, String> next = iterator.next();
                    collectionIdValue = next.getValue();
                    LogUtils.debug("收藏id : " + next.getValue());
                }
                // An empty id counts as a failed add, and nothing is updated.
                if (StringUtils.isNotEmpty(collectionIdValue)) {
                    updateFid(true, collectionIdValue);
                    view.showAlbumEmpty(true);
                    view.showAlbumState("收藏成功", false);
                    EventBus.getDefault()
                            .post(new ShouCangEvent(true, 1, collectionIdValue));
                } else {
                    view.showAlbumState("收藏失败", false);
                }
            }
        } catch (Exception e) {
            view.showAlbumState("收藏失败", false);
            e.printStackTrace();
        }
    }

    /**
     * Updates collectionId and the content fid together so the two stay in step. When playState
     * has no content, neither is changed.
     */
    private void updateFid(boolean isAdd, String fid) {
        if (playState != null && playState.getData() != null
                && playState.getData().getPlayinfo() != null
                && playState.getData().getPlayinfo().getExtras() != null
                && playState.getData().getPlayinfo().getExtras().getContent() != null) {
            if (isAdd) {
                collectionId = fid;
                playState.getData().getPlayinfo().getExtras().getContent().setFid(fid);
            } else {
                collectionId = "0";
                playState.getData().getPlayinfo().getExtras().getContent().setFid("0");
            }
        }
    }

    /**
     * Builds a single request for the current track in its album. Integer.parseInt throws if
     * albumId or playId is empty or not numeric.
     */
    private ArrayList<CollectionResourceReq> buildCollectionRequest() {
        ArrayList<CollectionResourceReq> list = new ArrayList<>();
        CollectionResourceReq resourceReq = new CollectionResourceReq();
        resourceReq.setCid(Integer.parseInt(albumId));
        resourceReq.setRid(Integer.parseInt(playId));
        list.add(resourceReq);
        return list;
    }

    private ArrayList<Integer> buildFidList() {
        ArrayList<Integer> list = new ArrayList<>();
        String fidStr = "";
        if (playState != null && playState.getData() != null
                && playState.getData().getPlayinfo() != null
                && playState.getData().getPlayinfo().getExtras() != null
                && playState.getData().getPlayinfo().getExtras().getContent() != null) {
            fidStr = playState.getData().getPlayinfo().getExtras().getContent().getFid();
        }
        // An empty or missing fid returns an empty list and does not throw. A non-numeric fid
        // still throws.
        if (StringUtils.isNotEmpty(fidStr)) {
            list.add(Integer.parseInt(fidStr));
        }
        return list;
    }

    /**
     * Download and blur run off the main thread. onPostExecute hands the result to the view on the
     * UI thread. An empty URL does nothing; an image that can't be loaded keeps the last cover.
     */
    public void loadBlurredCover(final String imgUrl) {
        if (StringUtils.isEmpty(imgUrl)) {
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Bitmap bitmap = BitmapUtils2.loadBitmapFromUrl(imgUrl);
                if (bitmap != null)
                    blurredCover = BitmapUtils2.blurBitmap(context, bitmap, 25, 4.0F);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Before the first successful load, this passes null.
                view.showBitmap(blurredCover);
            }
        }.execute();
    }

    public void openAlbumDetail() {
        if (StringUtils.isNotEmpty(albumId)) {
            // The intent is built with the presenter's context but started from the view's
            // context.
            Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
            intent.putExtra("id", albumId);
            intent.putExtra("title", albumName);
            view.getContext().startActivity(intent);
        } else {
            view.showAlbumState("专辑不存在", false);
        }
    }
}
