/*
 * Binds AppToolBarForSearch to the views of its inflated layout; ButterKnife.bind looks up this
 * class for the toolbar and runs it. The constructor fills each bound field and attaches debounced
 * click listeners that call onClick for the back text and onViewClicked for the right icon and
 * right text. It keeps those three clickable views so that unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.garroren.robot.widget.titlebar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;

public class AppToolBarForSearch_ViewBinding implements Unbinder {
  private AppToolBarForSearch target;

  @UiThread
  public AppToolBarForSearch_ViewBinding(AppToolBarForSearch target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is missing from source, so a
    // layout lacking any of these ids fails during binding.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelativeLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_image_icon, "field 'mTitleLeftImageIcon' and method 'onClick'");
    target.mTitleLeftImageIcon = Utils.castView(view, R.id.title_left_image_icon, "field 'mTitleLeftImageIcon'", TextView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops further clicks until the current one's re-enable has been
    // posted and run, so a quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebarEtSearch = Utils.findRequiredViewAsType(source, R.id.titlebar_et_search, "field 'titlebarEtSearch'", DeletableEditTextNoLine.class);
    view = Utils.findRequiredView(source, R.id.title_iv_right, "field 'titleIvRight' and method 'onViewClicked'");
    target.titleIvRight = Utils.castView(view, R.id.title_iv_right, "field 'titleIvRight'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    rightTextView = view;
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
    AppToolBarForSearch target = this.target;
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mTitleLeftImageIcon = null;
    target.titlebarEtSearch = null;
    target.titleIvRight = null;
    target.titleRightText = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;

    rightIconView.setOnClickListener(null);
    rightIconView = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }

  private View leftIconView;
  private View rightIconView;
  private View rightTextView;
}
