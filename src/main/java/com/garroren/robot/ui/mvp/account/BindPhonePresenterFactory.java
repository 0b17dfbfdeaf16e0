/*
 * Dagger factory that produces a new BindPhonePresenter on each get(). It takes a Context and a
 * UserApi from its providers and constructs the presenter. It then runs the members injector on
 * the presenter before returning it.
 */
package com.garroren.robot.ui.mvp.account;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPhonePresenterFactory implements Factory<BindPhonePresenter> {
  private final MembersInjector<BindPhonePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> apiServiceProvider;

  public BindPhonePresenterFactory(MembersInjector<BindPhonePresenter> membersInjector, Provider<Context> contextProvider, Provider<UserApi> apiServiceProvider) {  
    // These null checks are Java asserts, active only when assertions are enabled at runtime;
    // otherwise nulls are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BindPhonePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new BindPhonePresenter(contextProvider.get(), apiServiceProvider.get()));
  }

  /**
   * Static creator mirroring the constructor; the returned factory keeps no presenter between
   * calls.
   */
  public static Factory<BindPhonePresenter> create(MembersInjector<BindPhonePresenter> membersInjector, Provider<Context> contextProvider, Provider<UserApi> apiServiceProvider) {
    return new BindPhonePresenterFactory(membersInjector, contextProvider, apiServiceProvider);
  }
}
