package com.minonix.appcommon;

import android.app.Application;
import android.content.Context;

import com.minonix.basic.net.HttpRequest;

/**
 * 应用基类：保存全局 Context 并初始化网络请求
 */
public class BaseApplication extends Application {

    public static Context mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        HttpRequest.init(this);
    }
}
