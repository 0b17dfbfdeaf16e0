/*
 * Configures a ViewFlipper that rotates notice items. The constructor reads the styled XML
 * attributes once into fields for flip interval, animation duration, text size, color, single-line
 * flag, gravity and the in/out animation pair, then applies the interval to the flipper.
 * setNotices only stores the list, and getPosition reads the position from the tag of the
 * currently displayed child view.
 */
package com.garroren.library.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AnimRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ViewFlipper;

import com.garroren.robot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Marquee View 公告轮播
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Milliseconds between flips; init replaces it with mvInterval when that is set and then
     * passes it to setFlipInterval.
     */
    private int interval = 3000;
    private boolean animDurationSet = false;
    private int animDuration = 1000;
    private int textSize = 14;
    private int textColor = Color.WHITE;
    private boolean singleLine = false;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private boolean directionSet = false;//是否设置动画方向
    private int direction = 0;
    private OnItemClickListener onItemClickListener;
    @AnimRes
    private int animIn = R.anim.anim_bottom_in;
    @AnimRes
    private int animOut = R.anim.anim_top_out;
    private List<? extends CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * 初始化配置
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        //获取循环时间
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // Records whether mvAnimDuration was given explicitly, since getInteger alone cannot tell
        // an XML value of 1000 from the default.
        animDurationSet = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        //动画时间
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        //是否为单行
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);
        // getDimension returns pixels, and the cast truncates before px2sp converts, so 42.7 px
        // becomes 42 first.
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = DensityUtils.px2sp(context, textSize);
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // Gravity codes: 0 or absent gives left, 1 center, 2 right, each vertically centered; any
        // other code keeps the initial left and vertical-center value.
        switch (typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        //是否设置动画方向
        directionSet = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection);
        //动画顺序
        direction = typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);
        // Direction 0 and absent both give bottom-in/top-out; 1 gives top-in/bottom-out, 2
        // right-in/left-out, 3 left-in/right-out; other codes keep the initial bottom/top pair.
        if (directionSet) {
            switch (direction) {
                case 0:
                    animIn = R.anim.anim_bottom_in;
                    animOut = R.anim.anim_top_out;
                    break;
                case 1:
                    animIn = R.anim.anim_top_in;
                    animOut = R.anim.anim_bottom_out;
                    break;
                case 2:
                    animIn = R.anim.anim_right_in;
                    animOut = R.anim.anim_left_out;
                    break;
                case 3:
                    animIn = R.anim.anim_left_in;
                    animOut = R.anim.anim_right_out;
                    break;
            }
        } else {
            animIn = R.anim.anim_bottom_in;
            animOut = R.anim.anim_top_out;
        }

        // Recycled only after every attribute is read; the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
        setFlipInterval(interval);
    }

    /**
     * The current child's tag must be an Integer: a null tag throws on unboxing, another type
     * throws ClassCastException, and no child gives a null view.
     */
    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * Keeps the caller's list reference; no child views are built here.
     */
    public void setNotices(List<? extends CharSequence> notices) {
        this.notices = notices;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

    }

}
