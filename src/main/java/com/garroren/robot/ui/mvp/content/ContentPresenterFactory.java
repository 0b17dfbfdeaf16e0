package com.garroren.robot.ui.mvp.content;

import android.content.Context;

import b.a.c_2;

/**
 * Builds a new ContentPresenter on every get() from the Context and UserApi providers, then
 * returns what c_2.a gives back for it and membersInjector.
 */
public final class ContentPresenterFactory implements b.a.b_2 {
    private final b.a_2<ContentPresenter> membersInjector;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<com.garroren.robot.http.UserApi> httpProvider;

    @Override
    public Object b() {
        return get();
    }

    public ContentPresenterFactory(
            b.a_2<ContentPresenter> membersInjector,
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<com.garroren.robot.http.UserApi> httpProvider) {
        // These checks run only with assertions enabled; otherwise a null provider is stored and
        // fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }
    public ContentPresenter get() {
        return c_2.a(
                membersInjector, new ContentPresenter(contextProvider.b(), httpProvider.b()));
    }
    public static b.a.b_2<ContentPresenter> create(
            b.a_2<ContentPresenter> membersInjector,
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<com.garroren.robot.http.UserApi> httpProvider) {
        return new ContentPresenterFactory(membersInjector, contextProvider, httpProvider);
    }
}
