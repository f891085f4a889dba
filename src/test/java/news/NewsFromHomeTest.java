/*
 * Opens module_news screens the way a user reaches them from the home screen and checks what each
 * shows and what it writes to the stub server. Before each test the stored user name and token are
 * cleared, so tests start signed out unless they call signIn. The helpers build on each other:
 * startHome sets the home field, tab picks a tab by its title, practice waits for the practice
 * tab's headline flipper, and tapHeadline and tapRow find a text in the view tree and click the
 * nearest clickable view. Tests that override a server handler restore the normal news handlers in
 * a finally block.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.module_home.home.HomeActivity;
import com.elledor.module_practice.newhome.PracticeNewHomeFragment;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_news.news.catchnews.CatchNewsActivity;
import com.elledor.webtv.module_news.news.complain.NewsComplainActivity;
import com.elledor.webtv.module_news.news.newslist.NewsListActivity;
import com.elledor.webtv.module_news.news.normal.NormalNewsActivity;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import server.NewsApi;
import server.Resp;

import testing.AppTest;

/**
 * module_news part A's screens as the home screen's rows open them: the first tab's list and the practice tab's
 * headlines, both through ItemSkipUtils by their type (1 normal news, 4 a link page, 101 a recommended news).
 */
public class NewsFromHomeTest extends AppTest {
    private HomeActivity home;

    @Before
    public void start() {
        // A blank name and token put each test in the signed-out state; tests that need a user
        // sign in after this.
        AppConfigUtil.getInstance().put("userName", "");
        AppConfigUtil.getInstance().put("loginToken", "");
    }

    private void startHome() {
        open("/home/splash", null);
        home = next();
    }

    private Fragment tab(String name) {
        // Tab titles are scanned by text; a name no tab has runs past the end and the list's get
        // throws.
        int tab = 0;
        while (!name.contentEquals(home.tabbar.titles.get(tab).getText())) {
            tab++;
        }
        ((View) home.tabbar.titles.get(tab).getParent()).performClick();
        return home.fragments.get(tab);
    }

    /** The practice tab once its headlines are in. */
    private PracticeNewHomeFragment practice() {
        PracticeNewHomeFragment practice = (PracticeNewHomeFragment) tab("文明实践");
        // The flipper gets children only once the headlines have arrived, so an empty flipper
        // means they are still loading.
        waitFor("the headlines", () -> practice.viewFlipper.getChildCount() > 0);
        return practice;
    }

