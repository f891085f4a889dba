/*
 * Drives the campaign screens through their routes and checks what they show and send against the
 * stub server's rows. Most tests open campaign 1 with detail, move to a tab by its title with tab,
 * and wait for that fragment's list or loaded page before asserting. Other tests open the player
 * detail with extras and reach my activities through ARouter. The TV vote test calls
 * TeleVotePresenter directly, with a view that keeps the data it is given.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elledor.module_activities.R;
import com.elledor.module_activities.act.comment.CommentListFragment;
import com.elledor.module_activities.act.detail.ActivityDetailsFragment;
import com.elledor.module_activities.act.detail.ActivityNewDetailActivity;
import com.elledor.module_activities.act.live.TeleVoteContract;
import com.elledor.module_activities.act.live.TeleVotePresenter;
import com.elledor.module_activities.act.player.detail.PlayerDetailActivity;
import com.elledor.module_activities.act.player.list.PlayerListFragment;
import com.elledor.module_activities.act.user.MyActivityActivity;
import com.elledor.webtv.commonlib.entity.act.TeleVoteBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.List;


/**
 * Campaigns: the detail screen and its tabs, the player detail, my activities and the TV vote info, filled from the
 * stub server; a visitor who is not signed in is sent to sign in.
 */
public class ActivitiesTest extends ActTest {

    /**
     * Scans the pager's titles in order and selects the first one equal to title, without
     * animation. It runs the main looper for 100 ms so that page's fragment can come up, then
     * returns the adapter's fragment at that index. No match ends the test with an AssertionError.
     */
    private Fragment tab(ActivityNewDetailActivity detail, String title) {
        ViewPager pager = detail.viewPager;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return detail.viewPageAdapter.getItem(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void campaignShowsItsDetailsCountsAndTabs() {
        ActivityNewDetailActivity detail = detail("1");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("活动地址: 海阳万米海滩"));
        // matches needs the whole string, so a text such as 尚有12 or 3人评论 passes, and 尚有 alone does
        // not.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("尚有\\d+")) && shown.stream().anyMatch(t -> t.matches("\\d+人评论")));
        assertTrue(shown.toString(), shown.containsAll(List.of("活动投票", "活动相册", "活动评论", "颁奖典礼直播", "大赛花絮")));
        assertTrue(((TextView) detail.findViewById(R.id.act_name)).getText().toString().endsWith("海阳最美海滩摄影大赛"));
    }

    @Test
    public void voteTabListsPlayersByVotesAndSearches() {
        ActivityNewDetailActivity detail = detail("1");
        PlayerListFragment players = (PlayerListFragment) tab(detail, "活动投票");
        // At least two players are needed for the order check below to compare anything.
        waitFor("the players", () -> players.players.size() >= 2);
        // Each player's count must be at most the next one's, so the list runs from fewest votes
        // upward.
        for (int i = 1; i < players.players.size(); i++) {
            assertTrue(players.players.get(i - 1).getVoteNumber() <= players.players.get(i).getVoteNumber());
        }
        ((TextView) players.getView().findViewById(R.id.edit_search)).setText("海边");
        players.getView().findViewById(R.id.search).performClick();
        waitFor("the search result", () -> players.players.size() == 1);
        assertEquals("海边的风", players.players.get(0).getPlayer().getPlayerName());
    }

    @Test
    public void albumAndCommentTabsShowTheServersRows() {
        ActivityNewDetailActivity detail = detail("1");
        CommentListFragment comments = (CommentListFragment) tab(detail, "活动评论");
        waitFor("the comments", () -> !comments.comments.isEmpty());
        assertEquals("期待作品！", comments.comments.get(0).getContent());
        // the pager gets the height the header leaves, even on a small screen
        waitFor("the comment shown", () -> texts(comments.getView()).contains("期待作品！"));
        Fragment album = tab(detail, "活动相册");
        androidx.recyclerview.widget.RecyclerView grid = album.getView().findViewById(R.id.album_recyclerView);
        // The album's grid holds two entries from the server.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void introTabShowsTheCampaignsText() {
        ActivityDetailsFragment intro = (ActivityDetailsFragment) tab(detail("1"), "活动介绍");
        // Both parts are needed: the web view exists only after the fragment builds it, and the
        // page text comes later through loadDataWithBaseURL.
        waitFor("the intro", () -> intro.webview != null && shadowOf(intro.webview).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro.webview).getLastLoadDataWithBaseURL().data.contains("大赛介绍：拍下你眼中的海阳"));
    }

