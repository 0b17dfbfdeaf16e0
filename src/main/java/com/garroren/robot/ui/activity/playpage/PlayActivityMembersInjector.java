/*
 * Fills the presenter field of a PlayActivity from a provider. create() wraps the provider, and
 * injectMembers() must run on a non-null activity before that activity reads its presenter.
 */
package com.garroren.robot.ui.activity.playpage;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.player.PlayerPresenter;

import javax.inject.Provider;

public final class PlayActivityMembersInjector implements MembersInjector<PlayActivity> {
  private final Provider<PlayerPresenter> presenterProvider;

  public PlayActivityMembersInjector(
      Provider<PlayerPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayActivity> create(
      Provider<PlayerPresenter> presenterProvider) {
      return new PlayActivityMembersInjector(presenterProvider);
  }

  @java.lang.Override
  public void injectMembers(PlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether activities share a presenter is decided by the
    // provider's scoping.
    instance.presenter = presenterProvider.get();
  }

}
