/*
 * Runs a chat screen: a pull-to-refresh message list plus an input bar that switches between typed
 * text and hold-to-talk voice. User actions go to the injected ChatPresenter, which answers
 * through the MessageView callbacks that fill, extend or clear the MessageAdapter. Holding the
 * voice button opens a popup and starts AudioPlayer recording; a single-thread scheduler counts
 * seconds while a Handler runnable polls the level every 300 ms. On release the file is sent, or
 * deleted when under three seconds, and an upward drag cancels it. The input mode is kept as the
 * presenter's page, and pushes arrive over EventBus.
 */
package com.garroren.robot.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.bean.chat.MessageData;
import com.garroren.robot.bean.chat.MessageItemBean;
import com.garroren.robot.bean.chat.MessageNew;
import com.garroren.robot.bean.event.push.PushMsgEvent;
import com.garroren.robot.ui.activity.chat.ChatActivity;
import com.garroren.robot.ui.activity.device.memeber.MemberActivity;
import com.garroren.robot.ui.adapter.chat.MessageAdapter;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.view.message.MessageView;
import com.garroren.robot.ui.mvp.chat.ChatPresenter;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.PermissionUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.audio.AudioPlayer;
import com.garroren.robot.utils.audio.TimeUtils;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 微聊
 */
public class ChatFragment extends BaseFragment implements XRecyclerView.LoadingListener, MessageAdapter.ReadListener, MessageView {


    @BindView(R.id.toolbar)
    AppToolBar mToolbar;
    @BindView(R.id.img_1)
    ImageView mImg1;
    @BindView(R.id.sc_img1)
    ImageView mScImg1;
    @BindView(R.id.tv_voice_rcd_time)
    TextView mTvVoiceRcdTime;
    @BindView(R.id.voice_rcd_hint_loading)
    LinearLayout mVoiceRcdHintLoading;
    @BindView(R.id.voice_rcd_hint_rcding)
    LinearLayout mVoiceRcdHintRcding;
    @BindView(R.id.rc_chat_popup)
    RelativeLayout mRcChatPopup;
    @BindView(R.id.chat_list)
    XRecyclerView mChatList;
    @BindView(R.id.room_layout)
    LinearLayout roobLayout;
    @BindView(R.id.rc_cancel_bg)
    ImageView mImageView1;
    @BindView(R.id.tv_tip)
    TextView mCancle;
    @BindView(R.id.del_re)
    LinearLayout mDelRe;
    @BindView(R.id.ib_chatmain_voice)
    ImageButton mIbChatmainVoice;
    @BindView(R.id.edit_msg)
    EditText mMsgEdit;
    @BindView(R.id.btn_chat_affix)
    Button mBtnChatAffix;
    @BindView(R.id.ib_chatmain_msg)
    ImageButton mIbChatmainMsg;
    @BindView(R.id.iv_face_btn)
    ImageView mFaceBtn;
    @BindView(R.id.send_layout)
    RelativeLayout mSendLayout;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(R.id.voiceBut)
    TextView mVoiceBut;
    @BindView(R.id.v_volume)
    ImageView mVolume;
    @BindView(R.id.ll_chatmain_inputbar)
    LinearLayout mLlChatmainInput;
    @BindView(R.id.voice_rcd_hint_tooshort)
    LinearLayout mVoiceRcdHintTooshort;

    /**
     * 消息适配器
     */
    private MessageAdapter messageAdapter;

