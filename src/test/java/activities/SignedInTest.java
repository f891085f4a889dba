/*
 * Covers a signed-in user on campaign detail screens opened through detail. The cases are: voting
 * twice for one player, comments that are either published or held for review, and a sign-up that
 * the detail reloads on. It also covers three refusals: a full campaign, a required dropdown left
 * unchosen, and a last place taken while the form is open. Each test checks a toast or screen text
 * and then the rows in server.store. The form helper keeps the sign-up intent in a field, so a
 * later step can hand the form's result back to the detail screen.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.module_activities.R;
import com.elledor.module_activities.act.detail.ActivityNewDetailActivity;
import com.elledor.module_activities.act.signup.SignUpActActivity;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.login.LoginStandInActivity;

/**
 * A signed-in user votes (once per player), comments (straight away or under review) and signs up (or is refused
 * when the quota is full); the results are read back from the stub server.
 */
public class SignedInTest extends ActTest {

    @Before
    public void signIn() {
        LoginStandInActivity login = open("/users/login", new Bundle());
        login.phone.setText("13800000001");
        login.password.setText("123456");
        login.submit.performClick();
        waitFor("signed in", login::isFinishing);
    }

    /**
     * Reads the vote count from the stored player row, so checks look at the server and not at the
     * list.
     */
    private int votes(int playerId) {
        return server.store.get("act_players", playerId).get("voteNumber").getAsInt();
    }

    @Test
    public void votesOncePerPlayer() {
        ActivityNewDetailActivity detail = detail("1");
        // Page 0 of the detail's pager holds the player list.
        RecyclerView list = detail.viewPageAdapter.getItem(0).getView().findViewById(R.id.player_list_recyle);
        waitFor("the players", () -> list.getChildCount() > 0);
        // Sampled before the first click, so the checks can expect exactly one extra vote: for
        // example 5 becomes 6 and stays 6 after the refused second click.
        int before = votes(1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_vote).performClick();
        waitFor("the vote", () -> votes(1) == before + 1);
        waitFor("the answer", () -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same row again; the server refuses with a toast, and the assertion after it confirms
        // the count did not move.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_vote).performClick();
        waitFor("the second vote refused", () -> "对同一选手只能投一票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, votes(1));
    }

    /**
     * Types into the detail's input and presses send without waiting, so each caller waits on its
     * own outcome.
     */
    private void comment(ActivityNewDetailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.input_edit)).setText(text);
        detail.findViewById(R.id.input_send).performClick();
    }

    @Test
    public void commentsAreStoredAndThoseUnderReviewWait() {
        // Campaign 1 publishes comments at once; the wait finds the row by its content in
        // act_comments.
        comment(detail("1"), "拍得真好");
        waitFor("the comment", () -> !server.store.filter("act_comments", c -> "拍得真好".equals(c.get("content").getAsString())).isEmpty());
        comment(detail("2"), "我也想参加");
        // Campaign 2 holds comments for review; showedToast matches any toast shown so far, not
        // only the latest.
        waitFor("the review notice", () -> ShadowToast.showedToast("评论成功,请等待审核"));
        // Matched on both content and activityId 2, so a comment with the same text on another
        // campaign cannot match. commentStatus must be 0 for a comment waiting for review.
        JsonObject stored = server.store.filter("act_comments", c -> "我也想参加".equals(c.get("content").getAsString())
                && c.get("activityId").getAsInt() == 2).get(0);
        assertEquals(0, stored.get("commentStatus").getAsInt());
    }

    /**
     * The intent that started the form, kept so a test can deliver the form's result to the detail
     * with receiveResult.
     */
    private Intent signUp;

