/*
 * Shows the user's collected items in a pull-to-refresh list with two tabs, loading each page
 * through CollectPresenter. initViews attaches the presenter, sets up the list with the
 * single-track adapter and requests type 1. Tab clicks, pull-down refresh and scroll-to-end all
 * call presenter.loadCollection with the type kept in collectType. The presenter answers through
 * the MyCollectView callbacks, which replace or append list data, toggle the empty-state layout
 * and stop the list's loading indicators. Play actions from the adapters are forwarded to
 * presenter.openPlayer.
 */
package com.garroren.robot.ui.activity.my;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.my.MyCollectSingleBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.adapter.my.MyCollectSingleAdapter;
import com.garroren.robot.ui.adapter.my.MyCollectZhuanJiAdapter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.mine.CollectPresenter;
import com.garroren.robot.ui.mvp.view.my.MyCollectView;
import com.garroren.robot.widget.titlebar.AppToolBar;

import javax.inject.Inject;

/**
 * 我的收藏界面
 */

public class MyCollectActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        MyCollectSingleAdapter.OnCollectItemClickListener,
        MyCollectZhuanJiAdapter.OnZhuanJiItemClickListener, MyCollectView {


    /**
     * Looked up with findViewById in initViews rather than bound by annotation, so it is null
     * until initViews runs; stopRefresh guards against that.
     */
    XRecyclerView recyclerView;
    MyCollectSingleAdapter singleAdapter;
    MyCollectZhuanJiAdapter zhuanJiAdapter;

    @BindView(R.id.title_bar)
    AppToolBar mTitleBar;
    @BindView(R.id.my_collect_tab1)
    RelativeLayout mMyCollectTab1;
    @BindView(R.id.my_collect_tab1_line)
    View mMyCollectTab1Line;
    @BindView(R.id.my_collect_tab1_name)
    TextView mMyCollectTab1Name;
    @BindView(R.id.my_collect_tab2)
    RelativeLayout mMyCollectTab2;
    @BindView(R.id.my_collect_tab2_line)
    View mMyCollectTab2Line;
    @BindView(R.id.my_collect_tab2_name)
    TextView mMyCollectTab2Name;
    @BindView(R.id.my_collect_tab_layout)
    LinearLayout mMyCollectTabLayout;
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;
    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;

    @Inject
    CollectPresenter presenter;
    private int collectType = 1; //显示的标签页：1 单曲，2 专辑


    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectMyCollectActivity(this);
    }

    @Override
    protected void initViews() {
        // The presenter must be attached and initialised before the loadCollection call at the end
        // of this method.
        presenter.attachView(this);
        presenter.init(this, getIntent());
        recyclerView = (XRecyclerView) findViewById(R.id.my_collect__list);
        // Adapters are created only when null, so a repeated call keeps the existing adapters and
        // their data.
        if (null == singleAdapter) {
            singleAdapter = new MyCollectSingleAdapter(this);
            singleAdapter.setItemListener(this, 1);
        }
        if (null == zhuanJiAdapter) {
            zhuanJiAdapter = new MyCollectZhuanJiAdapter(this);
            zhuanJiAdapter.setItemListener(this, 1);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(singleAdapter);
        recyclerView.setLoadingListener(this);
        // The initial load matches the default collectType of 1 and passes the same arguments as a
        // pull-down refresh.
        presenter.loadCollection(1, true, false);

    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(null, R.color.title_layout_bg);
        mTitleBar.setTitleContent(getPageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_layout;
    }

    @Override
    public String getPageName() {
        return "我的收藏";
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void showCollect(boolean isFirst, MyCollectSingleBean dataBean) {
        // A null result still ends the indicators, so the list does not stay in its loading state.
        if (null == dataBean) {
            stopRefresh();
            return;
        } else {
            if (isFirst) {
                //需要重置数据源

                if (isFirst) {
                    if (dataBean.getData()!=null&&dataBean.getData().getList()!=null&&dataBean.getData().getList().size() > 0) {
                        mNoDataMainLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        singleAdapter.setData(dataBean.getData().getList());
                    } else {
                        mNoDataMainLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }

            } else {
                if (dataBean.getData()!=null&&dataBean.getData().getList()!=null&&dataBean.getData().getList().size() > 0) {
                    singleAdapter.addData(dataBean.getData().getList());
                } else {
                    onNoMoreData();
                }
            }
            // Both branches end here, so the indicator started by either a refresh or a load-more
            // is stopped.
            stopRefresh();
        }
    }

    /**
     * Ends both the refresh and the load-more states, because the caller does not track which
     * gesture started the load.
     */
    private void stopRefresh() {
        if (recyclerView != null) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFinished() {
        stopRefresh();
    }

    @Override
    public void onNoMoreData() {
        // recyclerView is not null-checked here, so this depends on initViews having run.
        recyclerView.setNoMore(true);
    }


    @OnClick({R.id.my_collect_tab1, R.id.my_collect_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_collect_tab1:
                selectTab(1);
                break;
            case R.id.my_collect_tab2:
                selectTab(2);
                break;
        }
    }

    private void selectTab(int type) {
        // Hides both indicator lines before showing the chosen one, so exactly one is visible for
        // type 1 or 2; any other type leaves both hidden.
        mMyCollectTab1Line.setVisibility(View.GONE);
        mMyCollectTab2Line.setVisibility(View.GONE);
        if (type == 1) {
            mMyCollectTab1Line.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            mMyCollectTab2Line.setVisibility(View.VISIBLE);
        }
        // The type is stored before reloading, so later refresh and load-more calls ask for the
        // same tab.
        collectType = type;
        presenter.loadCollection(type, true, false);
    }


    @Override
    public void onRefresh() {
        // Refresh passes true as the second argument and load-more passes false; otherwise the two
        // calls are the same.
        presenter.loadCollection(collectType, true, false);
    }

    @Override
    public void onLoadMore() {
        presenter.loadCollection(collectType, false, false);
    }


    @Override
    public void onItemClick(String itemType, String itemId) {
    }

    @Override
    public void onItemImageClick(String resId, String cid) {

    }

    @Override
    public void onItemAction(String resId, String cid, String title, String categoryName, String extra) {
        // Adapter play actions pass straight to the presenter with their arguments unchanged.
        presenter.openPlayer(resId, cid, title, categoryName, extra);
    }
}
