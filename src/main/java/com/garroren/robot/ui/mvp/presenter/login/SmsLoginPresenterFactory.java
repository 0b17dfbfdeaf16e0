/*
 * Factory that builds an SmsLoginPresenter. Each call to get constructs a new presenter from the
 * current Context and UserApi providers, then runs the members injector on it before returning it.
 * The static create method wraps the constructor.
 */
package com.garroren.robot.ui.mvp.presenter.login;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsLoginPresenterFactory implements Factory<SmsLoginPresenter> {
  private final MembersInjector<SmsLoginPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpManagerProvider;

  public SmsLoginPresenterFactory(
      MembersInjector<SmsLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpManagerProvider) {
    // These null checks run only when Java assertions are enabled; without them a null provider is
    // stored as it is and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpManagerProvider != null;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public SmsLoginPresenter get() {
    // Construction comes before member injection, so injected members are still unset while the
    // presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new SmsLoginPresenter(contextProvider.get(), httpManagerProvider.get()));
  }

  public static Factory<SmsLoginPresenter> create(
      MembersInjector<SmsLoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpManagerProvider) {
    return new SmsLoginPresenterFactory(membersInjector, contextProvider, httpManagerProvider);
  }
}
