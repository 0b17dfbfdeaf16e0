package com.garroren.library.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of BaseRecycleAdapter: the adapter hands it the item of its position and the position.
 */
public abstract class BaseRecycleViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    /**
     * Called after bind with the item's index in the data list. Nothing by default.
     */
    public void bindIndex(int index) {
    }
}
