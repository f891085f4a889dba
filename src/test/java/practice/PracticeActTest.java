package practice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

import org.junit.Test;

import testing.AppTest;

/** Activity lists, the detail with its like and sign-up, comments, the scan sign-in, levels. */
public class PracticeActTest extends AppTest {

    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void siteListOpensDetail() {
        Activity list = open("/practice/practice_activity_list", extras("title", "实践活动"));
        waitFor("site activities", () -> texts(list).contains("海滨环境清洁行动"));
        Activity detail = open("/practice/practice_act_detail", extras("id", "1", "title", "海滨环境清洁行动"));
        waitFor("detail", () -> texts(detail).contains("海滨环境清洁行动") && texts(detail).contains("0人喜欢"));
    }
}
