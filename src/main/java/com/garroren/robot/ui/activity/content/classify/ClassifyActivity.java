/*
 * Shows a paged two-column grid of categories loaded by an AlbumListPresenter that is initialised
 * with the launching intent. initViews attaches this activity to the presenter, sets up the grid
 * and requests the first page; pull-to-refresh asks for a first page again, and scrolling to the
 * end asks for the next one. Results come back through showClassifyList, which sets the data, adds
 * to it or marks the end of the data, and in every case finishes the loading indicators. Item taps
 * and the title bar's search icon are handed to the presenter.
 */
package com.garroren.robot.ui.activity.content.classify;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.classify.ClassifyBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.adapter.content.classify.ClassifyAdapter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.album.AlbumListPresenter;
import com.garroren.robot.ui.mvp.view.content.classify.ClassifyView;
import com.garroren.robot.widget.titlebar.AppToolBar;

/**
 * 分类
 */
public class ClassifyActivity extends BaseActivity implements XRecyclerView.LoadingListener, ClassifyAdapter.ClassifyClickListener, ClassifyView {

    /**
     * Injected through injectClassifyActivity; initViews uses it at once, so it must be set first.
     */
    AlbumListPresenter presenter;

    @BindView(R.id.classify_titlebar)
    AppToolBar mClassifyTitlebar;
    @BindView(R.id.classify_list)
    XRecyclerView mClassifyList;
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;
    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;
    @BindView(R.id.classify_layout)
    LinearLayout mClassifyLayout;

    ClassifyAdapter adapter;

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectClassifyActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_layout;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        presenter.init(this, getIntent());
        adapter = new ClassifyAdapter(this);
        adapter.setClickListener(this);
        mClassifyList.setPullRefreshEnabled(true);
        mClassifyList.setLoadingMoreEnabled(true);
        mClassifyList.setLayoutManager(new GridLayoutManager(this, 2));
        mClassifyList.setLoadingListener(this);
        mClassifyList.setAdapter(adapter);
        // Passing true requests a first page, matching onRefresh, while onLoadMore passes false
        // for the next page.
        presenter.loadAlbumList(true);
    }

    @Override
    protected void initListeners() {
        mClassifyTitlebar.setRightSearchImage(0, R.mipmap.input_inner_search);
        mClassifyTitlebar.setOnRightSearchClickListener(new AppToolBar.OnRightSearchClickListener() {
            @Override
            public void onSearchClick() {
                presenter.openSearch();
            }
        });
    }

    @Override
    public String getPageName() {
        return "";
    }


    @Override
    public void showClassifyList(boolean isCompleted, ClassifyBean classifyBean) {
        // A null result only ends the loading indicators and changes no data.
        if (null == classifyBean) {
            onLoadFinished();
            return;
        }
        // An empty first page hides the grid and shows the no-data layout; an empty later page
        // instead calls onNoMoreData, so the grid stays and stops offering more.
        if (isCompleted && (null == classifyBean.getData().getCategories() || classifyBean.getData().getCategories().size() == 0)) {
            mClassifyList.setVisibility(View.GONE);
            mNoDataMainLayout.setVisibility(View.VISIBLE);
        } else {
            // For example, a refresh with 6 categories goes to setData, while a later page with 4
            // goes to addData.
            if (isCompleted) {
                adapter.setData(classifyBean.getData().getCategories());
            } else {
                if (null != classifyBean.getData().getCategories() && classifyBean.getData().getCategories().size() != 0) {
                    adapter.addData(classifyBean.getData().getCategories());
                } else {
                    onNoMoreData();
                }
            }
        }
        onLoadFinished();
    }

    @Override
    public void showClassifyError(String msg) {
        // Errors are shown by writing the message into the title bar.
        mClassifyTitlebar.setTitleContent(msg);
    }

    @Override
    public void onLoadFinished() {
        mClassifyList.refreshComplete();
        mClassifyList.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        // Marks the list as having no further pages once a later page comes back empty.
        mClassifyList.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadAlbumList(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadAlbumList(false);
    }

    @Override
    public void onClassifyClick(String albumId, String title, int pos) {
        presenter.openAlbumDetail(albumId, title, pos);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
