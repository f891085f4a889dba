/*
 * Drives the home screen's 我的 tab end to end against the stub server. It starts from the splash
 * route, finds the tab by its title and checks the tab while signed out. It then signs in through
 * a login-gated menu entry and waits for the tab to show the profile. Last, it tries the
 * invite-code form with the user's own code and with another code, and follows three menu entries
 * into other modules.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elledor.module_home.home.HomeActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.home.UserCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.login.LoginStandInActivity;
import testing.AppTest;

public class UserTabTest extends AppTest {

    /** From the start: the home screen's 我的 tab. */
    private UserCenterFragment showTab() {
        // open returns the splash screen, which is not used; next then waits for the screen the
        // splash starts, taken here to be HomeActivity.
        open("/home/splash", null);
        HomeActivity home = next();
        int index = 0;
        // The tab is found by its title, not by a fixed position; if no title matches, titles.get
        // throws once index passes the end.
        while (!"我的".contentEquals(home.tabbar.titles.get(index).getText())) {
            index++;
        }
        ((View) home.tabbar.titles.get(index).getParent()).performClick();
        idle();
        return (UserCenterFragment) home.fragments.get(index);
    }

    /** Every row shows its word; signed out, a menu entry opens the sign-in screen; after it the tab shows the user; invite codes. */
    @Test
    public void userTab() {
        // An empty token starts the test signed out, which the wait below checks through the 点击登录
        // placeholder.
        CommonUtils.getInstance().setConfig("loginToken", "");
        UserCenterFragment tab = showTab();
        waitFor("signed-out state", () -> "点击登录".contentEquals(tab.userNickname.getText()));
        assertTrue(texts(tab.getView()).containsAll(java.util.Arrays.asList("钱包", "提现", "我的爆料", "我的关注", "我的收藏",
                "我的活动", "我的主页", "好友粉丝", "任务中心", "常见问题", "推荐给好友", "设置")));
        // While signed out this entry is login-gated, so its click starts the sign-in screen that
        // next picks up.
        tab.userMyCollection.performClick();
        LoginStandInActivity login = next();
        login.phone.setText("13800000002");
        login.password.setText("654321");
        login.submit.performClick();
        waitFor("sign-in", login::isFinishing);
        // Nothing here refreshes the tab; only the nickname turning into the server's profile name
        // shows that the tab saw the sign-in.
        waitFor("profile", () -> "小编".contentEquals(tab.userNickname.getText()));
        assertEquals(View.VISIBLE, tab.user_invite_code.getVisibility());
        // D4E5F6 is this account's own code, so it is refused with a toast; A1B2C3, the code of
        // 13800000001, is accepted and the form is hidden.
        tab.inviteCode.setText("D4E5F6");
        tab.commitCodeButton.performClick();
        waitFor("refusal", () -> "不能填写自己的邀请码！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        tab.inviteCode.setText("A1B2C3");
        tab.commitCodeButton.performClick();
        waitFor("accepted", () -> tab.user_invite_code.getVisibility() == View.GONE);
        assertTrue(texts(tab.getView()).toString(), texts(tab.getView()).contains("100金币=1元"));
        // the menu leads into the other modules
        int[] entries = {R.id.taskcenter, R.id.user_my_scoop, R.id.user_my_activity};
        String[] screens = {"TaskCenterActivity", "ScoopMineActivity", "MyActivityActivity"};
        for (int i = 0; i < entries.length; i++) {
            tab.getView().findViewById(entries[i]).performClick();
            assertEquals(screens[i], next().getClass().getSimpleName());
        }
    }
}
