/*
 * Shows the user's play history in a pull-to-refresh, load-more list and hands play, delete and
 * clear requests to PlayHistoryPresenter. initViews attaches the view to the presenter, builds the
 * adapter and asks for the first page; the presenter then calls back through PlayRecordView
 * methods such as showRecord, showPlayState and showLoading. Refresh and load-more gestures from
 * the list and row actions from the adapter all go back to the presenter, and each page result
 * ends by resetting the list's loading indicators.
 */
package com.garroren.robot.ui.activity.my;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.my.PlayRecordBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.adapter.my.PlayRecordAdapter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.mine.PlayHistoryPresenter;
import com.garroren.robot.ui.mvp.view.my.PlayRecordView;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class PlayRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        PlayRecordAdapter.OnRecordActionListener, PlayRecordView {

    @BindView(R.id.title_bar)
    AppToolBar mTitleBar;

    @BindView(R.id.play_record_list)
    XRecyclerView mPlayRecordList;

    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;

    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;

    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;

    @Inject
    PlayHistoryPresenter presenter;

    /**
     * Built in initViews; holds the rows that showRecord replaces on the first page and appends to
     * on later pages.
     */
    PlayRecordAdapter adapter;
    /**
     * Stays null until the toolbar's right text is tapped; the confirm callback reads it to close
     * the dialog.
     */
    ConfirmDialog confirmDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_record_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectPlayRecordActivity(this);
    }

    @Override
    protected void initViews() {
        // The view is attached and the presenter initialised from the launching Intent before any
        // load, so its callbacks have a target.
        presenter.attachView(this);
        presenter.init(this, getIntent());

        adapter = new PlayRecordAdapter(this);
        adapter.setListener(this);
        mPlayRecordList.setPullRefreshEnabled(true);
        mPlayRecordList.setLoadingMoreEnabled(true);
        mPlayRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        mPlayRecordList.setLoadingListener(this);
        mPlayRecordList.setAdapter(adapter);

        // true asks for the first page, which showRecord treats as a replacement of the whole
        // list.
        presenter.loadHistory(true);
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(null, R.color.title_layout_bg);
        mTitleBar.setTitleContent(getPageName());
        // The right-hand toolbar text opens a confirm dialog before the whole history is cleared.
        mTitleBar.setRightTextWithListener("", new AppToolBar.OnRightTextClickListener() {
            @Override
            public void onTextClick(String editText) {
                confirmDialog = DialogUtils.showSimpleConfirmDialog(PlayRecordActivity.this, "",
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(boolean isConfirm) {
                                // Only a confirmation clears and dismisses here; any other result
                                // leaves the history alone.
                                if (isConfirm) {
                                    presenter.clearHistory();
                                    confirmDialog.dismiss();
                                }
                            }
                        });
            }
        });
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public Context getContext() {
        return PlayRecordActivity.this;
    }

    /**
     * An empty or null msg shows no toast, so ("", true) only closes the screen.
     */
    public void showToastAndFinish(String msg, boolean finish) {
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
        if (finish) {
            finish();
        }
    }

    @Override
    public void showRecord(boolean isFirstPage, PlayRecordBean.PlayRecordData playRecordData) {
        // A null result shows nothing new but still stops the refresh or load-more indicator.
        if (playRecordData == null){
            onLoadFinished();
            return;
        }
        // Example: a first page with 0 items hides the list and shows the empty layout, while 5
        // items show the list and replace the adapter's rows.
        if (isFirstPage){
            if (playRecordData.getList() != null && playRecordData.getList().size() > 0) {
                mNoDataMainLayout.setVisibility(View.GONE);
                mPlayRecordList.setVisibility(View.VISIBLE);
                adapter.setRecords(playRecordData.getList());
            }else{
                mNoDataMainLayout.setVisibility(View.VISIBLE);
                mPlayRecordList.setVisibility(View.GONE);
            }
        } else {
            if (playRecordData.getList() != null && playRecordData.getList().size() > 0) {
                adapter.addRecords(playRecordData.getList());
            }else{
                // A later page with no items marks the list as having no more data, so load-more
                // stops firing until a refresh.
                onNoMoreData();
            }
        }
        // Called on every non-null result, so both indicators are reset whichever way the list was
        // loaded.
        onLoadFinished();
    }

    @Override
    public void showPlayState(int position, boolean deleteSuccess) {
        // A failed delete changes nothing in the list.
        if (deleteSuccess){
            // +1 accounts for the list's refresh header
            adapter.notifyItemRemoved(position + 1);
            showToastAndFinish("", false);
        }
    }

    @Override
    public void showLoading(boolean isNetError) {
        // Only a network error has an effect: the empty layout is shown and the activity is closed
        // without a toast.
        if (isNetError){
            mNoDataMainLayout.setVisibility(View.VISIBLE);
            mPlayRecordList.setVisibility(View.GONE);
            showToastAndFinish("",true);
        }
    }

    @Override
    public void onLoadFinished() {
        // Both calls are made because this method does not know whether a refresh or a load-more
        // started the request.
        mPlayRecordList.refreshComplete();
        mPlayRecordList.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        mPlayRecordList.setNoMore(true);
    }

    @Override
    public void onZhuanJiClick(String albumId, String audioId, int position) {
        presenter.playRecord(albumId,audioId,position);
    }

    @Override
    public void onDelete(SwipeMenuLayout swipeMenuLayout, String albumId, String audioId, int position) {
        // The swipe menu is closed at once, before the presenter's delete result arrives.
        swipeMenuLayout.quickClose();
        presenter.deleteHistory(albumId, audioId, position);
    }

    @Override
    public void onRefresh() {
        // Clearing the no-more flag lets load-more work again after a refresh has reloaded the
        // first page.
        mPlayRecordList.setNoMore(false);
        presenter.loadHistory(true);
    }

    @Override
    public void onLoadMore() {
        // false asks for the next page, which showRecord appends.
        presenter.loadHistory(false);
    }
}
