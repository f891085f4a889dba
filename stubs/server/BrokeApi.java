// Stub server (replaces the app's servers, which can't be had): citizen reports (scoops), their topics and follows.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * broke/detail, follow, unfollow, myNews, attentionList, upToken, add on tables broke_news (scoops), broke_plates
 * (topics) and broke_follows. A scoop is answered in the app's shape: {brokeNews, brokePlate, images, attention,
 * isAttention}. Added scoops are stored (status 21, in hand) and listed back.
 */
public final class BrokeApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;

    private BrokeApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        s.on("broke/detail", r -> {
            JsonObject row = db.get("broke_news", r.get("brokeId"));
            if (row == null) return Resp.error(404, "no such scoop: " + r.get("brokeId"));
            return scoop(db, row, r.get("userName", ""));
        });
        s.on("broke/follow", r -> follow(db, r, true));
        s.on("broke/unfollow", r -> follow(db, r, false));
        s.on("broke/myNews", r -> {
            if (db.account(r.get("userName", "")) == null) return Resp.error(401, "not signed in");
            String user = r.get("userName");
            boolean onlyPrivate = "1".equals(r.get("isPrivate"));
            return page(db, r, db.filter("broke_news", n -> user.equals(Store.text(n.get("username")))
                    && (!onlyPrivate || "1".equals(Store.text(n.get("isPrivate"))))));
        });
        s.on("broke/attentionList", r -> {
            if (db.account(r.get("userName", "")) == null) return Resp.error(401, "not signed in");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : db.list("broke_follows", "username", r.get("userName"))) {
                JsonObject n = db.get("broke_news", Store.text(f.get("brokeId")));
                if (n != null) rows.add(n);
            }
            return page(db, r, rows);
        });
        s.on("broke/upToken", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("uptoken", UUID.randomUUID().toString());
            data.addProperty("prefix", s.baseUrl() + "upload");
            return data;
        });
        s.on("broke/add", r -> {
            JsonObject account = db.account(r.get("userName", ""));
            if (account == null) return Resp.error(401, "not signed in");
            if (r.get("title", "").trim().isEmpty()) return Resp.error(400, "title missing");
            JsonObject row = new JsonObject();
            row.add("username", account.get("username"));
            for (String f : new String[]{"siteId", "title", "content", "address", "contact", "url", "coverImgUrl"}) {
                row.addProperty(f, r.get(f, ""));
            }
            row.addProperty("type", r.getInt("type", 0));
            row.addProperty("isAnonymous", r.getInt("isAnonymous", 1));
            row.addProperty("isPrivate", r.getInt("isPrivate", 0));
            row.addProperty("plateId", r.getInt("plateId", 0));
            row.addProperty("author", r.get("author", Store.text(account.get("nickName"))));
            row.add("creatorAvatar", account.get("logo"));
            row.addProperty("status", 21);
            row.addProperty("audioDuration", 0);
            row.addProperty("publishtime", LocalDateTime.now().format(TIME));
            JsonArray images = new JsonArray();
            if (r.getInt("type", 0) == 0) {
                for (String url : r.get("url", "").split(",")) {
                    if (url.isEmpty()) continue;
                    JsonObject image = new JsonObject();
                    image.addProperty("url", url);
                    image.addProperty("thumbnailUrl", url);
                    images.add(image);
                }
                row.addProperty("url", "");
            }
            row.add("images", images);
            db.insert("broke_news", row);
            JsonObject data = new JsonObject();
            data.add("id", row.get("id"));
            return data;
        });
    }

    private static Object follow(Store db, Req r, boolean on) {
        String user = r.get("userName", "");
        if (db.account(user) == null) return Resp.error(401, "not signed in");
        String id = r.get("borkeId", "");
        if (db.get("broke_news", id) == null) return Resp.error(404, "no such scoop: " + id);
        synchronized (db) {
            boolean followed = followed(db, id, user);
            if (on == followed) return Resp.error(on ? 101 : 102, on ? "already followed" : "not followed");
            if (on) {
                JsonObject row = new JsonObject();
                row.addProperty("username", user);
                row.addProperty("brokeId", id);
                db.insert("broke_follows", row);
            } else {
                db.delete("broke_follows", f -> user.equals(Store.text(f.get("username"))) && id.equals(Store.text(f.get("brokeId"))));
            }
        }
        return on ? "followed" : "unfollowed";
    }

    private static boolean followed(Store db, String id, String user) {
        return !db.filter("broke_follows", f -> user.equals(Store.text(f.get("username")))
                && id.equals(Store.text(f.get("brokeId")))).isEmpty();
    }

    /** Page "page" (1-based) of the rows, newest first, in the app's shape. */
    private static JsonArray page(Store db, Req r, List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        // newest first; scoops sent within the same second go by their ids
        sorted.sort(Comparator.comparing((JsonObject n) -> Store.text(n.get("publishtime")))
                .thenComparing(n -> n.get("id").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : Store.page(sorted, r.page(), PAGE)) out.add(scoop(db, n, r.get("userName", "")));
        return out;
    }

    private static JsonObject scoop(Store db, JsonObject row, String user) {
        String id = Store.text(row.get("id"));
        JsonObject news = new JsonObject();
        for (String f : new String[]{"id", "title", "content", "address", "type", "status", "publishtime", "isAnonymous",
                "author", "creatorAvatar", "coverImgUrl", "url", "audioDuration"}) {
            news.add(f, row.get(f));
        }
        JsonObject plate = db.get("broke_plates", Store.text(row.get("plateId")));
        JsonObject out = new JsonObject();
        out.add("brokeNews", news);
        out.add("brokePlate", plate == null ? new JsonObject() : plate);
        JsonElement images = row.get("images");
        out.add("images", images == null ? new JsonArray() : images);
        out.addProperty("attention", db.list("broke_follows", "brokeId", id).size());
        out.addProperty("isAttention", followed(db, id, user) ? 1 : 0);
        out.addProperty("videoCoverWidth", 16);
        out.addProperty("videoCoverHeight", 9);
        return out;
    }
}
