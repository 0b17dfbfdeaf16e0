/*
 * A Dagger Factory that builds MyInfoPresenter. Each get() call constructs a new presenter from
 * the context and UserApi providers. The members injector then runs on it, and get() returns the
 * injected instance. The static create method bundles the three dependencies into a factory. The
 * null checks take effect only with Java assertions enabled.
 */
package com.garroren.robot.ui.mvp.mine;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import javax.inject.Provider;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpManagerProvider;

  public MyInfoPresenter_Factory(
      MembersInjector<MyInfoPresenter> membersInjector,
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
  public MyInfoPresenter get() {
    // Both providers are queried on every call. Field injection runs only after construction, so
    // injected members are not available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyInfoPresenter(contextProvider.get(), httpManagerProvider.get()));
  }

  public static Factory<MyInfoPresenter> create(
      MembersInjector<MyInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpManagerProvider) {
    return new MyInfoPresenter_Factory(membersInjector, contextProvider, httpManagerProvider);
  }
}
