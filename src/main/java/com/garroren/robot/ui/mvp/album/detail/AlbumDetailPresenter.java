/*
 * Drives the album detail screen for a Context-based host. loadIntentArgs reads the album id,
 * title and custom flag from an Intent and creates the resource manager. After that, tracks are
 * paged twenty at a time and merged into one accumulated list. Positions from the view index that
 * list for favouriting, opening the player and building requests. This class also holds
 * buildCategoryPops, which both album detail presenters call to turn custom-album categories into
 * popup entries. Removing a song here only notifies the view and leaves the local list as it is.
 */
package com.garroren.robot.ui.mvp.album.detail;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.MapGsonBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiDetailBean;
import com.garroren.robot.bean.widget.popwindow.PopBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.content.album.AlbumDetailView;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.ScreenUtils;
import com.garroren.robot.widget.popwindow.SelectPopWindow2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 专辑详情 Presenter
 */
public class AlbumDetailPresenter extends BasePresenter<AlbumDetailView> {


    /**
     * The view and handleErrorCode used below come from the base presenter, which receives the
     * context here.
     */
    public AlbumDetailPresenter(Context context, UserApi userApi) {
        super(context, userApi);
    }


    private String title;//专辑名称
    private int albumId;//专辑id
    private String resourceId;//资源id
    private String resourceTitle;//资源名称
    private int resourceType;//资源类型
    /**
     * Starts at 1 and rises with each load-more. A failed load-more or a parse failure lowers it
     * again, so it names the last page that loaded.
     */
    private int page;//获取专辑列表 页码
    private ResourceManager resourceManager;//资源管理类
    /**
     * Accumulated track list. It is replaced on refresh or first load and extended by later pages.
     * Every pos argument indexes its list.
     */
    private ZhuanJiDetailBean detailBean;//专辑列表
    /**
     * Only the latest parsed page. The first page's object becomes detailBean's data, and later
     * pages are appended into that object's list.
     */
    private ZhuanJiDetailBean.ZhuanJiData albumData;//专辑列表 数据
    /**
     * Set after each successful custom list load. A failed later load leaves the previous value in
     * place.
     */
    private CustomAlbumBean customAlbum;//自定义专辑列表
    /**
     * Rebuilt in place by buildCategoryPops. getPopItems returns this same object.
     */
    private ArrayList<PopBean> popItems;//自定义专辑分类 数据
    private Context context; //android 上下文 对象


    private int isCustom;

    /**
     * Call this before any load, popup or player call. It creates the resource manager and stores
     * the context those calls use. A null or empty id extra leaves albumId at 0 on a new
     * presenter, and a non-numeric one throws NumberFormatException.
     */
    public void loadIntentArgs(Context context, Intent intent) {
        this.context = context;
        resourceManager = new ResourceManager(context);
        popItems = new ArrayList<>();
        isCustom = intent.getIntExtra("is_custom", 0);
        title = intent.getStringExtra("title");
        String idStr = intent.getStringExtra("id");
        if (StringUtils.isNotEmpty(idStr)) {
            albumId = Integer.parseInt(idStr);
        }
        view.showAlbumError(title);
        page = 1;
    }


    /**
     * addToCustomAlbum parses resourceId, so it must be numeric before that call.
     */
    public void setResourceInfo(String resourceId, String resourceTitle, int resourceType) {
        this.resourceId = resourceId;
        this.resourceTitle = resourceTitle;
        this.resourceType = resourceType;
    }


    public int getIsCustom() {
        return isCustom;
    }

    public String getTitle() {
        return title;
    }

    public int getAlbumId() {
        return albumId;
    }

    public ArrayList<PopBean> getPopItems() {
        return popItems;
    }

