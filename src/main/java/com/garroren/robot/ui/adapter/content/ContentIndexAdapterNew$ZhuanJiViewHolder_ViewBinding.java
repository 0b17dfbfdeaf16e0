/*
 * Binds the image, title, description, clickable layout and divider line of the list item holder,
 * and routes taps on the layout to the holder's click method. The layout is fetched once, cast to
 * RelativeLayout for the holder and kept in itemClick, which is the only view given a listener, so
 * unbind can remove it. unbind clears all five holder fields, detaches the listener and throws if
 * called a second time.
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

public class ContentIndexAdapterNew$ZhuanJiViewHolder_ViewBinding implements Unbinder {
  private ContentIndexAdapterNew.ZhuanJiViewHolder target;

  private View itemClick;

  @UiThread
  public ContentIndexAdapterNew$ZhuanJiViewHolder_ViewBinding(final ContentIndexAdapterNew.ZhuanJiViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mContentItemImg = Utils.findRequiredViewAsType(source, R.id.content_item_img, "field 'mContentItemImg'", SimpleDraweeView.class);
    target.mContentItemTitle = Utils.findRequiredViewAsType(source, R.id.content_item_title, "field 'mContentItemTitle'", TextView.class);
    target.mContentItemDesc = Utils.findRequiredViewAsType(source, R.id.content_item_desc, "field 'mContentItemDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_item_layout, "field 'mContentItemLayout' and method 'onViewClicked'");
    target.mContentItemLayout = Utils.castView(view, R.id.content_item_layout, "field 'mContentItemLayout'", RelativeLayout.class);
    itemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The divider is bound as a plain View with no cast, so its layout element can be of any view
    // type.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentIndexAdapterNew.ZhuanJiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentItemImg = null;
    target.mContentItemTitle = null;
    target.mContentItemDesc = null;
    target.mContentItemLayout = null;
    target.mLine = null;

    // Detaching the listener releases the anonymous class that captures the holder.
    itemClick.setOnClickListener(null);
    itemClick = null;
  }
}
