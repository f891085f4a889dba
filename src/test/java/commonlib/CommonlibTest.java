/*
 * Exercises commonlib's shared services inside the running app under Robolectric, each test
 * driving a real entry point and checking the result on the screen stack or in the stub server's
 * store. Screens are reached through RouterManager paths or ItemSkipUtils type codes, and next()
 * hands back the screen they start so its class can be checked. The share test needs a set order:
 * sign in, pass through the splash to the home, open the news, then answer the storage request
 * before the share board appears. Tests use the server fixture from AppTest and read its store
 * before and after an action to see a change.
 */
package commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elledor.module_activities.act.detail.ActivityNewDetailActivity;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.ItemSkipUtils;
import com.elledor.webtv.commonlib.utils.CustomUserProvider;
import com.elledor.webtv.commonlib.utils.phone.PhotoBrowserActivity;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_broke.scoop.detail.ScoopDetailActivity;
import com.elledor.webtv.module_news.news.catchnews.CatchNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.leancloud.chatkit.LCChatKitUser;
import testing.AppTest;

/** commonlib's jobs as the app joins them: the config facade, routing, list-row dispatch, sharing, chat profiles. */
public class CommonlibTest extends AppTest {

    @Test
    public void configComesFromTheAppConfigService() {
        // The facade's values must match what the stub config service serves, and the URL is built
        // from the server's base URL so the check holds wherever the server listens.
        assertEquals(131, CommonUtils.getInstance().getSiteId());
        assertEquals(server.baseUrl() + "App_Config/", CommonUtils.getInstance().getAppConfigUrl());
    }

    @Test
    public void routerOpensARegisteredScreen() {
        Bundle extras = new Bundle();
        // The photo route takes the list of image URLs and the one currently shown; here both name
        // the same file, so the browser has an image to open.
        extras.putStringArray("imageUrls", new String[]{server.baseUrl() + "files/avatar1.png"});
        extras.putString("curImageUrl", server.baseUrl() + "files/avatar1.png");
        RouterManager.router("/common/photo", extras);
        // Only the class of the started screen is checked, not what it shows.
        Activity photo = next();
        assertEquals(PhotoBrowserActivity.class, photo.getClass());
    }

    /** Opened without the tapped image, the photo browser says so and closes; closing it does not crash. */
    @Test
    public void aPhotoBrowserWithoutItsImageClosesCleanly() {
        Bundle extras = new Bundle();
        extras.putStringArray("imageUrls", new String[]{server.baseUrl() + "files/avatar1.png"});
        // Unlike the test above, curImageUrl is left out, which is the case this test names.
        RouterManager.router("/common/photo", extras);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the intent back out, since a lambda can only
        // capture effectively final locals; waitFor polls until the router's start has been
        // recorded.
        waitFor("the photo browser", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Building the screen from that same intent and calling setup() runs create through resume
        // with the extras the router passed.
        ActivityController<PhotoBrowserActivity> photo = Robolectric.buildActivity(PhotoBrowserActivity.class, started[0]).setup();
        assertTrue(photo.get().isFinishing());
        // Driving the rest of the lifecycle checks that tearing down a screen already finishing
        // during create does not throw.
        photo.pause().stop().destroy();
    }

    /** A push notification that carries no parameters is tapped; the app goes on running. */
    @Test
    public void aTappedNotificationWithoutParametersIsTakenQuietly() {
        // The intent carries only a title and a summary, with no custom parameters, and is limited
        // to the app's own package so only its receivers get it.
        Intent tap = new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "海阳新闻").putExtra("summary", "今日要闻");
        RuntimeEnvironment.getApplication().sendBroadcast(tap);
        // No assertion follows: the test passes when the broadcast and the queued work run without
        // an exception.
        idle();
    }

    /**
     * A video without a cover whose frame can't be read (the network is down, or no URL came): each player
     * still opens and shows its player.
     */
    @Test
    public void aVideoWithoutACoverThatCantBeReadStillOpensItsPlayer() {
        String offline = server.baseUrl() + "files/offline.mp4";
        // Both the offline URL and the empty string are set to throw when the metadata retriever
        // reads them, so the frame grab fails the way a dead network or an absent URL would.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(offline, new HashMap<>()), new IllegalArgumentException("unreachable"));
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("", new HashMap<>()), new IllegalArgumentException("empty"));
        Bundle extras = new Bundle();
        extras.putString("IntentKey_VideoUrl", offline);
        Activity onlyProgress = open("/player/videoOnlyProgress", extras);
        // The second player gets an empty Bundle, which is the no-URL case.
        Activity emptyControl = open("/player/videoEmptyControl", new Bundle());
        for (Activity player : new Activity[]{onlyProgress, emptyControl}) {
            // isShown needs the view and all its parents to be visible, so this fails if either
            // player hid its video view after the failed read.
            assertTrue(player.findViewById(com.elledor.webtv.commonlib.R.id.video_player).isShown());
        }
    }

    @Test
    public void aListRowOpensTheScreenOfItsType() {
        // A bare Activity set up by Robolectric serves as the context that jumpByType starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalNewsBean scoop = new GlobalNewsBean();
        // Only type and newsId are set; type "18" is expected to reach ScoopDetailActivity and,
        // below, "19" ActivityNewDetailActivity.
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

    /** Asked for storage at the first tap of 分享, the user allows; the share goes ahead and, coins on, earns coins. */
    @Test
    public void anAllowedShareGoesAheadAtTheFirstTapAndEarnsCoins() {
        // The coin count before the share is the baseline; the final wait succeeds only when a new
        // row for this user appears.
        int coins = server.store.list("integral_coins", "username", "13800000001").size();
        signIn("13800000001", "123456");
        open("/home/splash", null);
        next(); // the home, with the site's settings (coins on) loaded
        Bundle extras = new Bundle();
        extras.putString("id", "2001");
        CatchNewsActivity news = open("/news/catch", extras);
        waitFor("the news", () -> texts(news).contains("海边步道新增观景平台"));
        // tap walks the edit bar's views and clicks the one whose text is 分享, which brings the
        // permission request read on the next line.
        tap(news.findViewById(com.elledor.cloud.webtv.module_news.R.id.editbar), "分享");
        // Robolectric records the request instead of showing a dialog, so the test reads back its
        // code and permissions to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(news).getLastRequestedPermission();
        // Granting in the shadow first means any later permission check also sees the grant,
        // matching the result passed below.
        shadowOf(news.getApplication()).grantPermissions(asked.requestedPermissions);
        // the user allows; the system hands the answer to the screen
        news.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        PopupWindow board = shadowOf(news.getApplication()).getLatestPopupWindow();
        // Choosing QQ on the share board is the last user step before the wait for a new coin row.
        board.getContentView().findViewById(com.elledor.webtv.commonlib.R.id.share_qq).performClick();
        waitFor("the coins", () -> server.store.list("integral_coins", "username", "13800000001").size() > coins);
    }

    private static void tap(View view, String text) {
        // contentEquals compares against the CharSequence without converting it, so styled text
        // matches too; every matching TextView in the tree is clicked, not only the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void chatProfilesComeFromTheAccounts() {
        List<LCChatKitUser> users = new ArrayList<>();
        // fetchProfiles answers through a callback, possibly later, so the list is filled there
        // and waitFor polls until it is not empty.
        CustomUserProvider.getInstance().fetchProfiles(Collections.singletonList("13800000001"),
                (list, e) -> users.addAll(list));
        waitFor("the profile", () -> !users.isEmpty());
        // The expected name belongs to the stub server's account for that phone number.
        assertEquals("海阳观众", users.get(0).getName());
    }
}
