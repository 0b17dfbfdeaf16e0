/*
 * Builds BabyInfoPresenter2 instances for dependency injection. get() takes a Context and a
 * UserApi from their providers, constructs the presenter, and runs the members injector on it
 * before returning it. create is a static shortcut to the constructor.
 */
package com.garroren.robot.ui.mvp.baby.info.edit;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class BabyInfoPresenter_Factory implements Factory<BabyInfoPresenter2> {
  private final MembersInjector<BabyInfoPresenter2> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpServiceProvider;

  public BabyInfoPresenter_Factory(
      MembersInjector<BabyInfoPresenter2> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpServiceProvider) {
    // These null checks are asserts, so they run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpServiceProvider != null;
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public BabyInfoPresenter2 get() {
    // Each get() makes a new presenter; no instance is cached here.
    return MembersInjectors.injectMembers(membersInjector, new BabyInfoPresenter2(contextProvider.get(), httpServiceProvider.get()));
  }

  public static Factory<BabyInfoPresenter2> create(
      MembersInjector<BabyInfoPresenter2> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpServiceProvider) {
    return new BabyInfoPresenter_Factory(membersInjector, contextProvider, httpServiceProvider);
  }
}
