/*
 * Runs the live module's list, radio, TV and teletext screens under Robolectric against the stub
 * server that AppTest exposes through `server`, `open`, `waitFor`, `idle`, `texts` and `next`.
 * Screens are opened either by route, with a Bundle from `id`, or as fragments added with
 * commitNow to a bare FragmentActivity. Each test polls until the server's data has reached the
 * views and then asserts on the texts or fields it shows. The refresh test edits a room in the
 * shared store and puts its status back in a finally block, so later tests see the store
 * unchanged.
 */
package live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.LiveService;
import com.elledor.webtv.module_live.teletext.newlivelist.NewLiveListFragment;
import com.elledor.webtv.module_live.teletext.program.LiveRadioActivity;
import com.elledor.webtv.module_live.teletext.program.LiveVideoActivity;
import com.elledor.webtv.module_live.teletext.summary.TeleTextSummaryFragment;
import com.weavey.loading.lib.LoadingLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.commonlib.entity.live.TeleTextLiveBean;
import com.elledor.webtv.module_live.R;
import com.elledor.webtv.module_live.utils.ItemViewDelegete.MoreIconItemDelegete;
import com.elledor.webtv.module_live.utils.ItemViewDelegete.RadioItemDelegete;
import com.elledor.webtv.module_live.utils.ItemViewDelegete.SingleIconItemDelegete;
import com.elledor.webtv.module_live.utils.ItemViewDelegete.VideoItemDelegete;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testing.AppTest;

/** Live TV, radio and the live list, on the stub server's channels and rooms. */
public class LiveTest extends AppTest {

    @Test
    public void liveListFromTheLiveService() {
        // setupActivity takes the host through create, start and resume, so the commitNow inside
        // liveList can attach the fragment and build its view at once.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        NewLiveListFragment list = liveList(host);
        // The assertion message is the full list of collected texts, so a failure shows what the
        // screen actually held.
        assertTrue(texts(host).toString(), texts(host).containsAll(java.util.Arrays.asList("全媒体直播", "海阳两会全媒体直播", "互动直播", "民生热线互动", "312人参与")));
    }

