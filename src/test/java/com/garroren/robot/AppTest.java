package com.garroren.robot;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.UserHelper;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** What the job tests share: the run grants the start permissions and follows the screens the app opens. */
final class AppTest {

    private AppTest() {
    }

    static StandInServer server() {
        return TestRobotApp.server;
    }

    static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds. */
    static void idleUntil(String what, BooleanSupplier condition) {
        if (!idleUntil(500, condition)) {
            Assert.fail("timed out waiting for " + what);
        }
    }

    /** As above for at most rounds turns of 20 ms; tells whether the condition came to hold. */
    static boolean idleUntil(int rounds, BooleanSupplier condition) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Leaves a saved login on the phone, as a user who logged in before: a registered phone
     * (password "abc123", sent hashed) with one robot.
     */
    static void saveLogin(String phone) {
        String password = UserHelper.hash("abc123");
        server().state.account(phone, password);
        server().state.platform.addRobot(phone, "小明的机器人");
        LoginResult saved = JsonUtils.fromJson("{\"result\":0,\"data\":{\"login_token\":\"old\",\"mobile\":\"" + phone + "\"}}", LoginResult.class);
        UserHelper.saveLoginInfo(RuntimeEnvironment.getApplication(), saved, phone, password, true);
        grantStartPermissions();
    }

    /** Starts the app with a saved login (see saveLogin) and returns the home screen it ends on. */
    static IndexActivity startLoggedIn(String phone) {
        saveLogin(phone);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = nextStarted(launch);
        Assert.assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        IndexActivity index = open(next);
        settle();
        return index;
    }

    /** Runs the main looper until the server has been quiet for 200 ms: the requests under way have answered. */
    static void settle() {
        idleUntil("the replies", () -> server().quietFor(200));
    }

    /** The next activity the app starts from this one, as an intent. */
    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        idleUntil("an activity started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the intent names and brings it up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
