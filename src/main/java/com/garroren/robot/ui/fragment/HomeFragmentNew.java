/*
 * A home screen fragment that shows a pull-to-refresh content list, a now-playing bar with play
 * and collect buttons, a title bar with the current device name and its online dot, and an in-app
 * APK update flow. initViews attaches the injected HomePresenter, registers for EventBus events
 * and starts the version check, category load and play-state load. The presenter answers through
 * the MainExtraView callbacks. For an update, the dialog's listener binds UpdateService; once
 * connected, a one-second Timer posts message 101 to messageHandler, which reads progress and file
 * path from the binder and installs the APK when progress reaches 100.
 */
package com.garroren.robot.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.event.push.PushMsgEvent;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.bean.minonix.event.ShouCangEvent;
import com.garroren.robot.bean.minonix.play.PlayInfo;
import com.garroren.robot.bean.minonix.play.PlayStateBean;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.http.service.update.UpdateService;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.adapter.content.ContentIndexAdapterNew;
import com.garroren.robot.ui.adapter.content.ContentIndexItemAdapter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.device.settings.HomePresenter;
import com.garroren.robot.ui.mvp.view.main.MainExtraView;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.apk.ApkUtils;
import com.garroren.robot.widget.dialog.update.CustomProgressBar;
import com.garroren.robot.widget.dialog.update.UpdateApkDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives list pull events from XRecyclerView, item clicks from both content adapters, and
 * presenter results through MainExtraView; each click handler passes straight to the presenter.
 */
public class HomeFragmentNew extends BaseFragment implements XRecyclerView.LoadingListener, ContentIndexAdapterNew.OnItemClickListener, ContentIndexItemAdapter.ZhuanJiClickListener, MainExtraView {

    @BindView(R.id.content_list)
    XRecyclerView mContentList;
    @BindView(R.id.no_data_img)
    ImageView mNoDataImg;
    @BindView(R.id.no_data_hint)
    TextView mNoDataHint;
    @BindView(R.id.no_data_main_layout)
    RelativeLayout mNoDataMainLayout;
    @BindView(R.id.play_img)
    SimpleDraweeView mPlayImg;
    @BindView(R.id.play_but)
    ImageView mPlayBut;
    @BindView(R.id.play_shoucang)
    ImageView mPlayShoucang;
    @BindView(R.id.play_but_layout)
    LinearLayout mPlayButLayout;
    @BindView(R.id.play_name)
    TextView mPlayName;
    @BindView(R.id.play_zj)
    TextView mPlayZj;
    @BindView(R.id.play_layout)
    RelativeLayout mPlayLayout;
    @BindView(R.id.search_but)
    ImageView msearchBut;
    @BindView(R.id.home_titlebar)
    RelativeLayout mHomeTitlebar;
    @BindView(R.id.home_layout)
    FrameLayout mHomeLayout;
    @BindView(R.id.home_title_name)
    TextView mHomeTitleName;
    @BindView(R.id.dev_online_icon)
    ImageView mDevOnlineIcon;
    /**
     * Created in initViews; showExtraContent replaces its data on every successful load or
     * refresh.
     */
    ContentIndexAdapterNew contentAdapter;
    /**
     * The starting value 100 is overwritten with the screen height in loadDimens.
     */
    int contentHeight = 100;
    private VersionUpdate versionUpdate;

    /**
     * Filled by fragmentComponent.inject in injectPresenter; initViews calls it at once, so
     * injection must already have run.
     */
    @Inject
    HomePresenter presenter;
    /**
     * Supplied by the update dialog in onAction; messageHandler writes each polled progress value
     * into it.
     */
    private CustomProgressBar progressBar;
    /**
     * Set in onServiceConnected; messageHandler calls transact on it every poll tick.
     */
    private Binder serviceBinder;
    private Timer timer;
    /**
     * Holds the result of bindService so onDestroy unbinds only after a bind that succeeded.
     */
    private boolean serviceBound;
    private int downloadProgress;
    private String downloadFilePath;
    private UpdateApkDialog updateDialog;
    /**
     * The dialog from the latest showExtraUpdate; onPause dismisses it and clears it, and a
     * finished download dismisses it too.
     */
    private UpdateApkDialog visibleDialog;

