/*
 * Wraps the platform's content calls: categories, albums, favourites, custom albums, play history,
 * playback control on the current device and search. Each method is a one-shot request that takes
 * the session map from AccountUtil.newRequest, adds its arguments under the server's key names and
 * posts it to a path from Requests through HttpRequest.post. The outcome is delivered only to the
 * ResultListener. Apart from the context, no state is kept between calls.
 */
package com.minonix.sdk.resource;

import android.content.Context;

import com.garroren.robot.bean.minonix.Requests;
import com.minonix.basic.net.HttpRequest;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.AccountUtil;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 内容资源：分类、专辑、收藏、自定义专辑、播放历史、播放控制和搜索
 */
public class ResourceManager {

    private Context mContext;

    public ResourceManager(Context context) {
        mContext = context;
        // Loads the saved session so every content request carries the current user, token and
        // device.
        AccountUtil.init(context);
    }

    /**
     * 首页分类
     * @param pid 上级分类 id，0 为首页
     */
    public void getCategoryList(int pid, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("pid", pid);
        post(Requests.RES_INDEX, req, listener);
    }

    public void getAlbumList(int cid, int page, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("cid", cid);
        // getCateResource sends the same cid and page keys, only to a different path.
        req.put("page", page);
        post(Requests.RES_ALBUMS, req, listener);
    }

    /**
     * 子分类
     */
    public void getCateResource(int cid, int page, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("cid", cid);
        req.put("page", page);
        post(Requests.RES_SUBCATES, req, listener);
    }

    /**
     * 用户的自定义专辑
     */
    public void getCustomAlbumList(ResultListener listener) {
        post(Requests.RES_CUSTOM_LIST, AccountUtil.newRequest(), listener);
    }

    /**
     * 专辑内的资源
     */
    public void getResourceList(int cid, int page, int size, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("cid", cid);
        req.put("page", page);
        // This is the only paged call here that also sends a size.
        req.put("size", size);
        post(Requests.RES_TRACKS, req, listener);
    }

    public void addCollection(ArrayList<CollectionResourceReq> list, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // The list object itself goes in as one map value; how its CollectionResourceReq items are
        // written out is left to HttpRequest.
        req.put("list", list);
        post(Requests.RES_FAV_ADD, req, listener);
    }

    /**
     * @param fids 收藏 id
     */
    public void deleteCollection(ArrayList<Integer> fids, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("fids", fids);
        post(Requests.RES_FAV_DEL, req, listener);
    }

    public void getCollectionList(int type, int page, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("type", type);
        req.put("page", page);
        post(Requests.RES_FAV_LIST, req, listener);
    }

    /**
     * 把资源加入自定义专辑
     */
    public void addCustomResource(ArrayList<Integer> rids, int cid, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // rids holds the resource ids and cid names the custom album that receives them.
        req.put("rids", rids);
        req.put("cid", cid);
        post(Requests.RES_CUSTOM_ADD, req, listener);
    }

    public void deletePlayHistory(List<Integer> ids, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // Accepts any List, while the other id parameters in this class are ArrayLists.
        req.put("ids", ids);
        post(Requests.RES_HISTORY_DEL, req, listener);
    }

    public void cleanPlayHistory(ResultListener listener) {
        post(Requests.RES_HISTORY_CLEAR, AccountUtil.newRequest(), listener);
    }

    /**
     * @param lastId 上一页最后一条的 id，0 为第一页
     */
    public void getPlayHistory(int lastId, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // Paged by a cursor under the key id, unlike the page-number calls above.
        req.put("id", lastId);
        post(Requests.RES_HISTORY_LIST, req, listener);
    }

    public void getPlayState(ResultListener listener) {
        post(Requests.RES_PLAY_STATE, AccountUtil.newRequest(), listener);
    }

    /**
     * @param type 播放方式，0 播放，1 上一首，2 下一首 ...
     */
    public void playResource(int type, int cid, int rid, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // cid and rid go with every type, so a previous or next request still carries them.
        req.put("type", type);
        req.put("cid", cid);
        req.put("rid", rid);
        post(Requests.RES_PLAY, req, listener);
    }

    /**
     * 暂停播放
     */
    public void stopResource(int rid, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        // Only the resource id is sent, and the request goes to the pause path.
        req.put("rid", rid);
        post(Requests.RES_PAUSE, req, listener);
    }

    public void setPlayMode(int mode, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("mode", mode);
        post(Requests.RES_PLAY_MODE, req, listener);
    }

    public void getSearchHotword(ResultListener listener) {
        post(Requests.RES_HOT_WORDS, AccountUtil.newRequest(), listener);
    }

    public void searchResource(String keyword, int type, int page, ResultListener listener) {
        Map<String, Object> req = AccountUtil.newRequest();
        req.put("keyword", keyword);
        req.put("type", type);
        // keyword, type and page travel together; a null keyword is put as a null value.
        req.put("page", page);
        post(Requests.RES_SEARCH, req, listener);
    }

    /**
     * Every call in this class funnels through here with the manager's context and a URL from
     * Requests.getUrl.
     */
    private void post(String path, Map<String, Object> req, ResultListener listener) {
        HttpRequest.post(mContext, Requests.getUrl(path), req, listener);
    }
}
