/*
 * Checks the practice home as a tab of the home screen, a news row without a type, the volunteer
 * ranking fragment, the map with its station filter, street and team details, the order and
 * donation forms and volunteer sign-up. practiceTab signs in, passes the splash, finds the 文明实践
 * tab by its title and returns its page; row then searches that page for a list row by its text.
 * Data comes from the test server, and the news test adds one row to its store and removes it
 * again.
 */
package practice;

import static org.junit.Assert.assertEquals;
import static practice.PracticeActTest.extras;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.module_practice.R;
import com.elledor.module_practice.map.PracticeMapActivity;
import com.elledor.module_practice.volunteer.newlist.newvol.PracticeNewVolunteerListFragment;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.elledor.module_home.home.HomeActivity;

import testing.AppTest;

/** The practice home, the map, streets and teams, the order form, donations and volunteer sign-up. */
public class PracticeHomeTest extends AppTest {

    @Test
    public void homeTabShowsCountersAndActivities() {
        View page = practiceTab();
        // The page counts as loaded only when the heading, an activity and the ranking section all
        // show.
        waitFor("home", () -> texts(page).contains("实践活动") && texts(page).contains("海滨环境清洁行动")
                && texts(page).contains("志愿者排行"));
    }

    /** Signed in, the app from its start with the 文明实践 tab tapped; its page. */
    private View practiceTab() {
        signIn("13800000001", "123456");
        open("/home/splash", null);
        HomeActivity home = next();
        int tab = 0;
        // The tab index is found by title, so tab order does not matter; without a 文明实践 tab the
        // index runs past the list and the get fails.
        while (!"文明实践".contentEquals(home.tabbar.titles.get(tab).getText())) {
            tab++;
        }
        ((android.view.View) home.tabbar.titles.get(tab).getParent()).performClick();
        return home.fragments.get(tab).getView();
    }

    @Test
    public void aNewsItemWithoutATypeShowsAndTapsQuietly() {
        // The row has no type field, livetype 0 and an empty RedirectURL, the case this test wants
        // shown and tapped without a crash.
        JsonObject news = new JsonObject();
        news.addProperty("ID", "5003");
        news.addProperty("Title", "无类型的实践新闻");
        news.addProperty("source", "海阳融媒");
        news.addProperty("HitCount", "1");
        news.addProperty("CommentCount", "0");
        news.addProperty("CatalogID", "901");
        news.addProperty("livetype", "0");
        news.addProperty("RedirectURL", "");
        server.store.insert("practice_news", news);
        try {
            View page = practiceTab();
            waitFor("home", () -> texts(page).contains("实践活动") && texts(page).contains("志愿者排行"));
            waitFor("the news tab", () -> row(page, "无类型的实践新闻") != null);
            row(page, "无类型的实践新闻").performClick();
            // idle() lets whatever the tap queued run, so an error from it surfaces inside the
            // test.
            idle();
        } finally {
            // The row is deleted in finally so it does not stay in the store, even when a wait or
            // the tap fails.
            server.store.delete("practice_news", n -> "5003".equals(n.get("ID").getAsString()));
        }
    }

    /** The list row that shows the text, or null. */
    private static View row(View view, String text) {
        // A list is checked by its laid-out children first, so the row itself, not a text inside
        // it, is returned; rows scrolled out of view are not seen.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Only visible groups are descended into, which skips hidden parts of the page; a list
        // without a matching direct child is searched this way too, so nested lists are covered.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void volunteerRanks() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow gives the ranking fragment its view in the bare host before the wait starts.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PracticeNewVolunteerListFragment.newInstance()).commitNow();
        waitFor("volunteers", () -> texts(host).contains("姓名：刘热心") && texts(host).contains("姓名：张志愿"));
    }

    @Test
    public void mapStreetAndTeam() {
        PracticeMapActivity map = open("/practice/map", extras("instId", "1"));
        // The wait ends once more than one text shows, taken as the filter tags being in place
        // before child 2 is tapped.
        waitFor("map filters", () -> texts(map).size() > 1);
        // the 实践站 tag leaves the one station on the map, in its middle; a tap there shows its name
        map.flowLayout.getChildAt(2).performClick();
        waitFor("the station", () -> {
            // The centre is recomputed and tapped on every poll, so the tap repeats until the map
            // has laid out and the station's name appears.
            int x = map.mMapView.getWidth() / 2, y = map.mMapView.getHeight() / 2;
            map.mMapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            map.mMapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            return texts(map).contains("海滨社区文明实践站");
        });
        Activity street = open("/practice/practice_street_detail", extras("instId", "1", "streetId", "2", "title", "东村街道文明实践所"));
        waitFor("street", () -> texts(street).contains("红马甲志愿服务队") && texts(street).contains("海滨环境清洁行动"));
        Activity team = open("/practice/practice_team_detail", extras("orgId", "1", "instId", "1"));
        waitFor("team", () -> texts(team).contains("海滨环境清洁行动"));
    }

    @Test
    public void formsCheckAndSubmit() {
        Activity order = open("/practice/order", extras("instId", "1", "userName", "13800000001"));
        waitFor("order options", () -> texts(order).contains("群众点单"));
        // Submitting with no category chosen is refused with the 请选择类别！ toast.
        order.findViewById(R.id.upload_btn).performClick();
        waitFor("type needed", () -> "请选择类别！".equals(ShadowToast.getTextOfLatestToast()));
        // This screen gets its id as an Integer, unlike the other routes here.
        Activity donate = open("/practice/practice_donate_detail", extras("id", 1));
        ((EditText) donate.findViewById(R.id.name)).setText("王捐赠");
        ((EditText) donate.findViewById(R.id.address)).setText("海阳市海政路1号");
        ((EditText) donate.findViewById(R.id.post_num)).setText("265100");
        ((EditText) donate.findViewById(R.id.phone)).setText("13800003333");
        ((EditText) donate.findViewById(R.id.content)).setText("冬衣十件");
        ((EditText) donate.findViewById(R.id.remark)).setText("无");
        // All six fields are filled before the commit; the store must then hold exactly one
        // donation, with the name as typed.
        donate.findViewById(R.id.commit_btn).performClick();
        waitFor("donation stored", () -> server.store.list("practice_donations").size() == 1);
        assertEquals("王捐赠", server.store.list("practice_donations").get(0).get("name").getAsString());
        Activity sign = open("/practice/practice_volunteer_sign", extras("instId", "1"));
        waitFor("service tags", () -> texts(sign).contains("环境保护") && texts(sign).contains("理论宣讲"));
    }
}
