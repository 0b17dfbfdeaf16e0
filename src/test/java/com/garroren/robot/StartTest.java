/*
 * Robolectric tests of app start. A launch with permissions already granted moves on to SMS login.
 * If every requested permission is denied, exactly one ConfirmDialog offers to open the settings.
 * A launch with a saved login ends with the home tab fragment visible.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.fragment.HomeFragmentNew;
import com.garroren.robot.widget.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartEndsOnTheLoginScreen() {
        // Permissions are granted before the launch screen is built, so it has nothing to request
        // and moves on straight away.
        AppTest.grantStartPermissions();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginSmsActivity.class.getName(), AppTest.nextStarted(launch).getComponent().getClassName());
    }

    @Test
    public void deniedStartPermissionsAskOnceToOpenTheSettings() {
        // Nothing is granted here, so building the launch screen makes it request its permissions.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
        assertTrue(asked.requestedPermissions.length > 1);
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied in one result call.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // one dialog for all the denied permissions, not one each
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConfirmDialog).count());
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("去设置", dialog.getConfirmButton().getText().toString());
    }

    @Test
    public void startWithASavedLoginEndsOnTheHomeTab() {
        IndexActivity index = AppTest.startLoggedIn("13800000002");
        // The fragment is found by the tag that equals its class name and may be added after the
        // activity starts, hence the wait.
        AppTest.idleUntil("the home tab", () -> index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null);
        assertTrue(index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()).isVisible());
    }
}
