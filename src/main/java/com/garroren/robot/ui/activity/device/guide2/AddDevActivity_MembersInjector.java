/*
 * Sets the presenter field of an AddDevActivity from a NetConfigPresenter provider; create and the
 * constructor both just store the provider for later injectMembers calls.
 */
package com.garroren.robot.ui.activity.device.guide2;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.netconfig.NetConfigPresenter;

import javax.inject.Provider;

public final class AddDevActivity_MembersInjector implements MembersInjector<AddDevActivity> {
  private final Provider<NetConfigPresenter> provider;

  public AddDevActivity_MembersInjector(Provider<NetConfigPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AddDevActivity> create(Provider<NetConfigPresenter> provider) {
    return new AddDevActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AddDevActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get is called again on each injection, so whether instances are shared depends on
    // the provider.
    instance.presenter = provider.get();
  }
}
