/*
 * Main screen that holds three tab fragments in one container and switches between them with the
 * bottom bar. The fragment array index matches the tab position. On first creation, the fragments
 * are built and tab 1 (home) is shown; after recreation, the existing fragments are looked up
 * again. An incoming intent can forward to another activity named in its "className" extra, or
 * return to the home tab through the "home" extra. initViews starts the work service, attaches the
 * presenter, registers for SelectTabEvent, builds the tabs and starts a chain of three guide
 * overlays.
 */
package com.garroren.robot.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.garroren.library.util.ClassUtils;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.event.SelectTabEvent;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.http.service.WorkJobService;
import com.garroren.robot.http.service.WorkService;
import com.garroren.robot.ui.fragment.HomeFragmentNew;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.ui.fragment.NullFragment;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.presenter.MainPresenter;
import com.garroren.robot.ui.mvp.view.ViewBase;
import com.garroren.robot.utils.PermissionUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.widget.bottombar.BottomBar;
import com.garroren.robot.widget.bottombar.BottomBarTab;

import fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexActivity extends BaseActivity implements ViewBase {
    @BindView(R.id.home_bottom_bar)
    BottomBar mHomeBottomBar;
    @BindView(R.id.hu_dong_guide)
    RelativeLayout mHuDongGuide;
    @BindView(R.id.fa_xian_guide)
    RelativeLayout mFaXianGuide;
    @BindView(R.id.my_guide)
    RelativeLayout mMyGuide;
    /**
     * Set through injectPresenter. It must be attached in initViews before the tab and back
     * handlers call it.
     */
    MainPresenter presenter;
    /**
     * Slot 0 holds NullFragment, slot 1 HomeFragmentNew and slot 2 MyFragment. These indices are
     * used directly as bottom bar positions.
     */
    private SupportFragment[] fragments = new SupportFragment[3];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_new;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectIndexActivity(this);
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The versionBean extra may be absent, in which case the home fragment receives null.
        VersionUpdate versionUpdate = getIntent().getParcelableExtra("versionBean");
        // A null bundle means first creation. Otherwise the fragments already exist, so they are
        // found rather than created a second time.
        if (savedInstanceState == null) {
            fragments[0] = NullFragment.newInstance();
            fragments[1] = HomeFragmentNew.newInstance(versionUpdate);
            fragments[2] = MyFragment.newInstance();
            // Index 1 is the fragment shown at start, which matches the bar's setCurrentItem(1)
            // below.
            loadMultipleRootFragment(R.id.fl_home_container, 1,
                    fragments[0],
                    fragments[1],
                    fragments[2]
            );
            mHomeBottomBar.setCurrentItem(1);
        } else {
            fragments[0] = findFragment(NullFragment.class);
            fragments[1] = findFragment(HomeFragmentNew.class);
            fragments[2] = findFragment(MyFragment.class);
        }
        // Runs on every initData, including after recreation, so a "className" extra still in the
        // intent is opened again.
        openClassFromIntent(getIntent());
    }

    /**
     * 启动指定Class Activity
     * @param intent
     */
    private void openClassFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String className = intent.getStringExtra("className");

        LogUtils.debugLog("首页跳转ClassName : " + className);
        if (StringUtils.isEmpty(className)) {
            return;
        }
        // An unknown or unloadable class name yields null, and the forward is silently dropped.
        Class<?> openClass = ClassUtils.forName(className);
        if (openClass == null) {
            return;
        }
        Intent openIntent = new Intent(this,openClass);
        // Only the intent's data URI is passed on, not its extras.
        openIntent.setData(intent.getData());
        startActivity(openIntent);
        // Clearing this preference is what stops onNewIntent from forwarding again, because it
        // checks the preference before calling here.
        PreferenceHelper.getInstance().remove("className");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The gate reads the stored preference, not the new intent. The intent's own "className"
        // extra is still checked inside openClassFromIntent.
        if (StringUtils.isNotEmpty(PreferenceHelper.getInstance().getString("className"))) {
            openClassFromIntent(intent);
        }

        String toHome = intent.getStringExtra("home");
        if (StringUtils.isEmpty(toHome)) {
            super.onNewIntent(intent);
            return;
        }
        if ("openHome".equals(toHome)) {
            // Hides whichever fragment matches the bar's current position, shows home, then moves
            // the bar to 1.
            SupportFragment currentFragment = fragments[mHomeBottomBar.getCurrentPosition()];
            showHideFragment(fragments[1], currentFragment);
            mHomeBottomBar.setSelect(1);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void initViews() {
        // The work service is started first, then the presenter is attached before any tab
        // listener can use it.
        bindWorkService();
        presenter.attachView(this);
        presenter.setActivity(this);
        // Registration lets notifyCurrentItem receive SelectTabEvent posts.
        EventBus.getDefault().register(this);

        //隐藏ToolBar
        setToolbarVisible(false);
        initBottomBar();

        showGuideOne();
    }

    /**
     * First of three chained guides. Each one's onRemoved shows the next, and each uses its own
     * label with setShowCounts(1), so the chain is meant to appear once per label.
     */
    public void showGuideOne(){
        NewbieGuide.with(this).setLabel("guide1").setShowCounts(1).addGuidePage(GuidePage.newInstance().
                addHighLight(mHuDongGuide, HighLight.Shape.CIRCLE)
                .setLayoutRes(R.layout.guide_layout_1)).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                showGuideTwo();
            }
        }).show();
    }

    public void showGuideTwo(){
        NewbieGuide.with(this).setLabel("guide2").setShowCounts(1).addGuidePage(GuidePage.newInstance().
                addHighLight(mFaXianGuide, HighLight.Shape.CIRCLE)
                .setLayoutRes(R.layout.guide_layout_2)).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) { }
            @Override
            public void onRemoved(Controller controller) {
                showGuideThree();
            }
        }).show();
    }

    public void showGuideThree(){
        NewbieGuide.with(this).setLabel("guide3").setShowCounts(1).addGuidePage(GuidePage.newInstance().
                addHighLight(mMyGuide, HighLight.Shape.CIRCLE)
                .setLayoutRes(R.layout.guide_layout_3)).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) { }
            @Override
            public void onRemoved(Controller controller) { }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Both callbacks are empty. The connection is only needed so bindService can bind WorkService.
     */
    private ServiceConnection workServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private void bindWorkService() {
        // Below Lollipop, WorkService is bound with BIND_AUTO_CREATE. From Lollipop on,
        // WorkJobService is started instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Intent serviceIntent = new Intent(this, WorkService.class);
            bindService(serviceIntent, workServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            Intent intent = new Intent(this, WorkJobService.class);
            startService(intent);
        }
    }

    /**
     * 设置底部按钮
     */
    private void initBottomBar() {
        // The order of addTab fixes tab positions 0, 1 and 2, which must stay in step with the
        // fragments array.
        mHomeBottomBar.addTab(new BottomBarTab(this, R.drawable.tab_chat_page_bg, getString(R.string.fragment_chat_name)))
                .addTab(new BottomBarTab(this, R.drawable.tab_home_page_bg, getString(R.string.fragment_home_name)))
                .addTab(new BottomBarTab(this, R.drawable.tab_my_page_bg, getString(R.string.fragment_my_name)));

        mHomeBottomBar.setOnTabSelectedListener(new BottomBar.TabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                LogUtils.debugLog("显示：" + position + " 前页pos : " + prePosition);
                // Tab 0 never swaps the visible fragment. Its chat action goes through
                // onNoChangeTab instead.
                if (position != 0) {
                    showHideFragment(fragments[position], fragments[prePosition]);
                    fragments[position].onTabSelected(null);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                // Reselecting a tab forwards to that slot's fragment, so every position from 0 to
                // 2 needs a non-null fragment.
                fragments[position].onTabReselected(null);
            }

            @Override
            public void onNoChangeTab(int position) {
                if (position == 0) {
                    LogUtils.debugLog("跳去聊天页面... ");
                    presenter.openChat();
                }
            }
        });
    }

    @Subscribe
    public void notifyCurrentItem(SelectTabEvent event) {
        // event.position is used as a bar index and should be 0, 1 or 2.
        mHomeBottomBar.setCurrentItem(event.position);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public String getPageName() {
        return "首页";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPermissionsGranted(String[] perms) {
        // Granted permissions are handed to PermissionUtils to place the call.
        PermissionUtils.getInstance().dialSellerPhone(this, perms);
    }

    @Override
    public void onBackPressedDelegate() {
        // Back presses are left to the presenter's double-back exit.
        presenter.exitOnDoubleBack();
    }

}
