package com.garroren.library.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;

public class TextUtils2 {
    public static int getColorValue(Context context, int res) {
        return ContextCompat.getColor(context, res);
    }

    public static String getFormattedString(Context context, int res, Object ... params) {
        return context.getResources().getString(res, params);
    }

    /**
     * 复制
     */
    public static void copyToClipboard(Context context, String toCopy) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // The label is only a description shown with the clip; setting it replaces the current
        // primary clip.
        ClipData clip = ClipData.newPlainText("test", toCopy);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 按宽度截取字符串，全角字符计为 2
     */
    public static String truncateToWidth(String input, int maxWidth) {
        int width = 0;
        int length = 0;
        for (int i = 0; i < input.length(); i++) {
            String ss = input.substring(i, i + 1);
            // Tests each UTF-16 char on its own against the double-width range.
            if (ss.matches("[\u0391-\uFFE5]")) {
                width = width + 2;
                length++;
            } else {
                width++;
                length++;
            }
            // Stops after the char that reaches maxWidth, keeping it, so a final wide char can
            // overshoot by one: "ab中文" with maxWidth 3 widths to 1, 2, 4 and returns "ab中".
            if (width >= maxWidth) {
                break;
            }
        }
        // length counts the chars kept; an empty input gives "", and a maxWidth of 0 or less keeps
        // just the first char.
        return input.substring(0, length);
    }

    /**
     * 判断字符串长度是否满足要求
     */

    public static boolean isWidthAtLeast(String input, int maxWidth) {
        int width = 0;
        for (int i = 0; i < input.length(); i++) {
            String ss = input.substring(i, i + 1);
            if (ss.matches("[\u0391-\uFFE5]")) {
                // 全角字符计为 2
                width = width + 2;
            } else {
                width++;
            }
        }
        // Sums the whole string with no early exit: "中a" has width 3, so maxWidth 3 gives true.
        return width >= maxWidth;
    }
}
