/*
 * Sets the presenter field of a RegFragment from the Provider passed to the constructor, and
 * create is a static factory for the same injector. Each injectMembers call asks the provider
 * again, so the provider controls sharing.
 */
package com.garroren.robot.ui.fragment.login.reg;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.account.MobilePresenter;

import javax.inject.Provider;

public final class RegFragment_MembersInjector
    implements MembersInjector<RegFragment> {
  private final Provider<MobilePresenter> presenterProvider;

  public RegFragment_MembersInjector(Provider<MobilePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegFragment> create(
      Provider<MobilePresenter> presenterProvider) {
    return new RegFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegFragment instance) {
    // A null fragment throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
