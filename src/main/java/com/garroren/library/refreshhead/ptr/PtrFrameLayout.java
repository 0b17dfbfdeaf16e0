/*
 * dispatchTouchEvent watches every gesture and takes over the moves that pull the content down
 * from its top, or push a shown header back up. Each move goes through updatePos, which keeps the
 * pixel offset in the PtrIndicator, shifts both children and drives the status: idle, prepare on
 * leaving 0, loading and complete on a long enough release, then idle again at 0. onLayout places
 * the children from the indicator's offset, so a relayout keeps the current pull. On release, a
 * ValueAnimator feeds updatePos back to 0.
 */
package com.garroren.library.refreshhead.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.garroren.library.refreshhead.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container: a header set with setHeaderView sits above one content child. When
 * the content cannot scroll further up, pulling down moves the header and content down; the
 * handlers added with addPtrUIHandler follow every state and move. Releasing past the header's
 * height runs the refresh states (begin, then complete) and the header goes back up. No one
 * does work during a refresh here, so it completes as soon as it begins.
 */
public class PtrFrameLayout extends ViewGroup {

    private static final byte PTR_STATUS_INIT = 1;
    private static final byte PTR_STATUS_PREPARE = 2;
    private static final byte PTR_STATUS_LOADING = 3;
    private static final byte PTR_STATUS_COMPLETE = 4;

    /** Finger distance per pixel of pull. */
    private static final float RESISTANCE = 1.7f;
    /**
     * Milliseconds, as ValueAnimator.setDuration takes them.
     */
    private static final int SCROLL_BACK_DURATION = 300;

