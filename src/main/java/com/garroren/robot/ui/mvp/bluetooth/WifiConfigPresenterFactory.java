/*
 * Dagger factory that builds a WifiConfigPresenter from the SupportFragment and UserApi its
 * providers supply, then runs the members injector on it so field injection happens after
 * construction. create is a static shortcut for the constructor.
 */
package com.garroren.robot.ui.mvp.bluetooth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.garroren.robot.http.UserApi;
import fragmentation.SupportFragment;
import javax.inject.Provider;

public final class WifiConfigPresenterFactory implements Factory<WifiConfigPresenter> {
  private final MembersInjector<WifiConfigPresenter> membersInjector;

  private final Provider<SupportFragment> fragmentProvider;

  private final Provider<UserApi> httpProvider;

  public WifiConfigPresenterFactory(
      MembersInjector<WifiConfigPresenter> membersInjector,
      Provider<SupportFragment> fragmentProvider,
      Provider<UserApi> httpProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers surface
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert httpProvider != null;
    this.httpProvider = httpProvider;
  }

  @Override
  public WifiConfigPresenter get() {
    // Each call builds a new presenter and asks both providers again, so nothing is cached between
    // calls.
    return MembersInjectors.injectMembers(
        membersInjector, new WifiConfigPresenter(fragmentProvider.get(), httpProvider.get()));
  }

  public static Factory<WifiConfigPresenter> create(
      MembersInjector<WifiConfigPresenter> membersInjector,
      Provider<SupportFragment> fragmentProvider,
      Provider<UserApi> httpProvider) {
    return new WifiConfigPresenterFactory(membersInjector, fragmentProvider, httpProvider);
  }
}
