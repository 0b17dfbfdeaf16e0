/*
 * Drives a playback screen in which PlayerPresenter holds the play state and makes the requests,
 * while this activity renders what the presenter reports. initViews attaches the presenter,
 * disables the controls, loads custom albums, and then either fetches the current play state or
 * starts playback. showAlbumPlayState fills in the title, artwork, collect state and mode, and
 * re-enables the controls. Most buttons pass through isDeviceReady before reaching the presenter,
 * and EventBus push messages trigger fresh state fetches. The seek and volume bars act on the
 * phone directly when PlayConstant.playDevice is the phone, and otherwise go through the device
 * path.
 */
package com.garroren.robot.ui.activity.playpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.PlayConstant;
import com.garroren.robot.bean.event.play.PlayStateBackEvent;
import com.garroren.robot.bean.event.push.PushMsgEvent;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.play.PlayInfo;
import com.garroren.robot.bean.minonix.play.PlayStateBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.view.album.CustomAlbumView;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.player.PlayerPresenter;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.TimeUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.LoadingDialog;
import com.garroren.robot.widget.popwindow.SelectPopWindow2;
import com.garroren.robot.widget.titlebar.AppToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayActivity extends BaseActivity implements CustomAlbumView, SelectPopWindow2.OnPopSelectListener {

    @BindView(R.id.play_titlebar)
    AppToolBar mPlayTitlebar;
    @BindView(R.id.play_media_img)
    SimpleDraweeView mPlayMediaImg;
    @BindView(R.id.play_name)
    TextView mPlayName;
    @BindView(R.id.play_zhuanji_name)
    TextView mPlayZhuanjiName;
    @BindView(R.id.song_seekBar)
    SeekBar mSongSeekBar;
    @BindView(R.id.current_time_txt)
    TextView mCurrentTimeTxt;
    @BindView(R.id.total_time_txt)
    TextView mTotalTimeTxt;
    @BindView(R.id.voice_left)
    ImageView mVoiceLeft;
    @BindView(R.id.voice_right)
    ImageView mVoiceRight;
    @BindView(R.id.voice_seekBar)
    SeekBar mVoiceSeekbar;
    @BindView(R.id.voice_seekbar_rly)
    RelativeLayout mVoiceSeekbarRly;
    @BindView(R.id.play_layout)
    LinearLayout mPlayLayout;
    @BindView(R.id.playpause_btn)
    Button mPlaypauseBtn;
    @BindView(R.id.but_1_collect)
    Button mCollectBtn;//收藏
    @BindView(R.id.but_2_playmode)
    Button mPlaymodeBtn;
    @BindView(R.id.but_3_customsc)
    Button mCustomscBtn;
    @BindView(R.id.but_4_volume)
    Button mVolumeBtn;
    @BindView(R.id.preitem_btn)
    Button mPreitemBtn;
    @BindView(R.id.nextitem_btn)
    Button mNextitemBtn;
    @BindView(R.id.play_media_container)
    RelativeLayout mPlayMediaContainer;
    @BindView(R.id.play_content_layout)
    RelativeLayout mPlayContentLayout;

    /**
     * Created once in initViews, only while still null, and shown while a song seek is in
     * progress.
     */
    private LoadingDialog loadingDialog;

    PlayerPresenter presenter;

    /**
     * Lists the presenter's second category list for adding the current item to a custom album;
     * this activity is its listener, so choices arrive in onItemChosen.
     */
    SelectPopWindow2 popWindow;
    /**
     * Holds the song bar position captured when a drag begins, so a failed seek can put the bar
     * back there in SeekTask.onSeekFinished.
     */
    private int lastSeekProgress = 0;//记录进度

    String localMp3Url = "http://localhost:8080/mp3test/123.mp3";
    String remoteMp3Url = System.getProperty("robot.api.url", "http://10.10.17.131:8080/") + "mp3test/123.mp3";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectPlayActivity(this);
    }

    @Override
    protected void initViews() {

        // The view is attached before any other presenter call below, so those calls have this
        // activity to report their results to.
        presenter.attachView(this);
        presenter.initFromIntent(this, getIntent());
        // The full-screen layout takes taps only while the volume bar is open: the volume button
        // turns this on, and a tap on the layout hides the bar and turns it off again.
        mPlayLayout.setClickable(false);
        //注册eventBus
        EventBus.getDefault().register(this);

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog);
        }
        popWindow = new SelectPopWindow2(this, this);
        popWindow.setListener(this);
        initVoiceSeekbar();

        // Controls stay unclickable until showAlbumPlayState receives a report, which turns them
        // back on even when the report is null.
        setControlsEnabled(false);
        presenter.loadCustomAlbums();
        // If something is already playing, only its state is fetched; otherwise playback starts
        // with the presenter's play type and false, whereas the previous and next buttons pass
        // true.
        if (presenter.isCurrentPlaying()) {
            presenter.fetchPlayState();
        } else {
            presenter.playResource(presenter.getPlayType(), false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // With a translucent status bar the content would draw beneath it, so the content's
            // top margin is set to the bar's height to push it down.
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayContentLayout.getLayoutParams
                    ();
            params.setMargins(0, statusBarHeight, 0, 0);
            mPlayContentLayout.setLayoutParams(params);

        }
    }

    public void initVoiceSeekbar() {

        mPlayTitlebar.setBackgroundResource(R.color.transparent_00);
        mVoiceSeekbar.setOnSeekBarChangeListener(voiceSeekListener);
        mSongSeekBar.setOnSeekBarChangeListener(songSeekListener);
        // A negative stored voice level leaves the bar at its layout default; zero and above are
        // applied directly as progress.
        if (MinonixConstants.devCurVoice >= 0) {
            mVoiceSeekbar.setProgress(MinonixConstants.devCurVoice);
        }
    }

    @Override
    protected void initListeners() {
        mPlayTitlebar.setTitleContent(getPageName());
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Subscribe
    public void playStateBack(PlayStateBackEvent event) {
        switch (event.getState()) {
            default:
                break;
        }
    }

    @OnClick({R.id.play_zhuanji_name, R.id.play_layout, R.id.playpause_btn, R.id.but_1_collect, R.id.but_2_playmode, R.id.but_3_customsc, R.id.but_4_volume, R.id.preitem_btn, R.id.nextitem_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Background taps arrive only after the volume button has made the layout clickable;
            // they close the volume bar and stop catching taps.
            case R.id.play_layout:
                toggleVoiceBar(false);
                mPlayLayout.setClickable(false);
                break;
            case R.id.playpause_btn:
                if (isDeviceReady()) {
                    presenter.togglePlayback();
                }
                break;
            case R.id.play_zhuanji_name:
                //进入专辑详情
                presenter.openAlbumDetail();
                break;
            case R.id.preitem_btn:
                if (isDeviceReady()) {
                    // 1 is passed for the previous-item button and 2 for the next-item button.
                    presenter.playResource(1, true);
                }
                break;
            case R.id.nextitem_btn:
                if (isDeviceReady()) {
                    presenter.playResource(2, true);
                }
                break;
            case R.id.but_1_collect:
                if (isDeviceReady()) {
                    // isPopupShowing is the flag that setCollectable stores from the item's
                    // fav_able value, so collecting is refused with a toast when the item cannot
                    // be collected.
                    if (presenter.isPopupShowing()) {
                        presenter.toggleCollection();//点击收藏/取消
                    } else {
                        showAlbumState(getResources().getString(R.string.play_unable_collect), false);
                    }
                }
                break;
            case R.id.but_2_playmode:
                //点击切换播放模式
                presenter.switchPlayMode();
                break;
            case R.id.but_3_customsc:
                if (isDeviceReady()) {
                    // The album popup opens only when there is at least one category to choose;
                    // with none, the tap does nothing.
                    if (presenter.getCategories2().size() > 0) {
                        presenter.showPopWindow(mPlayLayout, popWindow);
                    }
                }
                break;
            case R.id.but_4_volume:
                if (isDeviceReady()) {
                    toggleVoiceBar(true);
                    mPlayLayout.setClickable(true);
                }
                break;
        }
    }

    /**
     * Reads the online flag that showAlbumPlayState stores from each report, and shows the
     * no-device toast when it is false, so callers simply skip their action.
     */
    public boolean isDeviceReady() {
        boolean isOnline = presenter.isDeviceOnline();
        if (!isOnline) {
            //没有绑定设备
            showAlbumState(getResources().getString(R.string.play_no_dev), false);
        }
        return isOnline;
    }

    /**
     * With true the bar toggles between shown and hidden; with false it can only be hidden.
     * INVISIBLE keeps the bar's space in the layout.
     */
    public void toggleVoiceBar(boolean isVisable) {
        if (isVisable) {
            if (mVoiceSeekbarRly.getVisibility() == View.VISIBLE) {
                mVoiceSeekbarRly.setVisibility(View.INVISIBLE);
            } else {
                mVoiceSeekbarRly.setVisibility(View.VISIBLE);
            }
        } else {
            if (mVoiceSeekbarRly.getVisibility() == View.VISIBLE) {
                mVoiceSeekbarRly.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showAlbumState(String text, boolean isDestroy) {

        // Empty text shows no toast; isDestroy true closes the activity after any toast.
        if (StringUtils.isNotEmpty(text)) {
            UiUtils.showToast(text);
        }
        if (isDestroy) {
            finish();
        }
    }

    /**
     * 歌曲、专辑名
     */

    @Override
    public void showAlbumPair(String title, String albumName) {
        // Empty values hide each label with INVISIBLE, which keeps its space so the layout does
        // not shift.
        if (StringUtils.isNotEmpty(title)) {
            mPlayName.setText(title);
            mPlayName.setVisibility(View.VISIBLE);
        } else {
            mPlayName.setVisibility(View.INVISIBLE);
        }
        if (StringUtils.isNotEmpty(albumName)) {
            mPlayZhuanjiName.setText(albumName);
            mPlayZhuanjiName.setVisibility(View.VISIBLE);
        } else {
            mPlayZhuanjiName.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void handPushMsg(PushMsgEvent msgEvent) {
        // Only push messages of type 88 are handled; each one refetches the play state, as at
        // startup.
        if (msgEvent.getMt() == 88) {
            presenter.fetchPlayState();
        }
    }


    @Override
    public void showAlbumPlayState(PlayStateBean playStateBean) {
        // Controls are enabled before any checks, so even a null or offline report leaves them
        // clickable, and isDeviceReady then guards most of them.
        setControlsEnabled(true);
        // A null bean is treated as no device: the online flag is cleared and the no-device toast
        // is shown.
        if (playStateBean == null) {
            presenter.setDeviceOnline(false);
            showAlbumState(getResources().getString(R.string.play_no_dev), false);
            return;
        }
        PlayStateBean.PlayStateData data = playStateBean.getData();
        PlayInfo.PlayInfoContent content = null;
        PlayInfo playinfo = null;
        if (data != null) {
            playinfo = data.getPlayinfo();
            if (playinfo != null && playinfo.getExtras() != null) {
                content = playinfo.getExtras().getContent();
            }
            // The online flag is stored whenever data is present, so later isDeviceReady checks
            // follow the latest report.
            presenter.setDeviceOnline(data.isOnline());
            if (!data.isOnline()) {
                showAlbumState("机器猫网络断开！", false);
            } else {
                setControlsEnabled(true);
            }
            if (content != null) {
                presenter.setPlayInfo(content.getId(), content.getTitle(), content.getCatid(), content.getCname(),
                        content.getImg_large());
                // The artwork is loaded through Fresco with a corner value of 12.
                FrescoImageUtils.loadRoundedPlayIcon(mPlayMediaImg, content.getImg_large(), 12);
                if (StringUtils.isNotEmpty(content.getTitle())) {
                    mPlayName.setText(content.getTitle());
                }
                if (StringUtils.isNotEmpty(content.getCname())) {
                    mPlayZhuanjiName.setText(content.getCname());
                } else {
                    // An empty album name hides the label with GONE, and this method never makes
                    // it visible again; showAlbumPair can.
                    mPlayZhuanjiName.setVisibility(View.GONE);
                }
                // These run after setControlsEnabled(true), so an item that cannot be collected
                // ends up with its collect button unclickable.
                setCollectState(content.getFid());
                setCollectable(content.isFav_able());
            }
            if (playinfo != null) {
                presenter.setPlayStatus(playinfo.getStatus());
                presenter.setPlayMode(playinfo.getMode());
                // albumChanged is false here, so the mode icon changes without the mode toast.
                updatePlayUi(playinfo.getStatus(), playinfo.getMode(), false);
            }
        }

    }

    /**
     * Stores the collectable flag in the presenter under the popup-showing name, which the collect
     * button checks before toggling.
     */
    public void setCollectable(boolean collectable) {
        presenter.setPopupShowing(collectable);
        if (collectable) {
            mCollectBtn.setClickable(true);
        } else {
            mCollectBtn.setClickable(false);
        }
    }

    //收藏状态
    public void setCollectState(String trackId) {
        presenter.setCollectionId(trackId);
        // Only the exact string "0" shows the uncollected icon; any other id, including null,
        // shows the collected one. For example, "0" gives play_collect_but and "57" gives
        // play_collected_but.
        if (!"0".equals(trackId)) {
            mCollectBtn.setBackgroundResource(R.drawable.play_collected_but);
        } else {
            mCollectBtn.setBackgroundResource(R.drawable.play_collect_but);
        }

    }

    @Override
    public void showAlbumLoading(boolean isStart) {
        // Only the status is passed, with true mapped to start and false to pause; the mode is
        // null, so the play-mode icon stays as it is.
        if (isStart) {
            updatePlayUi("start", null, false);
        } else {
            updatePlayUi("pause", null, false);
        }
    }

    @Override
    public void showAlbumName(String albumName) {
        // The album name goes into the mode slot with an empty status, so only the values 1 to 4
        // change anything. For example, "3" sets the random icon and, because albumChanged is
        // true, shows a toast with the mode's name.
        updatePlayUi("", albumName, true);
    }

    /**
     * Sets the clickability of the album label and the seven control buttons together.
     */
    public void setControlsEnabled(boolean isEnable) {
        if (isEnable) {
            mPlayZhuanjiName.setClickable(true);
            mPreitemBtn.setClickable(true);
            mPlaypauseBtn.setClickable(true);
            mNextitemBtn.setClickable(true);
            mCollectBtn.setClickable(true);
            mPlaymodeBtn.setClickable(true);
            mCustomscBtn.setClickable(true);
            mVolumeBtn.setClickable(true);
        } else {
            mPlayZhuanjiName.setClickable(false);
            mPreitemBtn.setClickable(false);
            mPlaypauseBtn.setClickable(false);
            mNextitemBtn.setClickable(false);
            mCollectBtn.setClickable(false);
            mPlaymodeBtn.setClickable(false);
            mCustomscBtn.setClickable(false);
            mVolumeBtn.setClickable(false);
        }
    }

    /**
     * Status and mode are matched as exact strings, and unmatched or empty values leave their icon
     * unchanged, so a caller can update just one of the two.
     */
    private void updatePlayUi(String status, String mode, boolean albumChanged) {
        LogUtils.debug("当前播放状态 ：" + status + " 播放模式：" + mode);
        if (StringUtils.isNotEmpty(status)) {
            // reading, pause and stop all show play_pause_btn; only start shows play_btn.
            if ("reading".equals(status)) {
                //正在缓冲xxx,显示暂停
                mPlaypauseBtn.setBackgroundResource(R.drawable.play_pause_btn);
            } else if ("start".equals(status)) {
                mPlaypauseBtn.setBackgroundResource(R.drawable.play_btn);
            } else if ("pause".equals(status)) {
                mPlaypauseBtn.setBackgroundResource(R.drawable.play_pause_btn);
            } else if ("stop".equals(status)) {
                mPlaypauseBtn.setBackgroundResource(R.drawable.play_pause_btn);
            }
        }

        // Mode codes 1 to 4 each pick an icon, and the mode-name toast appears only when
        // albumChanged is true.
        if (StringUtils.isNotEmpty(mode)) {
            LogUtils.debug("更新播放模式UI : " + mode);
            if ("1".equals(mode)) {
                mPlaymodeBtn.setBackgroundResource(R.drawable.play_mode_single);
                if (albumChanged) showAlbumState("单曲循环", false);
            } else if ("2".equals(mode)) {
                mPlaymodeBtn.setBackgroundResource(R.drawable.play_mode_single_loop);
                if (albumChanged) showAlbumState("顺序循环", false);

            } else if ("3".equals(mode)) {
                mPlaymodeBtn.setBackgroundResource(R.drawable.play_mode_random);
                if (albumChanged) showAlbumState("随机播放", false);

            } else if ("4".equals(mode)) {
                mPlaymodeBtn.setBackgroundResource(R.drawable.play_mode_loop);
                if (albumChanged) showAlbumState("全部循环", false);
            }
        }
    }

    //customzj默认专辑内容
    @Override
    public void showAlbum(CustomAlbumBean albumBean) {
        // A null bean leaves the popup unchanged; otherwise it is refilled from the presenter's
        // categories rather than from the bean.
        if (albumBean != null) {
            popWindow.setupPopup("添加到专辑", presenter.getCategories2());
        }
    }

    @Override
    public void showAlbumEmpty(boolean isEmpty) {
        // true shows the collected icon and false the uncollected one, the same two backgrounds
        // that setCollectState picks from.
        if (isEmpty) {
            mCollectBtn.setBackgroundResource(R.drawable.play_collected_but);
        } else {
            mCollectBtn.setBackgroundResource(R.drawable.play_collect_but);
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        if (bitmap != null && mPlayLayout != null) {
            mPlayLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    @Override
    public void onConfirm(int type, String albumName, String categoryid) {

    }

    @Override
    public void onItemChosen(String albumName, String categoryid) {
        //添加到自定义专辑
        presenter.addToCustomAlbum(albumName, categoryid);
    }

    /**
     * doInBackground runs seekSong off the UI thread, and onPostExecute runs on the UI thread, so
     * onSeekFinished can touch the seek bar and the dialog. Because seekSong returns false, the
     * bar snaps back to lastSeekProgress.
     */
    private class SeekTask extends AsyncTask<Double, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Double... params) {
            return seekSong(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onSeekFinished(result);
            super.onPostExecute(result);
        }

        protected Boolean seekSong(Double[] pos) {
            return false;
        }

        protected void onSeekFinished(Boolean result) {
            // A failed seek restores the position saved when the drag began; in either case the
            // loading dialog shown by the song listener is closed.
            if (!result) {
                mSongSeekBar.setProgress(lastSeekProgress);
            }
            hideLoading();
        }
    }

    private SeekBar.OnSeekBarChangeListener voiceSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is converted to a whole percent and the bar is snapped to it. With max 15
            // and progress 7: rate = 700/15 = 46, and the bar is set to 46*15/100 = 6.
            int rate = mVoiceSeekbar.getProgress() * 100 / mVoiceSeekbar.getMax();
            mVoiceSeekbar.setProgress(rate * mVoiceSeekbar.getMax() / 100);
            // On the phone, the percent scales the music stream's maximum with no UI flags; for
            // example, a maximum of 15 at 46% gives volume 6. Otherwise the percent goes to the
            // device through the presenter.
            if (PlayConstant.playDevice == PlayConstant.PLAY_DEVICE_PHONE) {
                AudioManager audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, audioMgr.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC) * rate / 100, 0);
                hideLoading();
            } else {
                presenter.setDeviceVolume(rate);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            LogUtils.debug("开始调音量...");
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }
    };

    private SeekBar.OnSeekBarChangeListener songSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            // The dialog is shown before the interval check, so the early return has to hide it
            // again.
            showLoading();
            int curProgress = seekBar.getProgress();
            // A release that comes too soon after the previous one is dropped, and the bar stays
            // where the user left it.
            if (!TimeUtils.isClickIntervalPassed()) {
                hideLoading();
                return;
            } else {
                double progress = (double) curProgress;
                mSongSeekBar.setProgress(curProgress);
                // The phone path hands the integer progress to PlayProgressNotifier; the device
                // path seeks in a SeekTask, whose completion closes the dialog.
                if (PlayConstant.playDevice == PlayConstant.PLAY_DEVICE_PHONE) {
                    PlayProgressNotifier.getInstance(PlayActivity.this).sendProgress(curProgress);
                } else {
                    new SeekTask().execute(Double.valueOf(progress));
                }

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            lastSeekProgress = seekBar.getProgress();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }
    };

    /**
     * Both helpers check for null and for current visibility, so repeated or unpaired calls have
     * no further effect.
     */
    private void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadFinished() {

    }
}
