/*
 * Static helpers that build and immediately show AlertDialogs styled with customAlertDialogStyle.
 * One shows a single-button alert and hands that button's click to the caller's listener. The
 * other shows a two-button confirmation that calls ConfirmListener only when the positive button
 * is pressed.
 */
package com.garroren.robot.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.garroren.robot.R;

public class DialogUtils {


    /**
     * A null title leaves the dialog untitled. The listener goes to the only button and may be
     * null, in which case the button just closes the dialog.
     */
    public static void showAlert(Activity activity, String message, String title,DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity, R.style.customAlertDialogStyle);
        if (title!=null)
            builder.setTitle(title);
        builder.setMessage(message).setPositiveButton("确定", listener).create().show();

    }

    public static Dialog showConfirmDialog(Activity activity,String title, String message, final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.customAlertDialogStyle);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // The negative button's listener is empty, so pressing it only triggers the dialog's own
        // button handling, which closes it.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                listener.onConfirm();
            }
        });
        // The shown dialog is returned so the caller can dismiss it later.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
