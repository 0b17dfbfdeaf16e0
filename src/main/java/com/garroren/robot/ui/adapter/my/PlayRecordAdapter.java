/*
 * RecyclerView adapter for the play record list, keeping its own ArrayList of RecordRows.
 * setRecords replaces the contents and addRecords appends to them; both then call
 * notifyDataSetChanged so the list redraws. onCreateViewHolder inflates play_record_item, and
 * onBindViewHolder shows the record's name, its padded index, and a selected collect icon when the
 * favorite id is not "0". Clicks on a row are resolved to a record and reported to the
 * OnRecordActionListener set with setListener. A delete click also removes the record from the
 * list.
 */
package com.garroren.robot.ui.adapter.my;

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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.my.PlayRecordBean;

import java.util.ArrayList;

public class PlayRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Created once in the constructor and afterwards only cleared or refilled, so the holders and
     * getItemCount always read the same list object.
     */
    private ArrayList<PlayRecordBean.RecordRows> records;
    private OnRecordActionListener listener;

    public PlayRecordAdapter(Context context) {
        this.context = context;
        records = new ArrayList<PlayRecordBean.RecordRows>();
    }

    public interface OnRecordActionListener {
        void onZhuanJiClick(String resId, String title, int position);

        void onDelete(SwipeMenuLayout menuLayout, String id, String title, int position);
    }

    public void setListener(final OnRecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument empties the list instead of failing. Otherwise the elements of data are
     * copied in, so later additions or removals in the caller's list do not reach the adapter.
     */
    public void setRecords(ArrayList<PlayRecordBean.RecordRows> data) {
        if (data == null) {
            records.clear();
            notifyDataSetChanged();
            return;
        }
        if (records != null) {
            records.clear();
        }
        records.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike setRecords, a null argument here makes addAll throw a NullPointerException.
     */
    public void addRecords(ArrayList<PlayRecordBean.RecordRows> data) {
        records.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.play_record_item, parent, false);
        return new RecordViewHolder(view);
    }

    /**
     * The adapter position is passed to bind as well as used for the lookup, and it becomes the
     * shown index through formatIndex.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((RecordViewHolder) viewHolder).bind(records.get(position), position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Converts a zero-based position into a one-based label with a leading zero below 10. Position
     * 0 shows "01" and position 9 shows "10".
     */
    public String formatIndex(int index) {
        int showIndex = index+1;
        if (showIndex < 10) {
            return "0" + showIndex;
        }
        return String.valueOf(showIndex);
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_item_index)
        TextView mRecordItemIndex;
        @BindView(R.id.zhuanji_img)
        SimpleDraweeView mZhuanjiImg;
        @BindView(R.id.zhuanji_title)
        TextView mZhuanjiTitle;
        @BindView(R.id.zhuanji_desc)
        TextView mZhuanjiDesc;
        @BindView(R.id.zj_item_collect)
        ImageView mZjItemCollect;
        @BindView(R.id.zj_item_add)
        ImageView mZjItemAdd;
        @BindView(R.id.zhuanji_layout)
        RelativeLayout mZhuanjiLayout;
        @BindView(R.id.play_record_del_layout)
        RelativeLayout mPlayRecordDelLayout;
        @BindView(R.id.play_record_menu_layout)
        SwipeMenuLayout mPlayRecordMenuLayout;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.zj_item_collect, R.id.zj_item_add, R.id.zhuanji_layout, R.id.play_record_del_layout})
        public void onViewClicked(View view) {

            // The record index is one less than the adapter position. A click on adapter position
            // 5 reads records[4] and passes 4 on to the listener.
            int adapterPosition = getAdapterPosition();
            int position = adapterPosition-1;
            LogUtils.debug("收藏 点击：" + position);
            PlayRecordBean.RecordRows record = records.get(position);
            // Appending "" turns the id into a String, whatever type getId returns.
            String id = record.getId() + "";
            String resId = record.getRes_id();
            String title = record.getName();
            switch (view.getId()) {
                case R.id.zhuanji_layout:
                    if (listener != null) {
                        listener.onZhuanJiClick(resId, title, position);
                    }
                    break;
                case R.id.zj_item_collect:
                    if (listener != null) {

                    }
                    break;
                case R.id.zj_item_add:
                    if (listener != null) {

                    }
                    break;
                // The record leaves records before onDelete is called, and only when a listener is
                // set. The listener then gets the removed entry's id, title and position, plus
                // this row's swipe menu layout.
                case R.id.play_record_del_layout:
                    if (listener != null) {
                        records.remove(position);
                        listener.onDelete(mPlayRecordMenuLayout, id, title, position);
                    }
                    break;
            }
        }

        public void bind(PlayRecordBean.RecordRows record, int position) {
            mRecordItemIndex.setText(formatIndex(position));
            mZhuanjiTitle.setText(record.getName());
            // Any favorite id other than the string "0", including null, marks the collect icon as
            // selected.
            if (!"0".equals(record.getFavorite_id())) {
                mZjItemCollect.setSelected(true);
            } else {
                mZjItemCollect.setSelected(false);
            }
        }
    }
}
