/*
 * Builds a bottom-anchored action sheet whose rows each carry a title and an optional subtitle,
 * with an optional sheet title. The call order is build(), then setTitle/addItem, then
 * addItemViews(), then show(). show() does not build rows itself, so rows appear only once
 * addItemViews() has run. Row backgrounds depend on position and on whether a title was set, and a
 * row click passes its 1-based index to its listener and then dismisses the sheet.
 */
package com.garroren.robot.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

public class ActionSheetNewDialog {
  private Context context;
  private Dialog dialog;
  private TextView cancelView;
  private LinearLayout contentLayout;
  private ScrollView scrollView;
  private TextView titleView;
  private boolean hasTitle = false; // 有无标题
  private Display display;
  // 控件列表
  private List<NewSheetItem> items;

  /**
   * 颜色
   */
  public enum NewSheetColor {
    /**
     * Hex colour strings are parsed with Color.parseColor each time a row is built.
     */
    Blue("#037BFF"),
    Red("#FD4A2E");
    private String colorHex;

    NewSheetColor(String colorHex) {
      this.colorHex = colorHex;
    }
  }

  /**
   * 回调接口
   */
  public interface NewSheetItemClickListener {
    /**
     * which is the 1-based position of the clicked row in insertion order.
     */
    void onItemClick(int which);
  }

  /**
   * 按钮item
   */
  public class NewSheetItem {
    String title;
    String subtitle;
    NewSheetItemClickListener listener;
    NewSheetColor color;

    /**
     * Plain holder created by addItem; subtitle may be null or empty.
     */
    public NewSheetItem(String title, String subtitle, NewSheetColor color,
                        NewSheetItemClickListener listener) {
      this.title = title;
      this.subtitle = subtitle;
      this.color = color;
      this.listener = listener;
    }
  }

  /**
   * Captures only the context and the display; views and the Dialog are created in build().
   */
  public ActionSheetNewDialog(Context context) {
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
  public ActionSheetNewDialog build() {
    // 获取布局资源
    View view = LayoutInflater.from(context).inflate(
      R.layout.dialog_iosview_actionsheet_new, null);
    // 设置宽度为父布局宽度
    view.setMinimumWidth(display.getWidth());

    // 获取自定义Dialog布局中的控件
    scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
    // The same ids as in the plain sheet are looked up, this time in the "new" sheet layout.
    contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
    titleView = (TextView) view.findViewById(R.id.txt_title);
    cancelView = (TextView) view.findViewById(R.id.txt_cancel);
    // 取消
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    // 定义Dialog布局和参数
    dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
    dialog.setContentView(view);
    Window dialogWindow = dialog.getWindow();
    // Bottom-left gravity with zero offsets, together with the full display width, places the
    // sheet along the bottom edge.
    dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.x = 0;
    lp.y = 0;

    dialogWindow.setAttributes(lp);

    return this;
  }

  /**
   * 设置标题
   */
  public ActionSheetNewDialog setTitle(String title) {
    // Must follow build() because titleView is created there, and must precede addItemViews(),
    // because hasTitle is read only when row backgrounds are chosen.
    hasTitle =true;
    titleView.setVisibility(View.VISIBLE);
    titleView.setText(title);
    return this;
  }
  /**
   * 设置是否点击外部取消
   */
  public ActionSheetNewDialog setCanceledOnTouchOutside(boolean cancel) {
    // Requires build() first, because dialog is null until then.
    dialog.setCanceledOnTouchOutside(cancel);
    return this;
  }
  /**
   * 添加按钮
   */
  public ActionSheetNewDialog addItem(String titleItem, String subtitle, NewSheetColor color,
                                      NewSheetItemClickListener listener) {
    // Items accumulate across calls; nothing here removes them.
    if (items == null) {
      items = new ArrayList<>();
    }
    NewSheetItem item = new NewSheetItem(titleItem, subtitle,color, listener);
    items.add(item);
    return this;
  }

  /**
   * Nothing clears contentLayout first, so each call appends another full set of rows for the
   * stored items.
   */
  public void addItemViews() {
    if (items == null || items.size() <= 0) {
      return;
    }
    int itemCount = items.size();
    // With seven or more rows the scroll area is fixed at half the display height, e.g. 960 px on
    // a 1920 px display.
    if (itemCount >= 7) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
      params.height = display.getHeight() / 2;
      scrollView.setLayoutParams(params);
    }
    // 循环添加控件
    for (int i = 1; i <= itemCount; i++) {
      NewSheetItem item = items.get(i - 1);
      String titleItem = item.title;
      String subtitle = item.subtitle;
      NewSheetColor color = item.color;
      final NewSheetItemClickListener listener = item.listener;
      // Each row is inflated without a parent, so its size comes from the layout params set below
      // rather than from the item layout's root.
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_iosview_actionsheet_item_new, null);
      TextView textView = (TextView) view.findViewById(R.id.main_title);
      TextView subTextView = (TextView) view.findViewById(R.id.sub_title);
      textView.setText(titleItem);
      if (color != null) {
        // A null colour leaves the title at the text colour set in the item layout.
        textView.setTextColor(Color.parseColor(color.colorHex));
      }
      // The subtitle is shown only when it is non-null and non-empty; otherwise sub_title keeps
      // the visibility given in the layout.
      if(subtitle != null && !subtitle.equals("")){
        subTextView.setVisibility(View.VISIBLE);
        subTextView.setText(subtitle);
      }

      // 背景图片
      if (itemCount == 1) {
        if (hasTitle) {
          view.setBackgroundResource(R.drawable.actionsheet_bottom_new_selector); // 若存在标题，使用底部背景图
        } else {
          view.setBackgroundResource(R.drawable.actionsheet_single_new_selector); // 若不存在标题，使用通用背景图
        }
      } else {
        if (hasTitle) {
          // i >= 1 always holds, so under a title every row except the last uses the middle
          // background.
          if (i >= 1 && i < itemCount) {
            view.setBackgroundResource(R.drawable.actionsheet_middle_new_selector); // 若存在标题，中间的条目使用中间背景色
          } else {
            view.setBackgroundResource(R.drawable.actionsheet_bottom_new_selector);
          }

        } else {
          if (i == 1) {
            view.setBackgroundResource(R.drawable.actionsheet_top_new_selector); // 若不存在标题，item的顶条目使用顶部背景色。
          } else if (i < itemCount) {
            view.setBackgroundResource(R.drawable.actionsheet_middle_new_selector);
          } else {
            view.setBackgroundResource(R.drawable.actionsheet_bottom_new_selector);
          }
        }
      }

      // 高度
      float density = context.getResources().getDisplayMetrics().density;
      // 50 dp in pixels, rounded to nearest: at density 2.0, 100.5 truncates to 100 px.
      int height = (int) (50 * density + 0.5f);
      view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

      // 回调的序号从1开始
      final int index = i;
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The callback runs before dismiss(), with the 1-based index captured for this row.
          listener.onItemClick(index);
          dialog.dismiss();
        }
      });

      contentLayout.addView(view);
    }
  }

  /**
   * 显示dialog
   */

  public void show() {
    // Shows only what has been added to contentLayout so far; call addItemViews() beforehand.
    dialog.show();
  }
}
