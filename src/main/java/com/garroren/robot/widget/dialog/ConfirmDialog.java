/*
 * Shows a modal message with either one action button or a cancel/confirm pair, and reports the
 * user's choice through a single boolean callback. The constructor inflates the layout and binds
 * the views at once, so every setter can be called right after construction. Clicks arrive in
 * onClick, which calls the listener first and then decides whether to close: cancel always closes,
 * while the confirm and single buttons close only when autoDismiss was set to true.
 */
package com.garroren.robot.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.robot.R;

public class ConfirmDialog extends Dialog {
    private Context context;
    @BindView(R.id.contain_msg)
    TextView mContainMsg;
    @BindView(R.id.confirmButton)
    TextView mConfirmButton;
    @BindView(R.id.cancelButton)
    TextView mCancelButton;

    @BindView(R.id.oneOperateButton)
    TextView oneOperateButton;

    @BindView(R.id.only_one_btn_ll)
    LinearLayout only_one_btn_ll;

    @BindView(R.id.double_btn_ll)
    LinearLayout double_btn_ll;

    @BindView(R.id.custom_view_container)
    LinearLayout custom_view_container;

    private OnConfirmListener listener;
    /**
     * While false (the default), confirm and single-button clicks leave the dialog open, so the
     * listener has to dismiss it itself.
     */
    private boolean autoDismiss = false;

    private ConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Back and an outside touch close the dialog without calling the listener, because
        // cancelling this way does not pass through onClick.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public ConfirmDialog(Context context) {
        this(context,R.style.dailog_base_style);
    }

    private void initView() {
        // The layout is inflated with a null parent. Binding has to follow setContentView, because
        // ButterKnife looks the ids up in the dialog's window.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        setContentView(inflate);
        ButterKnife.bind(this);
    }

    public ConfirmDialog setAutoDismiss(boolean dismiss){
        this.autoDismiss =  dismiss;
        return this;
    }

    /**
     * Both the confirm button and the single button report true, so a listener cannot tell them
     * apart.
     */
    @OnClick({R.id.cancelButton, R.id.confirmButton,R.id.oneOperateButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                if (listener != null) {
                    listener.onConfirmClick(false);
                }
                dismiss();
                break;
            case R.id.confirmButton:
                if(listener != null){
                    listener.onConfirmClick(true);
                }
                if(autoDismiss){
                    dismiss();
                }
                break;
            case R.id.oneOperateButton:
                if(listener != null){
                    listener.onConfirmClick(true);
                }
                if(autoDismiss){
                    dismiss();
                }
                break;
        }
    }

    public void setMessage(String str) {
        mContainMsg.setText(str);
    }

    public TextView getConfirmButton() {
        return mConfirmButton;
    }

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public ConfirmDialog setButtonTexts(String cancelText,String confirmText){
        mCancelButton.setText(cancelText);
        mConfirmButton.setText(confirmText);
        return this;
    }

    /**
     * A true mode shows only the single-button row and a false mode shows the cancel/confirm pair.
     * An empty modeText keeps the layout's own label, and a null modeText throws
     * NullPointerException when mode is true.
     */
    public void setButtonMode(boolean mode,String modeText){
        if(mode){
            if(!modeText.equals("")){
                oneOperateButton.setText(modeText);
            }
            only_one_btn_ll.setVisibility(View.VISIBLE);
            double_btn_ll.setVisibility(View.GONE);
        }else {
            only_one_btn_ll.setVisibility(View.GONE);
            double_btn_ll.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }



    public interface OnConfirmListener {
        void onConfirmClick(boolean confirm);
    }

}
