/*
 * Fills GuideStep3Fragment's presenter field from a Dagger Provider. create wraps the provider.
 * injectMembers takes the fragment, asks the provider for a presenter and assigns it, and throws
 * NullPointerException for a null fragment.
 */
package com.garroren.robot.ui.fragment.device.guide;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.guide.wifi.WifiPasswordPresenter;

import javax.inject.Provider;

public final class GuideStep3Fragment_MembersInjector implements MembersInjector<GuideStep3Fragment> {
  private final Provider<WifiPasswordPresenter> presenterProvider;

  public GuideStep3Fragment_MembersInjector(Provider<WifiPasswordPresenter> presenterProvider) {
    // assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideStep3Fragment> create(
      Provider<WifiPasswordPresenter> presenterProvider) {
    return new GuideStep3Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideStep3Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call returns a new presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