    private byte status = PTR_STATUS_INIT;
    private View headerView;
    private View contentView;
    /**
     * Measured height of the header, set in onMeasure; it is also the refresh offset.
     */
    private int headerHeight;
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();
    private final int touchSlop;
    /** The pull offset kept as a float so that slow moves add up. */
    private float offset;
    /**
     * downY is used for the touch-slop check across the whole gesture; lastY gives the step
     * between consecutive moves.
     */
    private float downY;
    private float lastY;
    /**
     * Passed to the handlers, so they can tell finger moves from the scroll-back animation.
     */
    private boolean underTouch;
    /**
     * True once this frame has taken the current gesture away from its children.
     */
    private boolean dragging;
    private ValueAnimator scrollAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // The old header is removed only when a different view replaces it; setting the same
        // header again keeps it in place.
        if (headerView != null && headerView != header) {
            removeView(headerView);
        }
        headerView = header;
        if (header.getParent() != this) {
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
            }
            addView(header);
        }
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Duplicates are ignored; handlers are called in the order they were added.
        if (!uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    /**
     * Always false: a refresh starts when the finger is lifted, never while pulling.
     */
    public boolean isPullToRefresh() {
        return false;
    }

    /**
     * The pull, in pixels, past which a release starts a refresh: the header's height.
     */
    public int getOffsetToRefresh() {
        return headerHeight;
    }

    /**
     * The content is the first child that is not the header, cached while it remains a child.
     */
    private void findContent() {
        if (contentView != null && contentView.getParent() == this) {
            return;
        }
        contentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                contentView = child;
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (headerView != null) {
            // The header is measured with an unspecified height so it takes its natural height
            // whatever the frame's own height is.
            measureChild(headerView, widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerHeight = headerView.getMeasuredHeight();
        }
        // The frame's size comes from the content alone; the header sits above the visible area.
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            width += contentView.getMeasuredWidth();
            height += contentView.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pos = indicator.getCurrentPos();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (headerView != null) {
            // Example: paddingTop 0, headerHeight 60 and pos 30 put the header from -30 to 30 and
            // the content from 30 down, so at pos 0 the header ends just above the top.
            int headerTop = top + pos - headerHeight;
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(),
                    headerTop + headerHeight);
        }
        if (contentView != null) {
            int contentTop = top + pos;
            contentView.layout(left, contentTop, left + contentView.getMeasuredWidth(),
                    contentTop + contentView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Without both a header and a content view, touches are dispatched normally.
        if (!isEnabled() || headerView == null || contentView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                underTouch = true;
                dragging = false;
                downY = e.getY();
                lastY = downY;
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                }
                // The children still get the down, so taps and normal scrolling keep working.
                super.dispatchTouchEvent(e);
                // Later events of this gesture must come here even if no child takes the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                float dy = y - lastY;
                lastY = y;
                // Until a drag starts, the slop is measured from the down point, not per step.
                if (!dragging && Math.abs(y - downY) < touchSlop) {
                    break;
                }
                boolean moveDown = dy > 0;
                // canScrollVertically(-1) false means the content is already at its top.
                boolean canPullDown = !contentView.canScrollVertically(-1);
                // Pulls down are taken unless a refresh is loading; pushes up are taken while the
                // header is shown, so the header closes before the content scrolls.
                if ((moveDown && canPullDown && status != PTR_STATUS_LOADING)
                        || (!moveDown && indicator.getCurrentPos() > 0)) {
                    if (!dragging) {
                        dragging = true;
                        // On the first captured move, the children get a cancel so they drop any
                        // press or scroll they had begun.
                        sendCancelToChildren(e);
                    }
                    // Example: offset 0 and a step of 17px give an offset of 10; Math.max keeps
                    // the pull from going above 0.
                    updatePos(Math.max(0, offset + dy / RESISTANCE));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                underTouch = false;
                // Only a gesture that left the header shown is released; a plain tap skips this.
                if (indicator.getCurrentPos() > 0) {
                    onRelease();
                }
                if (dragging) {
                    // The children already got a cancel when the drag began.
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void sendCancelToChildren(MotionEvent e) {
        // A copy with its action changed, recycled after dispatch so the original event stays
        // intact.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void updatePos(float to) {
        int last = indicator.getCurrentPos();
        offset = to;
        int current = (int) to;
        // The float offset is stored even when the integer position does not change, so 10.4 plus
        // 0.3 becomes 10.7 and still moves nothing.
        if (current == last) {
            return;
        }
        indicator.setCurrentPos(current);
        // The first step away from 0 while idle starts the prepare state, before the handlers see
        // the move.
        if (last == 0 && status == PTR_STATUS_INIT) {
            status = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        // offsetTopAndBottom moves the children without a relayout; onLayout would put them at the
        // same place from the indicator.
        headerView.offsetTopAndBottom(current - last);
        contentView.offsetTopAndBottom(current - last);
        invalidate();
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIPositionChange(this, underTouch, status, indicator);
        }
        // Back at 0 the frame returns to idle, except while loading.
        if (current == 0 && status != PTR_STATUS_INIT && status != PTR_STATUS_LOADING) {
            status = PTR_STATUS_INIT;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIReset(this);
            }
        }
    }

    private void onRelease() {
        // A refresh runs only from the prepare state with a pull of at least the header height;
        // with headerHeight 60, a release at 45 just scrolls back.
        if (status == PTR_STATUS_PREPARE && indicator.getCurrentPos() >= getOffsetToRefresh()) {
            status = PTR_STATUS_LOADING;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshBegin(this);
            }
            status = PTR_STATUS_COMPLETE;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshComplete(this);
            }
        }
        // The header scrolls back in every case, including right after a refresh completes.
        scrollBackToTop();
    }

    private void scrollBackToTop() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Starts from the float offset rather than the integer position, so the first frame of the
        // animation does not jump.
        scrollAnimator = ValueAnimator.ofFloat(offset, 0);
        scrollAnimator.setDuration(SCROLL_BACK_DURATION);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For an animator made with ofFloat the animated value is a Float; reaching 0 runs
                // the reset to idle in updatePos.
                updatePos((Float) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }
}
