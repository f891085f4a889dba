// Stub server (replaces the app's servers, which can't be had): the short-video contest's endpoints on microvideo/.
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Tables: micro_acts {id,name,logo,information}, micro_tags {id,activityId,name,logo,information},
 * micro_works {id,activityId,tagId,tagName,title,videoUrl,logo,username,userNickName,userLogo,score,hitCount,
 * thumbsCount,commentNumber,shareCount,ageDays (seed: days before the start)|createDate}, micro_comments {id,workId,
 * username,userNickName,userLogo,content,createDate}, micro_likes {workId,username}. Pages of 10; past the end 202.
 */
public final class MicroVideoApi {
    private static final int PAGE = 10;
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private MicroVideoApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        long now = System.currentTimeMillis();
        for (JsonObject w : db.list("micro_works")) {
            if (!w.has("createDate")) w.addProperty("createDate", TIME.format(new Date(now - w.get("ageDays").getAsLong() * 86_400_000L)));
        }
        s.on("microvideo/interface", "getUpToken", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("uptoken", "stub-" + System.nanoTime());
            out.addProperty("prefix", "microvideo/");
            return out;
        });
        s.on("microvideo/act/detail", r -> {
            JsonObject act = db.get("micro_acts", r.get("actId"));
            if (act == null) return Resp.error(202, "暂无活动介绍");
            JsonObject out = act.deepCopy();
            out.addProperty("participateNumber", db.list("micro_works", "activityId", r.get("actId")).size());
            return out;
        });
        s.on("microvideo/tag/list", r -> {
            List<JsonObject> tags = db.list("micro_tags", "activityId", r.get("actId"));
            tags.forEach(t -> t.addProperty("participateNumber", db.list("micro_works", "tagId", t.get("id").getAsString()).size()));
            return tags.isEmpty() ? Resp.error(202, "暂无主题") : tags;
        });
        s.on("microvideo/tag/detail", r -> {
            JsonObject tag = db.get("micro_tags", r.get("tagId"));
            return tag == null ? Resp.error(202, "暂无主题") : tag;
        });
        s.on("microvideo/works/detail", r -> {
            JsonObject w = db.get("micro_works", r.get("workId"));
            if (w == null) return Resp.error(404, "作品不存在");
            w.addProperty("hitCount", w.get("hitCount").getAsInt() + 1);
            JsonObject out = w.deepCopy();
            out.addProperty("isLike", liked(db, r.get("workId"), r.get("phone")) ? 1 : 0);
            return out;
        });
        s.on("microvideo/works/listByTime", r -> page(db, r, w -> is(w, "activityId", r.get("actId")), "createDate", ""));
        s.on("microvideo/works/listByTag", r -> page(db, r, w -> is(w, "tagId", r.get("tagId")), "createDate", ""));
        s.on("microvideo/works/listByUser", r -> page(db, r, w -> is(w, "username", r.get("phone")), "createDate", ""));
        s.on("microvideo/works/userRanking", r -> page(db, r, w -> is(w, "username", r.get("phone")), "thumbsCount", ""));
        s.on("microvideo/works/dayRanking", r -> page(db, r, w -> recent(w, 1, r), "thumbsCount", "dRanking"));
        s.on("microvideo/works/weekRanking", r -> page(db, r, w -> recent(w, 7, r), "thumbsCount", "wRanking"));
        s.on("microvideo/works/ranking", r -> page(db, r, w -> is(w, "activityId", r.get("actId")), "thumbsCount", "mRanking"));
        s.on("microvideo/works/like", r -> {
            JsonObject w = db.get("micro_works", r.get("workId"));
            if (w == null || db.account(r.get("phone")) == null) return Resp.error(401, "尚未登录或作品不存在");
            if (liked(db, r.get("workId"), r.get("phone"))) return Resp.error(205, "已点赞");
            JsonObject like = new JsonObject();
            like.addProperty("workId", r.get("workId"));
            like.addProperty("username", r.get("phone"));
            db.insert("micro_likes", like);
            w.addProperty("thumbsCount", w.get("thumbsCount").getAsInt() + 1);
            return String.valueOf(w.get("thumbsCount").getAsInt());
        });
        s.on("microvideo/works/share", r -> {
            JsonObject w = db.get("micro_works", r.get("workId"));
            if (w == null) return Resp.error(404, "作品不存在");
            w.addProperty("shareCount", w.get("shareCount").getAsInt() + 1);
            return String.valueOf(w.get("shareCount").getAsInt());
        });
        s.on("microvideo/comment/list", r -> {
            List<JsonObject> all = db.list("micro_comments", "workId", r.get("workId"));
            all.sort(Comparator.comparing((JsonObject c) -> c.get("createDate").getAsString()).reversed());
            List<JsonObject> rows = Store.page(all, r.page(), PAGE);
            if (rows.isEmpty()) return Resp.error(202, "暂无任何评论");
            JsonObject out = new JsonObject();
            out.addProperty("commentNumber", all.size());
            out.add("commentList", Store.array(rows));
            return out;
        });
        s.on("microvideo/comment/add", r -> {
            JsonObject w = db.get("micro_works", r.get("workId"));
            JsonObject account = db.account(r.get("userPhone"));
            if (w == null || account == null) return Resp.error(401, "尚未登录或作品不存在");
            if (r.get("content", "").trim().isEmpty()) return Resp.error(400, "评论内容为空");
            JsonObject c = new JsonObject();
            c.addProperty("workId", r.get("workId"));
            c.addProperty("username", r.get("userPhone"));
            c.add("userNickName", account.get("nickName"));
            c.add("userLogo", account.get("logo"));
            c.addProperty("content", r.get("content"));
            c.addProperty("createDate", TIME.format(new Date()));
            db.insert("micro_comments", c);
            w.addProperty("commentNumber", db.list("micro_comments", "workId", r.get("workId")).size());
            return Resp.envelope(200, "评论成功", String.valueOf(w.get("commentNumber").getAsInt()));
        });
        s.on("microvideo/works/add", r -> {
            JsonObject account = db.account(r.get("phone"));
            if (account == null) return Resp.error(401, "尚未登录");
            if (r.get("videoUrl", "").isEmpty()) return Resp.error(400, "缺少视频");
            JsonObject tag = db.get("micro_tags", r.get("tagId", "0"));
            JsonObject w = new JsonObject();
            w.addProperty("activityId", r.getInt("actId", 0));
            w.addProperty("tagId", tag == null ? 0 : tag.get("id").getAsInt());
            w.addProperty("tagName", tag == null ? "" : tag.get("name").getAsString());
            for (String f : new String[]{"title", "videoUrl", "logo"}) w.addProperty(f, r.get(f, ""));
            w.addProperty("username", r.get("phone"));
            w.add("userNickName", account.get("nickName"));
            w.add("userLogo", account.get("logo"));
            for (String f : new String[]{"score", "hitCount", "thumbsCount", "commentNumber", "shareCount"}) w.addProperty(f, 0);
            w.addProperty("createDate", TIME.format(new Date()));
            db.insert("micro_works", w);
            return "0";
        });
    }

    private static boolean is(JsonObject row, String field, String value) {
        return value != null && value.equals(Store.text(row.get(field)));
    }

    private static boolean recent(JsonObject w, int days, Req r) {
        try {
            return is(w, "activityId", r.get("actId"))
                    && System.currentTimeMillis() - TIME.parse(w.get("createDate").getAsString()).getTime() < days * 86_400_000L;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private static boolean liked(Store db, String workId, String phone) {
        return !db.filter("micro_likes", l -> is(l, "workId", workId) && is(l, "username", phone)).isEmpty();
    }

    /** One page of the works, newest (or most liked) first; rankField, when given, gets the 1-based rank. */
    private static Object page(Store db, Req r, Predicate<JsonObject> p, String order, String rankField) {
        List<JsonObject> all = db.filter("micro_works", p);
        all.sort(Comparator.comparing((JsonObject w) -> Store.text(w.get(order)), "createDate".equals(order)
                ? Comparator.<String>naturalOrder() : Comparator.comparingInt(Integer::parseInt)).reversed());
        List<JsonObject> rows = Store.page(all, r.page(), PAGE);
        if (rows.isEmpty()) return Resp.error(202, "暂无更多内容");
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, rows.get(i).deepCopy());
            if (!rankField.isEmpty()) rows.get(i).addProperty(rankField, (r.page() - 1) * PAGE + i + 1);
        }
        return rows;
    }
}
