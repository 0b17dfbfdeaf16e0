/*
 * Asks the user to type the characters shown in an image code fetched from the server, then hands
 * the typed text and the fetched code data to a listener. refreshCode clears the input, shows a
 * shared loading dialog and requests a new code on an IO thread. The result comes back on the main
 * thread, where onCodeLoaded stores it in vCodeBean and decodes its Base64 image into the
 * ImageView. The submit button passes the text together with the last stored vCodeBean, so the
 * listener gets non-null data only after a code has loaded.
 */
package com.garroren.robot.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import com.garroren.library.util.ContextHolder;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.login.reg.VCodeBean;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.http.retrofit.RetrofitProvider;
import com.garroren.robot.utils.BitmapUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.LoadingDialog;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;

public class ImgCodeDialog extends Dialog {
    private Context context;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.input_pic_vercode)
    DeletableEditTextNoLine mInputPicVercode;
    @BindView(R.id.login_btn_phone)
    Button mLoginBtnPhone;
    @BindView(R.id.again_but)
    TextView mAgainBut;


    private OnImgCodeConfirmListener listener;

    /**
     * Only a successful load sets this field. It stays null until then and keeps its last value
     * when a later refresh fails.
     */
    private VCodeBean vCodeBean;

    private boolean enabled = false;

    /**
     * Holds the last decoded image. When decoding returns null the field becomes null, but the
     * ImageView keeps showing the previous picture.
     */
    private Bitmap bitmap;

    private ImgCodeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    public ImgCodeDialog(Context context) {
        this(context, R.style.dailog_base_style);
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_img_code, null);
        setContentView(inflate);
        ButterKnife.bind(this);
    }

    public void setListener(OnImgCodeConfirmListener listener) {
        this.listener = listener;
    }

    public void refreshCode(){
        mInputPicVercode.setText("");
        LogUtils.debug("独立获取图片验证码>>> "+"api/login/getimgcode");
        // The loading dialog is built from ContextHolder's context rather than this dialog's
        // context. Both the success path and the error path dismiss it.
        LoadingDialog.getInstance(ContextHolder.getInstance().getContext()).show();
        RetrofitProvider.getRetrofit().create(UserApi.class).fetchImageCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vcodeBean -> onCodeLoaded(vcodeBean), new Consumer<Object>() {
                    public void onError(Throwable e) throws Exception {
                        LogUtils.debug("独立获取图片验证码>>> "+"失败");
                        LoadingDialog.getInstance(ContextHolder.getInstance().getContext()).dismiss();
                    }
                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * This runs on the main thread because of observeOn, which makes it possible to update the
     * ImageView here.
     */
    private void onCodeLoaded(VCodeBean vcode) throws Exception {
        LogUtils.debug("独立获取图片验证码>>> "+"成功");
        LoadingDialog.getInstance(ContextHolder.getInstance().getContext()).dismiss();
        vcode.getResult();
        vCodeBean = vcode;
        showBase64Image(vcode.getData().getBase64_img());

    }

    /**
     * Being public, this lets a caller show an image it already holds without making a request.
     */
    public void showBase64Image(String imageBase64) {
        bitmap = BitmapUtils.decodeBase64Bitmap(imageBase64);
        if (bitmap != null) {
            mImgCode.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.img_code_close,R.id.login_btn_phone,R.id.again_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again_but:
                refreshCode();
                break;
            case R.id.img_code_close:
                dismiss();
                break;
            case R.id.login_btn_phone:
                // Empty input only shows a toast. When there is text but no listener, nothing
                // happens and the dialog stays open.
                if (!StringUtils.isEmpty(mInputPicVercode.getText())) {
                    if (listener != null) {
                        listener.onCodeConfirm(mInputPicVercode.getText(),vCodeBean);
                        dismiss();
                    }
                }else {
                    UiUtils.showToast("请先输入验证码");
                }
                break;
        }
    }

    public interface OnImgCodeConfirmListener {
        /**
         * Receives the typed image-code text as its first argument and the last loaded code data,
         * possibly null, as its second.
         */
        void onCodeConfirm(String loginName,VCodeBean vCodeBean);
    }

}
