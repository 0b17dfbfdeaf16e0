/*
 * Builds a new AlbumDetailPresenter for Dagger on every get() call. The presenter's constructor
 * receives the Context and UserApi drawn from the two providers, then the members injector fills
 * its injected fields before the instance is returned. create is a static shortcut to the
 * constructor.
 */
package com.garroren.robot.ui.mvp.album.detail;

import android.content.Context;
import com.garroren.robot.http.UserApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ContextPresenterFactory implements Factory<AlbumDetailPresenter> {
  private final MembersInjector<AlbumDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> httpClientProvider;

  public ContextPresenterFactory(
      MembersInjector<AlbumDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AlbumDetailPresenter get() {
    // Constructor injection runs first and member injection second, on the same object, so
    // injected members are set on a fully built presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AlbumDetailPresenter(contextProvider.get(), httpClientProvider.get()));
  }

  public static Factory<AlbumDetailPresenter> create(
      MembersInjector<AlbumDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    return new ContextPresenterFactory(membersInjector, contextProvider, httpClientProvider);
  }
}
