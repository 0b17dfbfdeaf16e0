/*
 * Loads a paged list of albums for one category through ResourceManager and passes each page to
 * the ClassifyView; it also opens the search screen and album detail screens. init must run before
 * any load, because it reads the category title and album id from the intent, creates the
 * ResourceManager and sets the page to 1. The page counter is shared by all calls to
 * loadAlbumList: it is moved forward before a request and moved back when a next-page request
 * fails.
 */
package com.garroren.robot.ui.mvp.album;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.minonix.content.classify.ClassifyBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.content.classify.ClassifyView;
import com.garroren.robot.utils.JsonUtils;

/**
 * 专辑列表
 */
public class AlbumListPresenter extends BasePresenter<ClassifyView> {
    /**
     * Context stored by init and used as the source context for every Intent built here.
     */
    private Context activityContext;
    private String title;

    private int page;//分页
    /**
     * Stays 0 when the intent carries no id. A non-empty id must be a decimal integer, or
     * Integer.parseInt throws NumberFormatException.
     */
    private int albumId;

    /**
     * Both are rebuilt on each successful load, so they hold only the most recent page and do not
     * collect earlier pages.
     */
    private ClassifyBean.ClassifyReData reData;
    private ClassifyBean classifyBean;

    private ResourceManager resourceManager;

    public AlbumListPresenter(Context context, UserApi httpClient) {
        super(context, httpClient);
    }

    public void init(Context context, Intent intent) {
        this.activityContext = context;
        title = intent.getStringExtra("title");
        String id = intent.getStringExtra("id");
        if (StringUtils.isNotEmpty(id)) {
            albumId = Integer.parseInt(id);
        }
        view.showClassifyError(title);
        resourceManager = new ResourceManager(activityContext);
        page = 1;
    }

    /**
     * 加载专辑列表，refresh 为 true 时从第一页开始
     */
    public void loadAlbumList(final boolean refresh) {

        // Logged before the page is changed, so the number shown is the page from the previous
        // call.
        LogUtils.debug("请求分类- 专辑列表 id: " + albumId + " page : " + page);
        // Refresh restarts at page 1. Otherwise the page advances before the request, so the first
        // non-refresh call after init asks for page 2. The page is moved back if a next-page request
        // fails.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        showLoading();
        resourceManager.getAlbumList(albumId, page, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Only result code 0 is read as data. Any other code hides loading without calling
                // the view and leaves the page as it was.
                if (result.getResult() == 0) {
                    String clsData = result.getModel("data").toString();

                    LogUtils.debug("请求分类- 专辑列表成功 : " + clsData);

                    // The "data" model is turned into text and parsed again as JSON into the bean
                    // type.
                    reData = JsonUtils.fromJson(clsData, ClassifyBean.ClassifyReData.class);
                    classifyBean = new ClassifyBean();
                    classifyBean.setResult(result.getResult());
                    classifyBean.setMsg(result.getMsg());
                    classifyBean.setData(reData);
                    view.showClassifyList(refresh, classifyBean);

                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debug("请求分类- 专辑列表 错误：i:" + i + " s : " + s);
                handleErrorCode(i);
                // Only next-page loads roll back, so a retry asks for the same page: if page 3
                // fails, page returns to 2 and the next call requests 3 again.
                if (!refresh) {
                    page--;
                }
                // The view gets null to mark this load as having no data.
                view.showClassifyList(refresh, null);
                hideLoading();
            }
        });
    }

    /**
     * 打开搜索页
     */
    public void openSearch() {
        Intent intent = new Intent(activityContext, ContentSearchActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * 打开专辑详情页
     */
    public void openAlbumDetail(String id, String t, int pos) {
        Intent intent = new Intent(activityContext, ZhuanjiDetailActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("title", t);
        // Passes the category title under "classify" as well as the album id and album title.
        intent.putExtra("classify", title);
        view.getContext().startActivity(intent);
    }
}
