package microvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.module_microvideo.shortvideo.ShortVideoActivity;
import com.elledor.webtv.module_microvideo.shortvideo.home.ShortVideoHomeFragment;
import com.elledor.webtv.module_microvideo.shortvideo.introduction.ShortVideoIntroductionFragment;
import com.elledor.webtv.module_microvideo.shortvideo.rank.ShortVideoRankFragment;
import com.elledor.webtv.module_microvideo.shortvideo.theme.ShortVideoThemeFragment;
import com.elledor.webtv.module_microvideo.shortvideo.play.ShortVideoPlayActivity;
import com.elledor.webtv.module_microvideo.shortvideo.play.comment.ShortVideoCommentPopupWindow;
import com.elledor.webtv.module_microvideo.shortvideo.rank.ShortVideoRankActivity;
import com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.ShortVideoUploadActivity;
import com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.ShortVideoUploadPresenter;
import com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.select.ShortVideoTagSelectActivity;
import com.elledor.webtv.module_microvideo.shortvideo.theme.detail.ShortVideoThemeDetailActivity;
import com.elledor.webtv.module_microvideo.shortvideo.user.ShortVideoUserActivity;
import com.weavey.loading.lib.LoadingLayout;

import com.elledor.webtv.module_microvideo.shortvideo.shoot.ShortVideoShoot2Activity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.login.LoginStandInActivity;
import testing.AppTest;

/** The short-video contest: its pages, the player with like and comment, the upload, on the stub server's works. */
public class MicroVideoTest extends AppTest {

