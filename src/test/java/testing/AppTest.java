package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.util.LoginUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;
import stubs.login.LoginStandInActivity;

/**
 * Base of the app's tests: the stub server runs in-process (its start sets the app's one server setting), the app
 * is the manifest's Application, and screens are reached the way the program reaches them, through ARouter.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // ARouter keeps its first Application for good unless it may be reset between tests
        ARouter.openDebug();
    }

    private final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

    /**
     * Resets the router and ends this test's screens, so their layout watchers and their fragments' subscriptions on
     * the app-wide event bus (a sign-in wakes every user tab) do not run into the next test.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        // a login check still waiting for its answer would hold every later sign-in
        LoginUtils.callbackQueue.clear();
        LoginUtils.setCanLogin(true);
        for (ActivityController<?> screen : screens.values()) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Opens a route as the app does and returns the screen it started. */
    protected <T extends Activity> T open(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
        return next();
    }

    /** Waits for the app to start a screen, then builds, shows and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next() {
        Intent[] started = new Intent[1];
        waitFor("a screen to start",
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            screens.put(screen.get(), screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user turns the device: the screen is built anew from its saved state; returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T turned(T screen) {
        ActivityController<T> controller = (ActivityController<T>) screens.remove(screen);
        controller.recreate();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /** The user leaves a screen with back: it finishes and the screen under it comes to the front again. */
    protected void back(Activity from, Activity to) {
        from.onBackPressed();
        screens.get(to).pause().resume();
    }

    /** What a login gate does: the sign-in screen opens for a result. */
    protected LoginStandInActivity openLogin() {
        RouterManager.routerLogin(Robolectric.buildActivity(Activity.class).setup().get(), 7);
        return next();
    }

    /** Signs in as the app does: a login gate opens the sign-in screen, which is filled in and sent. */
    protected void signIn(String phone, String password) {
        signIn(openLogin(), phone, password);
    }

    /** Fills in and sends a sign-in screen that the app opened. */
    protected void signIn(LoginStandInActivity login, String phone, String password) {
        login.phone.setText(phone);
        login.password.setText(password);
        login.submit.performClick();
        waitFor("sign-in", login::isFinishing);
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive from OkHttp's threads. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every shown TextView below the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
