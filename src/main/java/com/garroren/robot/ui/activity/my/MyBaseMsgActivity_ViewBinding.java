/*
 * Connects MyBaseMsgActivity's view fields to the views of a laid-out source tree. It sends clicks
 * from seven list rows and a save button to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id, casts it to the field's declared type and keeps
 * the clickable views in fields of its own. unbind needs those views to detach their listeners
 * after it clears the activity's fields. Construction must run on the UI thread before the
 * activity reads any bound field; unbind may run only once, and afterwards every bound field on
 * the activity is null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class MyBaseMsgActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyBaseMsgActivity target;

  /**
   * Clickable row views are kept only so unbind can remove their listeners once the activity's own
   * fields for them have been cleared.
   */
  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  private View item6View;

  private View item7View;

  /**
   * The save button has no matching field on the activity, so this is the only reference held to
   * it.
   */
  private View savePeoButton;

  /**
   * Every lookup is required. A missing id or a view of another class makes the call fail with an
   * exception carrying the quoted description, so a layout change shows which binding broke.
   */
  @UiThread
  public MyBaseMsgActivity_ViewBinding(MyBaseMsgActivity target, View source) {
    this.target = target;

    target.mMyBaseMsgTitlebar = Utils.findRequiredViewAsType(source, R.id.my_base_msg_titlebar, "field 'mMyBaseMsgTitlebar'", AppToolBar.class);
    target.mMyBaseMsgItem1Arrow = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item1_arrow, "field 'mMyBaseMsgItem1Arrow'", ImageView.class);
    target.mMyBaseMsgItem1Img = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item1_img, "field 'mMyBaseMsgItem1Img'", SimpleDraweeView.class);
    View view;
    // Clickable rows are looked up first and cast second, instead of in one typed call, so the
    // same View object both fills the field and gets a listener. The description names the field
    // and the method, so a missing row reports both uses.
    view = Utils.findRequiredView(source, R.id.my_base_msg_item1, "field 'mMyBaseMsgItem1' and method 'onViewClicked'");
    target.mMyBaseMsgItem1 = Utils.castView(view, R.id.my_base_msg_item1, "field 'mMyBaseMsgItem1'", RelativeLayout.class);
    item1View = view;
    // Debounced listener, so a repeat tap that arrives before the first one is handled is dropped.
    // Each row passes itself as p0, and onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyBaseMsgItem2Arrow = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item2_arrow, "field 'mMyBaseMsgItem2Arrow'", ImageView.class);
    target.mMyBaseMsgItem2Name = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item2_name, "field 'mMyBaseMsgItem2Name'", TextView.class);
    View view1;
    view1 = Utils.findRequiredView(source, R.id.my_base_msg_item2, "field 'mMyBaseMsgItem2' and method 'onViewClicked'");
    target.mMyBaseMsgItem2 = Utils.castView(view1, R.id.my_base_msg_item2, "field 'mMyBaseMsgItem2'", RelativeLayout.class);
    item2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyBaseMsgItem3Arrow = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item3_arrow, "field 'mMyBaseMsgItem3Arrow'", ImageView.class);
    target.mMyBaseMsgItem3Name = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item3_name, "field 'mMyBaseMsgItem3Name'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.my_base_msg_item3, "field 'mMyBaseMsgItem3' and method 'onViewClicked'");
    target.mMyBaseMsgItem3 = Utils.castView(view2, R.id.my_base_msg_item3, "field 'mMyBaseMsgItem3'", RelativeLayout.class);
    item3View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyBaseMsgItem4Arrow = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item4_arrow, "field 'mMyBaseMsgItem4Arrow'", ImageView.class);
    target.mMyBaseMsgItem4Name = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item4_name, "field 'mMyBaseMsgItem4Name'", TextView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.my_base_msg_item4, "field 'mMyBaseMsgItem4' and method 'onViewClicked'");
    target.mMyBaseMsgItem4 = Utils.castView(view3, R.id.my_base_msg_item4, "field 'mMyBaseMsgItem4'", RelativeLayout.class);
    item4View = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyBaseMsgLayout = Utils.findRequiredViewAsType(source, R.id.my_base_msg_layout, "field 'mMyBaseMsgLayout'", LinearLayout.class);
    target.mMyBaseMsgItem5Name = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item5_name, "field 'mMyBaseMsgItem5Name'", TextView.class);
    target.mMyBaseMsgItem5Arrow = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item5_arrow, "field 'mMyBaseMsgItem5Arrow'", ImageView.class);
    target.mMyBaseMsgItem5Img = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item5_img, "field 'mMyBaseMsgItem5Img'", SimpleDraweeView.class);
    View view4;
    view4 = Utils.findRequiredView(source, R.id.my_base_msg_item5, "field 'mMyBaseMsgItem5' and method 'onViewClicked'");
    target.mMyBaseMsgItem5 = Utils.castView(view4, R.id.my_base_msg_item5, "field 'mMyBaseMsgItem5'", RelativeLayout.class);
    item5View = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyBaseMsgItem6Value = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item6_value, "field 'mMyBaseMsgItem6Value'", TextView.class);
    target.mMyBaseMsgItem6Arrow = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item6_arrow, "field 'mMyBaseMsgItem6Arrow'", ImageView.class);
    View view5;
    view5 = Utils.findRequiredView(source, R.id.my_base_msg_item6, "field 'mMyBaseMsgItem6' and method 'onViewClicked'");
    target.mMyBaseMsgItem6 = Utils.castView(view5, R.id.my_base_msg_item6, "field 'mMyBaseMsgItem6'", RelativeLayout.class);
    item6View = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyBaseMsgItem7Value = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item7_value, "field 'mMyBaseMsgItem7Value'", TextView.class);
    target.mMyBaseMsgItem7Arrow = Utils.findRequiredViewAsType(source, R.id.my_base_msg_item7_arrow, "field 'mMyBaseMsgItem7Arrow'", ImageView.class);
    View view6;
    view6 = Utils.findRequiredView(source, R.id.my_base_msg_item7, "field 'mMyBaseMsgItem7' and method 'onViewClicked'");
    target.mMyBaseMsgItem7 = Utils.castView(view6, R.id.my_base_msg_item7, "field 'mMyBaseMsgItem7'", RelativeLayout.class);
    item7View = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view7;
    // Only the click handler uses this view, so the description names just the method and no cast
    // is done.
    view7 = Utils.findRequiredView(source, R.id.save_peo_but, "method 'onViewClicked'");
    savePeoButton = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call throws instead of touching a
    // released activity.
    MyBaseMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references stops them from pointing at views of a layout that is
    // being torn down.
    target.mMyBaseMsgTitlebar = null;
    target.mMyBaseMsgItem1Arrow = null;
    target.mMyBaseMsgItem1Img = null;
    target.mMyBaseMsgItem1 = null;
    target.mMyBaseMsgItem2Arrow = null;
    target.mMyBaseMsgItem2Name = null;
    target.mMyBaseMsgItem2 = null;
    target.mMyBaseMsgItem3Arrow = null;
    target.mMyBaseMsgItem3Name = null;
    target.mMyBaseMsgItem3 = null;
    target.mMyBaseMsgItem4Arrow = null;
    target.mMyBaseMsgItem4Name = null;
    target.mMyBaseMsgItem4 = null;
    target.mMyBaseMsgLayout = null;
    target.mMyBaseMsgItem5Name = null;
    target.mMyBaseMsgItem5Arrow = null;
    target.mMyBaseMsgItem5Img = null;
    target.mMyBaseMsgItem5 = null;
    target.mMyBaseMsgItem6Value = null;
    target.mMyBaseMsgItem6Arrow = null;
    target.mMyBaseMsgItem6 = null;
    target.mMyBaseMsgItem7Value = null;
    target.mMyBaseMsgItem7Arrow = null;
    target.mMyBaseMsgItem7 = null;

    // Listeners are removed too, because each anonymous listener captured the constructor's target
    // parameter and still reaches the activity after this.target is cleared.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;
    item6View.setOnClickListener(null);
    item6View = null;
    item7View.setOnClickListener(null);
    item7View = null;
    savePeoButton.setOnClickListener(null);
    savePeoButton = null;
  }
}
