/*
 * Fills the presenter field of PatchPhoneActivity from a Provider: create wraps the provider, and
 * injectMembers rejects a null activity with a NullPointerException.
 */
package com.garroren.robot.ui.activity.login.reg;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garroren.robot.ui.mvp.account.BindPhonePresenter;

public final class PatchPhoneActivity_MembersInjector implements MembersInjector<PatchPhoneActivity> {
  private final Provider<BindPhonePresenter> presenterProvider;

  public PatchPhoneActivity_MembersInjector(Provider<BindPhonePresenter> provider) {
    assert provider != null;
    this.presenterProvider = provider;
  }

  public static MembersInjector<PatchPhoneActivity> create(Provider<BindPhonePresenter> provider) {
    return new PatchPhoneActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PatchPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so its scope decides whether activities share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
