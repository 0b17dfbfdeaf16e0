/*
 * Supplies MainPresenter instances to dagger. Each get() takes a Context and a UserApi from their
 * providers, builds a new presenter with them, and runs the members injector on it before
 * returning it. The static create method only wraps the constructor.
 */
package com.garroren.robot.ui.mvp.presenter;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> httpClientProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider fails later, when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(contextProvider.get(), httpClientProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    return new MainPresenterFactory(membersInjector, contextProvider, httpClientProvider);
  }

}
