// Stub server (replaces the app's servers, which can't be had): the circle's "method=" calls on circle/ (3DES by StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Tables: circle_tags {id,name,pic}, circle_topics {id,username,type,content,position,gmtCreate,priority,tagIds[],
 * picList[],video,videoThumb,videoWidth,videoHeight,audited}, circle_posts {id,topicId,username,reply,content,gmtCreate},
 * circle_loves, circle_follows, circle_blocks {username,topicId|dstUsername}, circle_notices {id,username,title,msg,
 * gmt_create,type,linkId,read}, circle_reports, circle_settings {auditState,banned[]}; accounts with "gag": true are
 * muted. Error codes are the ones the app's CircleUtils knows.
 */
public final class CircleApi {
    private static final int PAGE = 10;

    private CircleApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        on(s, "tagList", r -> db.list("circle_tags"));
        on(s, "homePage", r -> feed(db, r, t -> true));
        on(s, "friendPage", r -> {
            JsonObject me = me(db, r);
            return feed(db, r, t -> has(db, "circle_follows", me, "dstUsername", t.get("username").getAsString()));
        });
        on(s, "recUser", r -> {
            JsonObject me = me(db, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : db.list("accounts")) {
                String name = a.get("username").getAsString();
                if (!name.equals(name(me)) && !blocked(db, me, name)) out.add(user(db, me, name));
            }
            return Store.array(out);
        });
        on(s, "topicInfo", r -> {
            JsonObject t = db.get("circle_topics", r.get("topicId"));
            return t == null ? Resp.error(113, "topic missing") : topic(db, viewer(db, r), t, 0);
        });
        on(s, "getPostInfo", r -> {
            // the detail lists comments oldest first and asks for the ones after the last it shows
            int last = r.getInt("lastPostId", 0);
            List<JsonObject> posts = db.filter("circle_posts", p -> p.get("topicId").getAsString().equals(r.get("topicId"))
                    && p.get("id").getAsInt() > last);
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.page(posts, 1, PAGE)) out.add(post(db, viewer(db, r), p));
            return out;
        });
        on(s, "createPost", r -> {
            JsonObject me = me(db, r);
            JsonObject t = db.get("circle_topics", r.get("topicId"));
            String content = r.get("content", "").trim();
            if (t == null) return Resp.error(113, "topic missing");
            if (me.has("gag") && me.get("gag").getAsBoolean()) return Resp.error(155, "gagged");
            if (blocked(db, db.account(t.get("username").getAsString()), name(me))) return Resp.error(151, "blocked");
            if (content.isEmpty()) return Resp.error(141, "too short");
            if (banned(db, content)) return Resp.error(99, "refused");
            JsonObject p = new JsonObject();
            p.addProperty("topicId", t.get("id").getAsInt());
            p.addProperty("username", name(me));
            p.addProperty("reply", db.account(r.get("reply", "")) == null ? "" : r.get("reply"));
            p.addProperty("content", content);
            p.addProperty("gmtCreate", now());
            JsonObject out = new JsonObject();
            out.add("postId", db.insert("circle_posts", p).get("id"));
            return out;
        });
        on(s, "createTopic", r -> {
            JsonObject me = me(db, r);
            String content = r.get("content", "").trim(), images = r.get("images", ""), video = r.get("video", "");
            if (me.has("gag") && me.get("gag").getAsBoolean()) return Resp.error(155, "gagged");
            if (content.isEmpty() && images.isEmpty() && video.isEmpty()) return Resp.error(141, "too short");
            if (banned(db, content)) return Resp.error(99, "refused");
            JsonObject t = new JsonObject();
            t.addProperty("username", name(me));
            t.addProperty("type", r.getInt("type", 1));
            t.addProperty("content", content);
            t.addProperty("position", r.get("position", ""));
            t.addProperty("gmtCreate", now());
            t.addProperty("priority", 1);
            JsonArray tags = new JsonArray(), pics = new JsonArray();
            for (String id : r.get("tagIds", "").split(",")) {
                if (!id.trim().isEmpty() && db.get("circle_tags", id.trim()) == null) return Resp.error(132, "bad tag");
                if (!id.trim().isEmpty() && !tags.contains(new com.google.gson.JsonPrimitive(Integer.parseInt(id.trim())))) tags.add(Integer.parseInt(id.trim()));
            }
            for (String url : images.split(",")) {
                if (url.isEmpty()) continue;
                JsonObject pic = new JsonObject();
                pic.addProperty("thumb", url);
                pic.addProperty("image", url);
                pics.add(pic);
            }
            t.add("tagIds", tags);
            t.add("picList", pics);
            t.addProperty("video", video);
            t.addProperty("videoThumb", r.get("videoThumb", ""));
            t.addProperty("audited", settings(db).get("auditState").getAsInt() != 1);
            return db.insert("circle_topics", t).get("id");
        });
        on(s, "auditState", r -> settings(db).get("auditState"));
        on(s, "getUpToken", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("uptoken", "stub-" + System.nanoTime());
            out.addProperty("prefix", "circle/");
            return out;
        });
        toggle(s, db, "loveTopic", "cancleLove", "circle_loves", "topicId", 111, 112);
        toggle(s, db, "follow", "unfollow", "circle_follows", "dstUsername", 101, 102);
        toggle(s, db, "block", "unblock", "circle_blocks", "dstUsername", 103, 104);
        on(s, "deletePost", r -> {
            JsonObject p = db.get("circle_posts", r.get("postId"));
            if (p == null) return Resp.error(121, "post missing");
            if (!name(me(db, r)).equals(p.get("username").getAsString())) return Resp.error(171, "not yours");
            db.delete("circle_posts", p.get("id"));
            return null;
        });
        on(s, "deleteTopic", r -> {
            JsonObject t = db.get("circle_topics", r.get("topicId"));
            if (t == null) return Resp.error(113, "topic missing");
            if (!name(me(db, r)).equals(t.get("username").getAsString())) return Resp.error(171, "not yours");
            db.delete("circle_topics", t.get("id"));
            db.delete("circle_posts", p -> t.get("id").getAsString().equals(p.get("topicId").getAsString()));
            return null;
        });
        on(s, "mailPermit", r -> {
            JsonObject me = me(db, r), out = new JsonObject();
            out.addProperty("defriend", blocked(db, db.account(r.get("dstUsername")), name(me)));
            out.addProperty("gag", me.has("gag") && me.get("gag").getAsBoolean());
            return out;
        });
        on(s, "report", r -> {
            JsonObject me = me(db, r);
            String type = r.get("type", "");
            String table = "1".equals(type) ? "circle_topics" : "2".equals(type) ? "circle_posts" : null;
            if (table == null || db.get(table, r.get("objectId")) == null || r.get("content", "").isEmpty()) {
                return Resp.error(161, "bad report");
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"objectId", "type", "content", "dstUsername"}) row.addProperty(f, r.get(f, ""));
            row.addProperty("username", name(me));
            row.addProperty("gmtCreate", now());
            return db.insert("circle_reports", row).get("id");
        });
        on(s, "defriendList", r -> users(db, r, "circle_blocks", "username", "dstUsername"));
        on(s, "followList", r -> users(db, r, "circle_follows", "username", "dstUsername"));
        on(s, "fansList", r -> users(db, r, "circle_follows", "dstUsername", "username"));
        on(s, "systemMsg", r -> {
            String me = r.get("username", "");
            return Store.array(before(db.filter("circle_notices", n -> mine(n, me)), r.getInt("lastMsgId", 0)));
        });
        on(s, "systemMsgFlag", r -> {
            String me = r.get("username", "");
            for (JsonObject n : db.filter("circle_notices", n -> mine(n, me))) n.addProperty("read", true);
            return null;
        });
        on(s, "messageNotice", r -> {
            String me = r.get("username", "");
            JsonObject out = new JsonObject();
            out.addProperty("count", db.filter("circle_notices", n -> mine(n, me) && !(n.has("read") && n.get("read").getAsBoolean())).size());
            return out;
        });
        on(s, "interactMsg", r -> {
            JsonObject me = me(db, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : db.list("circle_posts")) {
                JsonObject t = db.get("circle_topics", p.get("topicId"));
                boolean toMe = name(me).equals(p.get("reply").getAsString())
                        || (t != null && name(me).equals(t.get("username").getAsString()) && p.get("reply").getAsString().isEmpty());
                if (!toMe || name(me).equals(p.get("username").getAsString())) continue;
                JsonObject m = new JsonObject();
                m.add("id", p.get("id"));
                m.addProperty("title", nick(db, p.get("username").getAsString()) + (p.get("reply").getAsString().isEmpty() ? " 评论了你" : " 回复了你"));
                m.add("msg", p.get("content"));
                m.add("gmt_create", p.get("gmtCreate"));
                m.addProperty("type", 3);
                m.add("linkId", p.get("topicId"));
                rows.add(m);
            }
            return Store.array(before(rows, r.getInt("lastMsgId", 0)));
        });
    }

    private static void on(StubServer s, String method, StubServer.Handler h) {
        s.on("circle", method, h);
    }

    /** The signed-in caller; methods that change data refuse a caller without an account. */
    private static JsonObject me(Store db, Req r) {
        JsonObject me = db.account(r.get("username", ""));
        if (me == null) throw new IllegalArgumentException("not signed in");
        return me;
    }

    /** The caller's account, or null for a visitor. */
    private static JsonObject viewer(Store db, Req r) {
        return db.account(r.get("username", ""));
    }

    /** The users on the other side of the caller's rows in a follow/block table. */
    private static JsonArray users(Store db, Req r, String table, String mine, String other) {
        JsonObject me = me(db, r);
        JsonArray out = new JsonArray();
        for (JsonObject row : db.list(table, mine, name(me))) out.add(user(db, me, row.get(other).getAsString()));
        return out;
    }

    private static String name(JsonObject account) {
        return account == null ? "" : account.get("username").getAsString();
    }

    private static String nick(Store db, String username) {
        JsonObject a = db.account(username);
        return a == null ? username : a.get("nickName").getAsString();
    }

    private static JsonObject settings(Store db) {
        List<JsonObject> rows = db.list("circle_settings");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static boolean banned(Store db, String content) {
        JsonElement words = settings(db).get("banned");
        if (words != null) for (JsonElement w : words.getAsJsonArray()) if (content.contains(w.getAsString())) return true;
        return false;
    }

    private static boolean has(Store db, String table, JsonObject me, String field, String value) {
        String n = name(me);
        return !db.filter(table, row -> n.equals(row.get("username").getAsString()) && value.equals(Store.text(row.get(field)))).isEmpty();
    }

    /** Whether the owner has blocked the user. */
    private static boolean blocked(Store db, JsonObject owner, String username) {
        return owner != null && has(db, "circle_blocks", owner, "dstUsername", username);
    }

    private static boolean mine(JsonObject n, String me) {
        String to = Store.text(n.get("username"));
        return to == null || to.isEmpty() || to.equals(me);
    }

    private static void toggle(StubServer s, Store db, String add, String remove, String table, String field, int already, int absent) {
        on(s, add, r -> {
            JsonObject me = me(db, r);
            String v = r.get(field, "");
            if (v.isEmpty() || ("topicId".equals(field) ? db.get("circle_topics", v) : db.account(v)) == null) return Resp.error(113, "no such " + field);
            if (has(db, table, me, field, v)) return Resp.error(already, "already");
            JsonObject row = new JsonObject();
            row.addProperty("username", name(me));
            row.addProperty(field, v);
            db.insert(table, row);
            return null;
        });
        on(s, remove, r -> {
            JsonObject me = me(db, r);
            String v = r.get(field, "");
            if (!db.delete(table, row -> name(me).equals(row.get("username").getAsString()) && v.equals(Store.text(row.get(field))))) {
                return Resp.error(absent, "absent");
            }
            return null;
        });
    }

    /** Rows with id below the cursor (0 = from the newest), newest first, one page. */
    private static List<JsonObject> before(List<JsonObject> rows, int lastId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (lastId == 0 || row.get("id").getAsInt() < lastId) out.add(row);
        out.sort(Comparator.comparingInt((JsonObject row) -> row.get("id").getAsInt()).reversed());
        return Store.page(out, 1, PAGE);
    }

    private static JsonArray feed(Store db, Req r, Predicate<JsonObject> which) {
        JsonObject me = viewer(db, r);
        List<JsonObject> rows = db.filter("circle_topics", t -> !t.has("audited") || t.get("audited").getAsBoolean());
        rows.removeIf(t -> blocked(db, me, t.get("username").getAsString()) || !which.test(t));
        JsonArray out = new JsonArray();
        for (JsonObject t : before(rows, r.getInt("lastTopicId", 0))) out.add(topic(db, me, t, 4));
        return out;
    }

    private static JsonObject user(Store db, JsonObject me, String username) {
        JsonObject a = db.account(username), u = new JsonObject();
        u.addProperty("username", username);
        u.add("nickName", a == null ? null : a.get("nickName"));
        u.add("logo", a == null ? null : a.get("logo"));
        boolean follow = me != null && has(db, "circle_follows", me, "dstUsername", username);
        u.addProperty("follow", follow);
        u.addProperty("both", follow && a != null && has(db, "circle_follows", a, "dstUsername", name(me)));
        return u;
    }

    private static JsonObject post(Store db, JsonObject me, JsonObject p) {
        JsonObject out = new JsonObject();
        String reply = p.get("reply").getAsString();
        out.add("id", p.get("id"));
        out.addProperty("type", reply.isEmpty() ? 1 : 2);
        out.add("content", p.get("content"));
        out.add("gmtCreate", p.get("gmtCreate"));
        out.add("user", user(db, me, p.get("username").getAsString()));
        if (!reply.isEmpty()) out.add("reply", user(db, me, reply));
        return out;
    }

    private static JsonObject topic(Store db, JsonObject me, JsonObject t, int posts) {
        JsonObject out = t.deepCopy();
        String id = t.get("id").getAsString();
        out.remove("tagIds");
        out.remove("audited");
        out.addProperty("topicDate", t.get("gmtCreate").getAsString());
        JsonArray tags = new JsonArray();
        for (JsonElement tag : t.getAsJsonArray("tagIds")) {
            JsonObject row = db.get("circle_tags", tag.getAsString());
            if (row != null) tags.add(row);
        }
        out.add("tagList", tags);
        out.add("user", user(db, me, t.get("username").getAsString()));
        out.addProperty("follow", out.getAsJsonObject("user").get("follow").getAsBoolean());
        List<JsonObject> loves = db.list("circle_loves", "topicId", id);
        JsonArray lovers = new JsonArray();
        boolean love = false;
        for (JsonObject l : loves) {
            lovers.add(user(db, me, l.get("username").getAsString()));
            love |= name(me).equals(l.get("username").getAsString());
        }
        out.add("loverUser", lovers);
        out.addProperty("loveCount", loves.size());
        out.addProperty("love", love);
        List<JsonObject> all = db.list("circle_posts", "topicId", id);
        out.addProperty("postCount", all.size());
        JsonArray list = new JsonArray();
        // a feed row previews the newest few; the detail (posts 0) starts with the oldest page
        for (JsonObject p : posts == 0 ? Store.page(all, 1, PAGE) : Store.page(before(all, 0), 1, posts)) list.add(post(db, me, p));
        out.add("postList", list);
        JsonArray pics = t.getAsJsonArray("picList");
        out.addProperty("preview", t.get("type").getAsInt() == 3 ? Store.text(t.get("videoThumb"))
                : pics != null && pics.size() > 0 ? pics.get(0).getAsJsonObject().get("thumb").getAsString() : "");
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
