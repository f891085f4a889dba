/*
 * Runs the home screen from the splash against the stub server and checks tab switching, the
 * message popup, the update dialog and the return to the splash when the stored config is gone.
 * startHome is the shared entry: it opens the splash route and takes the home screen the splash
 * starts next. Two tests change the server, one by a handler override and one by a versions row,
 * and put it back in a finally block so later tests see the usual data.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.elledor.module_home.home.HomeActivity;
import com.elledor.module_home.splash.SplashActivity;
import com.elledor.webtv.module_broke.scoop.detail.ScoopDetailActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import server.HomeApi;
import server.Resp;

import testing.AppTest;

/** The home screen's tabs, its message popup, its update offer and its config-missing path. */
public class HomeTest extends AppTest {

    private HomeActivity startHome() {
        open("/home/splash", null);
        return next();
    }

    @Test
    public void aTabShowsItsOwnPage() {
        HomeActivity home = startHome();
        // More than ten texts means the home list has filled, so the tab click does not race the
        // first load.
        waitFor("the home list", () -> texts(home).size() > 10);
        ((android.view.View) home.tabbar.titles.get(1).getParent()).performClick();
        idle();
        assertEquals(1, home.viewPager.getCurrentItem());
        waitFor("the second tab's list", () -> !texts(home.fragments.get(1).getView()).isEmpty());
    }

    @Test
    public void anEmptyHomeAnswerLeavesTheHomeScreenUp() throws InterruptedException {
        AtomicInteger answered = new AtomicInteger();
        // The home endpoint is replaced by an envelope with status 200 and a null body, and the
        // counter records each request.
        server.on("App_Config/app/home", r -> {
            answered.incrementAndGet();
            return Resp.envelope(200, "ok", null);
        });
        try {
            HomeActivity home = startHome();
            waitFor("the home answer", () -> answered.get() > 0);
            // The pause lets the empty answer be handled first, so the list check after it sees
            // the screen as it stands after that answer.
            Thread.sleep(300);
            waitFor("the home list", () -> texts(home).size() > 10);
            // the 要闻 tab asks for the home too
            int before = answered.get();
            ((android.view.View) home.tabbar.titles.get(1).getParent()).performClick();
            // Counting from the value before the click proves the tab itself made a fresh home
            // request.
            waitFor("the 要闻 tab's home answer", () -> answered.get() > before);
            Thread.sleep(300);
            waitFor("the 要闻 tab's list", () -> !texts(home.fragments.get(1).getView()).isEmpty());
        } finally {
            // register puts back the normal home handlers, undoing the override even when a wait
            // fails.
            HomeApi.register(server);
        }
    }

    @Test
    public void aTappedMessageOpensItsContent() {
        HomeActivity home = startHome();
        waitFor("the message popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewPager pages = popup.getContentView().findViewById(com.elledor.module_home.R.id.view_pager);
        // The first page of the popup's pager is tapped, and its message is expected to open a
        // scoop detail.
        pages.getChildAt(0).performClick();
        assertEquals(ScoopDetailActivity.class, next().getClass());
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() {
        JsonObject newer = new JsonObject();
        newer.addProperty("code", 92);
        newer.addProperty("versionName", "5.2.5");
        // Row 1 of versions now carries code 92 and name 5.2.5, and the offer dialog is expected
        // to show that name.
        server.store.update("versions", 1, newer);
        try {
            startHome();
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("5.2.5"));
        } finally {
            // The earlier values, 91 and 5.2.4, are written back for the tests that follow.
            newer.addProperty("code", 91);
            newer.addProperty("versionName", "5.2.4");
            server.store.update("versions", 1, newer);
        }
    }

    @Test
    public void withoutAConfigTheHomeScreenGoesBackToTheSplash() {
        startHome();
        // Deleting the config Hawk keeps after a normal start makes the directly opened home
        // finish and start the splash, as the two asserts check.
        Hawk.delete("config");
        Activity home = open("/home/homeAct", null);
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class, next().getClass());
    }
}
