package com.garroren.robot.ui.mvp.account;

import android.content.Context;

import com.garroren.robot.http.UserApi;

/**
 * Builds MobilePresenter from the context and UserApi providers. Each get() constructs a new
 * instance.
 */
public final class MobilePresenterFactory implements b.a.b_2 {
    private final b.a_2<MobilePresenter> membersInjector;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<UserApi> apiServiceProvider;

    /**
     * Delegates to get(), so it also yields a fresh presenter.
     */
    @Override
    public Object b() {
        return get();
    }

    public MobilePresenterFactory(b.a_2<MobilePresenter> membersInjector, javax.a.a_2<Context> contextProvider, javax.a.a_2<UserApi> apiServiceProvider) {
        // These checks run only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * The presenter is constructed first from both provided values, then passed on together with
     * membersInjector.
     */
    public MobilePresenter get() {
        return b.a.c_2.a(
                membersInjector, new MobilePresenter(contextProvider.b(), apiServiceProvider.b()));
    }

    public static b.a.b_2<MobilePresenter> create(b.a_2<MobilePresenter> membersInjector, javax.a.a_2<Context> contextProvider, javax.a.a_2<UserApi> apiServiceProvider) {
        return new MobilePresenterFactory(membersInjector, contextProvider, apiServiceProvider);
    }
}
