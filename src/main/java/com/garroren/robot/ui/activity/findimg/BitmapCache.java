package com.garroren.robot.ui.activity.findimg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads small bitmaps of pictures for the picker grids in the background and keeps them while
 * memory allows. Each picture is read from its thumbnail file, or from the picture itself scaled
 * down when there is no thumbnail.
 */
public class BitmapCache {

    /**
     * Longest side the bitmap of a picture without thumbnail is decoded at, about.
     */
    private static final int MAX_SIZE = 256;
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<>();

    public interface ImageCallback {
        /**
         * Runs on the main thread. bitmap is null when the picture could not be read; params[0]
         * is the picture's path.
         */
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    /**
     * Hands the bitmap to the callback: at once when cached, otherwise after loading, with the
     * view cleared in between.
     */
    public void displayBitmap(final ImageView imageView, final String thumbnailPath, final String sourcePath,
                              final ImageCallback callback) {
        if (TextUtils.isEmpty(thumbnailPath) && TextUtils.isEmpty(sourcePath)) {
            return;
        }
        final String key = TextUtils.isEmpty(thumbnailPath) ? sourcePath : thumbnailPath;
        Bitmap cached = getCached(key);
        if (cached != null) {
            callback.imageLoad(imageView, cached, sourcePath);
            return;
        }
        imageView.setImageBitmap(null);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(thumbnailPath)) {
                    bitmap = BitmapFactory.decodeFile(thumbnailPath);
                }
                if (bitmap == null && !TextUtils.isEmpty(sourcePath)) {
                    bitmap = decodeScaled(sourcePath);
                }
                if (bitmap != null) {
                    putCached(key, bitmap);
                }
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.imageLoad(imageView, result, sourcePath);
                    }
                });
            }
        });
    }

    private synchronized Bitmap getCached(String key) {
        SoftReference<Bitmap> reference = cache.get(key);
        return reference == null ? null : reference.get();
    }

    private synchronized void putCached(String key, Bitmap bitmap) {
        cache.put(key, new SoftReference<>(bitmap));
    }

    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_SIZE && options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
