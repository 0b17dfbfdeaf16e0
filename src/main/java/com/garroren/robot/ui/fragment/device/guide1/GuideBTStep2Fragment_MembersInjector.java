/*
 * Fills the presenter field of a GuideBTStep2Fragment with a BluetoothEnablePresenter drawn from
 * the stored Provider; create is a static shortcut for the constructor, and injectMembers does the
 * assignment.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothEnablePresenter;
import javax.inject.Provider;

/**
 * GuideBTStep2Fragment的成员注入器
 */
public final class GuideBTStep2Fragment_MembersInjector implements MembersInjector<GuideBTStep2Fragment> {
    private final Provider<BluetoothEnablePresenter> provider;

    public GuideBTStep2Fragment_MembersInjector(Provider<BluetoothEnablePresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GuideBTStep2Fragment> create(Provider<BluetoothEnablePresenter> provider) {
        return new GuideBTStep2Fragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(GuideBTStep2Fragment instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Each injection calls get() again, so whether fragments share one presenter depends on
        // how the provider is scoped.
        instance.presenter = provider.get();
    }
}
