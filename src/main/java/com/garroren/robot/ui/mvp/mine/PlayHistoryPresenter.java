/*
 * Drives the play-history screen. It fetches history pages through ResourceManager, merges each
 * page into a cached PlayRecordBean, and pushes the results to a PlayRecordView. It also deletes
 * single entries, clears all history and opens PlayActivity for a chosen entry. init must run
 * first, because it creates the ResourceManager and stores the Context that every other method
 * uses. The cached list is shared with delete and play, which address rows by adapter position, so
 * it has to stay aligned with the rows the view shows.
 */
package com.garroren.robot.ui.mvp.mine;

import android.content.Context;
import android.content.Intent;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.my.PlayRecordBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.my.PlayRecordView;
import com.garroren.robot.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryPresenter extends BasePresenter<PlayRecordView> {
    private Context context;
    private ResourceManager resourceManager;
    /**
     * Holds the accumulated history across pages. It is null until the first successful parse,
     * replaced on a refresh, and extended by later pages.
     */
    private PlayRecordBean playRecord;
    /**
     * Holds only the most recently parsed page, which is what showRecord receives, not the merged
     * list.
     */
    private PlayRecordBean.PlayRecordData recordData;
    /**
     * Paging cursor: 0 asks for the first page, and otherwise it holds the id of the last row
     * received, not a page count.
     */
    private int pageId;

    public PlayHistoryPresenter(Context context, UserApi apiService) {
        super(context, apiService);
    }


    /**
     * belongIntent is not used; resetting the cursor makes the first load start from the
     * beginning.
     */
    public void init(Context context, Intent belongIntent) {
        this.context = context;
        resourceManager = new ResourceManager(this.context);
        pageId = 0;
    }

    /**
     * A refresh starts again from the first page and replaces the cached list.
     */
    public void loadHistory(final boolean isRefresh) {
        if (isRefresh) {
            pageId = 0;
        }
        LogUtils.debugLog("播放历史->>>  pageId : " + pageId);
        showLoading();
        // The request carries the current cursor, so after a load whose last row had id 57, a
        // non-refresh call sends 57.
        resourceManager.getPlayHistory(pageId, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Only result 0 is parsed and shown; any other result just hides the loading
                // indicator and leaves the view's data untouched.
                if (resultSupport.getResult() == 0) {
                    String data = resultSupport.getModel("data").toString();
                    LogUtils.debugLog("播放历史->>> 数据：" + data);
                    parseRecords(isRefresh, data, resultSupport);
                    view.showRecord(isRefresh, recordData);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("播放历史->>> Error： i : " + i + " s: " + s);
                hideLoading();
                handleErrorCode(i);
                // The view still receives the isRefresh flag on failure, with null in place of
                // page data.
                view.showRecord(isRefresh, null);
            }
        });
    }

    /**
     * Parses one page, then either starts a new cache (on the first load or a refresh) or appends
     * the page's rows to the cached list. Any exception is caught and logged, and the remaining
     * steps are skipped, so pageId keeps its old value.
     */
    private void parseRecords(boolean isRefresh, String data, ResultSupport resultSupport) {
        try {
            recordData = JsonUtils.fromJson(data, PlayRecordBean.PlayRecordData.class);
            if (playRecord == null || isRefresh) {
                playRecord = new PlayRecordBean();
                playRecord.setResult(resultSupport.getResult());
                playRecord.setMsg(resultSupport.getMsg());
                playRecord.setData(recordData);
            } else {
                // Appending needs both the new page and the cached data to carry lists; otherwise
                // the cache stays as it was.
                if (recordData != null && recordData.getList() != null && playRecord.getData() != null && playRecord.getData().getList() != null) {
                    playRecord.getData().getList().addAll(recordData.getList());
                }
            }
            // Advances the cursor to the id of the page's last row: rows with ids 90, 75, 57 set
            // pageId to 57. An empty page leaves the cursor where it was.
            if (recordData.getList().size() > 0) {
                pageId = recordData.getList().get(recordData.getList().size() - 1).getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.errorLog("播放历史->>> 解析报错 ： " + e.toString());
        }
    }


    /**
     * Asks the server to remove the entry whose id is parsed from the string and reports the
     * outcome to the view by row position. A non-numeric id makes Integer.parseInt throw
     * NumberFormatException before the request is made.
     */
    public void deleteHistory(final String id, final String name, final int postion) {
        LogUtils.debugLog("删除播放历史->>> id : " + id + " title : " + name + " pos : " + postion);
        showLoading();
        List<Integer> list = new ArrayList<>();
        list.add(Integer.parseInt(id));
        // The adapter has dropped the row already; playRecord reads this list by the same positions.
        playRecord.getData().getList().remove(postion);
        resourceManager.deletePlayHistory(list, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    LogUtils.debugLog("删除播放历史->>> 数据：" + resultSupport.getModel("data").toString());
                    // The view learns of success or failure through showPlayState with the same
                    // position it passed in.
                    view.showPlayState(postion, true);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("删除播放历史->>> Error： i : " + i + " s: " + s);
                hideLoading();
                handleErrorCode(i);
                view.showPlayState(postion, false);
            }
        });
    }

    /**
     * Deletes all history on the server. On result 0 it drops the last parsed page and signals the
     * view through showLoading(true). Errors go through handleErrorCode.
     */
    public void clearHistory() {
        LogUtils.debugLog("清空播放历史->>> ");
        showLoading();
        resourceManager.cleanPlayHistory(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (resultSupport.getResult() == 0) {
                    LogUtils.debugLog("清空播放历史->>> 数据：" + resultSupport.getModel("data").toString());
                    recordData = null;
                    view.showLoading(true);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.debugLog("清空播放历史->>> Error： i : " + i + " s: " + s);
                hideLoading();
                handleErrorCode(i);
            }
        });
    }

    /**
     * The id and name arguments are only logged. The resource id and title sent to PlayActivity
     * are read from the cached row at postion, so the cache must already hold that row from
     * loadHistory.
     */
    public void playRecord(String id, String name, int postion) {
        LogUtils.debugLog("专辑详情点击=> id: " + id + " title : " + name + " pos : " + postion);
        PlayRecordBean.RecordRows recordRows = playRecord.getData().getList().get(postion);
        String play_id = recordRows.getRes_id();
        name = recordRows.getName();
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("play_id", play_id);
        intent.putExtra("name", name);
        intent.putExtra("play_url", "");
        intent.putExtra("zhuan_ji_id", "");
        intent.putExtra("zhuan_ji_name", "");
        // play_type is fixed at 14 for every entry launched from this screen.
        intent.putExtra("play_type", 14);
        LogUtils.debugLog("播放信息： play_id : " + play_id + " ");
        context.startActivity(intent);
    }
}
