/*
 * Injects BabyModifyActivity. create wraps a provider of BabyInfoPresenter3, and each
 * injectMembers call takes one presenter from it. Until this runs, the activity's presenter field
 * is null and its presenter calls would fail.
 */
package com.garroren.robot.ui.activity.my.baby;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter3;
import javax.inject.Provider;

/**
 * Writes a BabyInfoPresenter3 from the provider into BabyModifyActivity.presenter. A null
 * activity throws NullPointerException instead of being skipped.
 */
public final class BabyModifyActivity_MembersInjector implements MembersInjector<BabyModifyActivity> {
    private final Provider<BabyInfoPresenter3> presenterProvider;

    public BabyModifyActivity_MembersInjector(Provider<BabyInfoPresenter3> presenterProvider) {
        // This check runs only with assertions enabled. Otherwise a null provider is kept and
        // throws NullPointerException at the first injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BabyModifyActivity> create(Provider<BabyInfoPresenter3> presenterProvider) {
        return new BabyModifyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BabyModifyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
