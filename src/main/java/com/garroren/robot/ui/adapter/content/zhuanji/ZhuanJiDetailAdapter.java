/*
 * Shows one album's detail list in a RecyclerView: position 0 is a title row built from the album
 * fields set through the setters, followed by one row per track copied from a bean list. setItems
 * rebuilds the whole list, so the album fields must be set before calling it, while appendItems
 * adds tracks after the existing ones. onCreateViewHolder and onBindViewHolder pick a holder by
 * whether the list entry is a title or an item. Clicks in either holder go out through
 * OnItemActionListener, with item indexes counted from the first track, and mode 1 turns each
 * row's add button into a delete button.
 */
package com.garroren.robot.ui.adapter.content.zhuanji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiDetailBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiDetailData;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class ZhuanJiDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed list of ZhuanJiDetailData.ZhuanJiTitle and ZhuanJiDetailData.ZhuanJiItem entries; only
     * fillItems adds to it, and only these two types.
     */
    private ArrayList<Object> items;
    private Context context;
    /**
     * Read at bind and click time: 1 selects delete mode for the row button, any other value add
     * mode. Changing it does not rebind rows, so they switch on their next bind.
     */
    private int mode;

    /**
     * Optional header background; when null, the title layout keeps whatever background it already
     * has.
     */
    private Bitmap background;
    private String zjId;
    private String zjName;
    private String zjImg;
    private String desc;
    private String itemNum;

    /**
     * Subtracted from the adapter position in item clicks to find the list index; it is 0 unless
     * setHeaderCount is called.
     */
    private int headerCount;

    public ZhuanJiDetailAdapter(Context mContext) {
        context = mContext;
        items = new ArrayList<>();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 come from getItemViewType; since the list only ever holds those two entry
        // types, type 0 and the null return do not arise.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.zhuanji_item_title, parent, false);
            return new ZhuanJiTitleViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.zhuanji_item, parent, false);
            return new ZhuanJiViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts the holder by the entry's class, relying on getItemViewType having given the same
        // entry the matching holder type.
        if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiTitle) {
            ((ZhuanJiTitleViewHolder) holder).bindTitle((ZhuanJiDetailData.ZhuanJiTitle) items.get(position), position);
        } else if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiItem) {
            ((ZhuanJiViewHolder) holder).bindItem((ZhuanJiDetailData.ZhuanJiItem) items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiTitle) {
            return 1;
        } else if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiItem) {
            return 2;
        } else {
            return 0;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setZjId(String zjId) {
        this.zjId = zjId;
    }

    public void setZjName(String zjName) {
        this.zjName = zjName;
    }

    public void setZjImg(String zjImg) {
        this.zjImg = zjImg;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * Replaces the whole list and inserts a fresh title built from the current album fields; null
     * empties the list, title included.
     */
    public void setItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items) {
        if (items == null) {
            this.items.clear();
            notifyDataSetChanged();
            return;
        }
        fillItems(items, true);
        notifyDataSetChanged();
    }

    /**
     * Adds tracks after the current entries without a new title. It needs a non-null list, since
     * fillItems iterates it directly, and it refreshes every row rather than only the added range.
     */
    public void appendItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items) {
        fillItems(items, false);
        notifyDataSetChanged();
    }

    public void updateCollectState(int position, boolean isCollect, String value) {
        // the title occupies the first list slot
        int index = position + 1;
        // For position 0 (the first track), index is 1, where fillItems put that track; the cast
        // throws if index lands on a non-item entry, and the get throws past the end.
        ZhuanJiDetailData.ZhuanJiItem item = ((ZhuanJiDetailData.ZhuanJiItem) items.get(index));
        LogUtils.debug("更新收藏状态 ：" + index + " name : " + item.getName() + " value : " + value);
        // Only the fid changes; bindItem treats any fid other than "0" as collected.
        item.setFid(value);
        // Notifies the row at index + 1, so position 0 refreshes row 2.
        notifyItemChanged(index + 1);
    }

    /**
     * With needDataInfo true, the list is cleared and restarted with a title row, so entry 0 is
     * the title after setItems; with false, tracks are only appended.
     */
    private void fillItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items, boolean needDataInfo) {
        if (needDataInfo) {
            if (this.items != null) {
                this.items.clear();
            }
            ZhuanJiDetailData.ZhuanJiTitle title = new ZhuanJiDetailData.ZhuanJiTitle(zjId, zjName, zjImg, desc, itemNum);
            this.items.add(title);
        }
        ZhuanJiDetailData.ZhuanJiItem zhuanJiItem;
        for (ZhuanJiDetailBean.ZhuanJiItem item : items) {
            // Each bean track is copied field by field into a new adapter item, so later changes
            // such as the fid set by updateCollectState touch this object, not the bean.
            zhuanJiItem = new ZhuanJiDetailData.ZhuanJiItem(item.getId(), item.getSource(),
                    item.getSort(), item.getNick_name(),
                    item.getRbk_url(), item.getType(),
                    item.getLength(), item.getSize(),
                    item.getScore(), item.getFid(),
                    item.getSrc(), item.getName(), item.getContent());
            this.items.add(zhuanJiItem);
        }
    }

    private OnItemActionListener listener;

    /**
     * Item positions passed to these callbacks count from the first track as 0, not from the title
     * row.
     */
    public interface OnItemActionListener {
        void onItemClick(String id, String title, int position);

        void onAddClick(String id, String title, int position);

        void onDeleteClick(String id, int position);

        void onCollectClick(String id, String title, int position, String fid);

        void onTitleClick(String id, String title);
    }

    public class ZhuanJiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zhuanji_img)
        SimpleDraweeView mZhuanjiImg;
        @BindView(R.id.zhuanji_index)
        TextView mZhuanjiIndex;
        @BindView(R.id.zhuanji_title)
        TextView mZhuanjiTitle;
        @BindView(R.id.zhuanji_desc)
        TextView mZhuanjiDesc;
        @BindView(R.id.zhuanji_layout)
        RelativeLayout mZhuanjiLayout;
        @BindView(R.id.zj_item_collect)
        ImageView mZjItemCollect;
        @BindView(R.id.zj_item_add)
        ImageView mZjItemAdd;

        public ZhuanJiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resolves the clicked row in two steps: adapterPosition subtracts headerCount to index
         * items, then itemPosition subtracts the title slot. With headerCount 0, tapping the first
         * track (adapter position 1) reads items[1] and reports itemPosition 0.
         */
        @OnClick({R.id.zhuanji_layout, R.id.zj_item_collect, R.id.zj_item_add})
        public void onViewClicked(View view) {
            int adapterPosition = getAdapterPosition() - headerCount;
            LogUtils.debug("专辑详情 点击：" + adapterPosition);
            ZhuanJiDetailData.ZhuanJiItem item = (ZhuanJiDetailData.ZhuanJiItem) items.get(adapterPosition);
            int itemPosition = adapterPosition - 1;
            String id = item.getId();
            String title = item.getName();
            String fid = item.getFid();
            switch (view.getId()) {
                case R.id.zhuanji_layout:
                    if (listener != null) {
                        listener.onItemClick(id, title, itemPosition);
                    }
                    break;
                case R.id.zj_item_collect:
                    if (listener != null) {
                        listener.onCollectClick(id, title, itemPosition, fid);
                    }
                    break;
                case R.id.zj_item_add:
                    // In mode 1 the same button deletes, matching the btn_del icon that bindItem
                    // shows.
                    if (mode == 1) {
                        if (listener != null) {
                            listener.onDeleteClick(id, itemPosition);
                        }
                    } else {
                        if (listener != null) {
                            listener.onAddClick(id, title, itemPosition);
                        }
                    }
                    break;
            }
        }

        public void bindItem(ZhuanJiDetailData.ZhuanJiItem zhuanJiItem, int position) {
            mZhuanjiTitle.setText(zhuanJiItem.getName());
            // position counts the title row, so the first track shows "01" and the twelfth shows
            // "12".
            mZhuanjiIndex.setText(formatIndex(position));
            if (mode == 1) {
                mZjItemAdd.setBackgroundResource(R.mipmap.btn_del);
            } else {
                mZjItemAdd.setBackgroundResource(R.drawable.zj_add_but_bg);
            }

            // Any fid other than "0", null included, marks the collect icon as selected.
            if (!"0".equals(zhuanJiItem.getFid())) {
                mZjItemCollect.setSelected(true);
            } else {
                mZjItemCollect.setSelected(false);
            }
        }
    }

    /**
     * Pads single-digit values with a leading zero: 7 gives "07", while 10 gives "10".
     */
    public String formatIndex(int position) {
        if (position < 10) {
            return "0" + position;
        } else {
            return String.valueOf(position);
        }
    }

    public class ZhuanJiTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zhuanji_title_img)
        SimpleDraweeView mZhuanjiTitleImg;
        @BindView(R.id.zhuanji_title)
        TextView mZhuanjiTitle;
        @BindView(R.id.zhuanji_all_num)
        TextView mZhuanjiAllNum;
        @BindView(R.id.zhuanji_shuozang)
        TextView mZhuanjiShuozang;
        @BindView(R.id.zhuanji_title_layout)
        RelativeLayout mZhuanjiTitleLayout;

        public ZhuanJiTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the adapter's zjId and zjName rather than the bound title entry's fields;
         * setClickable(false) in bindTitle stops taps from reaching here once the album shows as
         * collected.
         */
        @OnClick(R.id.zhuanji_shuozang)
        public void onViewClicked() {
            if (listener != null) {
                listener.onTitleClick(zjId, zjName);
            }
        }

        public void bindTitle(ZhuanJiDetailData.ZhuanJiTitle zhuanJiTitle, int position) {
            LogUtils.debug("title pos : " + position);
            if (background != null) {
                mZhuanjiTitleLayout.setBackground(new BitmapDrawable(context.getResources(), background));
            }
            FrescoImageUtils.loadImage(mZhuanjiTitleImg, zhuanJiTitle.getZjImg());
            mZhuanjiTitle.setText(zhuanJiTitle.getZjName());
            // With itemNum "12" this shows 共12首; a null count prints "null" in its place.
            mZhuanjiAllNum.setText(String.format("共%s首", zhuanJiTitle.getItemNum()));
            // A favorites value of "0" means not collected; any other value, null included, shows
            // the collected label and disables the button.
            if (!"0".equals(zhuanJiTitle.getFavorites())) {
                mZhuanjiShuozang.setText("已收藏");
                mZhuanjiShuozang.setClickable(false);
            } else {
                mZhuanjiShuozang.setText("收藏");
                mZhuanjiShuozang.setClickable(true);
            }
        }
    }
}
