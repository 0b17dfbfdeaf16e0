/*
 * Shows text folded to maxLines, with a toggle label and an optional icon, and animates the view's
 * height when the label is tapped. setText marks the view for remeasure. The next onMeasure lays
 * the text out with no line limit; if it fits in maxLines the toggle stays hidden. Otherwise it
 * stores the full text height, clips the text if folded and shows the toggle. A posted runnable
 * then records the non-text space and the whole folded height. A click flips collapsed and
 * animates between the current height and one of those values, and onInterceptTouchEvent keeps
 * touches from the children until the animation ends.
 */
package com.garroren.robot.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;

public class ExpandableTextView extends LinearLayout {
    public interface OnExpandStateListener {
        /**
         * Called when the expand state is changed.
         *
         * @param isCollapsed whether the text is now collapsed.
         */
        public void onExpandStateChanged(boolean isCollapsed);
    }

    TextView sourceTextView;
    TextView expandTextView;
    ImageView expandIcon;
    /**
     * Told the new state before the animation starts.
     */
    OnExpandStateListener listener;

    /**
     * maxLines comes from styleable index 1 (default 4) and animDuration from index 0 (default 200
     * ms).
     */
    int maxLines = 0;
    int animDuration = 0;
    /**
     * Set by setText and cleared by the first measure that runs while the view is visible.
     */
    boolean needsMeasure = false;

    /**
     * Holds the full, unclipped text height including paddings, taken in onMeasure before any
     * clipping.
     */
    int collapsedHeight = 0;
    boolean collapsed = true;

    /**
     * expandedHeight is the whole view's height measured with the text clipped; extraHeight is the
     * view height minus the text height.
     */
    int expandedHeight = 0;
    int extraHeight = 0;
    boolean animating = false;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        maxLines = a.getInteger(1, 4);
        animDuration = a.getInteger(0, 200);
        a.recycle();
    }

    public void setCustomGravity(int gravity) {
        // expandTextView is set only in onFinishInflate, so a call before inflation finishes
        // throws NullPointerException.
        expandTextView.setGravity(gravity);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The icon is optional and null-checked everywhere; the two text views must exist in the
        // inflated content.
        expandIcon = (ImageView) findViewById(R.id.id_expand_iv);
        sourceTextView = (TextView) findViewById(R.id.id_source_textview);
        expandTextView = (TextView) findViewById(R.id.id_expand_textview);
        expandTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                ExpandAnimation expandAnimation;
                if (collapsed) {
                    expandTextView.setText("查看更多");
                    if (expandIcon != null)
                        expandIcon.setSelected(false);
                    if (listener != null) {
                        listener.onExpandStateChanged(true);
                    }
                    // Folding goes back to expandedHeight, the whole height measured while
                    // clipped.
                    expandAnimation = new ExpandAnimation(getHeight(), expandedHeight);
                } else {
                    expandTextView.setText("收起");
                    if (expandIcon != null)
                        expandIcon.setSelected(true);
                    if (listener != null) {
                        listener.onExpandStateChanged(false);
                    }
                    // Unfolding aims at the full text height plus the non-text space, e.g. text
                    // 400 and extra 40 give 440.
                    expandAnimation = new ExpandAnimation(getHeight(), collapsedHeight + extraHeight);
                }
                expandAnimation.setFillAfter(true);
                expandAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Because of fill-after, the final height is already in the layout params,
                        // so clearing the animation keeps that size.
                        clearAnimation();
                        animating = false;
                    }
                });
                // Cancels any running animation before the new one starts.
                clearAnimation();
                startAnimation(expandAnimation);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true while animating, so touches go to this view instead of the toggle label and
        // no second toggle starts midway.
        return animating;
    }

    private class ExpandAnimation extends Animation {
        int startHeight = 0;
        int endHeight = 0;

        public ExpandAnimation(int startHeight, int endHeight) {
            setDuration(animDuration);
            this.startHeight = startHeight;
            this.endHeight = endHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Height moves linearly, e.g. start 200 and end 500 give 350 at time 0.5; the text is
            // capped at that minus extraHeight, 310 when extraHeight is 40, leaving room for the
            // rest of the content.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            sourceTextView.setMaxHeight(newHeight - extraHeight);
            LogUtils.debug("donghuashezhizuidagaodu:" + (newHeight - extraHeight));
            getLayoutParams().height = newHeight;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A GONE view keeps needsMeasure set, so the check runs once the view becomes visible.
        if (getVisibility() == GONE || !needsMeasure) {
            return;
        }
        needsMeasure = false;
        if (expandIcon != null)
            expandIcon.setVisibility(GONE);
        expandTextView.setVisibility(GONE);
        // Lifting the line limit first lets getLineCount report the text's real number of lines.
        sourceTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sourceTextView.getLineCount() <= maxLines) {
            // Short text keeps every line, and the toggle views stay GONE.
            sourceTextView.setMaxLines(sourceTextView.getLineCount());
            LogUtils.debug("zhediewenti  没超过行数  内容是：" + sourceTextView.getText() + " 高度：height--" + calculateTextHeight(sourceTextView));
            return;
        }
        collapsedHeight = calculateTextHeight(sourceTextView);
        if (collapsed) {
            LogUtils.debug("zhediewenti:  超过行数了" + sourceTextView.getText() + " 高度：height--" + calculateTextHeight(sourceTextView));
            sourceTextView.setMaxLines(maxLines);

        }
        expandTextView.setVisibility(VISIBLE);
        if (expandIcon != null)
            expandIcon.setVisibility(VISIBLE);
        // Measures again so the shown toggle and the clipped text count in the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // Posted so that getHeight reads sizes after the layout pass that follows this
            // measure.
            sourceTextView.post(new Runnable() {
                @Override
                public void run() {
                    extraHeight = getHeight() - sourceTextView.getHeight();
                    expandedHeight = getMeasuredHeight();
                }
            });
        }
    }

    private int calculateTextHeight(TextView textView) {
        // getLayout is non-null only after the text view has been measured; the top of line
        // lineCount is the bottom of the last line, e.g. 6 lines of 30px give 180 before paddings
        // are added.
        return textView.getLayout().getLineTop(textView.getLineCount()) +
                textView.getCompoundPaddingBottom() +
                textView.getCompoundPaddingTop();
    }

    public void setText(String text) {
        // Triggers the line-count check on the next measure pass, at the new text's own height
        // rather than one a toggle animation left behind.
        needsMeasure = true;
        // Layout params are null until the view has a parent, hence the check.
        if (getLayoutParams() != null)
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        sourceTextView.setText(text);
    }

    public void setListener(OnExpandStateListener listener) {
        this.listener = listener;
    }
}
