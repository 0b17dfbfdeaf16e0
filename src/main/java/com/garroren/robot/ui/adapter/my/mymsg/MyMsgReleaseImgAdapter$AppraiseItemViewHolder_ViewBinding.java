/*
 * Binds the image item holder's picture, delete button and layout from its item view by resource
 * id, failing if any view is missing, and sends debounced clicks on the delete button to the
 * holder's onViewClicked. unbind later nulls those three fields and removes the click listener, so
 * it must follow construction and may run only once.
 */
package com.garroren.robot.ui.adapter.my.mymsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class MyMsgReleaseImgAdapter$AppraiseItemViewHolder_ViewBinding implements Unbinder {
  private MyMsgReleaseImgAdapter.AppraiseItemViewHolder target;

  private View deleteView;

  @UiThread
  public MyMsgReleaseImgAdapter$AppraiseItemViewHolder_ViewBinding(
      final MyMsgReleaseImgAdapter.AppraiseItemViewHolder target, View source) {
    this.target = target;

    target.mAppraiseListItemImg = Utils.findRequiredViewAsType(source, R.id.appraise_list_item_img, "field 'mAppraiseListItemImg'", SimpleDraweeView.class);
    View view;
    // The delete view is kept in deleteView so that unbind can detach its click listener after the
    // holder's fields are cleared.
    view = Utils.findRequiredView(source, R.id.appraise_list_item_delete_but, "field 'mAppraiseListItemDeleteBut' and method 'onViewClicked'");
    target.mAppraiseListItemDeleteBut = Utils.castView(view, R.id.appraise_list_item_delete_but, "field 'mAppraiseListItemDeleteBut'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.mAppraiseListItemLayout = Utils.findRequiredViewAsType(source, R.id.appraise_list_item_layout, "field 'mAppraiseListItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgReleaseImgAdapter.AppraiseItemViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppraiseListItemImg = null;
    target.mAppraiseListItemDeleteBut = null;
    target.mAppraiseListItemLayout = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
