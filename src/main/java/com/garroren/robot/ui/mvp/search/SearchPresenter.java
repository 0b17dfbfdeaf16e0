/*
 * Runs the content search screen. It fetches hot words through ResourceManager and search history
 * through the UserApi client, draws both as clickable items in a FlowLayout, runs paged keyword
 * searches and opens the player for a chosen result. init must be called before any load, because
 * it stores the context used for inflating views and intents and creates the ResourceManager.
 * Clicking a hot word or history item sets the keyword and starts a refresh search, and every
 * search also posts its keyword to history. Search pages are gathered in contentSearchBean, and
 * openPlayer indexes that bean by position.
 */
package com.garroren.robot.ui.mvp.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.bean.CommResultBean;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.search.ContentSearchBean;
import com.garroren.robot.bean.minonix.content.search.HistoryBean;
import com.garroren.robot.bean.minonix.content.search.SearchHotWordsBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.mvp.base.BasePresenter;
import com.garroren.robot.ui.mvp.view.content.search.SearchView;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.widget.FlowLayout;

import java.util.ArrayList;

/**
 * 搜索
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * Set by setKeyword or by a click on an item. loadSearchResults stops early while it is empty.
     */
    private String keyword;
    private int page;

    private Context activityContext;
    /**
     * Holds the first page of results, with later pages appended. openPlayer reads positions from
     * this merged list.
     */
    private ContentSearchBean contentSearchBean;
    /**
     * Set only by parseHotWords. showHotWords dereferences it, so a hot-word load must have
     * succeeded first.
     */
    private SearchHotWordsBean hotWordsBean;
    /**
     * Set by a successful loadHistory. showHistory dereferences it, so that load must have
     * completed first.
     */
    HistoryBean historyBean;

    private ResourceManager resourceManager;

    public SearchPresenter(Context context, UserApi httpClient) {
        super(context, httpClient);
    }

    public void init(Context context, Intent intent) {
        this.activityContext = context;
        resourceManager = new ResourceManager(activityContext);
    }

    /**
     * 要搜索的关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 获取热词列表
     */
    public void loadHotWords() {
        LogUtils.debug("内容搜索-请求热词->>>");
        showLoading();
        resourceManager.getSearchHotword(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Only result code 0 is parsed. Other codes just hide loading.
                if (result.getResult() == 0) {
                    String hot = result.getModel("data").toString();
                    parseHotWords(hot, result);
                }
                hideLoading();
            }

            @Override
            public void onError(int s, String t) {
                LogUtils.debug("内容搜索-请求热词 错误：i: " + s + " s : " + t);
                handleErrorCode(s);
                // On failure the view receives a null suggestion list.
                view.showSearchSuggestions(true, (ArrayList<String>) null);
                hideLoading();
            }
        });
    }

    public void loadHistory() {
        LogUtils.debugHttp(getClass().getSimpleName() + "搜索历史 -> ：" +
                "http://api.content.example/api/search/list");

        request(httpClient.getSearchHistory(), new BaseSubscriber<HistoryBean>(false) {
            @Override
            protected void onSuccess(HistoryBean historyBean) {
                // The bean is stored before the view is told, so that a later showHistory can draw
                // it.
                SearchPresenter.this.historyBean = historyBean;
                view.showSearchHistory(SearchPresenter.this.historyBean);
            }

            @Override
            public void showErrorMessage(BaseResultBean resultBean) {
                view.showSearchState(resultBean.getMsg(),false);
            }
        });
    }

    public void addHistory(String key) {
        LogUtils.debugHttp(getClass().getSimpleName() + "添加搜索历史 -> ：" +
                "http://api.content.example/api/search/add   key : " + key);
        // Adds the keyword to history without reporting back. Both callbacks are empty, so success
        // and failure are both ignored.
        request(httpClient.addSearchHistory(key), new BaseSubscriber<CommResultBean>(false) {
            @Override
            public void showErrorMessage(BaseResultBean resultBean) {

            }

            @Override
            protected void onSuccess(CommResultBean commResultBean) {

            }
        });
    }

    public void clearHistory() {
        LogUtils.debugHttp(getClass().getSimpleName() + "清除搜索历史 -> ：" +
                "http://api.content.example/api/search/list");
        request(httpClient.clearSearchHistory(), new BaseSubscriber<BaseResultBean>(true) {
            @Override
            protected void onSuccess(BaseResultBean resultBean) {
                // The server message is shown first, and then the view clears its history display.
                view.showSearchState(resultBean.getMsg(),false);
                view.clearSearchHistory();
            }

            @Override
            public void showErrorMessage(BaseResultBean resultBean) {
                view.showSearchState(resultBean.getMsg(),false);
            }
        });
    }


    /**
     * Wraps the parsed hot words with the result code and message from the SDK result, keeps the
     * wrapper for showHotWords, and passes the word list to the view.
     */
    private void parseHotWords(String hotWords, ResultSupport result) {
        SearchHotWordsBean.HotWordsBean bs = JsonUtils.fromJson(hotWords, SearchHotWordsBean.HotWordsBean.class);
        hotWordsBean = new SearchHotWordsBean();
        hotWordsBean.setResult(result.getResult());
        hotWordsBean.setMsg(result.getMsg());
        hotWordsBean.setData(bs);

        view.showSearchSuggestions(true, hotWordsBean.getData().getHotWords());
    }

    /**
     * 绘制热搜词列表
     */
    public void showHotWords(FlowLayout flowLayout) {
        // Returns without adding any views when the data or the word list is missing.
        if (hotWordsBean.getData() == null || hotWordsBean.getData().getHotWords() == null) {
            return;
        }
        ArrayList<String> list = hotWordsBean.getData().getHotWords();
        for (int i = 0; i < list.size(); i++) {
            // Each word gets its own inflated item. It is inflated without being attached, and
            // addView below adds it to the layout.
            final View parentView = LayoutInflater.from(activityContext).inflate(R.layout.content_search_hot_item,
                    flowLayout, false);
            final TextView textView = (TextView) parentView.findViewById(R.id.hot_search_tv);
            final String word = list.get(i);
            textView.setText(ellipsize(word));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search uses the full word, not the shortened text shown on screen.
                    view.showSearchKeyword(word);
                    setKeyword(word);
                    loadSearchResults(true);
                }
            });
            flowLayout.addView(parentView);
        }
    }

    /**
     * 绘制搜索历史列表
     */
    public void showHistory(FlowLayout flowLayout) {
        // Returns without adding any views when the history data or its rows are missing.
        if (historyBean.getData() == null || historyBean.getData().getRows() == null) {
            return;
        }
        ArrayList<HistoryBean.HistoryItem> list = historyBean.getData().getRows();
        for (int i = 0; i < list.size(); i++) {
            final View parentView = LayoutInflater.from(activityContext).inflate(R.layout.content_search_history_item,
                    flowLayout, false);
            final TextView textView = (TextView) parentView.findViewById(R.id.hot_search_tv);
            final String key = list.get(i).getSearch_key();
            textView.setText(ellipsize(key));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with hot words, the search uses the full keyword, not the possibly
                    // shortened text shown on screen.
                    view.showSearchKeyword(key);
                    setKeyword(key);
                    loadSearchResults(true);
                }
            });
            flowLayout.addView(parentView);
        }
    }

    /**
     * 超出长度的文字截断并加上省略号
     */
    public String ellipsize(String str) {
        // The limit of 20 is passed to both TextUtils2 calls. Null or empty input returns "".
        // Otherwise the text is cut to the limit, and "..." is appended whenever the original
        // reaches the limit, including when it is exactly at the limit.
        final int max = 20;
        if (StringUtils.isEmpty(str)) {
            return "";
        } else {
            String suffix = TextUtils2.truncateToWidth(str, max);
            if (TextUtils2.isWidthAtLeast(str, max)) {
                suffix = suffix + "...";
            }
            return suffix;
        }
    }

    /**
     * 通过关键字搜索结果
     */
    public void loadSearchResults(final boolean refresh) {
        // An empty keyword shows a prompt and returns before loading is shown or the page is
        // changed.
        if (StringUtils.isEmpty(keyword)) {
            view.showSearchState("请输入关键字",false);
            return;
        }
        showLoading();
        // Refresh restarts at page 1. Otherwise the page advances before the request and is
        // rolled back on failure.
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        LogUtils.debug("内容搜索->>> 关键字：" + keyword + " page : " + page);
        // Each search call, including next-page loads, posts the keyword to history.
        addHistory(keyword);
        resourceManager.searchResource(keyword, 1, page, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (result.getResult() == 0) {
                    String data = result.getModel("data").toString();
                    LogUtils.debug("内容搜索->>> 数据：" + data);
                    handleSearchResult(refresh, data, result);
                }
                hideLoading();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.errorLog("内容搜索错误：i: " + i + " s : " + s);
                handleErrorCode(i);
                // Only next-page loads are rolled back. For example, a failed page 4 sets page
                // back to 3, so the next call asks for 4 again.
                if (!refresh) {
                    page--;
                }
                view.showSearchResult(true, (ContentSearchBean.ContentSearchData) null);
                hideLoading();
            }
        });
    }

    /**
     * 处理搜索结果
     */
    private void handleSearchResult(boolean refresh, String data, ResultSupport result) {
        ContentSearchBean.ContentSearchData data1 = JsonUtils.fromJson(data, ContentSearchBean.ContentSearchData.class);
        // A refresh, or the first successful search, starts a new bean. Later pages add their
        // resources to the stored list, but only when both lists exist. For example, two pages of
        // 10 items each give 20 entries, and positions 10 to 19 come from the second page.
        if (contentSearchBean == null || refresh) {
            contentSearchBean = new ContentSearchBean();
            contentSearchBean.setResult(result.getResult());
            contentSearchBean.setMsg(result.getMsg());
            contentSearchBean.setData(data1);
        } else {
            if (data1 != null && data1.getResources() != null &&
                    contentSearchBean.getData() != null && contentSearchBean.getData().getResources() != null) {
                contentSearchBean.getData().getResources().addAll(data1.getResources());
            }
        }
        // The view receives only the newly parsed page, not the merged list.
        view.showSearchResult(refresh, data1);
    }

    /**
     * 打开播放页
     */
    public void openPlayer(String id, String t, int pos) {
        LogUtils.debug("搜索点击=> id: " + id + " title : " + t + " pos : " + pos);

        // pos indexes the merged result list, so it must be smaller than its size or get throws
        // IndexOutOfBoundsException. The id and t arguments are only logged.
        ContentSearchBean.ContentSearchSingleItem data =
                contentSearchBean.getData().getResources().get(pos);

        String play_id = data.getId();
        String name = data.getName();
        String play_url = data.getContent();
        String zhuan_ji_id = data.getCid();
        String zhuan_ji_name = data.getName();

        Intent intent = new Intent(activityContext, PlayActivity.class);
        intent.putExtra("play_id", play_id);
        intent.putExtra("name", name);
        intent.putExtra("play_url", play_url);
        intent.putExtra("zhuan_ji_id", zhuan_ji_id);
        intent.putExtra("zhuan_ji_name", zhuan_ji_name);

        LogUtils.debug("播放信息：" +
                " play_id : " + play_id +
                "name : " + name +
                "play_url : " + play_url +
                "zhuan_ji_id : " + zhuan_ji_id +
                "zhuan_ji_name : " + zhuan_ji_name);
        activityContext.startActivity(intent);

    }
}
