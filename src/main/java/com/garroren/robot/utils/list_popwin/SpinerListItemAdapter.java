/*
 * Shows a list of PoplistItemBean entries as rows with a title and a description, and reports taps
 * on a row to one OnItemClickListener by adapter position. The RecyclerView callbacks delegate to
 * createHolder and bindHolder. Each holder binds its views with ButterKnife and sets a click
 * handler on the whole row.
 */
package com.garroren.robot.utils.list_popwin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.robot.R;
import com.garroren.robot.bean.PoplistItemBean;

import java.util.ArrayList;

public class SpinerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty, so getItemCount is 0 until entries are present.
     */
    private ArrayList<PoplistItemBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((SpinerListItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SpinerListItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spiner_list_item, parent, false);
        return new SpinerListItemViewHolder(v);
    }

    public void bindHolder(SpinerListItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SpinerListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pop_item_name)
        TextView mPopItemName;
        @BindView(R.id.pop_item_desc)
        TextView mPopItemDesc;
        @BindView(R.id.pop_item_line)
        View mPopItemLine;
        @BindView(R.id.pop_item)
        RelativeLayout mPopItem;

        public SpinerListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> handleItemClick(v));
        }

        private void handleItemClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out. That value is passed on unchanged, and
            // SpinerPopWindow.selectItem treats -1 as dismiss without selecting.
            int position = getAdapterPosition();
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        public void bind(PoplistItemBean bean, int position) {
            mPopItemName.setText(bean.getTitle());
            mPopItemDesc.setText(bean.getDesc());
        }
    }

    /**
     * Receives the tapped row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
