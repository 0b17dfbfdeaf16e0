/*
 * Puts a DeviceSettingsPresenter, taken from the stored Provider, into a MyFragment's presenter
 * field. Construction only keeps the provider. Each injectMembers call asks the provider for a
 * presenter, so calling injectMembers again replaces the fragment's current presenter.
 */
package com.garroren.robot.ui.fragment;

import com.garroren.robot.ui.mvp.device.settings.DeviceSettingsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<DeviceSettingsPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<DeviceSettingsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<DeviceSettingsPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
