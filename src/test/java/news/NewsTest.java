package news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.cloud.webtv.module_news.R;

import org.junit.Before;
import org.junit.Test;

import testing.AppTest;

/** module_news part A's screens from their routes, showing the stub server's news. */
public class NewsTest extends AppTest {
    @Before
    public void start() {
        AppConfigUtil.getInstance().put("userName", "");
        AppConfigUtil.getInstance().put("loginToken", "");
        open("/home/splash", null);
        next();
    }

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    private Activity shows(String route, Bundle extras, String text) {
        Activity a = open(route, extras);
        waitFor(text, () -> texts(a).contains(text));
        return a;
    }

    @Test
    public void newsListAndNormalDetail() {
        shows("/news/newsList", extras("id", "100", "title", "要闻"), "冬季供暖全面启动");
        shows("/news/normal", extras("id", "1001"), "市政府召开常务会议部署近期工作");
    }

    @Test
    public void catchNewsTakesACommentAfterSignIn() {
        signIn("13800000001", "123456");
        Activity a = shows("/news/catch", extras("id", "2001"), "周末去看看。");
        EditBar bar = a.findViewById(R.id.editbar);
        bar.showInput(a);
        bar.getEditText().setText("观景平台很漂亮");
        clickSend(bar);
        waitFor("the new comment", () -> texts(a).contains("观景平台很漂亮"));
    }

    private static void clickSend(android.view.ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            android.view.View c = v.getChildAt(i);
            if (c instanceof android.widget.TextView && "发送".contentEquals(((android.widget.TextView) c).getText())) c.performClick();
            else if (c instanceof android.view.ViewGroup) clickSend((android.view.ViewGroup) c);
        }
    }

    @Test
    public void goodLifeInformationAndProgram() {
        shows("/news/goodlife", null, "冬日暖锅推荐");
        shows("/news/info", extras("id", "20", "type", "1", "title", "资讯"), "要闻");
        shows("/new/program", extras("menuId", "30", "type", "1", "title", "节目"), "好物");
    }

    @Test
    public void jlListAndDetail() {
        shows("/news/jl_list", extras("title", "吉林"), "省内高速恢复通行");
        shows("/news/jlNews", extras("id", "3001"), "省内高速恢复通行");
    }

    @Test
    public void titlePage() {
        shows("/news/title", extras("title", "专题", "url", server.baseUrl() + "share/page?type=adv", "id", "1001"), "专题");
    }

    @Test
    public void smallVideoListAndDetail() {
        Activity list = open("/rec/videoList", null);
        // the list comes back shuffled and shows two rows at a time
        waitFor("videos", () -> texts(list).contains("初雪中的老街") || texts(list).contains("清晨的渔港"));
        shows("/rec/video", extras("newsId", "2002"), "清晨的渔港");
    }

    @Test
    public void complaintReachesTheServer() {
        signIn("13800000001", "123456");
        Activity a = open("/news/newsComplain", extras("title", "冬季供暖全面启动", "id", "1002"));
        ((CheckBox) a.findViewById(R.id.btn_advertisement)).setChecked(true);
        ((EditText) a.findViewById(R.id.content)).setText("广告太多");
        a.findViewById(R.id.commit).performClick();
        waitFor("the complaint", () -> !server.store.list("news_complaints", "sourceId", "1002").isEmpty());
        assertEquals("广告|广告太多", server.store.list("news_complaints", "sourceId", "1002").get(0).get("content").getAsString());
    }
}