    /**
     * Stores the argument under "versionUpdate", the key initViews reads back; a null argument
     * makes initViews ask the presenter for a version check.
     */
    public static HomeFragmentNew newInstance(VersionUpdate versionUpdate) {
        Bundle args = new Bundle();
        args.putParcelable("versionUpdate", versionUpdate);
        HomeFragmentNew frag = new HomeFragmentNew();
        frag.setArguments(args);
        return frag;

    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected String getPageName() {
        return "资源云";
    }

    /**
     * attachView runs before init and before any load so presenter results have a view to reach.
     */
    @Override
    protected void initViews() {
        presenter.attachView(this);
        presenter.init(getContext());
        setToolbarVisible(false);
        EventBus.getDefault().register(this);
        // Expects the fragment to come from newInstance, because getArguments() is read without a
        // null check.
        versionUpdate = getArguments().getParcelable("versionUpdate");
        contentAdapter = new ContentIndexAdapterNew(getContext());
        contentAdapter.setListener(this);
        mContentList.setPullRefreshEnabled(true);
        // Load-more stays off, which is why onLoadMore and onNoMoreData are empty.
        mContentList.setLoadingMoreEnabled(false);
        mContentList.setLoadingListener(this);
        mContentList.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentList.setAdapter(contentAdapter);
        // A passed-in update is shown directly and the network version check is skipped.
        if (versionUpdate!=null){
            showExtraUpdate(versionUpdate);
        }else{
            presenter.checkVersion();
        }
        presenter.loadCategories();
        presenter.loadPlayState();
        // Runs before addScrollListener so scrollThreshold is set before the first scroll event
        // reaches updateTitleBar.
        loadDimens();
        addScrollListener();
    }

    public void loadDimens() {
        contentHeight = ScreenUtils.getScreenHeight(getContext());
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.index_scroll_h);
    }

