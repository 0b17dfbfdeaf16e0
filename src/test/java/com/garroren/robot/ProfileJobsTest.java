/*
 * Robolectric tests that drive the me tab's screens end to end: each test logs in through AppTest,
 * taps real views, plays the part of the phone's gallery, camera, crop screen and WeChat, then
 * checks on-screen texts, toasts and what AppTest.server() recorded. Every tap goes through click,
 * which idles the main looper, so each step sees the effects of the one before it. The camera and
 * crop helpers must run right after the tap that started their activity for result, since each
 * takes the next such intent from the screen's shadow. The static MediaStoreProvider.pictures list
 * is filled by gallery and read by the registered provider, and the helpers mostly reach dialogs
 * through ShadowDialog.getLatestDialog, so whichever dialog opened last is the one they act on.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.findimg.ImageGridActivity;
import com.garroren.robot.ui.activity.findimg.SelectPicActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.activity.my.MyModifyActivity;
import com.garroren.robot.ui.activity.my.about.AboutUsActivity;
import com.garroren.robot.ui.activity.my.baby.BabyDetailActivity;
import com.garroren.robot.ui.activity.my.baby.BabyModifyActivity;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.LoadingDialog;
import com.garroren.robot.widget.bottombar.BottomBarTab;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.share.ShareDialog;
import com.garroren.robot.widget.wheel.WheelView;
import com.garroren.robot.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs of the me tab: my profile, the baby, feedback, about and web pages, sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Edits nickname, gender and birthday through their own screens and dialogs, sets the gender
     * back, then reopens the profile to see that the server returns the last saved values.
     */
    @Test
    public void editNicknameGenderAndBirthday() {
        IndexActivity index = AppTest.startLoggedIn("13800009001");
        MyBaseMsgActivity profile = openProfile(index);
        // Editing starts only once the profile row shows the name the server first returns for
        // this account.
        AppTest.idleUntil("the profile", () -> text(profile, R.id.my_base_msg_item2_name).equals("user9001"));
        click(profile.findViewById(R.id.my_base_msg_item2));
        MyModifyActivity modify = AppTest.open(AppTest.nextStarted(profile));
        ((DeletableEditTextNoLine) modify.findViewById(R.id.my_nickname)).setText("小红");
        click(modify.findViewById(R.id.my_nickname_commit));
        AppTest.idleUntil("the new nickname", () -> text(profile, R.id.my_base_msg_item2_name).equals("小红"));
        // A successful commit closes the nickname screen; the empty-nickname test checks that a
        // refused one does not.
        assertTrue(modify.isFinishing());
        click(profile.findViewById(R.id.my_base_msg_item3));
        // The second choice of the gender dialog gives 女; the first, used further down, gives 男.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_item2));
        AppTest.idleUntil("the new gender", () -> text(profile, R.id.my_base_msg_item3_name).equals("女"));
        click(profile.findViewById(R.id.my_base_msg_item4));
        // The year wheel starts at 1900, so 2012 is index 112; month and day stay on their first
        // entries, which yields 2012-01-01.
        pickDate(1900, 2012);
        AppTest.idleUntil("the new birthday", () -> text(profile, R.id.my_base_msg_item4_name).equals("2012-01-01"));
        click(profile.findViewById(R.id.my_base_msg_item3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_item1));
        AppTest.idleUntil("the gender back", () -> text(profile, R.id.my_base_msg_item3_name).equals("男"));
        later();
        // A new profile screen is opened so its values come from the server rather than from the
        // edits shown on the old one.
        MyBaseMsgActivity again = openProfile(index);
        AppTest.idleUntil("the profile as the server keeps it", () -> text(again, R.id.my_base_msg_item2_name).equals("小红")
                && text(again, R.id.my_base_msg_item3_name).equals("男") && text(again, R.id.my_base_msg_item4_name).equals("2012-01-01"));
    }

    /**
     * Picks the first gallery photo, lets the crop step copy it, and expects the uploaded file's
     * store URL to become the user's avatar, to be shown and to be readable over HTTP.
     */
    @Test
    public void avatarFromTheGalleryIsUploadedAndShown() throws Exception {
        MyBaseMsgActivity profile = openProfile(AppTest.startLoggedIn("13800009002"));
        String picture = gallery("IMG_1.jpg");
        click(profile.findViewById(R.id.my_base_msg_item1));
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        ImageGridActivity grid = openGallery(profile);
        // Selecting the first cell picks IMG_1, the first picture given to gallery; the bt button
        // confirms the selection.
        click(((ViewGroup) grid.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.image));
        click(grid.findViewById(R.id.bt));
        crop(profile, picture);
        AppTest.idleUntil("the saved avatar", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = UserHelper.getAvatarUrl();
        assertTrue(avatar, avatar.startsWith(AppTest.server().url() + "store/"));
        assertTrue(drawee(profile, R.id.my_base_msg_item1_img).contains(avatar));
        // One byte read (anything but -1) shows the stored file exists on the server and is not
        // empty.
        try (InputStream stored = new URL(avatar).openStream()) {
            assertTrue(stored.read() >= 0);
        }
    }

    /**
     * Adds a baby with a camera photo, nickname, gender 女 and a 2016 birthday, then edits name and
     * gender, checking the profile summary and the record the app server keeps for the current
     * device.
     */
    @Test
    public void addAndEditTheBaby() throws Exception {
        MyBaseMsgActivity profile = openProfile(AppTest.startLoggedIn("13800009003"));
        AppTest.idleUntil("no baby yet", () -> text(profile, R.id.my_base_msg_item5_name).equals("添加宝宝"));
        click(profile.findViewById(R.id.my_base_msg_item5));
        BabyDetailActivity baby = loaded(AppTest.open(AppTest.nextStarted(profile)));
        click(baby.findViewById(R.id.my_baby_detail_item1));
        clickText(ShadowDialog.getLatestDialog(), "拍照");
        // camera must run right after the tap on 拍照, as it takes that screen's next activity
        // started for result; its photo then goes through crop.
        crop(baby, camera(baby));
        String store = AppTest.server().url() + "store/";
        AppTest.idleUntil("the uploaded avatar", () -> drawee(baby, R.id.my_baby_detail_item1_img).contains(store));
        nickname(baby, "豆豆");
        click(baby.findViewById(R.id.my_baby_detail_item3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_item2));
        click(baby.findViewById(R.id.my_baby_detail_item4));
        // This wheel starts at 2000, so 2016 is index 16; only the year is checked in the summary
        // afterwards.
        pickDate(2000, 2016);
        click(baby.findViewById(R.id.save_baby_but));
        AppTest.idleUntil("the added baby", () -> text(profile, R.id.my_base_msg_item5_name).startsWith("豆豆/女/2016-"));
        baby.onBackPressed();
        later();
        click(profile.findViewById(R.id.my_base_msg_item5));
        // Opened without loaded, so the condition below waits for the values instead.
        BabyDetailActivity again = AppTest.open(AppTest.nextStarted(profile));
        AppTest.idleUntil("the baby as the robot platform keeps it", () -> text(again, R.id.my_baby_detail_item2_name).equals("豆豆")
                && text(again, R.id.my_baby_detail_item3_name).equals("女"));
        nickname(again, "小豆");
        AppTest.idleUntil("the renamed baby", () -> text(again, R.id.my_baby_detail_item2_name).equals("小豆"));
        click(again.findViewById(R.id.my_baby_detail_item3));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_item1));
        click(again.findViewById(R.id.save_baby_but));
        AppTest.idleUntil("the edited baby", () -> text(profile, R.id.my_base_msg_item5_name).startsWith("小豆/男/2016-"));
        assertTrue(again.isFinishing());
        // getOrDefault with an empty map keeps the condition false, instead of throwing, while the
        // app server has no entry for MinonixConstants.curDevId yet.
        AppTest.idleUntil("the baby on the app server", () -> "小豆".equals(AppTest.server().state.appBabies.getOrDefault(MinonixConstants.curDevId, java.util.Collections.emptyMap()).get("nick_name")));
        Map<String, String> onAppServer = AppTest.server().state.appBabies.get(MinonixConstants.curDevId);
        assertEquals("小豆", onAppServer.get("nick_name"));
        // Gender 男, chosen through the first radio item, is expected on the app server as sex "1".
        assertEquals("1", onAppServer.get("sex"));
        assertTrue(onAppServer.get("head_portrait").startsWith(store));
    }

    /**
     * Fills in content and callback phone, adds two gallery photos, sends, and checks the record
     * the server stored.
     */
    @Test
    public void sendFeedbackWithPhotos() throws Exception {
        MyMsgReleaseActivity feedback = openFeedback("13800009004");
        gallery("IMG_1.jpg", "IMG_2.jpg");
        ((EditText) feedback.findViewById(R.id.mymsg_release_content)).setText("声音太小");
        ((DeletableEditTextNoLine) feedback.findViewById(R.id.callback_phone)).setText("13900001111");
        RecyclerView photos = feedback.findViewById(R.id.mymsg_release_img_list);
        // With no photo chosen yet, the first child of the list is the tile that adds photos.
        click(photos.getChildAt(0));
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        ImageGridActivity grid = openGallery(feedback);
        ViewGroup cells = grid.findViewById(R.id.gridview);
        click(cells.getChildAt(0).findViewById(R.id.image));
        click(cells.getChildAt(1).findViewById(R.id.image));
        click(grid.findViewById(R.id.bt));
        // Three items are the two chosen photos plus the add tile.
        AppTest.idleUntil("two photos and the add tile", () -> photos.getAdapter().getItemCount() == 3);
        click(feedback.findViewById(R.id.mymsg_release_but));
        AppTest.idleUntil("the page closes", feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = AppTest.server().state.feedbacks().get(0);
        // "2" matches the type openFeedback chose, the second one the server offers.
        assertEquals("2", sent.get("feedback_type_id"));
        assertEquals("声音太小", sent.get("content"));
        assertEquals("13900001111", sent.get("callback_mobile"));
        // split with limit -1 keeps trailing pieces, so n occurrences of the store prefix give n +
        // 1 pieces: "U/store/1.jpg,U/store/2.jpg" split on "U/store/" gives "", "1.jpg," and
        // "2.jpg", three pieces, hence 2.
        assertEquals(2, sent.get("images").split(AppTest.server().url() + "store/", -1).length - 1);
    }

    /**
     * Each row opens a WebViewActivity; page checks that its URL names the expected server page
     * and carries the login.
     */
    @Test
    public void aboutUsAgreementPrivacyAndGuidePagesComeFromTheServer() {
        IndexActivity index = AppTest.startLoggedIn("13800009005");
        View me = openMe(index);
        click(me.findViewById(R.id.my_operation_item4));
        page(index, "explain");
        click(me.findViewById(R.id.my_operation_item6));
        AboutUsActivity about = AppTest.open(AppTest.nextStarted(index));
        click(about.findViewById(R.id.about_us_item1));
        page(about, "about");
        later();
        click(about.findViewById(R.id.about_us_item2));
        page(about, "agreement");
        later();
        click(about.findViewById(R.id.about_us_item3));
        page(about, "privacy");
    }

    @Test
    public void webPageBridgeAndLinksToOtherApps() throws Exception {
        WebView web = guidePage("13800009006");
        // The web screen refuses to load plain HTTP content into its pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        Object bridge = shadowOf(web).getJavascriptInterface("");
        // With sharing enabled by the page, the title bar's right icon asks the page for its share
        // data by loading a javascript: URL.
        call(bridge, "needShare", true);
        click(web.getRootView().findViewById(R.id.title_right_image_icon));
        assertEquals("javascript:getAndriodShareInfoJqr()", shadowOf(web).getLastLoadedUrl());
        // Returning true means the app handles the weixin: link itself, here by starting an
        // activity with that URI as data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        assertEquals("weixin://dl/chat", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        call(bridge, "openFile");
        assertTrue(textView(ShadowDialog.getLatestDialog(), "从手机相册中选择").isShown());
        ShadowDialog.getLatestDialog().dismiss();
        // The page's file input gets its photo once; a later pick through the bridge goes to the page alone.
        WebViewActivity screen = (WebViewActivity) web.getContext();
        List<Uri[]> chosen = new ArrayList<>();
        // chosen::add serves as the chooser's ValueCallback; the params argument is not needed by
        // the app's chooser.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null);
        Uri photo = Uri.parse("content://media/external/images/media/1");
        for (int pick = 0; pick < 2; pick++) {
            clickText(ShadowDialog.getLatestDialog(), "从手机相册中选择");
            // Answers the picker intent the dialog started with the photo's URI; openFile then
            // shows the dialog again for the next pass.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
            call(bridge, "openFile");
        }
        assertEquals(1, chosen.size());
        assertEquals(photo, chosen.get(0)[0]);
        // The second pick reaches the page through getFileBack with the URI in quotes.
        assertEquals("javascript:getFileBack('" + photo + "')", shadowOf(web).getLastLoadedUrl());
        ShadowDialog.getLatestDialog().dismiss();
        // A tel: link asks first; without the call permission the number is dialled once it is granted.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        // Confirming the call dialog without CALL_PHONE makes the screen request the permission
        // instead of dialling.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Replays the answer to the request the screen made, using that request's own code.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:4001234567", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // With the permission now held, confirming dials the second number at once.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234568"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:4001234568", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // finishPage closes the web screen that holds the page.
        call(bridge, "finishPage");
        assertTrue(((Activity) web.getContext()).isFinishing());
    }

    @Test
    public void shareAPageToWeChat() throws Exception {
        WebView web = guidePage("13800009007");
        String page = AppTest.server().url() + "web/explain.html";
        // a page that gives no image is shared without one
        call(shadowOf(web).getJavascriptInterface(""), "shareInfo", "{\"url\":\"" + page + "\",\"title\":\"使用说明\",\"desc\":\"说明\"}");
        // WeChat must be present before the share row is tapped, since the request is sent as an
        // activity start into its package.
        installWeChat();
        // The share dialog is a fragment the shareInfo call shows under the tag share_dialog.
        ShareDialog share = (ShareDialog) ((WebViewActivity) web.getContext()).getSupportFragmentManager().findFragmentByTag("share_dialog");
        click(share.getView().findViewById(R.id.share_tv_wchat_friend));
        Intent[] sent = new Intent[1];
        // A one-element array lets the lambda keep the intent it took, as a lambda cannot assign a
        // local variable.
        AppTest.idleUntil("the request to WeChat", () -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        assertEquals(page, sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
        // The request must target a chat with one friend, the scene of the share_tv_wchat_friend
        // row.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent[0].getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The transaction is copied from the request so the response answers that request.
        resp.transaction = sent[0].getStringExtra("_wxapi_basereq_transaction");
        // setup runs create, start and resume, so the entry screen handles the response before the
        // checks below.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    /**
     * An empty nickname is refused with a toast and keeps the screen open; an avatar upload to a
     * dead address reports failure and leaves no avatar.
     */
    @Test
    public void anEmptyNicknameIsRefusedAndAFailedUploadReported() throws Exception {
        MyBaseMsgActivity profile = openProfile(AppTest.startLoggedIn("13800009008"));
        AppTest.idleUntil("the profile", () -> text(profile, R.id.my_base_msg_item2_name).equals("user9008"));
        click(profile.findViewById(R.id.my_base_msg_item2));
        MyModifyActivity modify = AppTest.open(AppTest.nextStarted(profile));
        ((DeletableEditTextNoLine) modify.findViewById(R.id.my_nickname)).setText("");
        click(modify.findViewById(R.id.my_nickname_commit));
        assertEquals("请先输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        // Port 0 gets a free port; once the socket closes nothing listens there, so the upload
        // cannot connect.
        try (ServerSocket gone = new ServerSocket(0)) {
            System.setProperty("robot.upload.url", "http://127.0.0.1:" + gone.getLocalPort() + "/upload");
        }
        click(profile.findViewById(R.id.my_base_msg_item1));
        clickText(ShadowDialog.getLatestDialog(), "拍照");
        crop(profile, camera(profile));
        AppTest.idleUntil("the failed upload", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserHelper.getAvatarUrl());
        // The loading dialog opened for the upload must be dismissed on failure too.
        assertFalse("the loading has gone", loadingShown());
    }

    /**
     * Sending with no content shows a toast, keeps the page open and stores no feedback on the
     * server.
     */
    @Test
    public void aFeedbackWithoutTextIsRefused() {
        MyMsgReleaseActivity feedback = openFeedback("13800009009");
        click(feedback.findViewById(R.id.mymsg_release_but));
        assertEquals("请输入留言内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(AppTest.server().state.feedbacks().isEmpty());
    }

    /**
     * The logged-in header of the me tab opens the profile screen.
     */
    private static MyBaseMsgActivity openProfile(IndexActivity index) {
        click(openMe(index).findViewById(R.id.my_logined));
        return loaded(AppTest.open(AppTest.nextStarted(index)));
    }

    /** The screen once its loading dialog is gone (the picture storage's token has come) and its replies are in. */
    private static <T extends Activity> T loaded(T screen) {
        AppTest.idleUntil("the loaded screen", () -> !loadingShown());
        AppTest.settle();
        return screen;
    }

    /**
     * getShownDialogs keeps dialogs already dismissed, hence the isShowing check.
     */
    private static boolean loadingShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing());
    }

    /** The feedback page of the me tab, with the second type from the server chosen. */
    private static MyMsgReleaseActivity openFeedback(String phone) {
        IndexActivity index = AppTest.startLoggedIn(phone);
        click(openMe(index).findViewById(R.id.my_operation_item5));
        MyMsgReleaseActivity feedback = loaded(AppTest.open(AppTest.nextStarted(index)));
        // Until the types have come, a tap on the row asks for them again.
        AppTest.idleUntil("the feedback types", () -> {
            click(feedback.findViewById(R.id.mymsg_release_name_layout1));
            // textView returns null while there is no dialog or it lacks the type, so the loop
            // taps again.
            return textView(ShadowDialog.getLatestDialog(), "问题反馈") != null;
        });
        // The loop may have opened several dialogs; the latest one holds the types.
        clickText(ShadowDialog.getLatestDialog(), "问题反馈");
        AppTest.settle();
        return feedback;
    }

    /** The guide page (使用说明) of the me tab, opened by a logged-in user. */
    private static WebView guidePage(String phone) {
        IndexActivity index = AppTest.startLoggedIn(phone);
        click(openMe(index).findViewById(R.id.my_operation_item4));
        return page(index, "explain");
    }

    private static View openMe(IndexActivity index) {
        ViewGroup bar = index.findViewById(R.id.home_bottom_bar);
        all(bar, BottomBarTab.class).get(2).performClick();
        // MyFragment is found by the tag of its class name; the tab counts as open only once it is
        // visible.
        AppTest.idleUntil("the me tab", () -> index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        return index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
    }

    /** The web page the app opened from this screen: the server's page of the name, with the login appended. */
    private static WebView page(Activity from, String name) {
        WebViewActivity screen = AppTest.open(AppTest.nextStarted(from));
        WebView web = screen.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The sign parameter must be present, but its value is not checked.
        assertTrue(url, url.startsWith(AppTest.server().url() + "web/" + name + ".html?device=android&token=" + UserHelper.getToken() + "&sign="));
        return web;
    }

    /** What the page's script does: calls a method of the app's bridge. */
    private static void call(Object bridge, String method, Object... arguments) throws Exception {
        // getMethods lists public methods, inherited ones too; every method with the name is
        // invoked with the same arguments.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, arguments);
            }
        }
        // Runs the main-thread work the bridge method posted, so its effects are visible to the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat as the phone has it installed, signed as the WeChat SDK expects. */
    private static void installWeChat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The signature is read from a private static field of the SDK so the installed package
        // carries exactly what the SDK compares.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat's answer to the app, as WeChat sends it: the response with the checksum of its message. */
    private static Intent fromWeChat(BaseResp resp) {
        // The content, SDK version and package all feed the checksum below, so they must match the
        // extras sent with it.
        String content = "weixin://sendresp";
        int sdk = 0x28000000;
        Bundle extras = new Bundle();
        // Writes the response's fields, errCode and transaction among them, into the bundle in the
        // SDK's own keys.
        resp.toBundle(extras);
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    /** Opens the baby's nickname screen, types the name and confirms. */
    private static void nickname(BabyDetailActivity baby, String name) {
        // Confirms without waiting; callers wait for the new name themselves.
        click(baby.findViewById(R.id.my_baby_detail_item2));
        BabyModifyActivity modify = AppTest.open(AppTest.nextStarted(baby));
        ((DeletableEditTextNoLine) modify.findViewById(R.id.my_nickname)).setText(name);
        click(modify.findViewById(R.id.my_nickname_commit));
    }

    /** Turns the year wheel (from its first year) of the date picker shown to the year and confirms. */
    private static void pickDate(int firstYear, int year) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first WheelView in depth-first order is taken as the year wheel; index = year -
        // firstYear, so 2016 from 2000 is 16.
        all(picker.getWindow().getDecorView(), WheelView.class).get(0).setSelectedIndex(year - firstYear);
        click(picker.findViewById(R.id.widget_confirm_tv));
    }

    /** The app's own picture picker, from its folder list to the camera folder's photos. */
    private static ImageGridActivity openGallery(Activity from) {
        // The provider reports only one folder name, Camera, so the first row of the folder list
        // is that folder.
        SelectPicActivity buckets = AppTest.open(AppTest.nextStarted(from));
        ListView list = buckets.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        return AppTest.open(AppTest.nextStarted(buckets));
    }

    /** The phone's gallery: photos in the camera folder of the media store; returns the first. */
    private static String gallery(String... names) throws Exception {
        // The list is static and shared with the provider, so photos from an earlier call are
        // dropped first; the order of names is the grid's order.
        MediaStoreProvider.pictures.clear();
        for (String name : names) {
            MediaStoreProvider.pictures.add(photo(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name)));
        }
        // Registers the provider under the authority "media", the one MediaStore URIs use, so
        // queries of the app reach it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        return MediaStoreProvider.pictures.get(0);
    }

    /** The system's camera app: it writes a photo to the file it was asked to. */
    private static String camera(Activity from) throws Exception {
        ShadowActivity.IntentForResult shot = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written under DCIM with the output URI's last path segment as its name, not
        // to the URI's own path.
        String photo = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/" + output.getLastPathSegment()));
        // A null data intent leaves the app to find the photo through the file it named in the
        // request.
        shadowOf(from).receiveResult(shot.intent, Activity.RESULT_OK, null);
        return photo;
    }

    /** The system's crop screen: it writes the picture it was given to the output it was asked for. */
    private static void crop(Activity from, String picture) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(from).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // REPLACE_EXISTING lets a later crop overwrite an earlier output of the same name.
        Files.copy(new File(picture).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(from).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(output));
    }

    private static String photo(File file) throws Exception {
        // Creates the DCIM folders on first use, as FileOutputStream does not create them.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 400 by 300 bitmap compressed as JPEG at quality 90 gives a small but valid,
            // non-empty image file.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The system's media store, holding the gallery's photos. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so gallery can fill it before Robolectric builds the provider instance that reads
         * it.
         */
        static final List<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Rows come only for EXTERNAL_CONTENT_URI, any other URI gets an empty cursor;
            // selection, arguments and order are ignored, and ids start at 1, so the second
            // picture gets id "2" and name IMG_2. Each row holds five values, so a query must ask
            // for exactly five columns or MatrixCursor.addRow throws IllegalArgumentException.
            for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < pictures.size(); i++) {
                cursor.addRow(new Object[]{String.valueOf(i + 1), 7, "Camera", pictures.get(i), "IMG_" + (i + 1)});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: no type, no insert, and deletes and updates touch zero
            // rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A user's pause between two taps (the app refuses to open the same screen twice at once). */
    private static void later() {
        // Advances the paused main looper's clock by one second, running every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException when the view of the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String drawee(Activity screen, int id) {
        // String.valueOf turns a missing controller into "null", which holds no URL, so a check
        // fails instead of throwing.
        return String.valueOf(((SimpleDraweeView) screen.findViewById(id)).getController());
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the dialog that shows the text. */
    private static void clickText(Dialog dialog, String text) {
        View row = textView(dialog, text);
        // Climbs to the nearest ancestor with a click listener, since the text is often a label
        // inside the row that reacts.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    private static TextView textView(Dialog dialog, String text) {
        // A null dialog gives an empty list, so the method returns null.
        for (TextView view : dialog == null ? new ArrayList<TextView>() : all(dialog.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is checked before its children, giving depth-first pre-order, which fixes what
        // get(0) or get(2) picks.
        if (type.isInstance(root)) {
            found.add((T) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
