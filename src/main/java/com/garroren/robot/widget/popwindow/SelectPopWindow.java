/*
 * Builds a full-screen popup that lists PopBean choices through a CloseDevAdapter and reports the
 * outcome to a PopWindowCallback. setup must run before the title and cancel setters, because it
 * inflates the layout and fills the view fields they use. It copies the items, records which one
 * starts selected, and registers itself as the adapter's listener. A row click sets selectedIndex
 * and reports it through onSelect, the cancel row reports onCancel, and a touch on the outer
 * layout only dismisses; those three paths close the popup.
 */
package com.garroren.robot.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.widget.popwindow.PopBean;
import com.garroren.robot.widget.FlowLayout;

import java.util.ArrayList;

public class SelectPopWindow extends PopupWindow implements View.OnClickListener, CloseDevAdapter.CloseDevItemListener
{
    private PopWindowCallback callback;

    private LinearLayout outerLayout;
    private RelativeLayout titleLayout;

    private TextView titleName;
    private RelativeLayout cancelLayout;
    private TextView cancelName;

    private RecyclerView recyclerView;
    private CloseDevAdapter adapter;

    /**
     * Index of the item marked selected when setup ran, or -1; onButtonClick(100) compares it with
     * selectedIndex.
     */
    private int originalIndex;

    ArrayList<PopBean> items;
    private Context context;
    private Activity activity;

    private int selectedIndex;
    /**
     * When not -1, setup hands it to the adapter as the row text color.
     */
    private int initialSelection = -1;
    private int extraIndex = -1;

    public SelectPopWindow(Context context) {
        super(context);
    }
    //初始化下数据
    public SelectPopWindow(Context context, Activity activity) {
        this(context);
        // Starts at 0, so with no item marked selected the first item is the default choice.
        selectedIndex = 0;
        this.context = context;
        this.activity = activity;
    }

    public void setCallback(PopWindowCallback cb)
    {
        callback = cb;
    }

    public void setTitleVisible(boolean isvisible) {
        if (isvisible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty msg keeps the current cancel text; only visibility changes.
     */
    public void setCancelButton(boolean isvisible, String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            cancelName.setText(msg);
        }
        if (isvisible) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
    }

    public void setup(String title, ArrayList<PopBean> items) {

        //初始化设置pop内容
        View window = FlowLayout.inflate(context, R.layout.pop_window_layout, null);
        this.setContentView(window);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.buy_pop_window_anim_style);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // PopupWindow needs a non-null background for outside touches to dismiss it on older
        // platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);

        // The list is copied, so later changes to the caller's list do not reach the popup, but
        // the PopBean objects are shared and select flags set here show in the caller's beans.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        // Needs items filled first; it sets originalIndex and, when an item is marked,
        // selectedIndex.
        findSelectedIndex();
        this.titleLayout = window.findViewById(R.id.pop_title_layout);
        this.outerLayout = window.findViewById(R.id.outer_ll);
        this.outerLayout.setOnClickListener(this::onOuterClick);
        this.titleName = window.findViewById(R.id.pop_title_name);
        this.cancelLayout = window.findViewById(R.id.pop_cancel);
        this.cancelName = window.findViewById(R.id.pop_cancel_name);

        this.recyclerView = window.findViewById(R.id.pop_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //实例化CloseDevAdapter
        adapter = new CloseDevAdapter(this.activity);
        adapter.setListener(this);
        if (initialSelection != -1) {
            adapter.setTextColor(initialSelection);
        }
        recyclerView.setAdapter(adapter);
        adapter.setItems(this.items);
        // A null title hides the title bar, while an empty string still shows it with no text.
        if (title == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleName.setText(title);
        }

        cancelLayout.setOnClickListener(this);
    }

    private void onOuterClick(View v) {
        dismiss();
    }

    /**
     * If several items are selected, the last one wins. If none is, originalIndex is -1 and
     * selectedIndex keeps its previous value.
     */
    public void findSelectedIndex() {
        originalIndex = -1;
        if (items != null) {
            for (int i=0;i<items.size();i++) {
                if (items.get(i).isSelect()) {
                    originalIndex = i;
                    selectedIndex = i;
                }
            }
        }
    }

    @Override
    public void showAtLocation(View v, int gravity, int x, int y)
    {
        super.showAtLocation(v, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pop_cancel :
                if (callback != null){
                    callback.onCancel();
                }
                dismiss();
                break;
        }
    }

    public void onButtonClick(int tag) {
        if (tag == 100) {
            // only report when the selection differs from the initial one
            if (callback != null && originalIndex != selectedIndex) {
                // Items are read at selectedIndex, so the list must be non-empty; onConfirm
                // receives the item's desc and subName in its id and name slots.
                callback.onConfirm(selectedIndex, items.get(selectedIndex).getDesc(), items.get(selectedIndex).getSubName());
            }
            dismiss();
        } else if (tag == 200) {
            if (callback != null) {
                // Needs a non-empty list; reports the chosen item's id and name.
                callback.onSelect(items.get(selectedIndex).getId(), items.get(selectedIndex).getName());
            }
            dismiss();
        }

    }

    public void clearSelection() {
        for (PopBean d : items) {
            d.setSelect(false);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // All flags are cleared first so exactly one item is marked, then every row is redrawn to
        // show the change.
        clearSelection();
        items.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        selectedIndex = position;
    }

    @Override
    public void onItemClicked(int position) {
        // A plain click skips the selection marks and goes straight to onSelect and dismiss.
        selectedIndex = position;
        onButtonClick(200);
    }

    public interface PopWindowCallback
    {
        void onConfirm(int idx, String id, String name);

        void onSelect(String id, String name);

        void onCancel();
    }


}
