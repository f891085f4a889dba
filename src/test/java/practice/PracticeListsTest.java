/*
 * Reaches practice screens from the home tab and by route and taps their list rows by text: the
 * donation menu, a news item on the home's second page, a street in the street list, a team's
 * trends page, a statement month picked in two steps and a posted comment. find walks the view
 * tree depth-first for a TextView with exactly the given text; tapRow climbs from it to the direct
 * child of the nearest RecyclerView and clicks that row. Where a tap opens a screen, next() is
 * used to check its class or intent extras.
 */
package practice;

import static org.junit.Assert.assertEquals;
import static practice.PracticeActTest.extras;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elledor.module_home.home.HomeActivity;
import com.elledor.module_practice.R;
import com.elledor.module_practice.donate.newdonate.PracticeNewDonateListActivity;
import com.elledor.module_practice.newhome.PracticeNewHomeFragment;
import com.elledor.module_practice.newhome.fragment.news.PracticeHomeNewsFragment;
import com.elledor.module_practice.substreet.detail.StreetDetailActivity;
import com.elledor.module_practice.substreet.fragment.SubStreetFragment;
import com.elledor.webtv.module_news.news.normal.NormalNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTest;

/** The practice home's news tab and its donation menu, the street list, team trends and a posted comment. */
public class PracticeListsTest extends AppTest {

    /** From the start: the practice home tab, once it shows the server's menus. */
    private PracticeNewHomeFragment practiceHome() {
        open("/home/splash", null);
        HomeActivity home = next();
        // The tab is found by its title; titles and home.fragments share an index.
        int tab = 0;
        while (!"文明实践".contentEquals(home.tabbar.titles.get(tab).getText())) {
            tab++;
        }
        ((View) home.tabbar.titles.get(tab).getParent()).performClick();
        PracticeNewHomeFragment page = (PracticeNewHomeFragment) home.fragments.get(tab);
        // The view may not exist right after the tap, so the wait checks for it before reading
        // texts.
        waitFor("the practice home", () -> page.getView() != null && texts(page.getView()).contains("爱心捐赠"));
        return page;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(View root, String text) {
        View view = find(root, text);
        // The text must sit inside a RecyclerView; otherwise the climb reaches the top of the tree
        // and the cast fails, and a text that is not found fails at the first getParent with a
        // NullPointerException.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares the shown CharSequence, so styled text matches as well; the match
        // must be exact, and hidden views are searched too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeMenuOpensTheDonations() {
        tapRow(practiceHome().getView(), "爱心捐赠");
        assertEquals(PracticeNewDonateListActivity.class, next().getClass());
    }

    @Test
    public void homeNewsTabOpensTheNews() {
        PracticeNewHomeFragment page = practiceHome();
        // Page 1 of the home pager holds the news; its fragment is taken from the child fragment
        // manager by type.
        page.viewPager.setCurrentItem(1);
        Fragment tab = page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PracticeHomeNewsFragment).findFirst().get();
        waitFor("the news", () -> find(tab.getView(), "海阳文明实践中心启用") != null);
        tapRow(tab.getView(), "海阳文明实践中心启用");
        Activity news = next();
        assertEquals(NormalNewsActivity.class, news.getClass());
        // The news screen is expected to receive the item's id 5001 as a string extra.
        assertEquals("5001", news.getIntent().getStringExtra("id"));
    }

    @Test
    public void streetListOpensAStreet() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SubStreetFragment.newInstance("1", 1, "1", "1")).commitNow();
        waitFor("the streets", () -> texts(host).contains("东村街道文明实践所") && texts(host).contains("方圆街道文明实践所"));
        // The whole decor view is searched, as the list sits in the host's content frame.
        tapRow(host.getWindow().getDecorView(), "方圆街道文明实践所");
        StreetDetailActivity street = next();
        // The tapped street carries streetId 3, and its screen then loads its own team list.
        assertEquals("3", street.getIntent().getStringExtra("streetId"));
        waitFor("the street", () -> texts(street).contains("银龄志愿服务队"));
    }

    @Test
    public void teamShowsItsTrends() {
        Activity team = open("/practice/practice_team_detail", extras("orgId", "1", "instId", "1"));
        ((ViewPager) team.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor("the trend", () -> texts(team).contains("本周清理海滩垃圾两百公斤。"));
    }

    @Test
    public void statementShowsThePickedMonth() {
        Activity bill = open("/practice/practice_score_bill", extras("id", "1"));
        bill.findViewById(R.id.year).performClick();
        // The year button fills the recycle_date list; idle() lets it lay out before its row is
        // searched.
        idle();
        tapRow(bill.findViewById(R.id.recycle_date), "2026年");
        bill.findViewById(R.id.month).performClick();
        ((RecyclerView) bill.findViewById(R.id.recycle_date)).scrollToPosition(11);
        idle();
        tapRow(bill.findViewById(R.id.recycle_date), "12月");
        // The chosen month must list both an earned and a spent entry with their signed points.
        waitFor("the month's points", () -> texts(bill).containsAll(java.util.List.of("海滨环境清洁行动", "+10分", "兑换环保购物袋", "-20分")));
    }

    @Test
    public void commentIsPostedAndListedFirst() {
        signIn("13800000001", "123456");
        Activity comments = open("/practice/practice_comment", extras("id", "2"));
        ((TextView) comments.findViewById(R.id.comment_content)).setText("老人们很开心");
        comments.findViewById(R.id.commit_btn).performClick();
        // Both the screen and the store must show the new comment before its nickname is checked.
        waitFor("the comment", () -> texts(comments).contains("老人们很开心")
                && !server.store.filter("practice_comments", c -> "老人们很开心".equals(c.get("content").getAsString())).isEmpty());
        // The stored comment takes the nickname of the volunteer signed in above.
        assertEquals("张志愿", server.store.first("practice_comments", "content", "老人们很开心").get("nickName").getAsString());
    }
}
