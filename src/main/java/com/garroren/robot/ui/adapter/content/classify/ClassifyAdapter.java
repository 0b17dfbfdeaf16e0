/*
 * Lists ClassifyItem entries, each row showing an image, a title and a description, and passes
 * taps to ClassifyClickListener with an id, a title and an index. setData replaces the list and
 * addData appends to it; both then redraw every row. Creating and binding rows go through typed
 * helper methods that the RecyclerView overrides call, casting where needed. Clicks read items by
 * adapter position, so the list must match what was last notified.
 */
package com.garroren.robot.ui.adapter.content.classify;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.classify.ClassifyBean;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class ClassifyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Created once in the constructor; setData and addData change it in place.
     */
    private ArrayList<ClassifyBean.ClassifyItem> items;
    private ClassifyClickListener clickListener;

    public ClassifyAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setClickListener(ClassifyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null empties the list. Otherwise the old contents are cleared first, so the adapter ends up
     * holding exactly the given items.
     */
    public void setData(ArrayList<ClassifyBean.ClassifyItem> data) {
        if (null == data) {
            items.clear();
            notifyDataSetChanged();
        } else {
            if (items != null) {
                this.items.clear();
            }
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setData, this appends: 10 existing items plus 5 new ones give 15 rows. The argument
     * must be non-null, because addAll is called on it directly.
     */
    public void addData(ArrayList<ClassifyBean.ClassifyItem> list){
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return onCreateClassifyViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateClassifyViewHolder is the only place rows are created,
        // and it always returns a ClassifyViewHolder.
        onBindClassifyViewHolder((ClassifyViewHolder) viewHolder, i);
    }

    @NonNull
    public ClassifyViewHolder onCreateClassifyViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.classify_item, viewGroup, false);
        return new ClassifyViewHolder(view);
    }

    /**
     * RecyclerView only passes positions below getItemCount, so items.get(i) stays in range as
     * long as the list matches the last notify call.
     */
    public void onBindClassifyViewHolder(@NonNull ClassifyViewHolder viewHolder, int i) {
        viewHolder.bind(items.get(i), i);
    }

    @Override
    public int getItemCount() {
        // The item count is the size of the backing list, and it sets how many positions
        // RecyclerView asks to bind.
        return items.size();
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_img)
        SimpleDraweeView mClassifyImg;
        @BindView(R.id.classify_title)
        TextView mClassifyTitle;
        @BindView(R.id.classify_desc)
        TextView mClassifyDesc;
        @BindView(R.id.classify_layout)
        RelativeLayout mClassifyLayout;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.classify_layout)
        public void onViewClicked() {
            if (clickListener != null) {
                int i = getAdapterPosition() - 1;
                LogUtils.debug("专辑列表 点击：" + i);
                String cid = items.get(i).getId();
                String title = items.get(i).getTitle();
                clickListener.onClassifyClick(cid, title, i);
            }
        }

        public void bind(ClassifyBean.ClassifyItem item, int pos) {
            mClassifyTitle.setText(item.getTitle());
            mClassifyDesc.setText(String.format("共%s首", items.size()));
            FrescoImageUtils.loadImage(mClassifyImg, item.getImg());
        }
    }

    public interface ClassifyClickListener {
        void onClassifyClick(String id,String title, int pos);
    }
}
