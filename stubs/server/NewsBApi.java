// Stub server (replaces the app's servers, which can't be had): module_news part B (unions, towns, meetings, lottery).
package server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** App_Config/ news/subSection (unions by type and sections), metting/street (a street's meeting messages, newest first, paged by last id); luckdraw/tickets (a phone's invoices, paged by last id). */
public final class NewsBApi {
    private NewsBApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        String a = "App_Config/";
        s.on(a + "news/subSection", r -> {
            List<String> secs = Arrays.asList(r.get("setions", "").split(","));
            return rows(db.filter("unions", u -> Store.text(u.get("type")).equals(r.get("type", "0"))
                    && secs.contains(Store.text(u.get("sectionId")))));
        });
        s.on(a + "metting/street", r -> {
            long last = Long.parseLong(r.get("meetingId", "0"));
            List<JsonObject> out = db.filter("meetings", m -> {
                JsonObject msg = m.getAsJsonObject("meetingMessage");
                long id = msg.get("id").getAsLong();
                return Store.text(msg.get("streetId")).equals(r.get("streetId")) && (last == 0 || id < last);
            });
            out.sort((x, y) -> Long.compare(y.getAsJsonObject("meetingMessage").get("id").getAsLong(),
                    x.getAsJsonObject("meetingMessage").get("id").getAsLong()));
            return rows(Store.page(out, 1, 10));
        });
        s.on("luckdraw/tickets", r -> {
            long last = Long.parseLong(r.get("lastId", "0"));
            List<JsonObject> out = db.filter("lottery_invoices", t -> Store.text(t.get("phone")).equals(r.get("phoneNum"))
                    && (last == 0 || t.get("id").getAsLong() < last));
            out.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
            return rows(Store.page(out, 1, 10));
        });
    }

    private static Object rows(List<JsonObject> rows) {
        return rows.isEmpty() ? Resp.error(202, "暂无数据") : Store.array(rows);
    }
}
