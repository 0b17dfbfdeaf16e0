/*
 * Dagger factory that builds an AccountPresenter on demand. Each get() pulls a fragment and a
 * UserApi from the providers and constructs a fresh presenter. The members injector then fills the
 * presenter's injected fields before it is returned.
 */
package com.garroren.robot.ui.mvp.account;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import fragmentation.SupportFragment;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;

  private final Provider<SupportFragment> fragmentProvider;

  private final Provider<UserApi> apiServiceProvider;

  public AccountPresenterFactory(MembersInjector<AccountPresenter> membersInjector, Provider<SupportFragment> fragmentProvider, Provider<UserApi> apiServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new AccountPresenter(fragmentProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it adds no caching, so every get() on the
   * returned factory yields a new presenter.
   */
  public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector, Provider<SupportFragment> fragmentProvider, Provider<UserApi> apiServiceProvider) {
    return new AccountPresenterFactory(membersInjector, fragmentProvider, apiServiceProvider);
  }
}
