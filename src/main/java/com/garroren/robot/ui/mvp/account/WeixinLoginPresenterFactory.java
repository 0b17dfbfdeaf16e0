package com.garroren.robot.ui.mvp.account;

import com.garroren.robot.http.UserApi;

import fragmentation.SupportFragment;

/**
 * Same shape as MobilePresenterFactory, but the context provider supplies a SupportFragment to
 * match WeixinLoginPresenter's constructor.
 */
public final class WeixinLoginPresenterFactory implements b.a.b_2 {
    private final b.a_2<WeixinLoginPresenter> membersInjector;
    private final javax.a.a_2<SupportFragment> contextProvider;
    private final javax.a.a_2<UserApi> apiServiceProvider;

    /**
     * Delegates to get(), so every call builds a new WeixinLoginPresenter.
     */
    @Override
    public Object b() {
        return get();
    }

    public WeixinLoginPresenterFactory(b.a_2<WeixinLoginPresenter> membersInjector, javax.a.a_2<SupportFragment> contextProvider, javax.a.a_2<UserApi> apiServiceProvider) {
        // Checked only when assertions are enabled; otherwise the fields take whatever is passed.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public WeixinLoginPresenter get() {
        return b.a.c_2.a(
                membersInjector, new WeixinLoginPresenter(contextProvider.b(), apiServiceProvider.b()));
    }

    public static b.a.b_2<WeixinLoginPresenter> create(b.a_2<WeixinLoginPresenter> membersInjector, javax.a.a_2<SupportFragment> contextProvider, javax.a.a_2<UserApi> apiServiceProvider) {
        return new WeixinLoginPresenterFactory(membersInjector, contextProvider, apiServiceProvider);
    }
}
