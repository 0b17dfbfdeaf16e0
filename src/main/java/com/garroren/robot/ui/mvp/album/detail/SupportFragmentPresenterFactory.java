/*
 * Dagger factory that builds a new AlbumDetailFragmentPresenter on every get(). It passes the
 * constructor a SupportFragment and a UserApi taken fresh from their providers. The members
 * injector then fills the presenter's injected fields before it is returned. create only wraps the
 * constructor.
 */
package com.garroren.robot.ui.mvp.album.detail;

import com.garroren.robot.http.UserApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import fragmentation.SupportFragment;
import javax.inject.Provider;

public final class SupportFragmentPresenterFactory implements Factory<AlbumDetailFragmentPresenter> {
  private final MembersInjector<AlbumDetailFragmentPresenter> membersInjector;

  private final Provider<SupportFragment> fragmentProvider;

  private final Provider<UserApi> httpClientProvider;

  public SupportFragmentPresenterFactory(
      MembersInjector<AlbumDetailFragmentPresenter> membersInjector,
      Provider<SupportFragment> fragmentProvider,
      Provider<UserApi> httpClientProvider) {
    // The null checks are Java asserts, so they take effect only when assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AlbumDetailFragmentPresenter get() {
    // Each call asks both providers again, so whether two presenters share one fragment or client
    // depends on the providers' scope.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AlbumDetailFragmentPresenter(fragmentProvider.get(), httpClientProvider.get()));
  }

  public static Factory<AlbumDetailFragmentPresenter> create(
      MembersInjector<AlbumDetailFragmentPresenter> membersInjector,
      Provider<SupportFragment> fragmentProvider,
      Provider<UserApi> httpClientProvider) {
    return new SupportFragmentPresenterFactory(membersInjector, fragmentProvider, httpClientProvider);
  }
}
