/*
 * Supplies the album detail fragment's presenter from a Dagger Provider: create wraps the
 * provider, and injectMembers fetches a presenter and stores it in the fragment's presenter field.
 */
package com.garroren.robot.ui.fragment.content.zhuanji;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.album.detail.AlbumDetailFragmentPresenter;

import javax.inject.Provider;

public final class ZhuanjiDetailFragment_MembersInjector implements MembersInjector<ZhuanjiDetailFragment> {
  private final Provider<AlbumDetailFragmentPresenter> presenterProvider;

  public ZhuanjiDetailFragment_MembersInjector(Provider<AlbumDetailFragmentPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZhuanjiDetailFragment> create(Provider<AlbumDetailFragmentPresenter> presenterProvider) {  
      return new ZhuanjiDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZhuanjiDetailFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null fragment is rejected above; the provider decides whether each call gets a new or a
    // shared presenter.
    instance.presenter = presenterProvider.get();
  }

}
