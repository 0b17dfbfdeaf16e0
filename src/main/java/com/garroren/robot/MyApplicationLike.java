/*
 * Runs process-wide setup when the Application is created. The order is: build the dependency
 * component and keep a static instance, load preferences and store the app version, prepare the
 * WeChat API, create storage folders only if storage permission is granted, then register push,
 * start Fresco with the component's image pipeline config, and turn on crash and analytics
 * reporting.
 */
package com.garroren.robot;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;
import com.garroren.library.BaseApplication;
import com.garroren.library.util.FileInitializer;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.component.AppComponentImpl;
import com.garroren.robot.component.AppDependencies;
import com.garroren.robot.di.AppModule;
import com.garroren.robot.di.NetModule;
import com.garroren.robot.http.service.getui.GetUIPushService;
import com.garroren.robot.http.service.getui.GetUiIntentService;
import com.garroren.robot.utils.PermissionUtils;
import com.garroren.robot.utils.StorageDirs;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.WeChatShare;

import java.io.File;

public class MyApplicationLike extends BaseApplication {

    private AppDependencies appComponent;
    /**
     * Null until onCreate runs; other code reaching the application through this field must not do
     * so earlier.
     */
    public static MyApplicationLike      instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built first because Fresco below takes its image pipeline config from this component.
        appComponent = AppComponentImpl.builder()
                .netModule(new NetModule()).appModule(new AppModule(getApp())).build();

        LogUtils.debugTest("MyApplicationLike  oncreate() ");

        UserHelper.initPrefs(getApp());
        UserHelper.saveAppVersion(getApp());

        UiUtils.logMaxMemory();

        WeChatShare.getInstance().getApi(getApp());

        // On Android M and later, a missing read or write storage permission skips folder
        // creation; earlier versions grant permissions at install time, so they always go to the
        // else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PermissionUtils.getInstance().hasMissingPermissions(getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // no op, // 先获取权限，再初始化app
        } else {
            StorageDirs.createDirs();
            FileInitializer.getInstance().init(getApp());
        }

        //个推
        initPush();
        // Needs appComponent, which was assigned above, and getApp() for the context.
        Fresco.initialize(getApp(), appComponent.imagePipelineConfig());

        CrashReport.initCrashReport(getApp(), "YOUR_BUGLY_APP_ID", false);

        com.umeng.analytics.MobclickAgent.setDebugMode(true);
        TCAgent.LOG_ON = true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);

        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
        com.umeng.analytics.MobclickAgent.setScenarioType(getApp(), com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /**
     * Registers the push service and its intent service on the application context, then logs the
     * CPU ABI and whether the push native library file exists in nativeLibraryDir.
     */
    public void initPush() {
        PushManager.getInstance().initialize(this.getApplicationContext(), GetUIPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetUiIntentService.class);

        // Build.CPU_ABI is read before Lollipop, and the first SUPPORTED_ABIS entry from Lollipop
        // on.
        LogUtils.debugInfo("cup 架构 ："+ (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Build.CPU_ABI : Build.SUPPORTED_ABIS[0]));
        File file = new File(getApplicationInfo().nativeLibraryDir + File.separator + "libgetuiext2.so");
        LogUtils.debugInfo("个推so文件是否存在 : "+file.exists());
    }


    /**
     * Returns this object itself, since the class extends BaseApplication.
     */
    public Application getApp() {
        return this;
    }
    public AppDependencies getAppComponent() {
        return appComponent;
    }

}
