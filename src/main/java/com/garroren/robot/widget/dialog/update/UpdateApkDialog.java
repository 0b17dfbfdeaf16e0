/*
 * An update-prompt dialog with a content text, a download progress bar, and either one or two
 * action buttons. The constructor inflates the layout and binds the annotated fields, so the
 * setters work right after construction. onClick reports cancel or confirm to the registered
 * OnUpdateListener and passes along the progress bar so the listener can show download progress.
 * Cancel always dismisses; the confirm buttons dismiss only when dismissOnConfirm is true, and
 * nothing shown here changes its initial false.
 */
package com.garroren.robot.widget.dialog.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.robot.R;

/**
 * Class Description 更新下载dialog
 *
 */

public class UpdateApkDialog extends Dialog {
    /**
     * May stay null; clicks then only do their dismiss handling.
     */
    private OnUpdateListener listener;
    private Context context;
    @BindView(R.id.updata_bg_iv)
    ImageView mUpdataBgIv; //背景图
    @BindView(R.id.tv_content)
    TextView mTvContent;    //内容
    @BindView(R.id.down_pb)
    CustomProgressBar mDownPb;   //下载进度条
    @BindView(R.id.cancelButton)
    Button mCancelButton;  //取消按钮
    @BindView(R.id.confirmButton)
    Button mConfirmButton;  //确定按钮
    @BindView(R.id.oneOperateButton)
    Button mOneOperateButton; //只有一个操作的按钮
    @BindView(R.id.only_one_btn_ll)
    LinearLayout only_one_btn_ll;   //单按钮所在的布局
    @BindView(R.id.double_btn_ll)
    LinearLayout double_btn_ll;  //双按钮所在的布局

    //确定按钮点击后是否关闭
    private boolean dismissOnConfirm = false;

    /**
     * The private constructor fixes the theme. Back-key or outside-touch cancellation closes the
     * dialog without going through onClick, so the listener is not told.
     */
    private UpdateApkDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public UpdateApkDialog(Context context) {
        this(context, R.style.dailog_base_style);
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_apk, null);
        setContentView(contentView);
        // Must come after setContentView, because binding looks the ids up in the dialog's
        // content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancelButton, R.id.confirmButton, R.id.oneOperateButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                // Dismisses first and then reports false.
                dismiss();
                if (listener != null) {
                    listener.onAction(false, mDownPb);
                }
                break;
            case R.id.confirmButton:  //右边确定按钮
                // While dismissOnConfirm is false, the dialog stays open so the progress bar
                // passed below can display the download.
                if (dismissOnConfirm) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onAction(true, mDownPb);
                }
                break;
            // Behaves exactly like the two-button confirm; it is the last case, so no break is
            // needed.
            case R.id.oneOperateButton:
                if (dismissOnConfirm) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onAction(true, mDownPb);
                }
        }
    }

    /**
     * 设置内容
     *
     * @param message 内容
     */
    public void setContent(CharSequence message) {
        mTvContent.setText(message);
    }

    /**
     * Switches between the single-button and two-button rows. An empty cs keeps the single
     * button's current label.
     */
    public void setButtonMode(boolean isOnlyOne, CharSequence cs) {
        if (isOnlyOne) {
            if(!cs.equals("")){
                mOneOperateButton.setText(cs);
            }
            only_one_btn_ll.setVisibility(View.VISIBLE);
            double_btn_ll.setVisibility(View.GONE);
        } else {
            only_one_btn_ll.setVisibility(View.GONE);
            double_btn_ll.setVisibility(View.VISIBLE);
        }
    }


    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * progressBar is the dialog's own bar, passed so the listener can update it.
     */
    public interface OnUpdateListener {
        /**
         * 提示框的响应事件点击
         *
         * @param isConfirm true 表示确定按钮被点击，false 表示取消按钮被点击
         */
        void onAction(boolean isConfirm, CustomProgressBar progressBar);
    }

}
