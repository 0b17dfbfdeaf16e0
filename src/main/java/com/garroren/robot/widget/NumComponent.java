/*
 * A compound LinearLayout that shows a number between a minus label and a plus label. It inflates
 * its layout into itself and keeps references to the three text views. setNumContent writes the
 * text and colors each label gray when the text equals its bound, black otherwise. setNum writes
 * the text without recoloring. The min and max bounds, 0 and 99 by default, only affect these
 * colors; nothing here clamps the value.
 */
package com.garroren.robot.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;

public class NumComponent extends LinearLayout {


    /**
     * Stored only; OnTextClickListener declares no methods.
     */
    private OnTextClickListener listener;

    private TextView contentView;
    private TextView minusView;
    private TextView plusView;

    private View rootView;
    private int minValue = 0;
    private int maxValue = 99;

    private Context context;

    public NumComponent(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NumComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NumComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public interface OnTextClickListener {

    }

    public void setTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    private void initView() {
        // With attachToRoot true, inflate returns this layout itself, so rootView is the component
        // and the lookups search its inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_num_component, this, true);
        contentView = (TextView) rootView.findViewById(R.id.tv_num_content);
        minusView = (TextView) rootView.findViewById(R.id.tv_minus);
        plusView = (TextView) rootView.findViewById(R.id.tv_plus);
    }

    public void setDefaultMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getDefaultMinValue() {
        return minValue;
    }

    public int getDefaultMaxValue() {
        return maxValue;
    }

    public void setDefaultMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public String getNumContent() {
        // Empty text reads as "0", so getNumContentInt returns 0 for a blank field.
        if (StringUtils.isEmpty(contentView.getText().toString())) {
            return "0";
        } else {
            return contentView.getText().toString();
        }
    }

    public int getNumContentInt() {
        // parseInt throws NumberFormatException for text that is not an integer, such as "1a" or
        // "3.5".
        return Integer.parseInt(getNumContent());
    }

    public void setNumContent(String Text) {
        contentView.setText(Text);
        // Bounds are compared as strings. With minValue 0, "0" grays minus, but "00" or " 0" leave
        // it black.
        if (Text.equals(minValue + "")) {
            minusView.setTextColor(getResources().getColor(R.color.gray));
        } else {
            minusView.setTextColor(getResources().getColor(R.color.black));
        }
        if (Text.equals(maxValue + "")) {
            plusView.setTextColor(getResources().getColor(R.color.gray));
        } else {
            plusView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * 无条件设置word
     */
    public void setNum(String Text) {
        contentView.setText(Text);
    }
}
