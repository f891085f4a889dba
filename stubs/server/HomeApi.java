// Stub server (replaces the app's servers, which can't be had): the home area under App_Config/ (app config, home page, gather list, home ads, messages, phone types).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Tables: homeConfig (one row: appName, tabs), homeTopNews, homeMenus, homeGather (menuId, publishDate), homeAdv,
 * homeMessages (read), phoneTypes.
 */
public final class HomeApi {
    static final String P = "App_Config/";
    static final int PAGE_SIZE = 10;

    private HomeApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        s.on(P + "appConfig/getAppConfigNew", r -> {
            List<JsonObject> rows = db.list("homeConfig");
            return rows.isEmpty() ? Resp.error(404, "no app config") : rows.get(0);
        });
        s.on(P + "app/home", r -> {
            JsonObject home = new JsonObject();
            home.add("topNews", Store.array(db.list("homeTopNews")));
            home.add("secMenus", Store.array(db.list("homeMenus")));
            return home;
        });
        // ID is the menu (0: every menu), newest first, PAGE_SIZE a page
        s.on(P + "app/polNews", r -> {
            int menu = r.getInt("ID", 0);
            List<JsonObject> rows = menu == 0 ? db.list("homeGather") : db.list("homeGather", "menuId", menu);
            rows.sort((a, b) -> Store.text(b.get("publishDate")).compareTo(Store.text(a.get("publishDate"))));
            return Store.array(Store.page(rows, r.page(), PAGE_SIZE));
        });
        s.on(P + "adv/getHomeAdv", r -> Store.array(db.list("homeAdv")));
        // listing the messages reads them
        s.on(P + "message/list", r -> {
            List<JsonObject> rows = db.list("homeMessages");
            synchronized (db) {
                rows.forEach(m -> m.addProperty("read", true));
            }
            return Store.array(rows);
        });
        s.on(P + "message/unread", r -> new JsonPrimitive(db.filter("homeMessages",
                m -> m.get("read") == null || !m.get("read").getAsBoolean()).size()));
        s.on(P + "phone/typeList", r -> Store.array(db.list("phoneTypes")));
    }
}
