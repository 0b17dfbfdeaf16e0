/*
 * Dagger members injector that sets the presenter field of ZhuanjiDetailActivity1 from an
 * AlbumDetailPresenter provider held since construction; create is a static factory that builds
 * the same injector.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.album.detail.AlbumDetailPresenter;

import javax.inject.Provider;

public final class ZhuanjiDetailActivity1_MembersInjector implements MembersInjector<ZhuanjiDetailActivity1> {
  private final Provider<AlbumDetailPresenter> provider;

  public ZhuanjiDetailActivity1_MembersInjector(Provider<AlbumDetailPresenter> provider) {    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ZhuanjiDetailActivity1> create(Provider<AlbumDetailPresenter> provider) {
      return new ZhuanjiDetailActivity1_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ZhuanjiDetailActivity1 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected above before the provider is consulted, and get() is called
    // again on every injection.
    instance.presenter = provider.get();
  }
}