    @Test
    public void draggingDownAtTheTopOfTheIntroOpensTheCollapsedHeader() {
        ActivityNewDetailActivity detail = detail("1");
        ActivityDetailsFragment intro = (ActivityDetailsFragment) tab(detail, "活动介绍");
        waitFor("the intro", () -> intro.webview != null && shadowOf(intro.webview).getLastLoadDataWithBaseURL() != null);
        // Collapses the app bar at once, without animation; a top below 0 then shows it was pushed
        // up.
        detail.app_bar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(detail.app_bar.getTop() < 0);
        // Robolectric's WebView takes no size and its engine takes no touch, so the drag goes to the page's own handler
        long t = SystemClock.uptimeMillis();
        // One press at y 10, then ten moves from y 110 to 1010 in steps of 100. Each is a drag
        // down of 100 pixels, so the parent is offered 1000 pixels in all before the release.
        intro.webview.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 110; y <= 1010; y += 100) {
            intro.webview.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        intro.webview.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1010, 0));
        idle();
        // A top of 0 means the app bar is fully open again.
        assertEquals(0, detail.app_bar.getTop());
    }

    @Test
    public void playerDetailShowsVotesRankingAnswersAndWorks() {
        Bundle extras = new Bundle();
        extras.putInt("playerId", 1);
        extras.putInt("actId", 1);
        extras.putInt("actStatus", 1);
        extras.putInt("voteStatus", 1);
        PlayerDetailActivity player = opened(open("/act/playerDetail", extras));
        // Lets 600 ms of main-looper time pass before the texts are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("the player", () -> texts(player).contains("日出"));
        List<String> shown = texts(player);
        // The vote count is read from the store's row for player 1 and compared as text, so the
        // check follows whatever that row holds.
        assertTrue(shown.toString(), shown.containsAll(List.of("" + server.store.get("act_players", 1).get("voteNumber"), "成人组", "清晨的海")));
    }

    /** A picture work whose list holds an image the app leaves out (id -1): a tap opens the browser at that image. */
    @Test
    public void pictureWorkOpensTheBrowserAtTheTappedImage() {
        JsonObject player = JsonParser.parseString("{\"actId\": 2, \"userName\": \"13900000009\", \"playerName\": \"三张图\","
                + " \"applyUrl\": \"\", \"voteNumber\": 0, \"results\": [], \"works\": [{\"type\": 0, \"name\": \"海边三景\","
                + " \"description\": \"\", \"images\": [{\"id\": -1, \"url\": \"a.png\"}, {\"id\": 1, \"url\": \"b.png\"},"
                + " {\"id\": 2, \"url\": \"c.png\"}]}]}").getAsJsonObject();
        server.store.insert("act_players", player);
        Bundle extras = new Bundle();
        // Reads the id the store gave the inserted row.
        extras.putInt("playerId", player.get("id").getAsInt());
        extras.putInt("actId", 2);
        extras.putInt("actStatus", 1);
        extras.putInt("voteStatus", 1);
        PlayerDetailActivity detail = opened(open("/act/playerDetail", extras));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The grid shows all three images, the -1 one included.
        waitFor("the work", () -> texts(detail).contains("海边三景") && detail.imgRecyclerView.getChildCount() == 3);
        // Tapping the second image (b.png) opens a browser of two pages at page 0: the -1 image is
        // left out, so b.png comes first in it.
        detail.imgRecyclerView.getChildAt(1).findViewById(R.id.player_img).performClick();
        // The dialog's content view holds the browser pager as its first child.
        ViewPager browser = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, browser.getAdapter().getCount());
        assertEquals(0, browser.getCurrentItem());
    }

    @Test
    public void notSignedInCollectOrSignUpSendsToSignIn() {
        ActivityNewDetailActivity detail = detail("1");
        detail.findViewById(R.id.colleciton).performClick();
        // getNextStartedActivity takes the intent off the queue, so the second wait needs a new
        // start from the sign-up click.
        waitFor("sign-in", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        detail.findViewById(R.id.input_signup).performClick();
        waitFor("sign-in", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    @Test
    public void myActivitiesHasTheTwoLists() {
        ARouter.getInstance().build("/act/activityMine").navigation();
        idle();
        // The route started an activity; its intent is taken here to build the screen by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // created and started only: the served Umeng jar's MobclickAgent (onResume) fails bytecode verification here
        Activity mine = Robolectric.buildActivity(MyActivityActivity.class, intent).create().start().postCreate(null).get();
        assertEquals(MyActivityActivity.class, mine.getClass());
        assertTrue(texts(mine).containsAll(List.of("已报名活动", "已收藏活动")));
    }

    @Test
    public void teleVoteInfoIsReadAsAnonymousWhenNotSignedIn() {
        // One-slot array, so the anonymous view can hand the bean out to the test.
        final TeleVoteBean[] got = new TeleVoteBean[1];
        TeleVotePresenter presenter = new TeleVotePresenter(new TeleVoteContract.TeleVoteView() {
            @Override
            public void showTip(String msg) {
            }

            @Override
            public void showVoteData(TeleVoteBean bean) {
                got[0] = bean;
            }
        });
        // The first argument is null, and the state checked below must then be STATE_ANONYMOUS.
        presenter.vote(null, "0", "5");
        waitFor("the vote info", () -> got[0] != null);
        assertEquals("海滨公园", got[0].getEntityList().get(0).getName());
        assertEquals(TeleVotePresenter.STATE_ANONYMOUS, TeleVotePresenter.currentState);
    }
}
