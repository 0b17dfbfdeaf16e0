/*
 * Builds MobilePresenter instances as a Dagger Factory. get() takes a Context and a UserApi from
 * the two providers, constructs the presenter and then runs the members injector on it. So any
 * field injection happens after the constructor, and each call creates a new instance.
 */
package com.garroren.robot.ui.mvp.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import android.content.Context;

import com.garroren.robot.http.UserApi;

public final class MobilePresenterFactory implements Factory<MobilePresenter> {
    private final MembersInjector<MobilePresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<UserApi> apiServiceProvider;

    public MobilePresenterFactory(MembersInjector<MobilePresenter> membersInjector, Provider<Context> contextProvider, Provider<UserApi> apiServiceProvider) {
        // These null checks take effect only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public MobilePresenter get() {
        // injectMembers applies the injector to the fresh presenter and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector, new MobilePresenter(contextProvider.get(), apiServiceProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<MobilePresenter> create(MembersInjector<MobilePresenter> membersInjector, Provider<Context> contextProvider, Provider<UserApi> apiServiceProvider) {
        return new MobilePresenterFactory(membersInjector, contextProvider, apiServiceProvider);
    }
}
