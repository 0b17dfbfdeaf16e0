package com.garroren.library.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one list of items, all shown with the same item layout. Subclasses only build the
 * holder for an inflated item view.
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    private final LayoutInflater inflater;
    private final int layoutId;
    private final List dataList = new ArrayList();

    public BaseRecycleAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public abstract BaseRecycleViewHolder createViewHolder(View itemView);

    /**
     * Replaces the items with data; null leaves the list empty.
     */
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends data after the current items (a next page).
     */
    @SuppressWarnings("unchecked")
    public void addData(List data) {
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List getDataList() {
        return dataList;
    }

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        holder.bind(dataList.get(position));
        holder.bindIndex(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
