package com.garroren.robot.ui.mvp.guide.wifi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import fragmentation.SupportFragment;

import javax.inject.Provider;

/**
 * Dagger factory for WifiPasswordPresenter. get asks both providers for their current values,
 * builds a fresh presenter, and lets the members injector complete it before returning. No
 * instance is held between calls, so each call creates a new one.
 */
public final class WifiPasswordPresenterFactory implements Factory<WifiPasswordPresenter> {
    private final MembersInjector<WifiPasswordPresenter> membersInjector;
    private final Provider<SupportFragment> fragmentProvider;
    private final Provider<UserApi> httpProvider;

    public WifiPasswordPresenterFactory(MembersInjector<WifiPasswordPresenter> membersInjector,
                                        Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        // The asserts only check for null when assertions are on at runtime. Otherwise a null is
        // stored and breaks at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }

    @Override
    public WifiPasswordPresenter get() {
        return newPresenter();
    }

    public WifiPasswordPresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new WifiPasswordPresenter(fragmentProvider.get(), httpProvider.get()));
    }

    /**
     * Static shortcut that creates the factory from the injector and the two providers.
     */
    public static Factory<WifiPasswordPresenter> create(MembersInjector<WifiPasswordPresenter> membersInjector,
                                                        Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        return new WifiPasswordPresenterFactory(membersInjector, fragmentProvider, httpProvider);
    }
}
