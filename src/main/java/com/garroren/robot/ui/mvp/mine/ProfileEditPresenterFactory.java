/*
 * Dagger factory that builds a new ProfileEditPresenter on each get() call. It passes a Context
 * and a UserApi taken from their providers, then runs the members injector over the instance
 * before returning it. The constructor stores the three collaborators, and its assert checks run
 * only when assertions are enabled.
 */
package com.garroren.robot.ui.mvp.mine;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
    private final MembersInjector<ProfileEditPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<UserApi> apiServiceProvider;

    public ProfileEditPresenterFactory(MembersInjector<ProfileEditPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserApi> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ProfileEditPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ProfileEditPresenter(contextProvider.get(), apiServiceProvider.get()));
    }

    /**
     * Static entry point that takes the same arguments as the constructor and returns the factory
     * typed as its Factory interface.
     */
    public static Factory<ProfileEditPresenter> create(MembersInjector<ProfileEditPresenter> membersInjector, Provider<Context> contextProvider, Provider<UserApi> apiServiceProvider) {
        return new ProfileEditPresenterFactory(membersInjector, contextProvider, apiServiceProvider);
    }
}
