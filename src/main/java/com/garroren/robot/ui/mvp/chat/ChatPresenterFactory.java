/*
 * Dagger factory for ChatPresenter. create wraps the constructor, and get() passes each new
 * presenter through membersInjector before returning it, keeping no instance between calls.
 */
package com.garroren.robot.ui.mvp.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import fragmentation.SupportFragment;

/**
 * Builds a new ChatPresenter on every get() from the fragment and UserApi providers, then returns
 * what MembersInjectors.injectMembers gives back for it and membersInjector.
 */
public final class ChatPresenterFactory implements Factory<ChatPresenter> {
    private final MembersInjector<ChatPresenter> membersInjector;
    private final Provider<SupportFragment> fragmentProvider;
    private final Provider<com.garroren.robot.http.UserApi> httpProvider;

    public ChatPresenterFactory(
            MembersInjector<ChatPresenter> membersInjector,
            Provider<SupportFragment> fragmentProvider,
            Provider<com.garroren.robot.http.UserApi> httpProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider
        // passes here and fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }

    public ChatPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ChatPresenter(fragmentProvider.get(), httpProvider.get()));
    }

    /**
     * Static entry point that returns the same factory the constructor builds, typed as Factory.
     */
    public static Factory<ChatPresenter> create(
            MembersInjector<ChatPresenter> membersInjector,
            Provider<SupportFragment> fragmentProvider,
            Provider<com.garroren.robot.http.UserApi> httpProvider) {
        return new ChatPresenterFactory(membersInjector, fragmentProvider, httpProvider);
    }
}
