package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elledor.module_home.home.HomeActivity;
import com.elledor.module_home.splash.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import testing.AppTest;

/** The home screen's tabs and its config-missing path. */
public class HomeTest extends AppTest {

    private HomeActivity startHome() {
        open("/home/splash", null);
        return next();
    }

    @Test
    public void aTabShowsItsOwnPage() {
        HomeActivity home = startHome();
        waitFor("the home list", () -> texts(home).size() > 10);
        ((android.view.View) home.tabbar.titles.get(1).getParent()).performClick();
        idle();
        assertEquals(1, home.viewPager.getCurrentItem());
        waitFor("the second tab's list", () -> !texts(home.fragments.get(1).getView()).isEmpty());
    }

    @Test
    public void withoutAConfigTheHomeScreenGoesBackToTheSplash() {
        startHome();
        Hawk.delete("config");
        Activity home = open("/home/homeAct", null);
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class, next().getClass());
    }
}
