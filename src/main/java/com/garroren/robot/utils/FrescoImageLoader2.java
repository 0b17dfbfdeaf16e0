/*
 * Implements ImageLoader with Fresco. load builds a drawee hierarchy with a loading placeholder, a
 * rotating progress spinner and fit-center scaling, plus a pipeline controller for the URL, then
 * installs both on the view. When the final image arrives, the listener hands its pixel size to
 * the view, which must therefore be a PhotoDraweeView.
 */
package com.garroren.robot.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garroren.robot.R;
import com.garroren.robot.widget.dialog.ImageLoader;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 图片加载
 */

public class FrescoImageLoader2 implements ImageLoader {
    @Override
    public void load(Context context, Object object, final SimpleDraweeView mImageView) {
        final String url;
        if (object instanceof String) {
            url = (String) object;
        } else {
            // Any non-String source object becomes an empty URI string.
            url = "";
        }

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mImageView.getResources());
        builder.setPlaceholderImage(mImageView.getResources().getDrawable(R.mipmap.image_loading_default));
        builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // The spinner drawable completes one rotation every 1000 ms.
        builder.setProgressBarImage(new AutoRotateDrawable(
                mImageView.getResources().getDrawable(R.mipmap.loading_circle_gray), 1000));
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setUri(Uri.parse(url));
        // Passing the current controller lets Fresco reuse it instead of building a new one when
        // the same view is reloaded.
        controller.setOldController(mImageView.getController());
        // The listener casts the view, so a plain SimpleDraweeView throws ClassCastException here;
        // update gives the zoomable view the decoded width and height so its scaling matches the
        // image.
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                ((PhotoDraweeView) mImageView).update(imageInfo.getWidth(), imageInfo
                        .getHeight());
            }
        });
        mImageView.setHierarchy(builder.build());
        mImageView.setController(controller.build());

    }
}
