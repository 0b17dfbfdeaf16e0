/*
 * Sets a DeviceDetailActivity's presenter field from a Dagger Provider. create only wraps the
 * constructor, and injectMembers must run on a non-null activity before it touches its presenter.
 */
package com.garroren.robot.ui.activity.device;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.device.DeviceInfoPresenter;

import javax.inject.Provider;

public final class DeviceDetailActivity_MembersInjector implements MembersInjector<DeviceDetailActivity> {
  private final Provider<DeviceInfoPresenter> presenterProvider;

  public DeviceDetailActivity_MembersInjector(Provider<DeviceInfoPresenter> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider surfaces at the
    // first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceDetailActivity> create(Provider<DeviceInfoPresenter> presenterProvider) {
    return new DeviceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the presenter's sharing depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }
}
