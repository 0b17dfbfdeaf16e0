/*
 * Dagger factory that builds a MemberInvitePresenter on each get() call, constructing it with a
 * Context and a UserApi taken from its two providers. It then runs the members injector on the new
 * instance before returning it. The static create method is only a shorthand for the constructor.
 */
package com.garroren.robot.ui.mvp.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.garroren.robot.http.UserApi;
import javax.inject.Provider;

public final class MemberInvitePresenterFactory implements Factory<MemberInvitePresenter> {
  private final MembersInjector<MemberInvitePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> apiClientProvider;

  public MemberInvitePresenterFactory(
      MembersInjector<MemberInvitePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> apiClientProvider) {
    // These asserts check for null only when assertions are enabled; with them off, a null
    // argument is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MemberInvitePresenter get() {
    // Both providers are queried again on every call, so each call returns a new presenter, and
    // injected members are applied only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MemberInvitePresenter(contextProvider.get(), apiClientProvider.get()));
  }

  public static Factory<MemberInvitePresenter> create(
      MembersInjector<MemberInvitePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> apiClientProvider) {
    return new MemberInvitePresenterFactory(membersInjector, contextProvider, apiClientProvider);
  }
}
