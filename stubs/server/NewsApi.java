// Stub server (replaces the app's servers, which can't be had): module_news's endpoints (lists, details, comments, counts).
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** App_Config/ news, life, adv, menu and otherNews paths; rec/ news and comments; complain/submit; interface# article methods. */
public final class NewsApi {
    private NewsApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        String a = "App_Config/";
        s.on(a + "menu/secList", r -> rows(db.list("news_sections", "menuId", r.get("menuId"))));
        s.on(a + "otherNews/city", r -> rows(db.list("jl_cities")));
        s.on(a + "news/list", r -> {
            List<JsonObject> all = newest(db.list("news", "CatalogID", r.get("InnerCode")), "ID");
            String id = r.get("ID", "0");
            if (num(r.get("InnerCode")) >= 1000000) return rows(Store.page(all, (int) num(id), 10));
            if (!"0".equals(id) && !"1".equals(id)) all.removeIf(n -> num(Store.text(n.get("ID"))) >= num(id));
            return rows(Store.page(all, 1, 10));
        });
        s.on(a + "news/show", r -> {
            List<String> ids = Arrays.asList(r.get("catalogID", "").split(","));
            return rows(newest(db.filter("news", n -> ids.contains(Store.text(n.get("CatalogID")))), "ID"));
        });
        s.on(a + "life/news", r -> rows(newest(db.list("news", "CatalogID", "9835"), "ID")));
        s.on(a + "life/top", r -> rows(db.filter("news", n -> "9835".equals(Store.text(n.get("CatalogID"))) && n.has("top"))));
        s.on(a + "adv/getListAdv", r -> rows(db.list("news_advs", "catalogId", r.get("catalogId"))));
        s.on(a + "adv/getBannerAdv", r -> rows(db.list("news_advs", "catalogId", r.get("catalogId"))));
        s.on(a + "news/detail", r -> {
            JsonObject n = db.first("news", "ID", r.get("newsId"));
            if (n == null) return Resp.error(202, "no such news");
            JsonObject out = n.deepCopy();
            out.add("articleComment", Store.array(newest(db.list("news_comments", "articleId", r.get("newsId")), "id")));
            out.addProperty("collected", !db.filter("news_collects", c -> same(c, "articleID", r.get("newsId"))
                    && same(c, "userName", r.get("userName"))).isEmpty());
            return out;
        });
        s.on(a + "news/NewsCount", r -> {
            JsonObject n = db.first("news", "ID", r.get("newsId"));
            if (n == null) return Resp.error(202, "no such news");
            n.addProperty("HitCount", String.valueOf(num(Store.text(n.get("HitCount"))) + 1));
            return null;
        });
        s.on(a + "otherNews/detail", r -> {
            JsonObject n = db.get("jl_news", r.get("newsId"));
            return n == null ? Resp.error(202, "no such news") : n;
        });
        s.on(a + "otherNews/subscribe", r -> rows(db.list("jl_subscribe", "cityId", r.get("cityId"))));
        s.on(a + "otherNews/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : Store.page(newest(db.list("jl_news", "channelId", r.get("channelId")), "id"), r.page(), 10)) {
                JsonObject b = new JsonObject();
                b.add("ID", n.get("id"));
                b.add("Title", n.get("title"));
                b.add("Logo", n.get("index_pic"));
                b.add("Type", n.get("newsType"));
                b.addProperty("HitCount", Store.text(n.get("clicks")));
                b.add("source", n.get("column_name"));
                out.add(b);
            }
            return rows(out);
        });
        s.on("rec/news/detail", r -> {
            JsonObject n = db.get("rec_news", r.get("newsId"));
            if (n == null) return Resp.error(202, "no such news");
            JsonObject out = new JsonObject();
            out.addProperty("commentRule", 1);
            out.add("newsDetail", n);
            out.add("comments", Store.array(Store.page(comments(db, r.get("newsId")), 1, 10)));
            return out;
        });
        s.on("rec/news/click", r -> {
            JsonObject n = db.get("rec_news", r.get("newsId"));
            if (n == null) return Resp.error(202, "no such news");
            n.addProperty("clickCount", num(Store.text(n.get("clickCount"))) + 1);
            return null;
        });
        s.on("rec/news/randomBySection", r -> {
            List<JsonObject> others = db.filter("rec_news", n -> !same(n, "id", r.get("newsId")));
            Collections.shuffle(others);
            return rows(Store.page(others, 1, 10));
        });
        s.on("rec/news/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : Store.page(newest(db.list("rec_news", "secId", r.get("secId")), "id"), r.page(), 10)) {
                JsonObject b = new JsonObject();
                b.add("ID", n.get("id"));
                b.add("Title", n.get("title"));
                b.add("Logo", n.get("cover"));
                b.addProperty("comment", String.valueOf(comments(db, Store.text(n.get("id"))).size()));
                out.add(b);
            }
            return rows(out);
        });
        s.on("rec/comment/list", r -> rows(Store.page(comments(db, r.get("newsId")), r.page(), r.pageSize(10))));
        s.on("rec/comment/add", r -> {
            JsonObject user = db.account(r.get("userName"));
            String token = r.get("token", "");
            if (user == null || !token.isEmpty() && !user.equals(db.accountByToken(token))) return Resp.error(401, "not signed in");
            if (r.get("content", "").trim().isEmpty()) return Resp.error(400, "empty comment");
            JsonObject c = new JsonObject();
            c.addProperty("newsId", r.get("newId"));
            c.add("userName", user.get("username"));
            c.addProperty("nickName", r.get("nickName", Store.text(user.get("nickName"))));
            c.addProperty("userAvatar", r.get("userAvatar", Store.text(user.get("logo"))));
            c.addProperty("content", r.get("content"));
            c.addProperty("careateTime", now());
            return db.insert("rec_comments", c);
        });
        s.on("complain/submit", r -> {
            if (r.get("sourceId", "").isEmpty() || r.get("content") == null) return Resp.error(400, "no news or content");
            JsonObject c = new JsonObject();
            for (String f : new String[]{"siteId", "content", "userPhone", "userName", "source", "sourceTitle", "sourceId"}) {
                c.addProperty(f, r.get(f));
            }
            return db.insert("news_complaints", c);
        });
        s.on("interface", "queryTopArticle", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("returnMeg", String.valueOf(db.filter("news", n -> same(n, "CatalogID", r.get("catalogID")) && n.has("top")).size()));
            return Resp.json(o);
        });
        s.on("interface", "collectArticle", r -> {
            if (db.account(r.get("userName")) == null || db.first("news", "ID", r.get("articleID")) == null) return Resp.text("FAIL", "text/plain");
            db.delete("news_collects", c -> same(c, "articleID", r.get("articleID")) && same(c, "userName", r.get("userName")));
            JsonObject c = new JsonObject();
            c.addProperty("articleID", r.get("articleID"));
            c.addProperty("userName", r.get("userName"));
            db.insert("news_collects", c);
            return Resp.text("SUCCESS", "text/plain");
        });
        s.on("interface", "deleteCollectArticle", r -> Resp.text(db.delete("news_collects", c -> same(c, "articleID", r.get("articleID"))
                && same(c, "userName", r.get("userName"))) ? "SUCCESS" : "FAIL", "text/plain"));
        s.on("interface", "getGoodViewCount", r -> praise(db, r.get("ID"), 1));
        s.on("interface", "getCancelGoodViewCount", r -> praise(db, r.get("ID"), -1));
        s.on("interface", "addComment", r -> {
            JsonObject user = db.account(r.get("commentUser"));
            if (user == null || db.first("news", "ID", r.get("articleId")) == null || r.get("content", "").trim().isEmpty()) {
                return Resp.text("FAIL", "text/plain");
            }
            JsonObject c = new JsonObject();
            c.addProperty("articleId", r.get("articleId"));
            c.addProperty("commentUser", Store.text(user.get("nickName")));
            c.addProperty("content", r.get("content"));
            c.addProperty("addTime", now());
            c.add("logo", user.get("logo"));
            db.insert("news_comments", c);
            return Resp.text("SUCCESS", "text/plain");
        });
    }

    private static Object rows(List<JsonObject> rows) {
        return rows.isEmpty() ? Resp.error(202, "暂无数据") : Store.array(rows);
    }

    private static List<JsonObject> comments(Store db, String newsId) {
        return newest(db.list("rec_comments", "newsId", newsId), "id");
    }

    private static Resp praise(Store db, String id, int step) {
        JsonObject n = db.first("news", "ID", id);
        if (n == null) return Resp.text("-1", "text/plain");
        long count = Math.max(0, num(Store.text(n.get("GoodViewCount"))) + step);
        n.addProperty("GoodViewCount", String.valueOf(count));
        return Resp.text("0", "text/plain");
    }

    private static List<JsonObject> newest(List<JsonObject> rows, String idField) {
        rows.sort(Comparator.comparingLong((JsonObject n) -> num(Store.text(n.get(idField)))).reversed());
        return rows;
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && value.equals(Store.text(row.get(field)));
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
