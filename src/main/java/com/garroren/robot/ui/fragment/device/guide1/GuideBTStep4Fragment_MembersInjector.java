/*
 * Supplies a GuideBTStep4Fragment with a BluetoothDevicePresenter: the Provider given to the
 * constructor or to create is kept, and each injectMembers call assigns provider.get() to the
 * fragment's presenter field.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothDevicePresenter;
import javax.inject.Provider;

/**
 * GuideBTStep4Fragment的成员注入器
 */
public final class GuideBTStep4Fragment_MembersInjector implements MembersInjector<GuideBTStep4Fragment> {
    private final Provider<BluetoothDevicePresenter> provider;

    public GuideBTStep4Fragment_MembersInjector(Provider<BluetoothDevicePresenter> provider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails at the first injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GuideBTStep4Fragment> create(Provider<BluetoothDevicePresenter> provider) {
        return new GuideBTStep4Fragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(GuideBTStep4Fragment instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        instance.presenter = provider.get();
    }
}
