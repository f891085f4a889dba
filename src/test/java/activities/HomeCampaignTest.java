/*
 * Drives one campaign from the splash screen to a finished sign-up. After signing in, the test
 * opens the home message popup and taps its second page to reach the campaign detail. There it
 * votes for the only listed player, posts a comment, and submits the sign-up form with a photo
 * that arrives as a picker result. Each step is checked against server.store or the uploaded file.
 * A second detail screen for campaign 3, opened through detail, must then show the comment count,
 * the remaining places and both players with the raised vote.
 */
package activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elledor.module_activities.R;
import com.elledor.module_activities.act.detail.ActivityNewDetailActivity;
import com.elledor.module_activities.act.player.list.PlayerListFragment;
import com.elledor.module_activities.act.signup.SignUpActActivity;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * From the start: the home screen's message popup opens a campaign; a signed-in user votes, comments and signs up
 * with a team photo (uploaded to the server), and a fresh campaign screen reads it all back.
 */
public class HomeCampaignTest extends ActTest {

    /**
     * Reads the vote count from the stored act_players row, so each vote check looks at the
     * server's record and not at what the list displays.
     */
    private int votes(int playerId) {
        return server.store.get("act_players", playerId).get("voteNumber").getAsInt();
    }

    @Test
    public void theHomeMessageOpensACampaignThatTakesAVoteACommentAndASignUpWithAPhoto() throws Exception {
        // Signed in before any screen opens, so the vote, comment and sign-up below all run as
        // this user.
        signIn("13800000001", "123456");
        open("/home/splash", null);
        next();
        // The popup is not an activity, so it is found through the application's latest popup
        // window; the wait keeps the next line from reading a null window.
        waitFor("the message popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ViewPager pages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.elledor.module_home.R.id.view_pager);
        // the second message is the campaign's
        pages.getChildAt(1).performClick();
        // next hands back the detail screen the tap started, and opened registers it so the base
        // class destroys it after the test.
        ActivityNewDetailActivity detail = opened(next());
        waitFor("the campaign", () -> texts(detail).contains("活动介绍"));
        // Only the end of the title is compared, so text the screen puts before the campaign name
        // still passes.
        assertTrue(((TextView) detail.findViewById(R.id.act_name)).getText().toString().endsWith("海阳沙滩排球赛"));
        // The same two LoginUtils conditions that detail in the base class waits for: login
        // allowed and no callers left queued.
        waitFor("the sign-up check", () -> LoginUtils.canLogin && LoginUtils.callbackQueue.isEmpty());

        // Page 0 of the detail's pager is the player list; the cast requires the adapter to put a
        // PlayerListFragment there.
        PlayerListFragment players = (PlayerListFragment) detail.viewPageAdapter.getItem(0);
        RecyclerView list = players.getView().findViewById(R.id.player_list_recyle);
        // Exactly one row is expected, so position 0 below is the single player whose stored count
        // votes(4) reads.
        waitFor("the players", () -> list.getChildCount() == 1);
        // Taken before the click so the wait can demand exactly one more vote, for example 12
        // becoming 13.
        int before = votes(4);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_vote).performClick();
        // Both the stored count and the success toast must appear, which shows that the server
        // counted the vote and that the screen reported it.
        waitFor("the vote", () -> votes(4) == before + 1 && "投票成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) detail.findViewById(R.id.input_edit)).setText("沙滩见！");
        detail.findViewById(R.id.input_send).performClick();
        waitFor("the comment", () -> !server.store.filter("act_comments", c -> "沙滩见！".equals(c.get("content").getAsString())).isEmpty());

        detail.findViewById(R.id.input_signup).performClick();
        // The sign-up button starts the form by intent, and Robolectric records that intent
        // without launching it. The test peeks until the intent appears, then takes it and builds
        // the form itself with setup.
        waitFor("the sign-up form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SignUpActActivity form = opened(Robolectric.buildActivity(SignUpActActivity.class, intent).setup().get());
        // Two rows are expected: the name row at index 0 and the photo row at index 1.
        waitFor("the form rows", () -> form.mRoomView.getChildCount() == 2);
        form.sign_act_phone_edit.setText("13800000001");
        ((EditText) form.mRoomView.getChildAt(0).findViewById(R.id.sign_act_edit)).setText("追风少年队");
        // the photo row's tap asks the picker for one picture (row 1); its answer comes back as the activity result
        File photo = File.createTempFile("team", ".jpg");
        // Three known bytes let the upload be compared byte for byte with what the server stored.
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The same file is both path and compressed path, so whichever one the form uploads, the
        // bytes are these.
        media.setCompressPath(photo.getPath());
        // Set as the photo row's tap would set it, so onActivityResult puts the picture into row
        // 1.
        form.clickedPosition = 1;
        // putIntentResult wraps the one-item list in the picker's result form, delivered under
        // REQUEST_SINGLE_IMAGE with RESULT_OK.
        form.onActivityResult(SignUpActActivity.REQUEST_SINGLE_IMAGE, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        form.findViewById(R.id.add_commit).performClick();
        // The form finishes on a successful sign-up, with result code 666.
        waitFor("the sign-up", form::isFinishing);
        assertEquals(666, shadowOf(form).getResultCode());
        // This user's player row in campaign 3; get(0) throws if the sign-up stored nothing.
        JsonObject player = server.store.filter("act_players", p -> p.get("actId").getAsInt() == 3
                && "13800000001".equals(p.get("userName").getAsString())).get(0);
        assertEquals("追风少年队", player.get("playerName").getAsString());
        String url = player.get("applyUrl").getAsString();
        // The stored file name is what follows the last slash of applyUrl; a url ending in
        // /abc.jpg gives abc.jpg.
        assertArrayEquals(new byte[]{7, 8, 9}, server.file(url.substring(url.lastIndexOf('/') + 1)));

        // A fresh detail screen shows that everything is read back from the server and not kept
        // from the first screen.
        ActivityNewDetailActivity again = detail("3");
        // 1人评论 counts the comment posted above; 尚有8 is the remaining-places text after this
        // sign-up.
        waitFor("the counts", () -> texts(again).containsAll(List.of("1人评论", "尚有8")));
        PlayerListFragment now = (PlayerListFragment) again.viewPageAdapter.getItem(0);
        waitFor("both players", () -> now.players.size() == 2);
        assertTrue(now.players.stream().map(p -> p.getPlayer().getPlayerName()).collect(Collectors.toList()).contains("追风少年队"));
        // The earlier vote survives the reload: player 4 shows the count taken before, plus one.
        assertEquals(before + 1, (int) now.players.stream().filter(p -> p.getPlayer().getId() == 4).findFirst().get().getVoteNumber());
    }
}
