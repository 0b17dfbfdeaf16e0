/*
 * Fills a list of picture folders from a caller-supplied list of ImageBucket, one row per bucket.
 * getView reuses rows through ViewHolder. It tags the cover view with the first image's path and
 * asks this adapter's own BitmapCache to load it. The shared imageCallback sets the bitmap only
 * while that tag still matches, so a late load cannot land on a recycled row.
 */
package com.garroren.robot.ui.activity.findimg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroren.robot.R;

import java.util.List;

/**
 * Rows of the picture folders in SelectPicActivity: the newest picture as cover, the folder name
 * and the number of pictures.
 */
public class BucketAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ImageBucket> buckets;
    /**
     * There is one cache per adapter, so a new adapter loads its covers again.
     */
    private final BitmapCache bitmapCache = new BitmapCache();

    private final BitmapCache.ImageCallback imageCallback = new BitmapCache.ImageCallback() {
        @Override
        public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
            // The row may have been reused for another folder while loading.
            if (bitmap != null && params[0] != null && params[0].equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    };

    public BucketAdapter(Activity activity, List<ImageBucket> buckets) {
        this.activity = activity;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing, but getItem and getView still index the
        // list directly.
        return buckets == null ? 0 : buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, not the bucket.
        return position;
    }

    static class ViewHolder {
        private ImageView coverView;
        private TextView nameView;
        private TextView countView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once and its three views are kept in the holder. A recycled row
        // gets its holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.findimg_bucket_item, null);
            holder.coverView = (ImageView) convertView.findViewById(R.id.bucket_cover);
            holder.nameView = (TextView) convertView.findViewById(R.id.bucket_name);
            holder.countView = (TextView) convertView.findViewById(R.id.bucket_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageBucket bucket = buckets.get(position);
        holder.nameView.setText(bucket.bucketName);
        holder.countView.setText(String.valueOf(bucket.count));
        if (bucket.images != null && bucket.images.size() > 0) {
            ImageItem cover = bucket.images.get(0);
            // The tag is set before displayBitmap because on a cache hit the callback runs at once
            // and compares params[0], the cover's path, with this tag.
            holder.coverView.setTag(cover.path);
            bitmapCache.displayBitmap(holder.coverView, cover.thumbnailPath, cover.path, imageCallback);
        } else {
            // Clearing the tag makes any load still running for this row's earlier folder fail the
            // check in imageCallback, and the cover is blanked.
            holder.coverView.setTag(null);
            holder.coverView.setImageBitmap(null);
        }
        return convertView;
    }
}
