/*
 * Full-screen popup menu with an optional title, up to four option rows and a cancel row.
 * showOptions inflates the layout, hides each row whose text is null and wires the clicks. onClick
 * maps row ids to 1–4, or to 100 for cancel, and handleItemClick either dismisses or forwards the
 * number to the listener. showAtLocation installs a dismiss handler that restores the host
 * activity's window background and alpha, which callers can dim with setActivityAlpha. Use the
 * two-argument constructor and call showOptions before showing, because inflation needs context
 * and the dismiss handler needs activity.
 */
package com.garroren.robot.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garroren.robot.R;
import com.garroren.robot.widget.FlowLayout;

public class OptionPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * context and activity both stay null unless the two-argument constructor is used.
     */
    private Context context;//上下文
    private Activity activity;
    private RelativeLayout titleLayout, item1Layout, item2Layout, item3Layout, item4Layout,
            cancelLayout;//布局文件
    private TextView titleText, item1Text, item2Text, item3Text, item4Text, cancelText;//按钮文字
    /**
     * Separator N sits below row N and is hidden whenever row N+1 is hidden.
     */
    private View item1Line, item2Line, item3Line;//分割线
    /**
     * Receives 1–4 for the option rows; while unset, taps on option rows do nothing.
     */
    private OnItemSelectedListener listener;
    public interface OnItemSelectedListener{
        public void onItemSelected(int id);//传递被点击项的序号
    }
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to the one-argument constructor, then stores context for inflating and activity
     * for the dismiss handler.
     */
    public OptionPopupWindow(Context context, Activity activity) {
        this(context);
        this.context = context;
        this.activity = activity;
    }

    public OptionPopupWindow(Context context) {
        super(context);
    }

    public void showOptions(String ti, String it1, String it2, String it3, String it4) {
        //定义好布局之后setContentView成PopupWindow的布局

        View mMenuView = FlowLayout.inflate(context, R.layout.spiner_my_contact_layout, null);
        // Match-parent width and height make the popup cover the screen; focusable lets it take
        // touches and the back key.
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        titleLayout= (RelativeLayout) mMenuView.findViewById(R.id.pop_title_layout);
        item1Layout= (RelativeLayout) mMenuView.findViewById(R.id.pop_item1);
        item2Layout= (RelativeLayout) mMenuView.findViewById(R.id.pop_item2);
        item3Layout= (RelativeLayout) mMenuView.findViewById(R.id.pop_item3);
        item4Layout= (RelativeLayout) mMenuView.findViewById(R.id.pop_item4);
        titleText= (TextView) mMenuView.findViewById(R.id.pop_title_name);
        item1Text= (TextView) mMenuView.findViewById(R.id.pop_item1_name);
        item2Text= (TextView) mMenuView.findViewById(R.id.pop_item2_name);
        item3Text= (TextView) mMenuView.findViewById(R.id.pop_item3_name);
        item4Text= (TextView) mMenuView.findViewById(R.id.pop_item4_name);
        item1Line = mMenuView.findViewById(R.id.pop_item1_line);
        item2Line = mMenuView.findViewById(R.id.pop_item2_line);
        item3Line = mMenuView.findViewById(R.id.pop_item3_line);

        cancelLayout= (RelativeLayout) mMenuView.findViewById(R.id.pop_cancel);
        cancelText = (TextView) mMenuView.findViewById(R.id.pop_cancel_name);

        if (ti == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(ti);
        }
        if (it1 == null ) {
            item1Layout.setVisibility(View.GONE);
        } else {
            item1Layout.setVisibility(View.VISIBLE);
            item1Text.setText(it1);
        }
        // A missing second row also hides the line under row 1, so no separator is left dangling.
        if (it2 == null ) {
            item2Layout.setVisibility(View.GONE);
            item1Line.setVisibility(View.GONE);
        } else {
            item2Layout.setVisibility(View.VISIBLE);
            item2Text.setText(it2);
        }
        if (it3 == null ) {
            item3Layout.setVisibility(View.GONE);
            item2Line.setVisibility(View.GONE);
        } else {
            item3Layout.setVisibility(View.VISIBLE);
            item3Text.setText(it3);
        }
        if (it4 == null ) {
            item4Layout.setVisibility(View.GONE);
            item3Line.setVisibility(View.GONE);
        } else {
            item4Layout.setVisibility(View.VISIBLE);
            item4Text.setText(it4);
        }

        // The title row gets no click handler, so taps on it are ignored.
        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
        item3Layout.setOnClickListener(this);
        item4Layout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // This is set again after each show, replacing any earlier dismiss listener, and it needs
        // activity to be non-null.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                activity.getWindow().setBackgroundDrawableResource(R.color.color_bg);
                setActivityAlpha(activity, 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_cancel:
                // 100 is the cancel code that handleItemClick turns into dismiss.
                handleItemClick(100);
                break;

            case R.id.pop_item1:
                handleItemClick(1);
                break;
            case R.id.pop_item2:
                handleItemClick(2);
                break;
            case R.id.pop_item3:
                handleItemClick(3);
                break;
            case R.id.pop_item4:
                handleItemClick(4);
                break;
            default:
                break;
        }
    }

    /**
     * Option clicks do not close the popup; the listener must call dismiss itself if the menu
     * should close. The listener is read into a local once, before the null check.
     */
    public void handleItemClick(int id) {
        if (id == 100) {
            dismiss();
        } else {
            OnItemSelectedListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onItemSelected(id);
            }
        }
    }
    /**
     *改变透明度
     */
    public static void setActivityAlpha( Activity mActivityContext, float alpha){
        // Alpha 1 is fully opaque and lower values dim the whole activity window; setAttributes is
        // what applies the change.
        WindowManager.LayoutParams lp = mActivityContext.getWindow().getAttributes();
        lp.alpha=alpha;
        mActivityContext.getWindow().setAttributes(lp);
    }
}
