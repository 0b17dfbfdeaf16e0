package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.fragment.HomeFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartEndsOnTheLoginScreen() {
        AppTest.grantStartPermissions();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginSmsActivity.class.getName(), AppTest.nextStarted(launch).getComponent().getClassName());
    }

    @Test
    public void startWithASavedLoginEndsOnTheHomeTab() {
        IndexActivity index = AppTest.startLoggedIn("13800000002");
        AppTest.idleUntil("the home tab", () -> index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null);
        assertTrue(index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()).isVisible());
    }
}
