/*
 * Lists PopBean entries as rows with a Fresco-loaded image, a title, a count text built from the
 * description, and a divider hidden on the last row. setItems replaces the list and redraws, and
 * each holder reads its bean from the adapter's list by position when bound. Row clicks go to the
 * CustomZjItemListener, as onItemSelected when selectMode is on and onItemClicked otherwise, with
 * selectMode read at click time.
 */
package com.garroren.robot.widget.popwindow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.widget.popwindow.PopBean;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class CustomZjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PopBean> items;
    private boolean selectMode;
    private CustomZjItemListener listener;
    private Activity activity;

    public CustomZjAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    /**
     * No refresh is needed: the flag is read on each click, not at bind time.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setItems(ArrayList<PopBean> list) {
        // Null clears the list in place, which also empties a caller's list handed in earlier,
        // since non-null lists are stored without copying.
        if (list == null) {
            items.clear();
            notifyDataSetChanged();
        } else {
            items = list;
            notifyDataSetChanged();
        }
    }

    public void setListener(CustomZjItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the root's layout_*
        // attributes from XML are applied.
        View v = LayoutInflater.from(activity).inflate(R.layout.pop_window_custom_zj_item, parent, false);
        return new PopWindowViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopWindowViewHolder mHolder = (PopWindowViewHolder) holder;
        mHolder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PopWindowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pop_czj_img)
        SimpleDraweeView mPopCzjImg;
        @BindView(R.id.pop_czj_title)
        TextView mPopCzjTitle;
        @BindView(R.id.pop_czj_desc)
        TextView mPopCzjDesc;
        @BindView(R.id.pop_czj_layout)
        RelativeLayout mPopCzjLayout;
        @BindView(R.id.pop_czj_line)
        View line;

        public PopWindowViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Taken when the click happens, so it matches the row's current place; it
                        // may be RecyclerView.NO_POSITION while updates are pending.
                        int position = getAdapterPosition();
                        if (selectMode) {
                            listener.onItemSelected(position);
                        } else {
                            listener.onItemClicked(position);
                        }
                    }
                }
            });
        }

        public void bind(PopBean popBean, int position) {
            // The image is loaded again on every bind, since a recycled holder may have shown
            // another row.
            FrescoImageUtils.loadImage(mPopCzjImg, items.get(position).getImg());
            mPopCzjTitle.setText(items.get(position).getName());
            // An empty desc clears the count text. Otherwise desc is inserted
            // into the pattern, for example "12" gives "共12首".
            if (StringUtils.isNotEmpty(items.get(position).getDesc())) {
                mPopCzjDesc.setText(String.format("共%s首", items.get(position).getDesc()));
            } else {
                mPopCzjDesc.setText("");
            }
            // Only the last row hides its divider; a row that stops being last shows it again at
            // its next bind.
            if (position == items.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface CustomZjItemListener {
        void onItemSelected(int position);

        void onItemClicked(int position);
    }

    /**
     * Called by CustomZjAdapter_ViewBinding when the pop_czj_layout view it was given is clicked;
     * row clicks reach the listener through the holder instead.
     */
    @OnClick(R.id.pop_czj_layout)
    public void onViewClicked() {
    }

}
