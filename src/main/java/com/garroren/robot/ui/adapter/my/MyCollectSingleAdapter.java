/*
 * Recycler adapter for a list of single collected items, built on BaseRecycleAdapter with the
 * my_collect_dianqu_item layout. The base adapter asks createViewHolder for each holder, and each
 * holder binds its views through Butter Knife. A holder shows the row title and a zero-padded
 * index. On a click it reads the row from getDataList and forwards its ids to the
 * OnCollectItemClickListener. The listener set through setItemListener is shared by every holder
 * and checked for null on each click.
 */
package com.garroren.robot.ui.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.library.ui.adapter.BaseRecycleAdapter;
import com.garroren.library.ui.adapter.BaseRecycleViewHolder;
import com.garroren.robot.R;
import com.garroren.robot.bean.my.MyCollectSingleBean;

public class MyCollectSingleAdapter extends BaseRecycleAdapter {
    private Context context;
    private int itemType;
    private OnCollectItemClickListener listener;

    public MyCollectSingleAdapter(Context context) {
        super(context, R.layout.my_collect_dianqu_item);
        this.context = context;
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public void setItemListener(final OnCollectItemClickListener listener, int type) {
        this.listener = listener;
        itemType = type;
    }

    public CollectSingleViewHolder newViewHolder(View itemView) {
        return new CollectSingleViewHolder(itemView);
    }

    public interface OnCollectItemClickListener {
        /**
         * onItemAction receives the row's rid, cid, title and cname; the holder in this class
         * passes an empty string as extra.
         */
        void onItemAction(String resId, String cid, String title, String categoryName, String extra);

        void onItemImageClick(String resId, String cid);
    }

    /**
     * Turns a zero-based position into a one-based label padded below 10. Index 0 gives "01", 8
     * gives "09", 9 gives "10" and 120 gives "121".
     */
    public String formatIndex(int index) {
        int showIndex = index+1;
        if (showIndex < 10) {
            return "0" + showIndex;
        }
        return String.valueOf(showIndex);
    }

    class CollectSingleViewHolder extends BaseRecycleViewHolder<MyCollectSingleBean.MyCollectSingleRow> {
        @BindView(R.id.my_collect_single_index)
        TextView mMyCollectSingleIndex;
        @BindView(R.id.my_collect_single_name)
        TextView mMyCollectSingleName;
        @BindView(R.id.my_collect_single_img)
        ImageView mMyCollectSingleImg;
        @BindView(R.id.my_collect_single_layout)
        RelativeLayout mMyCollectSingleLayout;

        public CollectSingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.my_collect_single_img, R.id.my_collect_single_layout})
        public void onViewClicked(View view) {
            // The row is looked up at one less than the adapter position, so a click on the holder
            // at adapter position 3 reads entry 2 of the base adapter's data list.
            int adapterPosition = getAdapterPosition();
            int position = adapterPosition-1;
            MyCollectSingleBean.MyCollectSingleRow row = (MyCollectSingleBean.MyCollectSingleRow) getDataList().get(position);
            String rid = row.getRid();
            String cid = row.getCid();
            String title = row.getTitle();
            String cname = row.getCname();
            // One handler serves both views. The image reports only rid and cid, while the row
            // layout also passes the title and category name.
            switch (view.getId()) {
                case R.id.my_collect_single_img:
                    if (listener != null) {
                        listener.onItemImageClick(rid, cid);
                    }
                    break;
                case R.id.my_collect_single_layout:
                    if (listener != null) {
                        listener.onItemAction(rid, cid, title, cname, "");
                    }
                    break;
            }
        }

        @Override
        public void bind(MyCollectSingleBean.MyCollectSingleRow item) {
            mMyCollectSingleName.setText(item.getTitle());
        }

        @Override
        public void bindIndex(int index) {
            // The index comes from the base adapter and is shown through formatIndex, so position
            // 0 reads "01".
            mMyCollectSingleIndex.setText(formatIndex(index));
        }
    }

}
