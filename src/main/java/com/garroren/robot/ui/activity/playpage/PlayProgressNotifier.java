/*
 * Turns a seek position into a PlayProgressEvent posted on the default EventBus, for whichever
 * subscribers handle the seek-to state. getInstance() lazily keeps one shared notifier, although
 * the public constructor still lets callers create others.
 */
package com.garroren.robot.ui.activity.playpage;

import android.content.Context;

import com.garroren.robot.bean.PlayConstant;
import com.garroren.robot.bean.event.play.PlayProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class PlayProgressNotifier {

    private static PlayProgressNotifier instance;
    private Context context;

    public PlayProgressNotifier(Context mContext) {
        this.context = mContext;
    }

    /**
     * Not synchronized. Only the Context from the first call is kept, and later arguments are
     * ignored.
     */
    public static PlayProgressNotifier getInstance(Context mContext) {
        if (instance == null) {
            instance = new PlayProgressNotifier(mContext);
        }
        return instance;
    }

    public void sendProgress(int progress) {
        // progress goes in the event's second slot with 0 in the third. The context is not used.
        EventBus.getDefault().post(new PlayProgressEvent(PlayConstant.PLAY_STATE_PLAY_SEEKTO, progress, 0));
    }
}
