/*
 * Shows the content home page as a pull-to-refresh list and hands user actions to a
 * ContentPresenter. The presenter must already be injected when initViews attaches this activity
 * as its view, builds the list with a ContentIndexAdapter and asks for categories. The presenter
 * answers through showContentIndex, which fills the adapter or switches to the empty layout and
 * then ends the refresh spinner. Title and content taps become presenter navigation calls, while
 * category and banner taps are only logged, and tapping the search field opens
 * ContentSearchActivity.
 */
package com.garroren.robot.ui.activity.content;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garroren.library.util.LogUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.adapter.content.ContentIndexAdapter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.content.ContentPresenter;
import com.garroren.robot.ui.mvp.view.content.ContentView;
import com.garroren.robot.widget.titlebar.AppToolBar;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;

/**
 * 机器人资源云首页页面
 */

public class ContentIndexActivity extends BaseActivity implements XRecyclerView.LoadingListener, ContentIndexAdapter.ContentClickListener, ContentView {

    /**
     * Set by injectPresenter; initViews dereferences it, so injection has to happen first.
     */
    ContentPresenter presenter;
    @BindView(R.id.content_titlebar)
    AppToolBar mContentTitlebar;
    @BindView(R.id.content_search_toolbar)
    AppToolBarForSearch mContentSearchToolbar;
    @BindView(R.id.content_list)
    XRecyclerView mContentList;
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;
    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;

    ContentIndexAdapter adapter;


    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectContentIndexActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_index_layout;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        presenter.init(this);
        mContentSearchToolbar.setTitleLeftImageVisible(View.GONE);
        mContentSearchToolbar.setSearchInputHint("搜索");
        mContentSearchToolbar.setTitlebarEtSearchClickListener(() -> openSearch());
        adapter = new ContentIndexAdapter(this);
        adapter.setListener(this);
        mContentList.setPullRefreshEnabled(true);
        // Only pull-to-refresh is on, so onLoadMore is not expected to be triggered by the list
        // and is left empty.
        mContentList.setLoadingMoreEnabled(false);
        mContentList.setLoadingListener(this);
        mContentList.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentList.setAdapter(adapter);
        presenter.loadCategories();
    }

    private void openSearch() {
        Intent intent = new Intent(this, ContentSearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initListeners() {
        mContentTitlebar.setTitleContent(getPageName());
    }

    @Override
    public String getPageName() {
        return "资源云";
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadFinished() {
        // Both completion calls run because the same callback ends either a refresh or a
        // load-more.
        mContentList.refreshComplete();
        mContentList.loadMoreComplete();
    }

    @Override
    public void showContentIndex(ContentIndexBean contentIndexBean) {
        // A null result only stops the spinner and leaves whatever the list already shows.
        if (null == contentIndexBean) {
            onLoadFinished();
            return;
        }
        // A null or empty module list hides the list and shows the no-data layout; for example, a
        // result with three modules goes to setItems and the list stays visible.
        if (null == contentIndexBean.getData().getModules() || contentIndexBean.getData().getModules().size() == 0) {
            mContentList.setVisibility(View.GONE);
            mNoDataMainLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.setItems(contentIndexBean.getData().getModules());
        }
        onLoadFinished();
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole category set; loadCategories takes no page argument.
        presenter.loadCategories();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onTitleClick(int position, String id, String title) {
        presenter.openTopicList(position, id, title);
    }

    @Override
    public void onContentClick(int position, String id, String title, String classify) {
        // The classify argument is not passed on to the presenter.
        presenter.openTopicDetail(position, id, title);
    }

    /**
     * Category taps are only logged and trigger no navigation.
     */
    @Override
    public void onCategoryClick(int position, String id, String title) {
        LogUtils.debug("分类点击：pos: " + position + " title : " + title);
    }

    @Override
    public void onBannerClick(int position, String id, String title) {
        LogUtils.debug("Banner点击：pos: " + position + " id : " + id + " content : " + title);
    }
}
