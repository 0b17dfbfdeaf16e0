/*
 * Lists custom album categories in a RecyclerView, each row showing a cover image, a title and a
 * count line built from the category's total. setCategories replaces the adapter's own list with a
 * copy of the given entries and redraws. onBindViewHolder fills a row from the entry at its
 * position, and a click on a row reports that category's id and title to the registered
 * OnCategoryClickListener. The list is created in the constructor and only cleared or refilled
 * afterwards, so it is never null.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class CustomZjListAdapter extends RecyclerView.Adapter<CustomZjListAdapter.CustomZjListViewHolder> {

    private Context context;
    private ArrayList<CustomAlbumBean.Categories> categories;
    private OnCategoryClickListener listener;

    public CustomZjListAdapter(Context context) {
        this.context = context;
        categories = new ArrayList<>();
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument just empties the list. Any other list replaces the current entries, and then
     * all rows are redrawn.
     */
    public void setCategories(ArrayList<CustomAlbumBean.Categories> categories) {
        if (categories == null) {
            this.categories.clear();
            notifyDataSetChanged();
            return;
        }
        if (this.categories != null) {
            this.categories.clear();
        }
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CustomZjListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_zj_list_item, parent, false);
        CustomZjListViewHolder holder = new CustomZjListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomZjListViewHolder holder, int position) {
        holder.bind(categories.get(position), position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onItemClick(String id, String title, int position);
    }

    public class CustomZjListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classify_img)
        SimpleDraweeView mClassifyImg;
        @BindView(R.id.classify_title)
        TextView mClassifyTitle;
        @BindView(R.id.classify_desc)
        TextView mClassifyDesc;
        @BindView(R.id.classify_layout)
        RelativeLayout mClassifyLayout;

        public CustomZjListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.classify_layout})
        public void onViewClicked() {
            // With no listener registered, the click is ignored before any position is read.
            if (listener != null) {
                // The category index is the adapter position minus one: adapter position 5 reads
                // categories.get(4) and reports its id and title with position 4.
                int position = getAdapterPosition() - 1;
                LogUtils.debug("自定义专辑列表 点击：" + position);
                // String concatenation turns whatever getId returns into its text form, so an id
                // of 42 is passed on as "42".
                String id = "" + categories.get(position).getId();
                String title = categories.get(position).getTitle();
                listener.onItemClick(id, title, position);
            }
        }

        public void bind(CustomAlbumBean.Categories category, int position) {
            mClassifyTitle.setText(category.getTitle());
            // The description substitutes the category's total for %s in the count format, so a
            // total of 12 puts 12 in that place.
            mClassifyDesc.setText(String.format("共%s首", category.getTotal()));
            // Image loading is handed to FrescoImageUtils, using the category's image value for
            // this row's image view.
            FrescoImageUtils.loadImage(mClassifyImg, category.getImg());
        }
    }
}
