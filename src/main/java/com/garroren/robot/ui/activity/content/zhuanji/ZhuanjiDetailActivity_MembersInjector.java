/*
 * Dagger members injector that fills the presenter field of ZhuanjiDetailActivity from an
 * AlbumDetailPresenter provider kept since construction; create only wraps the constructor.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.album.detail.AlbumDetailPresenter;

import javax.inject.Provider;

public final class ZhuanjiDetailActivity_MembersInjector implements MembersInjector<ZhuanjiDetailActivity> {
  private final Provider<AlbumDetailPresenter> provider;

  /**
   * The assert runs only when assertions are enabled, so otherwise a null provider is accepted
   * here and fails only when injectMembers calls get().
   */
  public ZhuanjiDetailActivity_MembersInjector(Provider<AlbumDetailPresenter> provider) {    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ZhuanjiDetailActivity> create(Provider<AlbumDetailPresenter> provider) {
      return new ZhuanjiDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ZhuanjiDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
