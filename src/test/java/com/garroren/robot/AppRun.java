/*
 * Follows the app from its launcher the way a user would and prints every screen. Each test builds
 * LaunchActivity and hands it to follow. follow gives each screen a second for its replies, prints
 * the class and the visible texts, then waits up to 150 rounds for the screen to start another and
 * opens that, for at most five screens. NAME_ASCENDING makes firstStart run before savedLogin.
 */
package com.garroren.robot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garroren.robot.ui.activity.LaunchActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test run): starts the app from its launcher against
 * a fresh stand-in server, follows the activities it opens and prints each screen's class and
 * visible texts. First as a new user, then with a saved login.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppRun {

    @Test
    public void firstStart() {
        System.out.println("stand-in server at " + AppTest.server().url() + ", no saved login");
        AppTest.grantStartPermissions();
        follow(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    }

    @Test
    public void savedLogin() {
        System.out.println("stand-in server at " + AppTest.server().url() + ", saved login of 13800000009");
        // Registers the account and one robot on the server and stores the login, so the launch
        // goes straight to the home screen.
        AppTest.saveLogin("13800000009");
        follow(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    }

    private static void follow(Activity activity) {
        // Stops after five screens, or as soon as a screen starts nothing.
        for (int screens = 0; activity != null && screens < 5; screens++) {
            // An effectively final copy for the lambdas and the shadow lookup, since activity is
            // reassigned.
            Activity shown = activity;
            long shownAt = System.currentTimeMillis();
            // The condition holds only after a full second, so the main looper idles for that long
            // while network replies arrive.
            AppTest.idleUntil("the screen's replies", () -> System.currentTimeMillis() - shownAt > 1000);
            System.out.println("== " + shown.getClass().getName());
            System.out.println("   " + texts(shown.getWindow().getDecorView()));
            Intent next = null;
            // Up to 150 rounds of one looper pass plus a 20 ms sleep, about three seconds, for the
            // screen to start the next one.
            for (int i = 0; i < 150 && next == null; i++) {
                AppTest.idleUntil("the app", () -> true);
                next = shadowOf(shown).getNextStartedActivity();
                sleep();
            }
            activity = next == null ? null : AppTest.open(next);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views are skipped with their whole subtree, and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
