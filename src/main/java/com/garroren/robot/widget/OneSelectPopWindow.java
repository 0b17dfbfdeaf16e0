/*
 * Popup window hosting a single wheel picker with confirm and cancel buttons. initView inflates
 * one_select_popup and registers this window as the click listener for the two buttons and two
 * container views. It also makes the popup focusable and dismissible by touching outside. onClick
 * dismisses on cancel; on confirm it passes selectedValue to the OnSelectListener, if one is set,
 * and then dismisses.
 */
package com.garroren.robot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garroren.robot.R;
import com.garroren.robot.widget.wheel.DefaultWheelAdapter;
import com.garroren.robot.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OneSelectPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View changeMonthContainer;
    private View changeMonthChild;
    private TextView sureButton;
    private TextView cancelButton;
    private WheelView wheelView;
    /**
     * Choices for the wheel; the list starts empty.
     */
    private List<?> items = new ArrayList<>();
    private Object selectedValue;
    private OnSelectListener listener;

    //选择器 配置信息
    private int textSize = 24; //默认文字大小
    private int textSizeSelected = 14;
    private int textColor = 0x333333;
    private int textColorSelected = 0x666666;
    private WheelFormatter adapter = new DefaultWheelAdapter();

    public OneSelectPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors end in initView, so the content view and click wiring exist once
     * construction returns.
     */
    public OneSelectPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
/*
*选中监听
 */
public interface OnSelectListener {
    void onSelected(Object selectedValue);

}

    /*
           选择器适配器
       */
    public interface WheelFormatter {

    }


    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.one_select_popup, null);
        wheelView = (WheelView) view.findViewById(R.id.wv_income_year);
        changeMonthContainer = view.findViewById(R.id.ly_myinfo_changemonth);
        changeMonthChild = view.findViewById(R.id.ly_myinfo_changemonth_child);
        sureButton = (TextView) view.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (TextView) view.findViewById(R.id.btn_myinfo_cancel);

        // The container and its child also route to onClick, but onClick has no case for their
        // ids, so tapping them only consumes the click.
        changeMonthContainer.setOnClickListener(this);
        changeMonthChild.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setFocusable(true);
        setTouchable(true);
        // Being focusable and outside-touchable lets a tap outside the content dismiss the popup.
        setOutsideTouchable(true);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_myinfo_cancel:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.btn_myinfo_sure:

                // selectedValue is passed as it stands and may be null; without a listener,
                // confirming just closes the popup.
                if (listener != null) {
                    listener.onSelected(selectedValue);
                }
                dismiss();
                break;

        }
    }
}