    /** The detail's 报名 opens the sign-up form, whose first row and phone are filled in. */
    private SignUpActActivity form(ActivityNewDetailActivity detail, int rows) {
        // The click starts the form by intent; Robolectric only records it, so the helper peeks
        // until it appears, takes it and builds the form itself.
        detail.findViewById(R.id.input_signup).performClick();
        waitFor("the sign-up form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        signUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SignUpActActivity form = opened(Robolectric.buildActivity(SignUpActActivity.class, signUp).setup().get());
        // rows is how many field rows the campaign's form builds; row 0 is the name field filled
        // below.
        waitFor("the form rows", () -> form.mRoomView.getChildCount() == rows);
        form.sign_act_phone_edit.setText("13800000001");
        ((EditText) form.mRoomView.getChildAt(0).findViewById(R.id.sign_act_edit)).setText("王测试");
        return form;
    }

    /**
     * Stored players of one campaign under one username; an empty list means no sign-up reached
     * the server.
     */
    private List<JsonObject> players(int actId, String user) {
        return server.store.filter("act_players", p -> p.get("actId").getAsInt() == actId && user.equals(p.get("userName").getAsString()));
    }

    /** Signs up through the form, whose answer the detail reloads on: its 活动投票 tab shows the new player. A full campaign refuses. */
    @Test
    public void signsUpThroughTheFormAndAFullCampaignRefuses() {
        ActivityNewDetailActivity detail = detail("1");
        SignUpActActivity form = form(detail, 2);
        // Row 1 is the choice field: its first child is a RadioGroup, and checking the second
        // button puts that option into results.
        ViewGroup options = form.mRoomView.getChildAt(1).findViewById(R.id.act_view_content);
        ((RadioButton) ((RadioGroup) options.getChildAt(0)).getChildAt(1)).setChecked(true);
        form.findViewById(R.id.add_commit).performClick();
        waitFor("the sign-up", form::isFinishing);
        // 666 is the form's result code for a successful sign-up.
        assertEquals(666, shadowOf(form).getResultCode());
        JsonObject player = players(1, "13800000001").get(0);
        assertEquals("王测试", player.get("playerName").getAsString());
        // results is matched on its JSON text, so the chosen option's name may appear anywhere in
        // it.
        assertTrue(player.get("results").toString().contains("少儿组"));
        // Delivers the form's result to the detail under the kept intent, as the platform would on
        // return; on 666 the detail reloads and shows the new name.
        shadowOf(detail).receiveResult(signUp, 666, null);
        waitFor("the new player in 活动投票", () -> texts(detail).contains("王测试"));

        ActivityNewDetailActivity full = detail("2");
        // Campaign 2 has no places left, so its detail's vote_status reads 名额已满.
        waitFor("the refusal", () -> "名额已满".equals(((TextView) full.findViewById(R.id.vote_status)).getText().toString()));
    }

    /** A campaign whose form has a required dropdown: left unchosen, the sign-up stops with a notice and nothing is sent. */
    @Test
    public void aRequiredDropdownLeftUnchosenIsNotSent() {
        // A copy of campaign 4 with id 40 on both the outer row and its activity; deepCopy keeps
        // these edits off the stored campaign 4.
        JsonObject act = server.store.get("act_activities", 4).deepCopy();
        act.addProperty("id", 40);
        act.getAsJsonObject("activity").addProperty("id", 40);
        server.store.insert("act_activities", act);
        // A required input field, shown, which becomes row 0 that the form helper fills in.
        server.store.insert("act_views", JsonParser.parseString("{\"actId\": 40, \"typeName\": \"input\", \"activityView\": {\"id\": 401,"
                + " \"isRequired\": 1, \"viewText\": \"姓名\", \"isShow\": 1, \"description\": \"\"}, \"viewOptions\": []}").getAsJsonObject());
        // A required select with two options; it is left unchosen, so the submit must stop on it.
        server.store.insert("act_views", JsonParser.parseString("{\"actId\": 40, \"typeName\": \"select\", \"activityView\": {\"id\": 402,"
                + " \"isRequired\": 1, \"viewText\": \"年龄段\", \"isShow\": 0, \"description\": \"\"}, \"viewOptions\": [{\"id\": 421,"
                + " \"optionName\": \"成人\"}, {\"id\": 422, \"optionName\": \"少儿\"}]}").getAsJsonObject());
        // Two rows are expected, one for each field inserted above.
        SignUpActActivity form = form(detail("40"), 2);
        form.findViewById(R.id.add_commit).performClick();
        waitFor("the notice", () -> "年龄段为必填项".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open and no player row is stored for campaign 40.
        assertFalse(form.isFinishing());
        assertTrue(players(40, "13800000001").isEmpty());
    }

    /** The last place goes to another user while the form is filled in: the refusal is shown, the form stays open. */
    @Test
    public void aRefusedSignUpIsNotReportedAsSuccess() {
        SignUpActActivity form = form(detail("4"), 1);
        // Another user's row is inserted after the form opened, so only the submit runs into the
        // full quota.
        JsonObject other = new JsonObject();
        other.addProperty("actId", 4);
        other.addProperty("userName", "13800000002");
        server.store.insert("act_players", other);
        form.findViewById(R.id.add_commit).performClick();
        waitFor("the refusal", () -> "名额已满".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the form open and stores nothing for this user.
        assertFalse(form.isFinishing());
        assertTrue(players(4, "13800000001").isEmpty());
    }
}
