/*
 * Connects MyCollectActivity's annotated view fields to the views of a laid-out source tree.
 * Clicks on both tabs go to the activity's onViewClicked(View), which switches on the view id. The
 * tab views are also kept here so unbind can remove their listeners after it clears the activity's
 * fields; unbind may run only once.
 */
package com.garroren.robot.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View tab1View;

  private View tab2View;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view class fails with an exception naming
    // the quoted field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolBar.class);
    target.mMyCollectTab1Name = Utils.findRequiredViewAsType(source, R.id.my_collect_tab1_name, "field 'mMyCollectTab1Name'", TextView.class);
    // The indicator lines are declared as plain View, so no cast is done and any view class in the
    // layout is accepted.
    target.mMyCollectTab1Line = Utils.findRequiredView(source, R.id.my_collect_tab1_line, "field 'mMyCollectTab1Line'");
    View view;
    view = Utils.findRequiredView(source, R.id.my_collect_tab1, "field 'mMyCollectTab1' and method 'onViewClicked'");
    target.mMyCollectTab1 = Utils.castView(view, R.id.my_collect_tab1, "field 'mMyCollectTab1'", RelativeLayout.class);
    tab1View = view;
    // The listener captures target directly and keeps reaching the activity until unbind removes
    // it; repeat taps that arrive before the first one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyCollectTab2Name = Utils.findRequiredViewAsType(source, R.id.my_collect_tab2_name, "field 'mMyCollectTab2Name'", TextView.class);
    target.mMyCollectTab2Line = Utils.findRequiredView(source, R.id.my_collect_tab2_line, "field 'mMyCollectTab2Line'");
    View view1;
    view1 = Utils.findRequiredView(source, R.id.my_collect_tab2, "field 'mMyCollectTab2' and method 'onViewClicked'");
    target.mMyCollectTab2 = Utils.castView(view1, R.id.my_collect_tab2, "field 'mMyCollectTab2'", RelativeLayout.class);
    tab2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyCollectTabLayout = Utils.findRequiredViewAsType(source, R.id.my_collect_tab_layout, "field 'mMyCollectTabLayout'", LinearLayout.class);
    target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'mNoDataImg'", ImageView.class);
    target.mNoDataHint = Utils.findRequiredViewAsType(source, R.id.no_data_hint, "field 'mNoDataHint'", TextView.class);
    target.mNoDataMainLayout = Utils.findRequiredViewAsType(source, R.id.no_data_main_layout, "field 'mNoDataMainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMyCollectTab1Name = null;
    target.mMyCollectTab1Line = null;
    target.mMyCollectTab1 = null;
    target.mMyCollectTab2Name = null;
    target.mMyCollectTab2Line = null;
    target.mMyCollectTab2 = null;
    target.mMyCollectTabLayout = null;
    target.mNoDataImg = null;
    target.mNoDataHint = null;
    target.mNoDataMainLayout = null;

    // Listeners are removed because each one still holds the activity even after this.target has
    // been cleared.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
  }
}
