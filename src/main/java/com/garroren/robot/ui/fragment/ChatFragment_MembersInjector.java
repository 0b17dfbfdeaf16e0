/*
 * Supplies a ChatFragment's presenter field from a Provider of ChatPresenter. create or the
 * constructor stores the provider, and each injectMembers call asks it for a presenter and writes
 * that into the given fragment. A null fragment is rejected with NullPointerException.
 */
package com.garroren.robot.ui.fragment;

import com.garroren.robot.ui.mvp.chat.ChatPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> presenterProvider;

  public ChatFragment_MembersInjector(Provider<ChatPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> presenterProvider) {
    return new ChatFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
