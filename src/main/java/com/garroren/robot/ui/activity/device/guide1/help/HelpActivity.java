/*
 * Shows one of two help panels, chosen by the "help_type" intent extra, and sets the toolbar title
 * from getPageName. initViews reads the type and calls showHelpLayout, which depends on the bound
 * layout fields already being set.
 */
package com.garroren.robot.ui.activity.device.guide1.help;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.widget.titlebar.AppToolBar;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.help1_layout)
    RelativeLayout mHelp1Layout;
    @BindView(R.id.help2_layout)
    RelativeLayout mHelp2Layout;

    /**
     * 0 is the default when the extra is missing; only 1 and 2 change any visibility.
     */
    int helpType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.device_help_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectHelpActivity(this);
    }

    @Override
    protected void initViews() {
        helpType = getIntent().getIntExtra("help_type", 0);
        showHelpLayout();
    }

    @Override
    protected void initListeners() {
        mGuideTitlebar.setTitleContent(getPageName());
    }


    /**
     * For any other value, both layouts keep the visibility given in the layout file.
     */
    public void showHelpLayout() {
        if (helpType == 1) {
            mHelp1Layout.setVisibility(View.VISIBLE);
            mHelp2Layout.setVisibility(View.GONE);
        } else if (helpType == 2) {
            mHelp1Layout.setVisibility(View.GONE);
            mHelp2Layout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public String getPageName() {
        return "帮助";
    }
}
