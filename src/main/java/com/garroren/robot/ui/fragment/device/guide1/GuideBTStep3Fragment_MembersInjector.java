/*
 * Fills the presenter field of a GuideBTStep3Fragment with a BluetoothPairPresenter taken from the
 * held Provider; create only wraps the constructor, and injectMembers performs the assignment on a
 * non-null fragment.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothPairPresenter;
import javax.inject.Provider;

/**
 * GuideBTStep3Fragment的成员注入器
 */
public final class GuideBTStep3Fragment_MembersInjector implements MembersInjector<GuideBTStep3Fragment> {
    private final Provider<BluetoothPairPresenter> provider;

    public GuideBTStep3Fragment_MembersInjector(Provider<BluetoothPairPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GuideBTStep3Fragment> create(Provider<BluetoothPairPresenter> provider) {
        return new GuideBTStep3Fragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(GuideBTStep3Fragment instance) {
        // A null fragment is rejected with NullPointerException before the provider is consulted,
        // so no presenter is created for it.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        instance.presenter = provider.get();
    }
}
