/*
 * Drives the app under Robolectric through its app-wide jobs: the welcome pages and splash ad, the
 * update dialog and download, a deep link, push messages, WeChat login, share and pay callbacks,
 * the background work services and the screen menu. Each test sets up data on the shared test
 * server through AppTest.server().state. It then starts screens with the AppTest helpers and runs
 * the main looper through idleUntil until the expected view, intent or server state appears. Push
 * and WeChat paths go through those SDKs' own delivery calls; the intent the SDK asked the system
 * for is then picked off the application shadow and run by hand. Tests that read app events
 * register the Events recorder on the default EventBus, and stopListening undoes that and the
 * real-services property after every test.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.bean.event.WeChatCodeEvent;
import com.garroren.robot.bean.event.push.PushMsgEvent;
import com.garroren.library.bean.event.ThridPayResultEvent;
import com.garroren.robot.http.service.WorkJobService;
import com.garroren.robot.http.service.WorkService;
import com.garroren.robot.http.service.getui.GetUiIntentService;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.chat.ChatActivity;
import com.garroren.robot.ui.activity.content.ContentIndexActivity;
import com.garroren.robot.ui.activity.content.classify.ClassifyActivity;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity;
import com.garroren.robot.ui.activity.device.DeviceListActivity;
import com.garroren.robot.ui.activity.device.guide.AddDeviceActivity;
import com.garroren.robot.ui.activity.device.guide1.AddByBluetoothActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.activity.my.MyCollectActivity;
import com.garroren.robot.ui.activity.my.PlayRecordActivity;
import com.garroren.robot.ui.activity.my.baby.AddBabyActivity;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.dialog.update.UpdateApkDialog;
import com.garroren.robot.wxapi.WXEntryActivity;
import com.garroren.robot.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Platform;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * The Robolectric application of this test; its shadow yields the activities and services the
     * app asked to start, and its package manager resolves the deep link.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test, so each test gets an empty recorder.
     */
    private final Events events = new Events();

    /** What the app posts on its event bus, as a screen subscribed to it would see it. */
    public static class Events {
        /**
         * Filled in delivery order, one entry per event: the push mt value, a "channel:code"
         * string for a WeChat code, or the Gson JSON of a pay result; tests compare against
         * exactly these forms.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(PushMsgEvent e) {
            // Kept as the event returns it; pushTypesTheAppDoesNotHandleAreIgnored compares it
            // with the int 103 through assertEquals(Object, Object), which needs an equal boxed
            // Integer.
            posted.add(e.getMt());
        }

        @Subscribe
        public void on(WeChatCodeEvent e) {
            // For example channel wechat_login with code wx-code-1 is stored as
            // "wechat_login:wx-code-1", the string the WeChat login test expects.
            posted.add(e.channel + ":" + e.code);
        }

        @Subscribe
        public void on(ThridPayResultEvent e) {
            // Serialised so the pay test can compare every field as text, e.g. a successful result
            // becomes {"payType":"2","resultCode":"200"}.
            posted.add(new Gson().toJson(e));
        }
    }

    @After
    public void stopListening() {
        // The default bus lives for the whole process, so a recorder left registered would also
        // collect events posted by later tests.
        EventBus.getDefault().unregister(events);
        // Clears the switch the update test sets, so later tests run without real service binding
        // again.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void welcomePagesOnTheFirstStartThenTheSplashAdOpensItsPage() {
        // The splash loads its ad picture from the test server; the ad's page is expected below as
        // web/ad.html on the same server.
        AppTest.server().state.adImg = AppTest.server().url() + "store/ad.png";
        PreferenceHelper.getInstance().setNewVersionFirstOpen(0); // a new install (the store outlives a test)
        // Storage, phone-state and location permissions are granted before the launch screen
        // starts.
        AppTest.grantStartPermissions();
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ViewPager pager = first.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The last page is the only one expected to show the jump button; lastPageJump polls until
        // it is laid out and visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppTest.idleUntil("the last welcome page", () -> lastPageJump(pager) != null);
        // No screen starts while the welcome pages show: the launch waits for the jump.
        assertNull(shadowOf(first).peekNextStartedActivity());
        lastPageJump(pager).performClick();
        // With no saved login, the jump leads to the SMS login screen.
        assertEquals(LoginSmsActivity.class.getName(), AppTest.nextStarted(first).getComponent().getClassName());

        // A second launch is no longer a first open, so the pager is hidden and the splash ad path
        // runs instead.
        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.GONE, second.findViewById(R.id.viewpager).getVisibility());
        // The test waits for the jump_but button to turn visible, as the sign that the ad picture
        // has loaded, before clicking the picture.
        AppTest.idleUntil("the ad picture", () -> second.findViewById(R.id.jump_but).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.image).performClick();
        Intent adPage = AppTest.nextStarted(second);
        assertEquals(WebViewActivity.class.getName(), adPage.getComponent().getClassName());
        assertEquals(AppTest.server().url() + "web/ad.html", adPage.getStringExtra("url"));
        // The ad page is marked as opened from the splash, and the launch screen finishes itself
        // as it hands over.
        assertTrue(adPage.getBooleanExtra("isSplash", false));
        assertTrue(second.isFinishing());
        WebViewActivity page = AppTest.open(adPage);
        page.finish();
        // Finishing the splash ad page continues to the home screen rather than back to the launch
        // screen.
        assertEquals(IndexActivity.class.getName(), AppTest.nextStarted(page).getComponent().getClassName());
    }

    /**
     * Scans only the pages the ViewPager has attached, returning the first visible image_jump, or
     * null while none shows; every page must contain an image_jump view, since a missing one makes
     * findViewById return null and the visibility check throw.
     */
    private static View lastPageJump(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View jump = pager.getChildAt(i).findViewById(R.id.image_jump);
            if (jump.getVisibility() == View.VISIBLE) {
                return jump;
            }
        }
        return null;
    }

    @Test
    public void anOfferedUpdateIsDownloadedAndHandedToTheInstaller() {
        // needUpdate "1" offers an update the user may decline; aForcedUpdateCannotBeDismissed
        // uses "2" for a forced one.
        AppTest.server().state.needUpdate = "1";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers a mounted external storage root with free blocks, so the download has a place
        // to write robot/robot.apk.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // Robolectric binds real service implementations from here on; stopListening clears the
        // property afterwards.
        System.setProperty("robolectric.bindRealServices", "true");
        IndexActivity index = AppTest.startLoggedIn("13800001401");
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.confirmButton).performClick();
        // Confirming downloads the package and starts the installer view intent.
        Intent install = AppTest.nextStarted(index);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package reaches the installer through the app's FileProvider authority, package name
        // plus ".fileprovider", rather than a raw file path.
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        assertFalse(dialog.isShowing());
        // The file on external storage must hold exactly the bytes the server served.
        assertEquals("stand-in update package", read(new File(Environment.getExternalStorageDirectory(), "robot/robot.apk")));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        AppTest.server().state.needUpdate = "2";
        AppTest.startLoggedIn("13800001402");
        Dialog dialog = updateDialog();
        // The two-button row is hidden, so the forced dialog offers no cancel choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.double_btn_ll).getVisibility());
        // Back must leave the forced dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    /**
     * Polls Robolectric's list of shown dialogs for an UpdateApkDialog, keeping the last match;
     * the one-element array lets the lambda hand the result out, and idleUntil fails the test
     * after its 500 rounds.
     */
    private static Dialog updateDialog() {
        Dialog[] shown = new Dialog[1];
        AppTest.idleUntil("the update dialog", () -> {
            ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateApkDialog).forEach(d -> shown[0] = d);
            return shown[0] != null;
        });
        assertTrue(shown[0].isShowing());
        return shown[0];
    }

    @Test
    public void aDeepLinkOpensTheScreenItNamesFromTheHomePage() {
        // The link names the target screen by its fully qualified class name in the android query
        // parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garroren://open?android=" + PlayRecordActivity.class.getName()));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // ACTION_VIEW with CATEGORY_BROWSABLE must resolve to LaunchActivity, which checks the
        // manifest's intent filter.
        assertEquals(LaunchActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        AppTest.saveLogin("13800001403");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        // With a saved login the launch goes to the home screen, which then starts the screen the
        // link names.
        IndexActivity index = AppTest.open(AppTest.nextStarted(launch));
        Intent screen = AppTest.nextStarted(index);
        assertEquals(PlayRecordActivity.class.getName(), screen.getComponent().getClassName());
        // Opening the screen checks it starts from the intent the home screen built.
        AppTest.open(screen);
    }

    @Test
    public void pushSendsTheClientIdAndRefreshesWhatEachTypeNames() {
        String phone = "13800001404";
        IndexActivity index = AppTest.startLoggedIn(phone);
        // The push SDK reports a client id; running its intent service makes the app send the id
        // to the server for this phone.
        PushManager.getInstance().deliverClientId(app, "cid-1404");
        handPushToTheApp();
        AppTest.idleUntil("the client id on the platform", () -> "cid-1404".equals(AppTest.server().state.pushClientId(phone)));

        // The robot saveLogin registered, looked up by the device id the app selected as current.
        Platform.Robot robot = AppTest.server().state.platform.robot(MinonixConstants.curDevId);
        // The server changes what the robot plays first; push type 88 then makes the app fetch it
        // again and show the track on the home mini-player.
        AppTest.server().state.platform.robotPlays(robot.mcid, "101", "1001");
        push("{\"mt\":\"88\"}");
        TextView playing = index.findViewById(R.id.play_name);
        AppTest.idleUntil("the track the robot plays", () -> playing.isShown() && "小星星".contentEquals(playing.getText()));

        // Type 103 makes the app read the robot state again, and the offline flag reaches
        // MinonixConstants.isOnLine.
        robot.online = false;
        push("{\"mt\":\"103\"}");
        AppTest.idleUntil("the robot offline", () -> !MinonixConstants.isOnLine);

        ChatActivity chat = AppTest.open(new Intent(index, ChatActivity.class).putExtra("page", "page_index"));
        View list = chat.findViewById(R.id.chat_list);
        // The robot's name from saveLogin appears once the chat history has loaded.
        AppTest.idleUntil("the chat history", () -> texts(list).contains("小明的机器人"));
        AppTest.server().state.platform.robotSays(robot.mcid, "我想你了");
        // Type 6000 makes the open chat fetch the message the server just added.
        push("{\"mt\":\"6000\"}");
        AppTest.idleUntil("the robot's new message", () -> texts(list).contains("我想你了"));
    }

    @Test
    public void pushTypesTheAppDoesNotHandleAreIgnored() {
        EventBus.getDefault().register(events);
        // Unknown type 999, type 6001 and a payload with no mt must all post nothing.
        push("{\"mt\":\"999\"}");
        push("{\"mt\":\"6001\"}");
        push("{}");
        assertTrue(events.posted.isEmpty());
        // handleIntent runs on the test thread, so a handled type's event is already recorded when
        // the assertion reads it.
        push("{\"mt\":\"103\"}");
        assertEquals(103, events.posted.get(0));
    }

    private void push(String payload) {
        // The payload goes in as UTF-8 bytes of a transmit message, as the push SDK would receive
        // it, with task and message ids.
        PushManager.getInstance().deliverTransmitMessage(app, "task", "msg", payload.getBytes(StandardCharsets.UTF_8));
        handPushToTheApp();
    }

    /** The system runs the intent service the push SDK started. */
    private void handPushToTheApp() {
        // create then handleIntent runs the service's work on the test thread, so the push is
        // fully handled when this returns.
        Robolectric.buildIntentService(GetUiIntentService.class, startedService(GetUiIntentService.class)).create().handleIntent();
    }

    /** The next start of this service the app asked the system for. */
    private Intent startedService(Class<?> service) {
        // Takes started-service intents in order, dropping those for other services; the wanted
        // service must have been started, or the queue runs dry and the null intent throws.
        Intent intent = shadowOf(app).getNextStartedService();
        while (!service.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return intent;
    }

    @Test
    public void weChatCallbacksReportTheLoginCodeAndAShareSuccess() {
        EventBus.getDefault().register(events);
        AppTest.grantStartPermissions();
        // Without a saved login the first launch opens the login screen.
        LoginSmsActivity login = AppTest.open(AppTest.nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get()));
        // The WeChat login button is tapped first, as a user would before WeChat answers.
        login.findViewById(R.id.login_tv_by_wechat).performClick();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-1";
        // The entry screen turns the auth response into a code event on channel wechat_login and
        // finishes.
        WXEntryActivity entry = AppTest.open(fromWeChat(auth, WXEntryActivity.class));
        assertEquals("wechat_login:wx-code-1", events.posted.get(0));
        assertTrue(entry.isFinishing());

        // The last recorded WeChat operation is a share, so the next SendMessageToWX response
        // shows the share toast.
        UserHelper.tracker.record("wechat_operate", "wechat_share");
        AppTest.open(fromWeChat(new SendMessageToWX.Resp(), WXEntryActivity.class));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // A successful share also schedules job id 3 for WorkJobService.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(3);
        assertEquals(WorkJobService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void weChatPayPostsItsResult() {
        EventBus.getDefault().register(events);
        // A default PayResp has error code 0 and posts result 200; the user-cancel response below
        // posts 100, both with payType 2.
        AppTest.open(fromWeChat(new PayResp(), WXPayEntryActivity.class));
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        AppTest.open(fromWeChat(cancelled, WXPayEntryActivity.class));
        assertEquals("[{\"payType\":\"2\",\"resultCode\":\"200\"}, {\"payType\":\"2\",\"resultCode\":\"100\"}]", events.posted.toString());
    }

    /** The intent WeChat sends back to the app's entry screen, sent through the WeChat SDK's own channel. */
    private Intent fromWeChat(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The SDK starts the named activity; the loop then skips other activity starts until the
        // intent for that entry screen comes up.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!entry.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void theWorkServicesRunAsTheAppStartsThem() {
        AppTest.startLoggedIn("13800001405");
        // Logging in starts WorkJobService; the test runs one start command (flags 0, start id 1)
        // and destroys it.
        Intent started = startedService(WorkJobService.class);
        Robolectric.buildService(WorkJobService.class, started).create().startCommand(0, 1).destroy();
        // Below API 21 the home page binds WorkService instead.
        Robolectric.buildService(WorkService.class).create().bind().destroy();
    }

    @Test
    public void theScreenMenuOpensEachScreen() {
        // entries and screens are parallel arrays of 15: clicking entries[i] must start
        // screens[i].
        int[] entries = {R.id.reg_page, R.id.index, R.id.page2, R.id.t_page3, R.id.page3, R.id.page4, R.id.page5,
                R.id.page6, R.id.page7, R.id.page8, R.id.t_page4, R.id.t_page5, R.id.t_page6, R.id.t_page7, R.id.t_page8};
        Class<?>[] screens = {LoginSmsActivity.class, IndexActivity.class, AddByBluetoothActivity.class,
                AddDeviceActivity.class, MyBaseMsgActivity.class, MyCollectActivity.class, MyMsgReleaseActivity.class,
                PlayActivity.class, PlayRecordActivity.class, DeviceListActivity.class, ContentIndexActivity.class,
                ClassifyActivity.class, ContentSearchActivity.class, ZhuanjiDetailActivity.class, AddBabyActivity.class};
        AppTest.startLoggedIn("13800001406");
        MainActivity menu = AppTest.open(new Intent(app, MainActivity.class));
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            // nextStarted removes the intent it returns, so each round sees only the start its own
            // click caused.
            Intent next = AppTest.nextStarted(menu);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] != PlayActivity.class) { // it needs the track to play, which the menu does not give
                AppTest.open(next);
            }
        }
    }

    /**
     * Joins every TextView's text depth first, one per line, hidden views included, so contains()
     * finds a message anywhere in the chat list.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Reads the whole file as UTF-8; an I/O failure is rethrown as an AssertionError and fails the
     * test.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
