/*
 * Plays one audio clip at a time through a single static MediaPlayer that every call to play
 * shares. Each call releases the previous player, builds a new one, starts an asynchronous prepare
 * and then registers listeners. The prepared listener starts playback. The completion and error
 * listeners release the player and clear the field. An EventBus WifiVoiceEvent is posted with code
 * 1 after completion and with code 2 when setup or playback fails. The listeners work on the
 * static field, not on their MediaPlayer argument, so they act on whatever player the field holds
 * when they fire.
 */
package com.garroren.robot.utils.audio2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.bean.minonix.event.WifiVoiceEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayer {

    private static MediaPlayer player;

    public static void play(Context context, String url) {
        LogUtils.debug("播放Url : " + url);
        // Any existing player is released first, so a new url replaces a clip that is still
        // preparing or playing.
        if (player != null) {
            player.release();
            player = null;
        }

        // A null url only stops the current clip: the old player is already released, no new one
        // is built and no event is posted.
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);

        player = new MediaPlayer();
        player.reset();
        //播放器播放的类型，AudioManager.STREAM_MUSIC是音频流类型，表示用来播放音频，音乐对应MUSIC，电话对应VOICE_CALL等
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            if (url.startsWith("http://")) {
                player.setDataSource(url);
            } else {
                player.setDataSource(context, uri);
            }
            // prepareAsync returns at once; playback begins later, in onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            player = null;
            EventBus.getDefault().post(new WifiVoiceEvent(2));
            return;
        }
        //监听播放准备事件
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtils.debugTest("OnPreparedListener.onPrepared() call");
                // The field may already be null by then, so it is checked before starting.
                if (player != null) {
                    player.start();
                }
            }
        });

        //播放完毕事件监听器，仅在媒体文件可以回放时被调用。
        //如果播发流不是looping的，这个回调函数会调用一次。
        //如果播发流是looping的，他会在播放完最后一个loop的时候被调用。
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (player != null) {
                    // Rewinds and stops before release, then clears the field so a later play call
                    // has nothing to release.
                    player.seekTo(0);
                    player.stop();
                    player.release();
                    player = null;
                }
                // Code 1 is posted even if the field was already null.
                EventBus.getDefault().post(new WifiVoiceEvent(1));
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.debugTest("播放错误... ");
                // This error path matches the setup failure: release, clear the field, post code
                // 2.
                if (player != null) {
                    player.release();
                    player = null;
                }
                EventBus.getDefault().post(new WifiVoiceEvent(2));
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                //这里在视频时才需要
            }
        });
        // Info events are only logged; returning false leaves them to the framework's default
        // handling.
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                //播放信息
                LogUtils.debug("播放信息：what==" + what + "||extra==" + extra);
                return false;
            }
        });
    }
}
