/*
 * Connects a MessageAdapter.MineAudioViewHolder to the views of one inflated row through
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id
 * inside the source view, checks its class and stores it in the matching holder field. unbind
 * later sets those same fields back to null. Each binding object can be unbound only once, because
 * unbind clears the stored target first and refuses to run when it is already gone.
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

public class MessageAdapter$MineAudioViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. The constructor sets it and unbind nulls it, and unbind uses that
     * null to detect a repeat call.
     */
    private MessageAdapter.MineAudioViewHolder target;

    @UiThread
    public MessageAdapter$MineAudioViewHolder_ViewBinding(MessageAdapter.MineAudioViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // class, and the quoted field name appears in that error. The row layout must therefore
        // contain all twelve ids below, each with the view type given here.
        target.mDatetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'mDatetime'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mPbJindu = Utils.findRequiredViewAsType(source, R.id.pb_jindu, "field 'mPbJindu'", ProgressBar.class);
        target.mTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mTvVoiceTime'", TextView.class);
        target.mIvChartItemPhoto = Utils.findRequiredViewAsType(source, R.id.iv_chart_item_photo, "field 'mIvChartItemPhoto'", ImageView.class);
        target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'mMessageLayout'", FrameLayout.class);
        target.mVoice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'mVoice'", ImageView.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", ProgressBar.class);
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.MineAudioViewHolder target = this.target;
        // A second call throws here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.mDatetime = null;
        target.mIcon = null;
        target.mName = null;
        target.mIvStatus = null;
        target.mPbJindu = null;
        target.mTvVoiceTime = null;
        target.mIvChartItemPhoto = null;
        target.mMessageLayout = null;
        target.mVoice = null;
        target.mTextView2 = null;
        target.mProgressBar1 = null;
        target.mRelativeLayout1 = null;
    }
}
