/*
 * Binds RadioDialog's annotated fields to views under a given root and routes clicks on both item
 * rows to onViewClicked. The constructor resolves every id and fails if a view is missing or of
 * the wrong type. It keeps the two row views so unbind can detach their listeners. unbind nulls
 * the dialog's view fields and the listeners; it may run once, and a second call throws
 * IllegalStateException.
 */
package com.garroren.robot.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class RadioDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private RadioDialog target;

  private View item1View;

  private View item2View;

  @UiThread
  public RadioDialog_ViewBinding(RadioDialog target, View view) {
    this.target = target;

    target.mDialogRadioTitle = Utils.findRequiredViewAsType(view, R.id.dialog_radio_title, "field 'mDialogRadioTitle'", TextView.class);
    target.mDialogRadioItem1Name = Utils.findRequiredViewAsType(view, R.id.dialog_radio_item1_name, "field 'mDialogRadioItem1Name'", TextView.class);
    target.mDialogRadioItem1Img = Utils.findRequiredViewAsType(view, R.id.dialog_radio_item1_img, "field 'mDialogRadioItem1Img'", ImageView.class);
    View item1View;
    // The row is looked up once as a plain View to attach the click listener, then cast into the
    // RelativeLayout field. The description string names both uses for the error raised if the id
    // is absent.
    item1View = Utils.findRequiredView(view, R.id.dialog_radio_item1, "field 'mDialogRadioItem1' and method 'onViewClicked'");
    target.mDialogRadioItem1 = Utils.castView(item1View, R.id.dialog_radio_item1, "field 'mDialogRadioItem1'", RelativeLayout.class);
    this.item1View = item1View;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    item1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mDialogRadioItem2Name = Utils.findRequiredViewAsType(view, R.id.dialog_radio_item2_name, "field 'mDialogRadioItem2Name'", TextView.class);
    target.mDialogRadioItem2Img = Utils.findRequiredViewAsType(view, R.id.dialog_radio_item2_img, "field 'mDialogRadioItem2Img'", ImageView.class);
    View item2View;
    item2View = Utils.findRequiredView(view, R.id.dialog_radio_item2, "field 'mDialogRadioItem2' and method 'onViewClicked'");
    target.mDialogRadioItem2 = Utils.castView(item2View, R.id.dialog_radio_item2, "field 'mDialogRadioItem2'", RelativeLayout.class);
    this.item2View = item2View;
    item2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioDialog target = this.target;
    // The target is cleared first, so a repeated call fails here instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogRadioTitle = null;
    target.mDialogRadioItem1Name = null;
    target.mDialogRadioItem1Img = null;
    target.mDialogRadioItem1 = null;
    target.mDialogRadioItem2Name = null;
    target.mDialogRadioItem2Img = null;
    target.mDialogRadioItem2 = null;

    // Removing the listeners stops the row views from keeping the dialog reachable through the
    // anonymous listeners.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
  }
}
