// Stub server (replaces the app's servers, which can't be had): module_news part B (unions, towns, meetings, lottery).
package server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.List;

/** App_Config/ news/subSection (unions by type and sections), metting/street (a street's meeting messages, newest first, paged by last id); luckdraw/tickets (a phone's invoices, paged by last id); luckdraw/phase, banner, live, submit (an invoice into the running phase, then listed in tickets), winner (a phone's winnings, paged by last id); the encrypted integral getLotteryUrl (a lottery activity's page address) and luckdraw/page (that page). */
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
        s.on("luckdraw/phase", r -> {
            JsonObject phase = running(db, r.get("siteId"));
            return phase == null ? Resp.error(202, "暂无活动") : phase;
        });
        s.on("luckdraw/banner", r -> rows(db.filter("lottery_banners", n -> Store.text(n.get("CatalogID")).equals(r.get("catalogId")))));
        s.on("luckdraw/live", r -> rows(db.filter("lottery_lives", l -> Store.text(l.get("columnId")).equals(r.get("columnId"))
                && Store.text(l.get("type")).equals(r.get("type")))));
        s.on("luckdraw/submit", r -> {
            JsonObject phase = running(db, r.get("siteId"));
            if (phase == null) return Resp.error(202, "暂无活动");
            double amount;
            try {
                amount = Double.parseDouble(r.get("amount", ""));
            } catch (NumberFormatException e) {
                return Resp.error(400, "发票金额有误！");
            }
            if (amount < phase.get("amountLow").getAsDouble()) return Resp.error(400, "发票金额不得低于" + phase.get("amountLow").getAsDouble() + "元！");
            Matcher date = Pattern.compile("(\\d{4})年(\\d{1,2})月(\\d{1,2})日").matcher(r.get("receiptDate", ""));
            if (r.get("receiptCode", "").isEmpty() || r.get("receiptCodeNum", "").isEmpty() || !date.matches()) return Resp.error(400, "发票信息不完整！");
            if (!db.filter("lottery_invoices", t -> Store.text(t.get("receiptCode")).equals(r.get("receiptCode"))
                    && Store.text(t.get("receiptCodeNum")).equals(r.get("receiptCodeNum"))).isEmpty()) return Resp.error(400, "该发票已提交过！");
            JsonObject row = new JsonObject();
            row.addProperty("phone", r.get("phoneNum"));
            row.addProperty("phaseId", phase.get("id").getAsLong());
            row.addProperty("activity", phase.get("name").getAsString());
            row.addProperty("receiptCode", r.get("receiptCode"));
            row.addProperty("receiptCodeNum", r.get("receiptCodeNum"));
            row.addProperty("receiptDate", String.format("%s-%02d-%02d", date.group(1), Integer.parseInt(date.group(2)), Integer.parseInt(date.group(3))));
            row.addProperty("amount", amount);
            row.addProperty("business", r.get("business", ""));
            db.insert("lottery_invoices", row);
            return "提交成功";
        });
        s.on("luckdraw/winner", r -> {
            long last = Long.parseLong(r.get("lastId", "0"));
            List<JsonObject> out = db.filter("lottery_winners", w -> Store.text(w.get("phone")).equals(r.get("phoneNum"))
                    && (last == 0 || w.get("id").getAsLong() < last));
            out.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
            return rows(Store.page(out, 1, 10));
        });
        s.on("integral", "getLotteryUrl", r -> {
            JsonObject page = db.first("lottery_pages", "actId", r.get("actId"));
            if (page == null) return Resp.error(202, "暂无活动");
            JsonObject data = new JsonObject();
            data.add("title", page.get("title"));
            data.addProperty("url", page.get("url").getAsString() + "&username=" + r.get("username", ""));
            return data;
        });
        s.on("luckdraw/page", r -> {
            JsonObject page = db.first("lottery_pages", "actId", r.get("actId"));
            return page == null ? Resp.error(404, "no such lottery") : Resp.text("<html><body><h3>" + page.get("title").getAsString()
                    + "</h3><p>" + r.get("username", "") + "</p></body></html>", "text/html");
        });
    }

    /** The site's running lottery phase (status 1), or null. */
    private static JsonObject running(Store db, String siteId) {
        List<JsonObject> phases = db.filter("lottery_phases", p -> Store.text(p.get("siteId")).equals(siteId) && "1".equals(Store.text(p.get("status"))));
        return phases.isEmpty() ? null : phases.get(0);
    }

    private static Object rows(List<JsonObject> rows) {
        return rows.isEmpty() ? Resp.error(202, "暂无数据") : Store.array(rows);
    }
}
