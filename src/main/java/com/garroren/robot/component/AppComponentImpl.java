/*
 * Builds the application-wide object graph, with networking pieces from a NetModule and a Context
 * from an AppModule, and exposes it through the AppDependencies methods. The Builder collects the
 * two modules, and the private constructor runs initialize once. initialize wires factories into
 * each other: Retrofit is made from the OkHttp client, call adapter and converter providers, the
 * UserApi from Retrofit, and the image pipeline config from the Context. Every provider is wrapped
 * in DoubleCheck, so nothing is built until something first asks for it. After that, each accessor
 * returns the same instance for the lifetime of this component.
 */
package com.garroren.robot.component;

import android.content.Context;

import io.reactivex.Scheduler;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.garroren.library.http.converter.JsonConverterFactory;
import com.garroren.robot.di.AppModule;
import com.garroren.robot.di.AppModule_ProvideContextFactory;
import com.garroren.robot.di.NetModule;
import com.garroren.robot.di.NetModule_ProvideApiServiceFactory;
import com.garroren.robot.di.NetModule_ProvideConverterFactoryFactory;
import com.garroren.robot.di.NetModule_ProvideImagePipelineConfigFactory;
import com.garroren.robot.di.NetModule_ProvideOkHttpClientFactory;
import com.garroren.robot.di.NetModule_ProvideRetrofitFactory;
import com.garroren.robot.di.NetModule_ProvideRxAdapterFactoryFactory;
import com.garroren.robot.di.NetModule_ProvideSchedulerFactory;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.base.BaseFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class AppComponentImpl implements AppDependencies {
  /**
   * These fields are filled once by initialize and never reassigned, and each holds a memoizing
   * DoubleCheck wrapper rather than the bare factory.
   */
  private Provider<Scheduler> schedulerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<RxJava2CallAdapterFactory> rxAdapterFactoryProvider;

  private Provider<JsonConverterFactory> converterFactoryProvider;

  /**
   * Its factory is given the client, call adapter and converter providers above, so it can be
   * built only after those three are assigned.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<UserApi> apiServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<ImagePipelineConfig> imagePipelineConfigProvider;

  private AppComponentImpl(Builder builder) {
    // The assertion runs only when assertions are enabled; build() is the only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider's current value is passed into later factories, not
   * the field itself. For example, moving retrofitProvider above okHttpClientProvider would hand
   * its factory null.
   */
  private void initialize(final Builder builder) {
    this.schedulerProvider =
        DoubleCheck.provider(NetModule_ProvideSchedulerFactory.create(builder.netModule));
    this.okHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));
    this.rxAdapterFactoryProvider =
        DoubleCheck.provider(
            NetModule_ProvideRxAdapterFactoryFactory.create(builder.netModule));
    this.converterFactoryProvider =
        DoubleCheck.provider(
            NetModule_ProvideConverterFactoryFactory.create(builder.netModule));
    this.retrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule,
                okHttpClientProvider,
                rxAdapterFactoryProvider,
                converterFactoryProvider));
    this.apiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(
                builder.netModule, retrofitProvider));
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.imagePipelineConfigProvider =
        DoubleCheck.provider(
            NetModule_ProvideImagePipelineConfigFactory.create(
                builder.netModule, contextProvider));
  }

  @Override
  public void injectBaseFragment(BaseFragment fragment) {
    // BaseFragment gets no members from this component, since the no-op injector leaves it
    // unchanged.
    MembersInjectors.noOp().injectMembers(fragment);
  }

  @Override
  public Scheduler scheduler() {
    // The first call creates the scheduler through NetModule, and later calls return that same
    // cached object.
    return schedulerProvider.get();
  }

  @Override
  public UserApi apiService() {
    return apiServiceProvider.get();
  }

  @Override
  public ImagePipelineConfig imagePipelineConfig() {
    return imagePipelineConfigProvider.get();
  }

  public static final class Builder {
    private NetModule netModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * NetModule is optional and defaults to a new instance. AppModule has no default, so calling
     * build() without appModule(...) throws IllegalStateException.
     */
    public AppDependencies build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder netModule(NetModule netModule) {
      // Passing null throws NullPointerException here at once, rather than later at build time.
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
