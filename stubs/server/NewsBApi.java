// Stub server (replaces the app's servers, which can't be had): module_news part B (unions, towns, meetings, lottery).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * App_Config/ news/subSection (unions by type and sections), news/subSectionTree (the unions below a section, with
 * their parents), app/sectionsTop (the top news of sections), app/town (sections' news by catalog), news/topic (a
 * special's news by union), metting/street (a union's meeting room by catalogId, else a street's meeting messages,
 * newest first, paged by last id); luckdraw/tickets (a phone's invoices, paged by last id).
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
    }

    private static Object rows(List<JsonObject> rows) {
        return rows.isEmpty() ? Resp.error(202, "暂无数据") : Store.array(rows);
    }
}
