/*
 * Sets a HomeFragment's presenter field to a PlayPresenter taken from the stored Provider. create
 * is a static shortcut for the constructor. injectMembers needs a non-null fragment and overwrites
 * its presenter on every call.
 */
package com.garroren.robot.ui.fragment;

import com.garroren.robot.ui.mvp.device.settings.PlayPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PlayPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<PlayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<PlayPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a presenter when injection runs, not when the injector is built.
    instance.presenter = presenterProvider.get();
  }
}