    /**
     * Each instance has its own adapter, created in initViews.
     */
    ChatPresenter presenter;
    /**
     * The touch handler starts a recording only on DOWN while this is 1 and stops one only on UP
     * while it is 2, so an UP with no recording in progress is ignored.
     */
    private int voiceState = 1;//1：录音按钮 2：录音状态
    /**
     * Set when a release comes under three seconds, so the delayed hint swap in showRecordPopup
     * does not replace the too-short hint; cleared again 500 ms later.
     */
    private boolean tooShort = false;
    private Handler handler = new Handler();
    private long recordStartTime;
    private long recordEndTime;
    /**
     * Start value for each new RecordTimerTask; it stays 0 here, so every recording counts up from
     * zero.
     */
    private int recordElapsed = 0;
    private int timerPeriod = 1000;
    /**
     * The timer first fires 300 ms after recording starts and then every 1000 ms, so the display
     * reads 1 at 0.3 s, 2 at 1.3 s and so on.
     */
    private int timerDelay = 300;
    private ScheduledExecutorService recordScheduler;
    private RecordTimerTask recordTimerTask;
    /**
     * Last count written from the timer thread in showRecordTime; sendVoice passes this to the
     * presenter as the duration.
     */
    private int recordSeconds;
    private AudioPlayer audioRecorder;
    private String audioFilePath;
    private boolean voiceAllowed = true;
    private Random random = new Random();
    /**
     * Y of the finger at DOWN, in the voice button's own coordinates; MOVE events measure the
     * upward drag from it.
     */
    private float touchStartY;
    /**
     * Set by an upward drag or by a stop that throws, cleared by dragging back; on release a set
     * flag keeps the file from being sent.
     */
    private boolean recordCancelled;


    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {
        // The presenter is attached and initialised before anything else because switchInputMode
        // below reads and writes its page.
        presenter.attachView(this);
        //初始化数据
        presenter.init(getActivity());
        setShowLoading(false);
        messageAdapter = new MessageAdapter(getContext());
        messageAdapter.setListener(this);
        audioRecorder = AudioPlayer.getInstance();
        mChatList.setPullRefreshEnabled(true);
        mChatList.setLoadingMoreEnabled(false);
        mChatList.setLoadingListener(this);
        mChatList.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatList.setAdapter(messageAdapter);
        // forceRefresh makes the widgets match the presenter's stored page even when it already
        // equals the requested one, since the widgets start in whatever state the layout gives
        // them.
        switchInputMode(presenter.getPage(), true);
        setupVoiceTouch();
        EventBus.getDefault().register(this);
        roobLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fires when room_layout's bottom edge moves up, that is, the layout got shorter;
                // the list is laid out again and then scrolled to its end after that pass so the
                // newest message stays in view.
                if (oldBottom != -1 && oldBottom > bottom) {
                    mChatList.requestLayout();
                    mChatList.post(new Runnable() {
                        @Override
                        public void run() {
                            mChatList.scrollToPosition(messageAdapter.getItemCount() + 1);
                        }
                    });
                }
            }
        });

        mMsgEdit.setHint("给宝宝发消息吧");
        mSendBtn.setTag("sendBut");

        setFilterEnabled(true);
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(mToolbar, R.color.comm_but_normal);
        mToolbar.setWhite(R.mipmap.back_white_icon);
        mToolbar.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mToolbar.setTitleContent(getPageName());
        //添加记录子账号信息入口
        mToolbar.setRightImage(R.mipmap.member_icon_white, new AppToolBar.OnRightImageClickListener() {
            @Override
            public void onImageClick() {
                Intent intent = new Intent(getContext(), MemberActivity.class);
                getContext().startActivity(intent);
            }
        });
        //删除消息
        mToolbar.setRightSearchImage(0, R.mipmap.del_item);
        mToolbar.setOnRightSearchClickListener(new AppToolBar.OnRightSearchClickListener() {
            @Override
            public void onSearchClick() {
                // With nothing in the adapter no dialog is shown, only a toast.
                if (messageAdapter.getItemCount() == 0) {
                    UiUtils.showToast("您没有消息可删除");
                    return;
                }
                // The dialog reports the user's choice as a boolean; only true asks the presenter
                // to clear, and the list itself is emptied when the presenter calls clearMessages.
                DialogUtils.showSimpleConfirmDialog(getActivity(), "您确定要删除聊天记录吗？", b -> this.confirmDelete(b)).setAutoDismiss(true);
            }

            private void confirmDelete(boolean delete) {
                if (delete) {
                    presenter.clearMessages();
                }
            }
        });

    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Messages reload with true on every resume, while pull-to-refresh in onRefresh asks with
        // false.
        presenter.loadMessages(true);
    }

    @Subscribe
    public void pushMsg(PushMsgEvent pushMsgEvent) {
        // Only push events of type 6000 are handed to the presenter; every other type is ignored
        // here.
        if (pushMsgEvent.getMt() == 6000) {
            LogUtils.debug("Chat 页面收到推送消息~~~");
            presenter.onPush(pushMsgEvent.getBean());
        }
    }


    @OnClick({R.id.ib_chatmain_msg,
            R.id.ib_chatmain_voice,
            R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_chatmain_msg:
                switchInputMode(1, false);
                break;
            case R.id.ib_chatmain_voice:
                switchInputMode(2, false);
                break;
            case R.id.send_btn://发送文本消息
                // In voice mode the send button is already disabled, and this check drops any
                // click anyway so nothing typed earlier is sent.
                if (presenter.getPage() == 2) {//当前是在语音条目中
                    return;
                }
                presenter.sendText(mMsgEdit.getText().toString());
                break;
        }
    }

    /**
     * 设置过滤键盘期
     */
    public void setFilterEnabled(boolean enabled){
        // The host activity must be a ChatActivity or the cast throws; true registers the send
        // button with setFilterViews, false passes null.
        if(enabled){
            ((ChatActivity)getActivity()).setFilterViews(mSendBtn);
        }else{
            ((ChatActivity)getActivity()).setFilterViews(null);
        }
    }

    /**
     * 切换输入模式
     */
    public void switchInputMode(int page, boolean forceRefresh) {
        // Without forceRefresh, asking for the page already set does nothing.
        if (presenter.getPage() == page && !forceRefresh) {
            return;
        }
        // Page 1 is text input; every other value selects voice input. The send button stays
        // visible in both modes but is enabled only for text.
        if (page == 1) {
            mIbChatmainMsg.setVisibility(View.GONE);
            mIbChatmainVoice.setVisibility(View.VISIBLE);
            mMsgEdit.setVisibility(View.VISIBLE);
            mVoiceBut.setVisibility(View.GONE);
            mSendBtn.setEnabled(true);
            mSendBtn.setVisibility(View.VISIBLE);

        } else {
            mIbChatmainMsg.setVisibility(View.VISIBLE);
            mIbChatmainVoice.setVisibility(View.GONE);
            mMsgEdit.setVisibility(View.GONE);
            mVoiceBut.setVisibility(View.VISIBLE);
            mSendBtn.setEnabled(false);
            mSendBtn.setVisibility(View.VISIBLE);
        }
        presenter.setPage(page);
    }

    private void setupVoiceTouch() {
        mVoiceBut.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch first checks that external storage exists; without it a toast is
                // shown and the handler returns false.
                if (!Environment.getExternalStorageDirectory().exists()) {
                    showMessageTip("No SDCard", false);
                    return false;
                }
                int[] voiceLocation = new int[2];
                mVoiceBut.getLocationInWindow(voiceLocation);// 语音按钮的位置
                int[] delRelation = new int[2];
                mDelRe.getLocationInWindow(delRelation);
                int delDown = delRelation[1];
                int delHeight = delRelation[0];
                // A press starts only from the idle state, remembering where the finger went down.
                if (event.getAction() == MotionEvent.ACTION_DOWN && voiceState == 1) {
                    if (!Environment.getExternalStorageDirectory().exists()) {
                        showMessageTip("No SDCard", false);
                        return false;
                    }
                    touchStartY = event.getY();
                    // Recording begins only when the permission helper returns false; when it
                    // returns true no popup is shown for this press.
                    if (!PermissionUtils.getInstance().requestMissingPermissionsFromFragment(ChatFragment.this, Manifest.permission
                            .RECORD_AUDIO)) {
                        // 显示录音视图
                        showRecordPopup();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && voiceState == 2) {
                    mVoiceRcdHintRcding.setVisibility(View.GONE);

                    // A stop that throws IllegalStateException is reported as a microphone failure
                    // and marks the recording cancelled, so it is not sent.
                    try {
                        // 调用停止录音
                        stopRecording();
                    } catch (IllegalStateException e) {
                        showMessageTip("麦克风不可用", false);
                        recordCancelled = true;
                    }

                    recordEndTime = System.currentTimeMillis();
                    voiceState = 1;

                    // 录音, 检查录音时间是否足够长
                    int voiceDuration = (int) ((recordEndTime - recordStartTime) / 1000);
                    // Duration is whole seconds by integer division: 2999 ms gives 2 and is
                    // rejected, 3000 ms gives 3 and is kept.
                    if (voiceDuration < 3) {
                        tooShort = true;// 录音太短提示框
                        mVoiceRcdHintLoading.setVisibility(View.GONE);
                        mVoiceRcdHintRcding.setVisibility(View.GONE);
                        mVoiceRcdHintTooshort.setVisibility(View.VISIBLE);

                        // The too-short hint stays up 500 ms before the popup closes and tooShort
                        // clears.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mVoiceRcdHintTooshort.setVisibility(View.GONE);
                                mRcChatPopup.setVisibility(View.GONE);
                                tooShort = false;
                            }
                        }, 500);
                        // The short recording's file is deleted so it never reaches the presenter.
                        File voiceFile = new File(audioRecorder.buildFilePath(getActivity(), audioFilePath).toString());
                        if (voiceFile.exists()) {
                            voiceFile.delete();//删除文件
                        }
                        return false;
                    }

                    // Long enough: the popup closes and, unless a drag or failed stop cancelled
                    // it, the file is sent.
                    mRcChatPopup.setVisibility(View.GONE);
                    // 发送录音文件
                    if (!recordCancelled) {
                        sendVoice(audioRecorder.buildFilePath(getActivity(), audioFilePath).toString(), voiceDuration);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // MOVE is handled whatever voiceState is.
                    float moveY = event.getY();

                    // 如果手指上移动到顶部，取消录音
                    if (touchStartY - moveY > 50) {
                        // The two thresholds leave a band between them: starting at y 400, a move
                        // to 340 (60 up) cancels, 370 (30 up) keeps whatever was set last, and 390
                        // (10 up) resumes.
                        recordCancelled = true;
                        showCancelHint(1);
                    }
                    // 手指回到录音按钮上，继续录音
                    if (touchStartY - moveY < 20) {
                        recordCancelled = false;
                        showCancelHint(0);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 显示取消voice
     */
    private void showCancelHint(int hintType) {
        switch (hintType) {
            case 1:
                mCancle.setText("松开手指可取消录音");
                break;
            default:
                mCancle.setText("向上滑动可取消录音");
        }
    }

    /**
     * 显示语音录制弹窗
     */
    public void showRecordPopup() {
        mRcChatPopup.setVisibility(View.VISIBLE);
        mVoiceRcdHintLoading.setVisibility(View.VISIBLE);
        mVoiceRcdHintRcding.setVisibility(View.GONE);
        mVoiceRcdHintTooshort.setVisibility(View.GONE);

        // 延迟显示正在…视图
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 300 ms after the press; if the finger was already released under three
                // seconds, tooShort is set and the too-short hint stays.
                if (!tooShort) {
                    mVoiceRcdHintLoading.setVisibility(View.GONE);
                    mVoiceRcdHintRcding.setVisibility(View.VISIBLE);
                }
            }
        }, 300);

        mDelRe.setVisibility(View.GONE);
        // voiceState becomes 2 only after recording has started, so the matching UP stops it.
        beginRecording();
        voiceState = 2;
    }

    /**
     * 停止录音
     */
    private void stopRecording() throws IllegalStateException {
        // Level polling is cancelled and the icon reset before the recorder itself is stopped.
        handler.removeCallbacks(volumeUpdater);
        mVolume.setImageResource(R.mipmap.amp1);

        // The scheduler is shut down and dropped so the next beginRecording builds a fresh one;
        // after shutdown no new ticks start.
        if (recordScheduler != null && !recordScheduler.isShutdown()) {
            recordScheduler.shutdown();
            recordScheduler = null;
        }

        if (audioRecorder != null) {
            audioRecorder.stopRecording();
        }
    }

    /**
     * 开始录音
     */
    private void beginRecording() {
        // The start time is taken here and compared with the release time to decide whether the
        // recording is long enough.
        recordStartTime = System.currentTimeMillis();
        if (audioRecorder != null) {
            // Each recording gets a new file name from the recorder; the same name later rebuilds
            // the path for sending or deleting.
            audioFilePath = audioRecorder.generateFileName();
            audioRecorder.startRecording(getActivity(), audioFilePath);

            handler.postDelayed(volumeUpdater, 300);

            // A new timer task is made for each recording, but it is scheduled only when no
            // scheduler exists; stopRecording nulls the scheduler, so after a normal stop each
            // recording gets its own.
            recordTimerTask = new RecordTimerTask(recordElapsed);
            if (recordScheduler == null) {
                recordScheduler = Executors.newSingleThreadScheduledExecutor();
                recordScheduler.scheduleAtFixedRate(recordTimerTask, timerDelay, timerPeriod, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * 继承权限展示
     */
    @Override
    public void logPermissionResult(String[] permissions) {
        super.logPermissionResult(permissions);
        LogUtils.debug("权限准许...");

    }


    @Override
    public void onRefresh() {
        presenter.loadMessages(false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onAudioRead(String id) {
        presenter.setMessageRead(id);
    }




    /**
     * Runs on the scheduler's thread: it stores the count there and posts only the text update to
     * the UI thread.
     */
    public void showRecordTime(final int seconds) {
        LogUtils.debug("时间:" + seconds);
        recordSeconds = seconds;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvVoiceRcdTime.setText(TimeUtils.formatDuration(seconds));
            }
        });
    }

    /**
     * Reads the recorder's level, updates the icon and posts itself again every 300 ms until
     * stopRecording removes it; volume only holds the last reading.
     */
    private Runnable volumeUpdater = new Runnable() {
        int volume = 0;

        @Override
        public void run() {
            volume = audioRecorder.getRecordLevel();
            LogUtils.debug("mp3音量:" + volume);
            updateVolumeIcon(volume);
            handler.postDelayed(volumeUpdater, 300);
        }
    };


    /**
     * 音量级别求解
     */
    private void updateVolumeIcon(double volume) {
        // The level is truncated to int and paired into icons: 0–1 amp1, 2–3 amp2, up to 10–11
        // amp6; 12 and above, and any negative value, fall to amp7. A level of 7.9 becomes 7 and
        // shows amp4.
        switch ((int) volume) {
            case 0:
            case 1:
                mVolume.setImageResource(R.mipmap.amp1);
                break;
            case 2:
            case 3:
                mVolume.setImageResource(R.mipmap.amp2);
                break;
            case 4:
            case 5:
                mVolume.setImageResource(R.mipmap.amp3);
                break;
            case 6:
            case 7:
                mVolume.setImageResource(R.mipmap.amp4);
                break;
            case 8:
            case 9:
                mVolume.setImageResource(R.mipmap.amp5);
                break;
            case 10:
            case 11:
                mVolume.setImageResource(R.mipmap.amp6);
                break;
            default:
                mVolume.setImageResource(R.mipmap.amp7);
                break;
        }
    }

    /**
     * Counts ticks on from the value it was made with and reports each new count through
     * showRecordTime; it runs on the scheduler thread.
     */
    private class RecordTimerTask implements Runnable {
        int elapsed = 0;

        public RecordTimerTask(int elapsed) {
            this.elapsed = elapsed;
        }

        @Override
        public void run() {
            elapsed++;
            showRecordTime(elapsed);
        }
    }



    private void sendVoice(String fileName, int seconds) {
        // A missing file is skipped silently; any exception while building the URI or calling the
        // presenter is printed and swallowed.
        if (!new File(fileName).exists()) return;
        try {
            Uri uri = Uri.parse(fileName);
            LogUtils.debug("pcm文件长度：" + new File(fileName).length() + " 时间长度：" + recordSeconds);
            LogUtils.debug("发送语音：fileName:" + fileName + " uri : " + uri);
            presenter.sendVoice(uri.toString(), recordSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessageTip(String tip, boolean back) {
        // An empty tip shows no toast; back finishes the host activity even then.
        if(StringUtils.isNotEmpty(tip)) UiUtils.showToast(tip);
        if (back) getActivity().finish();
    }

    @Override
    public void showNewMessages(MessageNew.MessageNewReData reData, boolean clear) {
        // The refresh indicator is stopped first so it also ends when the result or its list is
        // null.
        onLoadFinished();
        if (reData == null || reData.getList() == null) return;
        // clear replaces the whole list; otherwise the new items are added with true as the second
        // argument, unlike the single item in showMessageItem, which passes false.
        if (clear) {
            messageAdapter.replaceItems(reData.getList());
            LogUtils.debug("消息个数：" + messageAdapter.getItemCount());
        } else {
            messageAdapter.addItems(reData.getList(), true);
        }
    }

    @Override
    public void showMessageItem(MessageItemBean bean) {
        // Called with one message item: the input box is emptied and the item appended before the
        // list scrolls to its end.
        mMsgEdit.setText("");
        if (messageAdapter != null) {
            ArrayList<MessageItemBean> list = new ArrayList<>();
            list.add(bean);
            messageAdapter.addItems(list, false);
        }
        mChatList.scrollToPosition(messageAdapter.getItemCount() + 1);
    }

    @Override
    public void showMessageError(String seq) {
        // markAudioRead returns the item index for seq; the row refresh uses pos + 1 while
        // getItems() is read at pos, and the item there must be an OtherAudioData or the cast
        // throws.
        int pos = messageAdapter.markAudioRead(seq);
        messageAdapter.notifyItemChanged(pos + 1);
        MessageData.OtherAudioData audioData = (MessageData.OtherAudioData) messageAdapter.getItems().get(pos);
        LogUtils.debug("更新后的状态：" + audioData.getRead());
    }

    @Override
    public void clearMessages() {
        messageAdapter.clearItems();
        UiUtils.showToast("聊天记录已删除");
    }

    @Override
    public void onLoadFinished() {
        mChatList.refreshComplete();
    }

    @Override
    protected String getPageName() {
        return "微聊";
    }


}
