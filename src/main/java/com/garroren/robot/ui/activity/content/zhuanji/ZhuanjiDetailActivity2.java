/*
 * Hosts ZhuanjiDetailFragment in a plain container and draws the page under a transparent status
 * bar. initData copies the four intent extras into the fragment arguments under the same keys. The
 * fragment then reads the same values the intent carried. initViews only adjusts the window.
 */
package com.garroren.robot.ui.activity.content.zhuanji;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.fragment.content.zhuanji.ZhuanjiDetailFragment;
import com.garroren.robot.ui.mvp.base.BaseActivity;

public class ZhuanjiDetailActivity2 extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_for_fragment;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectZhuanjiDetailActivity2(this);
    }

    @Override
    protected void initViews() {
        setStatusBarTransparent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // is_custom defaults to 0 when missing; the string extras stay null if absent and are
        // passed on as null.
        int isCustom = getIntent().getIntExtra("is_custom", 0);
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        String classify = getIntent().getStringExtra("classify");
        ZhuanjiDetailFragment fragment = new ZhuanjiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_custom", isCustom);
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("classify", classify);
        fragment.setArguments(bundle);
        // Adds the fragment to the fl_container view of the common fragment layout.
        addFragment(R.id.fl_container, fragment);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getPageName() {
        return "";
    }

    /**
     * Lollipop and newer get a fully transparent status bar with content laid out beneath it.
     * KitKat falls back to the translucent flag. Older versions are left unchanged.
     */
    protected void setStatusBarTransparent() {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flag is cleared first because it would otherwise override the
            // transparent colour set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //半透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
