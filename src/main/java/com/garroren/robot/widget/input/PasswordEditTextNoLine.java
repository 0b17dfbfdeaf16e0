package com.garroren.robot.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garroren.robot.R;

/**
 * Password field with a checkbox that switches between masked and plain display, drawn without
 * a line of its own (the screens draw their separators).
 */
public class PasswordEditTextNoLine extends LinearLayout {

    private EditText editText;
    private CheckBox showPasswordCheckBox;
    private OnEditableChangeListener listener;

    public PasswordEditTextNoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_edit_password, this, true);
        editText = (EditText) findViewById(R.id.edt_input);
        showPasswordCheckBox = (CheckBox) findViewById(R.id.ck_show);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onEditableChanged(s);
                }
            }
        });

        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text; unchecked masks it. The cursor goes back to the end.
                if (isChecked) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Editable text = editText.getText();
                if (text instanceof Spannable) {
                    Selection.setSelection((Spannable) text, text.length());
                }
            }
        });
    }

    public void setTextChangeListener(OnEditableChangeListener listener) {
        this.listener = listener;
    }

    public void setHint(int resid) {
        editText.setHint(resid);
    }

    public void setHint(String text) {
        editText.setHint(text);
    }

    /**
     * Trimmed, like the other input widgets.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public interface OnEditableChangeListener {
        void onEditableChanged(Editable text);
    }
}
