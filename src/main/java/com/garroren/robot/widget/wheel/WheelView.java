package com.garroren.robot.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows five rows of its items with the selected one in the middle between
 * two lines. Dragging or flinging turns it, and it always comes to rest on a row; the row it
 * rests on becomes the selection and is reported to the listener.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnWheelChangedListener listener;

    private final int itemHeight;
    private final int horizontalPadding;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /** Distance turned, in pixels: item i is in the middle when it is i * itemHeight. */
    private int scrollOffset;
    private float lastY;
    private boolean flinging;
    private boolean snapping;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = dp(40);
        horizontalPadding = dp(16);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFF999999);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(0xFF333333);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(dp(1));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Replaces the rows; the selection is kept, or moved to the last row if the list got shorter.
     */
    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        scroller.forceFinished(true);
        flinging = false;
        snapping = false;
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        scrollOffset = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Turns the wheel to index at once, without telling the listener.
     */
    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        flinging = false;
        snapping = false;
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        scrollOffset = selectedIndex * itemHeight;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private int maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, selectedPaint.measureText(item));
        }
        int width = (int) widest + 2 * horizontalPadding + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int middle = Math.round(scrollOffset / (float) itemHeight);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY);
            if (distance > getHeight() / 2f + itemHeight) {
                continue;
            }
            Paint paint = i == middle ? selectedPaint : textPaint;
            // Rows fade towards the top and bottom edges.
            int alpha = (int) (255 * Math.max(0.2f, 1 - distance / (getHeight() / 2f + itemHeight)));
            paint.setAlpha(alpha);
            canvas.drawText(items.get(i), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                snapping = false;
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int dy = (int) (y - lastY);
                scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset - dy));
                lastY += dy;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    flinging = true;
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, maxOffset());
                    invalidate();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
            return;
        }
        if (flinging) {
            flinging = false;
            snap();
        } else if (snapping) {
            snapping = false;
            settle(Math.round(scrollOffset / (float) itemHeight));
        }
    }

    /**
     * Turns to the nearest row, then settles there.
     */
    private void snap() {
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(scrollOffset / (float) itemHeight)));
        int dy = index * itemHeight - scrollOffset;
        if (dy == 0) {
            settle(index);
            return;
        }
        snapping = true;
        scroller.startScroll(0, scrollOffset, 0, dy, SNAP_DURATION);
        invalidate();
    }

    private void settle(int index) {
        scrollOffset = index * itemHeight;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onSelected(this, index);
            }
        }
    }

    public interface OnWheelChangedListener {
        void onSelected(WheelView wheel, int index);
    }
}
