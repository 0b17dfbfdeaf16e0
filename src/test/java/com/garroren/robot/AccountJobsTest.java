package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void smsLoginEndsOnTheHomeScreen() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        String phone = "13800000501";
        LoginSmsActivity login = firstStart();
        type(login, R.id.phone_login_username, phone);
        click(login, R.id.phone_login_sms_but);
        AppTest.idleUntil("the SMS code", () -> AppTest.server().state.lastSmsCode(phone) != null);
        type(login, R.id.phone_login_sms, AppTest.server().state.lastSmsCode(phone));
        click(login, R.id.login_commit);
        assertEquals(IndexActivity.class.getName(), AppTest.nextStarted(login).getComponent().getClassName());
    }

    private static LoginSmsActivity firstStart() {
        AppTest.grantStartPermissions();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        LoginSmsActivity login = AppTest.open(AppTest.nextStarted(launch));
        settle();
        return login;
    }

    /** Lets requests under way answer (the screens load an event id or a captcha at start). */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((DeletableEditTextNoLine) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
