/*
 * Signs in before each test and walks the practice activity screens by route: a site list and
 * detail with a like, volunteer sign-up through a confirm dialog, the photo claim button, an empty
 * detail, comments, levels, claims and the scan sign-in. Results are checked on screen, in toasts
 * and dialogs seen through Robolectric shadows, and in rows the test server keeps in server.store,
 * such as practice_signups.
 */
package practice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elledor.module_practice.R;
import com.elledor.module_practice.activity.detail.apply.PracticeActApplyActivity;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.login.LoginStandInActivity;

import testing.AppTest;

/** Activity lists, the detail and its like, comments, levels, photo claims and the scan sign-in. */
public class PracticeActTest extends AppTest {

    static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            // Integer values go in with putInt and everything else is cast to String, so any other
            // value type fails with a ClassCastException; screens that read numbers, such as the
            // level screen, get Integer values here.
            if (kv[i + 1] instanceof Integer) b.putInt((String) kv[i], (Integer) kv[i + 1]);
            else b.putString((String) kv[i], (String) kv[i + 1]);
        }
        return b;
    }

    @Before
    public void signIn() {
        signIn("13800000001", "123456");
    }

    @Test
    public void siteListOpensDetailAndLikes() {
        Activity list = open("/practice/practice_activity_list", extras("title", "实践活动"));
        waitFor("site activities", () -> texts(list).contains("海滨环境清洁行动"));
        Activity detail = open("/practice/practice_act_detail", extras("id", "1", "title", "海滨环境清洁行动"));
        // The like count is read from the text: 0人喜欢 before the tap and 1人喜欢 after it, so one tap
        // counts exactly one like.
        waitFor("detail", () -> texts(detail).contains("0人喜欢"));
        detail.findViewById(R.id.act_like_btn).performClick();
        waitFor("like", () -> texts(detail).contains("1人喜欢"));
    }

    @Test
    public void volunteerSignsUp() {
        // The login is started through the router from a throwaway resumed activity and filled in
        // on the screen it opens; the wait ends when that screen finishes.
        RouterManager.routerLogin(Robolectric.buildActivity(Activity.class).setup().get(), 7);
        LoginStandInActivity login = next();
        login.phone.setText("13800000001");
        login.password.setText("123456");
        login.submit.performClick();
        waitFor("sign-in", login::isFinishing);
        Activity detail = open("/practice/practice_act_detail", extras("id", "1"));
        waitFor("detail", () -> texts(detail).contains("海滨环境清洁行动"));
        detail.findViewById(R.id.sign_volunteer).performClick();
        // The latest dialog must both exist and be showing before its positive button is tapped.
        waitFor("sign-up dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        // The server must hold exactly one sign-up row for activity 1 and volunteer 1; a second
        // matching row would fail the count.
        waitFor("signed up", () -> server.store.filter("practice_signups", r -> "1".equals(r.get("actId").getAsString())
                && "1".equals(r.get("volId").getAsString())).size() == 1);
    }

    /** A signed-up volunteer finds 上传活动照片 on the activity's detail, which opens the photo claim. */
    @Test
    public void signedUpVolunteerOpensThePhotoClaim() {
        Activity detail = open("/practice/practice_act_detail", extras("id", "3"));
        waitFor("the upload button", () -> texts(detail).contains("上传活动照片"));
        detail.findViewById(R.id.upload_picture).performClick();
        assertEquals(PracticeActApplyActivity.class, next().getClass());
    }

    @Test
    public void missingActivityShowsEmptyState() {
        Activity detail = open("/practice/practice_act_detail", extras("id", "99"));
        waitFor("empty state", () -> texts(detail).contains("暂无该活动详情！"));
    }

    @Test
    public void commentsLevelsAndClaims() {
        Activity comments = open("/practice/practice_comment", extras("id", "1"));
        waitFor("comments", () -> texts(comments).contains("报名了，一起加油！"));
        Activity levels = open("/practice/practice_level", extras("level", 2, "duration", 36000));
        waitFor("levels", () -> texts(levels).contains("志愿服务总时长≥10小时"));
        Activity apply = open("/practice/practice_apply", extras("volId", "1", "userName", "13800000001"));
        waitFor("signed-up activities", () -> texts(apply).contains("敬老院陪伴日"));
    }

    @Test
    public void scanSignsInOrSaysWhy() {
        FragmentActivity scan = open("/practice/practice_scan", new Bundle());
        // The scanner's CaptureFragment is found among the activity's fragments, and QR bitmaps
        // built by CodeUtils are handed straight to analyze, with no camera involved.
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CaptureFragment).findFirst().get();
        capture.analyze(CodeUtils.createImage("ACT-1", 300, 300, null));
        // Activity 1 is answered with the not-signed-up toast and leaves the scanner open;
        // activity 2 signs in and closes it.
        waitFor("not signed up", () -> "您未报名该活动！".equals(ShadowToast.getTextOfLatestToast()));
        capture.analyze(CodeUtils.createImage("ACT-2", 300, 300, null));
        waitFor("signed in", scan::isFinishing);
        // The sign-up row for activity 2 records the sign-in as the string 1.
        assertEquals("1", server.store.first("practice_signups", "actId", "2").get("signIn").getAsString());
    }
}
