/*
 * Exposes one Fragment both as a Context and as a SupportFragment.
 */
package com.garroren.robot.di;

import android.content.Context;
import android.support.v4.app.Fragment;

import fragmentation.SupportFragment;

public class FragmentModule {

    private Fragment fragment;

    /**
     * Leaves fragment null, so getContext then throws NullPointerException and getSupportFragment
     * returns null.
     */
    public FragmentModule() {
    }

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    Context getContext() {
        return fragment.getActivity();
    }

    SupportFragment getSupportFragment() {
        return (SupportFragment) fragment;
    }

}
