/*
 * Tests the catalogue screens reached from the home and me tabs against the albums, tracks and
 * accounts on the test server. Each test logs in with its own phone through AppTest.startLoggedIn,
 * finds views by the text they show through withText, rowOf and track, and clicks through opened,
 * which checks which activity the click started before AppTest.open brings it up. Changes such as
 * collecting, adding to a playlist or deleting history are checked twice: on the screen, then on a
 * newly opened screen that loads again from the server. The tall w360dp-h1200dp screen lets lists
 * lay out more rows, which matters since the lookups only walk attached views.
 */
package com.garroren.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.widget.pullwidget.xrecycleview.XRecyclerView;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.content.ContentIndexActivity;
import com.garroren.robot.ui.activity.content.classify.ClassifyActivity;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.activity.my.MyCollectActivity;
import com.garroren.robot.ui.activity.my.PlayRecordActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.fragment.HomeFragmentNew;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBarForSearch;
import com.garroren.robot.bean.minonix.MinonixConstants;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import standin.Platform;

/** Content jobs from the home tab: index, category albums, album tracks, search, favourites, playlists, history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ContentJobsTest {


    @Test
    public void homeIndexOpensAlbumsCategoriesAndPages() {
        IndexActivity index = AppTest.startLoggedIn("13800003001");
        View home = home(index);
        // The hot albums header shows once the home index has loaded.
        AppTest.idleUntil("the index", () -> withText(home, "热门专辑") != null);
        // A category tile opens the album list with the category id, here 12; the sub-category
        // entry below carries sub_album true.
        assertEquals("12", opened(index, withText(home, "故事"), ZhuanjiListActivity.class).getStringExtra("id"));
        Intent album = opened(index, withText(home, "睡前故事"), ZhuanjiDetailActivity2.class);
        assertEquals("201", album.getStringExtra("id"));
        assertEquals("热门专辑", album.getStringExtra("classify"));
        assertTrue(opened(index, withText(home, "更多故事"), ZhuanjiListActivity.class).getBooleanExtra("sub_album", false));
        // The module's "全部" entry opens a list with all of that module's albums.
        View all = AppTest.open(opened(index, withText(home, "全部"), ZhuanjiListActivity.class)).findViewById(R.id.classify_list);
        AppTest.idleUntil("the module's albums", () -> withText(all, "经典儿歌") != null && withText(all, "睡前故事") != null);
        assertEquals("14", opened(index, home.findViewById(R.id.category4), ZhuanjiListActivity.class).getStringExtra("id"));
        // The banner's first child holds the pages: page 0 leads to album 101, page 1 to a web
        // page.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.index_banner)).getChildAt(0);
        assertEquals("101", opened(index, banner.getChildAt(0), ZhuanjiDetailActivity2.class).getStringExtra("id"));
        String web = AppTest.server().url() + "web/guide.html";
        assertEquals(web, opened(index, banner.getChildAt(1), WebViewActivity.class).getStringExtra("url"));
        SimpleDraweeView custom = home.findViewById(R.id.custom_img);
        // The custom picture is clicked only after it has an image; it leads to the same web page
        // as the banner.
        AppTest.idleUntil("the custom picture", () -> custom.getHierarchy().hasImage());
        assertEquals(web, opened(index, custom, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void homeMiniPlayerShowsTheRobotsTrackAndCollectsIt() {
        IndexActivity first = AppTest.startLoggedIn("13800003002");
        Activity album = openAlbum(first, "经典儿歌");
        // Opening a track from the album makes the server's robot play it.
        AppTest.open(opened(album, track(album, "小燕子"), PlayActivity.class));
        Platform.Robot robot = AppTest.server().state.platform.robot(MinonixConstants.curDevId);
        AppTest.idleUntil("the robot plays it", () -> "1003".equals(robot.track));
        // A new launch with the saved login builds a new home screen, which reads the robot's
        // current track into the mini-player.
        IndexActivity index = AppTest.open(AppTest.nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get()));
        View home = home(index);
        AppTest.idleUntil("the mini-player", () -> home.findViewById(R.id.play_layout).getVisibility() == View.VISIBLE);
        assertEquals("小燕子", ((TextView) home.findViewById(R.id.play_name)).getText().toString());
        assertEquals("经典儿歌", ((TextView) home.findViewById(R.id.play_zj)).getText().toString());
        View star = home.findViewById(R.id.play_shoucang);
        // The star's selected state follows the server's replies, so each click is waited on.
        star.performClick();
        AppTest.idleUntil("collected", star::isSelected);
        star.performClick();
        AppTest.idleUntil("uncollected", () -> !star.isSelected());
        // Reopening the album checks that the uncollect reached the server.
        assertFalse(trackButton(openAlbum(index, "经典儿歌"), "小燕子", R.id.zj_item_collect).isSelected());
        // The mini-player's text area opens the player with the track's id.
        assertEquals("1003", opened(index, home.findViewById(R.id.play_msg_layout), PlayActivity.class).getStringExtra("play_id"));
    }

    @Test
    public void categoryListsItsAlbumsAndSubCategories() {
        IndexActivity index = AppTest.startLoggedIn("13800003003");
        View home = home(index);
        AppTest.idleUntil("the index", () -> withText(home, "更多故事") != null);
        Activity songs = AppTest.open(opened(index, withText(home, "儿歌"), ZhuanjiListActivity.class));
        View list = songs.findViewById(R.id.classify_list);
        AppTest.idleUntil("the albums", () -> withText(list, "快乐儿歌") != null);
        // The album row's description gives its track count, here three.
        assertEquals("共3首", ((TextView) rowOf(list, "经典儿歌").findViewById(R.id.classify_desc)).getText().toString());
        assertEquals("102", opened(songs, withText(list, "快乐儿歌"), ZhuanjiDetailActivity2.class).getStringExtra("id"));
        Activity stories = AppTest.open(opened(index, withText(home, "更多故事"), ZhuanjiListActivity.class));
        // The sub-category list loads its own albums.
        AppTest.idleUntil("the sub-category's albums", () -> withText(stories.findViewById(R.id.classify_list), "童话故事") != null);
    }

    @Test
    public void albumListsItsTracks() {
        IndexActivity index = AppTest.startLoggedIn("13800003004");
        Activity album = openAlbum(index, "经典儿歌");
        AppTest.idleUntil("the tracks", () -> track(album, "小燕子") != null);
        Intent play = opened(album, track(album, "两只老虎"), PlayActivity.class);
        // The player intent carries both the track id and its album id.
        assertEquals("1002", play.getStringExtra("play_id"));
        assertEquals("101", play.getStringExtra("zhuan_ji_id"));
    }

    @Test
    public void pagingEndsOnAnEmptyPage() {
        IndexActivity index = AppTest.startLoggedIn("13800003005");
        Activity album = openAlbum(index, "经典儿歌");
        XRecyclerView tracks = album.findViewById(R.id.zhuanji_list);
        AppTest.idleUntil("the tracks", () -> track(album, "小燕子") != null);
        // An idle scroll state asks the list for its next page; an empty page ends paging with the
        // end-of-list row.
        tracks.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppTest.idleUntil("the end of the album", () -> withText(tracks, "没有更多了") != null);
        // The adapter count is checked after the empty page, so rows added by it would change the
        // count.
        assertEquals(3 + 1 + 2, tracks.getAdapter().getItemCount());
        Activity songs = AppTest.open(opened(index, withText(home(index), "儿歌"), ZhuanjiListActivity.class));
        XRecyclerView albums = songs.findViewById(R.id.classify_list);
        AppTest.idleUntil("the albums", () -> withText(albums, "快乐儿歌") != null);
        albums.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppTest.idleUntil("the end of the category", () -> withText(albums, "没有更多了") != null);
        assertEquals(2 + 2, albums.getAdapter().getItemCount());
    }

    @Test
    public void searchWithHotWordsAndHistory() {
        IndexActivity index = AppTest.startLoggedIn("13800003006");
        Activity search = openSearch(index);
        View hotWords = search.findViewById(R.id.search_hot_flowlayout);
        AppTest.idleUntil("the hot words", () -> withText(hotWords, "ABC") != null);
        // A new account has no search history, so the history block is hidden.
        AppTest.idleUntil("no history yet", () -> search.findViewById(R.id.history_layout).getVisibility() == View.GONE);
        // Tapping a hot word runs a search for it.
        withText(hotWords, "小星星").performClick();
        XRecyclerView results = search.findViewById(R.id.content_search_result_list);
        AppTest.idleUntil("the results", () -> withText(results, "小星星") != null);
        results.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppTest.idleUntil("the end of the results", () -> withText(results, "没有更多了") != null);
        EditText input = searchInput(search);
        input.setText("小");
        // The keyboard's search action runs a new search with the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTest.idleUntil("the results", () -> withText(results, "小红帽") != null);
        // A new search clears the earlier end-of-list state.
        assertNull("a new search can load more again", withText(results, "没有更多了"));
        assertEquals("1003", opened(search, withText(results, "小燕子"), PlayActivity.class).getStringExtra("play_id"));
        Activity again = openSearch(index);
        View history = again.findViewById(R.id.history_layout);
        // Both keywords searched so far are now in the history.
        AppTest.idleUntil("the history", () -> withText(history, "小") != null && withText(history, "小星星") != null);
        // Clearing the history asks for confirmation first.
        again.findViewById(R.id.clear_history).performClick();
        confirm();
        AppTest.idleUntil("no history", () -> history.getVisibility() == View.GONE);
        // An empty search is refused: no results and nothing added to the history.
        EditText empty = searchInput(again);
        // The search action on an empty input.
        empty.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An always-true condition idles the looper exactly once.
        AppTest.idleUntil("the app", () -> true);
        assertEquals(View.GONE, again.findViewById(R.id.content_search_result_layout).getVisibility());
        Activity third = openSearch(index);
        AppTest.idleUntil("the hot words", () -> withText(third.findViewById(R.id.search_hot_flowlayout), "ABC") != null);
        // A new search screen still shows no history, so the empty search was not stored.
        AppTest.idleUntil("still no history", () -> third.findViewById(R.id.history_layout).getVisibility() == View.GONE);
        // a long keyword is shortened in the history, but tapping it searches the whole word
        String longWord = "小星星一闪一闪亮晶晶满天都是小星星";
        EditText thirdInput = searchInput(third);
        thirdInput.setText(longWord);
        thirdInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle waits until the server has been quiet for 200 ms, so the search and its history
        // entry are done.
        AppTest.settle();
        Activity fourth = openSearch(index);
        View longHistory = fourth.findViewById(R.id.history_layout);
        // The 17-character keyword shows as its first 10 characters plus "...".
        AppTest.idleUntil("the long keyword", () -> withText(longHistory, "小星星一闪一闪亮晶晶...") != null);
        withText(longHistory, "小星星一闪一闪亮晶晶...").performClick();
        AppTest.settle();
        // Tapping the shortened entry fills the input with all 17 characters.
        assertEquals(longWord, searchInput(fourth).getText().toString());
    }

    @Test
    public void collectAndUncollectATrackOfAnAlbum() {
        IndexActivity index = AppTest.startLoggedIn("13800003007");
        Activity album = openAlbum(index, "经典儿歌");
        trackButton(album, "小星星", R.id.zj_item_collect).performClick();
        // The collect is taken as done when the success toast shows.
        AppTest.idleUntil("collected", () -> "已添加到我喜欢的音乐".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(trackButton(album, "小星星", R.id.zj_item_collect).isSelected());
        trackButton(album, "小星星", R.id.zj_item_collect).performClick();
        AppTest.idleUntil("uncollected", () -> !trackButton(album, "小星星", R.id.zj_item_collect).isSelected());
        // Uncollecting used the favourite id the collect answered with: the server no longer has it.
        assertFalse(trackButton(openAlbum(index, "经典儿歌"), "小星星", R.id.zj_item_collect).isSelected());
    }

    @Test
    public void favouritesListCollectedTracks() {
        IndexActivity index = AppTest.startLoggedIn("13800003008");
        Activity album = openAlbum(index, "经典儿歌");
        trackButton(album, "小燕子", R.id.zj_item_collect).performClick();
        AppTest.idleUntil("collected", () -> trackButton(album, "小燕子", R.id.zj_item_collect).isSelected());
        // No screen collects a whole album: the platform call for one (rid 0), as the app builds it.
        CollectionResourceReq wholeAlbum = new CollectionResourceReq();
        // Only the album id is set on the request; onError is left empty, so a failing call shows
        // up as a timeout of "the album collected".
        wholeAlbum.setCid(101);
        boolean[] added = new boolean[1];
        new ResourceManager(index).addCollection(new ArrayList<>(Collections.singletonList(wholeAlbum)), new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                added[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        AppTest.idleUntil("the album collected", () -> added[0]);
        // The me tab's second item opens the favourites.
        MyCollectActivity favourites = AppTest.open(opened(index, me(index).findViewById(R.id.my_operation_item2), MyCollectActivity.class));
        View list = favourites.findViewById(R.id.my_collect__list);
        AppTest.idleUntil("the tracks", () -> withText(list, "小燕子") != null);
        // The second tab lists collected albums only, so the collected track disappears from the
        // list.
        favourites.findViewById(R.id.my_collect_tab2).performClick();
        AppTest.idleUntil("the albums", () -> withText(list, "经典儿歌") != null && withText(list, "小燕子") == null);
        // A refresh while on the album tab keeps showing albums, not tracks.
        favourites.onRefresh();
        AppTest.settle();
        assertNotNull(withText(list, "经典儿歌"));
        assertNull(withText(list, "小燕子"));
        favourites.findViewById(R.id.my_collect_tab1).performClick();
        AppTest.idleUntil("the tracks", () -> withText(list, "小燕子") != null);
        Intent play = opened(favourites, withText(list, "小燕子"), PlayActivity.class);
        assertEquals("1003", play.getStringExtra("play_id"));
        // Playback from the favourites passes play_type 8.
        assertEquals(8, play.getIntExtra("play_type", 0));
    }

    @Test
    public void addATrackToMyPlaylistAndRemoveIt() {
        IndexActivity index = AppTest.startLoggedIn("13800003009");
        Activity songs = AppTest.open(opened(index, withText(home(index), "儿歌"), ZhuanjiListActivity.class));
        View albums = songs.findViewById(R.id.classify_list);
        AppTest.idleUntil("the albums", () -> withText(albums, "快乐儿歌") != null);
        Activity album = AppTest.open(opened(songs, withText(albums, "快乐儿歌"), ZhuanjiDetailActivity2.class));
        AppTest.settle();
        // A track of another album is opened in the player.
        Activity player = AppTest.open(opened(album, track(album, "数鸭子"), PlayActivity.class));
        // the button lists the playlists once the robot's state and the playlists have answered
        AppTest.idleUntil("the playlist popup", () -> player.findViewById(R.id.but_3_customsc).performClick()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup the button opened is kept, so the test can later check that the same popup
        // shows again.
        PopupWindow playerPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = playerPopup.getContentView();
        AppTest.idleUntil("the playlists", () -> withText(popup, "我的歌单") != null);
        // cancel closes the popup and adds the track to no playlist
        popup.findViewById(R.id.pop_cancel).performClick();
        // settle lets any request the cancel might send finish before the toast is checked.
        AppTest.settle();
        assertFalse(playerPopup.isShowing());
        assertNotEquals("加入专辑成功", ShadowToast.getTextOfLatestToast());
        player.findViewById(R.id.but_3_customsc).performClick();
        // Pressing the button again shows the same popup object.
        assertTrue(playerPopup.isShowing());
        // The playlist's text is inside the row; clickable climbs up to the view that takes the
        // click.
        clickable(withText(popup, "我的歌单")).performClick();
        AppTest.idleUntil("added", () -> "加入专辑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset, so the next success toast can only come from the second add.
        ShadowToast.reset();
        trackButton(album, "拔萝卜", R.id.zj_item_add).performClick();
        PopupWindow albumPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The row's add button opens a popup of its own, not the player's.
        assertNotSame(playerPopup, albumPopup);
        View rowPopup = albumPopup.getContentView();
        AppTest.idleUntil("the playlists", () -> withText(rowPopup, "我的歌单") != null);
        clickable(withText(rowPopup, "我的歌单")).performClick();
        AppTest.idleUntil("added", () -> "加入专辑成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity lists = openPlaylists(index);
        View rows = lists.findViewById(R.id.classify_list);
        // The playlist row counts both added tracks.
        AppTest.idleUntil("two tracks", () -> withText(rows, "共2首") != null);
        Activity mine = AppTest.open(opened(lists, withText(rows, "我的歌单"), ZhuanjiDetailActivity2.class));
        // the first row goes, and the row after it then plays its own track
        trackButton(mine, "数鸭子", R.id.zj_item_add).performClick();
        // Removal takes confirmation.
        confirm();
        AppTest.idleUntil("removed from the screen", () -> withText(mine.findViewById(R.id.zhuanji_list), "数鸭子") == null);
        // After removal the remaining row opens its own track, 1004.
        assertEquals("1004", opened(mine, track(mine, "拔萝卜"), PlayActivity.class).getStringExtra("play_id"));
        Activity again = openPlaylists(index);
        // A new playlists screen loaded from the server counts one track.
        AppTest.idleUntil("one track", () -> withText(again.findViewById(R.id.classify_list), "共1首") != null);
        // the removal took the track from the playlist, not a play-history row
        View history = openHistory(index).findViewById(R.id.play_record_list);
        AppTest.idleUntil("the history", () -> withText(history, "数鸭子") != null);
    }

    @Test
    public void playHistoryListsDeletesAndClears() {
        IndexActivity index = AppTest.startLoggedIn("13800003010");
        Activity album = openAlbum(index, "经典儿歌");
        Platform.Robot robot = AppTest.server().state.platform.robot(MinonixConstants.curDevId);
        AppTest.open(opened(album, track(album, "小星星"), PlayActivity.class));
        // Each track is waited on until the robot plays it, so the server records both in the
        // history.
        AppTest.idleUntil("the robot plays it", () -> "1001".equals(robot.track));
        AppTest.open(opened(album, track(album, "小燕子"), PlayActivity.class));
        AppTest.idleUntil("the robot plays it", () -> "1003".equals(robot.track));
        Activity history = openHistory(index);
        View list = history.findViewById(R.id.play_record_list);
        AppTest.idleUntil("the history", () -> withText(list, "小星星") != null && withText(list, "小燕子") != null);
        ((PlayRecordActivity) history).onRefresh();
        // settle waits for the refresh's reply, after which both rows are checked to still be
        // there.
        AppTest.settle();
        assertNotNull(withText(list, "小星星"));
        // A row's delete area removes that single record.
        rowOf(list, "小燕子").findViewById(R.id.play_record_del_layout).performClick();
        AppTest.idleUntil("deleted", () -> withText(list, "小燕子") == null);
        assertEquals("1001", opened(history, withText(list, "小星星"), PlayActivity.class).getStringExtra("play_id"));
        // A newly opened history screen checks the deletion on the server.
        Activity again = openHistory(index);
        View list2 = again.findViewById(R.id.play_record_list);
        AppTest.idleUntil("the history", () -> withText(list2, "小星星") != null);
        assertNull(withText(list2, "小燕子"));
        // The title's right text clears the whole history after confirmation, and the screen
        // finishes.
        again.findViewById(R.id.title_right_text).performClick();
        confirm();
        AppTest.idleUntil("cleared", again::isFinishing);
        Activity third = openHistory(index);
        // With nothing left, the history screen shows its no-data layout.
        AppTest.idleUntil("no history", () -> third.findViewById(R.id.no_data_main_layout).getVisibility() == View.VISIBLE);
    }

    /** The older screens (started with the same extras their callers send) show the catalogue too. */
    @Test
    public void olderScreensShowTheCatalogue() {
        IndexActivity index = AppTest.startLoggedIn("13800003011");
        // The older content index is opened directly, with no extras.
        Activity contents = AppTest.open(new Intent(index, ContentIndexActivity.class));
        AppTest.idleUntil("the index", () -> withText(root(contents), "睡前故事") != null);
        assertEquals("201", opened(contents, withText(root(contents), "睡前故事"), ZhuanjiDetailActivity2.class).getStringExtra("id"));
        MainActivity menu = AppTest.open(new Intent(index, MainActivity.class));
        // The menu's t_page5 entry opens the older category screen.
        Activity classify = AppTest.open(opened(menu, menu.findViewById(R.id.t_page5), ClassifyActivity.class));
        AppTest.idleUntil("the albums", () -> withText(root(classify), "快乐儿歌") != null);
        assertNotNull(withText(root(classify), "经典儿歌"));
        assertEquals("102", opened(classify, withText(root(classify), "快乐儿歌"), ZhuanjiDetailActivity2.class).getStringExtra("id"));
        // The older album screen takes the album id and title extras.
        Intent old = new Intent(index, ZhuanjiDetailActivity.class).putExtra("id", "101").putExtra("title", "经典儿歌");
        Activity album = AppTest.open(old);
        trackButton(album, "两只老虎", R.id.zj_item_collect).performClick();
        AppTest.idleUntil("collected", () -> trackButton(album, "两只老虎", R.id.zj_item_collect).isSelected());
        trackButton(album, "两只老虎", R.id.zj_item_collect).performClick();
        AppTest.idleUntil("uncollected", () -> !trackButton(album, "两只老虎", R.id.zj_item_collect).isSelected());
        // Opening the same intent again reads the state from the server, which must show the track
        // uncollected.
        assertFalse(trackButton(AppTest.open(old), "两只老虎", R.id.zj_item_collect).isSelected());
    }

    private static View home(IndexActivity index) {
        // The home tab's fragment is looked up by its class name as tag, waiting until it has been
        // added.
        AppTest.idleUntil("the home tab", () -> index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()) != null);
        return index.getSupportFragmentManager().findFragmentByTag(HomeFragmentNew.class.getName()).getView();
    }

    private static View me(IndexActivity index) {
        // The bottom bar's second child holds the tab buttons; the third of them opens the me tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) index.findViewById(R.id.home_bottom_bar)).getChildAt(1);
        tabs.getChildAt(2).performClick();
        AppTest.idleUntil("the me tab", () -> index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).isVisible());
        return index.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName()).getView();
    }

    private static Activity openAlbum(IndexActivity index, String title) {
        // Albums are searched inside the home content list only, not in the banner or category
        // tiles.
        View list = home(index).findViewById(R.id.content_list);
        AppTest.idleUntil("the index", () -> withText(list, title) != null);
        return AppTest.open(opened(index, withText(list, title), ZhuanjiDetailActivity2.class));
    }

    private static Activity openSearch(IndexActivity index) {
        return AppTest.open(opened(index, home(index).findViewById(R.id.search_but), ContentSearchActivity.class));
    }

    private static EditText searchInput(Activity search) {
        // The editable field lives inside the search toolbar's own search view.
        return ((AppToolBarForSearch) search.findViewById(R.id.content_search_toolbar)).getTitlebarEtSearch().getSearchEditText();
    }

    private static Activity openPlaylists(IndexActivity index) {
        // The me tab's first item opens the playlists.
        return AppTest.open(opened(index, me(index).findViewById(R.id.my_operation_item1), ZhuanjiListActivity.class));
    }

    private static Activity openHistory(IndexActivity index) {
        // The me tab's third item opens the play history.
        return AppTest.open(opened(index, me(index).findViewById(R.id.my_operation_item3), PlayRecordActivity.class));
    }

    /** The track's title in the album's list, once the list shows it. */
    private static TextView track(Activity album, String name) {
        View list = album.findViewById(R.id.zhuanji_list);
        // Waits until the list has laid out a row showing the name, then returns that text view.
        AppTest.idleUntil("the track " + name, () -> withText(list, name) != null);
        return withText(list, name);
    }

    private static View trackButton(Activity album, String name, int id) {
        // Waits for the row first, so rowOf finds it laid out.
        track(album, name);
        return rowOf(album.findViewById(R.id.zhuanji_list), name).findViewById(id);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the view (a moment after the last click) and returns the activity the app starts. */
    private static Intent opened(Activity from, View view, Class<? extends Activity> expected) {
        // Advancing the main looper's clock by one second keeps successive clicks a second apart
        // in the app's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickable(view).performClick();
        Intent next = AppTest.nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void confirm() {
        // Waits until the newest dialog is a ConfirmDialog, then presses its confirm button.
        AppTest.idleUntil("the dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    /** The view itself or the nearest parent that takes clicks. */
    private static View clickable(View view) {
        // Climbs parents until one has a click listener; some ancestor must take clicks.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list's row that shows this text. */
    private static View rowOf(View list, String text) {
        // Looks at direct children only, so the list's rows must be its immediate children; null
        // if no row shows the text.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The first visible view showing this text. */
    private static TextView withText(View root, String text) {
        // A hidden view hides its whole subtree, and text must match in full: "小" does not match
        // "小星星".
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
