package com.garroren.robot.ui.mvp.guide.wifi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import fragmentation.SupportFragment;

import javax.inject.Provider;

/**
 * Dagger factory for SoundwavePresenter. Each get takes the fragment and UserApi currently offered
 * by the providers, constructs a new presenter, and then has the members injector fill it.
 * Presenters are never reused between calls.
 */
public final class SoundwavePresenterFactory implements Factory<SoundwavePresenter> {
    private final MembersInjector<SoundwavePresenter> membersInjector;
    private final Provider<SupportFragment> fragmentProvider;
    private final Provider<UserApi> httpProvider;

    public SoundwavePresenterFactory(MembersInjector<SoundwavePresenter> membersInjector,
                                     Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        // These checks apply only when assertions are enabled. A null passed otherwise is kept and
        // fails on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }

    @Override
    public SoundwavePresenter get() {
        return newPresenter();
    }

    public SoundwavePresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new SoundwavePresenter(fragmentProvider.get(), httpProvider.get()));
    }

    /**
     * Static helper that wraps the injector and both providers in a new factory.
     */
    public static Factory<SoundwavePresenter> create(MembersInjector<SoundwavePresenter> membersInjector,
                                                     Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        return new SoundwavePresenterFactory(membersInjector, fragmentProvider, httpProvider);
    }
}
