package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.module_user.home.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.login.LoginStandInActivity;
import testing.AppTest;

public class UserTabTest extends AppTest {

    private UserCenterFragment showTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserCenterFragment tab = (UserCenterFragment) ((UserService) ARouter.getInstance().build("/user/userInfo")
                .navigation()).getUserCenterFragment(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** Signed out, a menu entry opens the sign-in screen; after it the tab shows the user; invite codes. */
    @Test
    public void userTab() {
        CommonUtils.getInstance().setConfig("loginToken", "");
        UserCenterFragment tab = showTab();
        waitFor("signed-out state", () -> "点击登录".contentEquals(tab.userNickname.getText()));
        tab.userMyCollection.performClick();
        LoginStandInActivity login = next();
        login.phone.setText("13800000002");
        login.password.setText("654321");
        login.submit.performClick();
        waitFor("sign-in", login::isFinishing);
        waitFor("profile", () -> "小编".contentEquals(tab.userNickname.getText()));
        assertEquals(View.VISIBLE, tab.user_invite_code.getVisibility());
        tab.inviteCode.setText("D4E5F6");
        tab.commitCodeButton.performClick();
        waitFor("refusal", () -> "不能填写自己的邀请码！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        tab.inviteCode.setText("A1B2C3");
        tab.commitCodeButton.performClick();
        waitFor("accepted", () -> tab.user_invite_code.getVisibility() == View.GONE);
        assertTrue(texts(tab.getView()).toString(), texts(tab.getView()).contains("100金币=1元"));
    }
}
