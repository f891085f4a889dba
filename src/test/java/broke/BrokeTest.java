/*
 * Signs in as USER before each test and drives the scoop screens: the detail with its follow
 * button, the picture form in the home screen's 爆料 tab or a news section, and the audio and video
 * forms opened by route. Tests act through the views, or through onActivityResult with picks made
 * from temporary files. They then check the stub server's broke_news and broke_follows rows and
 * the bytes stored under each uploaded URL. refuseUploadToken swaps the upload-token route for a
 * failing one, and BrokeApi.register in a finally block puts the usual routes back.
 */
package broke;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elledor.module_home.home.HomeActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.scoop.addscoop.ScoopAddPictureFragment;
import com.elledor.webtv.module_broke.scoop.addscoop.ScoopAddRadioActivity;
import com.elledor.webtv.module_broke.scoop.addscoop.ScoopAddVideoActivity;
import com.elledor.webtv.module_broke.scoop.detail.ScoopDetailActivity;
import com.elledor.webtv.module_news.news.information.info.InformationActivity;
import com.elledor.webtv.module_user.home.UserCenterFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import server.BrokeApi;
import server.Resp;
import stubs.login.LoginStandInActivity;
import testing.AppTest;

/** Scoops: detail and follow, adding picture, audio and video scoops and finding them in my scoops, the followed list. */
public class BrokeTest extends AppTest {
    /**
     * Signed in before every test; the picture test from the start also signs in with it on the
     * sign-in screen.
     */
    private static final String USER = "13800000001";

    @Before
    public void signedIn() {
        signIn(USER, "123456");
    }