    /** Waits for the flipper to show the headline, then taps it. */
    private <T extends Activity> T tapHeadline(String title) {
        ViewFlipper flipper = practice().viewFlipper;
        for (int i = 0; i < flipper.getChildCount(); i++) {
            // Each flipper child is one headline, matched by the text of its title view.
            TextView line = flipper.getChildAt(i).findViewById(com.elledor.module_practice.R.id.title);
            if (title.contentEquals(line.getText())) {
                // The headline is made the displayed child before the click, since a user can only
                // tap the one in view.
                flipper.setDisplayedChild(i);
                flipper.getChildAt(i).performClick();
                return next();
            }
        }
        // Reached only when no headline carries the title.
        throw new AssertionError("no headline " + title);
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(View root, String text) {
        // find returns the first TextView with the text in depth-first order; walking up from it
        // reaches the row that holds the click listener.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // contentEquals lets a styled CharSequence match a plain String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void shows(Activity a, String... shown) {
        // containsAll needs every listed text on screen at once; the joined texts name the wait in
        // its failure message.
        waitFor(String.join(", ", shown), () -> texts(a).containsAll(java.util.Arrays.asList(shown)));
    }

    /** Taps the text the screen shows. */
    private static void tap(Activity a, String text) {
        // The assert fails with the text as its message before the tree walk, so a missing text
        // reads plainly.
        assertTrue(text, texts(a).contains(text));
        tapRow(a.getWindow().getDecorView(), text);
    }

    private NormalNewsActivity normalNewsFromTheFirstTab() {
        startHome();
        View first = home.fragments.get(0).getView();
        // The wait makes sure the first tab's list has loaded this row before it is tapped.
        waitFor("the first tab's list", () -> texts(first).contains("社区便民服务站开放"));
        tapRow(first, "社区便民服务站开放");
        NormalNewsActivity a = next();
        shows(a, "社区便民服务站开放");
        return a;
    }

    @Test
    public void normalNewsFromTheFirstTabsListAndAPracticeHeadline() {
        normalNewsFromTheFirstTab();
        // This is the second path to NormalNewsActivity, a practice-tab headline, taken on the
        // same home after the first-tab route has run.
        NormalNewsActivity fromHeadline = tapHeadline("海阳文明实践中心启用");
        shows(fromHeadline, "海阳文明实践中心启用");
    }

    /** The home's 新闻 tab is the column list that NewsService hands out; its rows open the news. */
    @Test
    public void theNewsTabListsItsColumn() {
        startHome();
        // The 新闻 tab is found by title, not by index.
        View news = tab("新闻").getView();
        waitFor("the column's news", () -> texts(news).contains("冬季供暖全面启动"));
        tapRow(news, "冬季供暖全面启动");
        shows(next(), "冬季供暖全面启动");
    }

    /** The first tab's rows of the other types: live (9), government (12), news column (100), recommended news (10), campaign (19), special (13). */
    @Test
    public void theFirstTabsRowsOpenTheirTargetsByType() {
        startHome();
        View first = home.fragments.get(0).getView();
        waitFor("the first tab's list", () -> texts(first).contains("春节专题"));
        String[][] rows = {{"海阳新闻综合", "LiveVideoActivity"}, {"市公安局", "GovernmentDetailActivity"},
                {"时政要闻", "NewsListActivity"}, {"清晨的渔港", "CatchNewsActivity"},
                {"海阳最美海滩摄影大赛", "ActivityNewDetailActivity"}, {"春节专题", "SpecialDetailActivity"}};
        // Each row is tapped in turn from the same first tab; next() takes the screen that row
        // started, and the row's text labels the assertion on failure.
        for (String[] row : rows) {
            tapRow(first, row[0]);
            assertEquals(row[0], row[1], next().getClass().getSimpleName());
        }
    }

    private CatchNewsActivity catchNewsFromAHeadline() {
        signIn("13800000001", "123456");
        startHome();
        // tapHeadline is generic, so this assignment fixes the expected screen; a different screen
        // fails with a ClassCastException.
        CatchNewsActivity a = tapHeadline("海边步道新增观景平台");
        // Both the title and the body must show, so the detail has loaded before any comment or
        // menu action.
        shows(a, "海边步道新增观景平台", "周末去看看。");
        return a;
    }

    /** Taps 写评论..., writes the comment and sends it; the server stores it and the list shows it. */
    private void comment(Activity a, EditBar bar, String text, String table) {
        tap(a, "写评论...");
        bar.getEditText().setText(text);
        tap(a, "发送");
        // The table argument names where the server keeps this kind of comment: rec_comments for
        // CatchNews, news_comments for normal news.
        waitFor("the stored comment", () -> !server.store.list(table, "content", text).isEmpty());
        waitFor("the listed comment", () -> texts(a).contains(text));
    }

    @Test
    public void catchNewsTakesACommentAfterSignIn() {
        CatchNewsActivity a = catchNewsFromAHeadline();
        // CatchNews passes its editbar view, while normal news passes its bottombar.
        comment(a, a.findViewById(R.id.editbar), "观景平台很漂亮", "rec_comments");
    }

    /** A link followed inside the article: back returns to the article, and the screen stays up. */
    @Test
    public void backAfterAFollowedLinkReturnsToTheArticle() {
        CatchNewsActivity a = catchNewsFromAHeadline();
        WebView page = a.findViewById(R.id.webview);
        // the WebView follows a tapped http link itself: the article, then the link, stand in its history
        shadowOf(page).pushEntryToHistory("about:blank");
        shadowOf(page).pushEntryToHistory(server.baseUrl() + "files/avatar1.png");
        // Both down and up are sent, as a real key press delivers them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(a.isFinishing());
    }

    /** The article's detail does not come: 分享 and the 更多 menu do nothing, and the screen stays up. */
    @Test
    public void catchNewsWithoutItsDetailTakesShareAndMoreQuietly() {
        AtomicBoolean failed = new AtomicBoolean();
        // Every news detail request now fails with status 500 and flags that it was asked.
        server.on("rec/news/detail", r -> {
            failed.set(true);
            return Resp.error(500, "down");
        });
        try {
            startHome();
            CatchNewsActivity a = tapHeadline("海边步道新增观景平台");
            waitFor("the failed detail", failed::get);
            // idle runs the queued work so the failed answer is handled before the taps.
            idle();
            // Storage is granted beforehand so the 分享 tap does not stop at a permission request.
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tapRow(a.findViewById(R.id.editbar), "分享");
            // clickMenuItem fires the options item with id more as if it were chosen from the
            // action bar.
            shadowOf(a).clickMenuItem(R.id.more);
            assertFalse(a.isFinishing());
        } finally {
            // Putting back the news handlers keeps the 500 from reaching later tests.
            NewsApi.register(server);
        }
    }

    @Test
    public void normalNewsTakesACommentAfterSignIn() {
        signIn("13800000001", "123456");
        NormalNewsActivity a = normalNewsFromTheFirstTab();
        comment(a, a.findViewById(R.id.bottombar), "服务站很方便", "news_comments");
        // the input row has closed
        tap(a, "写评论...");
    }

    @Test
    public void theBarsCollectStoresTheNews() {
        signIn("13800000001", "123456");
        tap(normalNewsFromTheFirstTab(), "收藏");
        // 1003 is the article id expected for the first tab's row, and the stored collect must
        // carry the signed-in user's name.
        waitFor("the collect", () -> !server.store.list("news_collects", "articleID", "1003").isEmpty());
        assertEquals("13800000001", server.store.first("news_collects", "articleID", "1003").get("userName").getAsString());
    }

    @Test
    public void theShareBoardsTextSizeOnNormalNews() {
        NormalNewsActivity a = normalNewsFromTheFirstTab();
        tap(a, "分享");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.elledor.webtv.commonlib.R.id.share_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textsize_lv5).performClick();
        assertEquals(200, ((WebView) a.findViewById(R.id.webview)).getSettings().getTextZoom());
    }

