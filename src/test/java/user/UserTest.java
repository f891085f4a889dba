/*
 * Checks the user module against the stub server: sign-in through the login gate, including a
 * refused password, token validation, the invite screen and the test-user screen. On the invite
 * screen it checks the code, the friend list, copying to the clipboard and the SMS share. Two
 * helpers ask the app as its own code would. userService fetches the user service by its router
 * path. signedIn turns the asynchronous checkLogin callback into a boolean by running the looper
 * until an answer comes.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.share.ShareHome;
import com.elledor.webtv.module_user.share.TeachActivity;
import com.elledor.webtv.module_user.test.TestUserActivity;
import com.elledor.webtv.module_user.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.login.LoginStandInActivity;
import testing.AppTest;

public class UserTest extends AppTest {

    /** A login-gated call opens the sign-in screen; it refuses a wrong password, signs in and hands back RESULT_OK. */
    @Test
    public void signInFromLoginGate() {
        // Clearing the token makes the test start signed out, whatever an earlier test stored.
        CommonUtils.getInstance().setConfig("loginToken", "");
        assertFalse(signedIn());
        LoginStandInActivity login = openLogin();
        login.phone.setText("13800000001");
        login.password.setText("bad");
        login.submit.performClick();
        // After a refusal the same screen stays open with the server's text in its message view,
        // so the second submit reuses it.
        waitFor("refusal", () -> "密码错误！".contentEquals(login.message.getText()));
        login.password.setText("123456");
        login.submit.performClick();
        waitFor("sign-in", login::isFinishing);
        // openLogin starts this screen for a result, so RESULT_OK is what the gated caller gets
        // back.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("海阳观众", CommonUtils.getInstance().getNickName());
        assertEquals("13800000001", userService().getUserPhone());
        assertTrue(signedIn());
    }

    @Test
    public void badTokenIsInvalid() {
        // The stub server does not know this token, so validation must end in onInvalid.
        CommonUtils.getInstance().setConfig("loginToken", "not-a-token");
        // valid[1] records that either callback ran, and valid[0] records that the token was
        // accepted. The arrays let the anonymous callbacks write to them. With onInvalid the pair
        // ends as {false, true}: the wait ends and assertFalse holds.
        boolean[] valid = new boolean[2];
        LoginUtils.validateToken(null, new LoginUtils.TokenValidCallBack() {
            public void onValid() { valid[0] = valid[1] = true; }
            public void onInvalid() { valid[1] = true; }
        });
        waitFor("answer", () -> valid[1]);
        assertFalse(valid[0]);
    }

    /** The invite screen shows the user's own code, and the friends who entered it. */
    @Test
    public void shareHomeShowsCodeAndFriends() {
        // 13800000001 is the account whose invite code is A1B2C3.
        signIn("13800000001", "123456");
        ShareHome home = open("/users/shareHome", null);
        assertEquals("A1B2C3", home.share_code.getText().toString());
        assertEquals("好友列表", home.tablayout.getTitleView(1).getText().toString());
        // The friend list is on the second page and comes from the server, so the test waits for
        // the friend's name instead of reading it at once.
        home.viewPager.setCurrentItem(1);
        waitFor("friend list", () -> texts(home).contains("邻居"));
        home.findViewById(R.id.share_code_copy).performClick();
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A1B2C3", clip.getPrimaryClip().getItemAt(0).getText().toString());
        idle(); // a bound click is taken again once the looper has run
        home.findViewById(R.id.share_message).performClick();
        Intent[] sms = new Intent[1];
        // Intents that are not VIEW ones are read and dropped. Once a VIEW intent is seen it stays
        // in sms[0], so later polls that return null do not clear it.
        waitFor("sms", () -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            sms[0] = i != null && Intent.ACTION_VIEW.equals(i.getAction()) ? i : sms[0];
            return sms[0] != null;
        });
        assertEquals("smsto:", String.valueOf(sms[0].getData()));
        // The message text holds a link to the stub server, checked only by its base URL.
        assertTrue(sms[0].getStringExtra("sms_body").contains(server.baseUrl()));
        home.findViewById(R.id.share_wechat).performClick();
        // The WeChat share is only clicked and the looper run; nothing about it is asserted.
        idle();
        home.findViewById(R.id.btn_teach).performClick();
        assertTrue(next() instanceof TeachActivity);
    }

    @Test
    public void testUserScreenHasTwoTabs() {
        // The screen is opened by its route alone, with no sign-in, and its pager is read right
        // after setup.
        TestUserActivity test = open("/user/test_user", null);
        assertEquals(2, test.act_vp.getAdapter().getCount());
        assertEquals("已收藏活动", test.act_tablayout.getTitleView(1).getText().toString());
    }

    private UserService userService() {
        // A service path makes navigation return the provider object itself instead of starting a
        // screen, hence the cast.
        return (UserService) ARouter.getInstance().build("/user/userInfo").navigation();
    }

    private boolean signedIn() {
        // A boxed Boolean is used so that null means no answer yet; an error answer counts as
        // signed out.
        Boolean[] answer = new Boolean[1];
        CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
            public void onLoginResult(boolean isLogin) { answer[0] = isLogin; }
            public void onLoginError(String error) { answer[0] = false; }
        });
        waitFor("login check", () -> answer[0] != null);
        return answer[0];
    }


}
