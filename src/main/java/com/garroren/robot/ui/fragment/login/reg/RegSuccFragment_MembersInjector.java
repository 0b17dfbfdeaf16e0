/*
 * Dagger members injector for RegSuccFragment: it holds a WeixinLoginPresenter provider and, in
 * injectMembers, writes one presenter from it into the fragment's presenter field, rejecting a
 * null fragment.
 */
package com.garroren.robot.ui.fragment.login.reg;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.account.WeixinLoginPresenter;

import javax.inject.Provider;

public final class RegSuccFragment_MembersInjector implements MembersInjector<RegSuccFragment> {
  private final Provider<WeixinLoginPresenter> presenterProvider;

  public RegSuccFragment_MembersInjector(Provider<WeixinLoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegSuccFragment> create(Provider<WeixinLoginPresenter> presenterProvider) {
    return new RegSuccFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegSuccFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether it returns a new or shared presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
