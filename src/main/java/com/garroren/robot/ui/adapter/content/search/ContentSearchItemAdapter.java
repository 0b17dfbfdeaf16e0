/*
 * Shows search results as a numbered RecyclerView list, each row giving an index and the result's
 * name. Callers replace the list with setItems or append a page with addItems, and register an
 * OnSearchItemClickListener. A click on a row's search_layout turns the row's adapter position
 * into a list index and reports that item's id, name and index. The adapter keeps its own list and
 * copies entries into it, so later changes to the caller's list do not reach it.
 */
package com.garroren.robot.ui.adapter.content.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.search.ContentSearchBean;

import java.util.ArrayList;

/**
 * 内容搜索的 适配器
 */

public class ContentSearchItemAdapter extends RecyclerView.Adapter<ContentSearchItemAdapter.ContentSearchItemViewHolder> {

    private Context context;
    private ArrayList<ContentSearchBean.ContentSearchSingleItem> items;
    private OnSearchItemClickListener listener;

    public ContentSearchItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument empties the list. Otherwise the old entries are dropped, the new ones are
     * copied in, and every row is redrawn.
     */
    public void setItems(ArrayList<ContentSearchBean.ContentSearchSingleItem> items) {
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

    /**
     * A null argument makes addAll throw a NullPointerException. notifyDataSetChanged redraws all
     * rows, not only the appended ones.
     */
    public void addItems(ArrayList<ContentSearchBean.ContentSearchSingleItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentSearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        ContentSearchItemViewHolder holder = new ContentSearchItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContentSearchItemViewHolder holder, int position) {
        holder.bind(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ContentSearchItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_item_index)
        TextView mSearchItemIndex;
        @BindView(R.id.search_item_name)
        TextView mSearchItemName;
        @BindView(R.id.search_layout)
        RelativeLayout mSearchLayout;

        public ContentSearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.search_layout)
        public void onViewClicked() {
            // The list index is one less than the adapter position: a click at adapter position 3
            // reads items.get(2) and reports 2 to the listener.
            int position = getAdapterPosition() - 1;
            LogUtils.debug("搜索 点击：" + position);
            ContentSearchBean.ContentSearchSingleItem item = items.get(position);

            String id = item.getId();
            String name = item.getName();
            item.getFid();
            if (listener != null) {
                listener.onItemClick(id, name, position);
            }
        }

        public void bind(ContentSearchBean.ContentSearchSingleItem item, int position) {
            // The shown number is the position passed in by onBindViewHolder, padded by
            // formatIndex.
            mSearchItemIndex.setText(formatIndex(position));
            mSearchItemName.setText(item.getName());
        }
    }

    /**
     * Pads one-digit values to two characters, so 7 gives "07" and 12 gives "12".
     */
    public String formatIndex(int i) {
        if (i < 10) return "0" + i;
        return String.valueOf(i);
    }

    public interface OnSearchItemClickListener {
        void onItemClick(String id, String name, int position);
    }
}
