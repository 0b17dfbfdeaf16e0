/*
 * Supplies the presenter field of a ContentIndexActivity from a ContentPresenter provider, taking
 * one instance from the provider on each injectMembers call.
 */
package com.garroren.robot.ui.activity.content;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garroren.robot.ui.mvp.content.ContentPresenter;

/**
 * 资源云首页，presenter
 */
public final class ContentIndexActivity_MembersInjector implements MembersInjector<ContentIndexActivity> {
    private final Provider<ContentPresenter> presenterProvider;

    public ContentIndexActivity_MembersInjector(Provider<ContentPresenter> presenterProvider) {
        // This is enforced only when assertions are enabled; otherwise a null provider surfaces as
        // a NullPointerException at injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ContentIndexActivity> create(Provider<ContentPresenter> presenterProvider) {
        return new ContentIndexActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ContentIndexActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This is the field that initViews later dereferences, so injection must come before it.
        instance.presenter = presenterProvider.get();
    }
}
