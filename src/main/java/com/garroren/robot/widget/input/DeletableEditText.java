/*
 * Wraps an EditText and a delete ImageButton, inflated from widget_edit_delete, behind setters for
 * text, hint, size, input type and enabled state. The button shows only while the field is focused
 * and non-empty. The text watcher and the focus listener apply the same rule, because text and
 * focus can each change without the other. Tapping the button clears the field, which fires the
 * watcher again: it hides the button and passes the empty text to the listener.
 */
package com.garroren.robot.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garroren.robot.R;

public class DeletableEditText extends LinearLayout {

    private EditText editText;
    private ImageButton deleteButton;
    private OnEditableChangeListener listener;
    private Context context;

    public DeletableEditText(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setTextChangeListener(OnEditableChangeListener listener) {
        this.listener = listener;
    }

    public void setHint(int resid) {
        editText.setHint(resid);
    }

    /**
     * The size is taken in scaled pixels, so it follows the user's font-size setting.
     */
    public void setTextSize(int sp) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Each named case replaces every filter on the field. "password" masks the text and caps it at
     * 16 chars without changing the input type; "number" caps at 6 and "phone" at 11, both
     * numeric. Any other value sets plain text and leaves the filters as they were. A null value
     * throws NullPointerException, as any switch on a null String does.
     */
    public void setTextInputType(String inputType) {
        switch (inputType) {
            case "password":
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
            case "number":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case "phone":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    private void initViews() {
        // attachToRoot true makes the layout's views children of this, which lets the findViewById
        // calls below find edt_input and btn_delete.
        LayoutInflater.from(context).inflate(R.layout.widget_edit_delete, this, true);
        editText = (EditText) findViewById(R.id.edt_input);
        deleteButton = (ImageButton) findViewById(R.id.btn_delete);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                deleteButton.setVisibility((editText.isFocused() && s.length() > 0) ? VISIBLE : GONE);
                if (listener != null) {
                    // Receives the live Editable on every change, including clears from the button
                    // and calls to setText.
                    listener.onEditableChanged(s);
                }
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                deleteButton.setVisibility((editText.getText().length() > 0 && hasFocus) ? VISIBLE : GONE);
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

    }

    public void setHint(String text) {
        editText.setHint(text);
    }

    public String getText() {
        // Leading and trailing whitespace is dropped, e.g. "  ab " returns "ab", so the result can
        // differ from what is shown.
        return editText.getText().toString().trim();
    }

    public void setInputEnable(boolean enable) {
        editText.setEnabled(enable);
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
