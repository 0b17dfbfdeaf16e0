/*
 * Builds BluetoothEnablePresenter objects for Dagger injection. get pulls a fragment and a UserApi
 * from their providers, constructs a new presenter, and lets the members injector fill its
 * injected fields before returning it. Nothing is cached, so two calls yield two separate
 * presenters.
 */
package com.garroren.robot.ui.mvp.bluetooth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garroren.robot.http.UserApi;

import fragmentation.SupportFragment;

import javax.inject.Provider;

public final class BluetoothEnablePresenterFactory implements Factory<BluetoothEnablePresenter> {
    private final MembersInjector<BluetoothEnablePresenter> membersInjector;
    private final Provider<SupportFragment> fragmentProvider;
    private final Provider<UserApi> httpProvider;

    public BluetoothEnablePresenterFactory(MembersInjector<BluetoothEnablePresenter> membersInjector,
                                           Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        // The null checks happen only with assertions enabled at runtime. Without them, a null
        // provider is kept and throws on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert httpProvider != null;
        this.httpProvider = httpProvider;
    }

    @Override
    public BluetoothEnablePresenter get() {
        return newPresenter();
    }

    public BluetoothEnablePresenter newPresenter() {
        return MembersInjectors.injectMembers(membersInjector,
                new BluetoothEnablePresenter(fragmentProvider.get(), httpProvider.get()));
    }

    /**
     * Static wrapper around the constructor that hands the factory back under its Factory
     * interface.
     */
    public static Factory<BluetoothEnablePresenter> create(MembersInjector<BluetoothEnablePresenter> membersInjector,
                                                     Provider<SupportFragment> fragmentProvider, Provider<UserApi> httpProvider) {
        return new BluetoothEnablePresenterFactory(membersInjector, fragmentProvider, httpProvider);
    }
}
