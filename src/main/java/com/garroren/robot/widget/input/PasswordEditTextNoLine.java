package com.garroren.robot.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garroren.robot.R;

/**
 * PasswordEditText as the login screens name it; neither draws a line of its own (the screens
 * draw their separators).
 */
public class PasswordEditTextNoLine extends PasswordEditText {

    public PasswordEditTextNoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHint(String text) {
        ((EditText) findViewById(R.id.edt_input)).setHint(text);
    }
}
