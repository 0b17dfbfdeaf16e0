/*
 * Connects a PlayActivity's view fields to the views in an inflated layout and routes every
 * clickable view to the activity's single onViewClicked handler. The constructor looks up each id
 * under source, type-checks the view and stores it on the target. For the eleven clickable views
 * it also keeps its own reference and installs a debounced listener. unbind() later undoes both
 * steps. It must be called exactly once, after which the target's view fields are null and no
 * listener still reaches the activity.
 */
package com.garroren.robot.ui.activity.playpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind() so that a second unbind() can be
   * detected.
   */
  private PlayActivity target;

  /**
   * Views that carry a click listener are also kept here, so unbind() can detach their listeners
   * even after the target's fields are cleared.
   */
  private View viewPlayLayout;

  private View viewPlayZhuanjiName;

  private View viewPreitemBtn;

  private View viewPlaypauseBtn;

  private View viewNextitemBtn;

  private View viewCollectBtn;

  private View viewPlaymodeBtn;

  private View viewCustomscBtn;

  private View viewVolumeBtn;

  private View viewVoiceLeft;

  private View viewVoiceRight;

  /**
   * Runs on the UI thread once the layout holding all these ids has been inflated under source.
   * Any missing id or wrong view type throws here instead of leaving a null field.
   */
  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler method, so a failure message
    // says what the missing view was needed for.
    view = Utils.findRequiredView(source, R.id.play_layout, "field 'mPlayLayout' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws with the field name if the
    // layout declares another type.
    target.mPlayLayout = Utils.castView(view, R.id.play_layout, "field 'mPlayLayout'", LinearLayout.class);
    viewPlayLayout = view;
    // Each clickable view gets its own listener, but all of them call the same onViewClicked(v).
    // The activity must therefore tell them apart by v's id. The debouncing base class drops a
    // repeat click that arrives before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the anonymous class, not
        // this.target. The listener therefore keeps the activity reachable until it is removed
        // from the view.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no extra reference
    // is kept for them.
    target.mPlayContentLayout = Utils.findRequiredViewAsType(source, R.id.play_content_layout, "field 'mPlayContentLayout'", RelativeLayout.class);
    target.mPlayTitlebar = Utils.findRequiredViewAsType(source, R.id.play_titlebar, "field 'mPlayTitlebar'", AppToolBar.class);
    target.mPlayMediaContainer = Utils.findRequiredViewAsType(source, R.id.play_media_container, "field 'mPlayMediaContainer'", RelativeLayout.class);
    target.mPlayName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'mPlayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_zhuanji_name, "field 'mPlayZhuanjiName' and method 'onViewClicked'");
    target.mPlayZhuanjiName = Utils.castView(view, R.id.play_zhuanji_name, "field 'mPlayZhuanjiName'", TextView.class);
    viewPlayZhuanjiName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seek bar is only bound here. Its change listener, if any, is installed by the activity.
    target.mSongSeekBar = Utils.findRequiredViewAsType(source, R.id.songSeekBar, "field 'mSongSeekBar'", SeekBar.class);
    target.mCurrentTimeTxt = Utils.findRequiredViewAsType(source, R.id.current_time_txt, "field 'mCurrentTimeTxt'", TextView.class);
    target.mTotalTimeTxt = Utils.findRequiredViewAsType(source, R.id.total_time_txt, "field 'mTotalTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preitem_btn, "field 'mPreitemBtn' and method 'onViewClicked'");
    target.mPreitemBtn = Utils.castView(view, R.id.preitem_btn, "field 'mPreitemBtn'", Button.class);
    viewPreitemBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playpause_btn, "field 'mPlaypauseBtn' and method 'onViewClicked'");
    target.mPlaypauseBtn = Utils.castView(view, R.id.playpause_btn, "field 'mPlaypauseBtn'", Button.class);
    viewPlaypauseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextitem_btn, "field 'mNextitemBtn' and method 'onViewClicked'");
    target.mNextitemBtn = Utils.castView(view, R.id.nextitem_btn, "field 'mNextitemBtn'", Button.class);
    viewNextitemBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout id and field name differ here: but_1_collect is stored as mCollectBtn. The same holds
    // for the other numbered buttons.
    view = Utils.findRequiredView(source, R.id.but_1_collect, "field 'mCollectBtn' and method 'onViewClicked'");
    target.mCollectBtn = Utils.castView(view, R.id.but_1_collect, "field 'mCollectBtn'", Button.class);
    viewCollectBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_2_playmode, "field 'mPlaymodeBtn' and method 'onViewClicked'");
    target.mPlaymodeBtn = Utils.castView(view, R.id.but_2_playmode, "field 'mPlaymodeBtn'", Button.class);
    viewPlaymodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_3_customsc, "field 'mCustomscBtn' and method 'onViewClicked'");
    target.mCustomscBtn = Utils.castView(view, R.id.but_3_customsc, "field 'mCustomscBtn'", Button.class);
    viewCustomscBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_4_volume, "field 'mVolumeBtn' and method 'onViewClicked'");
    target.mVolumeBtn = Utils.castView(view, R.id.but_4_volume, "field 'mVolumeBtn'", Button.class);
    viewVolumeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two ImageViews on either side of the volume seek bar are also clickable and go through
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.voice_left, "field 'mVoiceLeft' and method 'onViewClicked'");
    target.mVoiceLeft = Utils.castView(view, R.id.voice_left, "field 'mVoiceLeft'", ImageView.class);
    viewVoiceLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_right, "field 'mVoiceRight' and method 'onViewClicked'");
    target.mVoiceRight = Utils.castView(view, R.id.voice_right, "field 'mVoiceRight'", ImageView.class);
    viewVoiceRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views have no handlers. A missing voice_seekbar_rly or play_media_img still
    // fails the whole binding.
    target.mVoiceSeekbar = Utils.findRequiredViewAsType(source, R.id.voice_seekbar, "field 'mVoiceSeekbar'", SeekBar.class);
    target.mVoiceSeekbarRly = Utils.findRequiredViewAsType(source, R.id.voice_seekbar_rly, "field 'mVoiceSeekbarRly'", RelativeLayout.class);
    target.mPlayMediaImg = Utils.findRequiredViewAsType(source, R.id.play_media_img, "field 'mPlayMediaImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    // A second call finds target already null and throws, so unbind() is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so a reentrant or later call sees the cleared state
    // and throws.
    this.target = null;

    // All 21 fields set in the constructor are cleared. The activity then holds no views past the
    // end of their lifecycle.
    target.mPlayLayout = null;
    target.mPlayContentLayout = null;
    target.mPlayTitlebar = null;
    target.mPlayMediaContainer = null;
    target.mPlayName = null;
    target.mPlayZhuanjiName = null;
    target.mSongSeekBar = null;
    target.mCurrentTimeTxt = null;
    target.mTotalTimeTxt = null;
    target.mPreitemBtn = null;
    target.mPlaypauseBtn = null;
    target.mNextitemBtn = null;
    target.mCollectBtn = null;
    target.mPlaymodeBtn = null;
    target.mCustomscBtn = null;
    target.mVolumeBtn = null;
    target.mVoiceLeft = null;
    target.mVoiceRight = null;
    target.mVoiceSeekbar = null;
    target.mVoiceSeekbarRly = null;
    target.mPlayMediaImg = null;

    // Removing each listener breaks the view-to-activity link held by the captured target. Nulling
    // this class's fields alone would not break it.
    viewPlayLayout.setOnClickListener(null);
    viewPlayLayout = null;
    viewPlayZhuanjiName.setOnClickListener(null);
    viewPlayZhuanjiName = null;
    viewPreitemBtn.setOnClickListener(null);
    viewPreitemBtn = null;
    viewPlaypauseBtn.setOnClickListener(null);
    viewPlaypauseBtn = null;
    viewNextitemBtn.setOnClickListener(null);
    viewNextitemBtn = null;
    viewCollectBtn.setOnClickListener(null);
    viewCollectBtn = null;
    viewPlaymodeBtn.setOnClickListener(null);
    viewPlaymodeBtn = null;
    viewCustomscBtn.setOnClickListener(null);
    viewCustomscBtn = null;
    viewVolumeBtn.setOnClickListener(null);
    viewVolumeBtn = null;
    viewVoiceLeft.setOnClickListener(null);
    viewVoiceLeft = null;
    viewVoiceRight.setOnClickListener(null);
    viewVoiceRight = null;
  }
}
