/*
 * Supplies a GuideBTStep5Fragment with a WifiConfigPresenter by storing a Provider and assigning
 * its get() result to the fragment's presenter field in injectMembers; create is a static
 * alternative to the constructor.
 */
package com.garroren.robot.ui.fragment.device.guide1;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.bluetooth.WifiConfigPresenter;
import javax.inject.Provider;

/**
 * GuideBTStep5Fragment的成员注入器
 */
public final class GuideBTStep5Fragment_MembersInjector implements MembersInjector<GuideBTStep5Fragment> {
    private final Provider<WifiConfigPresenter> provider;

    public GuideBTStep5Fragment_MembersInjector(Provider<WifiConfigPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GuideBTStep5Fragment> create(Provider<WifiConfigPresenter> provider) {
        return new GuideBTStep5Fragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(GuideBTStep5Fragment instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        // The direct assignment requires presenter to be non-private on the fragment, and a new
        // get() call is made on every injection.
        instance.presenter = provider.get();
    }
}
