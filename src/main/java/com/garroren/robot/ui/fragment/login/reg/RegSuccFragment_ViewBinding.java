/*
 * Connects RegSuccFragment's title bar and two text views to views under the given layout root,
 * and sends clicks on both texts to onViewClicked. A missing id fails in the constructor, and the
 * message names the field. The two click views are kept so unbind can detach their listeners.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.garroren.robot.ui.fragment.login.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class RegSuccFragment_ViewBinding implements Unbinder {
  private RegSuccFragment target;

  private View regSuccTextView;

  private View regSuccGotoView;

  @UiThread
  public RegSuccFragment_ViewBinding(final RegSuccFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolBar.class);
    // One lookup serves both the field and the click listener. castView then checks the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.reg_succ_text, "field 'mRegSuccText' and method 'onViewClicked'");
    target.mRegSuccText = Utils.castView(view, R.id.reg_succ_text, "field 'mRegSuccText'", TextView.class);
    regSuccTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_succ_goto, "field 'mRegSuccGoto' and method 'onViewClicked'");
    target.mRegSuccGoto = Utils.castView(view, R.id.reg_succ_goto, "field 'mRegSuccGoto'", TextView.class);
    regSuccGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegSuccFragment target = this.target;
    // Throws on a second unbind. target is cleared right after this check, so only the first call
    // gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRegSuccText = null;
    target.mRegSuccGoto = null;

    // Listeners are removed before the references are dropped, so the old views stop calling into
    // the fragment.
    regSuccTextView.setOnClickListener(null);
    regSuccTextView = null;
    regSuccGotoView.setOnClickListener(null);
    regSuccGotoView = null;
  }
}
