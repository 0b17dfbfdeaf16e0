/*
 * Loads pages of the user's collection list for one collect type through ResourceManager and opens
 * the player for a chosen item. init must run before loadCollection or openPlayer, because it sets
 * the context, the ResourceManager and the page counter. The counter is one field shared by every
 * collect type. Each response's "data" model is parsed into a MyCollectSingleBean and handed to
 * the view together with the isFirst flag. An error hands the view null with that same flag.
 */
package com.garroren.robot.ui.mvp.mine;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.bean.my.MyCollectSingleBean;
import com.garroren.robot.bean.my.MyCollectZhuanJiBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.my.MyCollectView;
import com.garroren.robot.utils.JsonUtils;

import java.util.ArrayList;

public class CollectPresenter extends BasePresenter<MyCollectView> {

    private Context context;
    private ResourceManager resourceManager;

    /**
     * Last page number requested. It counts from 1 and is moved before each request is sent.
     */
    private int page;//集合翻页
    /**
     * Set to 1 by init and exposed through getFirstPage.
     */
    private int firstPage;
    private MyCollectSingleBean collectBean;
    private ArrayList<MyCollectSingleBean.MyCollectSingleRow> singleRows;
    private ArrayList<MyCollectZhuanJiBean.MyCollectZhuanJiRow> albumRows;

    public CollectPresenter(Context context, UserApi httpManager) {
        super(context, httpManager);
    }

    /**
     * Resets paging to page 1 and builds the ResourceManager from the given context. Call it
     * before any load.
     */
    public void init(Context context, Intent intent){
        this.context = context;
        page = 1;
        firstPage = 1;
        resourceManager = new ResourceManager(this.context);
        singleRows = new ArrayList<MyCollectSingleBean.MyCollectSingleRow>();
        albumRows = new ArrayList<MyCollectZhuanJiBean.MyCollectZhuanJiRow>();
    }

    public int getFirstPage() {
        return firstPage;
    }

    /** 获取收藏列表 */
    public void loadCollection(final int collectType, final boolean isFirst, boolean showLoading) {

        //翻页
        if (isFirst){
            // A first load restarts at page 1.
            page = 1;
        }else{
            // Any later load asks for the next page. For example, after a first load, two more
            // calls request pages 2 and then 3. The counter moves even if the request then fails.
            page += 1;
        }

        LogUtils.debug(""+collectType+" page : "+page);

        //显示正在加载
        showLoading();

        resourceManager.getCollectionList(collectType, page, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only a result code of 0 is parsed. Any other code, like an empty data string,
                // ends with just the loading indicator hidden and no call to the view.
                if (resultSupport.getResult() == 0) {
                    String dataO = resultSupport.getModel("data").toString();
                    LogUtils.debug(" 我的收藏->>> 成功 : " + dataO);

                    if (StringUtils.isNotEmpty(dataO)){
                        MyCollectSingleBean.MyCollectData sBean =
                                JsonUtils.fromJson(dataO,MyCollectSingleBean.MyCollectData.class);

                        collectBean = new MyCollectSingleBean();
                        collectBean.setResult(resultSupport.getResult());
                        collectBean.setMsg(resultSupport.getMsg());
                        collectBean.setData(sBean);

                        view.showCollect(isFirst,collectBean);
                    }
                }
                // Runs on every success path, whether or not the view was given data.
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.debug(" 加入自定义专辑->>> Error : i " + code + "" + msg);
                hideLoading();
                handleErrorCode(code);
                // The view gets a null bean on failure, so it must handle null.
                view.showCollect(isFirst,null);
            }
        });
    }

    //播放
    public void openPlayer(String playId,String zId,String name,String zName,String playUrl){
        LogUtils.debug(""+playId + "" + zId + " name : "+name+" cName : "+zName+" url : "+playUrl);
        // Packs the item id, name, URL and the album id and name as extras. play_type is always 8
        // from this screen.
        Intent playIntent = new Intent(context,PlayActivity.class);
        playIntent.putExtra("play_id",playId);
        playIntent.putExtra("name",name);
        playIntent.putExtra("play_url",playUrl);
        playIntent.putExtra("zhuan_ji_id",zId);
        playIntent.putExtra("zhuan_ji_name",zName);
        playIntent.putExtra("play_type", 8);
        context.startActivity(playIntent);
    }

}
