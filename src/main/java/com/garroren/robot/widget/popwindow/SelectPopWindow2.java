/*
 * Full-screen popup that lists PopBean items in a RecyclerView and reports the user's choice
 * through OnPopSelectListener. A caller builds it with the two-argument constructor, which
 * supplies the context and activity that setupPopup inflates and lays out with, sets a listener,
 * then calls setupPopup before showing it. setupPopup copies the items, derives the initial and
 * current selection from their select flags, and wires the adapter back to this object. Adapter
 * callbacks either move the selection in place (onItemSelected) or pick an item and close at once
 * (onItemClicked). handleResult turns the current selectedIndex into a listener call and
 * dismisses.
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

import com.garroren.robot.R;
import com.garroren.robot.bean.widget.popwindow.PopBean;
import com.garroren.robot.widget.FlowLayout;

import java.util.ArrayList;

public class SelectPopWindow2 extends PopupWindow implements View.OnClickListener, CustomZjAdapter.CustomZjItemListener {
    private RecyclerView recyclerView;
    private CustomZjAdapter adapter;
    private OnPopSelectListener listener;

    private RelativeLayout titleLayout;
    private TextView titleName;
    private RelativeLayout cancelLayout;
    private TextView cancelName;

    private Activity activity;
    private Context context;

    /**
     * Private copy of the list passed to setupPopup; the adapter and both index fields refer to
     * positions in it.
     */
    ArrayList<PopBean> items;

    private int initialIndex;   //初始选中索引
    /**
     * Both indices become -1 when no item is flagged as selected; comparing them in handleResult
     * decides whether confirm reports anything.
     */
    private int selectedIndex;  //手动选中索引

    private boolean showCancel; //是否展示取消按钮

    private LinearLayout outerLayout;

    public SelectPopWindow2(Context context, Activity activity) {
        this(context);
        // Overwritten by findSelectedIndex once setupPopup runs, so 0 only holds until then.
        this.selectedIndex = 0;
        this.context = context;
        this.activity = activity;
    }

    public SelectPopWindow2(Context context) {
        super(context);
    }

    public void setListener(OnPopSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置弹出框
     *
     * @param title 标题
     * @param pickCities 数据源
     */
    public void setupPopup(String title, ArrayList<PopBean> pickCities) {
        //获取布局
        View contentView = FlowLayout.inflate(context, R.layout.pop_window_layout, null);
        this.setContentView(contentView);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setAnimationStyle(R.style.buy_pop_window_anim_style); //设置动画
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // An empty background drawable is set alongside focusable and outside-touchable so that
        // touches outside the content can dismiss the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        // The list is copied, so later changes to the caller's list don't reach the popup, but
        // select flags are still changed on the same PopBean objects.
        items = new ArrayList<>();
        items.addAll(pickCities);
        // Must run after items is filled, otherwise the indices would be computed from the wrong
        // list.
        findSelectedIndex();
        titleLayout = (RelativeLayout) contentView.findViewById(R.id.pop_title_layout);
        outerLayout = (LinearLayout) contentView.findViewById(R.id.outer_ll);
        // outer_ll is the area around the list; tapping it closes the popup without notifying the
        // listener.
        outerLayout.setOnClickListener(v -> onOuterClick(v));
        titleName = (TextView) contentView.findViewById(R.id.pop_title_name);
        cancelLayout = (RelativeLayout) contentView.findViewById(R.id.pop_cancel);
        cancelName = (TextView) contentView.findViewById(R.id.pop_cancel_name);
        // The cancel row stays hidden unless showCancel is true; the same flag switches the
        // adapter's select mode below.
        if (showCancel)
            cancelLayout.setVisibility(View.VISIBLE);
        //列表
        recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 加载数据到适配器
        adapter = new CustomZjAdapter(activity);
        adapter.setSelectMode(showCancel);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);  //适配
        adapter.setItems(items);   //数据赋值
        // A null title hides the whole title bar; an empty string still shows it.
        if (title == null)
            titleLayout.setVisibility(View.GONE);
        else {
            titleLayout.setVisibility(View.VISIBLE);
            titleName.setText(title);
        }
        cancelLayout.setOnClickListener(this);  //给取消按钮添加事件
    }

    //框外点击
    private void onOuterClick(View v) {
        dismiss();
    }

    /**
     * 获取初始选中索引
     */
    public void findSelectedIndex(){
        if (items != null){
            initialIndex = -1;
            selectedIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect()) {
                    initialIndex = i;
                    selectedIndex = i;
                }
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        // The cancel row acts as the confirm action, so it sends code 100.
        if (v.getId() == R.id.pop_cancel) {
            handleResult(100);
        }
    }

    /**
     * 返回结果数据
     * @param code 100 确认, 200 选择
     */
    public void handleResult(int code) {
        if (code == 100) {
            if (listener != null){
                // onConfirm fires only when the selection moved: initial 2 and the user picks 4
                // reports position 4, while picking 2 again just dismisses.
                if (initialIndex != selectedIndex){
                    listener.onConfirm(selectedIndex, items.get(selectedIndex).getDesc(),
                                            items.get(selectedIndex).getSubName());
                }
            }
            dismiss();
        } else if (code == 200) {
            if (listener != null) {
                // Reads selectedIndex, which onItemClicked sets right before calling here.
                listener.onItemChosen(items.get(selectedIndex).getId(), items.get(selectedIndex).getName());
            }
            dismiss();
        }
    }

    /**
     * Clears the flag on every item so that only one remains selected after onItemSelected.
     */
    public void clearSelection(){
        for (PopBean popBean : items) {
            popBean.setSelect(false);
        }
    }
    //*********************自定义适配器回调*****************
    @Override
    public void onItemSelected(int position) {
        // Flags are reset before the new one is set and the adapter is refreshed so the list
        // redraws a single marked row; selectedIndex is later read by the confirm path.
        clearSelection();
        items.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        this.selectedIndex = position;
    }

    @Override
    public void onItemClicked(int position) {
        // Picking an item this way records it and closes immediately through code 200, with no
        // check against the initial selection.
        selectedIndex = position;
        handleResult(200);
    }

    //-----------------------------popWindow的回调---------------------------------------
    public interface OnPopSelectListener {
        /**
         * position and both strings come from the selected item; called only when that item
         * differs from the initial one.
         */
        void onConfirm(int position, String desc, String subName);
        void onItemChosen(String id, String name);
    }
}
