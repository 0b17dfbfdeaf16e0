/*
 * Sets MemberChangeNameActivity's presenter field from a Provider of MemberInvitePresenter: create
 * just wraps the provider, and every injectMembers call assigns a fresh get() result, throwing
 * NullPointerException when the activity passed in is null.
 */
package com.garroren.robot.ui.activity.device.memeber;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.presenter.member.MemberInvitePresenter;
import javax.inject.Provider;

public final class MemberChangeNameActivity_MembersInjector
    implements MembersInjector<MemberChangeNameActivity> {
  private final Provider<MemberInvitePresenter> presenterProvider;

  public MemberChangeNameActivity_MembersInjector(
      Provider<MemberInvitePresenter> presenterProvider) {
    // Enforced only when Java assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberChangeNameActivity> create(
      Provider<MemberInvitePresenter> presenterProvider) {
    return new MemberChangeNameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberChangeNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
