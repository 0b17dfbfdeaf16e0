/*
 * Assigns a ClassifyActivity its presenter from an AlbumListPresenter provider, asking the
 * provider afresh on every injectMembers call.
 */
package com.garroren.robot.ui.activity.content.classify;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garroren.robot.ui.mvp.album.AlbumListPresenter;

/**
 * 分类列表
 */
public final class ClassifyActivity_MembersInjector implements MembersInjector<ClassifyActivity> {
    private final Provider<AlbumListPresenter> presenterProvider;

    public ClassifyActivity_MembersInjector(Provider<AlbumListPresenter> presenterProvider) {
        // This is checked only with assertions enabled; a null provider otherwise fails later
        // inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ClassifyActivity> create(Provider<AlbumListPresenter> presenterProvider) {
        return new ClassifyActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ClassifyActivity instance) {
        // A null activity is rejected before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
