/*
 * Supplies AgreementPresenter instances for Dagger. Each get call reads the current context and
 * UserApi from their providers, constructs a new presenter, and runs the members injector on it
 * before returning it. The static create method is how callers wire the three dependencies into a
 * factory.
 */
package com.garroren.robot.ui.mvp.agreement;

import android.content.Context;

import com.garroren.robot.http.UserApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AgreementPresenterFactory implements Factory<AgreementPresenter> {
  private final MembersInjector<AgreementPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpApiProvider;

  public AgreementPresenterFactory(
      MembersInjector<AgreementPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpApiProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpApiProvider != null;
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public AgreementPresenter get() {
    // Providers are read on every call, so each request gets a newly constructed presenter and
    // none is cached here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AgreementPresenter(contextProvider.get(), httpApiProvider.get()));
  }

  public static Factory<AgreementPresenter> create(
      MembersInjector<AgreementPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpApiProvider) {
    return new AgreementPresenterFactory(membersInjector, contextProvider, httpApiProvider);
  }
}
