/*
 * Robolectric tests that drive the app's login, registration, password reset, phone change, WeChat
 * login and session-expiry flows through its real screens, typing into fields and clicking views.
 * The server reached through AppTest records the SMS and image codes it issues, which the tests
 * read back and type in. Every screen is built by open, which records its ActivityController so
 * closeScreens and destroy can tear it down. Time moves with later and settle on the main looper,
 * while AppTest.idleUntil waits for conditions such as a code reaching the server state or a toast
 * appearing.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroren.robot.bean.Constants;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.login.LoginActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.activity.login.reg.PatchPhoneActivity;
import com.garroren.robot.ui.activity.login.reg.RegActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.input.PasswordEditTextNoLine;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import com.minonix.sdk.AccountUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The account jobs: each from the screen the app opens for it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Holds every controller open has built, in opening order; destroy walks it newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens left open would still take the next test's WeChat answers. */
    @After
    public void closeScreens() {
        // true tears down every screen not yet destroyed, finishing or not.
        destroy(true);
    }

    @Test
    public void smsLoginWithTheVoiceCodeEndsOnTheHomeScreen() {
        // A separate number for each test keeps this test's codes apart in lastSmsCode lookups.
        String phone = "13800000501";
        LoginSmsActivity login = firstStart();
        type(login, R.id.phone_login_username, phone);
        click(login, R.id.phone_login_sms_but);
        AppTest.idleUntil("the SMS code", () -> sms(phone) != null);
        // Kept so the voice code can be told from the first SMS code by comparing values.
        String sent = sms(phone);
        countdownStarted(login);
        // 31 s of looper time (31050 ms) passes before the voice-code link is expected to show.
        later(31);
        assertEquals(View.VISIBLE, login.findViewById(R.id.voice_code).getVisibility());
        click(login, R.id.voice_code);
        // oneOperateButton in the latest dialog confirms the voice-code request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.oneOperateButton));
        AppTest.idleUntil("the voice code", () -> !sent.equals(sms(phone)));
        // The newest code stored for the phone, which is now the voice code, is typed in.
        type(login, R.id.phone_login_sms, sms(phone));
        click(login, R.id.login_commit);
        assertEquals(IndexActivity.class.getName(), next(login));
        // the password the app keeps from this login logs in at every later start
        for (int start = 0; start < 2; start++) {
            later(1);
            assertEquals(IndexActivity.class.getName(), next(open(new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class))));
        }
    }

    @Test
    public void aWrongOrEmptyPhoneOrCodeIsRefused() {
        String phone = "13800000502";
        LoginSmsActivity login = firstStart();
        // With the phone field empty the SMS button only shows a toast.
        click(login, R.id.phone_login_sms_but);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of eleven, trigger the length check.
        type(login, R.id.phone_login_username, "1380000050");
        click(login, R.id.phone_login_sms_but);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_login_username, phone);
        click(login, R.id.login_commit);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.phone_login_sms_but);
        AppTest.idleUntil("the SMS code", () -> sms(phone) != null);
        // Picks a code sure to be wrong: if the server sent 000000 it types 000001, otherwise
        // 000000.
        type(login, R.id.phone_login_sms, "000000".equals(sms(phone)) ? "000001" : "000000");
        click(login, R.id.login_commit);
        AppTest.idleUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must start no screen and store no login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserHelper.isLogin());
    }

    @Test
    public void aSecondSmsAsksForTheImageCodeFirst() {
        String phone = "13800000503";
        LoginSmsActivity login = firstStart();
        type(login, R.id.phone_login_username, phone);
        click(login, R.id.phone_login_sms_but);
        AppTest.idleUntil("the SMS code", () -> sms(phone) != null);
        String sent = sms(phone);
        // After the first SMS, asking again goes through the image-code dialog.
        View dialog = imageCodeForAnotherSms(login);
        click(dialog.findViewById(R.id.login_btn_phone));
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        // lastCaptcha is the code the server drew last, so typing it passes the check.
        type(dialog, R.id.input_pic_vercode, AppTest.server().state.lastCaptcha());
        click(dialog.findViewById(R.id.login_btn_phone));
        AppTest.idleUntil("a new SMS code", () -> !sent.equals(sms(phone)));
        String resent = sms(phone);
        dialog = imageCodeForAnotherSms(login);
        // A one-character entry is expected to fail the image-code check.
        type(dialog, R.id.input_pic_vercode, "x");
        click(dialog.findViewById(R.id.login_btn_phone));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // settle lets any request the wrong entry might have started finish before the code is
        // compared with the previous one.
        settle();
        assertEquals(resent, sms(phone));
    }

    @Test
    public void passwordLoginOnTheSmsScreenRefusesAWrongPassword() {
        String phone = "13800000601";
        // The account is stored with the hash UserHelper.hash gives for abc123, the password typed
        // further down.
        AppTest.server().state.account(phone, UserHelper.hash("abc123"));
        LoginSmsActivity login = firstStart();
        // login_type switches the screen to the password form.
        click(login, R.id.login_type);
        type(login, R.id.garroren_login_username, phone);
        // abc124 differs from the stored password only in its last character.
        type(login, R.id.garroren_login_pwd, "abc124");
        click(login, R.id.login_commit);
        AppTest.idleUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.garroren_login_pwd, "abc123");
        click(login, R.id.login_commit);
        assertEquals(IndexActivity.class.getName(), next(login));
    }

    @Test
    public void logOutEndsOnTheLoginScreenWhereThePasswordLogsInAgain() {
        String phone = "13800001301";
        // The password typed after log-out, abc123, must match the account startLoggedIn sets up.
        IndexActivity index = AppTest.startLoggedIn(phone);
        click(me(index).findViewById(R.id.my_btn_loginout));
        // Log-out only proceeds once the confirm dialog's button is clicked.
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton());
        LoginActivity login = open(AppTest.nextStarted(index));
        assertFalse(UserHelper.isLogin());
        // The login screen keeps the logged-out phone in its username field.
        assertEquals(phone, ((DeletableEditTextNoLine) login.findViewById(R.id.login_et_username)).getText());
        type(login, R.id.login_et_pwd, "abc123");
        click(login, R.id.login_btn_phone);
        assertEquals(IndexActivity.class.getName(), next(login));
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhoneThenLogsInStraightAway() {
        String phone = "13800000701";
        LoginSmsActivity login = firstStart();
        // Each screen's SMS countdown runs as it goes: a tick after it is destroyed would fail.
        type(login, R.id.phone_login_username, "13800000702");
        click(login, R.id.phone_login_sms_but);
        countdownStarted(login);
        // The first bind attempt uses a wrong SMS code and must send the user back to
        // LoginSmsActivity.
        PatchPhoneActivity wrong = bindPhonePage(login);
        type(wrong, R.id.phone_login_username, phone);
        click(wrong, R.id.phone_login_sms_but);
        AppTest.idleUntil("the SMS code", () -> sms(phone) != null);
        type(wrong, R.id.phone_login_sms, "000000".equals(sms(phone)) ? "000001" : "000000");
        click(wrong, R.id.login_commit);
        assertEquals(LoginSmsActivity.class.getName(), next(wrong));
        // Only the screens that finished during the failed bind go down; the SMS login screen
        // stays to start the second WeChat login.
        destroy(false);
        later(2);
        PatchPhoneActivity patch = bindPhonePage(login);
        type(patch, R.id.phone_login_username, phone);
        // The phone already received a code in the failed attempt, so this request is its second
        // and asks for the image code first.
        String first = sms(phone);
        click(patch, R.id.phone_login_sms_but);
        View dialog = imageCode(); // the phone's second SMS
        type(dialog, R.id.input_pic_vercode, AppTest.server().state.lastCaptcha());
        click(dialog.findViewById(R.id.login_btn_phone));
        AppTest.idleUntil("the SMS code", () -> !first.equals(sms(phone)));
        type(patch, R.id.phone_login_sms, sms(phone));
        click(patch, R.id.login_commit);
        assertEquals(IndexActivity.class.getName(), next(patch));
        destroy(true); // the home screen clears the task
        later(2);
        // Now that the account has a phone, WeChat login with c7 again must reach the home screen
        // directly.
        LoginActivity again = loginScreen();
        click(again, R.id.login_tv_by_wechat);
        weChatAnswers("c7");
        assertEquals(IndexActivity.class.getName(), next(again));
    }

    @Test
    public void weChatLoginOnTheLoginScreenBindsAPhoneOnTheRegisterPage() {
        String phone = "13800000801";
        LoginActivity login = loginScreen();
        click(login, R.id.login_tv_by_wechat);
        // The answer c8 must lead to the register page rather than straight home.
        weChatAnswers("c8");
        RegActivity reg = open(AppTest.nextStarted(login));
        smsOnRegPage(reg, phone);
        assertEquals(IndexActivity.class.getName(), next(reg));
    }

    @Test
    public void registerSetsThePasswordThenTheProfileThenGoesHome() {
        String phone = "13800000901";
        LoginActivity login = loginScreen();
        click(login, R.id.login_tv_regUser);
        RegActivity reg = open(AppTest.nextStarted(login));
        smsOnRegPage(reg, phone);
        // The password page replaces the SMS step inside the same RegActivity, so the test waits
        // for its field to exist.
        AppTest.idleUntil("the password page", () -> reg.findViewById(R.id.login_et_pwd1) != null);
        type(reg, R.id.login_et_pwd1, "abc123");
        type(reg, R.id.login_et_pwd2, "abc123");
        click(reg, R.id.login_btn_modify);
        AppTest.idleUntil("the done page", () -> reg.findViewById(R.id.reg_succ_goto) != null);
        click(reg, R.id.reg_succ_goto);
        MyBaseMsgActivity profile = open(AppTest.nextStarted(reg));
        // The profile must show the registered phone before it is saved.
        AppTest.idleUntil("the profile", () -> phone.equals(text(profile, R.id.my_base_msg_item6_value)));
        click(profile, R.id.save_peo_but);
        assertEquals(IndexActivity.class.getName(), next(profile));
        assertTrue(UserHelper.isLogin());
    }

    @Test
    public void aForgottenPasswordIsResetThenLogsIn() {
        String phone = "13800001001";
        // The account exists with abc123 so the reset has an old password to replace.
        AppTest.server().state.account(phone, UserHelper.hash("abc123"));
        LoginActivity login = loginScreen();
        click(login, R.id.login_tv_forget_pwd);
        RegActivity reg = open(AppTest.nextStarted(login));
        smsOnRegPage(reg, phone);
        AppTest.idleUntil("the password page", () -> reg.findViewById(R.id.login_et_pwd1) != null);
        type(reg, R.id.login_et_pwd1, "new456");
        type(reg, R.id.login_et_pwd2, "new456");
        click(reg, R.id.login_btn_modify);
        // The reset closes RegActivity, leaving the login screen the test still holds.
        AppTest.idleUntil("the page closed", reg::isFinishing);
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_pwd, "new456");
        click(login, R.id.login_btn_phone);
        assertEquals(IndexActivity.class.getName(), next(login));
    }

    @Test
    public void smsSessionLoginFromTheLoginScreen() {
        String phone = "13800001101";
        LoginActivity login = loginScreen();
        click(login, R.id.login_tv_by_smsCode);
        RegActivity reg = open(AppTest.nextStarted(login));
        smsOnRegPage(reg, phone);
        assertEquals(IndexActivity.class.getName(), next(reg));
    }

    /** Nothing opens this page (the profile's phone row says it is not supported): the test opens it. */
    @Test
    public void changeThePhoneNumber() {
        String phone = "13800001201";
        String newPhone = "13800001202";
        IndexActivity index = AppTest.startLoggedIn(phone);
        // The page and phone extras put RegActivity into its phone-change mode for the current
        // number.
        RegActivity reg = open(new Intent(index, RegActivity.class)
                .putExtra("page", "page_update_phone").putExtra("phone", phone));
        smsOnRegPage(reg, newPhone);
        AppTest.idleUntil("the page closed", reg::isFinishing);
        click(me(index).findViewById(R.id.my_logined));
        MyBaseMsgActivity profile = open(AppTest.nextStarted(index));
        // The profile's phone row must now show the new number.
        AppTest.idleUntil("the new phone", () -> newPhone.equals(text(profile, R.id.my_base_msg_item6_value)));
    }

    @Test
    public void bindWeChatToTheAccount() {
        IndexActivity index = AppTest.startLoggedIn("13800001401");
        click(me(index).findViewById(R.id.my_logined));
        MyBaseMsgActivity profile = open(AppTest.nextStarted(index));
        // The row is checked before and after, so the change can only come from the c14 answer.
        AppTest.idleUntil("the profile", () -> "去绑定微信号".equals(text(profile, R.id.my_base_msg_item7_value)));
        click(profile, R.id.my_base_msg_item7);
        weChatAnswers("c14");
        AppTest.idleUntil("the WeChat name", () -> "wxc14".equals(text(profile, R.id.my_base_msg_item7_value)));
    }

    @Test
    public void anExpiredSessionGoesBackToTheSmsLogin() {
        IndexActivity index = AppTest.startLoggedIn("13800001501");
        // Overwriting the stored app token makes the profile's next request fail, and the app must
        // then return to the SMS login.
        UserHelper.prefs.put(Constants.USER_TOKEN, "expired");
        click(me(index).findViewById(R.id.my_logined));
        MyBaseMsgActivity profile = open(AppTest.nextStarted(index));
        assertEquals(LoginSmsActivity.class.getName(), next(profile));
    }

    @Test
    public void anExpiredPlatformSessionGoesBackToTheSmsLogin() {
        IndexActivity index = AppTest.startLoggedIn("13800001502");
        // Keeps the platform user id but replaces its token, so the next platform call carries a
        // token the server rejects.
        AccountUtil.setUser(index, AccountUtil.getUserId(), "expired");
        me(index); // the tab asks the platform for the robots: -102
        assertEquals(LoginSmsActivity.class.getName(), AppTest.nextStarted(index).getComponent().getClassName());
        long end = System.currentTimeMillis() + 1000; // the tab's other calls answer -102 too: within this test
        AppTest.idleUntil("the other answers", () -> System.currentTimeMillis() > end);
    }

    // ---- the steps the tests share ----

    /** What the system does to the screens that finished, or to all. */
    private void destroy(boolean all) {
        // Newest first, so a screen goes down before the one that opened it; pause, stop, destroy
        // follows the lifecycle order.
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity screen = opened.get(i).get();
            // The isDestroyed check keeps a controller from being driven through destroy twice.
            if ((all || screen.isFinishing()) && !screen.isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
    }

    /** A WeChat login of the account c7, which has no phone yet: the bind-phone page opens. */
    private PatchPhoneActivity bindPhonePage(LoginSmsActivity login) {
        click(login, R.id.login_tv_by_wechat);
        weChatAnswers("c7");
        // A second of looper time passes before the bind-phone page is taken from the started
        // activities.
        later(1);
        PatchPhoneActivity patch = open(AppTest.nextStarted(login));
        settle();
        return patch;
    }

    private LoginSmsActivity firstStart() {
        // Permissions are granted before LaunchActivity opens, and the SMS login is then expected
        // as its next screen.
        AppTest.grantStartPermissions();
        LaunchActivity launch = open(new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        LoginSmsActivity login = open(AppTest.nextStarted(launch));
        settle();
        return login;
    }

    /** The login screen as the app opens it after a log-out. */
    private LoginActivity loginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // toLogin starts the login screen from the application; that started intent is then
        // opened.
        UserHelper.toLogin(app);
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** Asks for another SMS after the countdown: the server wants the image code first. */
    private static View imageCodeForAnotherSms(LoginSmsActivity login) {
        countdownStarted(login);
        // 61 s (61050 ms) passes so the countdown started by the first SMS has ended before the
        // button is clicked again.
        later(61);
        click(login, R.id.phone_login_sms_but);
        return imageCode();
    }

    /** The picture-code dialog, once shown, shows the picture its own server drew (wide), not the square placeholder. */
    private static View imageCode() {
        AppTest.idleUntil("the image code", () -> ShadowDialog.getLatestDialog().isShowing());
        settle();
        // android.R.id.content is the dialog's content root, so the child ids of its layout can be
        // looked up from it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        Drawable shown = ((ImageView) dialog.findViewById(R.id.img_code)).getDrawable();
        assertTrue(shown.getIntrinsicWidth() > shown.getIntrinsicHeight());
        return dialog;
    }

    /** The RegFragment steps: image code, SMS code, next. */
    private static void smsOnRegPage(RegActivity reg, String phone) {
        // The register page loads an image code when it starts; the test waits until the server
        // has drawn one before typing it.
        AppTest.idleUntil("the image code", () -> AppTest.server().state.lastCaptcha() != null);
        settle();
        type(reg, R.id.login_et_phone, phone);
        type(reg, R.id.login_et_pic_vercode, AppTest.server().state.lastCaptcha());
        click(reg, R.id.login_btn_req_code);
        AppTest.idleUntil("the SMS code", () -> sms(phone) != null);
        type(reg, R.id.login_et_code, sms(phone));
        click(reg, R.id.login_btn_next);
    }

    /** What WeChat does after the user agrees: it sends the auth answer to the app's WXEntryActivity. */
    private void weChatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send must report success; the activity it starts is then built and set up, so the app
        // handles the auth answer.
        assertTrue(MMessageActV2.send(app, args));
        open(shadowOf(app).getNextStartedActivity());
        settle();
    }

    private View me(IndexActivity index) {
        ViewGroup bar = index.findViewById(R.id.home_bottom_bar);
        // Child 2 of the bar's second child opens the me tab; these indices follow the bar's
        // layout.
        click(((ViewGroup) bar.getChildAt(1)).getChildAt(2));
        // MyFragment is looked up by its class name as tag and must be visible before its view is
        // returned.
        AppTest.idleUntil("the me tab", () -> index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        return index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            ActivityController<T> controller = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            opened.add(controller);
            // setup runs create, start, post-create, resume and visible, so the screen can take
            // input on return.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String next(Activity from) {
        return AppTest.nextStarted(from).getComponent().getClassName();
    }

    private static String sms(String phone) {
        // Null until the server has sent this phone a code, which the idleUntil waits above depend
        // on.
        return AppTest.server().state.lastSmsCode(phone);
    }

    /** The SMS reply has reached the screen: its countdown runs (the button is off until it ends). */
    private static void countdownStarted(LoginSmsActivity login) {
        AppTest.idleUntil("the countdown", () -> !login.findViewById(R.id.phone_login_sms_but).isEnabled());
    }

    /**
     * Lets requests under way answer (the screens load an event id or an image code at start):
     * half a second of the screen's time, then on until the server is quiet.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            // later(0) idles 50 ms of looper time, so ten rounds give 500 ms; the real 30 ms sleep
            // in each round gives work on other threads time to advance.
            later(0);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppTest.settle();
    }

    private static void later(int seconds) {
        // The extra 50 ms steps just past the boundary, so a task due exactly at the given second
        // runs; later(31) idles 31050 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 50));
    }

    private static String text(Activity screen, int id) {
        // The view must be a TextView; any other type throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    private static void type(View root, int id, String text) {
        View field = root.findViewById(id);
        // Only two field types are handled: anything that is not a PasswordEditTextNoLine is cast
        // to DeletableEditTextNoLine, which throws for any other view.
        if (field instanceof PasswordEditTextNoLine) {
            ((PasswordEditTextNoLine) field).setText(text);
        } else {
            ((DeletableEditTextNoLine) field).setText(text);
        }
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so clicking a view without one
        // fails; idle then runs the work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
