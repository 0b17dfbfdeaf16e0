/*
 * Presenter for an album list screen backed by the Minonix ResourceManager. init must be called
 * first: it reads the type, title, sub_album flag and numeric id from the launching Intent,
 * creates the resource manager and resets paging. The two paged loaders fetch a category's albums
 * or its sub-categories, keep page in step with refresh or load-more, and hand a ZhuanJiListBean,
 * or null on error, to the view. The custom loader fetches an unpaged list. The open methods start
 * detail, list or search screens, using the same extra keys that init reads.
 */
package com.garroren.robot.ui.mvp.album.detail;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiListBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.mvp.view.content.album.AlbumListView;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.utils.JsonUtils;

/**
 * Minonix 分类专辑列表
 */
public class ZhuanJiAlbumPresenter extends BasePresenter<AlbumListView> {

    //分类 Id
    private int albumId;
    //请求页数
    private int page;
    //标题
    private String title;
    /**
     * Context from init, used to build Intents, while activities are started from the view's own
     * context.
     */
    private Context context;
    //Minonix 专辑管理器
    private ResourceManager resourceManager;

    //是否是子专辑
    private boolean subAlbum;
    //专辑类型
    private String type = "";

    //系统 专辑 类
    private ZhuanJiListBean.ZhuanJiReData albumData;
    /**
     * Holds the last successful list result; it is replaced on each success and kept unchanged on
     * error.
     */
    private ZhuanJiListBean albumListBean;
    // 自定义专辑 类
    private CustomAlbumBean customAlbumBean;


    /**
     * Read from the sub_album extra in init; false when the extra is missing.
     */
    public boolean isSubAlbum() {
        return subAlbum;
    }

    /**
     * Starts as an empty string but becomes null after init if the launching Intent has no type
     * extra.
     */
    public String getType() {
        return type;
    }

    public void init(Context context, Intent intent) {
        this.context = context;
        resourceManager = new ResourceManager(this.context);
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        subAlbum = intent.getBooleanExtra("sub_album", false);
        String id = intent.getStringExtra("id");
        // An empty or missing id leaves albumId unchanged (0 on a new presenter); a non-numeric id
        // makes parseInt throw NumberFormatException.
        if (StringUtils.isNotEmpty(id)) {
            albumId = Integer.parseInt(id);
        }

        view.showAlbumListError(title);
        view.refreshAlbumList();
        // The loaders move page before each request, so a refresh sets it to 1 again and a first
        // load-more asks for page 2.
        page = 1;

    }

    public ZhuanJiAlbumPresenter(Context context, UserApi api) {
        super(context, api);
    }


