/*
 * Robolectric tests that drive the robot screens through taps and then check two things: the text
 * on screen and the Platform robot record kept in AppTest's server state. Each test logs in its
 * own phone number with AppTest.startLoggedIn and reads MinonixConstants.curDevId to find the
 * current robot. Server replies come later, so checks wait with AppTest.idleUntil instead of
 * asserting at once. The helpers at the end find views by id or shown text by walking the view
 * tree. Every tap first drains the main looper, so posted work runs before the click.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.device.DeviceDetailActivity;
import com.garroren.robot.ui.activity.device.DeviceListActivity;
import com.garroren.robot.ui.activity.device.guide2.AddDevActivity;
import com.garroren.robot.ui.activity.device.memeber.MemberActivity;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.bottombar.BottomBarTab;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.account.AccountManager;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.Platform;

@RunWith(RobolectricTestRunner.class)
public class RobotJobsTest {

    @Test
    public void listRobotsAndSwitchTheCurrentOne() {
        IndexActivity index = AppTest.startLoggedIn("13800001001");
        // The robot is added on the server after login but before the me tab opens, so the tab's
        // first load counts both robots.
        Platform.Robot second = platform().addRobot("13800001001", "二号");
        View me = openMe(index);
        AppTest.idleUntil("both robots listed", () -> text(me, R.id.my_dev_num).equals("我的设备(2)") && withText(me, "二号") != null);
        tap(withText(me, "二号"));
        // Switching the current robot asks for confirmation first, so the dialog's confirm button
        // must be tapped before the name changes.
        confirm();
        AppTest.idleUntil("the second robot current", () -> text(me, R.id.cur_dev_name).equals("二号"));
        // assertSame proves that the new current device id resolves to the very record added
        // above, not just to a robot with the same name.
        assertSame(second, platform().robot(MinonixConstants.curDevId));
        // The debug list: a tapped robot becomes the current one and its members open.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // The list is built on its own rather than started from the index screen, and it loads its
        // rows asynchronously, hence the wait.
        AppTest.idleUntil("the list", () -> withText(list.findViewById(R.id.device_list), "小明的机器人") != null);
        // Pulled, the list reloads and shows a robot added since.
        platform().addRobot("13800001001", "三号");
        // The third robot exists only on the server until the pull makes the list fetch again.
        pull(list.findViewById(R.id.device_list));
        AppTest.idleUntil("the new robot", () -> withText(list.findViewById(R.id.device_list), "三号") != null);
        tap(withText(list.findViewById(R.id.device_list), "小明的机器人"));
        // Tapping a row both starts MemberActivity and sets curDevName, which the next assertion
        // checks.
        assertEquals(MemberActivity.class.getName(), AppTest.nextStarted(list).getComponent().getClassName());
        assertEquals("小明的机器人", MinonixConstants.curDevName);
    }

    @Test
    public void robotDetailsAndFirmwareUpdate() {
        // openDetail has already waited for firmware 1.0.0, so reaching 1.0.1 below can only come
        // from the update this test starts.
        DeviceDetailActivity detail = openDetail(AppTest.startLoggedIn("13800001002"));
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        AppTest.idleUntil("the hardware", () -> text(detail, R.id.device_mac_value).startsWith("02:00"));
        // The serial field shows the robot's mcid as the server holds it.
        assertEquals(robot.mcid, text(detail, R.id.device_sn_value));
        assertEquals("home", text(detail, R.id.device_wifi_value));
        tap(detail.findViewById(R.id.device_firmware_item));
        confirm();
        // The wait is on the server record, because the update is finished only when the record's
        // version changes.
        AppTest.idleUntil("the update", () -> robot.version.equals("1.0.1"));
    }

    @Test
    public void renameTheRobot() {
        DeviceDetailActivity detail = openDetail(AppTest.startLoggedIn("13800001003"));
        tap(detail.findViewById(R.id.device_change_name));
        // The rename screen is opened from the intent the detail screen started, so it runs as a
        // separate activity.
        Activity rename = AppTest.open(AppTest.nextStarted(detail));
        type(rename, "大白");
        tap(rename.findViewById(R.id.dev_name_commit));
        AppTest.idleUntil("renamed", rename::isFinishing);
        assertEquals("大白", platform().robot(MinonixConstants.curDevId).name);
        // The detail screen shows the new name without being reopened, so it must update itself
        // once the rename screen finishes.
        assertEquals("大白", text(detail, R.id.device_name));
    }

    @Test
    public void changeWifiAndUnbind() {
        DeviceDetailActivity detail = openDetail(AppTest.startLoggedIn("13800001004"));
        String mcid = MinonixConstants.curDevId;
        tap(detail.findViewById(R.id.devic_wifi_item));
        Intent wifi = AppTest.nextStarted(detail);
        assertEquals(AddDevActivity.class.getName(), wifi.getComponent().getClassName());
        // The Wi-Fi item reuses the add-robot flow and marks it with the change_wifi extra.
        assertTrue(wifi.getBooleanExtra("change_wifi", false));
        // One second of main-looper time passes before the detail screen is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An entry for this mcid is seeded in appBabies so the wait below can see unbinding remove
        // it.
        AppTest.server().state.appBabies.put(mcid, new HashMap<>());
        tap(detail.findViewById(R.id.device_unbind));
        confirm();
        AppTest.idleUntil("unbound", () -> detail.isFinishing() && !AppTest.server().state.appBabies.containsKey(mcid));
        // Unbinding deletes the robot record from the platform, not just from this account's view.
        assertNull(platform().robot(mcid));
        // That was the only robot: the add-robot screen opens.
        assertEquals(AddDevActivity.class.getName(), AppTest.nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void changeTheVolume() {
        View me = openMeLoaded(AppTest.startLoggedIn("13800001005"));
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        tap(me.findViewById(R.id.my_dev_set_item1));
        // The volume control lives in the latest dialog, not in the me tab's view tree.
        BubbleSeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.voice_seekbar);
        // touch places the finger at 0.3 of the bar's width, so the bar must be laid out before
        // any touch.
        AppTest.idleUntil("the bar laid out", () -> bar.getWidth() > 0);
        touch(bar, MotionEvent.ACTION_DOWN);
        // The bar is 180dp with an 8dp thumb margin at each end, so the track is 164dp. The finger
        // lands at 54dp, which is 46dp into the track, and 46/164 ≈ 0.28 gives 28.
        touch(bar, MotionEvent.ACTION_UP);
        // 30 % along the bar's 180dp, less the thumb's 8dp at each end
        AppTest.idleUntil("the new volume", () -> text(me, R.id.my_dev_set_item1_value).equals("28%") && robot.volume == 28);
    }

    @Test
    public void earLightAndChildLock() {
        View me = openMeLoaded(AppTest.startLoggedIn("13800001006"));
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        tap(me.findViewById(R.id.my_dev_set_item2));
        // The ear light toggles on a single tap; the wait needs both the server flag and the item
        // text to change.
        AppTest.idleUntil("the ear light on", () -> robot.earLight && text(me, R.id.my_dev_set_item2_value).equals("已开"));
        assertEquals("耳灯已开", ShadowToast.getTextOfLatestToast());
        tap(me.findViewById(R.id.my_dev_set_item3));
        AppTest.idleUntil("the child lock on", () -> robot.childLock && text(me, R.id.my_dev_set_item3_value).equals("已开"));
        // A second tap on the same item turns the light back off, so the item toggles rather than
        // only switching on.
        tap(me.findViewById(R.id.my_dev_set_item2));
        AppTest.idleUntil("the ear light off", () -> !robot.earLight && text(me, R.id.my_dev_set_item2_value).equals("未开"));
    }

    @Test
    public void timedShutdownRestartCancelAndShutDown() {
        IndexActivity index = AppTest.startLoggedIn("13800001007");
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        // A timer left from before, at 0:00, which no choice gives: once the tab shows it, the
        // tab's alarm list has come, and no late reply to it can clear the new timer.
        HashMap<String, Object> old = new HashMap<>();
        old.put("type", -128);
        old.put("status", 1);
        old.put("timer", 0);
        // The old timer is set on the server before the me tab opens, so it is in the tab's first
        // alarm load.
        robot.alarm = old;
        View me = openMeLoaded(index);
        AppTest.idleUntil("the old timer", () -> text(me, R.id.my_dev_set_item4_value).equals("0点0分关机"));
        // The shown time depends on the clock, so the wait only asks for a different value in the
        // same shutdown form.
        choose(me, "10分钟后");
        AppTest.idleUntil("the timer", () -> !text(me, R.id.my_dev_set_item4_value).equals("0点0分关机")
                && text(me, R.id.my_dev_set_item4_value).endsWith("分关机"));
        tap(me.findViewById(R.id.my_dev_set_item4));
        // pop_cancel in the timer popup restarts the robot after confirmation, and the timer text
        // then empties.
        tap(popup().getContentView().findViewById(R.id.pop_cancel));
        confirm();
        AppTest.idleUntil("restarted", () -> text(me, R.id.my_dev_set_item4_value).isEmpty());
        choose(me, "取消定时");
        // Cancelling is proven on the server by alarm becoming null, and in the app by the success
        // toast.
        AppTest.idleUntil("the timer cancelled", () -> robot.alarm == null && "取消定时成功".equals(ShadowToast.getTextOfLatestToast()));
        choose(me, "立即关机");
        // Immediate shutdown ends with the robot record marked offline.
        AppTest.idleUntil("shut down", () -> !robot.online);
    }

    @Test
    public void manageFamilyMembers() {
        IndexActivity index = AppTest.startLoggedIn("13800001008");
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        // Two more accounts join directly through the SDK, so the robot has three members without
        // going through the invite screen.
        invite("13800001018", robot);
        invite("13800001028", robot);
        // ids keeps the key order of robot.members. Rows are located by the last five characters
        // of each id, which the member list shows.
        List<String> ids = new ArrayList<>(robot.members.keySet());
        MemberActivity members = openMembers(index);
        View list = members.findViewById(R.id.member_list);
        AppTest.idleUntil("three members", () -> withText(list, last5(ids.get(2))) != null);
        tap(row(list, last5(ids.get(2))).findViewById(R.id.mem_edit_layout));
        Activity remark = AppTest.open(AppTest.nextStarted(members));
        // The remark screen uses the same dev_name field and commit button as the rename screen,
        // so type and its commit tap work on it too.
        type(remark, "奶奶");
        tap(remark.findViewById(R.id.dev_name_commit));
        AppTest.idleUntil("the remark", () -> remark.isFinishing() && "奶奶".equals(robot.members.get(ids.get(2))));
        tap(row(list, last5(ids.get(1))).findViewById(R.id.mem_del_layout));
        confirm();
        // The removed member must leave both the server record and the list on screen.
        AppTest.idleUntil("removed", () -> !robot.members.containsKey(ids.get(1)) && withText(list, last5(ids.get(1))) == null);
        tap(row(list, last5(ids.get(2))).findViewById(R.id.mem_root_layout));
        confirm();
        // Tapping the root area of a member row and confirming hands the manager role to that
        // member id.
        AppTest.idleUntil("the new manager", () -> ids.get(2).equals(robot.manager));
    }

    @Test
    public void inviteByPhone() {
        IndexActivity index = AppTest.startLoggedIn("13800001009");
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        // Only the second number is registered, so the first attempt below has no account behind
        // it.
        AppTest.server().state.account("13800001019", UserHelper.hash("abc123"));
        MemberActivity members = openMembers(index);
        tap(members.findViewById(R.id.add_baby_but));
        Activity invite = AppTest.open(AppTest.nextStarted(members));
        type(invite, "13800001099");
        tap(invite.findViewById(R.id.dev_name_commit));
        AppTest.idleUntil("not registered", () -> "此用户没有注册".equals(ShadowToast.getTextOfLatestToast()));
        // An unregistered number keeps the invite screen open so the user can correct it.
        assertFalse(invite.isFinishing());
        type(invite, "13800001019");
        tap(invite.findViewById(R.id.dev_name_commit));
        // A size of 2 means the logged-in account plus the one invited member.
        AppTest.idleUntil("invited", () -> invite.isFinishing() && robot.members.size() == 2);
    }

    @Test
    public void firmwareUnderTwentyPercentAndLongNamesAreRefused() {
        IndexActivity index = AppTest.startLoggedIn("13800001010");
        // The battery is lowered before the detail screen opens, so the screen reads 19 from its
        // first load.
        platform().robot(MinonixConstants.curDevId).battery = 19;
        DeviceDetailActivity detail = openDetail(index);
        tap(detail.findViewById(R.id.device_firmware_item));
        // The toast is asserted right after the tap with no wait and no confirm, so the battery
        // check happens before any dialog or server call.
        assertEquals("设备当前电量少于20%，无法更新", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.device_change_name));
        Activity rename = AppTest.open(AppTest.nextStarted(detail));
        type(rename, "一二三四五六七八九");
        tap(rename.findViewById(R.id.dev_name_commit));
        // A nine-character name is refused at once against the 8-character limit, and the screen
        // stays open.
        assertEquals("设备名最大长度为8", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());
    }

    @Test
    public void whoIsNotTheManagerIsRefused() {
        IndexActivity index = AppTest.startLoggedIn("13800001011");
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        invite("13800001021", robot);
        // The manager becomes the member id at index 1 of the key order, in place of whoever held
        // the role before.
        robot.manager = new ArrayList<>(robot.members.keySet()).get(1);
        DeviceDetailActivity detail = openDetail(index);
        tap(detail.findViewById(R.id.device_firmware_item));
        confirm();
        // Unlike the battery refusal, this refusal comes after the confirm dialog, so it has to be
        // waited for.
        AppTest.idleUntil("the refusal", () -> "只有管理员可以操作".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.device_change_name));
        Activity rename = AppTest.open(AppTest.nextStarted(detail));
        type(rename, "大白");
        tap(rename.findViewById(R.id.dev_name_commit));
        // A refused rename still closes the rename screen; only the toast reports the failure.
        AppTest.idleUntil("the refusal", () -> rename.isFinishing() && "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1.0.0", robot.version);
        // Neither refused action changed the server record.
        assertEquals("小明的机器人", robot.name);
    }

    @Test
    public void anOfflineRobotIsReported() {
        IndexActivity index = AppTest.startLoggedIn("13800001012");
        View me = openMeLoaded(index);
        Platform.Robot robot = platform().robot(MinonixConstants.curDevId);
        // The robot goes offline only after the tab has shown it online, so the tab still offers
        // the volume control.
        robot.online = false;
        tap(me.findViewById(R.id.my_dev_set_item1));
        BubbleSeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.voice_seekbar);
        touch(bar, MotionEvent.ACTION_DOWN);
        touch(bar, MotionEvent.ACTION_UP);
        AppTest.idleUntil("-321 told", () -> "设备不在线，请确认设备是否开机".equals(ShadowToast.getTextOfLatestToast()));
        // 50 is the volume the record had before; the failed change left it as it was.
        assertEquals(50, robot.volume);
        // Shown again, the tab reads the robot offline and no longer offers its settings.
        tab(index, 1);
        tab(index, 2);
        AppTest.idleUntil("the robot offline", () -> text(me, R.id.cur_dev_on_off).equals("离线"));
        // Its card says offline instead of battery and Wi-Fi.
        View banner = me.findViewById(R.id.my_devices_banner);
        AppTest.idleUntil("the card offline", () -> shown(banner, R.id.dev_offline) && !shown(banner, R.id.dev_msg_layout));
        tap(me.findViewById(R.id.my_dev_set_item2));
        // With the tab now showing the robot offline, the ear light tap is refused in the app at
        // once, with no wait.
        assertEquals("设备离线，不可操作！", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    private static Platform platform() {
        return AppTest.server().state.platform;
    }

    private static void tab(IndexActivity index, int tab) {
        // The index counts BottomBarTab views in depth-first order under the bottom bar; the
        // helpers use 0 to reach members and 2 for the me tab.
        tap(all(index.findViewById(R.id.home_bottom_bar), BottomBarTab.class).get(tab));
    }

    private static View openMe(IndexActivity index) {
        tab(index, 2);
        // The fragment is found by the tag that equals its class name; the wait lasts until it is
        // visible, not merely added.
        AppTest.idleUntil("the me tab", () -> index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        return index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
    }

    /** The me tab of a fresh login, once it shows the robot. */
    private static View openMeLoaded(IndexActivity index) {
        View me = openMe(index);
        // The status text turns to online only once the robot has loaded, so callers can tap its
        // settings safely.
        AppTest.idleUntil("the robot", () -> text(me, R.id.cur_dev_on_off).equals("在线"));
        return me;
    }

    private static DeviceDetailActivity openDetail(IndexActivity index) {
        View me = openMe(index);
        // The robot card is found by its default name, so callers must not rename the robot before
        // calling this.
        AppTest.idleUntil("the robot", () -> withText(me.findViewById(R.id.my_devices_banner), "小明的机器人") != null);
        tap(withText(me.findViewById(R.id.my_devices_banner), "小明的机器人"));
        DeviceDetailActivity detail = AppTest.open(AppTest.nextStarted(index));
        // Returns only after the name and the default firmware 1.0.0 are shown, which later waits
        // for an updated version depend on.
        AppTest.idleUntil("the details", () -> text(detail, R.id.device_name).equals("小明的机器人") && text(detail, R.id.device_firmware_value).equals("1.0.0"));
        return detail;
    }

    private static MemberActivity openMembers(IndexActivity index) {
        tab(index, 0);
        // Tab 0 starts a separate activity, and its right-hand image button then starts
        // MemberActivity.
        Activity chat = AppTest.open(AppTest.nextStarted(index));
        tap(chat.findViewById(R.id.imageview_right));
        return AppTest.open(AppTest.nextStarted(chat));
    }

    /** The other account joins the robot (as the app's invite does). */
    private static void invite(String phone, Platform.Robot robot) {
        int before = robot.members.size();
        // The account is registered on the server with the password's hash before the SDK is asked
        // to invite it.
        AppTest.server().state.account(phone, UserHelper.hash("abc123"));
        // The callbacks are empty, so success is judged only by the member count below; an error
        // shows up as that wait running out.
        new AccountManager(RuntimeEnvironment.getApplication()).inviteUser(phone, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        AppTest.idleUntil("the invite", () -> robot.members.size() == before + 1);
    }

    private static String last5(String id) {
        // Returns the last five characters, so an id shorter than five throws
        // StringIndexOutOfBoundsException.
        return id.substring(id.length() - 5);
    }

    /** Opens the timer popup of the me tab and picks a choice, confirmed. */
    private static void choose(View me, String choice) {
        tap(me.findViewById(R.id.my_dev_set_item4));
        View content = popup().getContentView();
        // The choices may fill in after the popup is shown, so the wait is for the wanted text to
        // appear.
        AppTest.idleUntil("the choices", () -> withText(content, choice) != null);
        tap(row(content.findViewById(R.id.pop_list), choice));
        confirm();
    }

    private static PopupWindow popup() {
        // Takes the popup window most recently shown in the application, which is the one the
        // preceding tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void type(Activity activity, String text) {
        ((DeletableEditTextNoLine) activity.findViewById(R.id.dev_name)).setText(text);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event sits at 0.3 of the width and half the height, with the same time for down and
        // event; a width of zero puts it at x = 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() * 0.3f, view.getHeight() / 2f, 0));
    }

    /** Pulls the list down from its top; the first move only takes the gesture from the row under the finger. */
    private static void pull(View list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Moves to y = 200, 500 and 800, idling after each, so the list handles every step before
        // the finger lifts at 800.
        for (int y = 200; y <= 800; y += 300) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 800, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view with this id under root is shown. */
    private static boolean shown(View root, int id) {
        for (View view : all(root, View.class)) {
            // isShown also needs every ancestor to be visible, so a view inside a hidden card
            // counts as not shown.
            if (view.getId() == id && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView here; any other view type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user's tap, once the screen has done what it had to before (drawing, lifting a debounce). */
    private static void tap(View view) {
        // performClick skips hit-testing and touch handling; the idle lets pending layout and
        // posted callbacks run first.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void confirm() {
        // The latest dialog must be a ConfirmDialog; any other dialog type throws
        // ClassCastException.
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton());
    }

    /** The child of the list whose views show this text. */
    private static View row(View list, String text) {
        // Only direct children are checked, and null comes back when none matches, so callers that
        // chain findViewById on the result fail there.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (withText(((ViewGroup) list).getChildAt(i), text) != null) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        return null;
    }

    /** The outermost clickable view (or the text view) that shows this text, or null. */
    private static View withText(View root, String text) {
        // The first shown match in depth-first order wins, so duplicate texts resolve to the
        // earliest one.
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(text)) {
                View v = view;
                View clickable = null;
                // The walk stops below root, so root itself is never returned. Each clickable
                // ancestor overwrites the last one found: a text in a clickable row inside a
                // clickable card yields the card.
                while (v != root && v != null) {
                    if (v.hasOnClickListeners()) {
                        clickable = v;
                    }
                    v = (View) v.getParent();
                }
                return clickable == null ? view : clickable;
            }
        }
        return null;
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Lists matches in pre-order: root before its children, and children in index order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
