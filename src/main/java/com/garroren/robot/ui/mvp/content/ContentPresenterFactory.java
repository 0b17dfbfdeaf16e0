/*
 * Dagger factory for ContentPresenter, built like the chat factory but drawing a Context instead
 * of a fragment. get() passes each new presenter through membersInjector and keeps nothing between
 * calls.
 */
package com.garroren.robot.ui.mvp.content;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import android.content.Context;


/**
 * Builds a new ContentPresenter on every get() from the Context and UserApi providers, then
 * returns what MembersInjectors.injectMembers gives back for it and membersInjector.
 */
public final class ContentPresenterFactory implements Factory<ContentPresenter> {
    private final MembersInjector<ContentPresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<com.garroren.robot.http.UserApi> httpProvider;

    public ContentPresenterFactory(
            MembersInjector<ContentPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<com.garroren.robot.http.UserApi> httpProvider) {
        // Asserts only fire with JVM assertions enabled, so a null provider can pass construction
        // and fail at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }
    /**
     * Both providers are called on every get(), so whether the Context or UserApi is shared
     * depends on them, not on this factory.
     */
    public ContentPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ContentPresenter(contextProvider.get(), httpProvider.get()));
    }
    /**
     * Static entry point that returns the same factory the constructor builds.
     */
    public static Factory<ContentPresenter> create(
            MembersInjector<ContentPresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<com.garroren.robot.http.UserApi> httpProvider) {
        return new ContentPresenterFactory(membersInjector, contextProvider, httpProvider);
    }
}
