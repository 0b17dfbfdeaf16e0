/*
 * Drives the content home screen: a pull-to-refresh list of content modules, a mini player bar for
 * the current playback, and an app update prompt with a download. initViews attaches the fragment
 * to the presenter, registers with EventBus and sets up the list. It then either shows the update
 * passed in the arguments or asks the presenter to check, and loads categories and play state. The
 * presenter returns its results through the MainView callbacks, which fill the list and the player
 * bar, while posted events reload play state or switch the collect icon. When the user confirms an
 * update, the fragment binds UpdateService, and after the connection a timer polls the service's
 * binder once a second through the handler until it can install the APK.
 */
package com.garroren.robot.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.event.push.PushMsgEvent;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.bean.minonix.event.ShouCangEvent;
import com.garroren.robot.bean.minonix.play.PlayInfo;
import com.garroren.robot.bean.minonix.play.PlayStateBean;
import com.garroren.robot.http.service.update.UpdateService;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.adapter.content.ContentIndexAdapter;
import com.garroren.robot.ui.adapter.content.ContentIndexItemAdapter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.view.main.MainView;
import com.garroren.robot.ui.mvp.device.settings.PlayPresenter;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.apk.ApkUtils;
import com.garroren.robot.widget.dialog.update.CustomProgressBar;
import com.garroren.robot.widget.dialog.update.UpdateApkDialog;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:资源云主界面
 */
