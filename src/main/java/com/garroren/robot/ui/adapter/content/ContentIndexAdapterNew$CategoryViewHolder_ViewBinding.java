/*
 * Connects the four category slots of the category row holder to their views and routes taps on
 * them. For each slot, the constructor looks up the image, the name and the container by id. It
 * keeps the container in a field and gives it a listener that passes the tapped view to the
 * holder's click method, which tells the slots apart by view id. unbind clears the holder's
 * references and removes the four listeners, and it works only once per binding.
 */
package com.garroren.robot.ui.adapter.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class ContentIndexAdapterNew$CategoryViewHolder_ViewBinding implements Unbinder {
  private ContentIndexAdapterNew.CategoryViewHolder target;

  /**
   * Each container is kept here so unbind can remove the listener it was given. The holder's own
   * field is nulled first, so after that this field is the only handle left.
   */
  private View category1Click;

  private View category2Click;

  private View category3Click;

  private View category4Click;

  @UiThread
  public ContentIndexAdapterNew$CategoryViewHolder_ViewBinding(final ContentIndexAdapterNew.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Reused for each slot: findRequiredView fetches the container once, and that same instance is
    // both cast into the holder field and given the listener.
    View view;
    target.mCategory1Img = Utils.findRequiredViewAsType(source, R.id.category1_img, "field 'mCategory1Img'", SimpleDraweeView.class);
    target.mCategory1Name = Utils.findRequiredViewAsType(source, R.id.category1_name, "field 'mCategory1Name'", TextView.class);
    // If the id is missing from the layout, this description goes into the exception message,
    // naming both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.category1, "field 'mCategory1' and method 'onViewClicked'");
    target.mCategory1 = Utils.castView(view, R.id.category1, "field 'mCategory1'", RelativeLayout.class);
    category1Click = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click has
    // not yet been released on the main thread, so a quick double tap produces at most one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through so one holder method can serve all four slots by
        // checking its id.
        target.onViewClicked(v);
      }
    });
    target.mCategory2Img = Utils.findRequiredViewAsType(source, R.id.category2_img, "field 'mCategory2Img'", SimpleDraweeView.class);
    target.mCategory2Name = Utils.findRequiredViewAsType(source, R.id.category2_name, "field 'mCategory2Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category2, "field 'mCategory2' and method 'onViewClicked'");
    target.mCategory2 = Utils.castView(view, R.id.category2, "field 'mCategory2'", RelativeLayout.class);
    category2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCategory3Img = Utils.findRequiredViewAsType(source, R.id.category3_img, "field 'mCategory3Img'", SimpleDraweeView.class);
    target.mCategory3Name = Utils.findRequiredViewAsType(source, R.id.category3_name, "field 'mCategory3Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category3, "field 'mCategory3' and method 'onViewClicked'");
    target.mCategory3 = Utils.castView(view, R.id.category3, "field 'mCategory3'", RelativeLayout.class);
    category3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCategory4Img = Utils.findRequiredViewAsType(source, R.id.category4_img, "field 'mCategory4Img'", SimpleDraweeView.class);
    target.mCategory4Name = Utils.findRequiredViewAsType(source, R.id.category4_name, "field 'mCategory4Name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category4, "field 'mCategory4' and method 'onViewClicked'");
    target.mCategory4 = Utils.castView(view, R.id.category4, "field 'mCategory4'", RelativeLayout.class);
    category4Click = view;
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
    ContentIndexAdapterNew.CategoryViewHolder target = this.target;
    // After the first unbind the binding holds no target, so any later call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategory1Img = null;
    target.mCategory1Name = null;
    target.mCategory1 = null;
    target.mCategory2Img = null;
    target.mCategory2Name = null;
    target.mCategory2 = null;
    target.mCategory3Img = null;
    target.mCategory3Name = null;
    target.mCategory3 = null;
    target.mCategory4Img = null;
    target.mCategory4Name = null;
    target.mCategory4 = null;

    // Removing the listeners lets the anonymous classes, which capture the holder, be released
    // along with it.
    category1Click.setOnClickListener(null);
    category1Click = null;
    category2Click.setOnClickListener(null);
    category2Click = null;
    category3Click.setOnClickListener(null);
    category3Click = null;
    category4Click.setOnClickListener(null);
    category4Click = null;
  }
}
