/*
 * A confirm dialog with a title, a message and a close icon. It offers either one action button or
 * a cancel/confirm pair and reports the choice as a boolean. The layout is inflated and bound in
 * the constructor, so setTitle, setMessage and setButtonMode work right after construction.
 * onClick routes each click: the close icon dismisses without telling the listener, cancel reports
 * false and always dismisses, and confirm or the single button report true and dismiss only when
 * autoDismiss is true.
 */
package com.garroren.robot.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.robot.R;

public class MyConfirmDialog extends Dialog {
    private Context context;
    @BindView(R.id.img_code_close)
    ImageView mImgCodeClose;
    @BindView(R.id.contain_title)
    TextView mContainTitle;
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

    private OnMyConfirmListener listener;
    /**
     * While false, confirm and single-button clicks leave the dialog open, and the listener has to
     * dismiss it.
     */
    private boolean autoDismiss = false;

    private MyConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public MyConfirmDialog(Context context) {
        this(context,R.style.dailog_base_style);
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_my_confirm, null);
        setContentView(inflate);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_code_close,R.id.cancelButton,R.id.confirmButton,R.id.oneOperateButton})
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing from the icon skips the listener, so a caller waiting for a result gets no
            // callback.
            case R.id.img_code_close:
                dismiss();
                break;
            case R.id.cancelButton:
                if(listener != null){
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

    /**
     * Because this overload takes a String, a call with a String argument picks it over
     * Dialog.setTitle(CharSequence). It then sets the layout's title view, not the window title.
     */
    public void setTitle(String str) {
        mContainTitle.setText(str);
    }

    /**
     * A true mode shows only the single-button row and a false mode shows the pair. An empty
     * modeText keeps the layout label, and a null one throws NullPointerException when mode is
     * true.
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

    public void setListener(OnMyConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnMyConfirmListener {
        /**
         * doNext is true for confirm and the single button, and false for cancel.
         */
        void onConfirmClick(boolean doNext);
    }

}
