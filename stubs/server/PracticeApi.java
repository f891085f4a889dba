// Stub server (replaces the app's servers, which can't be had): the civilization-practice centre's endpoints (civilized/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Sites (practice_insts), teams, activities with sign-ups, likes, comments and sign-ins, volunteers, levels, the
 * points shop with exchanges and statements, trends, the home's menus and news, orders, donations and uploads of
 * activity photos. Lists are pages of 10; an empty page is code 202.
 */
public final class PracticeApi {
    private static final String P = "civilized/";
    private static final int SIZE = 10;

    private PracticeApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        s.on(P + "act/listBySite", r -> {
            String status = r.get("status", "ALL"), key = r.get("key", "");
            return page(r, db.filter("practice_acts", a -> ("ALL".equals(status) || status.equals(str(a, "status")))
                    && str(a, "name").contains(key)), db, r.get("phone"));
        });
        s.on(P + "act/listByInst", r -> page(r, db.list("practice_acts", "instId", r.get("instId")), db, r.get("phone")));
        s.on(P + "act/listByOrg", r -> page(r, db.list("practice_acts", "orgId", r.get("orgId")), db, null));
        s.on(P + "act/listByPhone", r -> page(r, actsOf(db, volunteer(db, r.get("phone"))), db, r.get("phone")));
        s.on(P + "act/listByVol", r -> page(r, actsOf(db, db.get("practice_volunteers", r.get("volId"))), db, null));
        s.on(P + "apply/actList", r -> {
            List<JsonObject> acts = actsOf(db, db.get("practice_volunteers", r.get("volId")));
            return acts.isEmpty() ? Resp.error(202, "暂无活动") : Store.array(acts);
        });
        s.on(P + "act/detail", r -> {
            JsonObject act = db.get("practice_acts", r.get("actId"));
            return act == null ? Resp.error(202, "暂无该活动") : act(db, act, r.get("phone"));
        });
        s.on(P + "act/like", r -> {
            if (db.get("practice_acts", r.get("actId")) == null) return Resp.error(301, "no such activity");
            if (db.filter("practice_likes", l -> same(l, "actId", r.get("actId")) && same(l, "phone", r.get("phone"))).isEmpty()) {
                db.insert("practice_likes", row("actId", r.get("actId"), "phone", r.get("phone")));
            }
            return db.list("practice_likes", "actId", r.get("actId")).size();
        });
        s.on(P + "act/signUp", r -> {
            JsonObject act = db.get("practice_acts", r.get("actId"));
            JsonObject vol = db.get("practice_volunteers", r.get("volId"));
            if (act == null || vol == null || !"PASS".equals(str(vol, "status"))) return Resp.error(301, "cannot sign up");
            if (signUp(db, r.get("actId"), r.get("volId")) == null) {
                db.insert("practice_signups", row("actId", r.get("actId"), "volId", r.get("volId"), "signIn", "0", "signOut", "0"));
            }
            return Resp.envelope(200, "报名成功", null);
        });
        s.on(P + "act/sign", r -> {
            JsonObject act = db.first("practice_acts", "actQrCode", r.get("actQrCode"));
            if (act == null) return Resp.error(301, "no such activity");
            JsonObject vol = volunteer(db, r.get("phone"));
            JsonObject up = vol == null ? null : signUp(db, str(act, "id"), str(vol, "id"));
            if (up == null) return Resp.error(302, "not signed up");
            boolean in = "signIn".equals(r.get("signType"));
            if (in && "1".equals(str(up, "signIn"))) return Resp.error(308, "already signed in");
            if (!in && !"1".equals(str(up, "signIn"))) return Resp.error(305, "not signed in");
            up.addProperty(in ? "signIn" : "signOut", "1");
            return Resp.envelope(200, "ok", null);
        });
        s.on(P + "apply/submit", r -> {
            if (db.get("practice_volunteers", r.get("volId")) == null) return Resp.error(301, "no such volunteer");
            db.insert("practice_applies", row("volId", r.get("volId"), "actId", r.get("actId"), "desc", r.get("desc"), "imgs", r.get("imgs"), "creator", r.get("creator")));
            return Resp.envelope(200, "ok", null);
        });
        s.on(P + "comment/list", r -> pageOf(r, db.list("practice_comments", "actId", r.get("actId"))));
        s.on(P + "comment/add", r -> {
            if (r.get("content", "").isEmpty() || db.get("practice_acts", r.get("actId")) == null) return Resp.error(400, "bad comment");
            JsonObject vol = volunteer(db, r.get("phone"));
            db.insert("practice_comments", row("actId", r.get("actId"), "phone", r.get("phone"), "content", r.get("content"),
                    "createDate", now(), "nickName", vol == null ? r.get("phone") : str(vol, "name"), "logo", vol == null ? "" : str(vol, "logo")));
            return Resp.envelope(200, "ok", null);
        });
        s.on(P + "volunteer/list", r -> pageOf(r, db.filter("practice_volunteers", v -> same(v, "phoneNum", r.get("phone")))));
        s.on(P + "volunteer/status", r -> {
            JsonObject vol = volunteer(db, r.get("phone"));
            return row("volId", vol == null ? 0 : vol.get("id").getAsInt(), "status", vol == null ? "" : str(vol, "status"));
        });
        s.on(P + "volunteer/detail", r -> {
            JsonObject vol = db.get("practice_volunteers", r.get("volId"));
            if (vol == null) return Resp.error(202, "暂无该志愿者");
            JsonObject out = vol.deepCopy();
            out.addProperty("ranking", rank(db, vol, "totalScore"));
            out.addProperty("rankingByTime", rank(db, vol, "serviceTimes"));
            out.addProperty("rankingByActNum", rank(db, vol, "serviceNums"));
            out.add("orgs", Store.array(teamsOf(db, vol)));
            out.add("acts", Store.array(actsOf(db, vol)));
            return out;
        });
        s.on(P + "volunteer/rankByProject", r -> pageOf(r, sorted(db.list("practice_volunteers", "status", "PASS"), "serviceNums")));
        s.on(P + "volunteer/rankByTime", r -> pageOf(r, sorted(db.list("practice_volunteers", "status", "PASS"), "serviceTimes")));
        s.on(P + "volunteer/rankByPoints", r -> pageOf(r, sorted(db.list("practice_volunteers", "status", "PASS"), "totalScore")));
        s.on(P + "volunteer/signInfo", r -> {
            JsonArray orgs = new JsonArray();
            for (JsonObject inst : db.list("practice_insts")) {
                List<JsonObject> teams = db.list("practice_teams", "institutionId", str(inst, "id"));
                if (!teams.isEmpty()) orgs.add(row("insName", str(inst, "name"), "orgList", Store.array(teams)));
            }
            JsonObject out = new JsonObject();
            out.add("tagList", Store.array(db.list("practice_tags", "group", "1")));
            out.add("orgList", orgs);
            return out;
        });
        s.on(P + "volunteer/secondTags", r -> Store.array(db.list("practice_tags", "group", "2")));
        s.on(P + "volunteer/sign", r -> {
            if (r.get("name", "").isEmpty() || r.get("phone", "").isEmpty()) return Resp.error(400, "name and phone needed");
            JsonObject vol = volunteer(db, r.get("phone"));
            JsonObject v = row("name", r.get("name"), "phoneNum", r.get("phone"), "logo", r.get("logo"), "sex", r.get("gender"),
                    "status", "NOT_VERIFY", "serviceTypeIds", r.get("serviceTypeIds"), "teamIds", r.get("teamIds"), "level", 1,
                    "serviceNums", 0, "serviceTimes", 0, "totalScore", 0, "annualScore", 0);
            if (vol == null) db.insert("practice_volunteers", v);
            else db.update("practice_volunteers", str(vol, "id"), v);
            return Resp.envelope(200, "ok", null);
        });
        s.on(P + "level/list", r -> Store.array(db.list("practice_levels")));
        s.on(P + "donate/commit", r -> {
            if (r.get("name", "").isEmpty() || r.get("phone", "").isEmpty()) return Resp.error(400, "name and phone needed");
            db.insert("practice_donations", copy(r, "addrId", "name", "address", "phone", "posCode", "content", "remark", "siteId"));
            return Resp.envelope(200, "ok", null);
        });
        s.on(P + "news/list", r -> {
            List<JsonObject> news = db.list("practice_news");
            return news.isEmpty() ? Resp.error(202, "暂无新闻") : Store.array(news);
        });
        s.on(P + "home/menu", r -> {
            JsonObject out = new JsonObject();
            for (String place : new String[]{"top", "menu", "middle", "bottom", "information"}) {
                out.add(place, Store.array(db.list("practice_menus", "place", place)));
            }
            return out;
        });
        s.on(P + "home/data", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("orgCount", db.list("practice_teams").size());
            out.addProperty("insCount", db.list("practice_insts").size());
            out.addProperty("volCount", db.list("practice_volunteers", "status", "PASS").size());
            out.addProperty("actCount", db.list("practice_acts").size());
            long seconds = 0;
            for (JsonObject v : db.list("practice_volunteers")) seconds += v.get("serviceTimes").getAsLong();
            out.addProperty("serTime", String.valueOf(seconds));
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject a : db.list("practice_acts", "status", "RECRUIT")) rec.add(act(db, a, r.get("phone")));
            out.add("recAct", Store.array(rec));
            out.add("news", Store.array(db.list("practice_news")));
            return out;
        });
        s.on(P + "inst/map", r -> Store.array(db.filter("practice_insts", i -> i.has("latitude"))));
        s.on(P + "inst/children", r -> Store.array(db.list("practice_insts", "parentId", r.get("instId"))));
        s.on(P + "inst/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject inst : db.list("practice_insts", "parentId", r.get("instId"))) {
                JsonObject i = inst.deepCopy();
                List<JsonObject> acts = db.list("practice_acts", "instId", str(inst, "id"));
                i.addProperty("actTotal", acts.size());
                if (!acts.isEmpty()) i.add("act", acts.get(acts.size() - 1));
                out.add(i);
            }
            return pageOf(r, out);
        });
        s.on(P + "inst/detail", r -> {
            JsonObject inst = db.get("practice_insts", r.get("instId"));
            if (inst == null) return Resp.error(202, "暂无该机构");
            JsonObject out = inst.deepCopy();
            out.add("orgs", Store.array(db.list("practice_teams", "institutionId", r.get("instId"))));
            return out;
        });
        s.on(P + "trend/listByOrg", r -> pageOf(r, db.filter("practice_trends", t -> same(t, "orgId", r.get("orgId")))));
        s.on(P + "trend/listByInst", r -> pageOf(r, db.filter("practice_trends", t -> same(t, "insId", r.get("insId")))));
        s.on(P + "rank/list", r -> {
            String by = "1".equals(r.get("type")) ? "actTimes" : "2".equals(r.get("type")) ? "actNums" : "actScore";
            String volBy = "1".equals(r.get("type")) ? "serviceTimes" : "2".equals(r.get("type")) ? "serviceNums" : "totalScore";
            JsonObject out = new JsonObject();
            out.add("insList", Store.array(sorted(db.list("practice_insts", "parentId", r.get("instId", "")), by)));
            out.add("orgList", Store.array(sorted(db.list("practice_teams"), by)));
            out.add("volList", Store.array(sorted(db.list("practice_volunteers", "status", "PASS"), volBy)));
            return out;
        });
        s.on(P + "score/bill", r -> {
            String month = r.get("year", "") + "-" + (r.get("month", "").length() == 1 ? "0" : "") + r.get("month", "");
            List<JsonObject> bills = db.filter("practice_bills", b -> same(b, "volId", r.get("volId")) && str(b, "time").startsWith(month));
            return bills.isEmpty() ? Resp.error(202, "暂无积分记录") : Store.array(bills);
        });
        s.on(P + "shop/list", r -> pageOf(r, db.list("practice_shop_items")));
        s.on(P + "shop/detail", r -> {
            JsonObject item = db.get("practice_shop_items", r.get("itemId"));
            return item == null ? Resp.error(202, "暂无该商品") : item;
        });
        s.on(P + "shop/exchange", r -> {
            JsonObject item = db.get("practice_shop_items", r.get("itemId"));
            JsonObject vol = db.get("practice_volunteers", r.get("volId"));
            if (item == null) return Resp.error(301, "no such item");
            if (vol == null) return Resp.error(302, "not a volunteer");
            if (item.get("stock").getAsInt() < 1) return Resp.error(304, "out of stock");
            int point = item.get("point").getAsInt(), score = vol.get("totalScore").getAsInt();
            if (score < point) return Resp.error(303, "not enough points");
            vol.addProperty("totalScore", score - point);
            item.addProperty("stock", item.get("stock").getAsInt() - 1);
            item.addProperty("receipt", item.get("receipt").getAsInt() + 1);
            JsonObject ex = db.insert("practice_exchanges", row("volunteerId", r.get("volId"), "itemId", r.get("itemId"), "point", point,
                    "createTime", now(), "useState", false));
            ex.addProperty("code", "EX" + str(ex, "id"));
            db.insert("practice_bills", row("volId", r.get("volId"), "time", now(), "type", "exchange",
                    "exchange", row("score", point, "detail", "兑换" + str(item, "itemName"), "createTime", now())));
            return Resp.envelope(200, "ok", null);
        });
        s.on(P + "shop/myList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ex : db.list("practice_exchanges", "volunteerId", r.get("volId"))) {
                JsonObject e = ex.deepCopy();
                e.add("item", db.get("practice_shop_items", str(ex, "itemId")));
                out.add(e);
            }
            return pageOf(r, out);
        });
        s.on(P + "order/options", r -> {
            JsonObject out = new JsonObject();
            out.add("types", Store.array(db.list("practice_order_types")));
            out.add("streetList", Store.array(db.list("practice_insts", "parentId", r.get("instId", ""))));
            return out;
        });
        // the upload token of CommonUtils.getUpTokenUrl() (apply, order and volunteer photos); the files then go to "upload"
        s.on("upload/appGetToken.c", "getUpToken", r -> row("uptoken", "stub-" + System.nanoTime(), "prefix", "practice/"));
        s.on(P + "order/submit", r -> {
            if (r.get("content", "").isEmpty() || r.get("phone", "").isEmpty()) return Resp.error(400, "content and phone needed");
            db.insert("practice_orders", copy(r, "orderId", "matterId", "address", "content", "name", "userName", "typeName", "photos", "phone"));
            return Resp.envelope(200, "ok", null);
        });
    }

    /** One page of activities (each with its sign-up state for the phone); an empty page is 202. */
    private static Object page(Req r, List<JsonObject> acts, Store db, String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.page(acts, r.page(), SIZE)) out.add(act(db, a, phone));
        return out.isEmpty() ? Resp.error(202, "暂无活动") : Store.array(out);
    }

    private static Object pageOf(Req r, List<JsonObject> rows) {
        List<JsonObject> out = Store.page(rows, r.page(), SIZE);
        return out.isEmpty() ? Resp.error(202, "暂无更多内容") : Store.array(out);
    }

    /** The activity with its volunteers, likes and comments counted, and the phone's own state. */
    private static JsonObject act(Store db, JsonObject act, String phone) {
        JsonObject out = act.deepCopy();
        String id = str(act, "id");
        List<JsonObject> vols = new ArrayList<>();
        for (JsonObject up : db.list("practice_signups", "actId", id)) {
            JsonObject v = db.get("practice_volunteers", str(up, "volId"));
            if (v != null) vols.add(v);
        }
        out.add("volunteers", Store.array(vols));
        out.addProperty("volunteerNum", vols.size());
        out.addProperty("fabulous", db.list("practice_likes", "actId", id).size());
        out.addProperty("commentCount", db.list("practice_comments", "actId", id).size());
        JsonObject vol = phone == null ? null : volunteer(db, phone);
        JsonObject up = vol == null ? null : signUp(db, id, str(vol, "id"));
        out.addProperty("isSign", up == null ? 0 : 1);
        out.addProperty("isCheck", up != null && "1".equals(str(up, "signIn")) ? 1 : 0);
        out.addProperty("isLike", phone != null && !db.filter("practice_likes", l -> same(l, "actId", id) && same(l, "phone", phone)).isEmpty() ? 1 : 0);
        if (vol != null) out.add("vol", vol);
        return out;
    }

    private static List<JsonObject> actsOf(Store db, JsonObject vol) {
        List<JsonObject> acts = new ArrayList<>();
        if (vol == null) return acts;
        for (JsonObject up : db.list("practice_signups", "volId", str(vol, "id"))) {
            JsonObject a = db.get("practice_acts", str(up, "actId"));
            if (a != null) acts.add(a);
        }
        return acts;
    }

    private static List<JsonObject> teamsOf(Store db, JsonObject vol) {
        List<JsonObject> teams = new ArrayList<>();
        for (String id : str(vol, "teamIds").split(",")) {
            JsonObject t = id.isEmpty() ? null : db.get("practice_teams", id);
            if (t != null) teams.add(t);
        }
        return teams;
    }

    private static JsonObject volunteer(Store db, String phone) {
        return phone == null || phone.isEmpty() ? null : db.first("practice_volunteers", "phoneNum", phone);
    }

    private static JsonObject signUp(Store db, String actId, String volId) {
        List<JsonObject> ups = db.filter("practice_signups", u -> same(u, "actId", actId) && same(u, "volId", volId));
        return ups.isEmpty() ? null : ups.get(0);
    }

    private static String rank(Store db, JsonObject vol, String by) {
        return String.valueOf(sorted(db.list("practice_volunteers", "status", "PASS"), by).indexOf(vol) + 1);
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String by) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.has(by) ? o.get(by).getAsLong() : 0).reversed());
        return rows;
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(Store.text(row.get(field)));
    }

    private static String str(JsonObject row, String field) {
        String v = Store.text(row.get(field));
        return v == null ? "" : v;
    }

    private static JsonObject copy(Req r, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) o.addProperty(n, r.get(n));
        return o;
    }

    private static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