    @Test
    public void theShareBoardsReportReachesTheServer() {
        CatchNewsActivity a = catchNewsFromAHeadline();
        shadowOf(a).clickMenuItem(R.id.more);
        View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        board.findViewById(com.elledor.webtv.commonlib.R.id.share_feedback).performClick();
        NewsComplainActivity complain = next();
        ((CheckBox) complain.findViewById(R.id.btn_advertisement)).setChecked(true);
        ((EditText) complain.findViewById(R.id.content)).setText("广告太多");
        complain.findViewById(R.id.commit).performClick();
        // sourceId 2001 is the id of this headline's news, the same id the commonlib share test
        // opens.
        waitFor("the complaint", () -> !server.store.list("news_complaints", "sourceId", "2001").isEmpty());
        assertEquals("广告|广告太多", server.store.list("news_complaints", "sourceId", "2001").get(0).get("content").getAsString());
        assertEquals("海边步道新增观景平台", server.store.list("news_complaints", "sourceId", "2001").get(0).get("sourceTitle").getAsString());
    }

    @Test
    public void linkHeadlineOpensTheTitlePageAndCountsTheView() {
        startHome();
        // The hit count is read before the tap, and the wait expects it to reach exactly one more.
        int views = server.store.first("news", "ID", "5002").get("HitCount").getAsInt();
        TitleNewsActivity a = tapHeadline("文明实践云平台上线");
        shows(a, "文明实践云平台上线");
        waitFor("the view count", () -> server.store.first("news", "ID", "5002").get("HitCount").getAsInt() == views + 1);
    }

    @Test
    public void moreHeadlinesOpenTheNewsColumn() {
        startHome();
        PracticeNewHomeFragment practice = practice();
        // the "more" button follows the information tab shown below: the second is the news column
        ((View) practice.tabLayout.getTitleView(1).getParent()).performClick();
        idle();
        assertEquals(1, practice.viewPager.getCurrentItem());
        // the tab strip takes its current tab from the pager's scroll frames, which do not run here
        practice.tabLayout.setCurrentTab(1);
        // With tab 1 current, the more button opens NewsListActivity for the news column, whose
        // column title and both headlines must show.
        practice.getView().findViewById(com.elledor.module_practice.R.id.more).performClick();
        NewsListActivity list = next();
        shows(list, "实践动态", "海阳文明实践中心启用", "文明实践云平台上线");
    }
}
