package com.garroren.robot.ui.mvp.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.garroren.robot.http.UserApi;

import fragmentation.SupportFragment;

/**
 * Creates WeixinLoginPresenter instances for Dagger. get() asks the fragment provider and the
 * UserApi provider for fresh values, constructs the presenter with them, then applies the members
 * injector before returning it. Nothing is cached, so every get call yields a separate presenter.
 * The constructor only stores the three dependencies.
 */
public final class WeixinLoginPresenterFactory implements Factory<WeixinLoginPresenter> {
    private final MembersInjector<WeixinLoginPresenter> membersInjector;
    /**
     * Supplies the fragment passed to the presenter's constructor as its context argument.
     */
    private final Provider<SupportFragment> contextProvider;
    private final Provider<UserApi> apiServiceProvider;

    public WeixinLoginPresenterFactory(MembersInjector<WeixinLoginPresenter> membersInjector, Provider<SupportFragment> contextProvider, Provider<UserApi> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Calls both providers on every invocation, so the fragment and API are whatever the providers
     * return at that moment.
     */
    public WeixinLoginPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new WeixinLoginPresenter(contextProvider.get(), apiServiceProvider.get()));
    }

    /**
     * Static entry point returning the new factory as the Factory interface.
     */
    public static Factory<WeixinLoginPresenter> create(MembersInjector<WeixinLoginPresenter> membersInjector, Provider<SupportFragment> contextProvider, Provider<UserApi> apiServiceProvider) {
        return new WeixinLoginPresenterFactory(membersInjector, contextProvider, apiServiceProvider);
    }
}
