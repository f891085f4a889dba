package news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsActivity;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsFragment;

import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.view.video.smallvideo.QYSVideoPlayer;
import com.elledor.cloud.webtv.module_news.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTest;

/**
 * module_news part A's screens that no home row reaches yet (no list in the build makes rows of their types), from
 * their routes, and the tab fragments NewsService hands out, showing the stub server's news. The others are opened
 * from the home screen in NewsFromHomeTest.
 */
public class NewsTest extends AppTest {
    /**
     * Every test starts signed out, with the splash done and the home taken off the start queue.
     */
    @Before
    public void start() {
        AppConfigUtil.getInstance().put("userName", "");
        AppConfigUtil.getInstance().put("loginToken", "");
        open("/home/splash", null);
        next();
    }

    /**
     * String values only; an odd count of arguments throws at kv[i + 1].
     */
    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    private Activity shows(String route, Bundle extras, String text) {
        Activity a = open(route, extras);
        waitFor(text, () -> texts(a).contains(text));
        return a;
    }

    /** The fragments that NewsService hands the home's tabs, each hosted as a tab and showing the server's data. */
    @Test
    public void newsServiceHandsOutTheTabFragments() {
        NewsService news = ARouter.getInstance().navigation(NewsService.class);
        hosts(news.getGoodLifeFragment(), "冬日暖锅推荐");
        hosts(news.getProgramFragment("30", "节目"), "好物");
        hosts(news.getJLNewsListFragment(1), "省内高速恢复通行");
        hosts(news.getJLMultiNewsFragment(), "城区发布");
        // The page URL is built from the webtv.server property, which must end with "/".
        hosts(news.getTitleNewsFragment(System.getProperty("webtv.server") + "share/page?newsId=1", "便民服务"), "便民服务");
    }

    private void hosts(Fragment tab, String text) {
        // Each fragment gets its own bare host. commitNow attaches it before the wait.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(text, () -> texts(host).contains(text));
    }

    @Test
    public void goodLifeInformationAndProgram() {
        Activity goodLife = shows("/news/goodlife", null, "冬日暖锅推荐");
        // a column button opens that column's list
        goodLife.findViewById(R.id.goods).performClick();
        Activity column = next();
        waitFor("the column", () -> texts(column).contains("本地海产选购指南"));
        shows("/news/info", extras("id", "20", "type", "1", "title", "资讯"), "要闻");
        shows("/new/program", extras("menuId", "30", "type", "1", "title", "节目"), "好物");
    }

    @Test
    public void jlListAndDetail() {
        shows("/news/jl_list", extras("title", "吉林"), "省内高速恢复通行");
        shows("/news/jlNews", extras("id", "3001"), "省内高速恢复通行");
    }

    /** Opens a route as the app does, then the user turns the device: the screen is built anew from its saved state. */
    private <T extends Activity> T turned(String route, Bundle extras) {
        T screen = open(route, extras);
        // Lets the first load's queued work run before the device is turned.
        idle();
        return turned(screen);
    }

    @Test
    public void jlListAfterTurningTheDevice() {
        Activity list = turned("/news/jl_list", extras("title", "吉林"));
        waitFor("the list", () -> texts(list).contains("省内高速恢复通行"));
    }

    @Test
    public void linkPageAfterTurningTheDevice() {
        String url = System.getProperty("webtv.server") + "share/page?newsId=1";
        TitleNewsActivity page = turned("/news/title", extras("title", "便民服务", "url", url));
        waitFor("the title", () -> texts(page).contains("便民服务"));
        // After recreation the page fragment is found again by its tag "title" and must load the
        // same URL.
        TitleNewsFragment shown = (TitleNewsFragment) page.getSupportFragmentManager().findFragmentByTag("title");
        assertEquals(url, shadowOf(shown.webView).getLastLoadedUrl());
    }

    @Test
    public void smallVideoListAndDetail() {
        Activity list = open("/rec/videoList", null);
        // the list comes back shuffled and shows two rows at a time
        waitFor("videos", () -> texts(list).contains("初雪中的老街") || texts(list).contains("清晨的渔港"));
        Activity detail = shows("/rec/video", extras("newsId", "2002"), "清晨的渔港");
        // a tap on the picture plays the video, after the question asked off Wi-Fi
        QYSVideoPlayer player = detail.findViewById(R.id.video_player);
        // Down and up share one time and hit the player's centre, a single tap.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            player.dispatchTouchEvent(MotionEvent.obtain(t, t, action, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        }
        // Lets the tap's work run so the question dialog exists before its OK is pressed.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the video", () -> player.getCurrentState() == QYSVideoPlayer.CURRENT_STATE_PLAYING);
    }
}
