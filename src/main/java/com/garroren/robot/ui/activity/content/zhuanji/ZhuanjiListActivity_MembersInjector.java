/*
 * Dagger members injector that assigns a ZhuanJiAlbumPresenter from its stored provider to the
 * presenter field of ZhuanjiListActivity; create is a static factory that calls the constructor.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.album.detail.ZhuanJiAlbumPresenter;

import javax.inject.Provider;

public final class ZhuanjiListActivity_MembersInjector implements MembersInjector<ZhuanjiListActivity> {
  private final Provider<ZhuanJiAlbumPresenter> provider;

  public ZhuanjiListActivity_MembersInjector(Provider<ZhuanJiAlbumPresenter> provider) {    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ZhuanjiListActivity> create(Provider<ZhuanJiAlbumPresenter> provider) {
      return new ZhuanjiListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ZhuanjiListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reached only for a non-null activity, and each call asks the provider again rather than
    // reusing an earlier result.
    instance.presenter = provider.get();
  }
}
