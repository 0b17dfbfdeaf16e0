/*
 * A Dagger Factory that builds CollectPresenter. Each get() call constructs a new presenter from
 * the current context and UserApi providers. The members injector then runs on it, and get()
 * returns the result. The static create method is the entry point that wires the three
 * dependencies. The asserts check for null only when Java assertions are enabled.
 */
package com.garroren.robot.ui.mvp.mine;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final MembersInjector<CollectPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpManagerProvider;

  public CollectPresenter_Factory(
      MembersInjector<CollectPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpManagerProvider != null;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public CollectPresenter get() {
    // A new instance is made on every call. Constructor arguments come first, and field injection
    // runs after.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CollectPresenter(contextProvider.get(), httpManagerProvider.get()));
  }

  public static Factory<CollectPresenter> create(
      MembersInjector<CollectPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpManagerProvider) {
    return new CollectPresenter_Factory(membersInjector, contextProvider, httpManagerProvider);
  }
}
