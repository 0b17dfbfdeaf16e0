/*
 * Shrinks an image into a file in the app cache folder compress_pic. compress passes the instance
 * defaults (a 720 by 960 bound, JPEG, ARGB_8888, quality 80) to compressToFile. compressToFile
 * builds the output path, calls decodeScaledBitmap and writes the result. decodeScaledBitmap finds
 * the source size, trying a bounds-only decode, then EXIF, then a full decode. It fits that size
 * into the bound keeping the aspect ratio, decodes with a sample size from calculateInSampleSize,
 * and draws onto a bitmap of exactly the target size. It then rotates by the EXIF orientation.
 * getRealPath and getDisplayName turn content URIs into a file path and a file name through the
 * content resolver.
 */
package com.garroren.robot.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.garroren.library.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 压缩图片工具类
 */
public class ImageCompressor {
    /**
     * Also acts as a marker: compressToFile returns any URI whose path contains this name
     * unchanged, treating it as already compressed.
     */
    private String compressDirName = "compress_pic";

    /**
     * Output bound in pixels; images within both limits keep their size, and larger ones are
     * scaled down to fit.
     */
    private float maxWidth = 720.0F;
    private float maxHeight = 960.0F;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int quality = 80;

    /**
     * When these are null or empty, the output name is the source's display name without its
     * extension; filePrefix is only used in that derived case.
     */
    private String filePrefix;
    private String fileName;

    private String savePath;
    private Context context;

    public ImageCompressor(Context context) {
        this.context = context;
        // The compressed files live under the app's cache directory, which the system may clear.
        savePath = context.getCacheDir().getPath() + File.separator + compressDirName;
        LogUtils.logDebug("savePath : " + savePath);
    }

    public File compress(File imageFile) {
        // Uri.fromFile yields a file URI, so getDisplayName takes the file name from the path.
        return compressToFile(context, Uri.fromFile(imageFile), maxWidth, maxHeight, compressFormat, bitmapConfig, quality, savePath, filePrefix, fileName);
    }

