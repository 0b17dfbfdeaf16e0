/*
 * Connects an ImgCodeDialog to its layout. It stores the image, the input field and two buttons on
 * the target, and sends clicks from the submit, refresh and close views to onViewClicked. The
 * close view gets a listener but no field, so only this binder holds a reference to it. unbind
 * clears the fields, detaches all three listeners, and throws if it is called a second time.
 */
package com.garroren.robot.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;

public class ImgCodeDialog_ViewBinding implements Unbinder {
    private ImgCodeDialog target;

    private View viewLoginBtnPhone;
    private View viewAgainBut;
    private View viewImgCodeClose;

    @UiThread
    public ImgCodeDialog_ViewBinding(ImgCodeDialog target, View source) {
        this.target = target;

        View view;
        target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
        // The typed lookup throws IllegalStateException if the layout holds a view of another
        // class at this id.
        target.mInputPicVercode = Utils.findRequiredViewAsType(source, R.id.input_pic_vercode, "field 'mInputPicVercode'", DeletableEditTextNoLine.class);
        view = Utils.findRequiredView(source, R.id.login_btn_phone, "field 'mLoginBtnPhone' and method 'onViewClicked'");
        target.mLoginBtnPhone = Utils.castView(view, R.id.login_btn_phone, "field 'mLoginBtnPhone'", Button.class);
        viewLoginBtnPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.again_but, "field 'mAgainBut' and method 'onViewClicked'");
        target.mAgainBut = Utils.castView(view, R.id.again_but, "field 'mAgainBut'", TextView.class);
        viewAgainBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because no field is bound to this id. A missing
        // view still throws.
        view = Utils.findRequiredView(source, R.id.img_code_close, "method 'onViewClicked'");
        viewImgCodeClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgCodeDialog target = this.target;
        // This check stops a second unbind, which would otherwise call setOnClickListener on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCode = null;
        target.mInputPicVercode = null;
        target.mLoginBtnPhone = null;
        target.mAgainBut = null;

        viewLoginBtnPhone.setOnClickListener(null);
        viewLoginBtnPhone = null;
        viewAgainBut.setOnClickListener(null);
        viewAgainBut = null;
        viewImgCodeClose.setOnClickListener(null);
        viewImgCodeClose = null;
    }
}
