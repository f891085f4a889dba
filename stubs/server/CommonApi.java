// Stub server (replaces the app's servers, which can't be had): commonlib's endpoints (version, share link, chat profile).
package server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** App_Config/version/check, App_Config/share/shareUrlNew (+ the shared page), interface#getUserInfo. */
public final class CommonApi {
    private CommonApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        s.on("App_Config/version/check", r -> {
            JsonObject row = db.first("versions", "siteId", r.get("siteId"));
            if (row == null) return Resp.error(404, "no version for site " + r.get("siteId"));
            JsonObject data = new JsonObject();
            for (String f : new String[]{"code", "isForceUpgrade", "versionName", "downloadLead", "detail", "url"}) {
                data.add(f, row.get(f));
            }
            return data;
        });
        s.on("App_Config/share/shareUrlNew", r -> {
            String newsId = r.get("newsId");
            if (newsId == null || newsId.isEmpty()) return Resp.error(400, "newsId missing");
            return s.baseUrl() + "share/page?type=" + r.get("type", "") + "&newsId=" + enc(newsId)
                    + "&siteId=" + enc(r.get("siteId", "")) + "&tagName=" + enc(r.get("tagName", ""));
        });
        s.on("share/page", r -> Resp.text("<html><body><p>" + esc(r.get("tagName", "")) + "</p><p>type "
                + esc(r.get("type", "")) + ", id " + esc(r.get("newsId", "")) + "</p></body></html>", "text/html"));
        s.on("interface", "getUserInfo", r -> {
            JsonObject account = db.account(r.get("username"));
            JsonObject out = new JsonObject();
            if (account == null) {
                out.addProperty("code", 1);
                out.addProperty("message", "no such user");
                return Resp.json(out);
            }
            JsonObject data = new JsonObject();
            data.add("telphone", account.get("telphone"));
            data.add("nickName", account.get("nickName"));
            data.add("logo", account.get("logo"));
            out.addProperty("code", 0);
            out.add("data", data);
            return Resp.json(out);
        });
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
