/*
 * Shows the detail page of one album: a header with a cover that collapses as you scroll, above a
 * paged song list, with actions to play, collect, add a song to a custom album, or remove one. The
 * fragment acts as the view of AlbumDetailFragmentPresenter. It forwards arguments, list clicks
 * and load-more requests to the presenter, and the presenter answers through AlbumDetailView
 * callbacks such as showZhuanJiDetail and showAlbumState. Header values are stored on both the
 * adapter and the presenter, and updateHeader reads the presenter's copies back. Scroll state
 * lives in scrollOffset and maxScrollOffset, so calculateLayoutSizes must run before any scroll
 * moves the header.
 */
package com.garroren.robot.ui.fragment.content.zhuanji;

import android.app.Instrumentation;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiDetailBean;
import com.garroren.robot.ui.adapter.content.zhuanji.ZhuanJiDetailAdapter2;
import com.garroren.robot.ui.mvp.view.content.album.AlbumDetailView;
import com.garroren.robot.ui.mvp.album.detail.AlbumDetailFragmentPresenter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.popwindow.SelectPopWindow2;

/**
 * 专辑详情页
 */
public class ZhuanjiDetailFragment extends BaseFragment implements XRecyclerView.LoadingListener, ZhuanJiDetailAdapter2
        .DetailActionListener, AlbumDetailView, SelectPopWindow2.OnPopSelectListener {

    @BindView(R.id.zhuanji_list)
    XRecyclerView mZhuanjiList;
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;
    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;
    @BindView(R.id.zhuanji_list_layout)
    RelativeLayout mZhuanjiListLayout;
    @BindView(R.id.zhuanji_titlebar)
    RelativeLayout mZhuanjiTitlebar;
    @BindView(R.id.zhuanji_title_img)
    SimpleDraweeView mZhuanjiTitleImg;
    @BindView(R.id.zhuanji_title)
    TextView mZhuanjiTitle;
    @BindView(R.id.zhuanji_all_num)
    TextView mZhuanjiAllNum;
    @BindView(R.id.zhuanji_shuozang)
    TextView mZhuanjiShuozang;
    @BindView(R.id.zhuanji_title_layout)
    RelativeLayout mZhuanjiTitleLayout;
    @BindView(R.id.zhuanji_layout)
    FrameLayout mZhuanjiLayout;
    @BindView(R.id.gray_cover)
    View mGrayCover;
    @BindView(R.id.zj_title_layout_content_layout)
    RelativeLayout mZjTitleLayoutContentLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.zhuanji_category)
    TextView mZhuanjiCategory;
    @BindView(R.id.to_top)
    ImageView mToTop;

    /**
     * Placeholder pixel height used until calculateLayoutSizes replaces it with the real status
     * bar height; applyTitlebarMargin reads this value, so it must run after that.
     */
    int statusBarHeight = 100;


    /**
     * Assigned by the member injector inside injectPresenter; the methods below assume injection
     * has already happened.
     */
    AlbumDetailFragmentPresenter presenter;

    /**
     * Shared popup for picking a custom album; showCustomAlbum fills its rows and it reports the
     * pick through onItemChosen.
     */
    SelectPopWindow2 popWindow;
    private ZhuanJiDetailAdapter2 adapter;

    //纵向滑动距离
    private int scrollOffset = 0;

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {
        // Attached first so the presenter can call back into this view during the loads that
        // follow.
        presenter.attachView(this);

        presenter.initResources(getActivity());

        popWindow = new SelectPopWindow2(getContext(), getActivity());
        popWindow.setListener(this);
        // popWindow is created and given its listener before this load because showCustomAlbum
        // writes into it.
        presenter.loadCustomAlbumList();

        // Order matters: calculateLayoutSizes sets statusBarHeight and maxScrollOffset, which
        // applyTitlebarMargin and the scroll listener then use.
        calculateLayoutSizes();
        applyTitlebarMargin();
        initRecyclerView();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void initInjectorData() {
        super.initInjectorData();
        // The arguments bundle is handed to the presenter unchanged.
        Bundle bundle = getArguments();
        presenter.loadArguments(bundle);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Asks for the first page on every resume; with isRefresh true, showZhuanJiDetail replaces
        // the rows instead of appending.
        presenter.loadAlbumDetail(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanji_layout2;
    }

    @Override
    protected String getPageName() {
        return "";
    }

    public void calculateLayoutSizes() {
        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        int totalHeight = getResources().getDimensionPixelOffset(R.dimen.zj_detail_title_h1);
        int titleGap = getResources().getDimensionPixelOffset(R.dimen.zj_detail_title_content_h);
        int titleBarH = getResources().getDimensionPixelOffset(R.dimen.action_bar_h);
        // Largest header scroll in px: the header height minus the title bar, the content gap and
        // the status bar. For example, 600 - 120 - 80 - 60 = 340.
        maxScrollOffset = totalHeight - titleBarH - titleGap - statusBarHeight;
        ((RelativeLayout.LayoutParams) mNoDataMainLayout.getLayoutParams()).topMargin = statusBarHeight + titleBarH;
    }

    /**
     * Pushes the title bar below the status bar; without calculateLayoutSizes it would use the
     * default of 100.
     */
    public void applyTitlebarMargin() {
        ((FrameLayout.LayoutParams) mZhuanjiTitlebar.getLayoutParams()).topMargin = statusBarHeight;
    }

    /**
     * Set only in calculateLayoutSizes; a value of zero or less sends updateTitleScroll straight
     * to its fully collapsed branch.
     */
    int maxScrollOffset;

    /**
     * 初始化专辑详情列表
     */
    public void initRecyclerView() {
        adapter = new ZhuanJiDetailAdapter2(getContext());
        adapter.setListener(this);
        adapter.setHeaderCount(1);
        // Row mode follows the presenter's custom-album flag.
        adapter.setMode(presenter.getIsCustom());
        // Only load-more paging is on, which is why onRefresh is empty.
        mZhuanjiList.setPullRefreshEnabled(false);
        mZhuanjiList.setLoadingMoreEnabled(true);
        mZhuanjiList.setLayoutManager(new LinearLayoutManager(getContext()));
        mZhuanjiList.setLoadingListener(this);
        mZhuanjiList.setAdapter(adapter);
        mZhuanjiList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动的距离
                scrollOffset += dy;
                // scrollOffset is a running sum of dy since the last reset, not a position read
                // from the list; only the to-top click resets it. The to-top button shows once the
                // sum passes 318 px.
                updateTitleScroll(scrollOffset);
                if (scrollOffset > 318) {
                    mToTop.setVisibility(View.VISIBLE);
                } else {
                    mToTop.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Shifts the header up by the scroll amount and darkens the cover. A negative value clamps to
     * 0; this changes only the parameter, not the field. Below maxScrollOffset the alpha grows
     * linearly toward 230 but never drops under 60. With a max of 300, offset 150 gives
     * 150*230/300 = 115, while offset 10 gives 7, which is raised to 60. At or past the max, the
     * header stays fully shifted with alpha 230. The division runs only when 0 <= offset < max, so
     * the divisor is positive.
     */
    public void updateTitleScroll(int scrollOffset) {
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        if (scrollOffset < maxScrollOffset) {
            this.mZhuanjiTitleLayout.setPadding(0, -scrollOffset, 0, 0);
            int alpha = scrollOffset * 230 / maxScrollOffset;
            alpha = alpha < 60 ? 60 : alpha;
            alpha = alpha > 255 ? 255 : alpha;
            mGrayCover.setBackgroundColor(Color.argb(alpha, 0x22, 0x22, 0x22));//255 最深
        } else {
            this.mZhuanjiTitleLayout.setPadding(0, -maxScrollOffset, 0, 0);
            mGrayCover.setBackgroundColor(Color.argb(230, 0x22, 0x22, 0x22));//255 最深
        }
    }

    @Override
    public void onLoadMore() {
        // false marks a next-page request; showZhuanJiDetail appends rows when isRefresh is false.
        presenter.loadAlbumDetail(false);
    }

    @Override
    public void onItemClicked(String val, String audioId, int position) {
        presenter.openPlayPage(val, audioId, position);
    }


    @Override
    public void onCollectClicked(String audioId, String audioName, int position, String collectStat) {
        presenter.toggleCollection(audioId, audioName, position, collectStat);
    }

    @Override
    public void onAddClicked(String audioId, String audioName, int position) {
        // Does nothing when there are no custom albums to offer. Otherwise it stores the song and
        // its row on the presenter, then opens the popup over the root layout.
        if (presenter.getPopItems().size() > 0) {
            presenter.setResourceInfo(audioId, audioName, position);
            presenter.showPopWindow(mZhuanjiLayout, popWindow);
        }
    }

    @Override
    public void onConfirm(int resourcePosition, String audioId, String audioName) {

    }

    /**
     * 从自定义专辑中删除歌曲
     */
    @Override
    public void onRemoveClicked(final String val, final int position) {
        // The song is removed only if the dialog returns true.
        DialogUtils.showSimpleConfirmDialog(getActivity(), "", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(boolean sure) {
                if (sure) {
                    presenter.removeSongFromCustomAlbum(val, position);
                }
            }
        }).setAutoDismiss(true);
    }

    @Override
    public void showZhuanJiDetail(boolean isRefresh, ZhuanJiDetailBean.ZhuanJiData zhuanJiDetail) {
        // A null result still stops the load-more and refresh indicators, so the list doesn't stay
        // in its loading state.
        if (zhuanJiDetail == null) {
            onLoadFinished();
            return;
        }
        onLoadFinished();

        //加载专辑封面
        FrescoImageUtils.loadImageWithScale(mZhuanjiTitleImg, zhuanJiDetail.getImg(), ScalingUtils.ScaleType.CENTER_CROP);

        // An empty first page swaps the list and header for the no-data layout; an empty later
        // page instead marks the end of paging further down.
        if (isRefresh && (zhuanJiDetail.getList() == null || zhuanJiDetail.getList().size() == 0)) {
            mZhuanjiList.setVisibility(View.GONE);
            mZhuanjiTitleLayout.setVisibility(View.GONE);
            mNoDataMainLayout.setVisibility(View.VISIBLE);
        } else {
            // Header values go to both the adapter and the presenter; updateHeader reads the
            // presenter's copies into the title views.
            adapter.setHeaderTitle(presenter.getAlbumId() + "");
            adapter.setHeaderSubtitle(presenter.getTitle());
            adapter.setHeaderCover(zhuanJiDetail.getImg());
            presenter.setCategory(presenter.getAlbumId() + "");
            presenter.setSubtitle(presenter.getTitle());
            presenter.setCover(zhuanJiDetail.getImg());
            presenter.setAuthor(zhuanJiDetail.getCount() + "");
            updateHeader();
            adapter.setHeaderAuthor(zhuanJiDetail.getCount() + "");
            adapter.setHeaderDesc(zhuanJiDetail.getFavorites() + "");
            if (isRefresh) {
                // A refresh replaces all rows; later pages append.
                adapter.setItems(zhuanJiDetail.getList());
            } else {
                if (zhuanJiDetail.getList() == null || zhuanJiDetail.getList().size() == 0) {
                    //更多画面,接口没有返回数据
                    onNoMoreData();
                } else {
                    adapter.appendItems(zhuanJiDetail.getList());
                }

            }
        }
    }

    /**
     * Fills the title views only while presenter.isLoading() is false, then sets the flag to true,
     * so later pages skip this unless the presenter clears it.
     */
    public void updateHeader() {
        if (!presenter.isLoading()) {
            FrescoImageUtils.loadImage(mZhuanjiTitleImg, presenter.getCover());
            mZhuanjiTitle.setText(presenter.getSubtitle());
            mZhuanjiAllNum.setText(String.format("", presenter.getAuthor()));
            // The category text is hidden when the presenter has no classify value.
            if (StringUtils.isNotEmpty(presenter.getClassify())) {
                mZhuanjiCategory.setText(presenter.getClassify());
                mZhuanjiCategory.setVisibility(View.VISIBLE);
            } else {
                mZhuanjiCategory.setVisibility(View.GONE);
            }
            presenter.setLoading(true);
        }
    }

    @Override
    public void showAlbumLoading(String val, boolean loading) {
        if (StringUtils.isNotEmpty(val)) {
            UiUtils.showToast(val);
        }
        if (loading) {
            getActivity().finish();
        }
    }

    @Override
    public void showAlbumError(String val) {
    }

    /**
     * On delete, drops the data row and notifies adapter row 2 + position, so data row 0 maps to
     * adapter row 2, as the log shows. The showAlbumLoading call with an empty message and false
     * neither toasts nor finishes. A false flag changes nothing.
     */
    @Override
    public void showAlbumState(int position, boolean delete) {
        if (delete) {
            showAlbumLoading("", false);
            LogUtils.debug("删除adapter item pos : " + (2 + position));
            adapter.removeItem(position);
            adapter.notifyItemRemoved(2 + position);
        }
    }

    @Override
    public void showCustomAlbum(CustomAlbumBean albumState) {
        if (albumState != null) {
            // Rebuilds the popup rows from the presenter's list whenever a non-null custom-album
            // result arrives; a null result leaves the popup as it was.
            popWindow.setupPopup("", presenter.getPopItems());
        }
    }

    @Override
    public void showAlbumAction(int position, boolean isCollect, String val) {
        // Passes the collect result straight to the adapter row at position.
        adapter.updateCollectState(position, isCollect, val);
    }

    @Override
    public void onLoadFinished() {
        // The list field is null after unbind, so presenter callbacks that arrive late skip it
        // here.
        if (mZhuanjiList != null) {
            mZhuanjiList.loadMoreComplete();
            mZhuanjiList.refreshComplete();
        }
    }

    @Override
    public void onNoMoreData() {
        mZhuanjiList.setNoMore(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemChosen(String audioId, String audioName) {
        // Forwards the popup pick; the row position was stored on the presenter in onAddClicked.
        presenter.addToCustomAlbum(audioId, audioName);
    }

    @OnClick({R.id.iv_back, R.id.to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Simulates a hardware back press. Instrumentation.sendKeyDownUpSync waits for the
                // event to be handled and cannot run on the main thread, so it gets its own
                // thread; any failure is only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Instrumentation inst = new Instrumentation();
                            inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.to_top:
                LogUtils.debug("");
                // Resets the running sum before jumping to the top, so updateTitleScroll(0) fully
                // expands the header and sets the cover to its minimum alpha of 60.
                scrollOffset = 0;
                this.mZhuanjiList.scrollToPosition(0);
                updateTitleScroll(scrollOffset);
                break;
        }
    }
}
