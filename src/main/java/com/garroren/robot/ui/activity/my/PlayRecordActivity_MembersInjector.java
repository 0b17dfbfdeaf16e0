/*
 * Gives a PlayRecordActivity its PlayHistoryPresenter by reading the Provider passed to create or
 * the constructor, in the shape of a Dagger MembersInjector.
 */
package com.garroren.robot.ui.activity.my;

import com.garroren.robot.ui.mvp.mine.PlayHistoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayRecordActivity_MembersInjector implements MembersInjector<PlayRecordActivity> {

    private final Provider<PlayHistoryPresenter> presenterProvider;

    public PlayRecordActivity_MembersInjector(Provider<PlayHistoryPresenter> presenterProvider) {
        // Only checked with assertions enabled; otherwise a null provider surfaces at
        // injectMembers as a NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PlayRecordActivity instance) {
        // Rejecting null first keeps the provider from being asked for a presenter that would be
        // thrown away.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() per call, so repeated injection may replace the presenter depending on its
        // scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<PlayRecordActivity> create(Provider<PlayHistoryPresenter> presenterProvider) {
        return new PlayRecordActivity_MembersInjector(presenterProvider);
    }

}
