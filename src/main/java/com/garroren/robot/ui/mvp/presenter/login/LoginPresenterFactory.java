/*
 * Factory that builds a LoginPresenter. Each call to get creates a new presenter from the current
 * Context and UserApi providers and then applies the members injector to it. The static create
 * method wraps the constructor.
 */
package com.garroren.robot.ui.mvp.presenter.login;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpManagerProvider;

  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpManagerProvider != null;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor runs first and the members injector second, so injected members are not yet
    // set while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(contextProvider.get(), httpManagerProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpManagerProvider) {
    return new LoginPresenterFactory(membersInjector, contextProvider, httpManagerProvider);
  }
}
