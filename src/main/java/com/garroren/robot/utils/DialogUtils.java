package com.garroren.robot.utils;

import android.app.Activity;
import android.content.Context;

import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.dialog.MyConfirmDialog;

/**
 * Builds and shows the app's confirm dialogs. Each method returns the dialog already shown.
 */
public class DialogUtils {

    /**
     * Message with the layout's cancel and confirm buttons.
     */
    public static ConfirmDialog showSimpleConfirmDialog(Context context, String message,
                                                        ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessage(message);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Message with cancel and confirm buttons labelled cancelText and confirmText.
     */
    public static ConfirmDialog showConfirmDialogWithTwoTexts(Activity activity, String message,
                                                              String cancelText, String confirmText,
                                                              ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(message);
        dialog.setButtonTexts(cancelText, confirmText);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Message with a single button labelled buttonText (an empty text keeps the layout's label).
     */
    public static ConfirmDialog showConfirmDialog(Context context, String message, String buttonText,
                                                  ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessage(message);
        dialog.setButtonMode(true, buttonText);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Titled message with a single button labelled buttonText (an empty text keeps the layout's
     * label).
     */
    public static MyConfirmDialog showConfirmDialogWithButton(Activity activity, String title,
                                                              String message, String buttonText,
                                                              MyConfirmDialog.OnMyConfirmListener listener) {
        MyConfirmDialog dialog = new MyConfirmDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButtonMode(true, buttonText);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }
}
