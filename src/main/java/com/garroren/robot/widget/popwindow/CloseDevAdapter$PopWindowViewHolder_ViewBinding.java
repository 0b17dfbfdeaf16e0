/*
 * Fills the four view fields of a CloseDevAdapter row holder from its row view by resource id, and
 * clears them again on unbind. Utils fails fast when a required id is absent from the row, and
 * each instance may be unbound only once.
 */
package com.garroren.robot.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.robot.R;

public class CloseDevAdapter$PopWindowViewHolder_ViewBinding implements Unbinder {
    private CloseDevAdapter.PopWindowViewHolder target;

    @UiThread
    public CloseDevAdapter$PopWindowViewHolder_ViewBinding(CloseDevAdapter.PopWindowViewHolder target, View source) {
        this.target = target;

        // Each lookup also checks the view's type, and the quoted field name appears in the error
        // if the id is missing or the type differs.
        target.mPopItemName = Utils.findRequiredViewAsType(source, R.id.pop_item_name, "field 'mPopItemName'", TextView.class);
        target.mPopItemPrice = Utils.findRequiredViewAsType(source, R.id.pop_item_price, "field 'mPopItemPrice'", TextView.class);
        target.mPopItemImg = Utils.findRequiredViewAsType(source, R.id.pop_item_img, "field 'mPopItemImg'", ImageView.class);
        target.mPopItemLine = Utils.findRequiredView(source, R.id.pop_item_line, "field 'mPopItemLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CloseDevAdapter.PopWindowViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPopItemName = null;
        target.mPopItemPrice = null;
        target.mPopItemImg = null;
        target.mPopItemLine = null;
    }
}
