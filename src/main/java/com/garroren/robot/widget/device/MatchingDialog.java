/*
 * Shows a cancelable waiting dialog while pairing, with an animated GIF from assets and a hint
 * line whose trailing dots cycle. The constructor inflates the layout, binds the two views, starts
 * loading the GIF and creates a countdown timer. show() starts the animation and the timer, and
 * dismiss() cancels the timer. Each timer tick calls updateHintText, which advances tickIndex and
 * writes the next hint.
 */
package com.garroren.robot.widget.device;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garroren.robot.R;

/**
 * 对码等待提示框
 */
public class MatchingDialog extends Dialog {
    @BindView(R.id.mapping_img)
    SimpleDraweeView mMappingImg;
    @BindView(R.id.mapping_text)
    TextView mMappingText;
    private Context context;
    private CountDownTimer countDownTimer;
    private int tickIndex;
    private String hintText = "";

    public MatchingDialog(@NonNull Context context) {
        this(context, R.style.dailog_base_style);
    }

    public MatchingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The back key closes the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.context = context;
        initView();
    }

    public void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.activity_add_device_mapping_dialog_layout, null));
        // Binding must come before loadGif, which reads mMappingImg.
        ButterKnife.bind(this);
        loadGif();
        // Runs for 60 s with a tick each second, so the hint changes about once a second. When the
        // time runs out, onFinish leaves the last hint text shown.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateHintText();
            }

            @Override
            public void onFinish() {
                if (mMappingText != null)
                    mMappingText.setText(hintText);
            }
        };
    }

    /**
     * 加载动图
     */
    public void loadGif() {
        // The GIF may finish loading after show() has already run, so the listener starts the
        // animation once the final image is set.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("asset:///guide_searching_img.gif"))
                .setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                        handleFinalImageSet(id, (ImageInfo) imageInfo, animatable);
                    }

                    public void handleFinalImageSet( String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        startGifAnimation();
                        super.onFinalImageSet(id, imageInfo, animatable);
                    }
                })
                .build();
        mMappingImg.setController(controller);
        mMappingImg.setVisibility(View.VISIBLE);
    }

    /**
     * 开始播放动画
     */
    public void startGifAnimation() {
        // Returns when no image has loaded yet; the load listener starts the animation later.
        if (mMappingImg.getController() == null || mMappingImg.getController().getAnimatable() == null)
            return;
        // Avoids restarting an animation that is already playing, since both show() and the load
        // listener call this.
        if (mMappingImg.getController().getAnimatable().isRunning())
            return;
        mMappingImg.getController().getAnimatable().start();
    }

    @Override
    public void show() {
        super.show();
        startGifAnimation();
        // Each show() restarts the 60 s countdown; tickIndex is not reset, so the dot cycle
        // continues from where it stopped.
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        countDownTimer.cancel();
    }

    /**
     * 更新提示文本
     */
    public void updateHintText() {

        // The hint cycles through four steps: indexes 0, 1 and 2 show one, two and three dots,
        // then the reset step shows none. Each variant is padded with spaces to the same length,
        // so the text width stays steady.
        if (tickIndex < 3) {
            switch (tickIndex) {
                case 0:
                    hintText = "正在为您连接网络，请耐心等待.   ";
                    break;
                case 1:
                    hintText = "正在为您连接网络，请耐心等待..  ";
                    break;
                case 2:
                    hintText = "正在为您连接网络，请耐心等待... ";
                    break;
            }
            tickIndex++;
        } else {
            tickIndex = 0;
            hintText = "正在为您连接网络，请耐心等待    ";
        }
        // Guards against the view being null, for example after the bindings are cleared.
        if (mMappingText != null)
            mMappingText.setText(hintText);
    }
}
