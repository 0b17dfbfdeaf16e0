/*
 * Dagger factory that builds a new MyMsgReleasePresenter on each get(). It takes a Context and a
 * UserApi from their providers, then runs the members injector on the new object so injected
 * fields are set before it is returned.
 */
package com.garroren.robot.ui.mvp.mymsg.release;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import javax.inject.Provider;

public final class MyMsgReleasePresenter_Factory implements Factory<MyMsgReleasePresenter> {
    private final MembersInjector<MyMsgReleasePresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<UserApi> httpClientProvider;

    public MyMsgReleasePresenter_Factory(
            MembersInjector<MyMsgReleasePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        // The asserts only run with JVM assertions enabled. Without them, null providers are
        // stored and fail later, on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public MyMsgReleasePresenter get() {
        // The providers are queried on every call, so each presenter receives whatever instances
        // they supply at that moment.
        return MembersInjectors.injectMembers(
                membersInjector,
                new MyMsgReleasePresenter(
                        contextProvider.get(),
                        httpClientProvider.get()));
    }

    public static Factory<MyMsgReleasePresenter> create(
            MembersInjector<MyMsgReleasePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserApi> httpClientProvider) {
        // Gives the same result as calling the constructor directly with these three arguments.
        return new MyMsgReleasePresenter_Factory(membersInjector, contextProvider, httpClientProvider);
    }
}
