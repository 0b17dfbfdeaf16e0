/*
 * Binds AppToolBar to the seven views of its inflated layout; ButterKnife.bind looks up this class
 * for the toolbar and runs it. Five of those views are clickable, and each gets a debounced
 * listener that calls the same target.onClick, which then dispatches by view id. The constructor
 * keeps a reference to each clickable view so unbind can remove its listener. unbind clears the
 * target's fields and those listeners in one pass and may be called once.
 */
package com.garroren.robot.widget.titlebar;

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

public class AppToolBar_ViewBinding implements Unbinder {
  private AppToolBar target;

  @UiThread
  public AppToolBar_ViewBinding(AppToolBar target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source; the description string names the field
    // and method for that error.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'mRelativeLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_image_icon, "field 'mTitleLeftImageIcon' and method 'onClick'");
    target.mTitleLeftImageIcon = Utils.castView(view, R.id.title_left_image_icon, "field 'mTitleLeftImageIcon'", TextView.class);
    leftIconView = view;
    // Debouncing drops clicks that arrive before the posted re-enable runs, so a quick double tap
    // on the back area runs onClick once and injects only one back key press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is bound without a click listener, so it has no entry among the views kept for
    // unbind.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_search, "field 'mTitleSearchImage' and method 'onClick'");
    target.mTitleSearchImage = Utils.castView(view, R.id.title_right_search, "field 'mTitleSearchImage'", ImageView.class);
    rightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightText' and method 'onClick'");
    target.mTitleRightText = Utils.castView(view, R.id.title_right_text, "field 'mTitleRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.imageview_right, "field 'mIvRight'", ImageView.class);
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppToolBar target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mTitleLeftImageIcon = null;
    target.mIvBack = null;
    target.mTitleContent = null;
    target.mTitleSearchImage = null;
    target.mTitleRightText = null;
    target.mIvRight = null;

    // Detaching the listeners drops their references to target, so the views no longer call into a
    // toolbar whose fields are now null.
    leftIconView.setOnClickListener(null);
    leftIconView = null;

    backIconView.setOnClickListener(null);
    backIconView = null;

    rightSearchView.setOnClickListener(null);
    rightSearchView = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;

    rightImageView.setOnClickListener(null);
    rightImageView = null;
  }

  private View leftIconView;
  private View backIconView;
  private View rightSearchView;
  private View rightTextView;
  private View rightImageView;
}
