/*
 * Supplies Fresco's ImagePipelineConfig by fetching a Context from contextProvider and passing it
 * to NetModule.provideImagePipelineConfig each time get() runs.
 */
package com.garroren.robot.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;


import com.facebook.imagepipeline.core.ImagePipelineConfig;


/**
 * 图片加载器 Fresco 配置信息
 */
public final class NetModule_ProvideImagePipelineConfigFactory implements Factory<ImagePipelineConfig> {

    private final NetModule module;

    private final Provider<Context> contextProvider;

    public NetModule_ProvideImagePipelineConfigFactory(
            NetModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public ImagePipelineConfig get() {
        // The Context is fetched before the module is called, so the image disk cache path follows
        // whichever Context the bound provider returns. A null config throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideImagePipelineConfig(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImagePipelineConfig> create(
            NetModule module, Provider<Context> contextProvider) {
        return new NetModule_ProvideImagePipelineConfigFactory(module, contextProvider);
    }
}
