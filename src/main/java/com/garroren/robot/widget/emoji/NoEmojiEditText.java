/*
 * Blocks any inserted run of two or more chars that holds a char outside an allowed set, such as
 * the UTF-16 surrogate halves that characters above the basic plane, including many emoji, are
 * stored as. beforeTextChanged saves where the change starts and the whole old text. onTextChanged
 * checks the inserted span with containsEmoji. On a hit it shows a toast, puts the old text back
 * and moves the cursor to the end. The ignoreChange flag covers that restoring setText, so its own
 * callbacks neither overwrite the saved state nor run the check again.
 */
package com.garroren.robot.widget.emoji;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

/**
 * 自定义EditText 不允许输入表情符号
 */
public class NoEmojiEditText extends AppCompatEditText {
    private int cursorPosition;
    private int insertedCount;
    private int insertEnd;
    /**
     * Set just before the restoring setText and cleared by the onTextChanged that the call fires,
     * so the restore is neither recorded nor rechecked.
     */
    private boolean ignoreChange;
    private String previousText;
    private Context context;

    public NoEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initListener();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListener();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initListener();
    }

    private void initListener() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ignoreChange) {
                    cursorPosition = start;
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {

                    insertedCount = count;
                    // Inserts of 0 or 1 chars, deletions included, pass unchecked; one surrogate
                    // pair already counts as 2, so a single typed emoji still reaches the check.
                    if (count < 2) return;
                    // The inserted range starts at the change's start, e.g. start 3 and count
                    // 4 checks chars 3 to 7, clamped to the new length.
                    insertEnd = cursorPosition + count;
                    if (insertEnd > s.length()) insertEnd = s.length();
                    if (containsEmoji(s.subSequence(cursorPosition, insertEnd).toString())) {
                        ignoreChange = true;
                        Toast.makeText(context, "暂不支持输入表情符号", Toast.LENGTH_SHORT).show();
                        // Replaces the whole text, so any other part of the same edit is dropped
                        // too; this fires the watcher again while ignoreChange is true.
                        setText(previousText);
                        Editable editable = getText();
                        if (editable instanceof Spannable) Selection.setSelection((Spannable) editable, editable.length());
                    }
                } else {
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true at the first char that isAllowedChar rejects and false for an empty string;
     * e.g. "a\tb" gives false because tab (0x9) is allowed.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and 0xE000–0xFFFD,
     * so every surrogate half from 0xD800 to 0xDFFF fails, as do the other control chars such as
     * 0x1, and 0xFFFE and 0xFFFF.
     */
    private static boolean isAllowedChar(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
