/*
 * Dagger factory that builds a new BabyInfoPresenter3 on each get(). It takes a Context and a
 * UserApi from their providers, then runs the members injector on the new object before returning
 * it.
 */
package com.garroren.robot.ui.mvp.baby.info.edit;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import javax.inject.Provider;

public final class BabyInfoPresenter_Factory2 implements Factory<BabyInfoPresenter3> {
    private final MembersInjector<BabyInfoPresenter3> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<UserApi> httpClientProvider;

    public BabyInfoPresenter_Factory2(
            MembersInjector<BabyInfoPresenter3> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise, null providers are
        // stored without complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public BabyInfoPresenter3 get() {
        // The providers are queried on every call, so each presenter gets whatever instances they
        // hand out at that moment.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BabyInfoPresenter3(contextProvider.get(), httpClientProvider.get()));
    }

    public static Factory<BabyInfoPresenter3> create(
            MembersInjector<BabyInfoPresenter3> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        // Gives the same result as calling the constructor directly.
        return new BabyInfoPresenter_Factory2(membersInjector, contextProvider, httpClientProvider);
    }
}
