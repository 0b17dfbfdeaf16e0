/*
 * Fills ContentSearchActivity's presenter field from a Provider: injectMembers assigns
 * provider.get() to the given activity and throws NullPointerException for a null activity.
 * Whether each call yields a new presenter or a shared one depends on how the provider is scoped.
 */
package com.garroren.robot.ui.activity.content.search;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.search.SearchPresenter;

import javax.inject.Provider;

public final class ContentSearchActivity_MembersInjector
    implements MembersInjector<ContentSearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  public ContentSearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    // This check only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentSearchActivity> create(
      Provider<SearchPresenter> presenterProvider) {
    return new ContentSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContentSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
