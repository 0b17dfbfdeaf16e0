/*
 * Exposes app-wide objects to the activity component; DaggerActivityComponent calls only
 * apiService(), and fails on a null result.
 */
package com.garroren.robot.component;

import io.reactivex.Scheduler;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.mvp.base.BaseFragment;

/**
 * 跨越activity的依赖注入
 */
public interface AppDependencies {
    //application
    //http
    UserApi apiService();
    Scheduler scheduler();
    ImagePipelineConfig imagePipelineConfig();
    void injectBaseFragment(BaseFragment baseFragment);

}
