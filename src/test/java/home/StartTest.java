package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elledor.cloud.webtv.yunshang.MainActivity;
import com.elledor.module_home.home.HomeActivity;
import com.elledor.module_home.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import testing.AppTest;

/**
 * The program's start: the launcher opens the splash, which loads the app config from the stub server and opens the
 * home screen. Run alone (README's start command) it prints what the home screen shows and saves a screenshot.
 * As on a device, a screen the manifest does not declare cannot be started.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherReachesTheHomeScreenFilledFromTheServer() throws Exception {
        // With this set, starting a screen the manifest does not declare throws, as it would on a
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Activity splash = next();
        assertEquals(SplashActivity.class, splash.getClass());
        Activity home = next();
        assertEquals(HomeActivity.class, home.getClass());
        // Both conditions must hold before the texts are read once for the assertions below.
        waitFor("the home list and menus", () -> texts(home).size() > 10 && texts(home).contains("推荐"));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("首页"));
        // all six home menus, in rows of four
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("推荐", "时政", "民生", "文旅", "乡村", "体育")));

        System.out.println("Home screen shows: " + String.join(" | ", shown));
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The NATIVE graphics mode on the class
        // makes draw render real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
