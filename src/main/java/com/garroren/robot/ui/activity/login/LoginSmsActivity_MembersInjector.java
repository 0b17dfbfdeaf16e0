/*
 * Fills the presenter field of a LoginSmsActivity: the injector keeps a Provider of
 * SmsLoginPresenter, and each injectMembers call takes one from it and assigns it.
 */
package com.garroren.robot.ui.activity.login;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.presenter.login.SmsLoginPresenter;

import javax.inject.Provider;

public final class LoginSmsActivity_MembersInjector implements MembersInjector<LoginSmsActivity> {
    private final Provider<SmsLoginPresenter> presenterProvider;

    public LoginSmsActivity_MembersInjector(Provider<SmsLoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginSmsActivity> create(Provider<SmsLoginPresenter> presenterProvider) {
        return new LoginSmsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginSmsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This assignment is what LoginSmsActivity.injectPresenter relies on before initViews
        // dereferences presenter.
        instance.presenter = presenterProvider.get();
    }


}
