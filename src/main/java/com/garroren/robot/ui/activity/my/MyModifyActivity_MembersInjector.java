/*
 * Injects a ProfileEditPresenter into a MyModifyActivity through Dagger's MembersInjector
 * interface; the static create factory wraps the provider, and injectMembers pulls one presenter
 * from it for each activity it fills.
 */
package com.garroren.robot.ui.activity.my;

import com.garroren.robot.ui.mvp.mine.ProfileEditPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyModifyActivity_MembersInjector implements MembersInjector<MyModifyActivity> {


    private final Provider<ProfileEditPresenter> presenterProvider;

    public MyModifyActivity_MembersInjector(Provider<ProfileEditPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyModifyActivity instance) {
        // Null input ends in a NullPointerException with a fixed message instead of a failed field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The activity should receive this before it uses presenter, since the field stays null
        // until then.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MyModifyActivity> create(Provider<ProfileEditPresenter> presenterProvider) {
        return new MyModifyActivity_MembersInjector(presenterProvider);
    }

}
