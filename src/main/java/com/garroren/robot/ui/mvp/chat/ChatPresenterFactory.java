package com.garroren.robot.ui.mvp.chat;

import b.a.c_2;

import fragmentation.SupportFragment;

/**
 * Builds a new ChatPresenter on every get() from the fragment and UserApi providers, then returns
 * what c_2.a gives back for it and membersInjector.
 */
public final class ChatPresenterFactory implements b.a.b_2 {
    private final b.a_2<ChatPresenter> membersInjector;
    private final javax.a.a_2<SupportFragment> fragmentProvider;
    private final javax.a.a_2<com.garroren.robot.http.UserApi> httpProvider;

    @Override
    public Object b() {
        return get();
    }

    public ChatPresenterFactory(
            b.a_2<ChatPresenter> membersInjector,
            javax.a.a_2<SupportFragment> fragmentProvider,
            javax.a.a_2<com.garroren.robot.http.UserApi> httpProvider) {
        // These checks run only with assertions enabled; otherwise a null provider is stored and
        // fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }

    public ChatPresenter get() {
        return c_2.a(
                membersInjector, new ChatPresenter(fragmentProvider.b(), httpProvider.b()));
    }

    public static b.a.b_2<ChatPresenter> create(
            b.a_2<ChatPresenter> membersInjector,
            javax.a.a_2<SupportFragment> fragmentProvider,
            javax.a.a_2<com.garroren.robot.http.UserApi> httpProvider) {
        return new ChatPresenterFactory(membersInjector, fragmentProvider, httpProvider);
    }
}
