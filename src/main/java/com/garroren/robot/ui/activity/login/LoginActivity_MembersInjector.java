/*
 * Fills the presenter field of a LoginActivity: create or the constructor keeps a Provider, and
 * each injectMembers call takes a LoginPresenter from it and assigns that to the instance.
 */
package com.garroren.robot.ui.activity.login;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.presenter.login.LoginPresenter;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> provider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.provider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null target fails at once with NullPointerException, so the field assignment is never
        // reached with nothing to assign to.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = provider.get();
        }
    }

}
