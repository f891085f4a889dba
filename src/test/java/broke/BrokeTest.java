package broke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.module_broke.scoop.addscoop.ScoopAddPictureFragment;
import com.elledor.webtv.module_broke.scoop.detail.ScoopDetailActivity;
import com.google.gson.JsonObject;
import com.weavey.loading.lib.LoadingLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import testing.AppTest;

/** Scoops: detail and follow, adding a picture scoop and finding it in my scoops. */
public class BrokeTest extends AppTest {
    private static final String USER = "13800000001";

    @Before
    public void signIn() {
        CommonUtils.getInstance().setConfig("userName", USER);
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
        ScoopDetailActivity a = open("/broke/detail", id("999"));
        waitFor("error", () -> a.loadMask.getStatus() == LoadingLayout.Error);
    }

    @Test
    public void pictureScoopIsStoredAndListedInMyScoops() throws Exception {
        ScoopAddPictureFragment add = (ScoopAddPictureFragment) ARouter.getInstance().navigation(BrokeService.class).getFragment(true, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, add).commitNow();
        waitFor("upload token", () -> add.upToken != null);
        File photo = File.createTempFile("scoop", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        add.presenter.commitScoop("1", "井盖丢失", "人民路口的井盖不见了", "0", "海阳观众", "62", USER, "", "", "", "人民路",
                Collections.singletonList(photo.getPath()), 0, add.upToken.getUptoken(), add.upToken.getPrefix());
        waitFor("stored", () -> "提交成功，请等待审核！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject row = server.store.first("broke_news", "title", "井盖丢失");
        String url = row.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url.startsWith(server.baseUrl() + "files/"));

        android.app.Activity mine = open("/broke/scoopMine", null);
        waitFor("my scoops", () -> texts(mine).contains("井盖丢失") && texts(mine).contains("处理中"));
    }
}
