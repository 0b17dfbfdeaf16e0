package com.garroren.robot.di;

import android.content.Context;

import b.a.b_2;
import b.a.d_2;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import javax.a.a_2;

/**
 * 图片加载器 Fresco 配置信息
 */
public final class NetModule_ProvideImagePipelineConfigFactory implements b_2 {

    private final NetModule module;

    @Override
    public Object b() {
        return get();
    }

    private final a_2<Context> contextProvider;

    public NetModule_ProvideImagePipelineConfigFactory(
            NetModule module, a_2<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public ImagePipelineConfig get() {
        return d_2.a(
                module.provideImagePipelineConfig(contextProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<ImagePipelineConfig> create(
            NetModule module, a_2<Context> contextProvider) {
        return new NetModule_ProvideImagePipelineConfigFactory(module, contextProvider);
    }
}
