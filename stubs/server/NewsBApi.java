// Stub server (replaces the app's servers, which can't be had): module_news part B (unions, towns, meetings, lottery).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App_Config/ news/subSection (unions by type and sections), news/subSectionTree (the unions below a section, with
 * their parents), app/sectionsTop (the top news of sections), app/town (sections' news by catalog), news/topic (a
 * special's news by union), metting/street (a union's meeting room by catalogId, else a street's meeting messages,
 * newest first, paged by last id); luckdraw/tickets (a phone's invoices, paged by last id); luckdraw/phase, banner,
 * live, submit (an invoice into the running phase, then listed in tickets), winner (a phone's winnings, paged by last
 * id); the encrypted integral getLotteryUrl (a lottery activity's page address) and luckdraw/page (that page).
 */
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
        s.on(a + "news/subSectionTree", r -> {
            // every type-0 union below the section, each with its parent section as "parentid"
            List<JsonObject> out = new ArrayList<>();
            List<String> parents = new ArrayList<>(Collections.singletonList(r.get("sectionId", "")));
            for (int i = 0; i < parents.size(); i++) {
                String parent = parents.get(i);
                for (JsonObject u : db.filter("unions", u -> "0".equals(Store.text(u.get("type")))
                        && parent.equals(Store.text(u.get("sectionId"))))) {
                    JsonObject row = u.deepCopy();
                    row.addProperty("parentid", parent);
                    out.add(row);
                    parents.add(Store.text(u.get("id")));
                }
            }
            return rows(out);
        });
        s.on(a + "app/sectionsTop", r -> {
            List<String> secs = Arrays.asList(r.get("sections", "").split(","));
            return rows(db.filter("union_news", n -> secs.contains(Store.text(n.get("CatalogID"))) && n.has("top")));
        });
        s.on(a + "app/town", r -> {
            // one group per catalog that exists, in the order asked: its name, id and news
            JsonArray out = new JsonArray();
            for (String id : r.get("catalogID", "").split(",")) {
                JsonObject union = db.get("unions", id);
                if (union == null) continue;
                JsonObject group = new JsonObject();
                group.addProperty("catalogName", Store.text(union.get("name")));
                group.addProperty("catalogId", id);
                group.add("news", Store.array(db.list("union_news", "CatalogID", id)));
                out.add(group);
            }
            return out.size() == 0 ? Resp.error(202, "暂无数据") : out;
        });
        s.on(a + "news/topic", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.get("sections", "").split(",")) {
                if (db.get("unions", id) == null) continue;
                JsonObject topic = new JsonObject();
                topic.addProperty("section", id);
                topic.add("topicNews", Store.array(db.list("union_news", "CatalogID", id)));
                out.add(topic);
            }
            return out.size() == 0 ? Resp.error(202, "暂无数据") : out;
        });
        s.on(a + "metting/street", r -> {
            if (r.get("catalogId") != null) {
                // a union's meeting room
                JsonObject room = db.first("meeting_rooms", "catalogId", r.get("catalogId"));
                return room == null ? Resp.error(202, "暂无议事厅") : room;
            }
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
