/*
 * Connects the row view's children to the list item view holder by id, and lets unbind detach them
 * again.
 */
package com.garroren.robot.utils.list_popwin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class SpinerListItemAdapter$SpinerListItemViewHolder_ViewBinding implements Unbinder {
  private SpinerListItemAdapter.SpinerListItemViewHolder target;

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, so the row
   * layout must contain all four ids.
   */
  @UiThread
  public SpinerListItemAdapter$SpinerListItemViewHolder_ViewBinding(
      SpinerListItemAdapter.SpinerListItemViewHolder target, View source) {
    this.target = target;

    target.mPopItemName = Utils.findRequiredViewAsType(source, R.id.pop_item_name, "field 'mPopItemName'", TextView.class);
    target.mPopItemDesc = Utils.findRequiredViewAsType(source, R.id.pop_item_desc, "field 'mPopItemDesc'", TextView.class);
    // The divider is used as a plain View, so no type check is made.
    target.mPopItemLine = Utils.findRequiredView(source, R.id.pop_item_line, "field 'mPopItemLine'");
    target.mPopItem = Utils.findRequiredViewAsType(source, R.id.pop_item, "field 'mPopItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinerListItemAdapter.SpinerListItemViewHolder target = this.target;
    // Unbind works once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopItemName = null;
    target.mPopItemDesc = null;
    target.mPopItemLine = null;
    target.mPopItem = null;
  }
}
