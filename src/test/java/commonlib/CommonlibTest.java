package commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.elledor.module_activities.act.detail.ActivityNewDetailActivity;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.CustomUserProvider;
import com.elledor.webtv.commonlib.utils.phone.PhotoBrowserActivity;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;
import com.elledor.webtv.module_broke.scoop.detail.ScoopDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.leancloud.chatkit.LCChatKitUser;
import testing.AppTest;

/** commonlib's jobs as the app joins them: the config facade, routing, list-row dispatch, share links, chat profiles. */
public class CommonlibTest extends AppTest {

    @Test
    public void configComesFromTheAppConfigService() {
        assertEquals(131, CommonUtils.getInstance().getSiteId());
        assertEquals(server.baseUrl() + "App_Config/", CommonUtils.getInstance().getAppConfigUrl());
    }

    @Test
    public void routerOpensARegisteredScreen() {
        Bundle extras = new Bundle();
        extras.putStringArray("imageUrls", new String[]{server.baseUrl() + "files/avatar1.png"});
        extras.putString("curImageUrl", server.baseUrl() + "files/avatar1.png");
        RouterManager.router("/common/photo", extras);
        Activity photo = next();
        assertEquals(PhotoBrowserActivity.class, photo.getClass());
    }

    @Test
    public void aListRowOpensTheScreenOfItsType() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalNewsBean scoop = new GlobalNewsBean();
        scoop.type = "18";
        scoop.newsId = "1";
        ItemSkipUtils.getInstance().jumpByType(scoop, host);
        assertEquals(ScoopDetailActivity.class, next().getClass());
        GlobalNewsBean campaign = new GlobalNewsBean();
        campaign.type = "19";
        campaign.newsId = "1";
        ItemSkipUtils.getInstance().jumpByType(campaign, host);
        assertEquals(ActivityNewDetailActivity.class, next().getClass());
    }

    @Test
    public void shareLinkComesFromTheServer() {
        String[] link = new String[1];
        ShareUtils.getInstance().requestShareLink("42", 1, (ok, url) -> link[0] = ok + " " + url);
        waitFor("the share link", () -> link[0] != null);
        assertTrue(link[0], link[0].startsWith("true " + server.baseUrl() + "share/page?type=1&newsId=42"));
    }

    @Test
    public void chatProfilesComeFromTheAccounts() {
        List<LCChatKitUser> users = new ArrayList<>();
        CustomUserProvider.getInstance().fetchProfiles(Collections.singletonList("13800000001"),
                (list, e) -> users.addAll(list));
        waitFor("the profile", () -> !users.isEmpty());
        assertEquals("海阳观众", users.get(0).getName());
    }
}
