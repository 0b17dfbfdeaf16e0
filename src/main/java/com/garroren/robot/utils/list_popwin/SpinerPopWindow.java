/*
 * Hosts a selection list in a PopupWindow and reports the chosen index to an OnSelectListener. It
 * is both the click handler for a cancel view and the adapter's item-click listener, and both
 * paths end in selectItem. Showing the window installs a dismiss handler that resets the activity
 * window's background and sets its alpha back to 1.
 */
package com.garroren.robot.utils.list_popwin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garroren.robot.R;
import com.garroren.robot.bean.PoplistItemBean;

import java.util.ArrayList;

public class SpinerPopWindow extends PopupWindow implements View.OnClickListener, SpinerListItemAdapter.OnItemClickListener {

    private Context context;
    private OnSelectListener listener;
    private Activity activity;
    private ArrayList<PoplistItemBean> items;

    public SpinerPopWindow(Context context, Activity activity) {
        // The one-argument constructor runs first and calls super, then the fields are set.
        this(context);
        this.context = context;
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    public SpinerPopWindow(Context context) {
        super(context);
    }

    public void setOnSelectListener(OnSelectListener mListener) {
        this.listener = mListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // A new dismiss listener is set on every show, replacing the previous one. It uses the
        // activity passed to the two-argument constructor.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.getWindow().setBackgroundDrawableResource(R.color.color_bg);
                setActivityAlpha(activity, 1f);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the cancel view is handled; clicks on any other id are ignored.
            case R.id.pop_cancel:
                this.selectItem(-1);
                break;
        }
    }

    /**
     * -1 always dismisses without notifying. Any other index is reported and then dismisses, but
     * only when a listener is set; with no listener the window stays open.
     */
    public void selectItem(int position) {
        if (position == -1) {
            this.dismiss();
        } else if (this.listener != null) {
            this.listener.onSelect(position);
            this.dismiss();
        }
    }

    /**
     * Writes the alpha into the window attributes. For example, 0.5f dims the whole activity
     * window and 1f restores it.
     */
    public static void setActivityAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams ll = activity.getWindow().getAttributes();
        ll.alpha = alpha;
        activity.getWindow().setAttributes(ll);
    }

    @Override
    public void onItemClick(int position) {
        selectItem(position);
    }

    public interface OnSelectListener {
        void onSelect(int pos);
    }
}
