/*
 * Static shortcuts that load URLs or resources into SimpleDraweeViews through FrescoImageLoader.
 * The three create*Builder factories preset a listener, a placeholder, a failure image and a
 * spinning progress drawable. The load* methods add a shape or scale type and call build(), which
 * starts the load. When the final image is set, the listener stores the URL under the view tag
 * R.id.simple_image_id. loadImage and loadImageWithScale compare against that tag so that a list
 * row showing the same URL is not reloaded. The other loaders ignore the tag and either return on
 * empty URLs or substitute a fixed string.
 */
package com.garroren.robot.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.MyApplicationLike;
import com.garroren.robot.R;

/**
 * 加载图片帮助类
 * 调用时，传入的URl如果等于视图绑定的tag，就直接返回了，也就是说，在列表中，对一张图片的重复加载时间基本消耗在一次url判断上
 */
public class FrescoImageUtils {

    /**
     * Read once when the class initializes, so the application instance must already exist by the
     * first use of this class. Only the circle loaders use it; the others read the instance on
     * each call.
     */
    private static Context appContext = MyApplicationLike.instance.getApp();

    /**
     * 加载图片，缩放方式FIT_XY
     *
     * @param draweeView
     * @param imageUrl
     */
    public static void loadImage(final SimpleDraweeView draweeView, String imageUrl) {
        // A null URL leaves the view untouched. If the URL equals the tag, which is set only after
        // this view last displayed that URL, no request is made at all.
        if (imageUrl == null) {
            return;
        } else if (imageUrl.equals(draweeView.getTag(R.id.simple_image_id))) {
            return;
        }
        FrescoImageLoader.Builder builder = createFitBuilder(draweeView, imageUrl);

        builder.build();
    }

    public static void loadResourceImage(SimpleDraweeView draweeView, int resourceId) {
        Uri uri = Uri.parse("res:///" + resourceId);
        draweeView.setImageURI(uri);
    }

    /**
     * 按指定缩放方式加载图片
     *
     * @param draweeView
     * @param imageUrl
     * @param scaleType
     */
    public static void loadImageWithScale(final SimpleDraweeView draweeView, String imageUrl, ScalingUtils.ScaleType scaleType) {
        if (imageUrl == null) {
            return;
        } else if (imageUrl.equals(draweeView.getTag(R.id.simple_image_id))) {
            return;
        }
           // Uses the caller's scale type with the default loading placeholder and the spinning
           // in_loadding progress image.
           FrescoImageLoader.Builder builder = createScaledBuilder(draweeView, imageUrl, scaleType, R.mipmap.image_loading_default, R.mipmap.in_loadding);

        builder.build();
    }

    /**
     * 带占位图
     *
     * @param draweeView
     * @param imageUrl
     */
    public static void loadImageWithPlaceholder(SimpleDraweeView draweeView, String imageUrl, int placeholderRes) {
        // A null or empty URL is replaced by a fixed non-empty string, so a request is still
        // built. The view then gets this placeholder and failure image instead of keeping its
        // previous content. No tag check is done, so the image reloads on every call.
        if (!StringUtils.isNotEmpty(imageUrl)) {
            imageUrl = "moren";
        }
        // These setters overwrite the factory's default placeholder and failure image with
        // placeholderRes. The listener, FIT_XY and progress image stay.
        FrescoImageLoader.Builder builder = createFitBuilder(draweeView, imageUrl)
                .setPlaceholder(MyApplicationLike.instance.getApp().getResources().getDrawable(placeholderRes))
                .setFailureImage(MyApplicationLike.instance.getApp().getResources().getDrawable(placeholderRes));
        builder.build();
    }

    /**
     * Same as loadImageWithPlaceholder, except that setScaleType replaces the factory's FIT_XY for
     * the main image. Placeholder and failure layers are still stretched FIT_XY by
     * FrescoImageLoader.
     */
    public static void loadImageWithPlaceholderScale(SimpleDraweeView draweeView, String imageUrl, int placeholderRes, ScalingUtils.ScaleType scaleType) {
        if (!StringUtils.isNotEmpty(imageUrl)) {
            imageUrl = "moren";
        }
        FrescoImageLoader.Builder builder = createFitBuilder(draweeView, imageUrl)
                .setPlaceholder(MyApplicationLike.instance.getApp().getResources().getDrawable(placeholderRes))
                .setFailureImage(MyApplicationLike.instance.getApp().getResources().getDrawable(placeholderRes))
                .setScaleType(scaleType);
        builder.build();
    }

    public static void loadCircleImage(SimpleDraweeView draweeView, String imageUrl, ScalingUtils.ScaleType scaleType) {
        // 使用createCircleBuilder生成默认使用图片url作为tag
        FrescoImageLoader.Builder builder = createCircleBuilder(draweeView, StringUtils.isEmpty(imageUrl) ? "asd":imageUrl, scaleType);
        builder.build();
    }

    public static void loadCircleImageWithPlaceholder(SimpleDraweeView draweeView, String imageUrl, int placeholderRes) {
        if (StringUtils.isEmpty(imageUrl)) {
            imageUrl = "asd";
        }
        // Built without any factory, so there is no listener to set the tag, no placeholder and no
        // progress image. The scale type is Builder's CENTER_CROP default.
        FrescoImageLoader.Builder builder = new FrescoImageLoader.Builder(appContext, draweeView, imageUrl);
        builder.setCircle(true);
        builder.setFailureImage(appContext.getResources().getDrawable(placeholderRes));
        builder.build();
    }

