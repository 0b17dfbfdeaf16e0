/*
 * Connects a MessageAdapter.OtherAudioViewHolder to the views of one inflated row through
 * ButterKnife's Unbinder contract. The constructor finds each required view by id in the source
 * view, checks its class and stores it in the holder field of the same name. unbind later sets
 * those fields back to null. The binding can be unbound only once, because unbind clears its
 * stored target before the fields and rejects a call when the target is already null.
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

public class MessageAdapter$OtherAudioViewHolder_ViewBinding implements Unbinder {
    /**
     * Filled by the constructor and cleared by unbind, which uses the null value to reject a
     * repeat call.
     */
    private MessageAdapter.OtherAudioViewHolder target;

    @UiThread
    public MessageAdapter$OtherAudioViewHolder_ViewBinding(MessageAdapter.OtherAudioViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from source or the view has another
        // class, quoting the field name in the error. The received audio layout must supply all
        // thirteen ids below.
        target.mDatetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'mDatetime'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mPbJindu = Utils.findRequiredViewAsType(source, R.id.pb_jindu, "field 'mPbJindu'", ProgressBar.class);
        target.mTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
        target.mIvChartItemPhoto = Utils.findRequiredViewAsType(source, R.id.iv_chart_item_photo, "field 'mIvChartItemPhoto'", ImageView.class);
        // Only this holder binds msg_unread, the marker that OtherAudioViewHolder shows or hides
        // according to the message's read flag.
        target.msgUnread = Utils.findRequiredViewAsType(source, R.id.msg_unread, "field 'msgUnread'", ImageView.class);
        target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'mMessageLayout'", FrameLayout.class);
        target.mVoice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'mVoice'", ImageView.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", ProgressBar.class);
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.OtherAudioViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind stops at the check above.
        this.target = null;

        target.mDatetime = null;
        target.mIcon = null;
        target.mName = null;
        target.mIvStatus = null;
        target.mPbJindu = null;
        target.mTvVoiceTime = null;
        target.mIvChartItemPhoto = null;
        target.msgUnread = null;
        target.mMessageLayout = null;
        target.mVoice = null;
        target.mTextView2 = null;
        target.mProgressBar1 = null;
        target.mRelativeLayout1 = null;
    }
}
