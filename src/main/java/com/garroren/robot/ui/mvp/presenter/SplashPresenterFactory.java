/*
 * Supplies SplashPresenter instances to dagger. Each get() takes a Context and a UserApi from
 * their providers, builds a new presenter with them, and runs the members injector on it before
 * returning it. The static create method only wraps the constructor.
 */
package com.garroren.robot.ui.mvp.presenter;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> httpClientProvider;

  public SplashPresenterFactory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    // These asserts reject null only when assertions are enabled in the JVM. Otherwise a null
    // provider shows up later, as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SplashPresenter(contextProvider.get(), httpClientProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    return new SplashPresenterFactory(membersInjector, contextProvider, httpClientProvider);
  }

}
