/*
 * Sets a MyCollectActivity's presenter field from a Provider of CollectPresenter, as a Dagger
 * MembersInjector; the provider captured at construction is read once per injectMembers call.
 */
package com.garroren.robot.ui.activity.my;

import com.garroren.robot.ui.mvp.mine.CollectPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyCollectActivity_MembersInjector implements MembersInjector<MyCollectActivity> {

    private final Provider<CollectPresenter> presenterProvider;

    public MyCollectActivity_MembersInjector(Provider<CollectPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyCollectActivity instance) {
        // A null activity is rejected before the provider is touched, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so it must not be private in MyCollectActivity.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MyCollectActivity> create(Provider<CollectPresenter> presenterProvider) {
        return new MyCollectActivity_MembersInjector(presenterProvider);
    }

}
