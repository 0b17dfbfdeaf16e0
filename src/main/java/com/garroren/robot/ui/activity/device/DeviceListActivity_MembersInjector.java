/*
 * Sets a DeviceListActivity's presenter field from a Dagger Provider. create only wraps the
 * constructor, and injectMembers must run on a non-null activity before initViews uses its
 * presenter.
 */
package com.garroren.robot.ui.activity.device;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.device.DeviceMemberPresenter;

import javax.inject.Provider;

public final class DeviceListActivity_MembersInjector implements MembersInjector<DeviceListActivity> {
  private final Provider<DeviceMemberPresenter> presenterProvider;

  public DeviceListActivity_MembersInjector(Provider<DeviceMemberPresenter> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider surfaces at the
    // first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceListActivity> create(Provider<DeviceMemberPresenter> presenterProvider) {
    return new DeviceListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the presenter's sharing depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }
}
