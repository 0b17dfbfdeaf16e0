package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.fragment.HomeFragmentNew;
import com.garroren.robot.utils.JsonUtils;
import com.garroren.robot.utils.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        String phone = "13800000002";
        String password = UserHelper.hash("abc123");
        AppTest.server().state.account(phone, password);
        AppTest.server().state.platform.addRobot(phone, "小明的机器人");
        LoginResult saved = JsonUtils.fromJson("{\"result\":0,\"data\":{\"login_token\":\"old\",\"mobile\":\"" + phone + "\"}}", LoginResult.class);
        UserHelper.saveLoginInfo(RuntimeEnvironment.getApplication(), saved, phone, password, true);
        AppTest.grantStartPermissions();

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = AppTest.nextStarted(launch);
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        IndexActivity index = AppTest.open(next);
        AppTest.idleUntil("the home tab", () -> index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null);
        assertTrue(index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()).isVisible());
    }
}
