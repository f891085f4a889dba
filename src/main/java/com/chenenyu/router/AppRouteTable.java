/*
 * Fills a map supplied by the caller with fixed entries that link short string route keys to
 * classes imported from the app, so code holding only a key can find the class to open. The single
 * method handle writes 78 entries into the map it receives and keeps no state of its own. The
 * caller owns the map and sees the entries once handle returns. Each key appears once, so the
 * order of the puts does not change the result. Entries already in the map under other keys are
 * left as they were.
 */
package com.chenenyu.router;

import com.ixnevex.cloud.webtv.yunshang.activity.ActivityListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign.OffLineCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.ActivityListTempActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.comment.CommentListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.ActAlbumActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.ActivityDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.player.detail.PlayerDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.player.detail.PlayerWorkVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.player.list.PlayerListActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.signup.SignUpActActivity;
import com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.VoteCampaignActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.add.AddCircleActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.complain.CircleComplainActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.detail.CircleDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.message.CircleMessageActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.topicdetail.TopicDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.usercenter.CircleUserActivity;
import com.ixnevex.cloud.webtv.yunshang.home.DefaultActivity;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.home.search.SearchActivity;
import com.ixnevex.cloud.webtv.yunshang.live.NewLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.main.MainActivity;
import com.ixnevex.cloud.webtv.yunshang.news.adv.AdvertisementActivity;
import com.ixnevex.cloud.webtv.yunshang.news.catchnews.CatchNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.comment.CommentActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.GoodLifeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.detail.GoodLifeDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.goodlife.list.GoodLifeListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.info.InformationActivity;
import com.ixnevex.cloud.webtv.yunshang.news.information.program.ProgramActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.commom.LiveVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.interactive.RoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.normal.LiveNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextActivity;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.TeleTextVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.LuckDrawActivity;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ScanCode.ScanCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.news.mixlive.MixLiveListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewsListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.normal.NormalNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.picturenews.PictureNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.SmallVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail.SmallVideoDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.smallvideo.homelist.SmallVideoListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.GovernmentListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.detail.GovernmentDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.SpecialListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.detail.SpecialDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.TownListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.addmeeting.AddMeetingActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.detail.TownDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.meetingroom.MeetingRoomActivity;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListActivity;
import com.ixnevex.cloud.webtv.yunshang.news.video.VideoNewsActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddPictureActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddRadioActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddVideoActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.detail.ScoopDetailActivity;
import com.ixnevex.cloud.webtv.yunshang.scoop.topic.ScoopTopicActivity;
import com.ixnevex.cloud.webtv.yunshang.splash.SplashActivity;
import com.ixnevex.cloud.webtv.yunshang.user.ShareQRcode;
import com.ixnevex.cloud.webtv.yunshang.user.activity.MyActivityActivity;
import com.ixnevex.cloud.webtv.yunshang.user.collect.CollectActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.code.LoginCodeActivity;
import com.ixnevex.cloud.webtv.yunshang.user.login.normal.LoginNormalActivity;
import com.ixnevex.cloud.webtv.yunshang.user.modifypwd.ModifyActivity;
import com.ixnevex.cloud.webtv.yunshang.user.register.RegisterActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.attention.ScoopMyAttentionActivity;
import com.ixnevex.cloud.webtv.yunshang.user.scoop.mine.ScoopMineActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.SettingActivity;
import com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield.CircleShieldActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userinfo.UserInfoActivity;
import com.ixnevex.cloud.webtv.yunshang.user.userlist.UserListActivity;
import com.ixnevex.cloud.webtv.yunshang.view.video.emptyvideo.EmptyControlVideoActivity;

import java.util.Map;

/**
 * Has no fields, so every instance adds the same entries. Calling handle again on the same map
 * only writes each key again with the same class.
 */
public class AppRouteTable implements RouteTable {

