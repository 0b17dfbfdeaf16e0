/*
 * Performs the same startup setup as MyApplicationLike, but as a delegate extending
 * BaseApplicationLike: the Application comes from getApplication() rather than from this object.
 * Compared with MyApplicationLike it also calls initCloudChannel, and it does not register push or
 * TCAgent. The constructor forwards the Tinker launch values unchanged to the base class.
 */
package com.garroren.robot;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;
import com.garroren.library.BaseApplicationLike;
import com.garroren.library.util.FileInitializer;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.component.AppComponentImpl;
import com.garroren.robot.component.AppDependencies;
import com.garroren.robot.di.AppModule;
import com.garroren.robot.di.NetModule;
import com.garroren.robot.utils.PermissionUtils;
import com.garroren.robot.utils.StorageDirs;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.WeChatShare;

public class MyApplicationLike1 extends BaseApplicationLike {
    private AppDependencies mApplicationComponent;
    /**
     * Static reference, null until onCreate has run on this delegate.
     */
    public static MyApplicationLike1 mApp;

    /**
     * The Tinker flags, load-verify flag, start times and result intent are passed through to the
     * base class untouched.
     */
    public MyApplicationLike1(Application application, int tinkerFlags,
                              boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                              long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // Must be built before Fresco is initialized, which reads imagePipelineConfig from it.
        mApplicationComponent = AppComponentImpl.builder()
                .netModule(new NetModule()).appModule(new AppModule(getApplication())).build();


        LogUtils.debugTest("MyApplicationLike  oncreate() ");

        UserHelper.initPrefs(getApplication());
        UserHelper.saveAppVersion(getApplication());

        UiUtils.logMaxMemory();
        initCloudChannel(getApplication());

        WeChatShare.getInstance().getApi(getApplication());

        // With a storage permission still missing on M and later, folder and file setup is skipped
        // here; pre-M devices always run it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PermissionUtils.getInstance().hasMissingPermissions(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // no op, // 先获取权限，再初始化app
        } else {
            StorageDirs.createDirs();
            FileInitializer.getInstance().init(getApplication());
        }

        Fresco.initialize(getApplication(), mApplicationComponent.imagePipelineConfig());

        CrashReport.initCrashReport(getApplication(), "YOUR_BUGLY_APP_ID", false);

        com.umeng.analytics.MobclickAgent.setDebugMode(true);
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
        com.umeng.analytics.MobclickAgent.setScenarioType(getApplication(), com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
    }


    /**
     * Returns null if called before onCreate has assigned the component.
     */
    public AppDependencies getAppComponent() {
        return mApplicationComponent;
    }

    private void initCloudChannel(Context applicationContext) {
    }
}
