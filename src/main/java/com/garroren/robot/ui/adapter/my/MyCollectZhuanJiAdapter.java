/*
 * Recycler adapter for collected ZhuanJi entries, built on BaseRecycleAdapter with the
 * my_collect_zhuanji_item layout. The base adapter obtains holders through createViewHolder, which
 * delegates to newViewHolder. Each holder binds its views with Butter Knife when it is
 * constructed. A click on the item container is reported to the OnZhuanJiItemClickListener set
 * through setItemListener, if one is set.
 */
package com.garroren.robot.ui.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.ui.adapter.BaseRecycleAdapter;
import com.garroren.library.ui.adapter.BaseRecycleViewHolder;
import com.garroren.robot.R;
import com.garroren.robot.bean.my.MyCollectZhuanJiBean;

public class MyCollectZhuanJiAdapter extends BaseRecycleAdapter {
    private Context context;
    private int  itemType;
    private OnZhuanJiItemClickListener listener;

    public MyCollectZhuanJiAdapter(Context context) {
        super(context, R.layout.my_collect_zhuanji_item);
        this.context = context;
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View itemView) {
        // Delegating to newViewHolder gives callers a method typed as CollectZhuanJiViewHolder
        // rather than the base holder type.
        return newViewHolder(itemView);
    }

    public CollectZhuanJiViewHolder newViewHolder(View view) {
        return new CollectZhuanJiViewHolder(view);
    }

    public interface OnZhuanJiItemClickListener {
        void onItemClick (String resId, String cid);
    }

    public void setItemListener(final OnZhuanJiItemClickListener listener, int type) {
        this.listener = listener;
        itemType = type;
    }

    class CollectZhuanJiViewHolder extends BaseRecycleViewHolder<MyCollectZhuanJiBean.MyCollectZhuanJiRow> {
        @BindView(R.id.my_collect_item_img)
        SimpleDraweeView mMyCollectItemImg;
        @BindView(R.id.my_collect_item_name)
        TextView mMyCollectItemName;
        @BindView(R.id.my_collect_item_num)
        TextView mMyCollectItemNum;
        @BindView(R.id.my_collect_item_arrow)
        ImageView mMyCollectItemArrow;
        @BindView(R.id.my_collect_zhuanji_item)
        LinearLayout mMyCollectZhuanjiItem;

        public CollectZhuanJiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.my_collect_zhuanji_item})
        public void onViewClicked(View view) {
            // The switch has a single case because only the container id is listed in @OnClick.
            // The listener receives empty strings for both ids rather than values read from a row.
            switch (view.getId()) {
                case R.id.my_collect_zhuanji_item:
                    if (listener != null) {
                        listener.onItemClick("", "");
                    }
                    break;
            }
        }

        @Override
        public void bind(MyCollectZhuanJiBean.MyCollectZhuanJiRow item) {

        }
    }

}
