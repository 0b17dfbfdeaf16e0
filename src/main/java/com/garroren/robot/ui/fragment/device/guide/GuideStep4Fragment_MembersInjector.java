/*
 * Fills GuideStep4Fragment's presenter field from a Dagger Provider of SoundwavePresenter. create
 * wraps the provider. injectMembers takes the fragment, asks the provider for a presenter and
 * assigns it, and throws NullPointerException for a null fragment.
 */
package com.garroren.robot.ui.fragment.device.guide;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.guide.wifi.SoundwavePresenter;

import javax.inject.Provider;

public final class GuideStep4Fragment_MembersInjector implements MembersInjector<GuideStep4Fragment> {
  private final Provider<SoundwavePresenter> presenterProvider;

  public GuideStep4Fragment_MembersInjector(Provider<SoundwavePresenter> presenterProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideStep4Fragment> create(
      Provider<SoundwavePresenter> presenterProvider) {
    return new GuideStep4Fragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideStep4Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this returns a shared or a new presenter is decided by the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
