/*
 * Binds the title, the "all" link, the description and the horizontal list of the section header
 * holder to their views by id, and releases them again. Each lookup throws if a view is missing or
 * has another type, so the layout must hold all four views. No click listener is attached here;
 * the holder sets its own on the "all" view, and unbind only clears the four fields.
 */
package com.garroren.robot.ui.adapter.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class ContentIndexAdapterNew$ClassifyViewHolder_ViewBinding implements Unbinder {
  private ContentIndexAdapterNew.ClassifyViewHolder target;

  @UiThread
  public ContentIndexAdapterNew$ClassifyViewHolder_ViewBinding(ContentIndexAdapterNew.ClassifyViewHolder target,
      View source) {
    this.target = target;

    target.mClassifyTitle = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'mClassifyTitle'", TextView.class);
    target.mClassifyAll = Utils.findRequiredViewAsType(source, R.id.classify_all, "field 'mClassifyAll'", TextView.class);
    target.mClassifyDesc = Utils.findRequiredViewAsType(source, R.id.classify_desc, "field 'mClassifyDesc'", TextView.class);
    target.mClassifyList = Utils.findRequiredViewAsType(source, R.id.classify_list, "field 'mClassifyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentIndexAdapterNew.ClassifyViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassifyTitle = null;
    target.mClassifyAll = null;
    target.mClassifyDesc = null;
    target.mClassifyList = null;
  }
}
