/*
 * Binds the views of a ChatFragment's layout to the fragment's fields and sends clicks on six of
 * them to the fragment's single onViewClicked method. The constructor looks up each id in the
 * source view, casts the result and stores it on the target. unbind later sets those fields to
 * null and removes the click listeners. The six clickable views are also kept in this object's own
 * fields, so unbind can still reach them after it has cleared the target's fields. unbind may be
 * called only once per instance.
 */
package com.garroren.robot.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null on unbind, and that null also marks
   * the binding as already cleared.
   */
  private ChatFragment target;

  /**
   * Holds the message button only so that unbind can remove its click listener. The five view
   * fields below follow the same pattern.
   */
  private View msgBtnView;

  private View voiceSwitchView;

  private View voiceButView;

  private View faceBtnView;

  private View sendBtnView;

  private View affixBtnView;

  /**
   * Must run on the UI thread. Each Butter Knife lookup throws if the id is missing from source or
   * the view has a different type, and the quoted string names the field and method in that error.
   */
  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // Reused for each clickable control. The view is found first as a plain View so that one
    // reference can be cast into the field, kept for unbind and given a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AppToolBar.class);
    target.roobLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'roobLayout'", LinearLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'mChatList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_chatmain_msg, "field 'mIbChatmainMsg' and method 'onViewClicked'");
    target.mIbChatmainMsg = Utils.castView(view, R.id.ib_chatmain_msg, "field 'mIbChatmainMsg'", ImageButton.class);
    msgBtnView = view;
    // The debouncing listener drops rapid repeat clicks. All six controls forward to the same
    // target.onViewClicked, which must tell them apart by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_chatmain_voice, "field 'mIbChatmainVoice' and method 'onViewClicked'");
    target.mIbChatmainVoice = Utils.castView(view, R.id.ib_chatmain_voice, "field 'mIbChatmainVoice'", ImageButton.class);
    voiceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text field only gets a field assignment and no listener, so typing never reaches
    // onViewClicked.
    target.mMsgEdit = Utils.findRequiredViewAsType(source, R.id.msg_edit, "field 'mMsgEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.voice_but, "field 'mVoiceBut' and method 'onViewClicked'");
    target.mVoiceBut = Utils.castView(view, R.id.voice_but, "field 'mVoiceBut'", TextView.class);
    voiceButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_btn, "field 'mFaceBtn' and method 'onViewClicked'");
    target.mFaceBtn = Utils.castView(view, R.id.face_btn, "field 'mFaceBtn'", ImageView.class);
    faceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'mSendBtn' and method 'onViewClicked'");
    target.mSendBtn = Utils.castView(view, R.id.send_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_affix, "field 'mBtnChatAffix' and method 'onViewClicked'");
    target.mBtnChatAffix = Utils.castView(view, R.id.btn_chat_affix, "field 'mBtnChatAffix'", Button.class);
    affixBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The views from here on are only looked up and cast. None of them gets a click handler.
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'mSendLayout'", RelativeLayout.class);
    target.mLlChatmainInput = Utils.findRequiredViewAsType(source, R.id.ll_chatmain_input, "field 'mLlChatmainInput'", LinearLayout.class);
    target.mTvVoiceRcdTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_rcd_time, "field 'mTvVoiceRcdTime'", TextView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    target.mScImg1 = Utils.findRequiredViewAsType(source, R.id.sc_img1, "field 'mScImg1'", ImageView.class);
    target.mDelRe = Utils.findRequiredViewAsType(source, R.id.del_re, "field 'mDelRe'", LinearLayout.class);
    target.mVoiceRcdHintRcding = Utils.findRequiredViewAsType(source, R.id.voice_rcd_hint_rcding, "field 'mVoiceRcdHintRcding'", LinearLayout.class);
    target.mVoiceRcdHintLoading = Utils.findRequiredViewAsType(source, R.id.voice_rcd_hint_loading, "field 'mVoiceRcdHintLoading'", LinearLayout.class);
    target.mVoiceRcdHintTooshort = Utils.findRequiredViewAsType(source, R.id.voice_rcd_hint_tooshort, "field 'mVoiceRcdHintTooshort'", LinearLayout.class);
    target.mRcChatPopup = Utils.findRequiredViewAsType(source, R.id.rcChat_popup, "field 'mRcChatPopup'", RelativeLayout.class);
    target.mVolume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'mVolume'", ImageView.class);
    target.mCancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'mCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // call then fails at the null check instead of touching the fragment again.
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.roobLayout = null;
    target.mChatList = null;
    target.mIbChatmainMsg = null;
    target.mIbChatmainVoice = null;
    target.mMsgEdit = null;
    target.mVoiceBut = null;
    target.mFaceBtn = null;
    target.mSendBtn = null;
    target.mBtnChatAffix = null;
    target.mSendLayout = null;
    target.mLlChatmainInput = null;
    target.mTvVoiceRcdTime = null;
    target.mImageView1 = null;
    target.mImg1 = null;
    target.mScImg1 = null;
    target.mDelRe = null;
    target.mVoiceRcdHintRcding = null;
    target.mVoiceRcdHintLoading = null;
    target.mVoiceRcdHintTooshort = null;
    target.mRcChatPopup = null;
    target.mVolume = null;
    target.mCancle = null;

    // Listeners are removed through this object's stored views, because the matching target fields
    // were just set to null. Each anonymous listener holds the fragment, so removing it also drops
    // the view's reference to the fragment.
    msgBtnView.setOnClickListener(null);
    msgBtnView = null;
    voiceSwitchView.setOnClickListener(null);
    voiceSwitchView = null;
    voiceButView.setOnClickListener(null);
    voiceButView = null;
    faceBtnView.setOnClickListener(null);
    faceBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    affixBtnView.setOnClickListener(null);
    affixBtnView = null;
  }
}
