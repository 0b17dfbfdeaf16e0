/*
 * Holds the playback state shared across the app as public statics: the playing device, play mode,
 * play status, current song list and song, and current play type, with int codes and an enum for
 * their values. Any code may read or write these fields directly; nothing here guards concurrent
 * access.
 */
package com.garroren.robot.bean;

import com.garroren.robot.bean.song.SingleSong;

import java.util.ArrayList;
import java.util.List;

public class PlayConstant {
    //当前播放方位
    public final static int PLAY_DEVICE_PHONE = 1;
    public final static int PLAY_DEVICE_ROBOT = 2;
    public static int playDevice = PLAY_DEVICE_ROBOT;
    //播放模式
    public final static int PLAY_SINGLE_MODE = 50;
    public final static int PLAY_LIST_MODE = 51;
    public static int curPlayMode = PLAY_SINGLE_MODE;

    //播放状态
    public final static int PLAY_STATE_PLAY = 20;
    public final static int PLAY_STATE_PAUSE = 21;
    public final static int PLAY_STATE_STOP = 22;
    public final static int PLAY_STATE_MUTE = 23;
    public final static int PLAY_STATE_UNMUTE = 24;
    public final static int PLAY_STATE_PLAY_SEEKTO = 25;
    /**
     * Starts at 0, which matches none of the PLAY_STATE codes 20 to 25, so it reads as no status
     * until a state is assigned.
     */
    public static int curPlayStatus = 0;
    //播放音频进度
    public final static int PLAY_PROGRESS = 50;

    public final static int PLAY_ERROR_NOMSG = 100;
    //当前播放歌单
    public static List<SingleSong> curSongList = new ArrayList<>();
    //当前播放的单曲
    public static SingleSong curSong;
    public static String curMusicName = "";
    //当前本地音乐播放位置
    public static String curLocalMusic = "";
    /**
     * 当前播放类型
     */
    public enum CurrentPlayType {
        NO_PLAY("没有播放", 0),
        ON_DEMAND("点播", 1),
        LIVE("直播", 2),
        LOCAL("本地音频", 3),
        REPLAY("直播转点播", 4),
        AAC_PLAY("AAC播放", 5);

        private String des;
        private int type;

        CurrentPlayType(String des, int type) {
            this.des = des;
            this.type = type;
        }

        public String getDes() {
            return des;
        }

        public int getType() {
            return type;
        }
    }

    public static CurrentPlayType currentPlayType = CurrentPlayType.NO_PLAY;
}
