/*
 * Loads the resource category index through ResourceManager and hands it to a ContentView, wrapped
 * in a ContentIndexBean, and opens the album list and detail screens with Intents. init must be
 * called before loading or opening screens, because it builds resourceManager and sets the context
 * that startActivity uses. A failed request and a failed parse both reach the view as null.
 */
package com.garroren.robot.ui.mvp.content;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.content.ContentView;
import com.garroren.robot.utils.JsonUtils;

public class ContentPresenter extends BasePresenter<ContentView> {
    private ResourceManager resourceManager;
    /**
     * indexData and indexBean hold the most recent parse result and are replaced on each
     * successful load.
     */
    private ContentIndexBean.ContentIndexReData indexData;
    /**
     * Set only by init, not by the constructor, and used as the Context for every startActivity
     * call.
     */
    private Context context;
    private ContentIndexBean indexBean;

    public ContentPresenter(Context context, UserApi api) {
        super(context, api);
    }

    public void init(Context context) {
        this.context = context;
        resourceManager = new ResourceManager(context);
    }

    /**
     * 加载资源分类
     */
    public void loadCategories() {
        LogUtils.debugLog("获取分类列表 ：->>>");
        // In onSuccess a non-zero result is only logged and the view gets no call, while onError
        // passes null to the view.
        resourceManager.getCategoryList(0, new ResultListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("获取分类列表错误... i: " + i + " s : " + s);
                handleErrorCode(i);
                view.showContentIndex(null);
            }

            @Override
            public void onSuccess(ResultSupport support) {
                LogUtils.debugLog(support.toString());
                if (support.getResult() == 0) {
                    String data = support.getModel("data").toString();
                    LogUtils.debugLog("获取分类列表数据 : " + data);
                    onIndexLoaded(data);
                }
            }
        });
    }

    /**
     * 解析数据
     */
    public void onIndexLoaded(String data) {
        // A parse failure is logged and the view receives null, as on the error path.
        try {
            indexData = JsonUtils.fromJson(data, ContentIndexBean.ContentIndexReData.class);
            indexBean = new ContentIndexBean();
            indexBean.setData(indexData);
            view.showContentIndex(indexBean);
        }catch (Exception e){
            LogUtils.errorLog("资源首页-解析出错："+e.toString());
            e.printStackTrace();
            view.showContentIndex(null);
        }

    }

    /**
     * 打开专辑列表页
     */
    public void openTopicList(int type, String id, String name) {
        // type is not read; the "type" extra is always the string type_sys, while id and name go
        // out as "id" and "title".
        Intent intent = new Intent(context, ZhuanjiListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        intent.putExtra("type","type_sys");
        context.startActivity(intent);
    }

    public void openTopicDetail(int type, String id, String name) {
        // Same "id" and "title" extras as the list screen but with no "type" extra; the type
        // parameter is again not read.
        Intent intent = new Intent(context, ZhuanjiDetailActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }
}
