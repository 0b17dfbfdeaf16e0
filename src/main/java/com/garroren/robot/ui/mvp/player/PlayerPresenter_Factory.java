/*
 * Builds PlayerPresenter objects for dagger injection. Each get() creates a new presenter from the
 * current Context and UserApi provider values, then applies the members injector to it before
 * returning it. The constructor's asserts reject null arguments only when assertions are enabled.
 */
package com.garroren.robot.ui.mvp.player;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private final MembersInjector<PlayerPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpClientProvider;

  public PlayerPresenter_Factory(
      MembersInjector<PlayerPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public PlayerPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PlayerPresenter(contextProvider.get(), httpClientProvider.get()));
  }

  /**
   * Static entry point that just wraps the three arguments in a new factory.
   */
  public static Factory<PlayerPresenter> create(
      MembersInjector<PlayerPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    return new PlayerPresenter_Factory(membersInjector, contextProvider, httpClientProvider);
  }
}