    @Test
    public void contestPagesShowTheWorksAndThemes() {
        // Contest 5 of the stub store.
        ShortVideoActivity main = open("/micro/short_video_main", extras("id", "5"));
        waitFor("the works", () -> texts(main).contains("万米海滩的清晨"));
        // Page 2 of the pager holds the themes; selecting it makes the ViewPager create and show
        // that page.
        main.viewPager.setCurrentItem(2);
        waitFor("the themes", () -> texts(main).contains("#海边日出#"));
        // The check mixes tab labels with content so both the tabs and the loaded data are
        // covered.
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("作品", "排行", "海阳大饽饽")));
    }

    /** The system lets the contest page go while it is in the background; back on it, each of its pages shows the contest again. */
    @Test
    public void contestPagesAfterRecreation() {
        ShortVideoActivity main = open("/micro/short_video_main", extras("id", "5"));
        // The pages are checked before and after turned rebuilds the activity, so a failure after
        // the second call points at the restore path.
        contestPagesShown(main);
        contestPagesShown(turned(main));
    }

    private void contestPagesShown(ShortVideoActivity main) {
        // Only the four contest page types are counted; any other fragment in the manager is
        // skipped.
        int pages = 0;
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Home and rank pages both list works, so they share one work's title; the
            // introduction page shows the contest name and the theme page a theme.
            String shown = page instanceof ShortVideoHomeFragment || page instanceof ShortVideoRankFragment ? "万米海滩的清晨"
                    : page instanceof ShortVideoIntroductionFragment ? "美丽海阳短视频大赛" : page instanceof ShortVideoThemeFragment ? "#海边日出#" : null;
            if (shown != null) {
                pages++;
                // Each page's own view is searched, not the activity's, so a blank page cannot
                // pass on another page's text.
                waitFor(shown + " on " + page.getClass().getSimpleName(), () -> texts(page.getView()).contains(shown));
            }
        }
        // Four requires each page type to be in the manager, so a page that was not restored shows
        // as a lower count.
        assertEquals(4, pages);
    }

    /** With the app config the splash takes from the server (the contest open), 拍摄 on a theme opens the shoot screen. */
    @Test
    public void themeDetailRankAndUserWorks() {
        // The splash fetches the app config, and next takes the screen it starts so the splash
        // step completes.
        open("/home/splash", null);
        next();
        signIn("13800000001", "123456");
        // Camera, storage and audio are granted first so the shoot screen opens without a
        // permission prompt.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        // Theme 1 in contest 5.
        ShortVideoThemeDetailActivity theme = open("/micro/themeDetail", extras("id", "1", "actId", "5"));
        waitFor("the theme's works", () -> theme.videoList.size() == 1);
        assertEquals("#海边日出#", theme.title.getText().toString());
        theme.findViewById(com.elledor.webtv.module_microvideo.R.id.shoot_btn).performClick();
        assertTrue(next() instanceof ShortVideoShoot2Activity);
        // type is passed as an Integer, so extras stores it with putInt, not putString.
        ShortVideoRankActivity rank = open("/micro/short_video_rank", extras("id", "5", "type", 7));
        waitFor("the ranking", () -> rank.videoList.size() == 2);
        // The first entry must be the expected top work, so the ranking order is checked too.
        assertEquals("万米海滩的清晨", rank.videoList.get(0).getTitle());
        ShortVideoUserActivity user = open("/micro/videoUser", extras("id", "5", "phone", "13800000002"));
        waitFor("the user's works", () -> texts(user).contains("万米海滩的清晨"));
        ShortVideoTagSelectActivity select = open("/micro/short_video_tag_select", extras("id", "5"));
        waitFor("the themes to pick", () -> texts(select).contains("#家乡美食#"));
    }

    @Test
    public void playLikeAndCommentAreReadBack() {
        // With an empty token the player is signed out, so the first tap on the like count has to
        // lead to the sign-in screen.
        CommonUtils.getInstance().setConfig("loginToken", "");
        ShortVideoPlayActivity play = player("2");
        // Eight is the work's stored like count before this test.
        waitFor("the detail", () -> "8".equals(play.currentViewHolder.likeNum.getText().toString()));
        play.currentViewHolder.likeNum.performClick();
        // peekNextStartedActivity looks without consuming, so next below still receives the
        // sign-in screen.
        waitFor("the sign-in screen", () -> org.robolectric.Shadows.shadowOf(play.getApplication()).peekNextStartedActivity() != null);
        LoginStandInActivity login = next();
        login.phone.setText("13800000001");
        login.password.setText("123456");
        login.submit.performClick();
        waitFor("the sign-in", login::isFinishing);
        // Now signed in, the same tap must raise the count from 8 to 9.
        play.currentViewHolder.likeNum.performClick();
        waitFor("the like", () -> "9".equals(play.currentViewHolder.likeNum.getText().toString()));
        play.currentViewHolder.commentNum.performClick();
        // The comment popup is built directly for work "2" so its fields can be reached by the
        // test.
        ShortVideoCommentPopupWindow popup = new ShortVideoCommentPopupWindow(play, "2", 0);
        popup.content.setText("好看");
        popup.sendBtn.performClick();
        // The popup title carries the comment count, so "评论 1" means one comment was stored.
        waitFor("the comment count", () -> popup.title.getText().toString().equals("评论 1"));
        // A second player loads the work again from the server, so the 9 and the 1 come from
        // storage and not from the first screen.
        ShortVideoPlayActivity again = player("2");
        waitFor("the stored like", () -> "9".equals(again.currentViewHolder.likeNum.getText().toString()));
        assertEquals("1", again.currentViewHolder.commentNum.getText().toString());
        ShortVideoCommentPopupWindow comments = new ShortVideoCommentPopupWindow(again, "2", 1);
        waitFor("the stored comment", () -> comments.comments.size() == 1 && "好看".equals(comments.comments.get(0).getContent()));
        // The nickname is the one the store holds for the signed-in phone.
        assertEquals("海阳观众", comments.comments.get(0).getUserNickName());
    }

    @Test
    public void aShareFromThePlayerIsCountedOnTheWork() {
        // The count is read first so the check below only needs it to grow.
        int before = server.store.first("micro_works", "id", 2).get("shareCount").getAsInt();
        ShortVideoPlayActivity play = player("2");
        org.robolectric.Shadows.shadowOf(play.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        play.currentViewHolder.forwardNum.performClick();
        // The latest popup window is the share board opened by the forward tap.
        android.widget.PopupWindow board = org.robolectric.Shadows.shadowOf(play.getApplication()).getLatestPopupWindow();
        board.getContentView().findViewById(com.elledor.webtv.commonlib.R.id.share_qq).performClick();
        // players of earlier tests stay subscribed to the app's event bus and count it too
        waitFor("the counted share", () -> server.store.first("micro_works", "id", 2).get("shareCount").getAsInt() > before);
    }

    @Test
    public void uploadStoresTheFilesAndListsTheWork() throws Exception {
        // The two files hold different bytes so the stored video can be matched byte for byte.
        java.io.File video = java.io.File.createTempFile("work", ".mp4"), cover = java.io.File.createTempFile("work", ".png");
        java.nio.file.Files.write(video.toPath(), new byte[]{1, 2, 3});
        java.nio.file.Files.write(cover.toPath(), new byte[]{4, 5});
        signIn("13800000001", "123456");
        ShortVideoUploadActivity upload = open("/micro/short_video_upload", extras("id", "5", "path", video.getPath(), "cover", cover.getPath()));
        ((android.widget.EditText) upload.findViewById(com.elledor.webtv.module_microvideo.R.id.content)).setText("我的海阳");
        // The upload starts on the activity's own presenter, reached by reflection.
        presenterOf(upload).requestUpToken(true);
        // The upload screen finishes once its upload has gone through.
        waitFor("the upload", upload::isFinishing);
        ShortVideoUserActivity user = open("/micro/videoUser", extras("id", "5", "phone", "13800000001"));
        waitFor("the uploaded work", () -> texts(user).contains("我的海阳"));
        String url = server.store.first("micro_works", "title", "我的海阳").get("videoUrl").getAsString();
        // The stored file name is the url's last path segment: for a url ending in /x.mp4,
        // server.file is asked for x.mp4.
        assertArrayEquals(new byte[]{1, 2, 3}, server.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void shootPicksALocalVideoForUpload() throws Exception {
        // The first shoot screen must offer a local video.
        assertTrue(texts(open("/micro/short_video_shoot", extras("id", "5"))).contains("本地视频"));
        ShortVideoShoot2Activity shoot = open("/micro/short_video_shoot2", extras("id", "5"));
        java.io.File video = java.io.File.createTempFile("pick", ".mp4");
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        // onActivityResult is called directly with PictureSelector's result intent holding the one
        // picked file, as the picker would return it.
        shoot.onActivityResult(ShortVideoShoot2Activity.REQUEST_CODE_PICK_VIDEO, android.app.Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        // The upload screen it starts must receive the picked path and the contest id.
        ShortVideoUploadActivity upload = next();
        assertEquals(video.getPath(), upload.getIntent().getStringExtra("path"));
        assertEquals("5", upload.getIntent().getStringExtra("id"));
    }

    @Test
    public void errorsShowOnThePages() {
        // Theme 77 is not stored, so the page must end on the error state.
        ShortVideoThemeDetailActivity theme = open("/micro/themeDetail", extras("id", "77", "actId", "5"));
        waitFor("the error page", () -> theme.loadMask.getStatus() == LoadingLayout.Error);
        ShortVideoPlayActivity play = player("2");
        // A like sent for the user "nobody" fails on the server, and the screen must report it
        // with a toast.
        play.presenter.likeVideo("2", "nobody");
        waitFor("the failure", () -> "点赞失败，请稍后再试！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    private ShortVideoPlayActivity player(String workId) {
        // The bean carries only an id; the player loads the rest from the server.
        ShortVideoBean bean = new ShortVideoBean();
        bean.id = Integer.parseInt(workId);
        List<ShortVideoBean> list = new ArrayList<>(Arrays.asList(bean));
        // page 1 and position 0 point at the single bean; type goes in as an int.
        Bundle b = extras("actId", "5", "type", 3, "page", 1, "position", 0);
        // putSerializable needs a Serializable type and List is not one; the cast holds because
        // the list was built as an ArrayList.
        b.putSerializable("bean", (ArrayList<ShortVideoBean>) list);
        ShortVideoPlayActivity play = open("/micro/videoPlay", b);
        // currentViewHolder is set once the page at position 0 has been bound.
        waitFor("the page", () -> play.currentViewHolder != null);
        return play;
    }

    private static ShortVideoUploadPresenter presenterOf(ShortVideoUploadActivity upload) {
        try {
            // Looks up the field by the name "presenter"; if it is renamed, the lookup fails and
            // the test ends with an AssertionError.
            java.lang.reflect.Field f = ShortVideoUploadActivity.class.getDeclaredField("presenter");
            f.setAccessible(true);
            return (ShortVideoUploadPresenter) f.get(upload);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Keys and values alternate. Integer values go in with putInt and all others are cast to
     * String, so extras("id", "5", "type", 7) gives a String id "5" and an int type 7. Any other
     * value type throws ClassCastException, and an odd count runs past the array's end.
     */
    static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) b.putInt((String) kv[i], (Integer) kv[i + 1]);
            else b.putString((String) kv[i], (String) kv[i + 1]);
        }
        return b;
    }
}
