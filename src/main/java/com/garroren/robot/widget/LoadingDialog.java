/*
 * Modal loading indicator that plays a GIF asset through a Fresco controller inside a themed
 * Dialog. The constructor builds the controller before inflating the layout, then attaches it to
 * the drawee view. When Fresco delivers the final image, the controller listener starts the
 * animation; show() also tries to start it in case the image is already there. getInstance keeps
 * one static dialog, cancelling any earlier one before creating a fresh instance. dismiss()
 * additionally dismisses that static dialog if it is a different one still on screen.
 */
package com.garroren.robot.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;

public class LoadingDialog extends Dialog {

    public String message = "";
    /**
     * Shared dialog handed out by getInstance; it is replaced on every call.
     */
    private static LoadingDialog instance;
    private SimpleDraweeView gifView;
    DraweeController controller;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        message = "加载中...";
        // The controller must exist before showGif attaches it to the view found in the inflated
        // layout.
        buildController();
        this.setContentView(R.layout.widget_loading_new_custom_dialog);
        gifView = (SimpleDraweeView) this.findViewById(R.id.loading_gif);
        showGif();
    }

    /**
     * The controller loads loading.gif from the app's assets. Its listener starts playback once
     * the final image is set, because until then the controller has no animatable and
     * startAnimation would only log.
     */
    public void buildController() {
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("asset:///loading.gif"))
                .setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                        handleFinalImage(id, (ImageInfo) imageInfo, animatable);
                    }

                    public void handleFinalImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        startAnimation();
                        super.onFinalImageSet(id, imageInfo, anim);
                    }
                })
                .build();
    }

    public void showGif() {
        gifView.setController(controller);
        gifView.setVisibility(View.VISIBLE);
    }

    /**
     * Walks controller to animatable and returns early if the animation is already running, so
     * start is not repeated. If the image has not finished loading, it only logs.
     */
    public void startAnimation() {
        if (gifView.getController() != null) {
            if (gifView.getController().getAnimatable() != null) {
                if (gifView.getController().getAnimatable().isRunning()) {
                    return;
                }
                gifView.getController().getAnimatable().start();
            } else {
                LogUtils.debug("Animatable is null");
            }
        }
    }

    private void stopAnimation() {
        if (gifView.getController() != null) {
            if (gifView.getController().getAnimatable() != null) {
                gifView.getController().getAnimatable().stop();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Covers the case where the image finished loading before the dialog was shown; otherwise
        // the controller listener starts playback later.
        startAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // When instance is this dialog, super.dismiss() has already hidden it, so isShowing() is
        // false and this branch is skipped. Only a different, still-visible shared dialog is
        // dismissed here, its reference cleared and this dialog's animation stopped.
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
            instance = null;
            stopAnimation();
        }

    }

    /**
     * Each call cancels the previous shared dialog, if any, and builds a new one with the
     * loading_dialog theme, so the following null check always succeeds. The new dialog can be
     * cancelled with back but not by touching outside.
     */
    public static LoadingDialog getInstance(Context context) {
        if (instance != null) {
            instance.cancel();
            instance = null;
        }
        if (instance == null) {
            instance = new LoadingDialog(context, R.style.loading_dialog);
            instance.setCanceledOnTouchOutside(false);
            instance.setCancelable(true);
        }
        return instance;
    }

}
