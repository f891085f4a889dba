/*
 * Drives the circle screens from their routes and from the home screen's 圈子 tab. It checks the
 * stub server's circle_topics, circle_posts, circle_loves, circle_reports, circle_blocks and
 * circle_follows rows, along with toasts and shown text. Each test starts signed out and signs in
 * as one of three users where it needs to. find walks a view tree to reach a view by type and
 * text, circleFeed opens the home and returns the feed page, and publish and comment work the add
 * screen and the edit bar. Several tests remove the rows they add at the end, so the others see
 * the seeded data.
 */
package circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elledor.module_home.home.HomeActivity;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.circle.add.AddCircleActivity;
import com.elledor.webtv.module_circle.circle.userlist.UserListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.like.LikeButton;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.login.LoginStandInActivity;
import testing.AppTest;

/** The circle's jobs from their routes and the circle service, against the stub server. */
public class CircleTest extends AppTest {
    /**
     * Three user names; the passwords used with them are 123456 for ME, 654321 for OTHER and
     * 111111 for NEIGHBOUR.
     */
    private static final String ME = "13800000001", OTHER = "13800000002", NEIGHBOUR = "13800000003";

    @Before
    public void signedOut() {
        // Clearing both stored values before each test starts every test signed out.
        AppConfigUtil.getInstance().put("userName", "");
        AppConfigUtil.getInstance().put("loginToken", "");
    }

    private void signIn() {
        signIn(ME, "123456");
    }

    private void waitForText(Activity a, String text) {
        waitFor(text, () -> texts(a).contains(text));
    }

    private void waitForToast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        // Keys and values in turns; an odd trailing key throws ArrayIndexOutOfBoundsException, and
        // no arguments give an empty bundle.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    /** The first view of the type below v whose text (if it has one) contains the text. */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        // Depth first, parent before children: a non-TextView matches on type alone, and an empty
        // text matches any TextView of the type, since every string contains the empty one.
        // Returns null when nothing matches.
        if (type.isInstance(v) && (!(v instanceof TextView) || ((TextView) v).getText().toString().contains(text))) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean clickText(View v, String text) {
        // Throws NullPointerException when no TextView holds the text.
        return find(v, TextView.class, text).performClick();
    }

    /** The home's 圈子 tab, once its feed shows posts. */
    private View circleFeed() {
        open("/home/splash", null);
        HomeActivity home = next();
        // Waits for more than one tab, so the title search below has titles to read.
        waitFor("the home tabs", () -> home.tabbar.titles.size() > 1);
        int tab = 0;
        while (!"圈子".contentEquals(home.tabbar.titles.get(tab).getText())) tab++;
        ((View) home.tabbar.titles.get(tab).getParent()).performClick();
        View page = home.fragments.get(tab).getView();
        // A LikeButton in the page shows that at least one post row is drawn.
        waitFor("the posts", () -> find(page, LikeButton.class, "") != null);
        return page;
    }

    private static String shown(View page) {
        // Joins with newlines, so contains can also look across texts.
        return String.join("\n", texts(page));
    }

    /** Publishes a text post from the add screen and returns its id. */
    private int publish(String text) {
        AddCircleActivity a = open("/circle/add", extras());
        a.mAddCircleContent.setText(text);
        // Submits only after auditState has left 0.
        waitFor("the audit state", () -> a.auditState != 0);
        a.findViewById(R.id.add_circle_submit).performClick();
        waitFor("the post", () -> !rows("circle_topics", "content", text).isEmpty());
        waitFor("the screen to close", a::isFinishing);
        // Returns the id of the first row holding this content.
        return rows("circle_topics", "content", text).get(0).get("id").getAsInt();
    }

    private void comment(Activity a, String text) {
        EditBar bar = a.findViewById(R.id.editbar);
        // Shows the edit bar's input before typing, then sends with the bar's 发送 text.
        bar.showInput(a);
        bar.getEditText().setText(text);
        clickText(bar, "发送");
    }

    private List<JsonObject> rows(String table, String field, String value) {
        return server.store.list(table, field, value);
    }

    /**
     * Inserts a row of string fields and returns what insert gives back, which is used later for
     * its id.
     */
    private JsonObject row(String table, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return server.store.insert(table, o);
    }

    @Test
    public void circleTabOfTheHomeScreenListsTopicsAndPosts() {
        View page = circleFeed();
        List<JsonObject> topics = server.store.list("circle_topics");
        // The last row in the store's list is taken as the newest post.
        String newest = topics.get(topics.size() - 1).get("content").getAsString();
        waitFor("the newest post", () -> shown(page).contains(newest));
        assertTrue(texts(page).containsAll(List.of("#海阳美食#", "#随手拍#", "最新动态", "好友动态")));
    }

    @Test
    public void userWhoSignsInFromTheFeedLikesAPost() {
        View page = circleFeed();
        // Signed out, the like opens sign-in; OTHER signs in there, and the second like stores a
        // circle_loves row.
        find(page, LikeButton.class, "").performClick();
        signIn(next(), OTHER, "654321");
        find(page, LikeButton.class, "").performClick();
        waitFor("the like", () -> !rows("circle_loves", "username", OTHER).isEmpty());
    }

