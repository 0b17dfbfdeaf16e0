/*
 * Connects MainActivity's views to its fields and click handler. The constructor looks up eighteen
 * required views in the source view; eleven are also cast to TextView and stored in MainActivity's
 * fields, and all eighteen get a debounced listener that forwards to onViewClicked. unbind
 * reverses this once: it clears those fields, removes every listener and drops its references.
 */
package com.garroren.robot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Each view is kept here only so unbind can later remove its click listener.
   */
  private View mRegPageView;
  private View mPage2View;
  private View mIndexView;
  private View mPage3View;
  private View mPage4View;
  private View mPage5View;
  private View mPage6View;
  private View mPage7View;
  private View mTPage1View;
  private View mTPage2View;
  private View mTPage3View;
  private View mPage8View;
  private View mPage9View;
  private View mTPage4View;
  private View mTPage5View;
  private View mTPage6View;
  private View mTPage7View;
  private View mTPage8View;

  /**
   * Must run on the UI thread, as it touches views and sets listeners.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.reg_page, "field 'mRegPage' and method 'onViewClicked'");
    // Casts the found view to TextView and fails with the given description if the layout uses
    // another view type.
    target.mRegPage = Utils.findRequiredViewAsType(view, R.id.reg_page, "field 'mRegPage'", TextView.class);
    mRegPageView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page2, "field 'mPage2' and method 'onViewClicked'");
    target.mPage2 = Utils.findRequiredViewAsType(view, R.id.page2, "field 'mPage2'", TextView.class);
    mPage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index, "field 'mIndex' and method 'onViewClicked'");
    target.mIndex = Utils.findRequiredViewAsType(view, R.id.index, "field 'mIndex'", TextView.class);
    mIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page3, "field 'mPage3' and method 'onViewClicked'");
    target.mPage3 = Utils.findRequiredViewAsType(view, R.id.page3, "field 'mPage3'", TextView.class);
    mPage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page4, "field 'mPage4' and method 'onViewClicked'");
    target.mPage4 = Utils.findRequiredViewAsType(view, R.id.page4, "field 'mPage4'", TextView.class);
    mPage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page5, "field 'mPage5' and method 'onViewClicked'");
    target.mPage5 = Utils.findRequiredViewAsType(view, R.id.page5, "field 'mPage5'", TextView.class);
    mPage5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page6, "field 'mPage6' and method 'onViewClicked'");
    target.mPage6 = Utils.findRequiredViewAsType(view, R.id.page6, "field 'mPage6'", TextView.class);
    mPage6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page7, "field 'mPage7' and method 'onViewClicked'");
    target.mPage7 = Utils.findRequiredViewAsType(view, R.id.page7, "field 'mPage7'", TextView.class);
    mPage7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page1, "field 'mTPage1' and method 'onViewClicked'");
    target.mTPage1 = Utils.findRequiredViewAsType(view, R.id.t_page1, "field 'mTPage1'", TextView.class);
    mTPage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page2, "field 'mTPage2' and method 'onViewClicked'");
    target.mTPage2 = Utils.findRequiredViewAsType(view, R.id.t_page2, "field 'mTPage2'", TextView.class);
    mTPage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page3, "field 'mTPage3' and method 'onViewClicked'");
    target.mTPage3 = Utils.findRequiredViewAsType(view, R.id.t_page3, "field 'mTPage3'", TextView.class);
    mTPage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    // From here on the views get a listener but no field, because MainActivity declares no field
    // for them.
    view = Utils.findRequiredView(source, R.id.page8, "method 'onViewClicked'");
    mPage8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page9, "method 'onViewClicked'");
    mPage9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page4, "method 'onViewClicked'");
    mTPage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page5, "method 'onViewClicked'");
    mTPage5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page6, "method 'onViewClicked'");
    mTPage6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page7, "method 'onViewClicked'");
    mTPage7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_page8, "method 'onViewClicked'");
    mTPage8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View P0) {
        target.onViewClicked(P0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so these references are released too.
   */
  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so every later call takes the throwing branch above.
    this.target = null;

    target.mRegPage = null;
    target.mPage2 = null;
    target.mIndex = null;
    target.mPage3 = null;
    target.mPage4 = null;
    target.mPage5 = null;
    target.mPage6 = null;
    target.mPage7 = null;
    target.mTPage1 = null;
    target.mTPage2 = null;
    target.mTPage3 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    mRegPageView.setOnClickListener(null);
    mRegPageView = null;
    mPage2View.setOnClickListener(null);
    mPage2View = null;
    mIndexView.setOnClickListener(null);
    mIndexView = null;
    mPage3View.setOnClickListener(null);
    mPage3View = null;
    mPage4View.setOnClickListener(null);
    mPage4View = null;
    mPage5View.setOnClickListener(null);
    mPage5View = null;
    mPage6View.setOnClickListener(null);
    mPage6View = null;
    mPage7View.setOnClickListener(null);
    mPage7View = null;
    mTPage1View.setOnClickListener(null);
    mTPage1View = null;
    mTPage2View.setOnClickListener(null);
    mTPage2View = null;
    mTPage3View.setOnClickListener(null);
    mTPage3View = null;
    mPage8View.setOnClickListener(null);
    mPage8View = null;
    mPage9View.setOnClickListener(null);
    mPage9View = null;
    mTPage4View.setOnClickListener(null);
    mTPage4View = null;
    mTPage5View.setOnClickListener(null);
    mTPage5View = null;
    mTPage6View.setOnClickListener(null);
    mTPage6View = null;
    mTPage7View.setOnClickListener(null);
    mTPage7View = null;
    mTPage8View.setOnClickListener(null);
    mTPage8View = null;
  }
}
