/*
 * Works like NumComponent, but the number sits in an editable field that callers can reach.
 * setNumContent writes the text and colors the minus and plus labels gray when the text equals the
 * min or max bound, black otherwise. The bounds default to 0 and 99 and only drive the colors.
 * Reading returns the raw field text with no fallback for an empty field.
 */
package com.garroren.robot.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.robot.R;

public class NumEditTextComponent extends LinearLayout {


    /**
     * Stored only; OnTextClickListener declares no methods.
     */
    private OnTextClickListener listener;

    private EditText editText;
    private TextView minusView;
    private TextView plusView;

    private View rootView;
    private int minValue = 0;
    private int maxValue = 99;

    private Context context;

    public NumEditTextComponent(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public NumEditTextComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NumEditTextComponent(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // With attachToRoot true, inflate returns this layout, and the edit field is looked up by
        // the tv_num_content id.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_num_edittext_component, this, true);
        editText = (EditText) rootView.findViewById(R.id.tv_num_content);
        minusView = (TextView) rootView.findViewById(R.id.tv_minus);
        plusView = (TextView) rootView.findViewById(R.id.tv_plus);
    }

    public void setDefaultMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setDefaultMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Text typed or set directly through this EditText skips the recoloring done in setNumContent.
     */
    public EditText getEditText() {
        return editText;
    }

    public String getNumContent() {
        // Returns exactly what is typed, including an empty string.
        return editText.getText().toString();
    }

    public int getNumContentInt() {
        // An empty or non-numeric field, for example "" or "-", makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(getNumContent());
    }

    public void setNumContent(String Text) {
        editText.setText(Text);
        // String comparison: with maxValue 99, "99" grays plus, but "099" does not.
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

}
