/*
 * Drives a content search screen: it hands itself to an injected SearchPresenter, sets up a
 * horizontal hot-word list and a paged result list, and asks the presenter for search history and
 * hot words. Results come back through the SearchView callbacks, which switch between the
 * hot/history panel and the results panel and fill the two adapters. A search starts from a
 * toolbar submit, a hot-word click, pull-to-refresh or load-more. Each one reaches
 * presenter.loadSearchResults, with true for a first page and false for the next page, using the
 * keyword last passed to setKeyword.
 */
package com.garroren.robot.ui.activity.content.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.search.ContentSearchBean;
import com.garroren.robot.bean.minonix.content.search.HistoryBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.adapter.content.search.ContentSearchHotAdapter;
import com.garroren.robot.ui.adapter.content.search.ContentSearchItemAdapter;
import com.garroren.robot.ui.mvp.view.content.search.SearchView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.search.SearchPresenter;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.FlowLayout;
import com.garroren.robot.widget.titlebar.AppToolBar;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 资源搜索界面
 */
public class ContentSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        ContentSearchHotAdapter.OnHotItemClickListener, ContentSearchItemAdapter.OnSearchItemClickListener, SearchView,
        AppToolBarForSearch.OnTextChangeListener, AppToolBarForSearch.OnSearchListener {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.content_search_toolbar) AppToolBarForSearch mContentSearchToolbar;
    @BindView(R.id.content_search_hot_) RecyclerView mContentSearchHot;
    @BindView(R.id.search_hot_flowlayout) FlowLayout mSearchHotFlowlayout;
    @BindView(R.id.content_search_hot_layout) LinearLayout mContentSearchHotLayout;
    @BindView(R.id.content_search_result_list) XRecyclerView mContentSearchResultList;
    @BindView(R.id.no_data_img) ImageView mNoDataImg;
    @BindView(R.id.no_data_hint) TextView mNoDataHint;
    @BindView(R.id.no_data_main_layout) RelativeLayout mNoDataMainLayout;
    @BindView(R.id.content_search_result_layout) LinearLayout mContentSearchResultLayout;
    @BindView(R.id.clear_history) TextView mClearHistory;
    @BindView(R.id.search_history_flowlayout) FlowLayout mSearchHistoryFlowlayout;
    @BindView(R.id.history_layout) RelativeLayout mHistoryLayout;

    /**
     * hotAdapter feeds the horizontal hot-word list. itemAdapter holds the result rows: a first
     * page replaces them and later pages are appended.
     */
    ContentSearchHotAdapter hotAdapter;
    ContentSearchItemAdapter itemAdapter;

    /**
     * Assigned by the members injector when injectPresenter runs. The keyword lives here, so every
     * load uses the value from the latest setKeyword call.
     */
    @Inject SearchPresenter presenter;

    @Override
    protected void injectPresenter(ActivityComponent component) {
        // The component fills the presenter field. initViews dereferences it straight away, so
        // this has to run first.
        component.injectContentSearchActivity( this );
    }

    @Override
    protected void initViews() {
        // The view is attached before init and before any load is requested, so the presenter
        // already has this activity when it reports back.
        presenter.attachView( this );
        presenter.init( this, getIntent() );
        mContentSearchToolbar.setTitleLeftImageVisible( View.GONE );
        mContentSearchToolbar.setLeftText( "" );

        hotAdapter = new ContentSearchHotAdapter( this );
        hotAdapter.setListener( this );
        mContentSearchHot.setAdapter( hotAdapter );
        // The third argument reverses the layout, so hot words are laid out starting from the
        // right-hand end.
        mContentSearchHot.setLayoutManager( new LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL, true ) );
        // With nested scrolling off, this list's scrolls are not dispatched to a nested-scrolling
        // parent.
        mContentSearchHot.setNestedScrollingEnabled( false );
        itemAdapter = new ContentSearchItemAdapter( this );
        itemAdapter.setListener( this );
        mContentSearchResultList.setAdapter( itemAdapter );
        mContentSearchResultList.setLayoutManager( new LinearLayoutManager( this ) );
        // Pull gestures on the result list now call onRefresh and onLoadMore on this activity.
        mContentSearchResultList.setLoadingListener( this );

        presenter.loadHistory();//加载历史记录
        presenter.loadHotWords();//加载猜你想搜索的词
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle((AppToolBar) null, R.color.white);//设置标题栏颜色
        mContentSearchToolbar.setOnSearchListener( this );
        mContentSearchToolbar.setETTextChangeListener( this );
        mContentSearchToolbar.setRightTextWithListener( "", s -> onSearchAction( s ) );
    }

    private void onSearchAction(String s) {
        if (s.equals( "" )) {
            finish();
        } else if (s.equals( "" )) {
            LogUtils.debug( ""+mContentSearchToolbar.getSearchInputText() );
            presenter.setKeyword( mContentSearchToolbar.getSearchInputText() );
            presenter.loadSearchResults( true );
        }

    }

    /**
     * 返回搜索结果
     * isFirstPage 是不是第一次加载
     * */
    @Override
    public void showSearchResult(boolean isFirstPage, ContentSearchBean.ContentSearchData data) {
        // Even a null result must stop the refresh and load-more indicators, or the list would
        // stay in its loading state.
        if (data == null)//消除刷新加载状态
        {
            onLoadFinished();
            return;
        }
        onLoadFinished();
        // Any non-null result hides the hot/history panel and shows the results panel.
        showResultLayout( true );//显示结果布局
        if (isFirstPage) {//第一页
            // A new first page clears the no-more flag, so load-more works again for the new
            // keyword.
            mContentSearchResultList.setNoMore( false );
            // Null and empty are treated the same: for example, zero resources shows the no-data
            // view and hides the list.
            if (data.getResources() == null || data.getResources().size() == 0) {//结果为零
                mNoDataMainLayout.setVisibility( View.VISIBLE );//显示无数据布局
                mContentSearchResultList.setVisibility( View.GONE );//隐藏结果列表
            } else {
                mNoDataMainLayout.setVisibility( View.GONE );//隐藏无数据布局，显示结果列表
                mContentSearchResultList.setVisibility( View.VISIBLE );

            }
            itemAdapter.setItems( data.getResources() );//设置结果集合
        } else {
            // A later page with, say, 10 items is appended. A null or empty page sets no-more
            // instead, which stops further load-more calls.
            if (data.getResources() != null && data.getResources().size() > 0) {//添加下一页到列表
                itemAdapter.addItems( data.getResources() );
            } else {//已无下一页
                onNoMoreData();
            }

        }
    }

    /**
     * 显示猜你想搜
     */
    @Override
    public void showSearchSuggestions(boolean isFirstPage, ArrayList<String> datas) {
        // A null list is ignored, so the hot words already shown stay in place.
        if (datas == null) {
            return;
        }
        hotAdapter.setItems( datas );
        // Besides the horizontal list, the presenter also draws the hot words as tags in the flow
        // layout.
        presenter.showHotWords( mSearchHotFlowlayout );//显示热词TagView
    }

    /**
     * The hot panel and the results panel always take opposite visibility.
     */
    public void showResultLayout(boolean isShow) {
        if (isShow) {
            mContentSearchHotLayout.setVisibility( View.GONE );
            mContentSearchResultLayout.setVisibility( View.VISIBLE );
        } else {
            mContentSearchHotLayout.setVisibility( View.VISIBLE );
            mContentSearchResultLayout.setVisibility( View.GONE );
        }
    }

    @Override
    public void showSearchState(String msg, boolean isPage) {
        // A toast appears only for a non-empty message. A true isPage closes the screen even when
        // there is no message.
        if (StringUtils.isNotEmpty( msg )) {
            UiUtils.showToast( msg );
        }
        if (isPage) {
            finish();
        }
    }

    @Override
    public void showSearchHistory(HistoryBean bean) {
        if (bean == null) {
            return;
        }
        // The history panel is hidden only when data is present and has zero rows. When getData()
        // is null, the panel stays visible.
        if (bean != null && bean.getData() != null && bean.getData().getRows().size() == 0) {
            mHistoryLayout.setVisibility( View.GONE );//不显示历史记录layout
        } else {
            mHistoryLayout.setVisibility( View.VISIBLE );
        }
        // The presenter draws the history tags whether or not the panel is visible.
        presenter.showHistory( mSearchHistoryFlowlayout );//显示历史记录，TagView
    }

    @Override
    public void showSearchKeyword(String keyword) {
        setSearchText( keyword );

    }

    @Override
    public void clearSearchHistory() {
        LogUtils.debug( "" );
        // Removing the tags and hiding the panel leaves the screen as it looks with no history.
        mSearchHistoryFlowlayout.removeAllViews();
        mHistoryLayout.setVisibility( View.GONE );
    }

    @Override
    public void onLoadFinished() {
        // Both completions are called, so whichever gesture was in progress, refresh or load-more,
        // stops its indicator.
        mContentSearchResultList.refreshComplete();
        mContentSearchResultList.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        mContentSearchResultList.setNoMore( true );
    }

    @Override
    public void onRefresh() {//刷新
        // Clearing no-more lets load-more resume after an earlier page reported the end.
        mContentSearchResultList.setNoMore( false );
        presenter.loadSearchResults( true );
    }

    @Override
    public void onLoadMore() {//加载
        // The next page comes back through showSearchResult with isFirstPage false.
        presenter.loadSearchResults( false );
    }

    @Override
    public void onItemClick(String keyword, int position) {//点击热词
        // The keyword is set on the presenter and written into the toolbar, so the input matches
        // what is searched, and then the first page is loaded.
        presenter.setKeyword( keyword );
        setSearchText( keyword );
        presenter.loadSearchResults( true );
    }

    public void setSearchText(String keyword) {
        mContentSearchToolbar.setSearchInputContent( keyword );
    }

    @Override
    public void onItemClick(String keyword, String category, int position) {//点击搜索列表item

        // A result item click hands its keyword, category and position to the presenter's
        // openPlayer.
        presenter.openPlayer( keyword, category, position );//打开Player
    }
    /**
     * 搜索进行提交
     *
     * @param str 要搜索的信息
     */
    @Override
    public void onSearchSubmit(String str) {
        LogUtils.debug( "" + str );
        // The keyword is stored even when it is empty, but a load is requested only for non-empty
        // text.
        presenter.setKeyword( str );
        if (!StringUtils.isEmpty( str )) {
            presenter.loadSearchResults( true );
        } else {
            UiUtils.showToast( "" );
        }
    }


    /**
     * editText输入监听
     *
     * @param str 当前搜索内容
     */

    @Override
    public void onTextChanged2(String str) {
        // Non-empty input hides the no-data view and the results panel, which brings the
        // hot/history panel back while the user types.
        if (!str.equals( "" )) {
            mContentSearchToolbar.setTitleRightText( "" );
            mNoDataMainLayout.setVisibility( View.GONE );
            showResultLayout( false );
        } else {
            mContentSearchToolbar.setTitleRightText( "" );
        }
    }

    @OnClick({R.id.clear_history})
    public void onViewClicked() {
        // The history is cleared only when the user confirms, and the dialog closes itself after
        // either button.
        DialogUtils.showSimpleConfirmDialog( this, "",
                (isConfirmClicked) -> {
                    if (isConfirmClicked) {
                        presenter.clearHistory();
                    }
                } ).setAutoDismiss( true ).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // bind looks up views in the activity's content, so a layout must already be set before
        // this call.
        ButterKnife.bind( this );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_search_layout;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the view interface asks for.
        return this;
    }
}
