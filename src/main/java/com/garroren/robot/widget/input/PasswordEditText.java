/*
 * Wraps an EditText and a show-password CheckBox inflated from widget_edit_password. Checking the
 * box shows the text as typed and unchecking masks it again; each switch moves the cursor to the
 * end. Every text change passes the live Editable to the optional listener, and getText returns
 * the trimmed string.
 */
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

public class PasswordEditText extends LinearLayout {

    private EditText editText;
    private CheckBox showPasswordCheckBox;
    private OnEditableChangeListener listener;
    private Context context;

    public void setTextChangeListener(OnEditableChangeListener listener) {
        this.listener = listener;
    }

    public PasswordEditText(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // attachToRoot true makes edt_input and ck_show children of this, so the findViewById
        // calls below find them.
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

        // Runs only when the checked state changes, so whether the field starts masked comes from
        // the layout.
        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // HideReturnsTransformationMethod hides only carriage returns, so the rest of
                    // the password shows as typed.
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Editable text = editText.getText();
                if (text instanceof Spannable) {
                    // Puts the cursor after the last char so typing carries on at the end after
                    // the switch.
                    Selection.setSelection((Spannable) text, text.length());
                }
            }
        });
    }

    public void setHint(int resid) {
        editText.setHint(resid);
    }

    public String getText() {
        // Trimmed, so a password with leading or trailing spaces comes back without them.
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(int resText) {
        editText.setText(resText);
    }

    public interface OnEditableChangeListener {
        void onEditableChanged(Editable text);
    }

}
