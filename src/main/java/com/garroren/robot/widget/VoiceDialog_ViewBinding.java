/*
 * Binds VoiceDialog's seek bar field to the voice_seekbar view under a given root, failing if it
 * is missing or not a BubbleSeekBar. unbind nulls that field and may run once; a second call
 * throws IllegalStateException.
 */
package com.garroren.robot.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.xw.repo.BubbleSeekBar;

public class VoiceDialog_ViewBinding implements Unbinder {
  private VoiceDialog target;

  @UiThread
  public VoiceDialog_ViewBinding(VoiceDialog target, View view) {
    this.target = target;

    target.mVoiceSeekbar = Utils.findRequiredViewAsType(view, R.id.voice_seekbar, "field 'mVoiceSeekbar'", BubbleSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoiceSeekbar = null;
  }
}