    //***   分类 -> 专辑列表 ->>>分类id
    public void loadAlbumList(final boolean isRefresh) {
        LogUtils.debug("请求分类- 专辑列表" + " id: " + albumId + " page : " + page);
        // Refresh restarts at page 1; load-more advances first, e.g. from 3 to 4, so the request
        // asks for the next page.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        showLoading();
        resourceManager.getAlbumList(albumId, page, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only result code 0 builds a bean for the view; any other code only hides the
                // loading indicator, and the view gets no list call.
                if (resultSupport.getResult() == 0) {
                    // The data model is turned into JSON text and parsed back into ZhuanJiReData,
                    // then wrapped with the result code and message.
                    String json = resultSupport.getModel(("data")).toString();
                    LogUtils.debug("请求分类- 专辑列表成功 : " + json);
                    albumData = JsonUtils.fromJson(json, ZhuanJiListBean.ZhuanJiReData.class);

                    albumListBean = new ZhuanJiListBean();
                    albumListBean.setResult(resultSupport.getResult());
                    albumListBean.setMsg(resultSupport.getMsg());
                    albumListBean.setData(albumData);
                    view.showZhuanJiList(isRefresh, albumListBean);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.debug("请求分类- 专辑列表 错误：i:" + i + " s : " + s);
                // A failed load-more undoes the increment, e.g. 4 back to 3, so the next load-more
                // retries the same page.
                if (!isRefresh) {
                    page--;
                }
                handleErrorCode(i);
                // null tells the view the request failed, together with whether it was a refresh.
                view.showZhuanJiList(isRefresh, null);
            }
        });
    }


    //  获取 子分类
    public void loadSubAlbumList(final boolean isRefresh) {
        LogUtils.debug("请求子分类- 专辑列表" + " id: " + albumId + " page : " + page);
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        showLoading();
        // Same paging and callback flow as loadAlbumList, but it goes to getCateResource, and both
        // loaders share one page counter.
        resourceManager.getCateResource(albumId, page, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    String json = resultSupport.getModel(("data")).toString();
                    LogUtils.debug("请求子分类- 专辑列表成功 : " + json);
                    albumData = JsonUtils.fromJson(json, ZhuanJiListBean.ZhuanJiReData.class);

                    albumListBean = new ZhuanJiListBean();
                    albumListBean.setResult(resultSupport.getResult());
                    albumListBean.setMsg(resultSupport.getMsg());
                    albumListBean.setData(albumData);
                    view.showZhuanJiList(isRefresh, albumListBean);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.debug("请求子分类- 专辑列表 错误：i:" + i + " s : " + s);
                if (!isRefresh) {
                    page--;
                }
                handleErrorCode(i);
                view.showZhuanJiList(isRefresh, null);
            }
        });
    }


    //***   自定义 -> 专辑列表 ->>>不需要分类id
    public void loadCustomAlbumList() {
        LogUtils.debug(" 获取自定义专辑列表->>>  ");
        showLoading();
        // The custom list takes no id or page, so no paging state needs rolling back on error.
        resourceManager.getCustomAlbumList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    String json = resultSupport.getModel("data").toString();
                    LogUtils.debug("自定义专辑列表 数据：" + json);
                    CustomAlbumBean.CustomAlbumData data = JsonUtils.fromJson(json, CustomAlbumBean.CustomAlbumData.class);
                    customAlbumBean = new CustomAlbumBean();
                    customAlbumBean.setResult(resultSupport.getResult());
                    customAlbumBean.setMsg(resultSupport.getMsg());
                    customAlbumBean.setData(data);
                    view.showCustomAlbumList(customAlbumBean);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                LogUtils.debug("自定义专辑列表 错误：i: " + i + " s : " + s);
                handleErrorCode(i);
                // The cast fixes the argument type of the null handed to the view.
                view.showCustomAlbumList((CustomAlbumBean) null);
            }
        });
    }


    // 搜索 页
    public void openSearch() {
        // Built with the init context but started from the view's context.
        Intent intent = new Intent(context, ContentSearchActivity.class);
        view.getContext().startActivity(intent);
    }

    // 打开 tag 专辑
    public void openAlbum(String id, String title, String act, String pid, int position) {
        //如果是专辑
        if ("tag".equals(act)) {
            // A tag item opens the detail screen; an act other than "tag" or "cate", including
            // null, starts nothing.
            Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            // classify carries this list's own title, not the clicked item's title.
            intent.putExtra("classify", this.title);
            view.getContext().startActivity(intent);
        } else if ("cate".equals(act)) {   //分类
            Intent intent = new Intent(context, ZhuanjiListActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            // The list screen opens as a system sub-category list, with the same extra keys that
            // init reads.
            intent.putExtra("type", "type_sys");
            intent.putExtra("sub_album", true);
            view.getContext().startActivity(intent);
        }
    }

    // 打开自定义 专辑
    public void openCustomAlbum(String id, String title, int position) {
        Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("classify", this.title);
        // is_custom as int 1 is the only extra that differs from the tag path of openAlbum.
        intent.putExtra("is_custom", 1);
        view.getContext().startActivity(intent);
    }
}
