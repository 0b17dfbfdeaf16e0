/*
 * Dagger factory for BluetoothPairPresenter. Every get obtains the fragment and UserApi from their
 * providers at that moment, creates a new presenter with them, and runs the members injector over
 * it before handing it back. No two calls share an instance.
 */
package com.garroren.robot.ui.mvp.bluetooth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import fragmentation.SupportFragment;

import javax.inject.Provider;

public final class BluetoothPairPresenterFactory implements Factory<BluetoothPairPresenter> {
    private final MembersInjector<BluetoothPairPresenter> membersInjector;
    private final Provider<SupportFragment> fragmentProvider;
    private final Provider<UserApi> httpProvider;

    public BluetoothPairPresenterFactory(MembersInjector<BluetoothPairPresenter> membersInjector,
                                         Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        // The asserts guard against null only when assertions are switched on. Otherwise nulls are
        // stored and surface on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }

    @Override
    public BluetoothPairPresenter get() {
        return newPresenter();
    }

    public BluetoothPairPresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new BluetoothPairPresenter(fragmentProvider.get(), httpProvider.get()));
    }

    /**
     * Static helper that returns a new factory over the given injector and providers.
     */
    public static Factory<BluetoothPairPresenter> create(MembersInjector<BluetoothPairPresenter> membersInjector,
                                                     Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        return new BluetoothPairPresenterFactory(membersInjector, fragmentProvider, httpProvider);
    }
}
