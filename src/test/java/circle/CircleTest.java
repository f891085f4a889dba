package circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_circle.circle.add.AddCircleActivity;
import com.elledor.webtv.module_circle.R;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The circle's jobs from their routes and the circle service, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private static final String ME = "13800000001", OTHER = "13800000002";
    private StubServer s;
    private Application app;

    @Before
    public void setUp() {
        s = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Hawk.init(app).build();
        AppConfigUtil.getInstance().put("userName", "");
        AppConfigUtil.getInstance().put("loginToken", "");
    }

    private void signIn() {
        AppConfigUtil.getInstance().put("userName", ME);
        AppConfigUtil.getInstance().put("loginToken", s.store.signIn(s.store.account(ME)));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Navigates the route (from this test's application) and starts the screen it opened. */
    private Activity open(String path, Bundle extras) throws Exception {
        ARouter.getInstance().build(path).with(extras).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(path, intent);
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    private List<JsonObject> rows(String table, String field, String value) {
        return s.store.list(table, field, value);
    }

    @Test
    public void circleTabListsTopicsAndPosts() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeActivityInterface home = (HomeActivityInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HomeActivityInterface.class}, (p, m, a) -> null);
        Fragment tab = ARouter.getInstance().navigation(CircleService.class).getCircleHomeFragment("圈子", home);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = host.getWindow().getDecorView();
        List<JsonObject> topics = s.store.list("circle_topics");
        String newest = topics.get(topics.size() - 1).get("content").getAsString();
        await(() -> texts(root).contains(newest));
        String shown = texts(root);
        assertTrue(shown, shown.contains("#海阳美食#") && shown.contains("#随手拍#") && shown.contains(newest));
    }

    @Test
    public void detailShowsTopicAndComments() throws Exception {
        Activity a = open("/circle/detail", extras("id", "1"));
        View root = a.getWindow().getDecorView();
        await(() -> texts(root).contains("拍得真好！"));
        assertTrue(texts(root).contains("今天海边的日出真美"));
    }

    @Test
    public void signedInUserLikesAndComments() throws Exception {
        signIn();
        Activity a = open("/circle/detail", extras("id", "2"));
        await(() -> texts(a.getWindow().getDecorView()).contains("老字号"));
        a.findViewById(R.id.praise_layout).performClick();
        await(() -> !rows("circle_loves", "topicId", "2").isEmpty());
        assertEquals(ME, rows("circle_loves", "topicId", "2").get(0).get("username").getAsString());
        ((EditBar) a.findViewById(R.id.editbar)).getEditText().setText("想去尝尝");
        clickText(a.findViewById(R.id.editbar), "发送");
        await(() -> !s.store.list("circle_posts", "content", "想去尝尝").isEmpty());
        assertEquals("2", s.store.list("circle_posts", "content", "想去尝尝").get(0).get("topicId").getAsString());
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void signedInUserPublishesAndSeesItLocally() throws Exception {
        signIn();
        AddCircleActivity a = (AddCircleActivity) open("/circle/add", extras());
        a.mAddCircleContent.setText("海边新开了书店");
        await(() -> a.auditState != 0);
        a.findViewById(R.id.add_circle_submit).performClick();
        await(() -> !rows("circle_topics", "content", "海边新开了书店").isEmpty());
        JsonObject row = rows("circle_topics", "content", "海边新开了书店").get(0);
        assertEquals(ME, row.get("username").getAsString());
        await(a::isFinishing);
        List<com.elledor.webtv.commonlib.entity.circle.CircleHomeBean> local = Hawk.get("circle_local");
        assertEquals(row.get("id").getAsInt(), local.get(local.size() - 1).getId());
    }

    @Test
    public void refusedPostIsNotStored() throws Exception {
        signIn();
        AddCircleActivity a = (AddCircleActivity) open("/circle/add", extras());
        a.mAddCircleContent.setText("违禁内容");
        await(() -> a.auditState != 0);
        a.findViewById(R.id.add_circle_submit).performClick();
        await(() -> "文字包含敏感字或无意义内容！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("文字包含敏感字或无意义内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(rows("circle_topics", "content", "违禁内容").isEmpty());
    }

    @Test
    public void reportIsStoredWithTheAuthor() throws Exception {
        signIn();
        Activity a = open("/circle/complain", extras("id", "1", "type", "1", "username", OTHER));
        ((CheckBox) a.findViewById(R.id.btn_adv)).setChecked(true);
        a.findViewById(R.id.commit).performClick();
        await(() -> !rows("circle_reports", "objectId", "1").isEmpty());
        JsonObject row = rows("circle_reports", "objectId", "1").get(0);
        assertEquals(OTHER, row.get("dstUsername").getAsString());
        assertTrue(row.get("content").getAsString().contains("垃圾广告"));
    }

    @Test
    public void blockedUserCannotComment() throws Exception {
        JsonObject block = new JsonObject();
        block.addProperty("username", OTHER);
        block.addProperty("dstUsername", ME);
        s.store.insert("circle_blocks", block);
        signIn();
        Activity a = open("/circle/detail", extras("id", "1"));
        await(() -> texts(a.getWindow().getDecorView()).contains("拍得真好！"));
        ((EditBar) a.findViewById(R.id.editbar)).getEditText().setText("看不见我");
        clickText(a.findViewById(R.id.editbar), "发送");
        await(() -> "对方已拉黑你".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方已拉黑你", ShadowToast.getTextOfLatestToast());
        s.store.delete("circle_blocks", block.get("id"));
    }

    @Test
    public void blockListAndUnblock() throws Exception {
        JsonObject block = new JsonObject();
        block.addProperty("username", ME);
        block.addProperty("dstUsername", OTHER);
        s.store.insert("circle_blocks", block);
        signIn();
        Activity a = open("/circle/circleShield", extras());
        await(() -> texts(a.getWindow().getDecorView()).contains("小编"));
        a.findViewById(R.id.status).performClick();
        await(() -> rows("circle_blocks", "username", ME).isEmpty());
        assertTrue(rows("circle_blocks", "username", ME).isEmpty());
    }

    @Test
    public void messagesShowNotices() throws Exception {
        signIn();
        Activity a = open("/circle/circleMessages", extras());
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.circle_message_view_page)).setCurrentItem(1);
        await(() -> texts(a.getWindow().getDecorView()).contains("圈子公约"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("文明发言"));
    }

    @Test
    public void notSignedInIsSentToLogin() throws Exception {
        Activity a = open("/circle/detail", extras("id", "1"));
        await(() -> texts(a.getWindow().getDecorView()).contains("拍得真好！"));
        a.findViewById(R.id.praise_layout).performClick();
        await(() -> "尚未登录或登录已失效！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("circle_loves", "topicId", "1").size() == 1);
    }
}
