/*
 * Injects BabyDetailActivity. create wraps a provider of BabyInfoPresenter2, and each
 * injectMembers call asks that provider for a presenter. The activity's presenter stays unset
 * until this runs.
 */
package com.garroren.robot.ui.activity.my.baby;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter2;
import javax.inject.Provider;

/**
 * Writes a BabyInfoPresenter2 from the provider into BabyDetailActivity.presenter. A null
 * activity throws NullPointerException instead of being skipped.
 */
public final class BabyDetailActivity_MembersInjector implements MembersInjector<BabyDetailActivity> {
    private final Provider<BabyInfoPresenter2> presenterProvider;

    public BabyDetailActivity_MembersInjector(Provider<BabyInfoPresenter2> presenterProvider) {
        // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails with NullPointerException at the first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BabyDetailActivity> create(Provider<BabyInfoPresenter2> presenterProvider) {
        return new BabyDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BabyDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
