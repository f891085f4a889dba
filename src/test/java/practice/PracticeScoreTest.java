/*
 * Signs in before each test and checks the volunteer centre, the points shop, my activities, the
 * statement and the rank screens by route. The exchange test reads stock from server.store: item 1
 * goes from 10 to 9 after one exchange, while item 2, at 0, is refused with a toast and stays at
 * 0.
 */
package practice;

import static org.junit.Assert.assertEquals;
import static practice.PracticeActTest.extras;

import android.app.Activity;

import com.elledor.module_practice.R;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;

/** The volunteer centre, points shop and exchange, redeemed items, my activities, statement and ranks. */
public class PracticeScoreTest extends AppTest {

    @Before
    public void signIn() {
        signIn("13800000001", "123456");
    }

    @Test
    public void centreShowsTheVolunteer() {
        Activity centre = open("/practice/practice_center", new android.os.Bundle());
        waitFor("volunteer card", () -> texts(centre).contains("张志愿") && texts(centre).contains("年度积分：80"));
        // The exchange button on the centre opens the volunteer's redeemed items.
        centre.findViewById(R.id.score_exchange).performClick();
        Activity mine = next();
        waitFor("redeemed items", () -> texts(mine).contains("环保购物袋"));
    }

    @Test
    public void shopExchangesAndRefusesEmptyStock() {
        Activity shop = open("/practice/practice_score_shop", extras("id", "1", "userName", "13800000001"));
        waitFor("shop items", () -> texts(shop).contains("环保购物袋"));
        Activity detail = open("/practice/practice_score_shop_detail", extras("id", "1", "volId", "1", "userName", "13800000001"));
        waitFor("item", () -> texts(detail).contains("库存：10"));
        detail.findViewById(R.id.exchange_btn).performClick();
        waitFor("exchanged", () -> server.store.get("practice_shop_items", 1).get("stock").getAsInt() == 9);
        Activity empty = open("/practice/practice_score_shop_detail", extras("id", "2", "volId", "1", "userName", "13800000001"));
        waitFor("item 2", () -> texts(empty).contains("库存：0"));
        empty.findViewById(R.id.exchange_btn).performClick();
        waitFor("refused", () -> "兑换失败，库存不足！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.get("practice_shop_items", 2).get("stock").getAsInt());
    }

    @Test
    public void myActivitiesStatementAndRanks() {
        Activity mine = open("/practice/practice_score_my_act", extras("volId", "1", "userName", "13800000001"));
        waitFor("my activities", () -> texts(mine).contains("敬老院陪伴日"));
        // Id 99 has no points records, so the statement shows its empty text.
        Activity bill = open("/practice/practice_score_bill", extras("id", "99"));
        waitFor("empty statement", () -> texts(bill).contains("暂无积分记录"));
        // The rank screen takes its id and type as Integer extras.
        Activity rank = open("/practice/practice_score_rank", extras("id", 1, "type", 3));
        waitFor("ranking", () -> texts(rank).contains("刘热心") && texts(rank).contains("张志愿"));
        Activity ranks = open("/practice/rank", extras("instId", "1", "title", "排行榜"));
        waitFor("unit, team and volunteer ranks", () -> texts(ranks).contains("东村街道文明实践所")
                && texts(ranks).contains("红马甲志愿服务队"));
    }
}
