/*
 * Gives the same delete-button field as DeletableEditText, built from widget_edit_delete_no_line,
 * plus a maximum length read from XML, a search variant and access to the inner EditText. The
 * constructor reads the length attribute, inflates the layout and installs a LengthFilter.
 * Listeners then keep the delete button visible only while the field is focused and non-empty.
 * Later calls to setTextInputType or setMaxTextLength can replace that filter, so the last call
 * sets the limit.
 */
package com.garroren.robot.widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garroren.robot.R;

public class DeletableEditTextNoLine extends LinearLayout {

    private EditText editText;
    private ImageButton deleteButton;
    private OnEditableChangeListener listener;
    private Context context;
    private int maxLength;

    /**
     * The index must lie between 0 and the text length; EditText.setSelection throws
     * IndexOutOfBoundsException otherwise.
     */
    public void setSelectionIndex(int index) {
        editText.setSelection(index);
    }

    public DeletableEditTextNoLine(Context context) {
        this(context, null);
    }

    public DeletableEditTextNoLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletableEditTextNoLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DeletableEditTextNoLine, defStyleAttr, 0);
        // Read from index 0 of the styleable; the Integer.MAX_VALUE default means there is in
        // effect no limit when the attribute is absent.
        maxLength = array.getInteger(0, Integer.MAX_VALUE);

        this.context = context;
        // Must come after the read above, since initViews builds its LengthFilter from maxLength.
        initViews();
        array.recycle();
    }

    public void setTextChangeListener(OnEditableChangeListener listener) {
        this.listener = listener;
    }

    public void setHint(int resid) {
        editText.setHint(resid);
    }


    /**
     * Only "verifycode" and "piccode" call setFilters, replacing the XML limit with 6 or 4; the
     * other cases keep it. "password" combines the text class with the password variation so input
     * is masked. "num" and "phone" are handled the same way, and any other value falls back to
     * plain text. A null argument throws NullPointerException.
     */
    public void setTextInputType(String inputType) {
        switch (inputType) {
            case "password":
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case "num":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "phone":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "verifycode":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case "piccode":
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.widget_edit_delete_no_line, this, true);
        editText = (EditText) findViewById(R.id.edt_input);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});//控制edittext的最大长度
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
                // Same rule as the focus listener below; both are needed because text and focus
                // can each change alone.
                deleteButton.setVisibility((editText.isFocused() && s.length() > 0) ? VISIBLE : GONE);
                if (listener != null) {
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

    public void setMaxTextLength(int length) {
        // Also resets the input type to plain text, so an earlier password or number type is lost
        // unless setTextInputType is called afterwards.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setSearchIcon() {
        Drawable drawable = getResources().getDrawable(R.mipmap.input_inner_search1);
        // setCompoundDrawables draws with the drawable's bounds, so they are set from its minimum
        // size first; the call also removes any top, right or bottom drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editText.setCompoundDrawables(drawable, null, null, null);
    }

    public void setHint(String text) {
        editText.setHint(text);
    }

    public void setTextSize(int size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public String getText() {
        // Trimmed, e.g. " 12 " returns "12".
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(int resText) {
        editText.setText(resText);
    }

    public EditText getSearchEditText() {
        // Sets the search IME action on every call, so once this getter is used the keyboard
        // offers a search key.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        return editText;
    }

    public EditText getEditText() {
        return editText;
    }

    public interface OnEditableChangeListener {
        void onEditableChanged(Editable text);
    }
}
