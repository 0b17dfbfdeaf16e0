/*
 * Dagger factory that builds a NetConfigPresenter on each get() call, constructing it with a
 * Context and a UserApi taken from its two providers. It then runs the members injector on the new
 * instance before returning it. The static create method is only a shorthand for the constructor.
 */
package com.garroren.robot.ui.mvp.netconfig;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.garroren.robot.http.UserApi;
import javax.inject.Provider;

public final class DevicePresenterFactory implements Factory<NetConfigPresenter> {
  private final MembersInjector<NetConfigPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> apiClientProvider;

  public DevicePresenterFactory(
      MembersInjector<NetConfigPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> apiClientProvider) {
    // These asserts check for null only when assertions are enabled; with them off, a null
    // argument is stored as is and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public NetConfigPresenter get() {
    // Both providers are queried again on every call, so each call returns a new presenter; member
    // injection runs after the constructor, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NetConfigPresenter(contextProvider.get(), apiClientProvider.get()));
  }

  public static Factory<NetConfigPresenter> create(
      MembersInjector<NetConfigPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> apiClientProvider) {
    return new DevicePresenterFactory(membersInjector, contextProvider, apiClientProvider);
  }
}
