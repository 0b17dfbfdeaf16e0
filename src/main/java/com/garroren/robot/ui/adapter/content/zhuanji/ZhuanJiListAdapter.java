/*
 * Shows a flat list of albums, each row with a title, an optional track count and a circular cover
 * image. A row click is reported to an AlbumClickListener with the album's id, title, act and pid.
 * The bean items are stored directly with no header element; setItems replaces them, appendItems
 * extends them, and both redraw the whole list. onCreateViewHolder and onBindViewHolder only
 * delegate to the public create and bind helpers.
 */
package com.garroren.robot.ui.adapter.content.zhuanji;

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

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiListBean;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class ZhuanJiListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Created empty in the constructor and then only cleared or extended, never replaced.
     */
    private ArrayList<ZhuanJiListBean.ZhuanJiItem> items;

    private AlbumClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindListViewHolder((ZhuanJiListViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createListViewHolder(parent, viewType);
    }

    public ZhuanJiListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public void setListener(AlbumClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null empties the list, which shows zero rows.
     */
    public void setItems(ArrayList<ZhuanJiListBean.ZhuanJiItem> items) {
        if (items == null) {
            this.items.clear();
           notifyDataSetChanged();
            return;
        }
        if (this.items != null) this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The argument must be non-null, because addAll on a null collection throws.
     */
    public void appendItems(ArrayList<ZhuanJiListBean.ZhuanJiItem> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @NonNull
    public ZhuanJiListViewHolder createListViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.zhuanji_list_item, parent, false);
        return new ZhuanJiListViewHolder(v);
    }

    public void bindListViewHolder(@NonNull ZhuanJiListViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ZhuanJiListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_img)
        SimpleDraweeView mClassifyImg;
        @BindView(R.id.classify_title)
        TextView mClassifyTitle;
        @BindView(R.id.classify_desc)
        TextView mClassifyDesc;
        @BindView(R.id.classify_layout)
        RelativeLayout mClassifyLayout;

        public ZhuanJiListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ZhuanJiListBean.ZhuanJiItem data, int position) {
            mClassifyTitle.setText(data.getTitle());
            // The total is a string: an empty value or "0" hides the description, while "12" shows
            // it through the format pattern with 12 in place of %s.
            if (StringUtils.isEmpty(data.getTotal()) || "0".equals(data.getTotal())) {
                mClassifyDesc.setVisibility(View.GONE);
            } else {
                mClassifyDesc.setVisibility(View.VISIBLE);
                mClassifyDesc.setText(String.format("共%s首", data.getTotal()));
            }
            // The thumb URL is used when present; the full image URL is only the fallback for an
            // empty thumb.
            if (StringUtils.isEmpty(data.getThumb())) {
                FrescoImageUtils.loadCircleImage(mClassifyImg, data.getImg(), ScalingUtils.ScaleType.CENTER_CROP);
            } else {
                FrescoImageUtils.loadCircleImage(mClassifyImg, data.getThumb(), ScalingUtils.ScaleType.CENTER_CROP);
            }
        }

        @OnClick(R.id.classify_layout)
        public void onViewClicked() {
            if (listener != null) {
                // Adapter position 3 reads items[2] and reports position 2 to the listener.
                int position = getAdapterPosition() - 1;
                LogUtils.debug("专辑列表 点击："+position);
                String id = items.get(position).getId();
                String name = items.get(position).getTitle();
                String act = items.get(position).getAct();
                String pid = items.get(position).getPid();
                listener.onAlbumClicked(id, name, act, pid, position);
            }
        }
    }

    /**
     * Called only when a listener is set; the position is the same shifted index that was used to
     * read the item.
     */
    public interface AlbumClickListener {
         void onAlbumClicked(String id, String name, String act, String pid, int position);
    }
}
