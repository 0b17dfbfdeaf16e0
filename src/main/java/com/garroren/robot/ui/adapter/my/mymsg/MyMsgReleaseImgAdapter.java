package com.garroren.robot.ui.adapter.my.mymsg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;
import com.garroren.robot.utils.FrescoImageUtils;

import java.util.ArrayList;

public class MyMsgReleaseImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy; getItemCount, bindData and both click handlers read
     * it, so the adapter must be notified after the caller changes it.
     */
    private ArrayList<String> images;
    private ImageActionListener itemListener;

    public interface ImageActionListener {
        void onItemClick(String imageUrl, int position);

        void onDeleteClick(String imageUrl, int position);
    }

    public MyMsgReleaseImgAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * May be left unset or null: both click handlers then do nothing.
     */
    public void setItemListener(ImageActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mymsg_release_img_item, parent, false);
        return new AppraiseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AppraiseItemViewHolder) holder).bindData(images.get(position), position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class AppraiseItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.appraise_list_item_img)
        SimpleDraweeView mAppraiseListItemImg;
        @BindView(R.id.appraise_list_item_delete_but)
        ImageView mAppraiseListItemDeleteBut;
        @BindView(R.id.appraise_list_item_layout)
        RelativeLayout mAppraiseListItemLayout;

        public AppraiseItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The position is read at click time rather than saved at bind time, so it
                        // stays right after rows above it are removed; NO_POSITION means the
                        // holder has no current item, and the click is dropped.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        String item = images.get(position);
                        itemListener.onItemClick(item, position);
                    }
                }
            });
        }

        @OnClick({R.id.appraise_list_item_delete_but})
        public void onViewClicked() {
            if (itemListener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                String item = images.get(position);
                itemListener.onDeleteClick(item, position);
            }
        }

        public void bindData(final String imgPath, int position) {
            LogUtils.debug("显示图片：file://" + imgPath);
            if (!imgPath.contains("camera_img")) {
                mAppraiseListItemImg.setTag(R.id.mymsg_detail_pos, position);
                FrescoImageUtils.loadImageWithPlaceholderScale(mAppraiseListItemImg,"file://" +imgPath, R.mipmap.camera_icon, ScalingUtils.ScaleType.CENTER_CROP);
            } else {
                FrescoImageUtils.loadImageWithPlaceholderScale(mAppraiseListItemImg,"file://" +imgPath, R.mipmap.camera_icon, ScalingUtils.ScaleType.CENTER_CROP);
            }
            // Visibility is set in both cases because holders are recycled, and a row shown
            // earlier with the button hidden must get it back.
            if (imgPath.contains("camera_img")) mAppraiseListItemDeleteBut.setVisibility(View.GONE);
            else mAppraiseListItemDeleteBut.setVisibility(View.VISIBLE);
        }
    }
}
