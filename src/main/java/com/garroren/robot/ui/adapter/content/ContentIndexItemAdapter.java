/*
 * Displays ZhuanJiData items, each as a circular image with a title, and reports taps through
 * ZhuanJiClickListener with the item's position, id, title, act and classify values. setData fills
 * the backing list, and each holder binds the item at its position. Clicks read back from the same
 * list by adapter position, so the list has to stay in step with the last notify call.
 */
package com.garroren.robot.ui.adapter.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.ContentAdapterData;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class ContentIndexItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and never replaced; it is only cleared or appended to.
     */
    private ArrayList<ContentAdapterData.ZhuanJiData> items;
    private ZhuanJiClickListener clickListener;

    public ContentIndexItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setClickListener(ZhuanJiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null clears every item, but a non-null list is appended after the existing items rather than
     * replacing them, so calling this twice with the same 3 items shows 6 rows.
     */
    public void setData(ArrayList<ContentAdapterData.ZhuanJiData> data) {
        if (null == data) {
            items.clear();
            notifyDataSetChanged();
        } else {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With attachToRoot false, RecyclerView attaches the row itself while the parent's layout
        // params are still applied, and setViewMargins needs MarginLayoutParams to have any
        // effect.
        View view = LayoutInflater.from(context).inflate(R.layout.content_zj_item, viewGroup, false);
        return new ZJItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ZJItemViewHolder) viewHolder).bind(items.get(i), i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ZJItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_zj_item_img)
        SimpleDraweeView mContentZjItemImg;
        @BindView(R.id.content_zj_item_name)
        TextView mContentZjItemName;
        @BindView(R.id.content_zj_item_layout)
        LinearLayout mContentZjItemLayout;

        public ZJItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.content_zj_item_layout)
        public void onViewClicked() {
            // getAdapterPosition gives the holder's current place in the adapter, which can differ
            // from the position bind received if the data changed later.
            int pos = getAdapterPosition();
            LogUtils.debug("点击专辑：" + pos);
            if (clickListener != null) {
                ContentAdapterData.ZhuanJiData data = items.get(pos);
                clickListener.onZhuanJiClick(pos, data.getId(), data.getTitle(), data.getAct(), data.getClassify());
            }
        }


        public void bind(ContentAdapterData.ZhuanJiData item, int pos) {
            // Every row but the last gets a 10dp right margin to space items apart. The last row's
            // margins are reset to zero because recycled holders may still carry the 10dp from an
            // earlier position.
            if (pos == items.size() - 1) {
                mContentZjItemLayout.getLayoutParams();
                setViewMargins(mContentZjItemLayout, 0, 0, 0, 0);
            } else {
                setViewMargins(mContentZjItemLayout, 0, 0, ScreenUtils.dpToPx(10.0F), 0);
            }
            if (item.getId().equals("126055")) {
                LogUtils.debug("getThumb : " + item.getThumb());
                LogUtils.debug("getImg : " + item.getImg());
            }
            // The thumb image is used when present, and img is the fallback when thumb is empty.
            if (StringUtils.isEmpty(item.getThumb())){
                FrescoImageUtils.loadCircleImage(mContentZjItemImg, item.getImg(), ScalingUtils.ScaleType.CENTER_CROP);
            }else{
                FrescoImageUtils.loadCircleImage(mContentZjItemImg, item.getThumb(), ScalingUtils.ScaleType.CENTER_CROP);
            }
            mContentZjItemName.setText(item.getTitle());
        }
    }

    /**
     * Margins change only when the view's layout params support them; otherwise nothing happens.
     * requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public interface ZhuanJiClickListener {
        void onZhuanJiClick(int pos, String id, String title, String act, String classify);
    }
}
