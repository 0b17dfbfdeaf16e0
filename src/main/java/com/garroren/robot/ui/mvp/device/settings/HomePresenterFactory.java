/*
 * Builds a HomePresenter for a Dagger graph. The constructor keeps a members injector and two
 * providers. Each get() call reads the current fragment and UserApi from those providers,
 * constructs a new presenter from them, and then runs field injection on it. The presenter's init
 * must still be called separately before use. create() is the static entry point that generated
 * component code uses.
 */
package com.garroren.robot.ui.mvp.device.settings;

import com.garroren.robot.http.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import fragmentation.SupportFragment;

import javax.inject.Provider;

/**
 * presenter对象工厂，通过注入方式生成presenter对象
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<SupportFragment> fragmentProvider;
    private final Provider<UserApi> apiProvider;

    public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<SupportFragment> fragmentProvider, Provider<UserApi> apiProvider) {
        // The asserts only run when the JVM has assertions enabled, so a null argument is
        // otherwise stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public HomePresenter get() {
        // A new presenter is made on every call, and MembersInjectors.injectMembers returns the
        // same instance once its fields are injected.
        return MembersInjectors.injectMembers(membersInjector, new HomePresenter(fragmentProvider.get(), apiProvider.get()));
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<SupportFragment> fragmentProvider, Provider<UserApi> apiProvider) {
        return new HomePresenterFactory(membersInjector, fragmentProvider, apiProvider);
    }
}