    /**
     * 加载专辑详情列表
     */
    public void loadAlbumDetail(final boolean refresh) {
        // Page size is fixed at 20. The page number moves before the request and is rolled back
        // if a load-more request fails. After a refresh, the next two load-more calls ask for pages 2
        // and 3.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        LogUtils.debug("请求专辑- 专辑详情 ->>> id : " + albumId
                + " page : " + page);
        resourceManager.getResourceList(albumId, page, 20, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Only result code 0 goes on to handleDetailResult; the data model is logged and
                // passed on as a string.
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("请求专辑- 专辑详情 成功： " + data);
                    handleDetailResult(refresh, result, data);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.errorLog("请求专辑- 专辑详情 错误：" + s);
                handleErrorCode(i);
                // Null is passed to the view on error, and a load-more page counter is rolled
                // back.
                if (!refresh) {
                    page--;
                }
                view.showZhuanJiDetail(refresh, null);
            }
        });
    }

    /**
     * Merges one parsed page into detailBean and gives the view only that page.
     */
    public void handleDetailResult(boolean refresh, ResultSupport result, String data) {
        try {
            // A parse failure throws into the catch below, which passes null to the view.
            albumData = JsonUtils.fromJson(data, ZhuanJiDetailBean.ZhuanJiData.class);
            // Example: a refresh with 20 tracks and then a load-more with 7 leave 27 items, and
            // the view receives only the 7.
            if (detailBean == null || refresh) {
                detailBean = new ZhuanJiDetailBean();
                detailBean.setResult(result.getResult());
                detailBean.setMsg(result.getMsg());
                detailBean.setData(albumData);
            } else {
                // A null page list, or a null accumulated list, is skipped without an error, but
                // the view still hears about the page.
                if (albumData != null && albumData.getList() != null && detailBean.getData().getList() != null) {
                    detailBean.getData().getList().addAll(albumData.getList());
                }
            }
            view.showZhuanJiDetail(refresh, albumData);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.errorLog("请求专辑详情 Error：" + e.toString());
            // Lowering the page here means the next load-more asks for the failed page again.
            if (!refresh) {
                page--;
            }
            view.showZhuanJiDetail(refresh, null);
        }
    }

    /**
     * 获取 自定义专辑 列表
     */
    public void loadCustomAlbumList() {
        LogUtils.debug(" 获取自定义专辑列表->>>  ");

        resourceManager.getCustomAlbumList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("自定义专辑列表 数据：" + data);
                    // The parsed data is wrapped with the result code and message and kept in
                    // customAlbum before the view sees it.
                    CustomAlbumBean.CustomAlbumData alumData = JsonUtils.fromJson(data, CustomAlbumBean.CustomAlbumData.class);
                    customAlbum = new CustomAlbumBean();
                    customAlbum.setResult(result.getResult());
                    customAlbum.setMsg(result.getMsg());
                    customAlbum.setData(alumData);
                    buildCategoryPops(customAlbum, popItems);
                    view.showCustomAlbum(customAlbum);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("自定义专辑列表 错误：" + "i: " + i + " s : " + s);
                handleErrorCode(i);
                view.showCustomAlbum((CustomAlbumBean) null);
            }
        });
    }


    /**
     * 动态生成 自定义专辑 分类列表
     */
    static void buildCategoryPops(CustomAlbumBean customAlbum, ArrayList<PopBean> popItems) {
        // It is package-private and static, and the fragment presenter calls it too. Entries are
        // rebuilt only when categories exist; a null bean or an empty category list leaves
        // popItems unchanged. Each category becomes id, title and total, with id and total as
        // strings. For example, id 7, title Kids and total 12 give "7", Kids and "12".
        if (customAlbum != null && customAlbum.getData().getCategories() != null
                && customAlbum.getData().getCategories().size() > 0) {
            if (popItems != null) {
                popItems.clear();
            }
            for (CustomAlbumBean.Categories item : customAlbum.getData().getCategories()) {
                PopBean pop = new PopBean();
                pop.setId(item.getId() + "");
                pop.setName(item.getTitle());
                pop.setDesc(item.getTotal() + "");
                popItems.add(pop);
            }
        }
    }

    /**
     * 收藏单曲
     */
    public void toggleCollection(String id, String title, final int pos, final String isCollection) {
        // id and title are only logged. The track acted on is the one at pos in detailBean.
        LogUtils.debug(" 收藏单曲->>> id : " + id + " title : " + title);
        // Only the exact string "0" adds a collection; any other value, including null, removes
        // one. pos must be a valid index into the list accumulated across all loaded pages.
        if ("0".equals(isCollection)) {
            resourceManager.addCollection(buildCollectionRequests(pos, false), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    if (result.getResult() == 0) {
                        LogUtils.debug("添加收藏 结果：" + result.getModel("data").toString());
                        // The new favourite id is kept on the track, where uncollecting reads it.
                        MapGsonBean added = JsonUtils.fromJson(result.getModel("data").toString(), MapGsonBean.class);
                        // Stores the first value of the first map in the response as the track's
                        // fid. buildFidList later parses it to remove the favourite.
                        detailBean.getData().getList().get(pos).setFid(added.getList().get(0).values().iterator().next());
                        // Reports "1" after an add and "0" after a removal, the same values
                        // isCollection is compared with.
                        view.showAlbumAction(pos, true, "1");
                        view.showAlbumLoading("已添加到我喜欢的音乐", false);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debug("添加收藏 Error：" + "i: " + i + " s : " + s);
                    handleErrorCode(i);
                }
            });
        } else {
            resourceManager.deleteCollection(buildFidList(pos, false), new ResultListener() {
                @Override
                public void onSuccess(ResultSupport result) {
                    if (result.getResult() == 0) {
                        LogUtils.debug("取消收藏 结果：" + result.getModel("data").toString());
                        view.showAlbumAction(pos, false, "0");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.debug("取消收藏 Error：" + "i: " + i + " s : " + s);
                    handleErrorCode(i);
                }
            });
        }
    }

    /**
     * 显示 专辑 选择框
     */
    public void showPopWindow(View layout, SelectPopWindow2 popWindow) {
        // A null popup is ignored. With clipping off, the window may extend past the screen. It is
        // anchored bottom-centre and raised by the navigation bar height.
        if (popWindow != null) {
            popWindow.setClippingEnabled(false);
            popWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    ScreenUtils.getNavigationBarHeight(context));
        }
    }

    /**
     * 添加 选中单曲 到专辑
     */
    public void addToCustomAlbum(String zhuanJiId, String zhuanJiName) {
        LogUtils.debug(" 加入自定义专辑->>> 专辑id : " + zhuanJiId + " title : " + zhuanJiName);
        ArrayList<Integer> sids = new ArrayList<Integer>();
        // The track added is the one stored by setResourceInfo; zhuanJiName is only logged. A
        // non-numeric id throws before the request is sent.
        int sid = Integer.parseInt(resourceId);//选中的单曲id
        sids.add(sid);
        int cid = Integer.parseInt(zhuanJiId); //选中的 专辑id
        resourceManager.addCustomResource(sids, cid, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug(" 加入自定义专辑 成功->>> " + "");
                    view.showAlbumLoading("加入专辑成功", false);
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


    /**
     * 删除单曲
     */
    public void removeSongFromCustomAlbum(String id, final int pos) {
        LogUtils.debug("自定义专辑，删除单曲->>> ");

        ArrayList<Integer> ids = new ArrayList<Integer>();
        int vod_id = Integer.parseInt(id);//选中的单曲id
        ids.add(vod_id);
        // Sends the id as a one-element list through deletePlayHistory. On success only the view
        // is told; detailBean keeps the item, so the positions of later items stay the same.
        resourceManager.deletePlayHistory(ids, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    LogUtils.debug("自定义专辑，删除单曲->>> 数据："
                            + result.getModel("data").toString());
                    view.showAlbumState(pos, true);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("自定义专辑，删除单曲->>> Error：" + " i : " + i + " s: " + s);
                handleErrorCode(i);
                view.showAlbumState(pos, false);
            }
        });
    }

    public void collectAlbum(String id, String name) {
        LogUtils.debug(" 收藏专辑->>> id : " + id + " title : " + name);

    }

    /**
     * id and name are only logged; the intent data comes from the item at pos. albumId is sent as
     * a string, so 305 becomes "305", and play_type is always 0.
     */
    public void openPlayPage(String id, String name, int pos) {
        LogUtils.debug("专辑详情点击=> id: " + id + " title : " + name + " pos : " + pos);
        ZhuanJiDetailBean.ZhuanJiItem item = detailBean.getData().getList().get(pos);
        String play_id = item.getId();
        String play_name = item.getName();
        String play_url = item.getContent();
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("play_id", play_id);
        intent.putExtra("name", play_name);
        intent.putExtra("play_url", play_url);
        intent.putExtra("zhuan_ji_id", albumId + "");
        intent.putExtra("zhuan_ji_name", title);
        intent.putExtra("play_type", 0);
        LogUtils.debug(
                "播放信息：\n play_id : " + play_id
                        + "\nname : " + play_name
                        + "\nplay_url : " + play_url
                        + "\nzhuan_ji_id : " + albumId
                        + "\nzhuan_ji_name : " + title
                        + "\n"
        );
        context.startActivity(intent);
    }


    ExecutorService executor = new ScheduledThreadPoolExecutor(2);

    /**
     * 构建 收藏请求 参数
     *
     * @param isAlbum cid:专辑ID,rid:资源对应ID（0-整个专辑，非0-指定资源）,rdb:资源索引
     */
    private ArrayList<CollectionResourceReq> buildCollectionRequests(int pos, boolean isAlbum) {
        // Builds a single-element list. For album 305 and a track with id "4412", the request has
        // cid 305, rid 4412 and the track's source as rdb. A non-numeric track id throws
        // NumberFormatException.
        ArrayList<CollectionResourceReq> collectList = new ArrayList<CollectionResourceReq>();
        ZhuanJiDetailBean.ZhuanJiItem music = detailBean.getData().getList().get(pos);

        CollectionResourceReq collectReq = null;
        if (isAlbum) {
            collectReq = new CollectionResourceReq();
            collectReq.setCid(albumId);
            collectReq.setRid(0);
        } else {
            collectReq = new CollectionResourceReq();
            collectReq.setCid(albumId);
            collectReq.setRid(Integer.parseInt(music.getId()));
            collectReq.setRdb(music.getSource());
        }
        collectList.add(collectReq);
        return collectList;
    }

    /**
     * Reads the one fid from the track at pos, such as one stored by a successful add above. It
     * must be numeric, so "88" becomes 88.
     */
    private ArrayList<Integer> buildFidList(int pos, boolean isAlbum) {
        ArrayList<Integer> fids = new ArrayList<Integer>();
        ZhuanJiDetailBean.ZhuanJiItem music = detailBean.getData().getList().get(pos);
        fids.add(Integer.parseInt(music.getFid()));
        return fids;
    }

}
