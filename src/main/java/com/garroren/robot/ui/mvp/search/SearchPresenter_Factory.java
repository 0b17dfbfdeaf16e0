/*
 * Dagger factory for SearchPresenter. It stores the members injector and the Context and UserApi
 * providers. Each call to get creates a new presenter from the values those providers supply and
 * then lets the injector fill its injected fields.
 */
package com.garroren.robot.ui.mvp.search;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<UserApi> httpClientProvider;

    public SearchPresenter_Factory(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        // These checks take effect only when JVM assertions are enabled, so a null provider
        // otherwise reaches the fields.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public SearchPresenter get() {
        // No instance is cached: each call creates a new presenter and injects it before returning
        // it.
        return MembersInjectors.injectMembers(
                membersInjector, new SearchPresenter(contextProvider.get(), httpClientProvider.get()));
    }

    /**
     * Static helper that builds a factory from the same three providers the constructor takes.
     */
    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        return new SearchPresenter_Factory(membersInjector, contextProvider, httpClientProvider);
    }
}
