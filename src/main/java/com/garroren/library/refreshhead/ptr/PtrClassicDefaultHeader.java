/*
 * Swaps the single line's string resource on each PtrFrameLayout callback. For the text to follow
 * the pull, the header has to be registered with addPtrUIHandler as well as set with
 * setHeaderView, because the frame only calls registered handlers.
 */
package com.garroren.library.refreshhead.ptr;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garroren.robot.R;
import com.garroren.library.refreshhead.ptr.indicator.PtrIndicator;

/**
 * Plain text header for PtrFrameLayout: one centred line telling the user to pull, to release,
 * that the refresh is running or that it is done.
 */
public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {

    private final TextView titleView;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        // 15dp converted to pixels for this screen's density. It pads above and below the text,
        // which sets the header height that the frame uses as its refresh offset.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, padding, 0, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleView.setText(R.string.cube_ptr_pull_down);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        titleView.setText(R.string.cube_ptr_pull_down);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // The frame's isPullToRefresh always returns false, so this shows cube_ptr_pull_down.
        titleView.setText(frame.isPullToRefresh()
                ? R.string.cube_ptr_pull_down_to_refresh : R.string.cube_ptr_pull_down);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The frame calls begin and complete back to back, so refresh_done replaces this text at
        // once.
        titleView.setText(R.string.listview_loading);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        titleView.setText(R.string.refresh_done);
    }

    /**
     * The text changes only when the pull crosses the refresh offset while the finger is down.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                   PtrIndicator indicator) {
        int offsetToRefresh = frame.getOffsetToRefresh();
        int currentPos = indicator.getCurrentPos();
        int lastPos = indicator.getLastPos();
        // Status 2 is the frame's prepare state. After a refresh the status stays 4 until the
        // header is back at the top, so a new touch during that time leaves the text unchanged.
        if (!isUnderTouch || status != 2) {
            return;
        }
        // Example with an offset of 60: moving from 62 to 58 restores the pull text, and moving
        // from 58 to 62, or from 60 to 61, shows the release text.
        if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
            onUIRefreshPrepare(frame);
        } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
            titleView.setText(R.string.cube_ptr_release_to_refresh);
        }
    }
}
