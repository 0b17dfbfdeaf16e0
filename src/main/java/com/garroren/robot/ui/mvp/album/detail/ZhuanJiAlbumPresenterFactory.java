/*
 * Dagger factory that makes a new ZhuanJiAlbumPresenter on every get(). It passes a Context and a
 * UserApi from the providers to the constructor, then runs the members injector on the result. The
 * presenter still needs its own init call before loading lists. create simply forwards to the
 * constructor.
 */
package com.garroren.robot.ui.mvp.album.detail;

import android.content.Context;
import com.garroren.robot.http.UserApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Minonix   分类 专辑列表
 */
public final class ZhuanJiAlbumPresenterFactory implements Factory<ZhuanJiAlbumPresenter> {
  private final MembersInjector<ZhuanJiAlbumPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserApi> httpClientProvider;

  public ZhuanJiAlbumPresenterFactory(
      MembersInjector<ZhuanJiAlbumPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    // These null checks are Java asserts and apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ZhuanJiAlbumPresenter get() {
    // Providers are queried on each call, so the presenter's dependencies come from whatever scope
    // those providers hold.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ZhuanJiAlbumPresenter(contextProvider.get(), httpClientProvider.get()));
  }

  public static Factory<ZhuanJiAlbumPresenter> create(
      MembersInjector<ZhuanJiAlbumPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserApi> httpClientProvider) {
    return new ZhuanJiAlbumPresenterFactory(membersInjector, contextProvider, httpClientProvider);
  }
}
