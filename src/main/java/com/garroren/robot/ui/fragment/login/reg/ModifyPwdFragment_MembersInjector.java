/*
 * Sets the presenter field of a ModifyPwdFragment from the Provider passed to the constructor. The
 * static create method builds the same injector. injectMembers asks that provider for an
 * AccountPresenter on each call, so the provider decides whether fragments share one instance.
 */
package com.garroren.robot.ui.fragment.login.reg;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.account.AccountPresenter;

import javax.inject.Provider;

public final class ModifyPwdFragment_MembersInjector
    implements MembersInjector<ModifyPwdFragment> {
  private final Provider<AccountPresenter> presenterProvider;

  public ModifyPwdFragment_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPwdFragment> create(
      Provider<AccountPresenter> presenterProvider) {
    return new ModifyPwdFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
