/*
 * Drives the union screens of the news module against the test server: the government detail with
 * its sub-sections and meeting room link, the special list and special detail, three forms of the
 * town list and the district tree. Fragments are placed in a bare FragmentActivity through host,
 * rows are tapped through tapRow, and next() takes the screen a tap starts. Requests with id or
 * section 9999 are expected to end in the loading mask's Empty state.
 */
package newsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.module_news.news.union.government.detail.GovernmentDetailActivity;
import com.elledor.webtv.module_news.news.union.special.SpecialListFragment;
import com.elledor.webtv.module_news.news.union.special.detail.SpecialDetailActivity;
import com.elledor.webtv.module_news.news.union.town.Town3ListFragment;
import com.elledor.webtv.module_news.news.union.town.TownListFragment;
import com.elledor.webtv.module_news.news.union.town.meetingroom.MeetingRoomActivity;
import com.elledor.webtv.module_news.news.union.town2.Town2ListActivity;
import com.elledor.webtv.module_news.news.union.town2.Town2ListMainFragment;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import testing.AppTest;

/** News part B, the unions: government detail, specials, towns, the town tree; fragments hosted as the home tabs host them. */
public class NewsUnionTest extends AppTest {
    @Before
    public void start() {
        open("/home/splash", null);
        next();
    }

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    private FragmentActivity host(Fragment fragment) {
        // setup() takes the host activity through creation to resumed, so the fragment added below
        // reaches a resumed state along with it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view is in the content frame
        // when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void tapRow(RecyclerView list, int position) {
        // The position must already be laid out; otherwise findViewHolderForAdapterPosition gives
        // null and the click fails with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void governmentDetailShowsSubSectionsNewsAndMeetingRoom() {
        GovernmentDetailActivity a = open("/news/detailGov", extras("id", "501", "title", "市公安局", "cover", ""));
        waitFor("recommendations", () -> texts(a).contains("户籍业务办理指南"));
        // The message form of assertTrue prints every text on the screen when one of the expected
        // entries is missing.
        assertTrue(texts(a).toString(), texts(a).containsAll(Arrays.asList("警务公开", "便民服务", "身份证异地办理开通", "警民议事厅")));
        // The button is tapped only after the recommendations show; the room it opens is expected
        // to load the same message the room with id 501 shows in NewsBTest.
        a.findViewById(R.id.to_meeting_room).performClick();
        MeetingRoomActivity room = next();
        waitFor("messages", () -> texts(room).contains("路灯何时修好？"));
    }

    @Test
    public void governmentDetailWithoutSubSectionsOrRoom() {
        GovernmentDetailActivity a = open("/news/detailGov", extras("id", "502", "title", "市教育局"));
        LoadingLayout mask = a.findViewById(R.id.load_mask);
        waitFor("empty", () -> mask.getStatus() == LoadingLayout.Empty);
        // idle() is called between the empty state and the visibility check, so any work queued
        // along with the load has run before the button is checked.
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.to_meeting_room).getVisibility());
    }

    @Test
    public void specialListOpensTheSpecial() {
        SpecialListFragment list = SpecialListFragment.newInstance("7004", "专题", false);
        FragmentActivity host = host(list);
        waitFor("specials", () -> texts(host).contains("新春走基层"));
        // The wait above only ensures the list has loaded; row 0 must also be laid out for the tap
        // to land.
        tapRow(list.recyclerView, 0);
        SpecialDetailActivity special = next();
        waitFor("topic news", () -> texts(special).contains("春节期间公交运行安排"));
        assertTrue(texts(special).toString(), texts(special).containsAll(Arrays.asList("春节专题", "年货市集")));
        // a title row per union, then its news
        assertEquals(Arrays.asList("春节专题", "春节期间公交运行安排", "年货市集", "年货市集腊月开市"),
                special.newsList.stream().map(n -> n.getTitle()).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void specialWithoutUnionsIsEmpty() {
        SpecialDetailActivity special = open("/news/detailSpecial", extras("id", "9999", "title", "专题"));
        waitFor("empty", () -> special.loadMask.getStatus() == LoadingLayout.Empty);
    }

    @Test
    public void townListsShowTheTowns() {
        // The same section 7002 is shown three ways: by route, as the TownListFragment tab and as
        // the Town3ListFragment tab; the last takes the title first and the section second.
        Activity a = open("/news/unionTown3", extras("sectionId", "7002", "title", "乡镇"));
        waitFor("towns", () -> texts(a).containsAll(Arrays.asList("城东镇", "城西镇")));
        FragmentActivity tab = host(TownListFragment.newInstance("7002", "乡镇"));
        waitFor("town tab", () -> texts(tab).containsAll(Arrays.asList("城东镇", "城西镇")));
        FragmentActivity tab3 = host(Town3ListFragment.newInstance("乡镇", "7002"));
        waitFor("town3 tab", () -> texts(tab3).containsAll(Arrays.asList("城东镇", "城西镇")));
    }

    @Test
    public void townListOfAnEmptySection() {
        TownListFragment list = TownListFragment.newInstance("9999", "");
        host(list);
        waitFor("empty", () -> list.loadMask.getStatus() == LoadingLayout.Empty);
    }

    @Test
    public void townTreeGroupsTownsUnderTheirDistricts() {
        Town2ListActivity a = open("/news/union_town2", extras("id", "7005", "title", "片区"));
        // Both district names show in the tab strip, while only the first district's towns are
        // expected at this point.
        waitFor("first district's towns", () -> texts(a).containsAll(Arrays.asList("东部片区", "西部片区", "凤城街道", "方圆街道")));
        // the screen loads twice as it opens (initView and initData); the tabs are built once for good
        long settled = System.currentTimeMillis() + 500;
        // The deadline is fixed before the wait, so the condition only polls the clock until half
        // a second has passed.
        waitFor("the second load", () -> System.currentTimeMillis() > settled);
        // Two tabs and two pages confirm the repeated load did not add the districts a second
        // time.
        assertEquals(2, a.tablayout.getTabCount());
        assertEquals(2, a.pagerAdapter.getCount());
        // Clicking the second tab switches to the second district, whose towns are then expected
        // to show.
        a.tablayout.getTabAt(1).performClick();
        waitFor("second district's towns", () -> texts(a).contains("留格庄镇"));
        // The tab form of the tree takes only the section id and is expected to show the first
        // district and its towns.
        Town2ListMainFragment tab = Town2ListMainFragment.newInstance("7005");
        FragmentActivity host = host(tab);
        waitFor("tab's towns", () -> texts(host).containsAll(Arrays.asList("东部片区", "凤城街道")));
    }

    @Test
    public void townTreeOfAnEmptySection() {
        Town2ListActivity a = open("/news/union_town2", extras("id", "9999", "title", "片区"));
        waitFor("empty", () -> a.loadMask.getStatus() == LoadingLayout.Empty);
    }
}