public class HomeFragment extends BaseFragment implements XRecyclerView.LoadingListener, ContentIndexAdapter.ContentClickListener
    , ContentIndexItemAdapter.ZhuanJiClickListener, MainView {

   /**
    * Filled by component.inject in injectPresenter and first used in initViews, so injection has
    * to happen before initViews.
    */
   @Inject PlayPresenter presenter;

   @BindView(R.id.content_search_toolbar)
   AppToolBarForSearch mContentSearchToolbar;

   @BindView(R.id.content_list) XRecyclerView mContentList;
   @BindView(R.id.play_layout) RelativeLayout mPlayLayout;
   @BindView(R.id.play_img) SimpleDraweeView mPlayImg;
   @BindView(R.id.play_name) TextView mPlayName;
   @BindView(R.id.play_zj) TextView mPlayZj;
   @BindView(R.id.play_but) ImageView mPlayBut;
   @BindView(R.id.play_shoucang) ImageView mPlayShoucang;
   @BindView(R.id.play_msg_layout) LinearLayout mPlayButLayout;

   @BindView(R.id.no_data_main_layout) RelativeLayout mNoDataMainLayout;
   @BindView(R.id.no_data_img) ImageView mNoDataImg;
   @BindView(R.id.no_data_hint) TextView mNoDataHint;

    /**
     * Non-null only from the moment the service connects until the download finishes or the
     * fragment is destroyed. onDestroy reads it as the sign that the update service is still
     * bound.
     */
    private Timer updateTimer;
    private UpdateApkDialog updateDialog;
    private CustomProgressBar progressBar;
    private VersionUpdate versionUpdate;

    ContentIndexAdapter contentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected String getPageName() {
        return "资源云";
    }

    @Override
    protected void injectPresenter(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void initViews() {

        // attachView must come before the loads at the end of this method, because the presenter
        // delivers their results to this view.
        presenter.attachView(this);
        presenter.init(getContext());

        setToolbarVisible(false);

        // Registration lets the two @Subscribe methods below receive push and collection events.
        EventBus.getDefault().register(this);

        // An update result may be handed in by whoever created the fragment. getArguments must be
        // non-null here, or this line throws.
        versionUpdate = getArguments().getParcelable("versionUpdate");

        contentAdapter = new ContentIndexAdapter(getContext());
        contentAdapter.setListener(this);

        mContentList.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used. onLoadMore does nothing, so load-more is turned off.
        mContentList.setLoadingMoreEnabled(false);
        //设置下拉刷新监听
        mContentList.setLoadingListener(this);
        //设置布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mContentList.setLayoutManager(linearLayoutManager);
        mContentList.setAdapter(contentAdapter);
        // An update passed in the arguments is shown directly. Otherwise the presenter checks for
        // one and reports back through showMainUpdate.
        if (versionUpdate != null) {
            showMainUpdate(versionUpdate);
        } else {
            presenter.checkUpdate();
        }
        presenter.loadCategories();
        presenter.loadPlayState();
    }

    @Override
    protected void initListeners() {
       /*
       头部标题布局点击监听
        */
        mContentSearchToolbar.setTitleLeftImageVisible(View.GONE);
        mContentSearchToolbar.setSearchInputHint("搜索");
        // Tapping the search field opens the separate search screen instead of searching in place.
        mContentSearchToolbar.setTitlebarEtSearchClickListener(()->{
            startSearch();
        });


    }

    /**
     * 资源云搜索
     */
    private void startSearch() {
        startActivity(new Intent(getContext(), ContentSearchActivity.class));
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reapplies the toolbar colour each time the fragment becomes visible again.
        applyToolbarStyle(null,R.color.title_layout_bg);
    }

    @Subscribe
    public void handPushMsg(PushMsgEvent event) {
        // Only message type 88 triggers a play-state reload. Every other push type is ignored.
        switch (event.getMt()) {
            case 88:
                presenter.loadPlayState();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void updateShouCang(ShouCangEvent event){
        // Only type 1 events are handled. A string of "0" means not collected. Any other string is
        // stored as the collection id: for example "57" calls updateCollectionId(true, "57") and
        // selects the icon.
        if(event.getType() == 1){
            if ("0".equals(event.getStr())){
                presenter.updateCollectionId(false,"0");
                setMainVisible(false);
            }else{
                presenter.updateCollectionId(true,event.getStr());
                setMainVisible(true);
            }
        }
    }

    @Override
    public void onLoadFinished() {
        // Ends both the refresh and the load-more animations, so the list never stays in a loading
        // state after a result, even a null one.
        mContentList.refreshComplete();
        mContentList.loadMoreComplete();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the update prompt when the fragment pauses. The prompt comes back only through
        // another showMainUpdate call.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // A live timer means the service is bound and the download is unfinished, so it is unbound
        // here. When progress reached 100, the handler already unbound and cleared the timer,
        // which makes this block skip.
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
            getContext().unbindService(serviceConnection);
        }
        // Drops any queued progress poll, so none runs after destroy.
        handler.removeMessages(101);
        super.onDestroy();
    }

    private int downloadProgress;
    private String apkPath;

    /**
     * The timer thread must not touch views. It only posts message 101, and this Handler runs the
     * poll on the looper thread it was created on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101://进度通知
                    // Each poll sends an empty transaction with code 0. The reply is read as an
                    // int progress followed by a string path, so the service must write them in
                    // that order.
                    Parcel request = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        binder.transact(0, request, reply, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    downloadProgress = reply.readInt();
                    apkPath = reply.readString();
                    request.recycle();
                    reply.recycle();
                    LogUtils.debug("下载更新读出值：" + downloadProgress);
                    LogUtils.debug("文件路径" + apkPath);
                    progressBar.setProgress(downloadProgress);
                    // At 100 or more, polling stops, the service is unbound and the file at
                    // apkPath is handed to ApkUtils.installApk.
                    if (downloadProgress >= 100) {
                        if (updateTimer != null) {
                            updateTimer.cancel();
                            updateTimer = null;
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        getContext().unbindService(serviceConnection);
                        ApkUtils.installApk(getContext(), apkPath);
                    }
                    break;
            }
        }
    };

    private UpdateApkDialog progressDialog;
    private Binder binder;
    /**
     * Binding completes asynchronously. Polling starts only in onServiceConnected, so the handler
     * has a binder before its first transaction.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the service to return a local Binder subclass, which holds when it
            // runs in this process.
            binder = (Binder)service;
            startProgressTimer();
            LogUtils.debug("版本更新 service  connected...");
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            LogUtils.debug("版本更新 service dis  connected...");
        }
    };


    @Override
    public void showMainUpdate(final VersionUpdate update) {
        if (update == null) return;
        final String needUpdate = update.getData().getApp_version().getNeedUpdate();
        final String downloadUrl = update.getData().getApp_version().getDownloadUrl();

        if ("0".equals(needUpdate)) return;

            updateDialog = createUpdateDialog(getActivity(), update.getData().getApp_version().getUpdateDesc(), new UpdateApkDialog.OnUpdateListener() {
                @Override public void onAction(boolean isClickUpdate, CustomProgressBar progressBar) {
                    HomeFragment.this.progressBar = progressBar;

                    if (isClickUpdate) {
                        // Both update levels check storage before downloading. Either way,
                        // showMainLoading only shows the message as a toast.
                        if ("1".equals(needUpdate) && !ApkUtils.hasEnoughStorage()) {
                            showMainLoading("存储空间不足，无法下载!", false);
                            return;
                        }

                        if ("2".equals(needUpdate) && !ApkUtils.hasEnoughStorage()) {
                            showMainLoading("存储空间不足，无法下载!", true);
                            return;
                        }
                        //发送下载更新的命令
                        HomeFragment.this.progressBar.setVisibility(View.VISIBLE);
                        startUpdateService(downloadUrl);
                    }
                }
            },needUpdate);

    }

    /**
     * @param desContent 升级描述（1、 ×××××××；  2、 ×××××××）
     */
    private UpdateApkDialog createUpdateDialog(Context mContext, String desContent, UpdateApkDialog.OnUpdateListener listener,String needUpdate) {
        UpdateApkDialog updateDialog = new UpdateApkDialog(mContext);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setOnUpdateListener(listener);
        updateDialog.setContent(desContent);
        // For "1", the prompt is shown only when more than 24*60*60*1000 = 86,400,000 ms have
        // passed since the stored hint time, and the current time is then saved. A gap of
        // 90,000,000 ms shows it, while 3,600,000 ms does not. The stored value must parse as a
        // long.
        switch (needUpdate){
            case "1":
                long lastT = Long.parseLong(UserHelper.getUpdateHintTime());
                long curT = System.currentTimeMillis();
                long intervalTime = curT - lastT;
                LogUtils.debug("时间：lastT : "+lastT + " curT : " + curT +" intervalTime : " + intervalTime);
                if(intervalTime > 24 * 60 * 60 * 1000){
                    updateDialog.show();
                    UserHelper.setUpdateHintTime(curT+"");
                }
                break;
            case "2":
                // For "2", the prompt has a single button and cannot be cancelled, so the user
                // cannot dismiss it without updating.
                updateDialog.setButtonMode(true, "立刻更新");
                updateDialog.setCancelable(false);
                updateDialog.show();
                break;
            case "0":
                break;
        }
        // The dialog is returned even when it was not shown, so onPause can still dismiss it
        // safely.
        return updateDialog;
    }

    public void startUpdateService(String downUrl) {
        LogUtils.debug("开启更新下载服务>>> url : " + downUrl);
        Intent intent = new Intent(getActivity(),UpdateService.class);
        intent.putExtra("url",downUrl);
        // BIND_AUTO_CREATE starts the service if it is not running. The download url travels as
        // the intent's "url" extra.
        getContext().bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void startProgressTimer(){
        // Cancels any existing timer, so a repeated connection never leaves two timers polling.
        if(updateTimer != null){
            updateTimer.cancel();
            updateTimer = null;
        }
        updateTimer = new Timer();
        // First poll after 1000 ms, then one every 1000 ms.
        updateTimer.schedule(new UpdateProgressTask(),1000,1000);
    }

    public class UpdateProgressTask extends TimerTask{
        @Override
        public void run() {
            handler.sendEmptyMessage(101);
        }
    }

    @Override
    public void showMainContent(ContentIndexBean indexBean) {
        // A null result only stops the refresh animation and leaves the list as it was.
        if (indexBean == null) {
            onLoadFinished();
            return;
        }

        // A missing or empty module list hides the list and shows the no-data layout.
        if (indexBean.getData().getModules() == null
                || indexBean.getData().getModules().size() == 0) {
            mContentList.setVisibility(View.GONE);
            mNoDataMainLayout.setVisibility(View.VISIBLE);
        } else {
            mContentList.setVisibility(View.VISIBLE);
            mNoDataMainLayout.setVisibility(View.GONE);
            contentAdapter.setItems(indexBean.getData().getModules());
        }

        onLoadFinished();
    }

    @Override
    public void onRefresh() {
        presenter.loadCategories();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onTitleClick(int position, String plateId, String plateName) {
        presenter.openZhuanjiList(position, plateId, plateName);
    }

    @Override
    public void onContentClick(int position, String contentId, String contentName,String classify) {
        presenter.openZhuanjiDetailClassified(position, contentId, contentName,classify);
    }

    @Override
    public void onCategoryClick(int position, String categoryId, String name) {
        LogUtils.debug("分类点击：pos: "+position + " title : " + name);
        presenter.openZhuanjiListSys(position, categoryId, name);
    }

    @Override public void onBannerClick(int position, String id, String title) {
        LogUtils.debug("Banner点击：pos: "+position + " id : " + id + " content : " + title);
        presenter.openZhuanjiDetail(position, id, title);
    }

    /**
     * Every action first checks that the device is ready. Collecting also needs
     * presenter.isPlaying, which setShoucangEnabled sets from the content's fav_able flag.
     */
    @OnClick({ R.id.play_but, R.id.play_msg_layout, R.id.play_shoucang }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_msg_layout:
                if (checkDeviceReady()) {
                    presenter.openPlayActivity();
                }
                break;
            case R.id.play_but:
                if (checkDeviceReady()) {
                    presenter.togglePlay();
                }
                break;
            case R.id.play_shoucang:
                if (checkDeviceReady()) {
                    if (presenter.isPlaying()) {
                        presenter.toggleCollection();
                    }else{
                        showMainLoading(getResources().getString(R.string.play_unable_collect),false);
                    }
                }
                break;
        }
    }

    public boolean checkDeviceReady() {
        // Returns presenter.isReady and shows the play_no_dev toast whenever it is false.
        boolean b = presenter.isReady();
        if (!b) showMainLoading(getResources().getString(R.string.play_no_dev),false);
        return b;
    }

    @Override
    public void showMainLoading(String msg, boolean isGoSettings) {
        // Null or empty messages are dropped. Otherwise the message is shown as a toast.
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void onNoMoreData() {
    }

    @Override
    public void showMainPlayState(PlayStateBean model) {
        // A missing model or data hides the player bar, and so does a missing playinfo or content
        // further down.
        if (model == null || model.getData() == null) {
            mPlayLayout.setVisibility(View.GONE);
            return;
        }

        PlayInfo info = model.getData().getPlayinfo();
        if (info != null) {
            //填入状态接口返回的status
            presenter.setAction(info.getStatus());

            PlayInfo.PlayInfoExtra extra = info.getExtras();

            if (extra != null && extra.getContent() != null) {
                mPlayLayout.setVisibility(View.VISIBLE);
                PlayInfo.PlayInfoContent content = extra.getContent();
                if (content != null) {
                    FrescoImageUtils.loadImageWithPlaceholder(mPlayImg,content.getImg_large(), R.mipmap.image_loading_default);
                    mPlayName.setText(content.getTitle());
                    mPlayZj.setText(content.getCname());
                    //0为未收藏
                    if (!"0".equals(content.getFid()) ) {
                        mPlayShoucang.setSelected(true);
                    }else{
                        mPlayShoucang.setSelected(false);
                    }
                    setShoucangEnabled(content.isFav_able());
                }
            } else {
                mPlayLayout.setVisibility(View.GONE);
            }
            String action = info.getStatus();
            if (StringUtils.isNotEmpty(action)) {
                // "start" deselects the play button, while "reading", "pause" and "stop" select
                // it. An unknown or empty status leaves it unchanged.
                if ("reading".equals(action)) {
                    mPlayBut.setSelected(true);
                } else if ("start".equals(action)) {
                    mPlayBut.setSelected(false);
                } else if ("pause".equals(action)) {
                    mPlayBut.setSelected(true);
                } else if ("stop".equals(action)) {
                    mPlayBut.setSelected(true);
                }
            }
        } else {
            mPlayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMainPlaying(boolean isPlaying) {
        // The selected state is inverted: playing means unselected, which matches how "start" is
        // handled in showMainPlayState.
        if (isPlaying) {
            mPlayBut.setSelected(false);
        } else {
            mPlayBut.setSelected(true);
        }
    }

    @Override
    public void setMainVisible(boolean isVisible) {
        if (isVisible) {
            mPlayShoucang.setSelected(true);
        } else {
            mPlayShoucang.setSelected(false);
        }
    }


    public void setShoucangEnabled(boolean canShouCang){
        // Besides enabling clicks, this stores the flag in the presenter, and onViewClicked reads
        // it back through isPlaying before allowing a collect.
        presenter.setPlaying(canShouCang);
        if(canShouCang) {
            mPlayShoucang.setClickable(true);
        }else{
            mPlayShoucang.setClickable(false);
        }
    }

    @Override
    public void onZhuanJiClick(int position, String contentId, String contentName,String act,String classify) {
        // Album taps inside a module open the same classified detail screen as onContentClick.
        presenter.openZhuanjiDetailClassified(position, contentId, contentName,classify);
        LogUtils.debug("=======================");
    }
}
