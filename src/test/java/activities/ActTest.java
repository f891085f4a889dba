package activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elledor.module_activities.act.detail.ActivityNewDetailActivity;
import com.elledor.module_activities.app.ActivitiesApplication;
import com.elledor.webtv.module_user.util.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testing.AppTest;

/**
 * Base of the campaign tests: the module hook the App runs, and screens closed after each test, so the buses and the
 * user service's queue of callers (all static) hold nothing of an earlier test.
 */
public abstract class ActTest extends AppTest {
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void moduleHook() {
    }

    @After
    public void closeScreens() {
        // Only screens passed through opened() are destroyed here; any other screen stays alive
        // into the next test.
        for (Activity a : opened) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
    }

    protected <T extends Activity> T opened(T activity) {
        opened.add(activity);
        return activity;
    }

    /**
     * Returns only once the campaign text is shown and the sign-up check is done, so a test can
     * vote or sign up at once.
     */
    protected ActivityNewDetailActivity detail(String actId) {
        Bundle extras = new Bundle();
        extras.putString("actId", actId);
        ActivityNewDetailActivity detail = opened(open("/act/newdetail", extras));
        waitFor("the campaign", () -> texts(detail).contains("活动介绍"));
        // canLogin with an empty callbackQueue means the check has ended and no caller still waits
        // on it.
        waitFor("the sign-up check", () -> LoginUtils.canLogin && LoginUtils.callbackQueue.isEmpty());
        return detail;
    }
}
