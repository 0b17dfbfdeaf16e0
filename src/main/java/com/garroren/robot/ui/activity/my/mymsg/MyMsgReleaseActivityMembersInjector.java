/*
 * Hands a presenter from its provider to MyMsgReleaseActivity's injected field; create wraps the
 * provider, and each injectMembers call fetches a presenter from it.
 */
package com.garroren.robot.ui.activity.my.mymsg;

import dagger.MembersInjector;

import com.garroren.robot.ui.mvp.mymsg.release.MyMsgReleasePresenter;

import javax.inject.Provider;

public final class MyMsgReleaseActivityMembersInjector implements MembersInjector<MyMsgReleaseActivity> {
    private final Provider<MyMsgReleasePresenter> presenterProvider;

    public MyMsgReleaseActivityMembersInjector(Provider<MyMsgReleasePresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyMsgReleaseActivity> create(Provider<MyMsgReleasePresenter> presenterProvider) {
        return new MyMsgReleaseActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyMsgReleaseActivity instance) {
        // A null activity fails at once with an explicit NullPointerException instead of at the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }
}
