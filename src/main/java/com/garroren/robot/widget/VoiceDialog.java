/*
 * Cancelable dialog wrapping a BubbleSeekBar for volume. initView inflates the layout, binds the
 * seek bar and installs a progress listener. That listener forwards the value to
 * OnVolumeChangedListener only when the finger is lifted. setVolume moves the bar from code.
 */
package com.garroren.robot.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.xw.repo.BubbleSeekBar;

public class VoiceDialog extends Dialog {

    private Context context;
    private OnVolumeChangedListener volumeListener;


    @BindView(R.id.voice_seekbar)
    BubbleSeekBar mVoiceSeekbar;

    public interface OnVolumeChangedListener {
        void onVolumeChanged(int volume);
    }


    public VoiceDialog(@NonNull Context context) {
        this(context, R.style.dailog_base_style);
    }

    /**
     * Inflation and binding happen in the constructor, so mVoiceSeekbar is ready for setVolume
     * right away.
     */
    public VoiceDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.context = context;
        initView();
    }

    public void setVolumeListener(OnVolumeChangedListener listener) {
        this.volumeListener = listener;
    }

    /**
     * The value goes straight to the seek bar; no range check happens here.
     */
    public void setVolume(int volume) {
        mVoiceSeekbar.setProgress(volume);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_voice_setting_layout, null);
        setContentView(view);
        ButterKnife.bind(this);

        // Of the three callbacks, only getProgressOnActionUp forwards the progress value. The other
        // two are empty.
        mVoiceSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                LogUtils.debug("音量 OnActionUp : " + i);
                // The listener is optional; without it the release is only logged.
                if (volumeListener != null)
                    volumeListener.onVolumeChanged(i);
            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }
        });
    }
}
