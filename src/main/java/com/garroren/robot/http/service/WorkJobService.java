/*
 * JobScheduler service that logs its lifecycle and accepts every job without doing any work
 * itself.
 */
package com.garroren.robot.http.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.util.Log;

/**
 * JobScheduler Service，API >= 21(5.0)
 */
@TargetApi(21)
public class WorkJobService extends JobService {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(WorkJobService.class.getSimpleName(),"Service created");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(WorkJobService.class.getSimpleName(),"Service destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(WorkJobService.class.getSimpleName(), "Service onStartCommand");
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // just to redeliver this start.
        return START_NOT_STICKY;
    }

    /**
     * 返回false,系统假设这个方法返回时任务已经执行完毕
     * 如果返回true，系统认为这个任务正在被执行
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning true keeps the job counted as running, with its wakelock held, until
        // jobFinished is called for it.
        return true;
    }


    /**
     * 如果返回true，则根据设置的重试，在稍后的时间会重新执行这个任务
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        Log.i(WorkJobService.class.getSimpleName(),"on stop job: " + params.getJobId());
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

}
