/*
 * Sets the presenter field of a LaunchActivity from a SplashPresenter provider; the provider is
 * stored once, and every injectMembers call reads it again.
 */
package com.garroren.robot.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garroren.robot.ui.mvp.presenter.SplashPresenter;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public LaunchActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LaunchActivity> create(Provider<SplashPresenter> presenterProvider) {
        return new LaunchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is asked, so
        // no presenter is obtained for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