    /**
     * Sums every vertical delta into scrollOffset, so scrolling down 300 px and back up 120 px
     * leaves an offset of 180.
     */
    public void addScrollListener() {
        mContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                updateTitleBar(scrollOffset);
            }
        });
    }

    /**
     * Running total of vertical scroll since the listener was added; refreshes do not reset it.
     */
    private int scrollOffset = 0;
    private int scrollThreshold = 0;
    /**
     * Keeps the transparent style from being reapplied on each small scroll while the list stays
     * near the top.
     */
    private boolean titlebarTransparent = true;

    // The title bar turns solid once the list is scrolled past the threshold
    public void updateTitleBar(int offset) {
        // With a threshold of 200 px, an offset of 250 makes the bar solid (on every event above
        // the threshold); back at 150 it turns transparent once, and the flag then blocks repeats
        // until it goes solid again.
        if (offset > scrollThreshold) {
            titlebarTransparent = false;
            applyToolbarStyle(null, R.color.color_main);
            mHomeTitlebar.setBackgroundResource(R.color.color_main);
        } else if (!titlebarTransparent) {
            applyToolbarStyle(null, R.color.transparent_00);
            // The transparent state uses a background image rather than a plain color.
            mHomeTitlebar.setBackgroundResource(R.mipmap.home_title_bg);
            titlebarTransparent = true;
        }
    }


    /**
     * Fills the title from the static MinonixConstants device name, hiding the name and the dot
     * when it is empty; refreshExtra repeats the same logic.
     */
    @Override
    protected void initListeners() {
        if (StringUtils.isNotEmpty(MinonixConstants.curDevName)) {
            mHomeTitleName.setVisibility(View.VISIBLE);
            mDevOnlineIcon.setVisibility(View.VISIBLE);
            mHomeTitleName.setText(MinonixConstants.curDevName);
            setDevOnlineIcon(MinonixConstants.isOnLine);
        } else {
            mHomeTitleName.setVisibility(View.GONE);
            mDevOnlineIcon.setVisibility(View.GONE);
        }

    }


    /**
     * Resets the flag to true even when scrolled past the threshold, so the next scroll event
     * above it reapplies the solid style.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (scrollOffset <= scrollThreshold) {
            applyToolbarStyle(null, R.color.transparent_00);
        }
        titlebarTransparent = true;
        setDevOnlineIcon(MinonixConstants.isOnLine);
    }

    /**
     * Type 6 only renames the title; type 7 also refreshes the online dot; other types are
     * ignored.
     */
    @Subscribe
    public void modifyCallback(StringEvent e) {
        if (6 == e.getType()) {
            mHomeTitleName.setText(e.getStr());
        } else if (7 == e.getType()) {
            mHomeTitleName.setText(e.getStr());
            setDevOnlineIcon(e.isOnLine());
        }
    }


    /**
     * Message type 88 reloads the play state and 103 reloads the device details; other types are
     * ignored.
     */
    @Subscribe
    public void handPushMsg(PushMsgEvent e) {
        if (e.getMt() == 88) {
            presenter.loadPlayState();
        } else if (e.getMt() == 103) {
            presenter.loadDeviceDetail();
        }
    }

    /**
     * Only type 1 events count: the string "0" clears the presenter's collection id and deselects
     * the collect button, and any other string is stored as the id and selects it.
     */
    @Subscribe
    public void updateShouCang(ShouCangEvent e) {
        if (e.getType() == 1) {
            if ("0".equals(e.getStr())) {
                presenter.updateCollectionId(false, "0");
                setExtraVisible(false);
            } else {
                presenter.updateCollectionId(true, e.getStr());
                setExtraVisible(true);
            }
        }

    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one is running.
     */
    @Override
    public void onLoadFinished() {
        mContentList.refreshComplete();
        mContentList.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleDialog != null) {
            visibleDialog.dismiss();
            visibleDialog = null;
        }
    }

    /**
     * The timer is cancelled first so no new message 101 is posted, then pending ones are dropped
     * before the service is unbound.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        messageHandler.removeMessages(101);
        if (serviceBound) {
            serviceBound = false;
            getContext().unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    /**
     * Reads getData().getApp_version() without null checks; needUpdate "0" shows nothing.
     */
    @Override
    public void showExtraUpdate(VersionUpdate versionUpdate) {
        if (versionUpdate == null) {
            return;
        }
        final String needUpdate = versionUpdate.getData().getApp_version().getNeedUpdate();
        final String downloadUrl = versionUpdate.getData().getApp_version().getDownloadUrl();
        if ("0".equals(needUpdate)) {
            return;
        }
        visibleDialog = createUpdateDialog(getActivity(), versionUpdate.getData().getApp_version().getUpdateDesc(), new UpdateApkDialog.OnUpdateListener() {
            @Override
            public void onAction(boolean update, CustomProgressBar progressBar) {
                // Stored before the update check so messageHandler has a bar to write to once
                // polling starts.
                HomeFragmentNew.this.progressBar = progressBar;
                if (update) {
                    if ("1".equals(needUpdate) && !ApkUtils.hasEnoughStorage()) {
                        showExtraLoading("存储空间不足，无法下载!", false);
                    } else if ("2".equals(needUpdate) && !ApkUtils.hasEnoughStorage()) {
                        showExtraLoading("存储空间不足，无法下载!", true);
                    } else {
                        HomeFragmentNew.this.progressBar.setVisibility(View.VISIBLE);
                        startUpdateService(downloadUrl);
                    }
                }
            }
        }, needUpdate);
    }

    /**
     * A null result only stops the loading indicators; an empty module list swaps the list for the
     * no-data layout.
     */
    @Override
    public void showExtraContent(ContentIndexBean entity) {
        if (entity == null) {
            onLoadFinished();
            return;
        }
        if (entity.getData().getModules() == null || entity.getData().getModules().size() == 0) {
            mContentList.setVisibility(View.GONE);
            mNoDataMainLayout.setVisibility(View.VISIBLE);
        } else {
            mContentList.setVisibility(View.VISIBLE);
            mNoDataMainLayout.setVisibility(View.GONE);
            contentAdapter.setData(entity.getData().getModules(),presenter.getCustomImg());
        }
        onLoadFinished();
    }

    // "2" forces the update, "1" offers an optional update, "0" shows nothing
    private UpdateApkDialog createUpdateDialog(Context context, String versionName, UpdateApkDialog.OnUpdateListener actionListener, String updateType) {
        // Touching outside never closes the dialog, whatever the update type.
        UpdateApkDialog updateApkDialog = new UpdateApkDialog(context);
        updateApkDialog.setCanceledOnTouchOutside(false);
        updateApkDialog.setOnUpdateListener(actionListener);
        updateApkDialog.setContent(versionName);
        switch (updateType) {
            // Returns the dialog without showing it; showExtraUpdate already returns before
            // reaching this for "0".
            case "0":
                break;
            case "1":
                // Long.parseLong throws NumberFormatException if the stored hint time is not
                // numeric.
                long lastT = Long.parseLong(UserHelper.getUpdateHintTime());
                long curT = System.currentTimeMillis();
                long intervalTime = curT - lastT;
                LogUtils.debug("时间：lastT : " + lastT + " curT : " + curT + " intervalTime : " + intervalTime);
                // The interval is only logged; the dialog is shown anyway, and the current time
                // becomes the new stored hint time.
                updateApkDialog.show();
                UserHelper.setUpdateHintTime(curT + "");
                break;
            case "2":
                // A single-button, non-cancelable dialog, so the back key cannot dismiss a forced
                // update.
                updateApkDialog.setButtonMode(true, "立刻更新");
                updateApkDialog.setCancelable(false);
                updateApkDialog.show();
                break;
            default:
                break;
        }
        return updateApkDialog;
    }

    /**
     * Casts the IBinder to Binder, so it expects a binder from the same process, then starts
     * polling.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceBinder = (Binder) iBinder;
            startPollTimer();
            LogUtils.debug("版本更新 service  connected...");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.debug("版本更新 service dis  connected...");
        }
    };

    /**
     * The download URL goes to UpdateService as the "url" extra; BIND_AUTO_CREATE creates the
     * service if it is not running.
     */
    public void startUpdateService(String url) {
        LogUtils.debug("开启更新下载服务>>> url : " + url);
        Intent intent = new Intent(getActivity(), UpdateService.class);
        intent.putExtra("url", url);
        serviceBound = getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Cancels any earlier timer so a second connection does not leave two pollers running; the
     * first tick is after 1000 ms, then every 1000 ms.
     */
    public void startPollTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new PollTask(), 1000, 1000);
    }

    // Asks the handler to read the download progress once per tick
    public class PollTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the work goes through messageHandler to
            // run on the handler's thread.
            messageHandler.sendEmptyMessage(101);
        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the thread that created
     * the fragment.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // Transaction code 0 with an empty request; the reply must carry an int
                        // then a String, in that order, matching how the service writes them.
                        serviceBinder.transact(0, data, reply, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    //变更的下载进度值
                    downloadProgress = reply.readInt();
                    downloadFilePath = reply.readString();
                    data.recycle();
                    reply.recycle();
                    LogUtils.debug("下载更新读出值：" + downloadProgress);
                    LogUtils.debug("文件路径" + downloadFilePath);
                    progressBar.setProgress(downloadProgress);
                    // For example, a reply of 100 stops the timer, dismisses the dialog, unbinds
                    // and hands the file path to ApkUtils.installApk.
                    if (downloadProgress >= 100) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (visibleDialog != null) {
                            visibleDialog.dismiss();
                        }
                        // Cleared before unbinding so onDestroy does not unbind a second time.
                        serviceBound = false;
                        getContext().unbindService(serviceConnection);
                        ApkUtils.installApk(getContext(), downloadFilePath);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClassifyClick(int pos, String id, String title) {
        presenter.openAlbumList(pos, id, title);
    }

    /**
     * Goes to the same presenter call as onZhuanJiClick.
     */
    @Override
    public void onZhuanJiClick2(int pos, String id, String title, String act, String classify) {
        presenter.openAlbum(pos, id, title, act, classify);
    }

    @Override
    public void onCategoryClick(int pos, String id, String title) {
        LogUtils.debug("分类点击：pos: " + pos + " title : " + title);
        presenter.openList(pos, id, title);
    }

    /**
     * Act "tag" opens a detail page with the content; "url" opens a web view only for non-empty
     * content; other acts are ignored.
     */
    @Override
    public void onBannerClick(int pos, String id, String act, String content) {
        LogUtils.debug("Banner点击：pos: " + pos + " id : " + id + " act : " + act + " content : " + content);
        if ("tag".equals(act)) {
            presenter.openDetail(pos, id, content);
        } else if ("url".equals(act)) {
            if (StringUtils.isNotEmpty(content)) {
                presenter.openWebView(content);
            }
        }
    }

    @Override
    public void onCustomImgClick(int pos, String title, String url) {
        presenter.openUrl(title,url);
    }

    @Override
    public void onRefresh() {
        presenter.loadCategories();
    }

    @Override
    public void onZhuanJiClick(int pos, String id, String title, String act, String classify) {
        presenter.openAlbum(pos, id, title, act, classify);
        LogUtils.debug("=======================");
    }

    /**
     * play_msg_layout has no field of its own and is listed only for its click.
     */
    @OnClick({R.id.play_but, R.id.play_shoucang, R.id.search_but, R.id.play_msg_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_but:
                if (checkDeviceConnected()) {
                    presenter.onPlayClick();
                }
                break;
            case R.id.play_shoucang:
                if (checkDeviceConnected()) {
                    // Collecting is allowed only when the presenter's flag is set, which
                    // setCollected takes from the playing content's fav_able value.
                    if (presenter.isAutoPlay()) {
                        presenter.toggleCollection();
                    } else {
                        showExtraLoading(getResources().getString(R.string.play_unable_collect), false);
                    }
                }
                break;
            case R.id.search_but:
                Intent sear = new Intent(getContext(), ContentSearchActivity.class);
                startActivity(sear);
                break;
            case R.id.play_msg_layout:
                if (checkDeviceConnected()) {
                    presenter.openPlayActivity();
                }
                break;
        }
    }

    /**
     * Shows a toast when the presenter's player is not ready and returns false, so callers skip
     * their action.
     */
    public boolean checkDeviceConnected() {
        boolean isConnect = presenter.isPlayerReady();
        if (!isConnect) {
            showExtraLoading(getResources().getString(R.string.play_no_dev), false);
        }
        return isConnect;
    }


    /**
     * Ignores isShow; any non-empty message becomes a toast, and an empty one does nothing.
     */
    @Override
    public void showExtraLoading(String msg, boolean isShow) {
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }

    }

    /**
     * Hides the play bar for a null bean, null data, null playinfo or missing extras content; the
     * status is still handed to the presenter whenever playinfo exists.
     */
    @Override
    public void showExtraPlayState(PlayStateBean playStateBean) {
        if (playStateBean == null || playStateBean.getData() == null) {
            mPlayLayout.setVisibility(View.GONE);
            return;
        }
        PlayInfo playinfo = playStateBean.getData().getPlayinfo();
        if (playinfo != null) {
            presenter.setPlayStatus(playinfo.getStatus());
            PlayInfo.PlayInfoExtra playInfoExtra = playinfo.getExtras();
            if (playInfoExtra != null && playInfoExtra.getContent() != null) {
                mPlayLayout.setVisibility(View.VISIBLE);
                PlayInfo.PlayInfoContent content = playInfoExtra.getContent();
                if (content != null) {
                    FrescoImageUtils.loadImageWithPlaceholder(mPlayImg, content.getImg_large(), R.mipmap.image_loading_default);
                    mPlayName.setText(content.getTitle());
                    mPlayZj.setText(content.getCname());
                    // Any fid other than "0" marks the collect button as selected.
                    if (!"0".equals(content.getFid())) {
                        mPlayShoucang.setSelected(true);
                    } else {
                        mPlayShoucang.setSelected(false);
                    }
                    setCollected(content.isFav_able());
                }
            } else {
                mPlayLayout.setVisibility(View.GONE);
            }
            String playState = playinfo.getStatus();
            if (StringUtils.isNotEmpty(playState)) {
                // "start" leaves the play button unselected; "reading", "pause" and "stop" select
                // it; an empty or other status leaves it as it was.
                if ("reading".equals(playState)) {
                    mPlayBut.setSelected(true);
                } else if ("start".equals(playState)) {
                    mPlayBut.setSelected(false);
                } else if ("pause".equals(playState)) {
                    mPlayBut.setSelected(true);
                } else if ("stop".equals(playState)) {
                    mPlayBut.setSelected(true);
                }
            }

        } else {
            mPlayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the value as the presenter's auto-play flag, which onViewClicked reads, and makes the
     * collect button clickable only when true.
     */
    public void setCollected(boolean collected) {
        presenter.setAutoPlay(collected);
        if (collected) {
            mPlayShoucang.setClickable(true);
        } else {
            mPlayShoucang.setClickable(false);
        }
    }

    /**
     * Acts on the play button: true leaves it unselected and false selects it.
     */
    @Override
    public void setExtraFavorite(boolean favorite) {
        if (favorite) {
            mPlayBut.setSelected(false);
        } else {
            mPlayBut.setSelected(true);
        }
    }

    /**
     * Drives the collect button's selected state, as updateShouCang does.
     */
    @Override
    public void setExtraVisible(boolean visible) {
        if (visible) {
            mPlayShoucang.setSelected(true);
        } else {
            mPlayShoucang.setSelected(false);
        }
    }

    @Override
    public void refreshExtra() {
        if (StringUtils.isNotEmpty(MinonixConstants.curDevName)) {
            mHomeTitleName.setVisibility(View.VISIBLE);
            mDevOnlineIcon.setVisibility(View.VISIBLE);
            mHomeTitleName.setText(MinonixConstants.curDevName);
            setDevOnlineIcon(MinonixConstants.isOnLine);
        } else {
            mHomeTitleName.setVisibility(View.GONE);
            mDevOnlineIcon.setVisibility(View.GONE);
        }
    }

    public void setDevOnlineIcon(boolean isOnLine) {
        if (isOnLine) {
            mDevOnlineIcon.setBackgroundResource(R.drawable.dev_online_dian);
        } else {
            mDevOnlineIcon.setBackgroundResource(R.drawable.dev_offline_dian);
        }
    }

    @Override
    public void onLoadMore() {

    }


}
