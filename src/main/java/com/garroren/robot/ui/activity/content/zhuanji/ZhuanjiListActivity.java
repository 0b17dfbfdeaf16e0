/*
 * Lists album categories in one of two modes chosen by the presenter's type. In "type_custom" mode
 * the user's albums use CustomZjListAdapter with no paging. Otherwise system albums page through
 * ZhuanJiListAdapter with pull-to-refresh and load more. initViews builds both adapters and hands
 * the intent to the presenter, and refreshAlbumList wires the list to one of them. Clicks from
 * either adapter go back to ZhuanJiAlbumPresenter.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiListBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.adapter.content.zhuanji.CustomZjListAdapter;
import com.garroren.robot.ui.adapter.content.zhuanji.ZhuanJiListAdapter;
import com.garroren.robot.ui.mvp.view.content.album.AlbumListView;
import com.garroren.robot.ui.mvp.album.detail.ZhuanJiAlbumPresenter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class ZhuanjiListActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        CustomZjListAdapter.OnCategoryClickListener, ZhuanJiListAdapter.AlbumClickListener, AlbumListView {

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
    /**
     * Injected in injectPresenter; its type and sub-album flag decide every load below.
     */
    @Inject
    ZhuanJiAlbumPresenter presenter;
    ZhuanJiListAdapter zhuanjiAdapter;
    CustomZjListAdapter customAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanji_list_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectZhuanjiListActivity(this);
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        zhuanjiAdapter = new ZhuanJiListAdapter(this);
        zhuanjiAdapter.setListener(this);
        customAdapter = new CustomZjListAdapter(this);
        customAdapter.setListener(this);
        // Both adapters exist before the presenter is initialised, so whichever one
        // refreshAlbumList picks is ready.
        presenter.init(this, getIntent());
    }

    @Override
    public void refreshAlbumList() {
        applyToolbarStyle(null, R.color.title_layout_bg);
        // The custom mode shows every album at once, with refresh and load-more off.
        if ("type_custom".equals(presenter.getType())) {
            mClassifyList.setPullRefreshEnabled(false);
            mClassifyList.setLoadingMoreEnabled(false);
            mClassifyList.setLayoutManager(new LinearLayoutManager(this));
            mClassifyList.setLoadingListener(this);
            mClassifyList.setAdapter(customAdapter);
            presenter.loadCustomAlbumList();
        } else {
            mClassifyList.setPullRefreshEnabled(true);
            mClassifyList.setLoadingMoreEnabled(true);
            mClassifyList.setLayoutManager(new LinearLayoutManager(this));
            mClassifyList.setLoadingListener(this);
            mClassifyList.setAdapter(zhuanjiAdapter);
            // A sub-album request goes to loadSubAlbumList; otherwise loadAlbumList is used. true
            // asks for the first page.
            if (presenter.isSubAlbum()) {
                presenter.loadSubAlbumList(true);
            } else {
                presenter.loadAlbumList(true);
            }
        }
    }

    @Override
    protected void initListeners() {
        // The search icon in the title bar opens the presenter's search.
        mClassifyTitlebar.setRightSearchImage(0, R.mipmap.input_inner_search1);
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
    public Context getContext() {
        return this;
    }

    @Override
    public void showZhuanJiList(boolean refresh, ZhuanJiListBean bean) {
        // A null bean only stops the indicators. Otherwise bean.getData() is read without a null
        // check.
        if (bean == null) {
            onLoadFinished();
        } else {
            onLoadFinished();
            // An empty first page swaps the list for the no-data layout. An empty later page only
            // ends paging.
            if ((refresh) && (bean.getData().getCategories() == null || bean.getData().getCategories().size() == 0)) {
                mClassifyList.setVisibility(View.GONE);
                mNoDataMainLayout.setVisibility(View.VISIBLE);
            } else {
                if (refresh) {
                    //数据重新设置
                    zhuanjiAdapter.setItems(bean.getData().getCategories());
                } else {
                    if (bean.getData().getCategories() == null || bean.getData().getCategories().size() == 0) {
                        onNoMoreData();
                    } else {
                        //数据追加
                        zhuanjiAdapter.appendItems(bean.getData().getCategories());
                    }
                }
            }
        }
    }

    @Override
    public void showAlbumListError(String message) {
        mClassifyTitlebar.setTitleContent(message);
    }

    @Override
    public void showCustomAlbumList(CustomAlbumBean albumBean) {
        // A null result stops indicators. Any non-empty result replaces all categories, since
        // custom albums are not paged.
        if (albumBean == null) {
            onLoadFinished();
        } else {
            if (albumBean.getData().getCategories() == null || albumBean.getData().getCategories().size() == 0) {
                mClassifyList.setVisibility(View.GONE);
                mNoDataMainLayout.setVisibility(View.VISIBLE);
            } else {
                customAdapter.setCategories(albumBean.getData().getCategories());
            }
        }
    }

    @Override
    public void onLoadFinished() {
        // Unlike the detail pages, this runs without a null check on the list.
        mClassifyList.refreshComplete();
        mClassifyList.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        mClassifyList.setNoMore(true);
    }

    @Override
    public void onAlbumClicked(String id, String name, String act, String pid, int position) {
        presenter.openAlbum(id, name, act, pid, position);
    }

    /**
     * Every startActivity call on this activity goes through startActivityDirect instead of the
     * default path.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivityDirect(intent);
    }

    @Override
    public void onRefresh() {
        // Only "type_sys" reloads. Any other type ignores the gesture, sub-album and normal lists
        // being chosen as in refreshAlbumList.
        if ("type_sys".equals(presenter.getType())) {
            if (presenter.isSubAlbum()) {
                presenter.loadSubAlbumList(true);
            } else {
                presenter.loadAlbumList(true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Same rule as onRefresh, with false requesting the next page instead of the first.
        if ("type_sys".equals(presenter.getType())) {
            if (presenter.isSubAlbum()) {
                presenter.loadSubAlbumList(false);
            } else {
                presenter.loadAlbumList(false);
            }
        }
    }

    @Override
    public void onItemClick(String id, String title, int position) {
        // Clicks from the custom adapter open a custom album; system album clicks arrive in
        // onAlbumClicked instead.
        presenter.openCustomAlbum(id, title, position);
    }
}
