/*
 * Supplies BabyInfoPresenter instances for Dagger. get reads the context and UserApi from their
 * providers, constructs a new presenter, and applies the members injector before returning it. The
 * presenter still needs its init call afterwards, because the factory only runs the constructor.
 */
package com.garroren.robot.ui.mvp.baby.info.edit;

import android.content.Context;

import com.garroren.robot.http.UserApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BabyInfoPresenterFactory implements Factory<BabyInfoPresenter> {
  private final MembersInjector<BabyInfoPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UserApi> httpApiProvider;

  public BabyInfoPresenterFactory(
      MembersInjector<BabyInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpApiProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpApiProvider != null;
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public BabyInfoPresenter get() {
    // Provider values are read on each get call, so every returned presenter is a distinct new
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BabyInfoPresenter(contextProvider.get(), httpApiProvider.get()));
  }

  public static Factory<BabyInfoPresenter> create(
      MembersInjector<BabyInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpApiProvider) {
    return new BabyInfoPresenterFactory(membersInjector, contextProvider, httpApiProvider);
  }
}