    public File compressToFile(Context context, Uri imageUri,
                               float maxWidth, float maxHeight,
                               Bitmap.CompressFormat compressFormat, Bitmap.Config config, int quality,
                               String savePath, String filePrefix, String fileName) {

        // 已经压缩过的图片直接返回
        if (imageUri.getPath().contains(compressDirName)){
            // The returned File is the input itself; no copy is made.
            return new File(imageUri.getPath());
        }

        FileOutputStream out = null;
        // The extension comes from the format name in lower case. With JPEG, photo.jpg becomes
        // photo.jpeg in the cache folder, and an existing file of that name is overwritten.
        String filename = buildOutputPath(context, savePath, imageUri, compressFormat.name().toLowerCase(), filePrefix, fileName);
        try {
            // The output file is created before decoding. If decodeScaledBitmap returns null, an
            // empty file is left behind and its path is still returned.
            out = new FileOutputStream(filename);

            Bitmap bmp = decodeScaledBitmap(context, imageUri, maxWidth, maxHeight, config);
            if (bmp != null) {
                bmp.compress(compressFormat, quality, out);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The File is returned whatever happened above, so callers should check its length before
        // using it.
        return new File(filename);
    }

    private String buildOutputPath(Context context, String dir, Uri uri, String ext, String prefix, String fileName) {
        File result = new File(dir);
        if (!result.exists())
            result.mkdirs();

        prefix = TextUtils.isEmpty(prefix) ? "" : prefix;
        fileName = TextUtils.isEmpty(fileName) ? prefix + splitExtension(getDisplayName(context, uri))[0] : fileName;

        return result.getAbsolutePath() + File.separator + fileName + "." + ext;
    }

    private Bitmap decodeScaledBitmap(Context context, Uri uri, float maxWidth, float maxHeight, Bitmap.Config config) {
        // Content URIs are resolved to a file path through the MediaStore DATA column; otherwise
        // the URI's path is used.
        String filename = getRealPath(context, uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. decodeFile
        // returns null in this mode, so the stream attempt below also runs and reads the bounds
        // again.
        options.inJustDecodeBounds = true;

        Bitmap bmp = BitmapFactory.decodeFile(filename, options);
        if (bmp == null) {
            InputStream is;
            try {
                is = new FileInputStream(filename);
                BitmapFactory.decodeStream(is, null, options);
                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // BitmapFactory sets these to -1 when it cannot read the image header.
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        // 无法解析尺寸时从EXIF中读取
        if (actualWidth == -1 || actualHeight == -1) {
            try {
                ExifInterface exif = new ExifInterface(filename);
                // Missing EXIF size tags yield 1, which passes the positive check below and gives
                // a 1 by 1 target.
                actualHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                actualWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Last resort: a full decode just to learn the size. If even that fails, the method
        // returns null and no bitmap is written.
        if (actualWidth <= 0 || actualHeight <= 0) {
            Bitmap fullBmp = BitmapFactory.decodeFile(filename);
            if (fullBmp == null)
                return null;

            actualWidth = fullBmp.getWidth();
            actualHeight = fullBmp.getHeight();
        }
        // Example: 4000x3000 against 720x960 gives ratios 1.33 and 0.75. The image is wider, so
        // the scale is 720/4000 = 0.18 and the target is 720x540. For 3000x4000 the ratios are
        // equal, so the target is exactly 720x960.
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

        // 超出最大尺寸时按比例缩小
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
        // options still hold the source bounds from the bounds-only decode, which
        // calculateInSampleSize compares against the target size.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        // These flags and the 16 KB temporary buffer only tune the decoder; they do not change the
        // output size.
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        // Decode failures, including running out of memory, are only printed, which leaves bmp
        // null.
        try {
            bmp = BitmapFactory.decodeFile(filename, options);
            if (bmp == null) {
                InputStream is = new FileInputStream(filename);
                try {
                    bmp = BitmapFactory.decodeStream(is, null, options);
                } finally {
                    is.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Bitmap scaledBitmap = null;
        try {
            // A non-positive target size means nothing usable was measured, so the method returns
            // null.
            if (actualHeight>0&&actualWidth>0){
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, config);
            }else {
                return null;
            }

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // After the real decode, outWidth and outHeight describe the sampled bitmap. The matrix
        // maps that size onto the target: a 1000x750 decode with a 720x540 target scales by 0.72
        // on both axes.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, 0, 0);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // Bitmap filtering smooths the downscaled pixels.
        canvas.drawBitmap(bmp, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        // 根据EXIF方向旋转图片
        try {
            ExifInterface exif = new ExifInterface(filename);

            // Standard EXIF orientation values: 6 needs a 90 degree turn, 3 a 180 degree turn and
            // 8 a 270 degree turn. Any other value leaves the matrix as identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // For 90 or 270 degrees the result swaps width and height, so a 720x540 bitmap becomes
            // 540x720.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Picks the decode sample size. Example: 4000x3000 with a 720x540 target gives round(5.56) = 6
     * on both axes, so 6. The pixel check then passes because 12,000,000 / 36 is about 333,333,
     * below the cap of 720*540*2 = 777,600.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);

            // Taking the smaller ratio subsamples less, so the decoded image stays at least about
            // as large as the target on one axis.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;

        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        // Keeps raising the sample size until the decoded pixel count is at most twice the
        // target's.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Splits at the last dot, and the extension keeps its dot: "a.b.jpg" gives ["a.b", ".jpg"]. A
     * name with no dot gives [name, ""].
     */
    public String[] splitExtension(String filename) {
        String extension = "";
        int dot = filename.lastIndexOf(".");
        if (dot != -1) {
            String name = filename.substring(0, dot);
            extension = filename.substring(dot);
            filename = name;
        }
        return new String[]{filename, extension};
    }

    /**
     * Content URIs are asked for their DISPLAY_NAME. When that yields nothing, or for other
     * schemes, the name is the last segment of the URI path.
     */
    public String getDisplayName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        if (result == null) {
            result = uri.getPath();
            int cutt = result.lastIndexOf(File.separator);
            if (cutt != -1) {
                result = result.substring(cutt + 1);
            }
        }
        return result;
    }

     /**
      * When the resolver returns a cursor, the path comes from the DATA column of its first row; a
      * null cursor falls back to the URI's own path.
      */
     public String getRealPath(Context context, Uri uri) {
         Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
         if (cursor == null){
             return uri.getPath();
         }else {
             cursor.moveToFirst();
             int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
             String path = cursor.getString(idx);
             cursor.close();
             return path;
         }
    }
}
