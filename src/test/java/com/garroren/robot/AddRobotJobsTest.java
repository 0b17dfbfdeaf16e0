/*
 * Drives the add-robot flows end to end under Robolectric: most tests log in, fake the phone's
 * Wi-Fi with wifi(), and plant a BleRobot whose GATT interceptor answers the app's Bluetooth link.
 * The app scans, find() hands it the robot, the user sends a password, and BleRobot parses the
 * written frames and reports the settings to the test platform, whose state the asserts then read
 * through platform(). Waits go through AppTest.idleUntil, and idleFor advances the main looper
 * past the app's timeouts. pause() spaces taps so the app's repeat-click guard lets them through.
 * MinonixConstants.curDevId and AccountUtil hold the current robot that the asserts compare.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.device.guide2.AddDevActivity;
import com.garroren.robot.ui.activity.my.baby.BabyDetailActivity;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.ui.mvp.bluetooth.WifiConfigPresenter;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.ble.client.BleCallback;
import com.garroren.robot.utils.ble.client.BleProtocolClient;
import com.garroren.robot.utils.ble.common.constants.BleUuids;
import com.garroren.robot.utils.device.info.DeviceStatus;
import com.garroren.robot.utils.device.info.VersionInfo;
import com.garroren.robot.utils.device.info.WifiInfo2;
import com.garroren.robot.widget.bottombar.BottomBarTab;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.minonix.sdk.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import standin.Platform;

@RunWith(RobolectricTestRunner.class)
public class AddRobotJobsTest {

    @Test
    public void addARobotOverBluetoothAndWifi() {
        IndexActivity index = AppTest.startLoggedIn("13800002001");
        // The connected network "home" is what the robot must receive, as checked after binding;
        // "neighbour" only fills the scan list.
        wifi("home", "neighbour");
        // Created before the scan starts, so its interceptor is already on the device that find()
        // reports.
        BleRobot robot = new BleRobot("BLUFI_A1");
        View me = openMe(index);
        me.findViewById(R.id.my_add_dev).performClick();
        // The me tab's add button starts AddDevActivity; AppTest.open launches the intent that
        // index recorded.
        AddDevActivity add = AppTest.open(AppTest.nextStarted(index));
        // Bluetooth is off: the system asks the user, who agrees.
        Intent enable = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // The adapter is switched on before RESULT_OK is delivered, so the activity's result
        // handling finds Bluetooth enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(add).receiveResult(enable, Activity.RESULT_OK, null);
        // Runs the delayed work posted after the result, before find() waits for the scan
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        find(robot);
        AppTest.idleUntil("the Wi-Fi step", () -> add.findViewById(R.id.step3_layout).isShown());
        send(add, "pass1234");
        AppTest.idleUntil("bound", () -> add.findViewById(R.id.step4_succ_layout).isShown());
        // The robot's parsed fields show the frames carried the connected SSID and the typed
        // password.
        assertEquals("home pass1234", robot.ssid + " " + robot.password);
        add.findViewById(R.id.guide_but).performClick();
        assertTrue(add.isFinishing());
        // Back on the home screen, the new robot is the current one.
        Platform.Robot bound = platform().robot(MinonixConstants.curDevId);
        assertEquals("home", bound.wifissid);
        assertEquals(bound.mcid, AccountUtil.getDeviceId());
        // Leaving the me tab and coming back makes it show again, so it can pick up the new
        // current robot's name.
        openTab(index, 1);
        openTab(index, 2);
        AppTest.idleUntil("the new robot current", () -> text(me, R.id.cur_dev_name).equals("小机器人"));
    }

    @Test
    public void bluetoothOffNoRobotFoundAndLocationOff() {
        AppTest.startLoggedIn("13800002002");
        wifi("home");
        AddDevActivity add = AppTest.open(plus());
        Intent enable = shadowOf(add).getNextStartedActivityForResult().intent;
        // Refusing the enable request brings up a dialog; cancelling that too shows a toast and
        // closes the screen.
        shadowOf(add).receiveResult(enable, Activity.RESULT_CANCELED, null);
        assertEquals("请去系统设置中开启蓝牙", dialogText());
        click(R.id.cancelButton);
        assertEquals("蓝牙开启失败", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Bluetooth on, the robot not yet: the search gives up after 30 s.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is turned off before the second open, so the prompt only appears once a robot
        // has been found.
        shadowOf(location).setLocationEnabled(false);
        AddDevActivity again = AppTest.open(plus());
        // The search limit counts from the scan start, so the wait for a registered scan callback
        // comes first; 31 s then passes the 30 s limit by one second.
        AppTest.idleUntil("the scan", () -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        AppTest.idleUntil("not found", () -> again.findViewById(R.id.guide_but).isShown());
        assertEquals("未找到设备 重新查找", text(again, R.id.device_item2_text1) + " " + text(again, R.id.guide_but));
        // The robot is on now: the search finds it, but location is off.
        again.findViewById(R.id.guide_but).performClick();
        find(new BleRobot("BLUFI_A2"));
        AppTest.idleUntil("the location prompt", () -> dialogText().startsWith("当前流程需要打开定位功能"));
        click(R.id.confirmButton);
        // The confirm button opens the system location settings for a result; location is switched
        // on before RESULT_OK comes back, as the user would do there.
        Intent settings = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(location).setLocationEnabled(true);
        shadowOf(again).receiveResult(settings, Activity.RESULT_OK, null);
        AppTest.idleUntil("the Wi-Fi step", () -> again.findViewById(R.id.step3_layout).isShown());
    }

    @Test
    public void bindResultsAndWhatFollows() {
        AppTest.startLoggedIn("13800002003");
        String mine = MinonixConstants.curDevId;
        // A second account, built straight into the server state, owns a robot that stands for
        // someone else's.
        AppTest.server().state.account("13800002013", UserHelper.hash("abc123"));
        Platform.Robot theirs = platform().addRobot("13800002013", "别人的机器人");
        // Bluetooth is on from the start, so no enable request has to be answered; "office" is in
        // range for the Wi-Fi change later.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        wifi("home", "office");
        // A robot that never reaches the network: the poll gives up after 50 s; the retry works.
        BleRobot robot = new BleRobot("BLUFI_B1");
        // With joins false the robot parses the settings but reports nothing to the platform, so
        // the app's poll never finds it.
        robot.joins = false;
        AddDevActivity add = toWifiStep(plus(), robot);
        send(add, "pass1234");
        AppTest.idleUntil("configuring", () -> add.findViewById(R.id.device_step4_setting).isShown());
        // 51 s of looper time passes the 50 s poll limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        AppTest.idleUntil("the failure", () -> add.findViewById(R.id.device_step4_fail).isShown());
        assertEquals("设备连接失败，请重试 重新配网", text(add, R.id.device_step4_fail_text1) + " " + text(add, R.id.guide_but));
        // Flipped before the retry so the second send reaches the platform.
        robot.joins = true;
        add.findViewById(R.id.guide_but).performClick();
        AppTest.idleUntil("the form again", () -> add.findViewById(R.id.step3_wifi_layout).isShown());
        send(add, "pass1234");
        AppTest.idleUntil("bound", () -> add.findViewById(R.id.step4_succ_layout).isShown());
        // Kept to show that the refused bind below leaves the current robot unchanged.
        String added = MinonixConstants.curDevId;
        // Another account's robot: the platform names its manager; nothing changes here.
        BleRobot other = new BleRobot("BLUFI_B2");
        // The robot carries the other account's id, so receive() reports it with that mcid; the
        // dialog then shows that account's number.
        other.mcid = theirs.mcid;
        AddDevActivity second = toWifiStep(plus(), other);
        send(second, "pass1234");
        AppTest.idleUntil("the manager", () -> "13800002013".equals(dialogText()));
        click(R.id.oneOperateButton);
        assertTrue(second.isFinishing());
        assertEquals(added, MinonixConstants.curDevId);
        // A Wi-Fi change of one's own robot: it reports in on the new network, the screen closes.
        BleRobot own = new BleRobot("BLUFI_B3");
        // The robot reports with the account's earlier current id, so the record read at the end
        // is that one.
        own.mcid = mine;
        AddDevActivity change = toWifiStep(new Intent(RuntimeEnvironment.getApplication(), AddDevActivity.class).putExtra("change_wifi", true), own);
        ((Spinner) change.findViewById(R.id.wifi_spinner)).setSelection(1);
        // Index 1 picks "office", the second network that wifi() listed; the assert below reads it
        // back from the platform.
        send(change, "pass5678");
        AppTest.idleUntil("done", () -> change.findViewById(R.id.step4_succ_layout).isShown());
        change.findViewById(R.id.guide_but).performClick();
        assertTrue(change.isFinishing());
        assertEquals("office", platform().robot(mine).wifissid);
        // After the last robot was unbound (no flag), a first robot leads on to the baby's profile.
        AddDevActivity first = toWifiStep(new Intent(RuntimeEnvironment.getApplication(), AddDevActivity.class), new BleRobot("BLUFI_B4"));
        send(first, "pass1234");
        AppTest.idleUntil("bound", () -> first.findViewById(R.id.step4_succ_layout).isShown());
        first.findViewById(R.id.guide_but).performClick();
        Intent baby = AppTest.nextStarted(first);
        assertEquals(BabyDetailActivity.class.getName(), baby.getComponent().getClassName());
        // The baby profile screen is started with guide_add_msg set.
        assertTrue(baby.getBooleanExtra("guide_add_msg", false));
    }

    /** The frames of a Wi-Fi config message on a link without MTU exchange (20 bytes a frame). */
    @Test
    public void configPacketLayout() {
        // No login here: only the user id that goes into the payload is set, and joins is false,
        // so receive() never calls the platform.
        AccountUtil.setUser(RuntimeEnvironment.getApplication(), "u42", "t");
        BleRobot robot = new BleRobot("BLUFI_C1");
        robot.joins = false;
        // An array holds the client because the anonymous callback assigns it once services are
        // found.
        BleProtocolClient[] client = new BleProtocolClient[1];
        List<Integer> posted = new ArrayList<>();
        robot.device.connectGatt(RuntimeEnvironment.getApplication(), false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                // Discovery starts once the link is up; the shadow then calls onServicesDiscovered
                // with the service BleRobot added.
                gatt.discoverServices();
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattService service = gatt.getService(BleUuids.SERVICE_UUID);
                // The client writes on one characteristic and listens on the other; Posted
                // collects the statuses it reports.
                client[0] = new BleProtocolClient(gatt, service.getCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID),
                        service.getCharacteristic(BleUuids.NOTIFY_CHARACTERISTIC_UUID), new Posted(posted));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                // Each write result reaches the client after BleRobot's wrapper has already run
                // receive() on that frame.
                client[0].onWriteResult(gatt, c, status);
            }
        });
        AppTest.idleUntil("the link", () -> client[0] != null);
        // The SSID is not ASCII and both values contain '#' and '\', so Base64 and escaping are
        // both exercised.
        client[0].send(WifiConfigPresenter.buildConfigPacket(null, "家#2", "a#b\\c", null));
        // Parsed values equal the inputs, and "u42" comes from setUser, so the payload
        // round-trips.
        assertEquals("家#2|a#b\\c|u42", robot.ssid + "|" + robot.password + "|" + robot.userId);
        // More than one frame: the message does not fit the 16 payload bytes of a single 20-byte
        // frame.
        assertTrue(robot.frames.size() > 1);
        for (int i = 0; i < robot.frames.size(); i++) {
            byte[] frame = robot.frames.get(i);
            boolean last = i == robot.frames.size() - 1;
            // Each frame is at most 20 bytes: 4 header bytes plus the length in byte 3. Its type
            // is 1 and its sequence number equals its index.
            assertTrue(frame.length <= 20 && frame.length == 4 + frame[3] && frame[0] == 1 && frame[2] == i);
            // Byte 1 is 1 (more follow) on every frame but the last, which has 0.
            assertEquals(last ? 0 : 1, frame[1]);
        }
        // A single status for the whole message: the client reports the config once, not once per
        // frame.
        assertEquals(Collections.singletonList(BluetoothGatt.GATT_SUCCESS), posted);
    }

    @Test
    public void addARobotWithTheOlderBluetoothFlow() {
        AppTest.startLoggedIn("13800002005");
        wifi("home");
        BleRobot robot = new BleRobot("BLUFI_E1");
        // The debug MainActivity's page2 button opens the older Bluetooth screen.
        MainActivity debug = Robolectric.buildActivity(MainActivity.class).setup().get();
        debug.findViewById(R.id.page2).performClick();
        Activity add = AppTest.open(AppTest.nextStarted(debug));
        // Enabling Bluetooth: the app asks, the system turns it on; the next tap goes on.
        add.findViewById(R.id.step2_but).performClick();
        assertEquals("需要打开蓝牙才能继续配网", dialogText());
        click(R.id.confirmButton);
        // This flow asks for discoverability rather than sending ACTION_REQUEST_ENABLE.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(add).getNextStartedActivityForResult().intent.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Without the pause, the second tap would fall within the click guard and be refused.
        pause();
        add.findViewById(R.id.step2_but).performClick();
        find(robot);
        // Seven seconds of looper time let the delayed steps of the search run before the found
        // text is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        AppTest.idleUntil("the robot found", () -> text(add, R.id.device_item2_text1).equals("已找到设备"));
        add.findViewById(R.id.step3_but).performClick();
        // The form is built later, so the wait first checks that the field exists and that the
        // SSID is prefilled from the connected network.
        AppTest.idleUntil("the Wi-Fi form", () -> add.findViewById(R.id.step3_wifi_pwd) != null
                && ((DeletableEditTextNoLine) add.findViewById(R.id.step3_wifi_name)).getText().equals("home"));
        ((PasswordEditTextNoLine) add.findViewById(R.id.step3_wifi_pwd)).setText("pass1234");
        add.findViewById(R.id.step4_next_but).performClick();
        AppTest.idleUntil("bound", () -> add.findViewById(R.id.device_step4_succ).isShown());
        assertEquals("home pass1234", robot.ssid + " " + robot.password);
        assertEquals(MinonixConstants.curDevId, AccountUtil.getDeviceId());
        assertEquals("home", platform().robot(MinonixConstants.curDevId).wifissid);
        add.findViewById(R.id.step4_succ_but).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void addARobotBySoundWave() throws Exception {
        AppTest.startLoggedIn("13800002006");
        wifi("home");
        // The current robot before binding, used later to prove that a different one was bound.
        String before = MinonixConstants.curDevId;
        MainActivity debug = Robolectric.buildActivity(MainActivity.class).setup().get();
        debug.findViewById(R.id.t_page3).performClick();
        // Each step is a new screen of the same activity (the app refuses a repeat within 0.5 s).
        Activity step1 = AppTest.open(AppTest.nextStarted(debug));
        pause();
        step1.findViewById(R.id.device_item1_layout).performClick();
        Activity step2 = AppTest.open(AppTest.nextStarted(step1));
        pause();
        step2.findViewById(R.id.step2_but).performClick();
        Activity step3 = AppTest.open(AppTest.nextStarted(step2));
        assertEquals("home", ((DeletableEditTextNoLine) step3.findViewById(R.id.step3_wifi_name)).getText());
        ((PasswordEditTextNoLine) step3.findViewById(R.id.step3_wifi_pwd)).setText("pass1234");
        pause();
        step3.findViewById(R.id.step3_but).performClick();
        Activity step4 = AppTest.open(AppTest.nextStarted(step3));
        // The sound the phone plays to the robot.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppTest.server().url() + "store/soundwave.wav"), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Each poll advances 500 ms, so the 2000 ms playback can finish and enable the button.
        AppTest.idleUntil("the sound wave", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return step4.findViewById(R.id.step4_but1).isEnabled();
        });
        // a WAV with a 50 ms tone per byte of the SSID and the password
        AudioInputStream wave = AudioSystem.getAudioInputStream(new URL(AppTest.server().url() + "store/soundwave.wav"));
        // Worked: "home" + "pass1234" is 12 bytes, and 12 × 0.05 = 0.6 s; the frame count divided
        // by the frame rate gives the WAV's length in seconds.
        assertEquals(("home" + "pass1234").length() * 0.05, wave.getFrameLength() / wave.getFormat().getFrameRate(), 0.001);
        step4.findViewById(R.id.step4_but1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Bound once the second button row replaces the first.
        AppTest.idleUntil("bound", () -> step4.findViewById(R.id.but2_layout).isShown() && !step4.findViewById(R.id.but1_layout).isShown());
        Platform.Robot bound = platform().robot(MinonixConstants.curDevId);
        // The new current robot must differ from the earlier one and sit on "home".
        assertTrue(!bound.mcid.equals(before) && bound.wifissid.equals("home"));
        assertEquals(bound.mcid, AccountUtil.getDeviceId());
        step4.findViewById(R.id.step4_but2).performClick();
        assertEquals(IndexActivity.class.getName(), AppTest.nextStarted(step4).getComponent().getClassName());
    }

    @Test
    public void pairingHelp() {
        // No login, only the permissions needed to start.
        AppTest.grantStartPermissions();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        wifi("home");
        AddDevActivity add = toWifiStep(plus(), new BleRobot("BLUFI_D1"));
        add.findViewById(R.id.help_str).performClick();
        Activity help = AppTest.open(AppTest.nextStarted(add));
        // The pairing help shows only its first section.
        assertTrue(help.findViewById(R.id.help1_layout).isShown() && !help.findViewById(R.id.help2_layout).isShown());
        // a question, then its three steps on lines of their own
        assertEquals(4, ((TextView) ((ViewGroup) help.findViewById(R.id.help1_layout)).getChildAt(0)).getText().toString().split("\n").length);
        // Spaces the second tap past the click guard.
        pause();
        add.findViewById(R.id.step3_help_str).performClick();
        Activity wifiHelp = AppTest.open(AppTest.nextStarted(add));
        assertTrue(!wifiHelp.findViewById(R.id.help1_layout).isShown() && wifiHelp.findViewById(R.id.help2_layout).isShown());
        assertEquals(4, ((TextView) ((ViewGroup) wifiHelp.findViewById(R.id.help2_layout)).getChildAt(0)).getText().toString().split("\n").length);
    }

    // ---------------------------------------------------------------- add-robot screen

    /** The intent of the "+" of the me tab. */
    private static Intent plus() {
        // The extra marks the me-tab entry; the Wi-Fi-change and first-robot cases build their
        // intents without it.
        return new Intent(RuntimeEnvironment.getApplication(), AddDevActivity.class).putExtra("from_user_add_device", true);
    }

    /** Opens the add-robot screen with Bluetooth on, lets it find the robot and waits for the Wi-Fi form. */
    private static AddDevActivity toWifiStep(Intent intent, BleRobot robot) {
        // Callers turn Bluetooth on first, since no enable request is answered here.
        AddDevActivity add = AppTest.open(intent);
        find(robot);
        AppTest.idleUntil("the Wi-Fi step", () -> add.findViewById(R.id.step3_layout).isShown());
        return add;
    }

    /** The robot answers the running scan. */
    private static void find(BleRobot robot) {
        // The scan starts only after the screen opens, so answering before a callback is
        // registered would reach nothing.
        AppTest.idleUntil("the scan", () -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        // The robot is delivered at -50 dBm with an empty scan record, so the app can only know it
        // by the device's name and address.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(robot.device, -50, new byte[0]);
    }

    private static void send(AddDevActivity add, String password) {
        ((PasswordEditTextNoLine) add.findViewById(R.id.item31_title)).setText(password);
        add.findViewById(R.id.guide_but).performClick();
    }

    /** The user takes a second. */
    private static void pause() {
        // One second is longer than the 0.5 s repeat-click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Platform platform() {
        return AppTest.server().state.platform;
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog is showing or it has no message view, so the wait predicates can
        // call equals or startsWith without null checks.
        return dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.contain_msg) == null ? ""
                : ((TextView) dialog.findViewById(R.id.contain_msg)).getText().toString();
    }

    /** Clicks a button of the dialog on top, once it is laid out (a click-guard waits for that). */
    private static void click(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(button).performClick();
    }

    // ---------------------------------------------------------------- radios

    /** The phone's Wi-Fi: on, connected to the first network, the others in range. */
    private static void wifi(String connected, String... others) {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(connected);
        shadowOf(wifi).setConnectionInfo(info);
        List<ScanResult> results = new ArrayList<>();
        // Signal falls by 10 per network. For wifi("home", "office"): home gets -40 and office
        // -50, with the connected network listed first.
        int level = -40;
        results.add(scanResult(connected, level));
        for (String other : others) {
            results.add(scanResult(other, level -= 10));
        }
        shadowOf(wifi).setScanResults(results);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Besides the WifiManager state, connectivity reports a connected Wi-Fi network of
        // TYPE_WIFI.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static ScanResult scanResult(String ssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        return result;
    }

    /**
     * The robot's Bluetooth side: a GATT server with the Wi-Fi config service. It reads the frames
     * the app writes (the layout of BleProtocolClient) and, given the settings, joins the Wi-Fi,
     * where the platform binds it to the user named in the payload.
     */
    static final class BleRobot implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
        final BluetoothDevice device;
        /**
         * Every frame written, in order, kept for configPacketLayout's layout checks.
         */
        final List<byte[]> frames = new ArrayList<>();
        /**
         * Payload bytes collected from the frames of the current message; reset after each parse.
         */
        private final ByteArrayOutputStream message = new ByteArrayOutputStream();
        /**
         * ssid, password and userId hold the last parsed config.
         */
        String ssid;
        String password;
        String userId;
        /** False: the robot takes the settings but never reaches the network. */
        boolean joins = true;
        /** A robot bound before (null: a new one). */
        String mcid;

        BleRobot(String name) {
            // Worked: "BLUFI_A1" gets address 24:0A:C4:00:00:A1. The last two characters must be
            // hex digits, since getRemoteDevice rejects invalid addresses.
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("24:0A:C4:00:00:" + name.substring(name.length() - 2));
            shadowOf(device).setName(name);
            // Robolectric calls onNewGattConnection when connectGatt creates a gatt for this
            // device.
            shadowOf(device).setGattConnectionInterceptor(this);
        }

        @Override
        public void onNewGattConnection(BluetoothGatt gatt) {
            // The service the app looks up by SERVICE_UUID, with a write and a notify
            // characteristic.
            BluetoothGattService service = new BluetoothGattService(BleUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(BleUuids.WRITE_CHARACTERISTIC_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BleUuids.NOTIFY_CHARACTERISTIC_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            service.addCharacteristic(notify);
            ShadowBluetoothGatt shadow = Shadow.extract(gatt);
            shadow.addDiscoverableService(service);
            // Allowed so the app can turn on notifications for the notify characteristic.
            shadow.allowCharacteristicNotification(notify);
            BluetoothGattCallback app = shadow.getGattCallback();
            // Wraps the app's callback so that each write is parsed by receive() before the app
            // sees its result; other callbacks pass straight through.
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                    app.onMtuChanged(g, mtu, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    receive(c.getValue());
                    app.onCharacteristicWrite(g, c, status);
                }
            });
            // The link comes up a moment later, as a radio's does.
            new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(device.getAddress()));
        }

        /**
         * A frame is [type][flags, bit 0 = more follow][seq][n] + n bytes; the Wi-Fi config (type 1)
         * is [data length, 2 bytes][Base64 SSID]["v1#password#userid#", '#' and '\\' escaped].
         */
        private void receive(byte[] frame) {
            frames.add(frame);
            // Byte 3, read unsigned, gives the number of payload bytes, which start at offset 4.
            message.write(frame, 4, frame[3] & 0xFF);
            // Only a type 1 frame with bit 0 clear, the last of a message, triggers the parse.
            if ((frame[1] & 1) != 0 || frame[0] != 1) {
                return;
            }
            byte[] content = message.toByteArray();
            message.reset();
            // Worked: leading bytes 0x00 0x0C give n = 12 Base64 characters of SSID.
            int n = ((content[0] & 0xFF) << 8) | (content[1] & 0xFF);
            ssid = new String(Base64.decode(new String(content, 2, n, StandardCharsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8);
            String payload = new String(content, 2 + n, content.length - 2 - n, StandardCharsets.UTF_8);
            List<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            // Unescaping, worked: password a#b\c arrives as a\#b\\c; a backslash appends the next
            // character, giving a#b\c. Each unescaped '#' ends a field. Field 0 is the version, so
            // fields 1 and 2 are the password and the user id; text after the last '#' is dropped.
            for (int i = 0; i < payload.length(); i++) {
                char c = payload.charAt(i);
                if (c == '#') {
                    fields.add(field.toString());
                    field.setLength(0);
                } else {
                    field.append(c == '\\' ? payload.charAt(++i) : c);
                }
            }
            password = fields.get(1);
            userId = fields.get(2);
            // joins false reports nothing. A robot without an mcid uses the two-argument call;
            // otherwise the earlier id is passed too.
            if (joins && mcid == null) {
                platform().robotConfigured(userId, ssid);
            } else if (joins) {
                platform().robotConfigured(userId, ssid, mcid);
            }
        }
    }

    /** Records what the client reports of the config message. */
    private static final class Posted extends BleCallback {
        private final List<Integer> statuses;

        Posted(List<Integer> statuses) {
            this.statuses = statuses;
        }

        @Override
        public void onConfigPosted(BleProtocolClient client, int status) {
            statuses.add(status);
        }

        @Override
        public void onDeviceStatus(BleProtocolClient client, int status, DeviceStatus deviceStatus) {
        }

        @Override
        public void onScanResult(BleProtocolClient client, int status, List<WifiInfo2> scanResult) {
        }

        @Override
        public void onVersion(BleProtocolClient client, int status, VersionInfo versionInfo) {
        }

        @Override
        public void onCustomData(BleProtocolClient client, int status, byte[] data) {
        }

        @Override
        public void onError(BleProtocolClient client, int errCode) {
        }
    }

    // ---------------------------------------------------------------- screens

    private static View openMe(IndexActivity index) {
        // Index 2 is the me tab, whose fragment is tagged with MyFragment's class name.
        openTab(index, 2);
        // The fragment becomes visible only after the click is handled, hence the wait.
        AppTest.idleUntil("the me tab", () -> index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        return index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
    }

    private static void openTab(IndexActivity index, int tab) {
        // Tabs are collected depth-first, so the index is the tab's position in the bar.
        List<BottomBarTab> tabs = new ArrayList<>();
        collect(index.findViewById(R.id.home_bottom_bar), tabs);
        tabs.get(tab).performClick();
    }

    private static void collect(View view, List<BottomBarTab> tabs) {
        // Recurses through view groups, stopping at each tab.
        if (view instanceof BottomBarTab) {
            tabs.add((BottomBarTab) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so any view in the window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
