/*
 * Fills MemberActivity's presenter field from a Provider of MemberManagePresenter: create only
 * wraps the provider, and each injectMembers call takes a new get() result and throws
 * NullPointerException for a null activity.
 */
package com.garroren.robot.ui.activity.device.memeber;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.presenter.member.MemberManagePresenter;
import javax.inject.Provider;

public final class MemberActivity_MembersInjector implements MembersInjector<MemberActivity> {
  private final Provider<MemberManagePresenter> presenterProvider;

  public MemberActivity_MembersInjector(Provider<MemberManagePresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberActivity> create(
      Provider<MemberManagePresenter> presenterProvider) {
    return new MemberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
