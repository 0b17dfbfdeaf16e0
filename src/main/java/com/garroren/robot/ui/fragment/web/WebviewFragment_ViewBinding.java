/*
 * Connects WebviewFragment to its inflated layout: the constructor looks up each required view by
 * id, casts it to the field's type, assigns the fragment's fields, and wires the back and close
 * buttons to the fragment's onClick. unbind reverses all of it, nulling every field and listener,
 * and may be called only once.
 */
package com.garroren.robot.ui.fragment.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class WebviewFragment_ViewBinding implements Unbinder {
  private WebviewFragment target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View backButtonView;

  private View closeButtonView;

  @UiThread
  public WebviewFragment_ViewBinding(final WebviewFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    View backButton = Utils.findRequiredView(source, R.id.title_left_back_tv, "field 'title_left_back_tv' and method 'onClick'");
    target.title_left_back_tv = Utils.castView(backButton, R.id.title_left_back_tv, "field 'title_left_back_tv'", TextView.class);
    backButtonView = backButton;
    // The debouncing listener drops clicks that arrive before ButterKnife re-enables clicking, so
    // a quick double tap reaches onClick once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", RelativeLayout.class);
    target.webview_ProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_ProgressBar, "field 'webview_ProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    View closeButton = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onClick'");
    target.closeTv = Utils.castView(closeButton, R.id.close_tv, "field 'closeTv'", TextView.class);
    closeButtonView = closeButton;
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleRightImageIcon = Utils.findRequiredViewAsType(source, R.id.title_right_image_icon, "field 'titleRightImageIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left_back_tv = null;
    target.mTitleBar = null;
    target.webview_ProgressBar = null;
    target.mWebView = null;
    target.closeTv = null;
    target.titleContent = null;
    target.titleRightImageIcon = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
