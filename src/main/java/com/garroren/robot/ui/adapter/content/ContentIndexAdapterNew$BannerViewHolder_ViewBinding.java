/*
 * Binds the banner holder's single carousel widget to its view in the row layout, and clears it
 * again. The constructor finds the view by id and casts it to the banner type, failing if it is
 * absent. unbind drops the reference and may be called only once, since a second call throws.
 */
package com.garroren.robot.ui.adapter.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.library.widget.banner_mz.MZBannerView;
import com.garroren.robot.R;

public class ContentIndexAdapterNew$BannerViewHolder_ViewBinding implements Unbinder {
  private ContentIndexAdapterNew.BannerViewHolder target;

  @UiThread
  public ContentIndexAdapterNew$BannerViewHolder_ViewBinding(ContentIndexAdapterNew.BannerViewHolder target, View source) {
    this.target = target;

    target.mIndexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'mIndexBanner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentIndexAdapterNew.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexBanner = null;
  }
}
