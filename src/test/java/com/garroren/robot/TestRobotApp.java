package com.garroren.robot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.garroren.library.util.ActivityStartChecker;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.http.retrofit.RetrofitProvider;
import com.garroren.robot.utils.PreferenceHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

import standin.StandInServer;

/**
 * The application under Robolectric (robolectric.properties): the host's part only. Each test
 * gets a fresh stand-in server on a free port, and the app's base URLs point at it, before the
 * real MyApplicationLike starts (picture uploads and their stored files included). Fresco's
 * native loader is put in test mode.
 */
public class TestRobotApp extends MyApplicationLike {

    public static StandInServer server;
    /**
     * External storage of the first test, kept for all: the app keeps paths on it in statics
     * (Constants, the FileProvider's roots), which outlive a test.
     */
    private static Path sdcard;

    @Override
    public void onCreate() {
        if (server != null) {
            server.stop();
        }
        try {
            server = StandInServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("robot.api.url", server.url());
        System.setProperty("robot.platform.url", server.url() + "minonix/");
        System.setProperty("robot.upload.url", server.url() + "upload");
        System.setProperty("robot.store.url", server.url() + "store/");
        if (sdcard == null) {
            sdcard = Environment.getExternalStorageDirectory().toPath();
        }
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        freshEventBus();
        // The picture storage's SDK would send its usage log to the storage's own host.
        com.qiniu.android.collect.Config.isUpload = false;
        SoLoader.setInTestMode();
        // The app's statics outlive a test while each test's clock starts again: a new process
        // has no last start for the double-tap guard (ActivityStartChecker) to compare with.
        reset(ActivityStartChecker.class, ActivityStartChecker.getInstance(), "lastTarget", null);
        // A tap's debounce (ButterKnife) is lifted by a message to the looper, which a test that
        // ends right after a tap leaves behind: every test starts with taps enabled.
        reset(DebouncingOnClickListener.class, null, "enabled", true);
        if (instance != null) {
            freshPreferences();
            freshPlatformState();
        }
        // A new process builds the picture-code dialog's Retrofit anew, for this test's server.
        reset(RetrofitProvider.class, null, "retrofit", null);
        super.onCreate();
        registerActivityLifecycleCallbacks(new WindowsShown());
        // The app's image pipeline needs native code the host lacks: Fresco runs on Java memory
        // and transcoder instead, decoding with BitmapFactory (which reuses no pooled bitmap).
        Fresco.shutDown();
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, new OkHttpClient())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
                        BitmapFactory.decodeStream(image.getInputStream()),
                        SimpleBitmapReleaser.getInstance(), quality, image.getRotationAngle()))
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    /**
     * A test ends while replies to its screens may still be on their way. They come in here, in
     * the test's own run, and not in the next test's, where a failed auto-login of a launch left
     * behind would clear that test's saved login.
     */
    @Override
    public void onTerminate() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        AppTest.idleUntil(250, () -> server.quietFor(300) && looper.isIdle());
        super.onTerminate();
    }

    /**
     * A new process reads its preferences anew; the app's preferences singleton, made in the
     * first test, would still hold that test's.
     */
    private void freshPreferences() {
        reset(PreferenceHelper.class, PreferenceHelper.getInstance(), "preferences", getSharedPreferences("robot_file", MODE_PRIVATE));
    }

    /** A new process starts with no current robot and nothing playing (MinonixConstants). */
    private static void freshPlatformState() {
        MinonixConstants.curDevId = "";
        MinonixConstants.curDevName = "";
        MinonixConstants.curUserId = "";
        MinonixConstants.curDevUsers = new ArrayList<>();
        MinonixConstants.isManager = false;
        MinonixConstants.isOnLine = false;
        MinonixConstants.devCurVoice = 0;
        MinonixConstants.playType = 0;
        MinonixConstants.playId = "";
        MinonixConstants.playName = "";
        MinonixConstants.playZjId = "";
        MinonixConstants.playZjName = "";
        MinonixConstants.playImg = "";
        MinonixConstants.curDeviceCount = 0;
    }

    /**
     * A new process starts with an empty event bus; the default bus is static and would still
     * deliver events to the screens of the tests before.
     */
    private static void freshEventBus() {
        reset(EventBus.class, null, "defaultInstance", null);
    }

    /** Sets a field of the app or a library (a static where owner is null) as a new process has it. */
    private static void reset(Class<?> type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A device shows a resumed activity's window; Robolectric's legacy graphics leave it marked
     * gone, so Fresco's views never start loading. The window is shown once it is attached.
     */
    private static final class WindowsShown implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            View decor = activity.getWindow().getDecorView();
            decor.post(() -> {
                try {
                    Field attachInfo = View.class.getDeclaredField("mAttachInfo");
                    attachInfo.setAccessible(true);
                    Object info = attachInfo.get(decor);
                    if (info == null) {
                        return;
                    }
                    Field visibility = info.getClass().getDeclaredField("mWindowVisibility");
                    visibility.setAccessible(true);
                    visibility.setInt(info, View.VISIBLE);
                    Method aggregated = View.class.getDeclaredMethod("dispatchVisibilityAggregated", boolean.class);
                    aggregated.setAccessible(true);
                    aggregated.invoke(decor, decor.getVisibility() == View.VISIBLE);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
