/*
 * Dagger factory that builds a new DeviceNamePresenter on every get(). The constructor gets a
 * Context and a UserApi from the providers, then the members injector fills injected fields before
 * the presenter is returned. Callers still have to call init on it before renaming. create only
 * forwards to the constructor.
 */
package com.garroren.robot.ui.mvp.device;

import android.content.Context;
import com.garroren.robot.http.UserApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Minonix 设备管理
 */
public final class DeviceNamePresenterFactory implements Factory<DeviceNamePresenter> {
  private final MembersInjector<DeviceNamePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> httpClientProvider;

  public DeviceNamePresenterFactory(
      MembersInjector<DeviceNamePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    // These asserts check for null only when Java assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DeviceNamePresenter get() {
    // Both providers are asked again on each call, so the scope of each dependency is set by its
    // provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DeviceNamePresenter(contextProvider.get(), httpClientProvider.get()));
  }

  public static Factory<DeviceNamePresenter> create(
      MembersInjector<DeviceNamePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    return new DeviceNamePresenterFactory(membersInjector, contextProvider, httpClientProvider);
  }
}
