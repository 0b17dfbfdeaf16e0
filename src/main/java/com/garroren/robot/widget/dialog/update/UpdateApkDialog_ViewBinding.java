/*
 * Wires an UpdateApkDialog to its views. Each annotated field is looked up in the source view, and
 * the three buttons also get click listeners that forward to target.onClick. The button views are
 * kept in fields so unbind() can detach those listeners after nulling the dialog's view fields.
 * unbind() also clears target, so a second call throws IllegalStateException.
 */
package com.garroren.robot.widget.dialog.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class UpdateApkDialog_ViewBinding implements Unbinder {
  private UpdateApkDialog target;

  /**
   * These are held only so unbind() can remove the click listeners later.
   */
  private View cancelView;
  private View confirmView;
  private View oneOperateView;

  @UiThread
  public UpdateApkDialog_ViewBinding(final UpdateApkDialog target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view has the wrong type.
    target.mUpdataBgIv = Utils.findRequiredViewAsType(source, R.id.updata_bg_iv, "field 'mUpdataBgIv'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mDownPb = Utils.findRequiredViewAsType(source, R.id.down_pb, "field 'mDownPb'", CustomProgressBar.class);
    View view;
    // Looked up once and then cast, because the same view serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'mCancelButton' and method 'onClick'");
    target.mCancelButton = Utils.castView(view, R.id.cancelButton, "field 'mCancelButton'", Button.class);
    cancelView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter, not the field, so the listener does not depend on
        // this.target.
        target.onClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.confirmButton, "field 'mConfirmButton'", Button.class);
    confirmView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneOperateButton, "field 'mOneOperateButton' and method 'onClick'");
    target.mOneOperateButton = Utils.castView(view, R.id.oneOperateButton, "field 'mOneOperateButton'", Button.class);
    oneOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    // The two button rows that setButtonMode toggles between.
    target.only_one_btn_ll =Utils.findRequiredViewAsType(source,R.id.only_one_btn_ll,"field 'only_one_btn_ll'",LinearLayout.class);
    target.double_btn_ll   =Utils.findRequiredViewAsType(source,R.id.double_btn_ll,"field 'double_btn_ll'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

   target.mUpdataBgIv = null;
   target.mTvContent = null;
   target.mDownPb = null;
   target.mCancelButton = null;
   target.mConfirmButton = null;
   target.mOneOperateButton = null;
   target.only_one_btn_ll = null;
   target.double_btn_ll =null;

    // Removing the listeners also drops the anonymous listeners' references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    oneOperateView.setOnClickListener(null);
    oneOperateView = null;
  }
}