    @Test
    public void detailShowsTopicAndComments() throws Exception {
        Activity a = open("/circle/detail", extras("id", "1"));
        waitForText(a, "拍得真好！");
        // Joined into one string, so the check also holds if the content spans several text views.
        assertTrue(String.join("", texts(a)).contains("今天海边的日出真美"));
    }

    @Test
    public void signedInUserLikesAndComments() throws Exception {
        signIn();
        Activity a = open("/circle/detail", extras("id", "2"));
        waitFor("the topic", () -> String.join("", texts(a)).contains("老字号"));
        a.findViewById(R.id.praise_layout).performClick();
        waitFor("the like", () -> !rows("circle_loves", "topicId", "2").isEmpty());
        assertEquals(ME, rows("circle_loves", "topicId", "2").get(0).get("username").getAsString());
        // A comment by OTHER on topic 1, removed at the end.
        JsonObject other = row("circle_posts", "topicId", "1", "username", OTHER, "reply", "", "content", "欢迎来海阳", "gmtCreate", "2026-12-10 09:00:00");
        Activity b = open("/circle/detail", extras("id", "1"));
        waitForText(b, "欢迎来海阳");
        ((View) find(b.getWindow().getDecorView(), TextView.class, "欢迎来海阳").getParent()).performClick();
        comment(b, "谢谢");
        // OTHER shows as 小编 in the reply line.
        waitFor("the reply", () -> shown(b.getWindow().getDecorView()).contains("回复小编: 谢谢"));
        comment(b, "想去看日出");
        waitFor("the comment", () -> !rows("circle_posts", "content", "想去看日出").isEmpty());
        assertEquals("1", rows("circle_posts", "content", "想去看日出").get(0).get("topicId").getAsString());
        assertEquals(OTHER, rows("circle_posts", "content", "谢谢").get(0).get("reply").getAsString());
        // The second comment follows the reply, and its reply field is empty.
        assertEquals("", rows("circle_posts", "content", "想去看日出").get(0).get("reply").getAsString());
        waitForText(b, "想去看日出");
        server.store.delete("circle_posts", other.get("id"));
    }

    @Test
    public void firstCommentShowsInTheDetail() throws Exception {
        signIn();
        Activity a = open("/circle/detail", extras("id", "2"));
        waitFor("the topic", () -> String.join("", texts(a)).contains("老字号"));
        comment(a, "第一个评论");
        waitFor("the comment", () -> !rows("circle_posts", "content", "第一个评论").isEmpty());
        waitForText(a, "第一个评论");
    }