    /**
     * Adds entries by calling put on the given map and returns nothing. The map must be non-null,
     * because the first put would throw NullPointerException. It must also accept put: a map that
     * rejects changes throws on the first call, and no entries get added.
     */
    @Override
    public void handle(Map<String, Class<?>> PATH) {
        // Keys are matched exactly as written. In a map keyed by String equality, "news_live"
        // finds LiveNormalActivity but "News_Live" finds nothing. The keys mix underscores with
        // run-together words such as "newslist" and "liveList", so a caller must copy each key
        // character for character.
        PATH.put("news_live", LiveNormalActivity.class);
        // Three keys name related classes that are easy to mix up. "goodlife" maps here,
        // "goodlifedetail" maps to GoodLifeDetailActivity, and "glife_list", not "goodlife_list",
        // maps to GoodLifeListActivity.
        PATH.put("goodlife", GoodLifeActivity.class);
        PATH.put("activity_vote", VoteCampaignActivity.class);
        PATH.put("circle_complain", CircleComplainActivity.class);
        // "smallvideo_list" maps to SmallVideoListActivity and "smallvideo" maps to
        // SmallVideoActivity. The detail class is under "detail_smallvideo", with the word detail
        // in front.
        PATH.put("smallvideo_list", SmallVideoListActivity.class);
        PATH.put("scoop_pic", ScoopAddPictureActivity.class);
        PATH.put("luck_draw", LuckDrawActivity.class);
        PATH.put("scan_code", ScanCodeActivity.class);
        PATH.put("scoop_video", ScoopAddVideoActivity.class);
        PATH.put("news_normal", NormalNewsActivity.class);
        PATH.put("player_detail", PlayerDetailActivity.class);
        PATH.put("user_list", UserListActivity.class);
        // Registered like the others, so this class can be reached by key even though its package
        // is view.video rather than a feature package.
        PATH.put("video_empty_control", EmptyControlVideoActivity.class);
        // "act_comment_list" opens CommentListActivity from the activity.temp.comment package. The
        // plain key "comment" opens a different class, CommentActivity from news.comment.
        PATH.put("act_comment_list", CommentListActivity.class);
        PATH.put("meeting_room", MeetingRoomActivity.class);
        PATH.put("news_video", VideoNewsActivity.class);
        PATH.put("circle_messages", CircleMessageActivity.class);
        // "detail_town" puts detail first, as do "detail_gov", "detail_special" and
        // "detail_smallvideo". "player_detail", "activity_detail", "circle_detail" and
        // "scoop_detail" put it last. Check a new key against this list rather than guessing it
        // from either pattern.
        PATH.put("detail_town", TownDetailActivity.class);
        // "activity_list_temp" and "activity_list" are separate keys for two different classes,
        // ActivityListTempActivity and ActivityListActivity. Dropping the suffix opens the other
        // screen class.
        PATH.put("activity_list_temp", ActivityListTempActivity.class);
        PATH.put("mix_live", MixLiveListActivity.class);
        PATH.put("circle_add", AddCircleActivity.class);
        PATH.put("register", RegisterActivity.class);
        PATH.put("activity_default", DefaultActivity.class);
        PATH.put("newslist", NewsListActivity.class);
        PATH.put("room_act", RoomActivity.class);
        PATH.put("news_picture", PictureNewsActivity.class);
        PATH.put("scoop_radio", ScoopAddRadioActivity.class);
        PATH.put("news_title", TitleNewsActivity.class);
        // "town" maps to TownListActivity in union.town. "union_town2" maps to Town2ListActivity
        // in a separate package, so the two keys do not share a class.
        PATH.put("town", TownListActivity.class);
        PATH.put("info", InformationActivity.class);
        PATH.put("login_code", LoginCodeActivity.class);
        PATH.put("main", MainActivity.class);
        PATH.put("detail_gov", GovernmentDetailActivity.class);
        PATH.put("modify", ModifyActivity.class);
        PATH.put("union_town2", Town2ListActivity.class);
        PATH.put("smallvideo", SmallVideoActivity.class);
        // The key has capital letters, and ShareQRcode is the only target here whose class name
        // does not end in Activity. A lookup must use "share_QRcode" with this exact casing.
        PATH.put("share_QRcode", ShareQRcode.class);
        PATH.put("gov", GovernmentListActivity.class);
        PATH.put("login_normal", LoginNormalActivity.class);
        PATH.put("circle_detail", CircleDetailActivity.class);
        PATH.put("scoop_detail", ScoopDetailActivity.class);
        PATH.put("userinfo", UserInfoActivity.class);
        PATH.put("search", SearchActivity.class);
        PATH.put("home", HomeActivity.class);
        PATH.put("activity_detail", ActivityDetailActivity.class);
        PATH.put("special", SpecialListActivity.class);
        PATH.put("activity_list", ActivityListActivity.class);
        PATH.put("scoop_attention", ScoopMyAttentionActivity.class);
        // "liveList" is camel case, unlike the other live keys. "newlive" maps to
        // NewLiveListActivity and "mix_live" to MixLiveListActivity, so three different list
        // classes sit behind similar-looking keys.
        PATH.put("liveList", LiveListActivity.class);
        PATH.put("circle_user", CircleUserActivity.class);
        PATH.put("news_catch", CatchNewsActivity.class);
        PATH.put("teletext_video", TeleTextVideoActivity.class);
        PATH.put("scoop_mine", ScoopMineActivity.class);
        PATH.put("adv", AdvertisementActivity.class);
        PATH.put("comment", CommentActivity.class);
        PATH.put("player_list", PlayerListActivity.class);
        PATH.put("live_radio", LiveRadioActivity.class);
        PATH.put("detail_smallvideo", SmallVideoDetailActivity.class);
        PATH.put("player_work_video", PlayerWorkVideoActivity.class);
        PATH.put("activity_offline", OffLineCampaignActivity.class);
        PATH.put("activity_album", ActAlbumActivity.class);
        PATH.put("teletext_list", TeleTextListActivity.class);
        PATH.put("circle_shield", CircleShieldActivity.class);
        PATH.put("setting", SettingActivity.class);
        PATH.put("goodlifedetail", GoodLifeDetailActivity.class);
        PATH.put("splash", SplashActivity.class);
        PATH.put("sign_up_act", SignUpActActivity.class);
        PATH.put("circle_topic", TopicDetailActivity.class);
        PATH.put("program", ProgramActivity.class);
        PATH.put("teletext_detail", TeleTextActivity.class);
        PATH.put("detail_special", SpecialDetailActivity.class);
        PATH.put("live_video", LiveVideoActivity.class);
        PATH.put("glife_list", GoodLifeListActivity.class);
        PATH.put("activity_mine", MyActivityActivity.class);
        PATH.put("newlive", NewLiveListActivity.class);
        PATH.put("collect", CollectActivity.class);
        PATH.put("scoop_topic", ScoopTopicActivity.class);
        // Adding a key that already appears above would replace the earlier class, because Map.put
        // keeps only the last value stored for a key. A new route therefore needs a key not yet
        // used in this list.
        PATH.put("add_meeting", AddMeetingActivity.class);
    }
}
