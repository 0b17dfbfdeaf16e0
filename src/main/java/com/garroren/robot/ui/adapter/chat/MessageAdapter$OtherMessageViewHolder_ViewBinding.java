/*
 * Connects a MessageAdapter.OtherMessageViewHolder to the views of one inflated row through
 * ButterKnife's Unbinder contract. The constructor finds each required view by id in the source
 * view, checks its class and assigns it to the holder field of the same name. unbind later sets
 * those fields back to null. A binding can be unbound only once, because unbind clears its stored
 * target before the fields and throws if the target is already gone.
 */
package com.garroren.robot.ui.adapter.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class MessageAdapter$OtherMessageViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, whose check relies on that null to reject a
     * second call.
     */
    private MessageAdapter.OtherMessageViewHolder target;

    @UiThread
    public MessageAdapter$OtherMessageViewHolder_ViewBinding(MessageAdapter.OtherMessageViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // class, quoting the field name in the error. The received text layout must contain all
        // ten ids below.
        target.mDatetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'mDatetime'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mPbJindu = Utils.findRequiredViewAsType(source, R.id.pb_jindu, "field 'mPbJindu'", ProgressBar.class);
        target.mTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
        target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'mMessageLayout'", FrameLayout.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", ProgressBar.class);
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.OtherMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.mDatetime = null;
        target.mIcon = null;
        target.mName = null;
        target.mIvStatus = null;
        target.mPbJindu = null;
        target.mTvVoiceTime = null;
        target.mMessageLayout = null;
        target.mTextView2 = null;
        target.mProgressBar1 = null;
        target.mRelativeLayout1 = null;
    }
}
