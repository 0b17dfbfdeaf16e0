/*
 * Shows hot search keywords in a RecyclerView, one TextView row per string. The caller fills the
 * list with setItems and registers an OnHotItemClickListener. On a click, each row's holder reads
 * its current adapter position and passes the keyword at that index, and the index itself, to the
 * listener. The adapter owns its items list: setItems copies entries into it rather than keeping
 * the caller's list.
 */
package com.garroren.robot.ui.adapter.content.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.robot.R;

import java.util.ArrayList;

/**
 * 内容搜索热词的adapter
 */

public class ContentSearchHotAdapter extends RecyclerView.Adapter<ContentSearchHotAdapter.ContentSearchHotViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and only cleared or refilled afterwards, so getItemCount
     * and onBindViewHolder always see a non-null list.
     */
    private ArrayList<String> items;
    private OnHotItemClickListener listener;

    public ContentSearchHotAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setListener(OnHotItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument clears the list so the view shows no rows. Otherwise the old contents are
     * replaced by a copy of the given entries, and every row is redrawn.
     */
    public void setItems(ArrayList<String> items) {
        if (items == null) {
            this.items.clear();
            notifyDataSetChanged();
            return;
        }
        if (this.items != null)
            this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentSearchHotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.content_search_hot_item, parent, false);
        ContentSearchHotViewHolder holder = new ContentSearchHotViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContentSearchHotViewHolder holder, int position) {
        holder.bindText(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnHotItemClickListener {
        void onItemClick(String keyword,int pos);
    }

    public class ContentSearchHotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hot_search_tv)
        TextView mHotSearchTv;

        public ContentSearchHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.hot_search_tv)
        public void onViewClicked() {
            if (listener != null) {
                // The adapter position is NO_POSITION (-1) while a row is being removed or before
                // layout catches up. Returning then keeps items.get from being called with -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                String keyword = items.get(position);
                listener.onItemClick(keyword,position);
            }
        }

        public void bindText(String text, int position) {
            mHotSearchTv.setText(text);
        }
    }
}
