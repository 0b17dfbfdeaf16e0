/*
 * Shows a bottom-anchored dialog holding the three wheels of a WheelPickerHolder built from type
 * and selectValue, under a cancel/confirm button row. Confirm passes the holder to the
 * OnWheelConfirmListener, which reads the chosen values from it, and then closes the dialog.
 * Cancel or a tap outside only closes it.
 */
package com.garroren.robot.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.robot.R;
import com.garroren.robot.widget.wheel.WheelView;
import com.garroren.robot.widget.wheel.picker.WheelPickerHolder;

/**
 * 滚轮选择dialog
 */

public class WheelPickerDialog {
    public static void showWheelDialog(Activity mContext, int type, String
            selectValue, OnWheelConfirmListener snViewBuilder) {

        WheelPickerHolder wheelPickerHolder = new WheelPickerHolder(mContext,
                selectValue, type);

        final Dialog mAlertDialog = new Dialog(mContext, R.style.dialog);
        WheelView wheelView1 = wheelPickerHolder.firstWheel;
        WheelView wheelView2 = wheelPickerHolder.secondWheel;
        WheelView wheelView3 = wheelPickerHolder.thirdWheel;

        LinearLayout ll = new LinearLayout(mContext);
        ll.setBackgroundResource(R.drawable.address_wheel_layout_bg);
        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheelLayout = new LinearLayout(mContext);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The holder's own wheels are placed in the layout, so the holder passed to onConfirm
        // reflects what the user scrolled to.
        wheelLayout.addView(wheelView1);
        wheelLayout.addView(wheelView2);
        wheelLayout.addView(wheelView3);
        View view2 = LayoutInflater.from(mContext).inflate(
                R.layout.widget_year_month_button, null);
        final TextView tv_cancel = (TextView) view2.findViewById(R.id.widget_cancel_tv);
        final TextView tv_confirm = (TextView) view2.findViewById(R.id.widget_confirm_tv);
        tv_cancel.setOnClickListener(v -> mAlertDialog.dismiss());
        tv_confirm.setOnClickListener(v -> {
            // The listener runs before dismiss, while the wheels are still attached.
            snViewBuilder.onConfirm(wheelPickerHolder);
            mAlertDialog.dismiss();
        });

        // Adding the button row first puts it above the wheels.
        ll.addView(view2);
        ll.addView(wheelLayout);
        mAlertDialog.setContentView(ll);

        mAlertDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);

        // Showing a dialog for a finishing activity can throw WindowManager.BadTokenException, so
        // it is skipped in that case.
        if (!mContext.isFinishing()) {
            mAlertDialog.show();
        }
    }

    public interface OnWheelConfirmListener {
        void onConfirm(WheelPickerHolder wheelPickerHolder);
    }

}
