/*
 * A fragment with no presenter and no setup of its own: its hooks are empty, it inflates the
 * fragment_chat layout and it reports a null page name.
 */
package com.garroren.robot.ui.fragment;

import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.base.BaseFragment;

public class NullFragment extends BaseFragment{

    /**
     * Takes no arguments and sets no bundle.
     */
    public static NullFragment newInstance(){
        NullFragment fragment = new NullFragment();
        return fragment;
    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected String getPageName() {
        return null;
    }
}
