/*
 * Dagger members injector that sets AboutUsActivity's presenter field from a provider, calling the
 * provider once per injection.
 */
package com.garroren.robot.ui.activity.my.about;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.agreement.AgreementPresenter;
import javax.inject.Provider;

/**
 * Writes an AgreementPresenter from the provider into AboutUsActivity.presenter. A null activity
 * throws NullPointerException instead of being skipped.
 */
public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
    private final Provider<AgreementPresenter> presenterProvider;

    public AboutUsActivity_MembersInjector(Provider<AgreementPresenter> presenterProvider) {
        // The assert runs only with assertions enabled. Otherwise a null provider is stored and
        // fails only at the first injectMembers call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AboutUsActivity> create(Provider<AgreementPresenter> presenterProvider) {
        return new AboutUsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AboutUsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether two activities share one presenter
        // depends on how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