    public static void loadRoundedImage(SimpleDraweeView draweeView, String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)){
            return;
        }
        // A 5-unit corner radius on top of the FIT_XY factory builder; empty URLs return without
        // touching the view.
        FrescoImageLoader.Builder builder = createFitBuilder(draweeView, imageUrl).setCornerRadius(true, 5);
        builder.build();
    }

    /**
     * 加载圆角图片，不指定缩放方式
     * @param draweeView
     * @param imageUrl
     */
    public static void loadRoundedImageDefault(SimpleDraweeView draweeView, String imageUrl) {
        if (StringUtils.isEmpty(imageUrl)){
            return;
        }
        // createDefaultBuilder never sets a scale type, so rounded images here use CENTER_CROP.
        FrescoImageLoader.Builder builder = createDefaultBuilder(draweeView, imageUrl).setCornerRadius(true, 5);
        builder.build();
    }

    public static void loadCircleBorderImage(SimpleDraweeView draweeView, String imageUrl, int placeholderRes) {
        if (StringUtils.isEmpty(imageUrl)) {
            imageUrl = "asd";
        }
        FrescoImageLoader.Builder builder = new FrescoImageLoader.Builder(appContext, draweeView, imageUrl);
        // Turns on both the circle and its white border; placeholderRes is used only as the
        // failure image.
        builder.setCircleWithBorder(true, true);
        builder.setFailureImage(appContext.getResources().getDrawable(placeholderRes));
        builder.build();
    }

    public static void loadRoundedPlayIcon(SimpleDraweeView draweeView, String imageUrl, int cr) {
        if (StringUtils.isEmpty(imageUrl)){
            return;
        }
        // The caller's cr becomes the corner radius. The placeholder is play_icon_bg, which also
        // serves as the failure image, and the image is stretched FIT_XY.
        FrescoImageLoader.Builder builder = createScaledBuilder(draweeView, imageUrl, ScalingUtils.ScaleType.FIT_XY, R.mipmap.play_icon_bg, R.mipmap.in_loadding).setCornerRadius(true, cr);
        builder.build();
    }

    /**
     * Returned unbuilt so callers can add more options before calling build(). The circle flag
     * conflicts with rounding, so callers must not also call setRounded on the result.
     */
    public static FrescoImageLoader.Builder createCircleBuilder(SimpleDraweeView draweeView, String imageUrl, ScalingUtils.ScaleType scaleType) {
        FrescoImageLoader.Builder builder = createScaledBuilder(draweeView, imageUrl, scaleType, R.mipmap.image_loading_default,  R.mipmap.in_loadding).setCircle(true);

        return builder;
    }

    /**
     * Presets FIT_XY, image_loading_default as both placeholder and failure image, and a spinning
     * in_loadding progress image. The listener captures this view and URL. onFinalImageSet fires
     * only after a successful final image, so the tag always holds the last URL that actually
     * displayed, never one that failed.
     */
    public static FrescoImageLoader.Builder createFitBuilder(final SimpleDraweeView draweeView, final String imageUrl) {
        FrescoImageLoader.Builder builder = new FrescoImageLoader.Builder(MyApplicationLike.instance.getApp(), draweeView, imageUrl)
                .setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                        // onImageInfoSet is a plain helper on this listener, not an override, so
                        // the tag is written only through this call.
                        onImageInfoSet(id, (ImageInfo) imageInfo, anim);
                    }

                    public void onImageInfoSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        draweeView.setTag(R.id.simple_image_id, imageUrl);

                    }
                })
                .setScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholder(MyApplicationLike.instance.getApp().getResources().getDrawable(R.mipmap.image_loading_default))
                .setFailureImage(MyApplicationLike.instance.getApp().getResources().getDrawable(R.mipmap.image_loading_default))
                .setProgressBar(MyApplicationLike.instance.getApp().getResources().getDrawable(R.mipmap.in_loadding));
        return builder;
    }

    /**
     * Like createFitBuilder, but the caller picks the scale type and two resource ids. The first
     * id is used for both placeholder and failure image, the second for the spinning progress
     * image.
     */
    public static FrescoImageLoader.Builder createScaledBuilder(final SimpleDraweeView draweeView, final String imageUrl, ScalingUtils.ScaleType scaleType, int placeholder, int loading) {
        FrescoImageLoader.Builder builder =new FrescoImageLoader.Builder(MyApplicationLike.instance.getApp(), draweeView,imageUrl)
                .setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                        onImageInfoSet(id, (ImageInfo) imageInfo, anim);
                    }

                    public void onImageInfoSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        draweeView.setTag(R.id.simple_image_id, imageUrl);

                    }
                })
                .setScaleType(scaleType)
                .setPlaceholder(MyApplicationLike.instance.getApp().getResources().getDrawable(placeholder))
                .setFailureImage(MyApplicationLike.instance.getApp().getResources().getDrawable(placeholder))
                .setProgressBar(MyApplicationLike.instance.getApp().getResources().getDrawable(loading));
        return builder;
    }

    /**
     * Identical to createFitBuilder except that it sets no scale type, leaving Builder's
     * CENTER_CROP default.
     */
    public static FrescoImageLoader.Builder createDefaultBuilder(final SimpleDraweeView draweeView, final String imageUrl) {
        FrescoImageLoader.Builder builder = new FrescoImageLoader.Builder(MyApplicationLike.instance.getApp(), draweeView, imageUrl)
                .setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                        onImageInfoSet(id, (ImageInfo) imageInfo, anim);
                    }

                    public void onImageInfoSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        draweeView.setTag(R.id.simple_image_id, imageUrl);

                    }
                })
                .setPlaceholder(MyApplicationLike.instance.getApp().getResources().getDrawable(R.mipmap.image_loading_default))
                .setFailureImage(MyApplicationLike.instance.getApp().getResources().getDrawable(R.mipmap.image_loading_default))
                .setProgressBar(MyApplicationLike.instance.getApp().getResources().getDrawable(R.mipmap.in_loadding));
        return builder;
    }

}
