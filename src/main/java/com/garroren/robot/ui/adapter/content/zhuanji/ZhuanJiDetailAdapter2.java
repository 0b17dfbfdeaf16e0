/*
 * Feeds a RecyclerView with an album detail list: a header element built from the header setters,
 * followed by audio rows converted from bean items. setItems rebuilds the list with a fresh
 * header, so the header setters must be called before it, while appendItems adds audio rows only;
 * both then redraw the whole list. getItemViewType, onCreateViewHolder and onBindViewHolder pick
 * the row kind from the runtime class of each list element. Clicks on an audio row are turned back
 * into an audio index and passed, together with the row's id, name and fid, to a
 * DetailActionListener, and mode decides whether the add button reports an add or a removal.
 */
package com.garroren.robot.ui.adapter.content.zhuanji;

import android.content.Context;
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

import java.util.ArrayList;

public class ZhuanJiDetailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String headerTitle;
    private String headerSubtitle;
    private String headerCover;
    private String headerAuthor;
    private String headerDesc;

    private Context context;
    /**
     * Only the value 1 is tested: it shows a delete icon on the add button and turns its click
     * into onRemoveClicked, and any other value behaves as normal mode.
     */
    private int mode; //0：正常模式；1：编辑模式
    /**
     * Subtracted from the adapter position in onViewClicked; it stays 0 unless setHeaderCount is
     * called.
     */
    private int headerCount;
    // 专辑详情数据包含2部分  1：专辑信息构成的title 2: 一个专辑中的单个音频
    private ArrayList<Object> items; //显示item列表
    /**
     * May be null; every callback site checks it first, so clicks are simply ignored when it is
     * null.
     */
    private DetailActionListener listener;

    public ZhuanJiDetailAdapter2(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    /**
     * No notify happens here, so rows that are already bound keep their old add icon until they
     * are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The positions passed to these callbacks are audio indexes with the title row removed, the
     * same indexes that updateCollectState and removeItem take.
     */
    public interface DetailActionListener {
        void onAddClicked(String id, String nick_name, int position);

        void onCollectClicked(String id, String favType, int position, String fid);

        void onRemoveClicked(String id, int position);

        void onItemClicked(String id, String from, int position);
    }

    public void setListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * The header values are copied into a new title object only when setItems rebuilds the list,
     * so a change made later does not reach the header until the next non-null setItems.
     */
    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setHeaderSubtitle(String headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    public void setHeaderCover(String headerCover) {
        this.headerCover = headerCover;
    }

    public void setHeaderAuthor(String headerAuthor) {
        this.headerAuthor = headerAuthor;
    }

    public void setHeaderDesc(String headerDesc) {
        this.headerDesc = headerDesc;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * Passing null empties the list, including the header, and leaves zero rows.
     */
    public void setItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items) {
        if (items == null) {
            this.items.clear();
            this.notifyDataSetChanged();
            return;
        }
        fillItems(items, true);
        this.notifyDataSetChanged();
    }

    /**
     * Adds no header and needs a non-null list, because fillItems iterates over it. If this runs
     * on an empty adapter, audio rows start at index 0.
     */
    public void appendItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items) {
        fillItems(items, false);
        this.notifyDataSetChanged();
    }

    /**
     * The position is an audio index; adding 1 turns it into the list index, so audio 0 becomes
     * element 1, right after the title.
     */
    public void updateCollectState(int position, boolean isCollect, String fid) {
        //加上顶部标题所占的位置
        int updatePos = position + 1;
        ZhuanJiDetailData.ZhuanJiItem item = (ZhuanJiDetailData.ZhuanJiItem)items.get(updatePos);
        LogUtils.debug("更新收藏状态 ："+updatePos+" name : " + item.getName() +" value : "+fid);
        item.setFid(fid);
        this.notifyItemChanged(updatePos + 1);
    }

    /**
     * Drops an audio row; as in updateCollectState, the +1 skips the title row.
     */
    public void removeItem(int position) {
        items.remove(position + 1);
    }

    private void fillItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items, boolean isRefresh) {
        if (isRefresh) {
            if (this.items != null) this.items.clear();
            //第一位添加顶部标题部分
            ZhuanJiDetailData.ZhuanJiTitle zhuanJiTitle = new ZhuanJiDetailData.ZhuanJiTitle(headerTitle,
                    headerSubtitle, headerCover, headerAuthor, headerDesc);
            // The title goes in first so that it is always element 0 after a refresh, which is
            // what the +1 and -1 offsets elsewhere rely on.
            this.items.add(zhuanJiTitle);
        }
        for (ZhuanJiDetailBean.ZhuanJiItem item : items) {
            // Each bean item is copied field by field into a detail item, so later changes such as
            // setFid act on the adapter's own copy.
            ZhuanJiDetailData.ZhuanJiItem detailItem = new ZhuanJiDetailData.ZhuanJiItem(item.getId(), item.getSource(), item.getSort(), item.getNick_name(), item.getRbk_url(), item.getType(), item.getLength(), item.getSize(), item.getScore(), item.getFid(), item.getSrc(), item.getName(), item.getContent());
            this.items.add(detailItem);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the title and type 2 is an audio row; onCreateViewHolder uses the same numbers
        // to pick a layout.
        if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiTitle) {
            return 1;
        } else if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiItem) {
            return 2;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.zhuanji_item_title2, parent, false);
            return new ZhuanJiTitleViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.zhuanji_item, parent, false);
            return new ZhuanJiViewHolder(v);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same class test as getItemViewType, so the holder created for that type always
        // matches the cast here.
        if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiTitle) {
            ZhuanJiTitleViewHolder titleHolder = (ZhuanJiTitleViewHolder) holder;
            ZhuanJiDetailData.ZhuanJiTitle zhuanJiTitle = (ZhuanJiDetailData.ZhuanJiTitle) items.get(position);
            titleHolder.bind(zhuanJiTitle, position);
        } else if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiItem) {
            ZhuanJiViewHolder itemHolder = (ZhuanJiViewHolder) holder;
            ZhuanJiDetailData.ZhuanJiItem zhuanJiItem = (ZhuanJiDetailData.ZhuanJiItem) items.get(position);
            // The adapter position is passed as the index, so the first audio row (adapter
            // position 1) shows "01".
            itemHolder.bind(zhuanJiItem, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Pads single-digit values with one leading zero: 7 becomes "07", while 12 stays "12".
     */
    public String formatIndex(int index){
        if (index < 10){
            return "0" + index;
        }
        return String.valueOf(index);
    }

    public class ZhuanJiTitleViewHolder extends RecyclerView.ViewHolder {

        public ZhuanJiTitleViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(ZhuanJiDetailData.ZhuanJiTitle data, int position) {

        }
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

        public void bind(ZhuanJiDetailData.ZhuanJiItem data, int position) {
            mZhuanjiTitle.setText(data.getName());
            mZhuanjiIndex.setText(formatIndex(position));
            if (mode == 1) {
                mZjItemAdd.setBackgroundResource(R.mipmap.btn_del);
            } else {
                mZjItemAdd.setBackgroundResource(R.drawable.zj_add_but_bg);
            }

            // A fid of "0" means not collected. Any other value, including null, shows the collect
            // icon as selected; for example "15" selects it.
            if (!"0".equals(data.getFid()))
                mZjItemCollect.setSelected(true);
            else
                mZjItemCollect.setSelected(false);
        }

        @OnClick({R.id.zhuanji_layout, R.id.zj_item_collect, R.id.zj_item_add})
        public void onViewClicked(View view) {
            // With headerCount 0 and adapter position 3, this gives 3, and the decrement below
            // sends audio index 2 to the listener.
            int position = getAdapterPosition() - headerCount;

            LogUtils.debug("专辑详情 点击：" + position);

            //去掉顶部标题所占的位置
            position--;


            // The element is read before the decrement, so in that example items[3] is used, which
            // is the audio row at audio index 2.
            ZhuanJiDetailData.ZhuanJiItem dataItem = (ZhuanJiDetailData.ZhuanJiItem)
                    items.get(getAdapterPosition() - headerCount);
            String itemId = dataItem.getId();
            // The item's name goes out as the from, favType and nick_name arguments of the
            // callbacks.
            String itemFrom = dataItem.getName();
            String itemFid =  dataItem.getFid();
            switch (view.getId()) {
                case R.id.zhuanji_layout://点击条目
                    if (listener != null) {
                        listener.onItemClicked(itemId, itemFrom, position);
                    }
                    break;
                case R.id.zj_item_collect://点击收藏
                    if (listener != null) {
                        listener.onCollectClicked(itemId, itemFrom, position, itemFid);
                    }
                    break;
                case R.id.zj_item_add:  //点击添加/移除
                    // In edit mode the add button reports a removal; the adapter does not delete
                    // the row itself.
                    if (mode == 1) {
                        if (listener != null) {
                            listener.onRemoveClicked(itemId, position);
                        }
                    } else {
                        if (listener != null) {
                            listener.onAddClicked(itemId, itemFrom, position);
                        }
                    }

                    break;
            }
        }
    }
}
