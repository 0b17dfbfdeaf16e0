/*
 * Provides a pull-to-refresh header view with an animated GIF and a status label, driven by
 * PtrFrameLayout through the PtrUIHandler callbacks. initView inflates the layout and attaches a
 * Fresco controller for the GIF asset. The prepare and begin callbacks set the label and start the
 * animation, while complete and reset stop it. Position changes swap the label between pull-down
 * and release text when the pull crosses the frame's refresh offset.
 */
package com.garroren.library.refreshhead.ptr;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.library.refreshhead.ptr.indicator.PtrIndicator;

public class MyRefreshHeader extends FrameLayout implements PtrUIHandler {

    private TextView titleView;
    private SimpleDraweeView gifView;

    public MyRefreshHeader(Context context) {
        super(context);
        initView(null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * Inflates straight into this FrameLayout, so the found views belong to this header; attrs is
     * accepted but not read here.
     */
    protected void initView(AttributeSet attrs) {

        View header = LayoutInflater.from(getContext()).inflate(R.layout.my_refresh_header, this);
        gifView = (SimpleDraweeView)header.findViewById(R.id.iv_header_gif);
        titleView = (TextView) header
                .findViewById(R.id.ptr_classic_header_rotate_view_header_title);

        // The controller only describes the GIF; startAnimation can play it once the controller
        // exposes an Animatable.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("asset:///down_refresh.gif"))
                .build();
        gifView.setController(draweeController);
        gifView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        stopAnimation();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        titleView.setVisibility(VISIBLE);
        // In pull-to-refresh mode the label shows the pull-to-refresh text; otherwise it shows the
        // plain pull-down text.
        if (frame.isPullToRefresh()) {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
        } else {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down));
        }
        startAnimation();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        titleView.setVisibility(VISIBLE);
        titleView.setText(R.string.listview_loading);
        startAnimation();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        titleView.setVisibility(VISIBLE);
        titleView.setText(getResources().getString(R.string.refresh_done));
        stopAnimation();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                  PtrIndicator indicator) {
        // Example with offset 100: lastPos 120 and currentPos 90 crosses downward and shows
        // pull-down text, while lastPos 80 and currentPos 110 crosses upward toward release text.
        // Both apply only under touch with status 2. A currentPos exactly equal to the offset
        // matches neither strict test, so the label stays unchanged.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPos();
        final int lastPos = indicator.getLastPos();

        // 状态2为准备刷新状态
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                //从松开刷新回到下拉刷新
                showPullDown(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showReleaseToRefresh(frame);
            }
        }

    }

    /**
     * Changes the label only when the frame is not in pull-to-refresh mode; otherwise it leaves
     * the current text in place.
     */
    private void showReleaseToRefresh(PtrFrameLayout frame){
        if (!frame.isPullToRefresh()) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(R.string.cube_ptr_release_to_refresh);
        }
    }

    private void showPullDown(PtrFrameLayout frame) {
        titleView.setVisibility(VISIBLE);
        if (frame.isPullToRefresh()) {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
        } else {
            titleView.setText(getResources().getString(R.string.cube_ptr_pull_down));
        }
    }

    private void startAnimation() {
        // Does nothing when there is no controller or Animatable yet, and returns early if it is
        // already playing, so repeated prepare and begin calls don't restart it.
        if (gifView.getController() != null && gifView.getController().getAnimatable() != null) {
            if (gifView.getController().getAnimatable().isRunning()) {
                return;
            }
            gifView.getController().getAnimatable().start();
        }
    }

    private void stopAnimation(){
        if (gifView.getController() != null && gifView.getController().getAnimatable() != null) {
            // Has the same null guards but no running check.
            gifView.getController().getAnimatable().stop();
        }
    }
}
