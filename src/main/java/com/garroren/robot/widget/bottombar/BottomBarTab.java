/*
 * Builds one bottom-bar tab: a centered vertical column with an icon above a small caption, inside
 * a FrameLayout. setSelected switches both the icon tint and the caption color between selected
 * and unselected colors. BottomBar calls setTabPosition when the tab is added, and assigning
 * position 0 also selects the tab.
 */
package com.garroren.robot.widget.bottombar;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.robot.R;

public class BottomBarTab extends FrameLayout {
    /**
     * Kept for the color lookups in setSelected.
     */
    private Context context;
    private ImageView icon;
    private TextView title;
    /**
     * -1 until BottomBar numbers the tab in addTab.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int iconId, CharSequence title) {
        super(context, attrs, defStyleAttr);
        initView(context, iconId, title);
    }

    public BottomBarTab(Context context, @DrawableRes int iconId, CharSequence title) {
        this(context, null, iconId, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, @DrawableRes int iconId, CharSequence title) {
        this(context, attrs, 0, iconId, title);
    }


    private void initView(Context context, @DrawableRes int iconId, CharSequence titleStr) {
        this.context = context;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        // The column wraps its width and is centered in the tab, which is as wide as BottomBar's
        // weighted slot.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);

        icon = new ImageView(context);
        // 23 dp converted to pixels for the current screen, e.g. 46 px at a density of 2.0; the
        // value is truncated to an int.
        int icon_size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams icon_params = new LinearLayout.LayoutParams(icon_size, icon_size);
        icon.setBackgroundResource(iconId);
        icon.setLayoutParams(icon_params);
        // The tab starts with the unselected tint; the tab at position 0 is re-tinted when
        // setTabPosition runs.
        icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
        container.addView(icon);

        title = new TextView(context);
        title.setText(titleStr);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 2 dp gap between the icon and the caption.
        int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        titleParams.topMargin = marginTop;
        // 10 sp, so the caption scales with the user's font size setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        title.setLayoutParams(titleParams);
        container.addView(title);

        addView(container);
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
            title.setTextColor(ContextCompat.getColor(context, R.color.text_main_color));
        } else {
            icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
            title.setTextColor(ContextCompat.getColor(context, R.color.c_999999));
        }
    }

    public void setTabPosition(int position) {
        tabPosition = position;
        // Only the first tab added is selected automatically; other positions leave the current
        // state unchanged.
        if (tabPosition == 0)
            setSelected(true);
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
