package com.garroren.robot.bean.song;

import com.garroren.library.bean.BaseResultBean;

/**
 * 单个歌曲
 */
public class SingleSong extends BaseResultBean {

}
