/*
 * Puts a MyInfoPresenter from the given Provider into the presenter field of a MyBaseMsgActivity,
 * as Dagger's MembersInjector contract expects; create and the constructor only keep the provider.
 */
package com.garroren.robot.ui.activity.my;

import com.garroren.robot.ui.mvp.mine.MyInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyBaseMsgActivity_MembersInjector implements MembersInjector<MyBaseMsgActivity> {

    private final Provider<MyInfoPresenter> presenterProvider;


    public MyBaseMsgActivity_MembersInjector(Provider<MyInfoPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so a null provider is otherwise stored
        // and fails on the first injectMembers call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyBaseMsgActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether activities share one presenter depends on
        // the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MyBaseMsgActivity> create(Provider<MyInfoPresenter> presenterProvider) {
        return new MyBaseMsgActivity_MembersInjector(presenterProvider);
    }

}
