/*
 * Dagger factory that builds a MemberManagePresenter on each get() call, constructing it with a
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

public final class MemberManagePresenterFactory implements Factory<MemberManagePresenter> {
  private final MembersInjector<MemberManagePresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> apiClientProvider;

  public MemberManagePresenterFactory(
      MembersInjector<MemberManagePresenter> membersInjector,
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
  public MemberManagePresenter get() {
    // Both providers are queried again on every call, so each call returns a new presenter, and
    // injected members are applied only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MemberManagePresenter(contextProvider.get(), apiClientProvider.get()));
  }

  public static Factory<MemberManagePresenter> create(
      MembersInjector<MemberManagePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> apiClientProvider) {
    return new MemberManagePresenterFactory(membersInjector, contextProvider, apiClientProvider);
  }
}
