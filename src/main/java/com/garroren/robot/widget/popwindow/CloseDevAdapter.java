/*
 * Displays a list of PopBean rows, each with a name, a sub name in the price text, an image whose
 * selected state follows the bean, and a divider. setItems swaps the list and redraws, and
 * onBindViewHolder passes each row's position to its holder, which reads the bean back from the
 * adapter's list. The holder also reads showPrice, showImage and textColor from the adapter at
 * bind time. It forwards row clicks to the CloseDevItemListener as a selection or a click
 * according to selectMode.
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
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.widget.popwindow.PopBean;

import java.util.ArrayList;

public class CloseDevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PopBean> items;
    private boolean selectMode;
    private CloseDevItemListener listener;
    private Activity activity;
    private boolean showPrice;
    private boolean showImage;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * -1 keeps the layout's color; any other value goes through TextUtils2.getColorValue with the
     * activity when a row binds, so rows already on screen change only at their next bind.
     */
    private int textColor = -1;

    public CloseDevAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    public void setItems(ArrayList<PopBean> list) {
        // A null list empties the current one; if that list came from an earlier setItems call,
        // the caller's list is emptied too.
        if (list == null) {
            items.clear();
            notifyDataSetChanged();
        } else {
            // The list is kept by reference, so the caller's later edits show after the next
            // notify call.
            items = list;
            notifyDataSetChanged();
        }
    }

    public void setListener(CloseDevItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the root keep its layout_ params
        // from XML.
        View v = LayoutInflater.from(activity).inflate(R.layout.pop_window_close_dev_item, parent, false);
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
                        // Read at click time so it reflects moves and inserts; during pending
                        // updates it can be RecyclerView.NO_POSITION, which is passed on
                        // unchanged.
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

        /**
         * Every visible property is set on each call, in both branches, because a recycled holder
         * still shows the values of the row it showed before.
         */
        public void bind(PopBean popBean, int position) {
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
            if (textColor != -1) {
                mPopItemName.setTextColor(TextUtils2.getColorValue(activity, textColor));
            }
            // An empty sub name clears the price view's text.
            if (StringUtils.isNotEmpty(items.get(position).getSubName())) {
                mPopItemPrice.setText(items.get(position).getSubName());
            } else {
                mPopItemPrice.setText("");
            }

            if (items.get(position).isSelect()) {
                mPopItemImg.setSelected(true);
            } else {
                mPopItemImg.setSelected(false);
            }
            // Only the row at the last index hides its divider; every other row shows it.
            if (position == items.size() - 1) {
                mPopItemLine.setVisibility(View.GONE);
            } else {
                mPopItemLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface CloseDevItemListener {
        void onItemSelected(int position);

        void onItemClicked(int position);
    }

}
