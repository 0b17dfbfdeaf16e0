/*
 * Plays one audio stream at a time in response to EventBus events and reports playback progress
 * back over the same bus. PlayStateEvent handlers pause, resume or stop the player, or build a new
 * MediaPlayer through play and prepareAndPlay. prepareAndPlay prepares asynchronously and lets the
 * prepared listener start playback. PlayProgressEvent seek requests move the position by
 * percentage, and run polls the player every 500 ms to post progress events. The shared status
 * lives in PlayConstant.curPlayStatus; every handler updates it, and it decides whether a play
 * request resumes or restarts.
 */
package com.garroren.robot.http.playservice;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.PlayConstant;
import com.garroren.robot.bean.event.play.PlayProgressEvent;
import com.garroren.robot.bean.event.play.PlayStateEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CPlayerService extends Service implements Runnable {

    /** 控制进度轮询循环是否继续 */
    public static Boolean running = true;

    /**
     * Created in prepareAndPlay and shared by the event handlers, the player listeners and the
     * polling thread; callers check it for null before use.
     */
    private MediaPlayer mediaPlayer;

    /**
     * URL of the last play request; a play event with the same URL while paused resumes instead of
     * reloading.
     */
    private String currentUrl = "";// 当前歌曲的url

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.debug("CPlayerService onStartCommand()...");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.debug("CPlayerService onCreate()...");
        // Registering here lets the @Subscribe methods receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases any player and records the stop status, so PlayConstant does not keep reporting
        // play after the service is gone.
        setPlayStatus(PlayConstant.PLAY_STATE_STOP);
    }

    @Subscribe
    public void playState(PlayStateEvent playState) {
        // Each branch updates PlayConstant.curPlayStatus after acting on the player, so the shared
        // status changes even when no player exists.
        switch (playState.getState()) {
            case PlayConstant.PLAY_STATE_PAUSE :
                LogUtils.debug("state: Pause");
                if (null != mediaPlayer) {
                    mediaPlayer.pause();
                }

                PlayConstant.curPlayStatus = PlayConstant.PLAY_STATE_PAUSE;
                break;
            // Code 23 pauses the same way as the pause state, and code 24 restarts an existing
            // player without reloading it.
            case 23 :
                if (null != mediaPlayer) {
                    mediaPlayer.pause();
                }
                PlayConstant.curPlayStatus = PlayConstant.PLAY_STATE_PAUSE;
                break;
            case 24 :
                if (null != mediaPlayer) {
                    mediaPlayer.start();
                }
                PlayConstant.curPlayStatus = PlayConstant.PLAY_STATE_PLAY;
                break;
            case PlayConstant.PLAY_STATE_STOP:
                LogUtils.debug("state: Stop");
                setPlayStatus(PlayConstant.PLAY_STATE_STOP);
                break;
            case PlayConstant.PLAY_STATE_PLAY:
                LogUtils.debug("state: Play : " + playState.getUrl());
                String url = String.valueOf(playState.getUrl());
                // Resumes only for non-live content that was paused on the same URL with a player
                // still present. For example, pausing a song and then posting play with the same
                // URL continues from its position, while a different URL or live content goes
                // through play and starts over.
                if (PlayConstant.currentPlayType != PlayConstant.CurrentPlayType.LIVE &&
                        PlayConstant.curPlayStatus == PlayConstant.PLAY_STATE_PAUSE && mediaPlayer != null && url.equals(currentUrl)) {
                    mediaPlayer.start();
                } else {
                    play(url);
                }
                PlayConstant.curPlayStatus = PlayConstant.PLAY_STATE_PLAY;
                break;
            case PlayConstant.PLAY_ERROR_NOMSG:
                LogUtils.debug("播放未知错误... ");
                // Releasing the failed player means the next play request builds a fresh one.
                if (null != mediaPlayer) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                PlayConstant.curPlayStatus = PlayConstant.PLAY_STATE_STOP;
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void playState(PlayProgressEvent progressEvent) {
        if (progressEvent.getState() == PlayConstant.PLAY_STATE_PLAY_SEEKTO && mediaPlayer != null) {

            // The event position is a percentage, not milliseconds: 40 with a 250000 ms duration
            // gives 40 * 250000 / 100 = 100000 ms. Multiplying before dividing means integer
            // truncation drops only the final fraction.
            int playSpeedPercent = progressEvent.getPosition();

            int newPosition = (playSpeedPercent * mediaPlayer.getDuration()) / 100;

            LogUtils.debug("百分比： " + newPosition);

            mediaPlayer.seekTo(newPosition);

            // A seek is recorded as playing whatever the previous status was.
            PlayConstant.curPlayStatus = PlayConstant.PLAY_STATE_PLAY;
        }
    }

    /**
     * Shared by stop events and onDestroy: records the status, then releases the player.
     */
    private void setPlayStatus(int status) {
        PlayConstant.curPlayStatus = status;
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * Always discards the old player, so prepareAndPlay starts from scratch with the new URL.
     */
    private void play(String url) {
        currentUrl = url;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepareAndPlay(currentUrl);
    }

    private void prepareAndPlay(String currentUrl) {
        LogUtils.debug("播放Url : " + currentUrl);
        // An existing paused player is resumed; otherwise a new player is created.
        if (mediaPlayer != null && PlayConstant.curPlayStatus == PlayConstant.PLAY_STATE_PAUSE) {
            mediaPlayer.start();
        } else {
            if (null != mediaPlayer) {
                mediaPlayer.release(); // 先release之前的mediaPlayer实例
                mediaPlayer = null;
            }
            // With no URL there is nothing to load, and the method returns before any listeners
            // are attached.
            if (currentUrl == null) return;
            Uri myUri = Uri.parse(currentUrl);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset(); // 重置多媒体
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 音乐流
            try {
                if (currentUrl.startsWith("http://")) {
                    mediaPlayer.setDataSource(currentUrl); // 设置数据源
                } else {
                    mediaPlayer.setDataSource(this, myUri);
                }
                // Preparation finishes later in a player callback, and onPrepared then starts
                // playback.
                mediaPlayer.prepareAsync(); // 准备播放
            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                e.printStackTrace();
                // A setup failure is reported as an error event, whose handler above releases the
                // player and marks the status as stopped.
                EventBus.getDefault().post(new PlayStateEvent(PlayConstant.PLAY_ERROR_NOMSG));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listeners refer to the field rather than to the callback argument, so they act on
        // whichever player is current.
        initPlayerListeners();
    }

    public void initPlayerListeners() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtils.debug("OnPreparedListener.onPrepared() call");
                // Start is skipped when the player is already playing.
                if (CPlayerService.this.mediaPlayer != null && !CPlayerService.this.mediaPlayer.isPlaying()) {
                    CPlayerService.this.mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                LogUtils.debugTest("当前播放模式：" + PlayConstant.curPlayMode);
                // In list mode the player is left as it is and nothing is posted.
                if (PlayConstant.curPlayMode == PlayConstant.PLAY_LIST_MODE) {
                    return;
                }
                if (null != CPlayerService.this.mediaPlayer) {
                    CPlayerService.this.mediaPlayer.seekTo(0);
                    CPlayerService.this.mediaPlayer.stop();
                    CPlayerService.this.mediaPlayer.release();
                }
                // The stop event comes back through playState, which records the stop status via
                // setPlayStatus.
                EventBus.getDefault().post(new PlayStateEvent(PlayConstant.PLAY_STATE_STOP));
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                LogUtils.debugTest("播放错误... ");
                if (null != CPlayerService.this.mediaPlayer) {
                    CPlayerService.this.mediaPlayer.release();
                    CPlayerService.this.mediaPlayer = null;
                }
                // Returning false tells MediaPlayer the error was not handled, so it also calls
                // the completion listener.
                return false;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                LogUtils.debug("播放信息：what==" + what + "||extra==" + extra);
                return false;
            }
        });
    }

    @Override
    public void run() {
        int currentPosition;
        int total;
        while (running) {
            try {
                // Sleeping first means the first report arrives 500 ms after start. An interrupt,
                // or an IllegalStateException from a player released on another thread, is
                // swallowed, and the loop continues while running is true.
                Thread.sleep(500);
                // Progress is posted only while local or on-demand content is playing; live
                // content is skipped.
                if (mediaPlayer != null && mediaPlayer.isPlaying() && (
                PlayConstant.currentPlayType == PlayConstant.CurrentPlayType.LOCAL||
                PlayConstant.currentPlayType == PlayConstant.CurrentPlayType.ON_DEMAND)) {

                    currentPosition = mediaPlayer.getCurrentPosition();
                    total = mediaPlayer.getDuration();

                    // Position and total are both in milliseconds, as MediaPlayer returns them.
                    EventBus.getDefault().post(new PlayProgressEvent(PlayConstant.PLAY_PROGRESS, currentPosition, total));
                }
            } catch (IllegalStateException | InterruptedException e) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that clients cannot bind to.
        return null;
    }
}
