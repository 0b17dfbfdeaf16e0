package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.widget.bottombar.BottomBarTab;
import com.garroren.robot.widget.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.Platform;

@RunWith(RobolectricTestRunner.class)
public class RobotJobsTest {

    @Test
    public void listRobotsAndSwitchTheCurrentOne() {
        ShadowLog.stream = System.out;
        IndexActivity index = AppTest.startLoggedIn("13800001001");
        Platform.Robot second = AppTest.server().state.platform.addRobot("13800001001", "二号");
        View me = openMe(index);
        AppTest.idleUntil("two robots", () -> text(me, R.id.my_dev_num).equals("我的设备(2)"));
        AppTest.idleUntil("page", () -> page(me, "二号") != null);
        page(me, "二号").performClick();
        confirm();
        AppTest.idleUntil("switched", () -> text(me, R.id.cur_dev_name).equals("二号"));
        assertEquals(second.toString(), MinonixConstants.curDevId);
    }

    private static View openMe(IndexActivity index) {
        ViewGroup bar = index.findViewById(R.id.home_bottom_bar);
        find(bar, BottomBarTab.class, 2).performClick();
        AppTest.idleUntil("the me tab", () -> index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        return index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The banner page of the robot with this name. */
    private static View page(View me, String name) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) me.findViewById(R.id.my_devices_banner)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.dev_name).equals(name)) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static void confirm() {
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, int nth) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, type, all);
        return (T) all.get(nth);
    }

    private static void collect(View v, Class<?> type, java.util.List<View> into) {
        if (type.isInstance(v)) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, into);
            }
        }
    }
}
