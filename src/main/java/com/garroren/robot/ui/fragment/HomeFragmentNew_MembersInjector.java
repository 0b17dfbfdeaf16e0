/*
 * Fills the presenter field of a HomeFragmentNew with a HomePresenter taken from the stored
 * provider. Every injectMembers call fetches from the provider again, so each call replaces
 * whatever presenter the fragment held.
 */
package com.garroren.robot.ui.fragment;

import com.garroren.robot.ui.mvp.device.settings.HomePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragmentNew_MembersInjector implements MembersInjector<HomeFragmentNew> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentNew_MembersInjector(Provider<HomePresenter> presenterProvider) {
    // The provider must be non-null, but this assert checks it only when Java assertions are
    // enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragmentNew> create(
      Provider<HomePresenter> presenterProvider) {
    return new HomeFragmentNew_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragmentNew instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
