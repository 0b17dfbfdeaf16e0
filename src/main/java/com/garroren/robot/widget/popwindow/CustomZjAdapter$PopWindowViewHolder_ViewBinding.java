/*
 * Fills the five view fields of a CustomZjAdapter row holder, for its image, title, description,
 * layout and divider, from the row view by resource id, and clears them on unbind so the holder no
 * longer refers to those views.
 */
package com.garroren.robot.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class CustomZjAdapter$PopWindowViewHolder_ViewBinding implements Unbinder {
    private CustomZjAdapter.PopWindowViewHolder target;

    @UiThread
    public CustomZjAdapter$PopWindowViewHolder_ViewBinding(CustomZjAdapter.PopWindowViewHolder target, View source) {
        this.target = target;

        // The image must be a SimpleDraweeView; a missing id or a different view type throws with
        // the quoted field name in the message.
        target.mPopCzjImg = Utils.findRequiredViewAsType(source, R.id.pop_czj_img, "field 'mPopCzjImg'", SimpleDraweeView.class);
        target.mPopCzjTitle = Utils.findRequiredViewAsType(source, R.id.pop_czj_title, "field 'mPopCzjTitle'", TextView.class);
        target.mPopCzjDesc = Utils.findRequiredViewAsType(source, R.id.pop_czj_desc, "field 'mPopCzjDesc'", TextView.class);
        target.mPopCzjLayout = Utils.findRequiredViewAsType(source, R.id.pop_czj_layout, "field 'mPopCzjLayout'", RelativeLayout.class);
        // The divider is only looked up, with no type check, since the field is a plain View.
        target.line = Utils.findRequiredView(source, R.id.pop_czj_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomZjAdapter.PopWindowViewHolder target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPopCzjImg = null;
        target.mPopCzjTitle = null;
        target.mPopCzjDesc = null;
        target.mPopCzjLayout = null;
        target.line = null;
    }
}
