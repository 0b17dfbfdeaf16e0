/*
 * Runs the same album detail flow as the other detail page, over a Toolbar and CoordinatorLayout
 * layout and with ZhuanJiDetailAdapter1. initViews attaches the view and loads the intent before
 * building the adapter, because the adapter mode comes from the presenter. It then starts the
 * first page and custom album loads. Pages come back through showZhuanJiDetail, which replaces,
 * appends or stops paging. Add, delete and collect actions from the adapter go to
 * AlbumDetailPresenter, with the custom album popup closing the add flow through onItemChosen.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiDetailBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.adapter.content.zhuanji.ZhuanJiDetailAdapter1;
import com.garroren.robot.ui.mvp.view.content.album.AlbumDetailView;
import com.garroren.robot.ui.mvp.album.detail.AlbumDetailPresenter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.popwindow.SelectPopWindow2;

/**
 * Every loader, adapter, view and popup callback here forwards to one presenter, so the
 * presenter's state links them.
 */
public class ZhuanjiDetailActivity1 extends BaseActivity implements XRecyclerView.LoadingListener,ZhuanJiDetailAdapter1.ZhuanJiActionListener,
        AlbumDetailView, SelectPopWindow2.OnPopSelectListener {

    @BindView(R.id.zhuanji_titlebar)
    Toolbar mZhuanjiTitlebar;
    @BindView(R.id.zhuanji_list)
    XRecyclerView mZhuanjiList;
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;
    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;
    /**
     * Passed to the presenter as the anchor when the custom album popup is shown.
     */
    @BindView(R.id.zhuanji_layout)
    CoordinatorLayout mZhuanjiLayout;
    @Inject
    AlbumDetailPresenter presenter;
    ZhuanJiDetailAdapter1 adapter;
    SelectPopWindow2 albumPopWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanji_layout1;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectZhuanjiDetailActivity1(this);
    }

    @Override
    protected void initViews() {
        // attachView and loadIntentArgs must come first, since getIsCustom and the loads below
        // depend on the intent data they store.
        presenter.attachView(this);
        presenter.loadIntentArgs(this, getIntent());
        adapter = new ZhuanJiDetailAdapter1(this);
        adapter.setListener(this);
        // Tells the adapter one header row comes before the tracks.
        adapter.setHeaderOffset(1);
        adapter.setMode(presenter.getIsCustom());
        // With refresh disabled, further pages only arrive through onLoadMore.
        mZhuanjiList.setPullRefreshEnabled(false);
        mZhuanjiList.setLoadingMoreEnabled(true);
        mZhuanjiList.setLayoutManager(new LinearLayoutManager(getContext()));
        mZhuanjiList.setLoadingListener(this);
        mZhuanjiList.setAdapter(adapter);
        albumPopWindow = new SelectPopWindow2(this, this);
        albumPopWindow.setListener(this);
        // Starts the first page; the custom album load fills the popup independently.
        presenter.loadAlbumDetail(true);
        presenter.loadCustomAlbumList();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getPageName() {
        return presenter.getTitle();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showZhuanJiDetail(boolean refresh, ZhuanJiDetailBean.ZhuanJiData data) {
        // A null response only stops the loading indicators.
        if (data == null) {
            onLoadFinished();
        } else {
            onLoadFinished();
            // The no-data layout appears only when the first page is empty. An empty later page
            // just ends paging.
            if ((refresh) && (data.getList() == null || data.getList().size() == 0)) {
                mZhuanjiList.setVisibility(View.GONE);
                mNoDataMainLayout.setVisibility(View.VISIBLE);
            } else {
                // Album header fields are rewritten on each non-empty response, numbers turned to
                // text, e.g. favorites 7 becomes "7".
                adapter.setAlbumId(presenter.getAlbumId() + "");
                adapter.setAlbumName(presenter.getTitle());
                adapter.setAlbumImg(data.getImg());
                adapter.setAlbumDesc(data.getCount() + "");
                adapter.setAlbumCount(data.getFavorites() + "");
                // The refresh flag decides between replacing all rows and appending a page.
                if (refresh) {
                    //数据重新设置
                    adapter.setItems(data.getList());
                } else {
                    if (data.getList() == null || data.getList().size() == 0) {
                        onNoMoreData();
                    } else {
                        //数据追加
                        adapter.appendItems(data.getList());
                    }
                }
            }
        }
    }

    @Override
    public void showAlbumLoading(String message, boolean finishAfter) {
        // Toasts only non-blank messages; finishAfter closes the page either way.
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        if (finishAfter) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Unlike the other detail page, no toolbar style is applied here.
        super.onResume();
    }

    @Override
    public void showAlbumState(int position, boolean removed) {
        if (removed) {
            // Called with an empty message and false, so nothing is shown and the page stays open.
            showAlbumLoading("", false);
            // The presenter's position is shifted by two to reach the adapter row, e.g. position 0
            // notifies row 2.
            int itemPos = position + 2;
            LogUtils.debug("删除adapter item pos : " + itemPos);
            adapter.notifyItemRemoved(itemPos);
        }
    }

    @Override
    public void showAlbumAction(int position, boolean adding, String fid) {
        // Collect state changes are pushed into the adapter by position along with the new fid.
        adapter.updateFid(position, adding, fid);
    }

    @Override
    public void showCustomAlbum(CustomAlbumBean albumBean) {
        if (albumBean != null) {
            // Entries come from presenter.getPopItems; a null bean leaves the popup as it was.
            albumPopWindow.setupPopup("", presenter.getPopItems());
        }
    }

    @Override
    public void onLoadFinished() {
        // The null check covers callbacks arriving after unbind has cleared the field.
        if (mZhuanjiList != null) {
            mZhuanjiList.refreshComplete();
            mZhuanjiList.loadMoreComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        mZhuanjiList.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadAlbumDetail(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadAlbumDetail(false);
    }

    @Override
    public void onTitleClick(String id, String name) {
        presenter.collectAlbum(id, name);
    }

    @Override
    public void onItemClick(String id, String name, int index) {
        presenter.openPlayPage(id, name, index);
    }

    @Override
    public void onCollectClick(String id, String name, int index, String fid) {
        presenter.toggleCollection(id, name, index, fid);
    }

    @Override
    public void onAddClick(final String id, String name, final int index) {
        // Ignored when there are no custom albums. The track is stored in the presenter before the
        // popup appears so the later choice knows what to add.
        if (presenter.getPopItems().size() > 0) {
            presenter.setResourceInfo(id, name, index);
            presenter.showPopWindow(mZhuanjiLayout, albumPopWindow);
        }
    }

    @Override
    public void onDeleteItem(final String id, final int index) {
        // The removal request is sent only after the user confirms.
        DialogUtils.showSimpleConfirmDialog(this, "",
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(boolean confirm) {
                        if (confirm) {
                            presenter.removeSongFromCustomAlbum(id, index);
                        }
                    }
                }).setAutoDismiss(true);
    }

    @Override
    public void onItemChosen(String id, String name) {
        // Completes the add flow begun in onAddClick with the album picked in the popup.
        presenter.addToCustomAlbum(id, name);
    }

    @Override
    public void onConfirm(int position, String desc, String subName) {

    }

    /**
     * Errors are not shown on this page.
     */
    @Override
    public void showAlbumError(String message) {

    }
}
