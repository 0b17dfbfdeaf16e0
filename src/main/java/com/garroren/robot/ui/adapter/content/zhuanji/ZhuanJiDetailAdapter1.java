/*
 * Adapter for the album detail list. It backs a RecyclerView with one mixed list: after setItems,
 * a title entry sits at index 0 and is followed by one track entry per bean. getItemViewType maps
 * the entry class to 1 (title) or 2 (track), onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder to fill it. The album setters must run before setItems,
 * because fillItems copies their current values into the title entry at that moment. Row taps go
 * to ZhuanJiActionListener with a zero-based track index, and mode 1 turns each track's add button
 * into a delete button.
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

/**
 * 专辑详情Adapter
 */

public class ZhuanJiDetailAdapter1 extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    private Context context;
    private Bitmap background;

    /**
     * Holds both ZhuanJiTitle and ZhuanJiItem entries, typed as Object so the two can share one
     * list; an entry's class decides its view type.
     */
    private ArrayList<Object> items;
    private ZhuanJiActionListener listener;

    /**
     * Read in bind and in the click handler, so a change shows on rows already on screen only
     * after they are rebound.
     */
    private int mode;
    private String albumId;
    private String albumName;
    private String albumImg;
    private String albumDesc;
    private String albumCount;

    /**
     * Subtracted from the adapter position before indexing items; with offset 0, adapter position
     * 3 reads items.get(3), the third track after the title.
     */
    private int headerOffset;

    public ZhuanJiDetailAdapter1(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    public void setListener(ZhuanJiActionListener listener){
        this.listener = listener;
    }

    public void setAlbumId(String album_id){
        this.albumId = album_id;
    }

    public void setAlbumName(String album_name){
        this.albumName = album_name;
    }

    public void setAlbumImg(String album_img){
        this.albumImg = album_img;
    }

    public void setAlbumDesc(String album_desc){
        this.albumDesc = album_desc;
    }

    public void setAlbumCount(String album_count){
        this.albumCount = album_count;
    }

    public void setHeaderOffset(int offset){
       this.headerOffset = offset;
    }

    /**
     * 清空内容重新填充
     */
    public void setItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items){
        // A null list clears everything, including the title row, leaving an empty adapter rather
        // than a header with no tracks.
        if (items == null) {
            this.items.clear();
            notifyDataSetChanged();
            return;
        }
        fillItems(items,true);
        notifyDataSetChanged();
    }

    /**
     * No title entry is added here, so a header exists only if setItems ran earlier; a null list
     * throws in the for-each of fillItems.
     */
    public void appendItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items){
        fillItems(items,false);
        notifyDataSetChanged();
    }

    public void updateFid(int pos, boolean isCollect, String fid) {
        //传入的序号比数据位置小一
        pos = pos+1;
        // The cast assumes the shifted position is a track; with the title at index 0, caller
        // index 0 reads items.get(1).
        ZhuanJiDetailData.ZhuanJiItem dataItem = (ZhuanJiDetailData.ZhuanJiItem) items.get(pos);
        LogUtils.debug("更新收藏状态 ："+pos+" name : "+dataItem.getName()+" value : "+fid);
        // Example: caller index 0 updates the fid on items.get(1) and notifies adapter position 2.
        dataItem.setFid(fid);
        //列表更新也需要算上title 向后挪一位
        notifyItemChanged(pos+1);
    }

    /**
     * Converts server beans into list entries field by field. On reset it first clears the list
     * and adds the title, so the title always lands at index 0.
     */
    private void fillItems(ArrayList<ZhuanJiDetailBean.ZhuanJiItem> items,boolean isReset) {
        if (isReset){
            if (this.items != null) {
                this.items.clear();
            }
            // The title is built from the album fields as they are now; later setter calls do not
            // change this entry.
            this.items.add(new ZhuanJiDetailData.ZhuanJiTitle(albumId,albumName,albumImg, albumDesc, albumCount));
        }
        ZhuanJiDetailData.ZhuanJiItem dataItem;
        for (ZhuanJiDetailBean.ZhuanJiItem item : items) {
            dataItem = new ZhuanJiDetailData.ZhuanJiItem(item.getId(),item.getSource(),item.getSort(),
                    item.getNick_name(),item.getRbk_url(),item.getType(), item.getLength(),item.getSize(), item.getScore(),
                    item.getFid(),item.getSrc(),item.getName(),item.getContent());
            this.items.add(dataItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 come from getItemViewType; any other type, such as the 0 it returns for
        // unknown entries, gets null here.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.zhuanji_item_title, parent,false);
            return new ZhuanJiTitleViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.zhuanji_item, parent,false);
            return new ZhuanJiViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the same class checks as getItemViewType, so the cast always matches the
        // holder that was created for that type.
        if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiTitle) {
            ((ZhuanJiTitleViewHolder) holder).bind((ZhuanJiDetailData.ZhuanJiTitle) items.get(position),position);
        } else if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiItem) {
            ((ZhuanJiViewHolder) holder).bind((ZhuanJiDetailData.ZhuanJiItem) items.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiTitle) {
            return 1;//标题
        } else if (items.get(position) instanceof ZhuanJiDetailData.ZhuanJiItem) {
            return 2;//列表项
        }
        // Returned for an entry that is neither a title nor a track; onCreateViewHolder has no
        // layout for it.
        return 0;
    }


    /**
     * Every index passed to these callbacks is the zero-based track index, one less than the list
     * position because of the title entry.
     */
    public interface ZhuanJiActionListener{
        void onAddClick(String id, String name, int index);

        void onCollectClick(String id, String name, int index, String fid);

        void onDeleteItem(String id,int index);

        void onTitleClick(String id, String name);

        void onItemClick(String id, String name, int index);
    }


    public class ZhuanJiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zj_item_collect)
        ImageView mZjItemCollect;
        @BindView(R.id.zhuanji_img)
        SimpleDraweeView mZhuanjiImg;
        @BindView(R.id.zhuanji_index)
        TextView mZhuanjiIndex;
        @BindView(R.id.zhuanji_title)
        TextView mZhuanjiTitle;
        @BindView(R.id.zhuanji_desc)
        TextView mZhuanjiDesc;
        @BindView(R.id.zj_item_add)
        ImageView mZjItemAdd;
        @BindView(R.id.zhuanji_layout)
        RelativeLayout mZhuanjiLayout;

        public ZhuanJiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.zj_item_collect, R.id.zhuanji_layout, R.id.zj_item_add})
        public void onViewClicked(View view) {
            // Example: with offset 0, a tap at adapter position 2 reads items.get(2) and reports
            // index 1, the second track.
            int pos = getAdapterPosition() - headerOffset;//需要设置title 的偏移量
            LogUtils.debug("专辑详情 点击："+pos);
            //点击时减去头部
            ZhuanJiDetailData.ZhuanJiItem dataItem = (ZhuanJiDetailData.ZhuanJiItem) items.get(pos);
            int index = pos-1;

            String id = dataItem.getId();
            String name = dataItem.getName();
            String fid = dataItem.getFid();

            // The clicked view's id picks the callback; all three branches do nothing when no
            // listener is set.
            switch (view.getId()) {
                case R.id.zj_item_collect:
                    if (listener != null){
                        listener.onCollectClick(id,name,index,fid);
                    }
                    break;
                case R.id.zj_item_add:
                    //模式1下该按钮用于删除
                    if (mode==1) {
                        if (listener != null) {
                            listener.onDeleteItem(id,index);
                        }
                    } else {
                        if (listener != null){
                            listener.onAddClick(id,name,index);
                        }
                    }
                    break;
                case R.id.zhuanji_layout:
                    if (listener!=null){
                        listener.onItemClick(id,name,index);
                    }
                    break;
            }
        }

        public void bind(ZhuanJiDetailData.ZhuanJiItem item,int position) {
            mZhuanjiTitle.setText(item.getName());
            // The adapter position is shown, and with the title at position 0 the first track
            // shows "01".
            mZhuanjiIndex.setText(formatIndex(position));

            if (mode==1){
                mZjItemAdd.setBackgroundResource(R.mipmap.btn_del);
            } else {
                mZjItemAdd.setBackgroundResource(R.drawable.zj_add_but_bg);
            }
            // Only the exact string "0" means not collected; any other value, including null,
            // shows the icon as selected.
            if (!"0".equals(item.getFid())) {
                mZjItemCollect.setSelected(true);
            } else {
                mZjItemCollect.setSelected(false);
            }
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

        public ZhuanJiTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.zhuanji_shuozang)
        public void onViewClicked() {
            if (listener!=null){
                listener.onTitleClick(albumId,albumName);
            }
        }

        public void bind(ZhuanJiDetailData.ZhuanJiTitle title,int position) {
            LogUtils.debug("title pos : "+position);
            // A background is applied only when a bitmap is present; otherwise the layout keeps
            // its own background.
            if (background != null) {
                mZhuanjiTitleLayout.setBackground(new BitmapDrawable(context.getResources(), background));
            }
            FrescoImageUtils.loadImage(mZhuanjiTitleImg,title.getZjImg());
            mZhuanjiTitle.setText(title.getZjName());
            mZhuanjiAllNum.setText(String.format("共%s首", title.getItemNum()));

            // The same "0" rule as the tracks applies here, and once the album is collected the
            // text stops taking taps.
            if (!"0".equals(title.getFavorites())) {
                mZhuanjiShuozang.setText("已收藏");
                mZhuanjiShuozang.setClickable(false);
            } else {
                mZhuanjiShuozang.setText("收藏");
                mZhuanjiShuozang.setClickable(true);
            }
        }
    }

    /**
     * Pads to two characters only below 10: 5 gives "05" and 12 gives "12"; negative values also
     * get the leading zero.
     */
    public String formatIndex(int i) {
        return ((i < 10) ? ("0" + i) : String.valueOf(i));
    }

}
