/*
 * Supplies AddBabyActivity with its presenter: an injection graph builds this injector through
 * create and, once the activity exists, calls injectMembers, which stores whatever the provider
 * returns in the activity's presenter field.
 */
package com.garroren.robot.ui.activity.my.baby;

import dagger.MembersInjector;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter;
import javax.inject.Provider;

public final class AddBabyActivity_MembersInjector implements MembersInjector<AddBabyActivity> {
    private final Provider<BabyInfoPresenter> presenterProvider;

    public AddBabyActivity_MembersInjector(Provider<BabyInfoPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddBabyActivity> create(Provider<BabyInfoPresenter> presenterProvider) {
        return new AddBabyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddBabyActivity instance) {
        // A null activity is rejected with an exception rather than silently skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
