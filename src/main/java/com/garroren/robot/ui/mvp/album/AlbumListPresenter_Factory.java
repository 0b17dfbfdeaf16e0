/*
 * Dagger factory that builds AlbumListPresenter instances. It keeps three providers, one each for
 * the members injector, the Context and the UserApi client. Each call to get builds a new
 * presenter from the current provider values and then runs member injection on it.
 */
package com.garroren.robot.ui.mvp.album;

import android.content.Context;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AlbumListPresenter_Factory implements Factory<AlbumListPresenter> {
    private final MembersInjector<AlbumListPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<UserApi> httpClientProvider;

    public AlbumListPresenter_Factory(
            MembersInjector<AlbumListPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        // These null checks run only when JVM assertions are enabled. Otherwise null providers are
        // stored without any check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public AlbumListPresenter get() {
        // A new presenter is built on every call, and the injector then fills its injected fields
        // before it is returned.
        return MembersInjectors.injectMembers(
                membersInjector, new AlbumListPresenter(contextProvider.get(), httpClientProvider.get()));
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static Factory<AlbumListPresenter> create(
            MembersInjector<AlbumListPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        return new AlbumListPresenter_Factory(membersInjector, contextProvider, httpClientProvider);
    }
}
