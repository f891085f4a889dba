/*
 * Opens news screens by route with string extras and waits for the texts the test server's data
 * puts on them: the government unit list of a section, the meeting room's messages, and the list's
 * empty state for a section with no units.
 */
package newsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.elledor.webtv.module_news.news.union.government.GovernmentListActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;

import testing.AppTest;

/** News part B: government unions, meeting room. */
public class NewsBTest extends AppTest {
    @Before
    public void start() {
        // Every test first goes through the splash route and takes the screen it moves on to with
        // next(), so start-up has run before a screen is opened by route.
        open("/home/splash", null);
        next();
    }

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        // Arguments pair up as key then value; an odd count would read past the end of the array.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void governmentListShowsUnits() {
        GovernmentListActivity a = open("/news/gov", extras("sectionId", "7001", "title", "政务"));
        waitFor("units", () -> texts(a).contains("市公安局"));
        assertTrue(texts(a).contains("市教育局"));
    }

    @Test
    public void meetingRoomShowsMessages() {
        Activity a = open("/news/meetingRoom", extras("id", "501", "title", "议事厅", "rule", ""));
        waitFor("messages", () -> texts(a).contains("路灯何时修好？"));
        assertTrue(texts(a).contains("建议增设停车位"));
    }

    @Test
    public void governmentListEmptySection() {
        GovernmentListActivity a = open("/news/gov", extras("sectionId", "9999"));
        waitFor("empty", () -> a.loadMask.getStatus() == LoadingLayout.Empty);
    }
}
