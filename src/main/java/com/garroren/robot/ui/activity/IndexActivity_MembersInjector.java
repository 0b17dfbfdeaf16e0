/*
 * Fills the presenter field of an IndexActivity: the provider is stored once, and each
 * injectMembers call asks it for a MainPresenter and assigns it.
 */
package com.garroren.robot.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garroren.robot.ui.mvp.presenter.MainPresenter;

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public IndexActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
        // The assert is checked only when assertions are enabled, so otherwise a null provider is
        // stored and fails later at injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IndexActivity> create(Provider<MainPresenter> presenterProvider) {
        return new IndexActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IndexActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
