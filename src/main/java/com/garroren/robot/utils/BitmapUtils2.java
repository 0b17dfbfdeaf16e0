/*
 * Two static bitmap helpers: one downloads and decodes an image over HTTP, the other blurs a
 * bitmap with the RenderScript blur intrinsic. They share no state and do not call each other. A
 * downloaded bitmap can be handed to the blur, which writes its result back into the bitmap it
 * receives.
 */
package com.garroren.robot.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.garroren.library.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 图片加载公共方法类
 */

public class BitmapUtils2 {
    /**
     * @param url 加载网络图片URL，并将其返回成Bitmap
     */
    public static Bitmap loadBitmapFromUrl(String url) {

        Bitmap bmp = null;
        URL _url = null;

        try {
            _url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return bmp;
        }

        try {
            // This is blocking network I/O, and Android throws NetworkOnMainThreadException if it
            // runs on the main thread, so callers must call this from a worker thread.
            HttpURLConnection conn  = (HttpURLConnection) _url.openConnection();
            conn.setDoInput(true);
            conn.connect();

            InputStream is          = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Stays null when the URL is malformed, when the connection or read throws an IOException,
        // or when BitmapFactory cannot decode the stream.
        return bmp;
    }

    /**
     * @param context 上下文
     * @param origin  要处理的图片
     * @param radius  模糊半径
     * @param scale   图片缩放值
     */
    public static Bitmap blurBitmap(Context context, Bitmap origin, int radius, float
            scale) {
        LogUtils.debugLog("origin size:" + origin.getWidth() + "*" + origin.getHeight());
        int w = Math.round(origin.getWidth() * scale);
        int h = Math.round(origin.getHeight() * scale);

        // A fresh RenderScript context is created per call and destroyed at the end. The
        // allocations and script below belong to it, so destroy must stay after copyTo.
        RenderScript rs                     = RenderScript.create(context);
        LogUtils.debugLog("scale size:" + origin.getWidth() + "*" + origin.getHeight());
        Allocation allocationIn             = Allocation.createFromBitmap(rs, origin);
        // The output allocation takes the input's type, and therefore the same width, height and
        // pixel format as origin.
        Allocation allocationOut            = Allocation.createTyped(rs, allocationIn.getType());
        ScriptIntrinsicBlur scriptIntrinsicBlur
                = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(allocationIn);
        // The blur intrinsic accepts radii above 0 and up to 25; setRadius throws for other
        // values.
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(allocationOut);
        // The blurred pixels overwrite origin and the same object is returned, so the caller's
        // bitmap is changed in place.
        allocationOut.copyTo(origin);
        rs.destroy();
        return origin;
    }
}
