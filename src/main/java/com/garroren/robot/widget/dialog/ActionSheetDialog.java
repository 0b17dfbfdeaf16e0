/*
 * Builds a bottom-anchored action sheet. The constructor captures the default display, and build()
 * inflates the sheet layout and creates the Dialog. addItem() queues rows, and showWithItems()
 * turns the queued rows into clickable TextViews before showing the dialog. Every method after the
 * constructor uses views or the dialog created in build(), so build() must be called first. Each
 * row gets a background that depends on its position and a colour, and on a click it reports its
 * 1-based position to its listener and then dismisses the sheet.
 */
package com.garroren.robot.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garroren.robot.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView cancelView;
    private LinearLayout contentLayout;
    private ScrollView scrollView;
    private TextView titleView;
    private boolean hasTitle = false; // 有无标题
    /**
     * Default display captured by the constructor: its width sets the sheet's minimum width, and
     * its height caps the row list when there are many rows.
     */
    private Display display;
    // 控件列表
    private List<SheetItem> items;

    /**
     * 颜色
     */
    public enum SheetColor {
        /**
         * Each constant holds a colour resource id, which is resolved through the context's
         * resources only when a row is built.
         */
        Blue(R.color.actionsheet_blue), BLACK(R.color.c_44444), Red(R.color.actionsheet_red);
        private int colorRes;
        SheetColor(int colorRes){
            this.colorRes = colorRes;
        }
    }


    /**
     * 回调接口
     */
    public interface SheetItemClickListener {
        /**
         * which is the row's 1-based position in the order the items were added, so the first
         * added item reports 1.
         */
        void onClick(int which);
    }

    /**
     * 按钮item
     */
    public class SheetItem {
        String text;
        SheetItemClickListener listener;
        SheetColor color;

        /**
         * Plain holder filled by addItem; it is an inner class, so each instance belongs to one
         * enclosing dialog.
         */
        public SheetItem(String text, SheetColor color,
                         SheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Only records the context and the display here; no views or Dialog exist until build() runs.
     */
    public ActionSheetDialog(Context context) {
        this.context = context;
        // 获取窗口管理
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取默认的展示，即主屏幕（primary screen）
      display = windowManager.getDefaultDisplay();
    }

    /**
     * 构建dialog
     *
     * @return this
     */
    @SuppressWarnings("deprecation")
    public ActionSheetDialog build() {
      // 获取布局资源
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_iosview_actionsheet, null);
        // 设置宽度为父布局宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        // These ids must exist in the inflated layout, or the later casts and calls fail.
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        cancelView = (TextView) view.findViewById(R.id.txt_cancel);
      // 取消
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The dialog field is read at click time, so this sees the Dialog assigned further
              // down in build() even though the listener is attached first.
              dialog.dismiss();
            }
        });

        // 定义Dialog布局和参数
      dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
      dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // LEFT|BOTTOM gravity with zero x/y offsets pins the window to the bottom-left corner;
        // with the full-width minimum set above, the sheet spans the bottom of the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;

        // The offsets changed on lp take effect once they are written back to the window here.
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Requires build() to have run, because dialog is null until then.
     */
    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
      dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    /**
     * 设置取消按钮的文字颜色
     *
     * @param color 颜色资源id
     * @return
     */
    public ActionSheetDialog setCancelTextColor(int color) {
    // color is a colour resource id, not an ARGB value, and getColor resolves it; cancelView is
    // only set after build().
    cancelView.setTextColor(context.getResources().getColor(color));
        return this;
    }
    /**
     * 添加按钮
     *
     * @param strItem
     * @param color
     * @param listener
     * @return
     */
    public ActionSheetDialog addItem(String strItem, SheetColor color,
                                     SheetItemClickListener listener) {
        // The list is created on first use. Items accumulate across calls, and their insertion
        // order becomes the display order and the callback index.
        if (items == null) {
            items = new ArrayList<>();
        }
        SheetItem item = new SheetItem(strItem, color, listener);
        items.add(item);
        return this;
    }
    /**
     * 获取Dialog
     *
     * @return
     */
    public Dialog getDialog() {
        return dialog;
    }
    /**
     * Returns without touching the layout when no items were added, so the sheet then shows only
     * the cancel button and the layout's fixed content.
     */
    private void addItemViews() {
        if (items == null || items.size() <= 0) {
            return;
        }
        int itemCount = items.size();
        // Example: with 7 rows on a display 1920 px high, the scroll area is fixed at 960 px and
        // the rows scroll; with six or fewer rows the layout's own height is kept.
        if (itemCount >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }
        // 循环添加控件
        for (int i = 1; i <= itemCount; i++) {
            SheetItem item = items.get(i - 1);
            String strItem = item.text;
            SheetColor color = item.color;
            final SheetItemClickListener listener = item.listener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);

            // 背景图片
            if (itemCount == 1) {
                if (hasTitle) {
                    textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector); // 若存在标题，使用底部背景图
                } else {
                    textView.setBackgroundResource(R.drawable.actionsheet_single_selector); // 若不存在标题，使用通用背景图
                }
            } else {
                if (hasTitle) {
                    // i >= 1 always holds in this loop, so only i < itemCount matters here.
                    if (i >= 1 && i < itemCount) {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector); // 若存在标题，中间的条目使用中间背景色
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }

                } else {
                    if (i == 1) {
                        textView.setBackgroundResource(R.drawable.actionsheet_top_selector); // 若不存在标题，item的顶条目使用顶部背景色。
                    } else if (i < itemCount) {
                        textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    }
                }
            }
            // 字体颜色
            if (color == null) {
                // A null colour falls back to Blue.
                textView.setTextColor(context.getResources().getColor(SheetColor.Blue.colorRes));
            } else {
                textView.setTextColor(context.getResources().getColor(color.colorRes));
            }

            // 高度
      float density = context.getResources().getDisplayMetrics().density;
      // Converts 45 dp to pixels, rounding to nearest: at density 1.5, 67.5 + 0.5 gives 68 px; at
      // density 3.0, 135.5 truncates to 135.
      int height = (int) (45 * density + 0.5f);
      textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

            // 回调的序号从1开始
            final int index = i;
            // The listener runs before dismiss(), so it sees the dialog still showing.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(index);
                    dialog.dismiss();
                }
            });

            contentLayout.addView(textView);
        }
    }

    /**
     * 添加按钮列表后显示dialog
     */
    public void showWithItems() {
      // Each call replaces the previous rows with a fresh set for every stored item.
      contentLayout.removeAllViews();
      // Rows are rebuilt from the current item list just before showing.
      addItemViews();
      dialog.show();
    }

    /**
     * 显示未定制的dialog(没有Item)
     */
    public void show() {
      // Shows the dialog without building rows; any rows left from an earlier showWithItems() stay
      // in the layout.
      dialog.show();
    }
}
