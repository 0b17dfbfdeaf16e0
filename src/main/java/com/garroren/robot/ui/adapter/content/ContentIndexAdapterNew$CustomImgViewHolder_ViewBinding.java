/*
 * Binds the title and image of the custom image row holder, and makes a tap on the image call the
 * holder's no-argument click method. The image view is fetched once, cast into the holder field
 * and kept in customImgClick so unbind can later detach its listener. unbind clears both holder
 * fields and works only once.
 */
package com.garroren.robot.ui.adapter.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class ContentIndexAdapterNew$CustomImgViewHolder_ViewBinding implements Unbinder {
  private ContentIndexAdapterNew.CustomImgViewHolder target;

  private View customImgClick;

  @UiThread
  public ContentIndexAdapterNew$CustomImgViewHolder_ViewBinding(final ContentIndexAdapterNew.CustomImgViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mCustomTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'mCustomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_img, "field 'mCustomImg' and method 'onViewClicked'");
    target.mCustomImg = Utils.castView(view, R.id.custom_img, "field 'mCustomImg'", SimpleDraweeView.class);
    customImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is dropped because this holder has a single clickable view and reads its
        // data by adapter position.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentIndexAdapterNew.CustomImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTitle = null;
    target.mCustomImg = null;

    customImgClick.setOnClickListener(null);
    customImgClick = null;
  }
}
