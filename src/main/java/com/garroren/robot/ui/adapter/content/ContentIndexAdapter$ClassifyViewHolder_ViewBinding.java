/*
 * Fills the four views of a ClassifyViewHolder from the inflated row: title, the 'all' text,
 * description and the nested RecyclerView. unbind sets them back to null. No listeners are
 * attached here; the 'all' click is set up in the holder's own constructor.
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

public class ContentIndexAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
    private ContentIndexAdapter.ClassifyViewHolder target;

    @UiThread
    public ContentIndexAdapter$ClassifyViewHolder_ViewBinding(ContentIndexAdapter.ClassifyViewHolder target, View source) {
        this.target = target;

        target.mClassifyTitle = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'mClassifyTitle'", TextView.class);
        target.mClassifyAll = Utils.findRequiredViewAsType(source, R.id.classify_all, "field 'mClassifyAll'", TextView.class);
        target.mClassifyDesc = Utils.findRequiredViewAsType(source, R.id.classify_desc, "field 'mClassifyDesc'", TextView.class);
        target.mClassifyList = Utils.findRequiredViewAsType(source, R.id.classify_list, "field 'mClassifyList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentIndexAdapter.ClassifyViewHolder target = this.target;
        // Guards against a second unbind: the first call nulls the target, so a repeat call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClassifyTitle = null;
        target.mClassifyAll = null;
        target.mClassifyDesc = null;
        target.mClassifyList = null;
    }
}
