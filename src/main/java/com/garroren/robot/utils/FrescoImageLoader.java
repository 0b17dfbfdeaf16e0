/*
 * Builds a Fresco view hierarchy and controller from the options gathered in the nested Builder
 * and installs them on a SimpleDraweeView. Builder.build rejects circle plus rounded and then
 * calls the private constructor, which does all the work at once. The constructor makes the main
 * image request with the resize options and adds the optional low-res request. It lets
 * applyOptions fill in the hierarchy and controller settings, adds the optional listener, and may
 * start a separate decoded-image fetch for a bitmap subscriber. Creating the instance is the whole
 * effect; it keeps only the context and view afterwards.
 */
package com.garroren.robot.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco图片加载封装，通过Builder配置后加载到SimpleDraweeView.
 */
public class FrescoImageLoader {
    private Context context;
    private SimpleDraweeView imageView;


    /**
     * Runs the entire load. The order matters: the request must exist before it is given to the
     * controller builder and to the optional pipeline fetch, and every builder option must be
     * applied before build() freezes the controller.
     */
    private FrescoImageLoader(Builder builder) {
        this.context = builder.context;
        this.imageView = builder.imageView;

        GenericDraweeHierarchyBuilder draweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(context.getResources());

          // The URL is parsed as given, with no null or empty check here. The resize options
          // default to 3000 by 3000 in Builder, which tells the pipeline to decode no larger than
          // about that size.
          ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse((builder.imageUrl)))
              .setResizeOptions(builder.resizeOptions)
              .build();

        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one for every load, for example when list rows are recycled.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController());

        // A low-res request is shown while the main request loads, and is only set when a low-res
        // URI was given.
        if (builder.lowResUri != null) {
            ImageRequest request = ImageRequest.fromUri(builder.lowResUri);
            controllerBuilder.setLowResImageRequest(request);
        }

        controllerBuilder.setImageRequest(imageRequest);

        // Must run before build() because it sets autoplay and tap-to-retry on the controller
        // builder as well as on the hierarchy builder.
        applyOptions(builder, draweeHierarchyBuilder, controllerBuilder);

        if (builder.controllerListener != null) {
            controllerBuilder.setControllerListener(builder.controllerListener);
        }
        AbstractDraweeController controller = controllerBuilder.build();

        // A second, independent fetch of the same request that is not tied to the view.
        // CallerThreadExecutor runs the subscriber callbacks on whichever thread delivers the
        // result, so the subscriber must not assume it is on the UI thread.
        if (builder.bitmapSubscriber != null) {
            DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
                    .fetchDecodedImage(imageRequest, imageView.getContext());
            source.subscribe(builder.bitmapSubscriber, CallerThreadExecutor.getInstance());
        }

        // The hierarchy is set before the controller, so the new controller attaches to the
        // configured layers rather than to the old ones.
        imageView.setHierarchy(draweeHierarchyBuilder.build());
        imageView.setController(controller);
    }

    /**
     * Copies Builder fields onto the two Fresco builders. Each optional drawable is applied only
     * when non-null, and the placeholder and failure images are always stretched with FIT_XY
     * whatever scale type the main image uses.
     */
    private void applyOptions(Builder options, GenericDraweeHierarchyBuilder draweeHierarchyBuilder, PipelineDraweeControllerBuilder controllerBuilder) {
        // 图片缩放方式
        draweeHierarchyBuilder.setActualImageScaleType(options.scaleType);
        // With FOCUS_CROP the focus point (0,0) keeps the top-left corner of the image in view
        // after cropping.
        if (options.scaleType == ScalingUtils.ScaleType.FOCUS_CROP) {
            // 图片区域设置
            draweeHierarchyBuilder.setActualImageFocusPoint(new PointF(0, 0));
        }
        // 占位图片
        if (options.placeholderDrawable != null) {
            draweeHierarchyBuilder.setPlaceholderImage(options.placeholderDrawable, ScalingUtils.ScaleType.FIT_XY);
        }
        // 占位progressBar
        if (options.progressBarDrawable != null) {
            // The progress drawable is wrapped so that it spins, making one full turn every 1000
            // ms.
            draweeHierarchyBuilder.setProgressBarImage(new AutoRotateDrawable(options.progressBarDrawable, 1000));
            // The progress image is stretched to the view only for circular images; otherwise
            // Fresco's default scaling for that layer applies.
            if (options.circle) {
                draweeHierarchyBuilder.setProgressBarImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            }
        }
        // 是否自动播放动画
        controllerBuilder.setAutoPlayAnimations(options.autoPlay);
        // 设置重试按钮
        if (options.retryDrawable != null) {
            // Tap-to-retry is enabled only when a retry image exists. With no retry image, a
            // failed load shows the failure image and cannot be tapped.
            controllerBuilder.setTapToRetryEnabled(true);
            draweeHierarchyBuilder.setRetryImage(options.retryDrawable);
        }
        // 设置加载错误的占位图片
        if (options.failureDrawable != null) {
            draweeHierarchyBuilder.setFailureImage(options.failureDrawable, ScalingUtils.ScaleType.FIT_XY);
        }
        // 设置叠加图层
        if (options.overlayDrawable != null) {
            draweeHierarchyBuilder.setOverlay(options.overlayDrawable);
        }
        // 设置背景
        if (options.backgroundDrawable != null) {
            draweeHierarchyBuilder.setBackground(options.backgroundDrawable);
        }
        // 设置圆形，可带白色边框
        if (options.circle) {
            if (options.circleBorder) {
                // The circle gets a white border 10 pixels wide.
                draweeHierarchyBuilder.setRoundingParams(RoundingParams.asCircle().setBorder(Color.WHITE, 10));
            } else {
                draweeHierarchyBuilder.setRoundingParams(RoundingParams.asCircle());
            }
        }
        // Because build() forbids circle and rounded together, at most one rounding setting
        // reaches the hierarchy.
        if (options.rounded) {
            draweeHierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadius(options.cornerRadius));
        }
    }

    /**
     * Collects options for one load. The defaults are CENTER_CROP scaling, no rounding, no
     * autoplay, a 10 radius used only when rounded is on, and a decode size capped at about 3000
     * by 3000. Setters overwrite fields and return this, so the last call to a setter wins.
     */
    public static class Builder {
        private Context context;
        private SimpleDraweeView imageView;

        private String lowResUri;
        private String imageUrl;

        private ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_CROP;
        private Drawable placeholderDrawable;
        private Drawable progressBarDrawable;
        private Drawable retryDrawable;
        private Drawable failureDrawable;
        private Drawable backgroundDrawable;
        private Drawable overlayDrawable;
        private boolean circle = false;
        private boolean rounded = false;
        private boolean circleBorder = false;
        private boolean autoPlay = false;
        private float cornerRadius = 10.0f;
        private BaseBitmapDataSubscriber bitmapSubscriber;
        private ControllerListener controllerListener;
        private ResizeOptions resizeOptions = new ResizeOptions(3000, 3000);

        /**
         * 生成图片加载封装Builder
         *
         * @param context
         * @param loaderView    目标SimpleDraweeView
         * @param imageUrl      图片url
         */
        public Builder(Context context, SimpleDraweeView loaderView, String imageUrl) {
            this.context = context;
            this.imageView = loaderView;
            this.imageUrl = imageUrl;
        }

        /**
         * 生成图片加载框架实例
         *
         * @return
         */
        public FrescoImageLoader build() {
            // Circle and rounded corners are mutually exclusive, so build() throws before any load
            // starts if both are on.
            if (circle && rounded) {
                throw new IllegalArgumentException("图片不能同时设置圆角和圆形");
            }
            return new FrescoImageLoader(this);
        }

        public Builder setScaleType(ScalingUtils.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setPlaceholder(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        public Builder setProgressBar(Drawable progressBarDrawable) {
            this.progressBarDrawable = progressBarDrawable;
            return this;
        }

        public Builder setFailureImage(Drawable failureDrawable) {
            this.failureDrawable = failureDrawable;
            return this;
        }

        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        /**
         * The border is drawn only when circle is also true; setCircleWithBorder(false, true) has
         * no visible effect.
         */
        public Builder setCircleWithBorder(boolean circle, boolean circleBorder) {
            this.circleBorder = circleBorder;
            this.circle = circle;
            return this;
        }

        public Builder setRounded(boolean rounded) {
            this.rounded = rounded;
            return this;
        }

        /**
         * Stores the radius and then delegates to setRounded. setCornerRadius(false, 8) therefore
         * keeps 8 but leaves rounding off.
         */
        public Builder setCornerRadius(boolean rounded, float radius) {
            this.cornerRadius = radius;
            return setRounded(rounded);
        }

        public Builder setControllerListener(ControllerListener controllerListener) {
            this.controllerListener = controllerListener;
            return this;
        }
    }
}
