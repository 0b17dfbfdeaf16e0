/*
 * Shows PopBean rows with a name, a sub name in the price text, an image whose selected state
 * mirrors the bean, and a divider that the last row hides. Its list starts empty and getItemCount
 * follows it. Each holder reads its bean from that list by position and sets every view property
 * on bind, since holders are recycled. Row clicks reach the PopWindowItemListener as a selection
 * or a click according to selectMode.
 */
package com.garroren.robot.widget.popwindow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.widget.popwindow.PopBean;

import java.util.ArrayList;

//弹出窗口的适配器
public class PopWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created at declaration, so getItemCount is 0 rather than failing before any data is set.
     */
    private ArrayList<PopBean> items = new ArrayList<>();
    private boolean selectMode;
    private PopWindowItemListener listener;
    private Activity activity;
    private boolean showPrice;
    private boolean showImage;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row root's layout_ attributes from XML are not applied
        // and the RecyclerView gives it default layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_window_item, null, false);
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

        @BindView(R.id.pop_item_name)
        TextView mPopItemName;
        @BindView(R.id.pop_item_price)
        TextView mPopItemPrice;

        @BindView(R.id.pop_item_img)
        ImageView mPopItemImg;
        @BindView(R.id.pop_item_line)
        View mPopItemLine;

        public PopWindowViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Looked up when clicked, so the index follows moves; it may be
                        // RecyclerView.NO_POSITION during pending updates and is forwarded as is.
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
            // The flags are read from the adapter on every bind, so a change shows once rows are
            // bound again.
            if (showPrice) {
                mPopItemPrice.setVisibility(View.VISIBLE);
            } else {
                mPopItemPrice.setVisibility(View.GONE);
            }
            if (showImage) {
                mPopItemImg.setVisibility(View.VISIBLE);
            } else {
                mPopItemImg.setVisibility(View.GONE);
            }
            mPopItemName.setText(items.get(position).getName());
            // An empty sub name clears the price view's text.
            if (StringUtils.isNotEmpty(items.get(position).getSubName())) {
                mPopItemPrice.setText(items.get(position).getSubName());
            } else {
                mPopItemPrice.setText("");
            }

            // The image's selected state follows the bean's isSelect flag, so a caller that
            // changes flags must notify for the marks to update.
            if (items.get(position).isSelect()) {
                mPopItemImg.setSelected(true);
            } else {
                mPopItemImg.setSelected(false);
            }
            if (position == items.size() - 1) {
                mPopItemLine.setVisibility(View.GONE);
            } else {
                mPopItemLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface PopWindowItemListener {
        void onItemSelected(int position);

        void onItemClicked(int position);
    }

}
