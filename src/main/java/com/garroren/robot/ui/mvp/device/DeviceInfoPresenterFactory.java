/*
 * Creates DeviceInfoPresenter instances for Dagger: each get call takes a fresh Context and
 * UserApi from the providers, constructs the presenter and runs the members injector on it before
 * returning it.
 */
package com.garroren.robot.ui.mvp.device;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceInfoPresenterFactory implements Factory<DeviceInfoPresenter> {
  private final MembersInjector<DeviceInfoPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpClientProvider;

  public DeviceInfoPresenterFactory(
      MembersInjector<DeviceInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    // These asserts only fire when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DeviceInfoPresenter get() {
    // A new presenter is built on every call, so callers needing one shared instance must scope it
    // elsewhere.
    return MembersInjectors.injectMembers(
        membersInjector, new DeviceInfoPresenter(contextProvider.get(), httpClientProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<DeviceInfoPresenter> create(
      MembersInjector<DeviceInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    return new DeviceInfoPresenterFactory(membersInjector, contextProvider, httpClientProvider);
  }
}
