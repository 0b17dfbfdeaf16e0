/*
 * Sets a DeviceChangeNameActivity's presenter field from a Dagger Provider. create only wraps the
 * constructor, and injectMembers must run on a non-null activity before that activity uses its
 * presenter.
 */
package com.garroren.robot.ui.activity.device;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.device.DeviceNamePresenter;

import javax.inject.Provider;

public final class DeviceChangeNameActivity_MembersInjector implements MembersInjector<DeviceChangeNameActivity> {
  private final Provider<DeviceNamePresenter> presenterProvider;

  public DeviceChangeNameActivity_MembersInjector(Provider<DeviceNamePresenter> presenterProvider) {
    // The assert fires only when JVM assertions are enabled; otherwise a null provider fails at
    // the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceChangeNameActivity> create(Provider<DeviceNamePresenter> presenterProvider) {
    return new DeviceChangeNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceChangeNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether activities share one presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