    @Test
    public void teletextSummary() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // Both summary fragments go into the same container; the second gets an empty intro and
        // must show the no-content text, so one assertion covers the filled case and the empty
        // case.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TeleTextSummaryFragment.newInstance("图文直播简介")).commitNow();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TeleTextSummaryFragment.newInstance("")).commitNow();
        assertTrue(texts(host).containsAll(java.util.Arrays.asList("图文直播简介", "暂无任何内容！")));
    }

    /** The system lets the page go while it is in the background; back on it, the room's intro shows again. */
    @Test
    public void teletextSummaryAfterRecreation() {
        // buildActivity keeps the ActivityController, which recreate below needs; setupActivity
        // returns only the activity.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, TeleTextSummaryFragment.newInstance("图文直播简介")).commitNow();
        // recreate tears the activity down and builds a new one from its saved state, so
        // host.get() afterwards returns the new instance, whose fragment manager has to restore
        // the summary fragment.
        host.recreate();
        // idle runs the main looper's pending work so the restored fragment has a view before
        // texts reads it.
        idle();
        assertTrue(texts(host.get()).toString(), texts(host.get()).contains("图文直播简介"));
    }

    /** The live service's list fragment, shown in the host once its five rooms have come. */
    private NewLiveListFragment liveList(FragmentActivity host) {
        // The fragment comes through ARouter and LiveService, the path the app itself takes, and
        // the cast holds only while the service hands back a NewLiveListFragment.
        NewLiveListFragment list = (NewLiveListFragment) ARouter.getInstance().navigation(LiveService.class).getNewLiveListFragment("直播", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Five is the number of rooms in the stub store; adding or removing a stored room changes
        // what this wait needs.
        waitFor("the rooms", () -> list.rooms.size() == 5);
        // Rows are bound after the data lands, so the RecyclerView is given a pass to lay them out
        // before callers read texts.
        idle();
        return list;
    }

    /** A room's status changes to one with no icon; after a pull to refresh its row shows no icon. */
    @Test
    public void liveListRefreshDropsAStatusIcon() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        NewLiveListFragment list = liveList(host);
        // The room is edited in the store itself; its old status is kept so the finally block can
        // restore it whether or not the assertions pass.
        com.google.gson.JsonObject room = server.store.get("live_rooms", 2);
        String status = room.get("status").getAsString();
        try {
            room.addProperty("status", "1");
            list.refreshLayout.autoRefresh();
            // idleFor moves the main looper's clock three seconds so delayed refresh callbacks
            // run; plain idle only runs work that is already due.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            waitFor("the refreshed rooms", () -> "1".equals(list.rooms.get(2).getStatus()));
            idle();
            android.view.View row = null;
            // The row is found by its title text and not by position, because child indexes of a
            // RecyclerView count only attached views and need not match list positions.
            for (int i = 0; i < list.newliveRecycleview.getChildCount(); i++) {
                android.view.View child = list.newliveRecycleview.getChildAt(i);
                if (texts(child).contains("秧歌节开幕式")) {
                    row = child;
                }
            }
            // GONE is required, so an icon that is merely hidden with INVISIBLE fails this check.
            assertEquals(android.view.View.GONE, row.findViewById(R.id.live_status).getVisibility());
        } finally {
            room.addProperty("status", status);
        }
    }

    @Test
    public void tvChannelPlaysWhatIsOnAir() {
        // Channel 11 of the stub store; the id travels as a String extra.
        LiveVideoActivity tv = open("/live/liveVideo", id("11"));
        // The channel's program list must reach three entries before the texts are checked.
        waitFor("the programs", () -> tv.programs.size() == 3);
        waitFor("the play url", () -> tv.videoPlayer.getCurrentState() >= 0);
        assertTrue(texts(tv).toString(), texts(tv).containsAll(java.util.Arrays.asList("海阳新闻综合", "早间新闻", "正在直播", "今天")));
        // The program at index 1 is the one expected to be marked as on air.
        assertTrue("直播海阳 on air", tv.programs.get(1).isSelected());
    }

    /** The radio's 节目单 lists the day's programs once their status icons are in; a tap on one plays it. */
    @Test
    public void radioChannelAndItsMenu() {
        // Channel 12 of the stub store.
        LiveRadioActivity radio = open("/live/liveRadio", id("12"));
        // txtTitle shows the current program once loaded, while title (checked next) shows the
        // channel name.
        waitFor("the program", () -> "交通之声".equals(radio.txtTitle.getText().toString()));
        assertEquals("海阳人民广播电台", radio.title.getText().toString());
        radio.menu.performClick();
        RecyclerView list = radio.menuPop.programRecycler;
        // The wait is for the first row's status drawable, not just for rows, because the icons
        // arrive after the rows are bound and earlier checks could see empty image views.
        waitFor("the status icons", () -> list.getChildCount() > 0
                && ((android.widget.ImageView) list.getChildAt(0).findViewById(R.id.status)).getDrawable() != null);
        idle();
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("清晨音乐", "交通之声")));
        // Tapping the first row switches playback to that program, and txtTitle follows it.
        list.getChildAt(0).performClick();
        assertEquals("清晨音乐", radio.txtTitle.getText().toString());
    }

    @Test
    public void teletextRowsAndTheirVideo() {
        // Gson's fromJson reads leniently, so unquoted keys and single quotes parse. The four rows
        // differ in type and in media (one image, two images, an audio duration, a video url), so
        // each delegate added below can match a row.
        List<TeleTextLiveBean> rows = new Gson().fromJson("[{id:1,type:'0',author:'记者甲',content:'开幕了',publishtime:'2026-12-12 09:00:00',"
                + "images:[{url:'a.png',thumbnailUrl:'a.png',compressUrl:'a.png'}]},{id:2,type:'0',author:'记者乙',content:'现场图集',"
                + "publishtime:'2026-12-12 09:05:00',images:[{url:'a.png'},{url:'b.png'}]},{id:3,type:'2',author:'主播',content:'现场声音',"
                + "publishtime:'2026-12-12 09:10:00',audioDuration:'12'},{id:4,type:'1',author:'摄像',content:'现场视频',"
                + "publishtime:'2026-12-12 09:15:00',videoUrl:'v.mp4',videoCover:'c.png'}]", new TypeToken<List<TeleTextLiveBean>>() {}.getType());
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // MultiItemTypeAdapter asks its delegates in turn which one handles each row and uses that
        // delegate's layout.
        MultiItemTypeAdapter<TeleTextLiveBean> adapter = new MultiItemTypeAdapter<>(host, rows);
        adapter.addItemViewDelegate(new SingleIconItemDelegete(host, rows));
        adapter.addItemViewDelegate(new MoreIconItemDelegete(host, rows));
        adapter.addItemViewDelegate(new RadioItemDelegete(host, rows));
        adapter.addItemViewDelegate(new VideoItemDelegete(host, rows));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // A fixed 4000-pixel height with MATCH_PARENT (-1) width lets all four rows be laid out at
        // once; with a smaller height some rows would stay unbound and their texts would be
        // missing.
        host.setContentView(list, new android.view.ViewGroup.LayoutParams(-1, 4000));
        idle();
        // "12" is the audio row's duration as shown.
        assertTrue(texts(host).toString(), texts(host).containsAll(java.util.Arrays.asList("开幕了", "现场图集", "12", "现场视频")));
        host.findViewById(R.id.video_layout).performClick();
        // next returns the activity the tap started; its intent carries the video url under
        // IntentKey_VideoUrl.
        assertEquals("v.mp4", next().getIntent().getStringExtra("IntentKey_VideoUrl"));
    }

    /** A channel without a program list plays its stream; previous and next then leave it playing. */
    @Test
    public void channelWithoutProgramListKeepsPlayingOnNext() {
        // A hand-built channel 13 with an empty programDay, borrowing channel 12's stream so it
        // has something to play.
        com.google.gson.JsonObject channel = new com.google.gson.JsonObject();
        channel.addProperty("id", 13);
        channel.addProperty("name", "海阳交通广播");
        channel.addProperty("isNotice", 0);
        channel.addProperty("stream", server.store.get("live_channels", 12).get("stream").getAsString());
        channel.addProperty("hitcount", 0);
        channel.add("programDay", new com.google.gson.JsonArray());
        server.store.insert("live_channels", channel);
        LiveRadioActivity radio = open("/live/liveRadio", id("13"));
        waitFor("the channel", () -> "海阳交通广播".equals(radio.txtTitle.getText().toString()));
        // With no programs to step to, next and previous must leave the title on the channel's
        // name.
        radio.nextBtn.performClick();
        radio.previousBtn.performClick();
        assertEquals("海阳交通广播", radio.txtTitle.getText().toString());
    }

    @Test
    public void unknownChannelShowsNoProgram() {
        LiveRadioActivity radio = open("/live/liveRadio", id("99"));
        // Channel 99 is not in the store, so the load mask must end on Empty, not Error.
        waitFor("the empty page", () -> radio.loadMask.getStatus() == LoadingLayout.Empty);
    }

    /**
     * Builds the single String "id" extra that the live routes take.
     */
    static Bundle id(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return b;
    }
}
