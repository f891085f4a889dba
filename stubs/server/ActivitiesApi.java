// Stub server (replaces the app's servers, which can't be had): the campaigns under activity/ (details, sign-up, players, votes, comments, album).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Tables: act_activities {id, actStatus, applyStatus, voteStatus, activity{id, actName, ..., peopleNumber, isApply ...},
 * vote, activityLive, catalog, commentAudit}, act_images {actId, url, imageWidth, imageHeight}, act_views {actId,
 * typeName, activityView, viewOptions}, act_players {id, actId, userName, playerName, applyUrl, voteNumber, results[],
 * works[]}, act_votes {actId, playerId, userName}, act_comments {id, activityId, content, commenterNickName, ...,
 * commentStatus 1 shown / 0 under review}, act_collections {actId, phone}, act_surveys {id, linkId, surveyAct,
 * entityList}. Status codes are the ones the app tells apart.
 */
public final class ActivitiesApi {
    static final String P = "activity/";
    static final int PAGE = 10;

    private ActivitiesApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        s.on(P + "act/actDetails", r -> {
            JsonObject act = act(db, r);
            if (act == null) return Resp.error(404, "no such activity");
            String id = r.get("actId"), phone = r.get("phone", "");
            JsonObject info = act.get("activity").getAsJsonObject();
            info.addProperty("pageViews", info.has("pageViews") ? info.get("pageViews").getAsInt() + 1 : 1);
            JsonObject temp = new JsonObject();
            for (String k : new String[]{"actStatus", "applyStatus", "voteStatus", "activity", "vote"}) temp.add(k, act.get(k));
            JsonArray images = Store.array(db.list("act_images", "actId", id));
            List<JsonObject> players = db.list("act_players", "actId", id);
            int limit = info.has("peopleNumber") ? info.get("peopleNumber").getAsInt() : 0;
            JsonObject out = new JsonObject();
            out.add("activity", temp);
            out.add("activityLive", act.get("activityLive"));
            out.add("catalog", act.get("catalog"));
            out.add("images", images);
            out.addProperty("isCollection", db.filter("act_collections", c -> same(c, "actId", id) && same(c, "phone", phone)).isEmpty() ? 0 : 1);
            out.addProperty("isFull", limit > 0 && players.size() >= limit ? 1 : 0);
            out.addProperty("sumCollection", db.list("act_collections", "actId", id).size());
            out.addProperty("sumPlayer", players.size());
            out.addProperty("sumVote", players.stream().mapToInt(p -> p.get("voteNumber").getAsInt()).sum());
            out.addProperty("commentCount", db.filter("act_comments", c -> same(c, "activityId", id) && shown(c)).size());
            return out;
        });
        s.on(P + "act/collection", r -> {
            String id = r.get("actId"), phone = r.get("phone", "");
            if (db.account(phone) == null) return Resp.error(401, "not signed in");
            db.delete("act_collections", c -> same(c, "actId", id) && same(c, "phone", phone));
            if ("1".equals(r.get("flag"))) db.insert("act_collections", row("actId", id, "phone", phone));
            return Resp.ok(null);
        });
        s.on(P + "act/album", r -> Store.array(db.list("act_images", "actId", r.get("actId"))));
        s.on(P + "act/playerView", r -> Store.array(db.list("act_views", "actId", r.get("actId"))));
        s.on(P + "player/isSign", r -> {
            Resp refused = refused(db, r);
            return refused != null ? refused : Resp.ok(null);
        });
        s.on(P + "player/joinActEncrypt", r -> {
            Resp refused = refused(db, r);
            if (refused != null) return refused;
            String shownName = null, applyUrl = r.get("applyUrl", r.get("userAvatar"));
            JsonArray results = JsonParser.parseString(r.get("playerViewString", "[]")).getAsJsonArray();
            for (JsonElement e : results) {
                JsonObject res = e.getAsJsonObject();
                int show = res.has("isShow") ? res.get("isShow").getAsInt() : 0;
                if (show == 1) shownName = Store.text(res.get("resultText"));
                if (show == 2) applyUrl = Store.text(res.get("resultText"));
            }
            JsonArray works = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.get("playerWorkString", "[]")).getAsJsonArray()) {
                JsonObject w = e.getAsJsonObject();
                if ("1".equals(Store.text(w.get("type")))) {
                    works.add(work(1, r.get("videoWorkName"), "", row("videoUrl", Store.text(w.get("url")), "videoCover", Store.text(w.get("videoCover")))));
                } else {
                    images.add(row("id", images.size() + 1, "url", Store.text(w.get("url"))));
                }
            }
            if (images.size() > 0) {
                JsonObject w = work(0, r.get("workName"), r.get("workDescription", ""), new JsonObject());
                w.add("images", images);
                works.add(w);
            }
            JsonObject p = row("actId", Integer.parseInt(r.get("actId")), "userName", r.get("userName"), "phone", r.get("phone"),
                    "playerName", shownName == null ? r.get("userName") : shownName, "applyUrl", applyUrl, "voteNumber", 0);
            p.add("results", results);
            p.add("works", works);
            db.insert("act_players", p);
            return Resp.ok(null);
        });
        s.on(P + "player/listByVote", r -> {
            List<JsonObject> rows = db.list("act_players", "actId", r.get("actId"));
            Comparator<JsonObject> byVotes = Comparator.comparingInt(p -> p.get("voteNumber").getAsInt());
            rows.sort("1".equals(r.get("type")) ? byVotes : byVotes.reversed());
            return players(Store.page(rows, r.page(), PAGE));
        });
        s.on(P + "player/list", r -> {
            long last = Long.parseLong(r.get("playerId", "0"));
            List<JsonObject> rows = db.filter("act_players", p -> same(p, "actId", r.get("actId")) && (last == 0 || p.get("id").getAsLong() < last));
            rows.sort(Comparator.comparingLong((JsonObject p) -> p.get("id").getAsLong()).reversed());
            return players(Store.page(rows, 1, PAGE));
        });
        s.on(P + "player/search", r -> {
            String text = r.get("text", "");
            return players(db.filter("act_players", p -> same(p, "actId", r.get("actId")) && p.get("playerName").getAsString().contains(text)));
        });
        s.on(P + "player/details", r -> {
            JsonObject p = db.get("act_players", r.get("playerId"));
            if (p == null) return Resp.error(404, "no such player");
            JsonObject vo = player(p);
            long ahead = db.filter("act_players", o -> same(o, "actId", Store.text(p.get("actId")))
                    && o.get("voteNumber").getAsInt() > p.get("voteNumber").getAsInt()).size();
            vo.addProperty("ranking", ahead + 1);
            vo.add("results", p.get("results"));
            JsonArray list = new JsonArray();
            if (p.has("works")) for (JsonElement w : p.getAsJsonArray("works")) {
                JsonObject item = new JsonObject();
                item.add("playerWorks", w);
                item.add("images", w.getAsJsonObject().get("images"));
                list.add(item);
            }
            vo.add("playerWorksList", list);
            return vo;
        });
        s.on(P + "vote/addVoteEncrypt", r -> {
            String act = r.get("actId"), player = r.get("playerId"), user = r.get("userName", "");
            JsonObject a = db.get("act_activities", act);
            JsonObject p = db.get("act_players", player);
            if (a == null || p == null) return Resp.error(404, "no such player");
            if (db.account(user) == null) return Resp.error(401, "not signed in");
            if (a.get("voteStatus").getAsInt() != 1) return Resp.error(208, "投票未在进行中");
            if (!db.filter("act_votes", v -> same(v, "playerId", player) && same(v, "userName", user)).isEmpty()) {
                return Resp.error(215, "already voted for this player");
            }
            db.insert("act_votes", row("actId", act, "playerId", player, "userName", user));
            synchronized (db) {
                p.addProperty("voteNumber", p.get("voteNumber").getAsInt() + 1);
            }
            return Resp.ok(null);
        });
        // oldest first; a page follows the last comment id shown
        s.on(P + "comment/listByAct", r -> {
            long after = Long.parseLong(r.get("commentId", "0"));
            List<JsonObject> rows = db.filter("act_comments", c -> same(c, "activityId", r.get("actId")) && shown(c) && c.get("id").getAsLong() > after);
            rows.sort(Comparator.comparingLong(c -> c.get("id").getAsLong()));
            return Store.array(Store.page(rows, 1, PAGE));
        });
        s.on(P + "comment/add", r -> {
            JsonObject a = db.get("act_activities", r.get("actId"));
            if (a == null) return Resp.error(404, "no such activity");
            if (db.account(r.get("phone", "")) == null) return Resp.error(401, "not signed in");
            boolean audit = a.has("commentAudit") && a.get("commentAudit").getAsBoolean();
            db.insert("act_comments", row("activityId", a.get("id").getAsInt(), "content", r.get("content"), "commenterUserName", r.get("phone"),
                    "commenterNickName", r.get("nickName"), "commenterAvatar", r.get("avatar"),
                    "commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "commentStatus", audit ? 0 : 1));
            return audit ? Resp.error(219, "评论成功,请等待审核") : Resp.ok(null);
        });
        s.on(P + "act/listBySite", r -> temps(db, db.list("act_activities"), r));
        s.on(P + "act/userList", r -> temps(db, db.filter("act_activities", a -> !db.filter("act_players",
                p -> same(p, "actId", Store.text(a.get("id"))) && same(p, "userName", r.get("phone", ""))).isEmpty()), r));
        s.on(P + "act/collectionList", r -> temps(db, db.filter("act_activities", a -> !db.filter("act_collections",
                c -> same(c, "actId", Store.text(a.get("id"))) && same(c, "phone", r.get("phone", ""))).isEmpty()), r));
        s.on(P + "sAct/detail", r -> {
            JsonObject survey = db.get("act_surveys", r.get("sActId"));
            return survey == null ? Resp.error(404, "no such vote") : survey;
        });
    }

    private static JsonObject act(Store db, Req r) {
        return db.get("act_activities", r.get("actId"));
    }

    /** Why the user may not sign up (the codes the app knows), or null if they may. */
    private static Resp refused(Store db, Req r) {
        JsonObject a = act(db, r);
        String user = r.get("userName", "");
        if (a == null) return Resp.error(404, "no such activity");
        if (db.account(user) == null) return Resp.error(401, "not signed in");
        if (a.get("actStatus").getAsInt() == 2 || a.get("applyStatus").getAsInt() == 2) return Resp.error(212, "报名已结束");
        if (a.get("applyStatus").getAsInt() == 0) return Resp.error(211, "报名未开始");
        List<JsonObject> players = db.list("act_players", "actId", r.get("actId"));
        for (JsonObject p : players) if (same(p, "userName", user)) return Resp.error(214, "您已报名");
        int limit = a.getAsJsonObject("activity").get("peopleNumber").getAsInt();
        if (limit > 0 && players.size() >= limit) return Resp.error(222, "名额已满");
        return null;
    }

    private static JsonArray players(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) out.add(player(p));
        return out;
    }

    private static JsonObject player(JsonObject p) {
        JsonObject vo = new JsonObject();
        vo.add("player", row("id", p.get("id").getAsInt(), "playerName", Store.text(p.get("playerName")), "applyUrl", Store.text(p.get("applyUrl"))));
        vo.add("voteNumber", p.get("voteNumber"));
        vo.addProperty("applyCoverWidth", 0);
        vo.addProperty("applyCoverHeight", 0);
        return vo;
    }

    private static JsonObject work(int type, String name, String description, JsonObject more) {
        JsonObject w = row("type", type, "name", name, "description", description);
        for (String k : more.keySet()) w.add(k, more.get(k));
        return w;
    }

    private static JsonArray temps(Store db, List<JsonObject> acts, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Store.page(acts, r.page(), PAGE)) {
            JsonObject t = new JsonObject();
            for (String k : new String[]{"actStatus", "applyStatus", "voteStatus", "activity", "vote"}) t.add(k, a.get(k));
            out.add(t);
        }
        return out;
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(Store.text(row.get(field)));
    }

    private static boolean shown(JsonObject comment) {
        return !comment.has("commentStatus") || comment.get("commentStatus").getAsInt() == 1;
    }

    private static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
        }
        return o;
    }
}
