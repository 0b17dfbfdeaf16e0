package com.garroren.robot.widget.zoomimage;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garroren.robot.widget.dialog.ImageLoader;

import java.util.List;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * One zoomable PhotoDraweeView page per entry of images, each loaded through the image loader.
 * The loader and the listeners must be set before the pager builds its pages; each page takes
 * them when it is built.
 */
public class ZoomImagePagerAdapter extends PagerAdapter {

    private final FragmentActivity activity;
    private final List images;
    private ImageLoader imageLoader;
    private OnPhotoTapListener onPhotoTapListener;
    private OnViewTapListener onViewTapListener;
    private View.OnLongClickListener onLongClickListener;

    public ZoomImagePagerAdapter(FragmentActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoDraweeView photoView = new PhotoDraweeView(activity);
        photoView.setOnPhotoTapListener(onPhotoTapListener);
        photoView.setOnViewTapListener(onViewTapListener);
        photoView.setOnLongClickListener(onLongClickListener);
        imageLoader.load(activity, images.get(position), photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