    @Test
    public void signedInUserPublishesAndSeesItLocally() throws Exception {
        // NEIGHBOUR's own comment on topic 2, to be deleted from the feed.
        row("circle_posts", "topicId", "2", "username", NEIGHBOUR, "reply", "", "content", "说错了", "gmtCreate", "2026-12-12 09:00:00");
        signIn(NEIGHBOUR, "111111");
        View page = circleFeed();
        // a deleted comment stays deleted when the feed redraws for the new post
        find(page, TextView.class, "说错了").performLongClick();
        // The long press opens a dialog whose delete button removes the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        waitFor("the comment deleted", () -> rows("circle_posts", "content", "说错了").isEmpty());
        int id = publish("海边新开了书店");
        assertEquals(NEIGHBOUR, rows("circle_topics", "content", "海边新开了书店").get(0).get("username").getAsString());
        // Publishing earns a 20-coin toast.
        waitForToast("发布帖子，获得20金币！");
        waitFor("the post shown", () -> shown(page).contains("海边新开了书店"));
        assertFalse(shown(page).contains("说错了"));
        // The new post is also kept on the device under circle_local, with its last entry being
        // the new id.
        List<CircleHomeBean> local = Hawk.get("circle_local");
        assertEquals(id, local.get(local.size() - 1).getId());
        // deleted by its author, it does not come back
        Activity d = open("/circle/detail", extras("id", id + ""));
        waitForText(d, "海边新开了书店");
        d.findViewById(R.id.more).performClick();
        ListView choice = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, "");
        // The first entry of the more menu deletes the post.
        choice.performItemClick(choice.getChildAt(0), 0, 0);
        waitFor("the post gone", () -> !shown(page).contains("海边新开了书店"));
        assertFalse(shown(circleFeed()).contains("海边新开了书店"));
        // once the server lists a post, it is no longer kept on the device
        publish("海边新开了咖啡馆");
        View again = circleFeed();
        waitFor("the post listed", () -> shown(again).contains("海边新开了咖啡馆"));
        assertTrue(Hawk.get("circle_local", List.of()).isEmpty());
    }

    @Test
    public void refusedPostIsNotStored() throws Exception {
        signIn();
        AddCircleActivity a = open("/circle/add", extras());
        a.mAddCircleContent.setText("违禁内容");
        // The audit state must be known before submit, as in publish.
        waitFor("the audit state", () -> a.auditState != 0);
        a.findViewById(R.id.add_circle_submit).performClick();
        // The server's audit refuses this text, and no row is stored.
        waitForToast("文字包含敏感字或无意义内容！");
        assertTrue(rows("circle_topics", "content", "违禁内容").isEmpty());
    }

    @Test
    public void reportIsStoredWithTheAuthor() throws Exception {
        signIn();
        Activity a = open("/circle/complain", extras("id", "1", "type", "1", "username", OTHER));
        ((CheckBox) a.findViewById(R.id.btn_adv)).setChecked(true);
        a.findViewById(R.id.commit).performClick();
        waitFor("the report", () -> !rows("circle_reports", "objectId", "1").isEmpty());
        JsonObject row = rows("circle_reports", "objectId", "1").get(0);
        assertEquals(OTHER, row.get("dstUsername").getAsString());
        assertTrue(row.get("content").getAsString().contains("垃圾广告"));
    }

    @Test
    public void blockedUserCannotComment() throws Exception {
        // OTHER blocks ME; the row is removed at the end.
        JsonObject block = row("circle_blocks", "username", OTHER, "dstUsername", ME);
        signIn();
        Activity a = open("/circle/detail", extras("id", "1"));
        waitForText(a, "拍得真好！");
        comment(a, "看不见我");
        waitForToast("对方已拉黑你");
        assertTrue(rows("circle_posts", "content", "看不见我").isEmpty());
        server.store.delete("circle_blocks", block.get("id"));
    }

    @Test
    public void blockListAndUnblock() throws Exception {
        row("circle_blocks", "username", ME, "dstUsername", OTHER);
        signIn();
        Activity a = open("/circle/circleShield", extras());
        waitForText(a, "小编");
        // The status button unblocks OTHER, which empties ME's block rows.
        a.findViewById(R.id.status).performClick();
        waitFor("the unblock", () -> rows("circle_blocks", "username", ME).isEmpty());
    }

    @Test
    public void messagesShowNotices() throws Exception {
        signIn();
        Activity a = open("/circle/circleMessages", extras());
        ((ViewPager) a.findViewById(R.id.circle_message_view_page)).setCurrentItem(1);
        waitFor("the notice", () -> {
            // Runs 20 ms of main looper in each poll, so the second page's fragment can load.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return texts(a).contains("圈子公约");
        });
        assertTrue(texts(a).contains("文明发言，共建美好家园"));
    }

    @Test
    public void notSignedInIsSentToLogin() throws Exception {
        Activity a = open("/circle/detail", extras("id", "1"));
        waitForText(a, "拍得真好！");
        a.findViewById(R.id.praise_layout).performClick();
        waitForToast("尚未登录或登录已失效！");
        // The one existing like on topic 1 stays the only one.
        assertEquals(1, rows("circle_loves", "topicId", "1").size());
    }

    @Test
    public void notSignedInCommentIsSentToLogin() throws Exception {
        Activity a = open("/circle/detail", extras("id", "1"));
        waitForText(a, "拍得真好！");
        comment(a, "路过看看");
        waitForToast("尚未登录或登录已失效！");
        assertTrue(next() instanceof LoginStandInActivity);
        // Signed out, nothing is stored.
        assertTrue(rows("circle_posts", "content", "路过看看").isEmpty());
    }

    @Test
    public void pictureTopicWithoutPicturesIsShared() {
        // A copy of topic 2 without its id, so the insert stores a new row, with new content and
        // an empty picList.
        JsonObject t = server.store.get("circle_topics", 2).deepCopy();
        t.remove("id");
        t.addProperty("content", "图片还没传上来");
        t.add("picList", new JsonArray());
        JsonObject topic = server.store.insert("circle_topics", t);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View page = circleFeed();
        waitFor("the post", () -> shown(page).contains("图片还没传上来"));
        View row = find(page, TextView.class, "图片还没传上来");
        while (row.findViewById(R.id.share_btn) == null) row = (View) row.getParent();
        row.findViewById(R.id.share_btn).performClick();
        // Share opens a popup even with no pictures.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        server.store.delete("circle_topics", topic.get("id"));
    }

    /** A post that is gone: its detail fails, 分享 then does nothing, and the screen stays up. */
    @Test
    public void sharingAPostThatIsGoneDoesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = open("/circle/detail", extras("id", "999999"));
        // 点击重试~~ shows that loading the missing post failed.
        waitFor("the failed detail", () -> find(a.getWindow().getDecorView(), TextView.class, "点击重试~~") != null);
        clickText(a.findViewById(R.id.editbar), "分享");
        assertFalse(a.isFinishing());
    }

    @Test
    public void followsTabStillListsFollowsWhenTheScreenIsRecreated() {
        JsonObject follow = row("circle_follows", "username", ME, "dstUsername", OTHER);
        JsonObject fan = row("circle_follows", "username", NEIGHBOUR, "dstUsername", ME);
        signIn();
        UserListActivity list = open("/circle/userList", extras());
        waitForText(list, "小编");
        // The list must still show 小编 on the screen that turned gives back.
        waitForText(turned(list), "小编");
        // Both follow rows are removed, so other tests see the seeded follows.
        server.store.delete("circle_follows", follow.get("id"));
        server.store.delete("circle_follows", fan.get("id"));
    }
}
