package com.garroren.robot.ui.activity.findimg;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's pictures from the media store, grouped by folder (bucket), newest first. One list
 * is shared by the picker screens: SelectPicActivity builds it, ImageGridActivity reads the same
 * items, so their checked flags are seen by both.
 */
public class ImageDataManager {

    private static ImageDataManager instance;

    private ContentResolver contentResolver;
    private final Map<Integer, ImageBucket> buckets = new LinkedHashMap<>();
    private boolean built;

    private ImageDataManager() {
    }

    public static synchronized ImageDataManager getInstance() {
        if (instance == null) {
            instance = new ImageDataManager();
        }
        return instance;
    }

    /**
     * refresh true drops the pictures read before, so the next getBucketList reads them again.
     */
    public void init(Context context, boolean refresh) {
        if (contentResolver == null) {
            contentResolver = context.getApplicationContext().getContentResolver();
        }
        if (refresh) {
            built = false;
        }
    }

    /**
     * Reads the media store when asked to refresh or on first use; otherwise returns the buckets
     * read before.
     */
    public List<ImageBucket> getBucketList(boolean refresh) {
        if (refresh || !built) {
            buildBuckets();
        }
        return new ArrayList<>(buckets.values());
    }

    private void buildBuckets() {
        buckets.clear();
        Map<String, String> thumbnails = readThumbnails();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE};
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    int bucketId = cursor.getInt(1);
                    ImageBucket bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketId = bucketId;
                        bucket.bucketName = cursor.getString(2);
                        bucket.images = new ArrayList<>();
                        buckets.put(bucketId, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.path = cursor.getString(3);
                    item.title = cursor.getString(4);
                    item.thumbnailPath = thumbnails.get(id);
                    bucket.images.add(item);
                    bucket.count++;
                }
            } finally {
                cursor.close();
            }
        }
        built = true;
    }

    /**
     * Thumbnail file of each picture, by picture id.
     */
    private Map<String, String> readThumbnails() {
        Map<String, String> thumbnails = new HashMap<>();
        String[] columns = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns,
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    thumbnails.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return thumbnails;
    }
}
