/*
 * Robolectric tests that drive the app's play and chat screens against the test server from
 * AppTest, whose platform state holds the simulated robots. Each test logs in with its own account
 * string, moves through IndexActivity by clicking real views, and waits with AppTest.idleUntil
 * until the robot's server-side state or the screen text matches. Play screens built by play() are
 * kept in playScreens so the @After method can close them and drain the AsyncTask serial executor.
 * reports() ties the robot's status and track to what the play screen shows, after state pushes
 * sent through PushManager and GetUiIntentService by push88(). The static helpers find views by
 * text, click through to the next started activity, count chat rows and send touch events.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garroren.robot.bean.event.play.PlayStateEvent;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.garroren.robot.http.playservice.CPlayerService;
import com.garroren.robot.http.service.getui.GetUiIntentService;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.chat.ChatActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.activity.playpage.PlayProgressNotifier;
import com.garroren.robot.ui.fragment.HomeFragmentNew;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Platform;

/**
 * The qualifier gives a tall 360x1200 dp display, so lists lay out more rows as real views;
 * withText only finds views that exist and are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PlayChatJobsTest {

    /**
     * Application shared by the shadows, string lookups and push delivery below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every play screen controller built by play(), in order; closeThePlayScreens tears each one
     * down after the test.
     */
    private final List<ActivityController<PlayActivity>> playScreens = new ArrayList<>();


    @Test
    public void playOnTheRobotFromAlbumDetail() {
        // The robot fetched here is the server's live object, so its status, track, mode, volume
        // and online fields can be read or changed while the app runs.
        IndexActivity index = AppTest.startLoggedIn("13800001301");
        Platform.Robot robot = AppTest.server().state.platform.robot(MinonixConstants.curDevId);
        Activity album = AppTest.open(started(index, withText(home(index), "经典儿歌")));
        // The album screen opens before its tracks arrive; waiting for one track title makes sure
        // the row clicked next exists.
        AppTest.idleUntil("the tracks", () -> withText(root(album), "小燕子") != null);
        PlayActivity play = play(started(album, withText(root(album), "小星星")));
        // In the album as these tests use it, 1001 is 小星星, 1002 is 两只老虎 and 1003 is 小燕子, so next
        // from 1001 gives 1002 and previous goes back.
        reports(play, robot, "start", "1001", "小星星");

        play.findViewById(R.id.playpause_btn).performClick();
        reports(play, robot, "pause", "1001", "小星星");
        play.findViewById(R.id.playpause_btn).performClick();
        reports(play, robot, "start", "1001", "小星星");
        play.findViewById(R.id.nextitem_btn).performClick();
        reports(play, robot, "start", "1002", "两只老虎");
        play.findViewById(R.id.preitem_btn).performClick();
        reports(play, robot, "start", "1001", "小星星");

        // Both the robot's mode on the server and the toast must change; reports then refreshes
        // the screen before the mode button's drawable is checked.
        play.findViewById(R.id.but_2_playmode).performClick();
        AppTest.idleUntil("the next mode", () -> "2".equals(robot.mode) && "顺序循环".equals(ShadowToast.getTextOfLatestToast()));
        reports(play, robot, "start", "1001", "小星星");
        AppTest.idleUntil("the mode on the play screen", () -> background(play, R.id.but_2_playmode) == R.drawable.play_mode_single_loop);

        play.findViewById(R.id.but_4_volume).performClick();
        SeekBar bar = play.findViewById(R.id.voice_seekbar);
        assertTrue(bar.isShown());
        // A press and release at one fifth of the width moves the volume bar into its lower part;
        // the robot must get exactly the bar's new progress, below 50.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 5f, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 5f, bar.getHeight() / 2f);
        AppTest.idleUntil("the robot's volume", () -> robot.volume < 50 && robot.volume == bar.getProgress());
        // the robot can't seek: the dragged song bar goes back to where it was
        SeekBar song = play.findViewById(R.id.songSeekBar);
        // The progress is read before the drag so the test can see it return, not merely change.
        int at = song.getProgress();
        touch(song, MotionEvent.ACTION_DOWN, song.getWidth() * 0.8f, song.getHeight() / 2f);
        touch(song, MotionEvent.ACTION_UP, song.getWidth() * 0.8f, song.getHeight() / 2f);
        AppTest.idleUntil("the song bar back", () -> song.getProgress() == at);

        // Collecting shows a toast; the play state is reported again so the screen is refreshed
        // before the collected drawable is checked.
        play.findViewById(R.id.but_1_collect).performClick();
        AppTest.idleUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        reports(play, robot, "start", "1001", "小星星");
        AppTest.idleUntil("the collected mark", () -> background(play, R.id.but_1_collect) == R.drawable.play_collected_but);
    }

    @Test
    public void playFromSearchFavouritesHistoryAndTheMiniPlayer() {
        IndexActivity index = AppTest.startLoggedIn("13800001302");
        Platform.Robot robot = AppTest.server().state.platform.robot(MinonixConstants.curDevId);
        Activity search = AppTest.open(started(index, home(index).findViewById(R.id.search_but)));
        // The search field sits inside the custom search toolbar; onEditorAction with
        // IME_ACTION_SEARCH stands for pressing the keyboard's search key.
        EditText input = ((AppToolBarForSearch) search.findViewById(R.id.content_search_toolbar)).getTitlebarEtSearch().getSearchEditText();
        input.setText("小燕子");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.content_search_result_list);
        AppTest.idleUntil("the result", () -> withText(results, "小燕子") != null);
        PlayActivity play = play(started(search, withText(results, "小燕子")));
        reports(play, robot, "start", "1003", "小燕子");
        // Collecting 小燕子 fills the favourites list, and moving on to 1001 gives the history a
        // later entry, 小星星, used below.
        play.findViewById(R.id.but_1_collect).performClick();
        AppTest.idleUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        play.findViewById(R.id.nextitem_btn).performClick();
        reports(play, robot, "start", "1001", "小星星");

        // On the me tab, item 2 opens the favourites and item 3 the play history; each path must
        // start the play screen on the right track.
        Activity favourites = AppTest.open(started(index, me(index).findViewById(R.id.my_operation_item2)));
        View favourite = favourites.findViewById(R.id.my_collect__list);
        AppTest.idleUntil("the favourite", () -> withText(favourite, "小燕子") != null);
        reports(play(started(favourites, withText(favourite, "小燕子"))), robot, "start", "1003", "小燕子");

        Activity history = AppTest.open(started(index, me(index).findViewById(R.id.my_operation_item3)));
        View played = history.findViewById(R.id.play_record_list);
        AppTest.idleUntil("the history", () -> withText(played, "小星星") != null);
        reports(play(started(history, withText(played, "小星星"))), robot, "start", "1001", "小星星");

        ((ViewGroup) ((ViewGroup) index.findViewById(R.id.home_bottom_bar)).getChildAt(1)).getChildAt(1).performClick();
        AppTest.idleUntil("the mini-player", () -> withText(home(index), "小星星") != null);
        PlayActivity mini = play(started(index, home(index).findViewById(R.id.play_msg_layout)));
        // The play buttons become clickable only once the robot's state has been loaded, so the
        // title check waits for that.
        AppTest.idleUntil("the robot's state", () -> mini.findViewById(R.id.playpause_btn).isClickable());
        assertEquals("小星星", ((TextView) mini.findViewById(R.id.play_name)).getText().toString());
        assertEquals("1001", robot.track);
    }

    @Test
    public void anOfflineRobotTakesNoPlayCommands() {
        IndexActivity index = AppTest.startLoggedIn("13800001303");
        Platform.Robot robot = AppTest.server().state.platform.robot(MinonixConstants.curDevId);
        Activity album = AppTest.open(started(index, withText(home(index), "经典儿歌")));
        AppTest.idleUntil("the tracks", () -> withText(root(album), "小燕子") != null);
        PlayActivity play = play(started(album, withText(root(album), "小燕子")));
        reports(play, robot, "start", "1003", "小燕子");
        // Taking the robot offline on the server and pushing a state change makes the app fetch
        // the state and show its disconnect toast.
        robot.online = false;
        push88();
        AppTest.idleUntil("the robot offline", () -> "机器猫网络断开！".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal toast is checked at once, with no waiting, so the app must refuse before
        // making any request.
        play.findViewById(R.id.nextitem_btn).performClick();
        assertEquals(app.getString(R.string.play_no_dev), ShadowToast.getTextOfLatestToast());
        robot.online = true;
        // The robot switches to 1002 by itself, with no command from the app; reports proves the
        // screen follows it, and next then moves on from 1002 to 1003.
        AppTest.server().state.platform.robotPlays(robot.mcid, "101", "1002");
        reports(play, robot, "start", "1002", "两只老虎");
        play.findViewById(R.id.nextitem_btn).performClick();
        reports(play, robot, "start", "1003", "小燕子");
    }

    @Test
    public void thePhonePlaysWhatThePlayEventsSay() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the service creates is collected, so the test can inspect the first
        // and second players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        String url = AppTest.server().url() + "mp3test/123.mp3";
        // ShadowMediaPlayer needs media info for each data source: here a 60000 ms track with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppTest.grantStartPermissions();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // LaunchActivity starts several services; the loop skips to the CPlayerService intent,
        // which it assumes is among them.
        Intent service = shadowOf(app).getNextStartedService();
        while (!CPlayerService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        ServiceController<CPlayerService> player = Robolectric.buildService(CPlayerService.class, service).create().startCommand(0, 1);

        // As the assertions show, event 20 with a url plays it, 21 pauses and 22 ends the player.
        EventBus.getDefault().post(new PlayStateEvent(20, url));
        AppTest.idleUntil("playing", () -> players.size() == 1 && players.get(0).isPlaying());
        EventBus.getDefault().post(new PlayStateEvent(21));
        assertFalse(players.get(0).isPlaying());
        EventBus.getDefault().post(new PlayStateEvent(20, url));
        assertTrue(players.get(0).isPlaying());
        // The progress is a percentage of the duration: 50 of 60000 ms gives 30000 ms, once the
        // main looper delivers the message.
        PlayProgressNotifier.getInstance(app).sendProgress(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, players.get(0).getCurrentPosition());
        // paused, then another url: that url plays, not the paused track
        String other = AppTest.server().url() + "mp3test/456.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(other), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Pausing and then playing a new url must create a second player for that url instead of
        // resuming the first.
        EventBus.getDefault().post(new PlayStateEvent(21));
        EventBus.getDefault().post(new PlayStateEvent(20, other));
        AppTest.idleUntil("the other url playing", () -> players.size() == 2 && players.get(1).isPlaying());
        assertEquals(DataSource.toDataSource(other), shadowOf(players.get(1)).getDataSource());
        assertFalse(players.get(0).isPlaying());
        EventBus.getDefault().post(new PlayStateEvent(22));
        // END is the shadow's state after release, so event 22 frees the player rather than only
        // stopping it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        player.destroy();
    }

    @Test
    public void chatHistoryReadsPageByPage() {
        IndexActivity index = AppTest.startLoggedIn("13800001311");
        // Together with the one entry every new account already has, the history holds 12
        // messages, 消息1 to 消息11 being the newest.
        for (int i = 1; i <= 11; i++) {
            AppTest.server().state.platform.robotSays(MinonixConstants.curDevId, "消息" + i);
        }
        ChatActivity chat = openChat(index);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // The first page is the newest 10 messages, 消息2 to 消息11, so 消息1 must be missing.
        AppTest.idleUntil("the newest page", () -> rows(list) == 10);
        assertNotNull(withText(list, "消息2"));
        assertNull(withText(list, "消息1"));
        // A downward drag from y 50 to y 800 at the top of the list pulls in the older page.
        touch(list, MotionEvent.ACTION_DOWN, 100, 50);
        touch(list, MotionEvent.ACTION_MOVE, 100, 400);
        touch(list, MotionEvent.ACTION_MOVE, 100, 800);
        touch(list, MotionEvent.ACTION_UP, 100, 800);
        // The older page adds the last two messages; the account's first entry, whose row shows
        // 小明的机器人-设备, must be drawn above 消息1.
        AppTest.idleUntil("the older page", () -> rows(list) == 12);
        assertTrue(withText(list, "小明的机器人-设备").getTop() < withText(list, "消息1").getTop());
    }

    @Test
    public void chatSendsAText() {
        IndexActivity index = AppTest.startLoggedIn("13800001312");
        ChatActivity chat = openChat(index);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        AppTest.idleUntil("the history", () -> rows(list) == 1);
        EditText edit = chat.findViewById(R.id.msg_edit);
        edit.setText("宝宝晚安");
        chat.findViewById(R.id.send_btn).performClick();
        AppTest.idleUntil("the sent text", () -> withText(list, "宝宝晚安") != null);
        // The input is cleared once the text has been sent.
        assertEquals("", edit.getText().toString());
        // The condition opens a fresh chat screen on every check until one loads the sent text
        // from the server's history.
        AppTest.idleUntil("the history", () -> withText(openChat(index).findViewById(R.id.chat_list), "宝宝晚安") != null);
    }

    @Test
    public void chatRecordsAndSendsAVoiceMessage() throws InterruptedException {
        IndexActivity index = AppTest.startLoggedIn("13800001313");
        ChatActivity chat = openChat(index);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        AppTest.idleUntil("the history", () -> rows(list) == 1);
        // The permission is granted before the press, so pressing starts recording at once and
        // shows the recording popup.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.ib_chatmain_voice).performClick();
        View talk = chat.findViewById(R.id.voice_but);
        touch(talk, MotionEvent.ACTION_DOWN, 10, 10);
        assertTrue(chat.findViewById(R.id.rcChat_popup).isShown());
        // held for 3.2 s: the screen measures on the wall clock, the recorder on the system clock
        for (int i = 0; i < 32; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        touch(talk, MotionEvent.ACTION_UP, 10, 10);
        // Releasing after the hold adds the voice message as the second row and hides the popup.
        AppTest.idleUntil("the voice message", () -> rows(list) == 2);
        assertFalse(chat.findViewById(R.id.rcChat_popup).isShown());
        // The reopened screen must load both rows from the server.
        AppTest.idleUntil("the history", () -> rows(openChat(index).findViewById(R.id.chat_list)) == 2);
    }

    @Test
    public void chatPlaysAVoiceMessageAndMarksItRead() {
        AtomicInteger played = new AtomicInteger();
        // The bytes written to any AudioTrack are summed; a total above zero means the voice
        // message was really played.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        IndexActivity index = AppTest.startLoggedIn("13800001314");
        ChatActivity chat = openChat(index);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        AppTest.idleUntil("the robot's voice", () -> rows(list) == 1);
        // The test takes the first message row as child 1 of the list; its unread marker is shown
        // before the click.
        View row = list.getChildAt(1);
        assertTrue(row.findViewById(R.id.msg_unread).isShown());
        row.findViewById(R.id.relativeLayout1).performClick();
        AppTest.idleUntil("read", () -> !list.getChildAt(1).findViewById(R.id.msg_unread).isShown());
        AppTest.idleUntil("played", () -> played.get() > 0);
        // A fresh chat screen must show the message as read, so the read state has to reach the
        // server.
        RecyclerView again = openChat(index).findViewById(R.id.chat_list);
        AppTest.idleUntil("the history", () -> rows(again) == 1);
        assertFalse(again.getChildAt(1).findViewById(R.id.msg_unread).isShown());
    }

    @Test
    public void chatClearsTheHistory() {
        IndexActivity index = AppTest.startLoggedIn("13800001315");
        ChatActivity chat = openChat(index);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        AppTest.idleUntil("the history", () -> rows(list) == 1);
        // The title bar's right button asks for a confirmation dialog; the history is cleared only
        // after confirming.
        chat.findViewById(R.id.title_right_search).performClick();
        AppTest.idleUntil("the question", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        AppTest.idleUntil("cleared", () -> rows(list) == 0);
        assertEquals("聊天记录已删除", ShadowToast.getTextOfLatestToast());
        RecyclerView again = openChat(index).findViewById(R.id.chat_list);
        // With an always-true condition the call only lets the app idle; the fresh screen must
        // then show no rows, so the server was cleared too.
        AppTest.idleUntil("the app", () -> true);
        assertEquals(0, rows(again));
    }

    @Test
    public void chatRefusesEmptyTextsShortRecordingsAndAnOfflineRobot() {
        IndexActivity index = AppTest.startLoggedIn("13800001316");
        ChatActivity chat = openChat(index);
        RecyclerView list = chat.findViewById(R.id.chat_list);
        AppTest.idleUntil("the history", () -> rows(list) == 1);
        // An empty send must do nothing at all: no new row and no toast.
        chat.findViewById(R.id.send_btn).performClick();
        AppTest.idleUntil("the app", () -> true);
        assertEquals(1, rows(list));
        assertNull(ShadowToast.getLatestToast());

        chat.findViewById(R.id.ib_chatmain_voice).performClick();
        View talk = chat.findViewById(R.id.voice_but);
        // Without the permission, pressing the talk button asks for RECORD_AUDIO and shows no
        // recording popup.
        touch(talk, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(chat.findViewById(R.id.rcChat_popup).isShown());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(talk, MotionEvent.ACTION_DOWN, 10, 10);
        // A one second hold is too short: the too-short hint appears and no message is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(talk, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(chat.findViewById(R.id.voice_rcd_hint_tooshort).isShown());
        AppTest.idleUntil("the app", () -> true);
        assertEquals(1, rows(list));

        // With the robot offline, a text send must show the offline toast and add no row.
        AppTest.server().state.platform.robot(MinonixConstants.curDevId).online = false;
        chat.findViewById(R.id.ib_chatmain_msg).performClick();
        AppTest.idleUntil("the text input", () -> chat.findViewById(R.id.msg_edit).isShown());
        ((EditText) chat.findViewById(R.id.msg_edit)).setText("在吗");
        chat.findViewById(R.id.send_btn).performClick();
        AppTest.idleUntil("the offline message", () -> "设备不在线，请确认设备是否开机".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(list));
    }

    /** Play screens are closed at the end, and the covers they still load are waited for. */
    @After
    public void closeThePlayScreens() throws InterruptedException {
        // Each screen runs through pause, stop and destroy, the lifecycle order, so its own
        // teardown code runs.
        for (ActivityController<PlayActivity> screen : playScreens) {
            screen.pause().stop().destroy();
        }
        // A task queued on the serial executor runs only after the tasks queued before it, so the
        // latch opening means the cover loads are done; 60 s is the limit.
        CountDownLatch covers = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(covers::countDown);
        assertTrue(covers.await(60, TimeUnit.SECONDS));
    }

    private PlayActivity play(Intent intent) {
        // The intent must target PlayActivity; setup() then creates, starts, resumes and shows it,
        // and the controller is kept for teardown.
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        playScreens.add(Robolectric.buildActivity(PlayActivity.class, intent).setup());
        return playScreens.get(playScreens.size() - 1).get();
    }

    /**
     * The robot takes the command (status and track), then reports its state (push 88): the play
     * screen shows the track, its album and the status.
     */
    private void reports(PlayActivity play, Platform.Robot robot, String status, String track, String title) {
        // The server-side robot must take the command before the screen is checked.
        AppTest.idleUntil("the robot playing " + track, () -> status.equals(robot.status) && track.equals(robot.track));
        TextView name = play.findViewById(R.id.play_name);
        TextView album = play.findViewById(R.id.play_zhuanji_name);
        // A started track must show the play_btn drawable on the play and pause button; any other
        // status shows play_pause_btn.
        int shown = "start".equals(status) ? R.drawable.play_btn : R.drawable.play_pause_btn;
        // The app does not order its replies: the state fetched for an earlier push may land after
        // this one's, and the robot's next push then sets the screen right.
        for (int push = 0; push < 5; push++) {
            push88();
            if (AppTest.idleUntil(100, () -> play.findViewById(R.id.playpause_btn).isClickable()
                    && title.equals(name.getText().toString()) && "经典儿歌".equals(album.getText().toString())
                    && background(play, R.id.playpause_btn) == shown)) {
                return;
            }
        }
        fail("timed out waiting for " + title + " on the play screen");
    }

    private void push88() {
        // A transmit message whose JSON has mt 88 starts GetUiIntentService; the loop skips other
        // started services, and handleIntent runs it at once inside the test.
        PushManager.getInstance().deliverTransmitMessage(app, "task", "msg", "{\"mt\":\"88\"}".getBytes(StandardCharsets.UTF_8));
        Intent intent = shadowOf(app).getNextStartedService();
        while (!GetUiIntentService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(GetUiIntentService.class, intent).create().handleIntent();
    }

    private static ChatActivity openChat(IndexActivity index) {
        // home() makes sure the home tab has loaded, and the one second idle lets pending work
        // settle before the chat tab is clicked.
        home(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) index.findViewById(R.id.home_bottom_bar)).getChildAt(1);
        // Child 0 of the bottom bar's tab group starts the chat screen, which is returned once
        // opened.
        tabs.getChildAt(0).performClick();
        return AppTest.open(AppTest.nextStarted(index));
    }

    private static View home(IndexActivity index) {
        // The fragment is looked up by its class name as tag; the 热门专辑 text shows that its content
        // has loaded, not just its view.
        AppTest.idleUntil("the home tab", () -> index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null);
        View home = index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()).getView();
        AppTest.idleUntil("the index", () -> withText(home, "热门专辑") != null);
        return home;
    }

    private static View me(IndexActivity index) {
        ((ViewGroup) ((ViewGroup) index.findViewById(R.id.home_bottom_bar)).getChildAt(1)).getChildAt(2).performClick();
        AppTest.idleUntil("the me tab", () -> index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        return index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
    }

    /** Clicks the view, or the row it sits in, and returns the activity that starts. */
    private static Intent started(Activity from, View view) {
        // The one second idle lets layouts and loads settle before the click target is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Text views inside list rows often have no listener, so the walk climbs to the nearest
        // ancestor that has one, which it assumes exists.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        return AppTest.nextStarted(from);
    }

    private static int rows(RecyclerView list) {
        // The adapter holds two items besides the messages, so 12 items count as 10 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    private static int background(Activity activity, int id) {
        // The resource id the background drawable was built from, compared with R.drawable ids to
        // read a button's state.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now with no meta state; idling the main looper
        // afterwards runs the handlers the event posts.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static TextView withText(View view, String text) {
        // A depth-first search that returns the first shown TextView whose text matches exactly,
        // or null; hidden views never match.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