    /**
     * Takes keys and values in turns, each stored as a string: extras("id", "50") puts id=50. An
     * odd trailing key throws ArrayIndexOutOfBoundsException.
     */
    private static Bundle extras(String... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            b.putString(pairs[i], pairs[i + 1]);
        }
        return b;
    }

    private static Bundle id(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return b;
    }

    @Test
    public void detailFollowsAndUnfollows() {
        ScoopDetailActivity a = open("/broke/detail", id("1"));
        waitFor("detail", () -> texts(a).contains("路口红绿灯坏了"));
        assertTrue(texts(a).contains("#民生爆料#"));
        // Before any follow the button reads 関注 → 关注; each click flips it and adds or removes the
        // one broke_follows row for scoop 1.
        assertEquals("关注", a.follow.getText().toString());
        a.follow.performClick();
        waitFor("followed", () -> a.follow.getText().toString().equals("已关注"));
        assertEquals(1, server.store.list("broke_follows", "brokeId", "1").size());
        a.follow.performClick();
        waitFor("unfollowed", () -> a.follow.getText().toString().equals("关注"));
        assertEquals(0, server.store.list("broke_follows", "brokeId", "1").size());
    }

    @Test
    public void unknownScoopShowsTheError() {
        // Scoop 999 has no row, so the detail ends in its load mask's error state.
        ScoopDetailActivity a = open("/broke/detail", id("999"));
        waitFor("error", () -> a.loadMask.getStatus() == LoadingLayout.Error);
    }

    /** From the start: the home screen's 爆料 tab opens the picker, takes its picks, signs in at the commit, and the scoop shows in my scoops. */
    @Test
    public void pictureScoopFromTheStartIsListedInMyScoops() throws Exception {
        // Clears the stored token, so the first commit below meets a signed-out app in spite of
        // the sign-in before each test.
        CommonUtils.getInstance().setConfig("loginToken", "");
        open("/home/splash", null);
        HomeActivity home = next();
        // The tab's index is also the fragment's index in home.fragments.
        ScoopAddPictureFragment add = (ScoopAddPictureFragment) home.fragments.get(tab(home, "爆料"));
        // The first four bytes of a PNG signature, read back from the server at the end.
        pick(add, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        add.scoopTitle.setText("井盖丢失");
        add.scoopContent.setText("人民路口的井盖不见了");
        // Marks the scoop private, which is stored as isPrivate 1.
        add.getView().findViewById(R.id.private_button).performClick();
        // signed out, the commit opens the sign-in screen; signed in, it goes through
        add.addCommit.performClick();
        LoginStandInActivity login = next();
        login.phone.setText(USER);
        login.password.setText("123456");
        login.submit.performClick();
        waitFor("sign-in", login::isFinishing);
        // The first commit only led to sign-in, so no row exists until the second one.
        assertEquals(null, server.store.first("broke_news", "title", "井盖丢失"));
        add.addCommit.performClick();
        waitFor("stored", () -> "提交成功，请等待审核！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject row = server.store.first("broke_news", "title", "井盖丢失");
        assertEquals(1, row.get("isPrivate").getAsInt());
        // The first image's URL names the uploaded file.
        String url = row.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        // The stored file's name is the URL's last path segment: for .../files/x.png, server.file
        // gets x.png.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, server.file(url.substring(url.lastIndexOf('/') + 1)));

        UserCenterFragment user = (UserCenterFragment) home.fragments.get(tab(home, "我的"));
        // The user tab must see the sign-in made from the form.
        waitFor("signed in", () -> user.isLogin);
        user.getView().findViewById(com.elledor.webtv.module_user.R.id.user_my_scoop).performClick();
        Activity mine = next();
        // The new scoop appears in my scoops with the 处理中 status.
        waitFor("my scoops", () -> texts(mine).contains("井盖丢失") && texts(mine).contains("处理中"));
    }

    /**
     * The add tile opens the picture picker (built with the app's image engine), whose answer is these pictures; storage
     * is allowed, so the picker asks the system for nothing that a later screen could be taken for.
     */
    private void pick(ScoopAddPictureFragment add, byte[]... contents) throws Exception {
        pick(add, ".png", contents);
    }

    /** The same, with pictures whose paths end in the suffix. */
    private void pick(ScoopAddPictureFragment add, String suffix, byte[]... contents) throws Exception {
        // The form must hold its upload token before the picks go in.
        waitFor("upload token", () -> add.upToken != null);
        // With storage granted ahead, the picker has no permission request to raise.
        shadowOf(add.getActivity().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Position 0 is the add tile while the grid holds no pictures.
        add.mContentRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tile must start the picker's activity; its answer is then delivered by hand below.
        assertTrue(next() instanceof PictureSelectorActivity);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (byte[] content : contents) {
            // Each content becomes a temporary file whose path ends in suffix, wrapped in a
            // LocalMedia with that path.
            File photo = File.createTempFile("scoop", suffix);
            Files.write(photo.toPath(), content);
            picked.add(new LocalMedia());
            picked.get(picked.size() - 1).setPath(photo.getPath());
        }
        // Returns the picks as the picker's answer, with the same request code the video form gets
        // below.
        add.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private JsonArray send(ScoopAddPictureFragment add, String title) {
        add.scoopTitle.setText(title);
        add.addCommit.performClick();
        // Waits for a stored row with this title and returns its images, which are empty for a
        // scoop without pictures.
        waitFor("stored", () -> server.store.first("broke_news", "title", title) != null);
        return server.store.first("broke_news", "title", title).getAsJsonArray("images");
    }

    /** From the home's 爆料 tab: a picture taken off the grid stays home, and the next, text-only scoop has none. */
    @Test
    public void eachScoopSendsOnlyThePicturesItsGridShows() throws Exception {
        open("/home/splash", null);
        HomeActivity home = next();
        ScoopAddPictureFragment add = (ScoopAddPictureFragment) home.fragments.get(tab(home, "爆料"));
        pick(add, new byte[]{1}, new byte[]{2});
        // Two pictures plus the add tile give three rows, so position 2 shows the grid is drawn.
        waitFor("the grid", () -> add.mContentRecyclerView.findViewHolderForAdapterPosition(2) != null);
        // Takes off the first picture, the one holding {1}.
        add.mContentRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_delete).performClick();
        JsonArray images = send(add, "路灯不亮");
        // Only the picture holding {2} remains to go up.
        assertEquals(1, images.size());
        String url = images.get(0).getAsJsonObject().get("url").getAsString();
        assertArrayEquals(new byte[]{2}, server.file(url.substring(url.lastIndexOf('/') + 1)));
        // The form is cleared after a send; the next scoop, with its grid now empty, must go with
        // no images.
        waitFor("the form cleared", () -> add.scoopTitle.length() == 0);
        assertEquals(0, send(add, "垃圾桶满了").size());
    }

    /** A picture whose path ends in 1, as numbered media do, is a picture on the grid: it has its delete button. */
    @Test
    public void pictureEndingInOneCanBeTakenOff() throws Exception {
        open("/home/splash", null);
        HomeActivity home = next();
        ScoopAddPictureFragment add = (ScoopAddPictureFragment) home.fragments.get(tab(home, "爆料"));
        // One picture whose temporary path ends in 1.
        pick(add, "1", new byte[]{3});
        // One picture and the add tile: position 1 shows the grid is drawn.
        waitFor("the grid", () -> add.mContentRecyclerView.findViewHolderForAdapterPosition(1) != null);
        View delete = add.mContentRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(0, send(add, "广告牌松动").size());
    }

    /** The upload token is refused once (the server is busy): the commit says so, the form stays usable and goes the next time. */
    @Test
    public void pictureScoopGoesAfterARefusedUploadToken() {
        AtomicBoolean refused = refuseUploadToken();
        ScoopAddPictureFragment add;
        // The try-finally puts the usual routes back even when the wait fails, so later tests
        // still get tokens.
        try {
            open("/home/splash", null);
            HomeActivity home = next();
            add = (ScoopAddPictureFragment) home.fragments.get(tab(home, "爆料"));
            waitFor("token refused", refused::get);
        } finally {
            BrokeApi.register(server);
        }
        add.scoopTitle.setText("窨井盖破损");
        add.addCommit.performClick();
        // A commit without a token says token错误 instead of sending.
        waitFor("told", () -> "token错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the routes are restored the form fetches a token again, and the second commit
        // stores the row.
        waitFor("upload token", () -> add.upToken != null);
        add.addCommit.performClick();
        waitFor("stored", () -> server.store.first("broke_news", "title", "窨井盖破损") != null);
    }

    /** The server refuses the upload token until BrokeApi registers again; the flag is set once it has. */
    private static AtomicBoolean refuseUploadToken() {
        AtomicBoolean refused = new AtomicBoolean();
        // Replaces the upToken route with one that sets the flag and answers 500; the flag tells
        // the test the form has been refused.
        server.on("broke/upToken", r -> {
            refused.set(true);
            return Resp.error(500, "busy");
        });
        return refused;
    }

    /** A scoop's picture shows on its detail, and a tap opens it in the image browser. */
    @Test
    public void detailShowsThePicture() {
        ScoopDetailActivity a = open("/broke/detail", id("1"));
        waitFor("detail", () -> texts(a).contains("路口红绿灯坏了"));
        ViewGroup pictures = a.findViewById(R.id.scoop_images);
        // Scoop 1 has one picture in its images area.
        assertEquals(1, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        // The tap shows a dialog, the image browser.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A news menu's section of type 3 is the scoop module's picture form, from the broke service. */
    @Test
    public void newsSectionHostsThePictureScoop() {
        // Menu 50 of type 1 holds one section, and its fragment is the picture form.
        InformationActivity info = open("/news/info", extras("id", "50", "type", "1", "title", "资讯"));
        waitFor("sections", () -> info.fragments.size() == 1);
        ScoopAddPictureFragment add = (ScoopAddPictureFragment) info.fragments.get(0);
        waitFor("the form", () -> add.getView() != null && texts(add.getView()).contains("我要爆料"));
        waitFor("upload token", () -> add.upToken != null);
    }

    /** Shows the home screen's tab of that name and returns its index. */
    private int tab(HomeActivity home, String name) {
        // Walks the tab titles from 0 until one's text equals name. A name with no tab runs past
        // the end, and get throws IndexOutOfBoundsException.
        int index = 0;
        while (!name.contentEquals(home.tabbar.titles.get(index).getText())) {
            index++;
        }
        ((View) home.tabbar.titles.get(index).getParent()).performClick();
        idle();
        return index;
    }

    /**
     * Three topics, 全部 (0), 民生爆料 (62) and 随手拍 (63), passed to the forms as a serializable taglist.
     */
    private static Bundle topics() {
        ArrayList<ScoopTopicBean> list = new ArrayList<>();
        for (String[] t : new String[][]{{"0", "全部"}, {"62", "民生爆料"}, {"63", "随手拍"}}) {
            ScoopTopicBean topic = new ScoopTopicBean();
            topic.id = Integer.parseInt(t[0]);
            topic.name = t[1];
            list.add(topic);
        }
        Bundle b = new Bundle();
        b.putSerializable("taglist", list);
        return b;
    }

    /** Hold the record button, let go: the recording goes up with the scoop (the microphone is the device's stand-in). */
    @Test
    public void audioScoopIsStoredAndListed() throws Exception {
        // Every media source reports a duration of 3000 ms and no preparation delay to the player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ScoopAddRadioActivity add = open("/broke/scoopRadio", topics());
        waitFor("upload token", () -> add.upToken != null);
        add.radioBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Holds the button for 1.1 s of real time between press and release.
        Thread.sleep(1100);
        add.radioBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, add.radioPlayer.getVisibility());
        // Writes the bytes the upload must carry at the recording path.
        Files.write(new File(ScoopAddRadioActivity.audioPath).toPath(), new byte[]{7, 7, 7});
        add.scoopTitle.setText("广场噪音扰民");
        add.addCommit.performClick();
        // Without a topic the commit warns and stores nothing.
        waitFor("no topic", () -> "请选择类型！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, server.store.first("broke_news", "title", "广场噪音扰民"));
        // Position 1 of the flow is stored as plateId 63, and position 0 as 62 in the test below,
        // so position 0 is the second topic, 民生爆料.
        add.mTagFlowLayout.getAdapter().setSelectedList(1);
        add.addCommit.performClick();
        // The form closes once the scoop is stored.
        waitFor("stored", add::isFinishing);
        JsonObject row = server.store.first("broke_news", "title", "广场噪音扰民");
        // Audio scoops are stored with type 2, video ones with type 1.
        assertEquals(2, row.get("type").getAsInt());
        assertEquals(63, row.get("plateId").getAsInt());
        String url = row.get("url").getAsString();
        assertArrayEquals(new byte[]{7, 7, 7}, server.file(url.substring(url.lastIndexOf('/') + 1)));
        Activity mine = open("/broke/scoopMine", null);
        waitFor("my scoops", () -> texts(mine).contains("广场噪音扰民"));
    }

    /** Hold the record button and let go: the recording stands on the form. */
    private void record(ScoopAddRadioActivity add) throws Exception {
        add.radioBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1100);
        add.radioBtn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, add.radioPlayer.getVisibility());
        Files.write(new File(ScoopAddRadioActivity.audioPath).toPath(), new byte[]{7, 7, 7});
    }

    /** A recording left behind with a closed form does not hold up the next audio scoop, which goes without it. */
    @Test
    public void audioScoopAfterALeftRecordingGoesWithoutIt() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ScoopAddRadioActivity left = open("/broke/scoopRadio", topics());
        waitFor("upload token", () -> left.upToken != null);
        record(left);
        // The first form is cancelled and then destroyed through instrumentation, leaving its
        // recording file behind.
        left.addCancel.performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(left);
        ScoopAddRadioActivity add = open("/broke/scoopRadio", topics());
        waitFor("upload token", () -> add.upToken != null);
        // The new form starts ready to record, not showing the old recording.
        assertEquals(View.VISIBLE, add.radioBtn.getVisibility());
        add.scoopTitle.setText("楼道灯不亮");
        add.mTagFlowLayout.getAdapter().setSelectedList(0);
        add.addCommit.performClick();
        waitFor("stored", add::isFinishing);
        JsonObject row = server.store.first("broke_news", "title", "楼道灯不亮");
        assertEquals(2, row.get("type").getAsInt());
        // The url stays empty: the old recording is not sent with this scoop.
        assertEquals("", row.get("url").getAsString());
    }

    /** The upload token is refused once (the server is busy): the commit says so, and the next one goes. */
    @Test
    public void audioScoopGoesAfterARefusedUploadToken() {
        AtomicBoolean refused = refuseUploadToken();
        ScoopAddRadioActivity add;
        try {
            add = open("/broke/scoopRadio", topics());
            waitFor("token refused", refused::get);
        } finally {
            BrokeApi.register(server);
        }
        add.scoopTitle.setText("路边积雪未清");
        add.mTagFlowLayout.getAdapter().setSelectedList(0);
        add.addCommit.performClick();
        // The audio form's failure text differs from the picture form's token错误.
        waitFor("told", () -> "提交失败，请稍后重试！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitFor("upload token", () -> add.upToken != null);
        add.addCommit.performClick();
        waitFor("stored", add::isFinishing);
        // Position 0 is stored as plateId 62.
        assertEquals(62, server.store.first("broke_news", "title", "路边积雪未清").get("plateId").getAsInt());
    }

    /** A picked video goes up with a cover from its first frame (the camera roll is the device's stand-in). */
    @Test
    public void videoScoopIsStoredAndListed() throws Exception {
        Bundle b = new Bundle();
        // The video form gets its topic as an int topId, not as the taglist.
        b.putInt("topId", 62);
        ScoopAddVideoActivity add = open("/broke/scoopVideo", b);
        waitFor("upload token", () -> add.upToken != null);
        File video = File.createTempFile("scoop", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // Gives the video a 16 by 9 frame, so the form can make its cover from it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        LocalMedia picked = new LocalMedia();
        picked.setPath(video.getPath());
        add.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
        // The cover was written to coverPath when the pick came in, before any commit.
        assertTrue(new File(add.coverPath).length() > 0);
        add.scoopTitle.setText("海边步道塌陷");
        add.addCommit.performClick();
        waitFor("stored", add::isFinishing);
        JsonObject row = server.store.first("broke_news", "title", "海边步道塌陷");
        assertEquals(1, row.get("type").getAsInt());
        String url = row.get("url").getAsString();
        assertArrayEquals(new byte[]{1, 2, 3}, server.file(url.substring(url.lastIndexOf('/') + 1)));
        // The cover is uploaded too, with its URL under the server's files path.
        assertTrue(row.get("coverImgUrl").getAsString().startsWith(server.baseUrl() + "files/"));
        Activity mine = open("/broke/scoopMine", null);
        waitFor("my scoops", () -> texts(mine).contains("海边步道塌陷"));
    }

    @Test
    public void followedScoopsAreListed() {
        android.app.Activity a = open("/broke/scoopAttention", null);
        waitFor("followed", () -> texts(a).contains("小区门口积水"));
        // Scoop 1 is not followed by this user, so only the followed 小区门口积水 is listed.
        assertTrue(!texts(a).contains("路口红绿灯坏了"));
    }
}
