/*
 * Adds a clear icon in the right compound-drawable slot of an edit text. The icon shows only while
 * the field has focus and holds text, and releasing a tap over its strip empties the field.
 * onTextChanged and onFocusChange both set visibility through setClearIconVisible, then pass the
 * event to the optional callbacks set with setOnFocusChange and setOnTextChange.
 */
package com.garroren.robot.widget.input;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garroren.robot.R;

/**
 * 带删除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon; //删除输入按钮
    private boolean hasFocus; //输入框是否获取焦点
    private OnFocusChangeCallback focusCallback; //焦点改变回调
    private OnTextChangeCallback textCallback; //内容改变回调

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        //输入框所用的系统样式android.R.attr.editTextStyle
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses the drawableRight from XML if one is set, else the btn_del image; bounds are set here
     * because setCompoundDrawables draws with the drawable's own bounds.
     */
    private void initView() {
        //在这里获取xml文件中defineDrawableRight的Drawable
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.btn_del);
        }
        //为按钮设置位置
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认不显示按钮
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框改变监听
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Slot 2 is non-null only while the icon is shown, so a tap over a hidden icon clears
            // nothing.
            if (getCompoundDrawables()[2] != null) {
                int eventX = (int) event.getX(); //获取触摸事件的x坐标
                event.getY();
                Rect rect = getCompoundDrawables()[2].getBounds();
                // The hit test uses x only: with width 600, icon width 48 and right padding 20,
                // any release past x 532 clears the text, at any y.
                boolean isInnerWidth = eventX > getWidth() - rect.width() - getPaddingRight();
                boolean isClearBtnClick = isInnerWidth;  //判定事点是否符合单击事件
                if (isClearBtnClick) this.setText("");
            }
        }
        // The event always reaches super, so normal cursor and focus handling still happen after a
        // clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon stays hidden; onFocusChange checks the text again when focus
        // returns.
        if (hasFocus) setClearIconVisible(s.length() > 0); //有焦点时判断是否显示删除按钮
        if (textCallback != null) textCallback.onTextChange(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface OnFocusChangeCallback {
        void onFocusChanged(boolean hasFocus);
    }

    public interface OnTextChangeCallback {
        void onTextChange(CharSequence s, int start, int before, int count);
    }

    /**
     * Registered on itself in initView, so an outside call to setOnFocusChangeListener would
     * replace this handler; setOnFocusChange is the way to be told of focus changes.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusCallback != null) focusCallback.onFocusChanged(hasFocus);
    }

    /**
     * Sets all four slots again but changes only the right one, so the left, top and bottom
     * drawables are kept.
     */
    protected void setClearIconVisible(boolean showValue) {
        Drawable right = showValue ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setOnFocusChange(OnFocusChangeCallback callback) {
        this.focusCallback = callback;
    }

    public void setOnTextChange(OnTextChangeCallback callback) {
        this.textCallback = callback;
    }
}
