// Stub server (replaces the app's servers, which can't be had): the coins endpoint (task centre, wallet, withdraw).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * integral (encrypted POST, JSON "name" picks the operation) on each account's stored coins, money, sign-in streak,
 * Alipay binding and records; gold?name=newsCoinList, the coin page. Site settings: table integral_sites.
 * Money is the account's own stored balance: a withdrawal is recorded as asked (process 1), nothing pays out.
 */
public final class IntegralApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;
    /** Task type -> its daily limit in coinLimit. */
    private static final String[][] TASKS = {{"0", "news"}, {"2", "live"}, {"4", "comment"}, {"5", "share"}, {"7", "society"}};

    private IntegralApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        s.on("integral", "taskCenter", r -> {
            JsonObject site = site(db, r), acc = db.first("integral_accounts", "username", r.get("username"));
            int days = acc == null ? 0 : streak(acc);
            boolean signed = acc != null && today().equals(str(acc, "lastSign"));
            JsonArray coins = site.getAsJsonArray("coinList");
            JsonObject data = new JsonObject();
            data.addProperty("signDays", String.valueOf(days));
            data.addProperty("signIn", signed);
            data.add("coinList", coins);
            data.add("tomorrow", coins.get(signed ? days % coins.size() : Math.min(days + 1, coins.size() - 1)));
            data.add("coinLimit", site.get("coinLimit"));
            return data;
        });
        s.on("integral", "signIn", r -> {
            JsonObject acc = account(db, r);
            if (acc == null) return Resp.error(401, "not signed in");
            if (today().equals(str(acc, "lastSign"))) return Resp.error(601, "already signed in today");
            JsonArray coins = site(db, r).getAsJsonArray("coinList");
            int days = streak(acc) + 1, coin = coins.get(days - 1).getAsInt();
            acc.addProperty("signDays", days);
            acc.addProperty("lastSign", today());
            addCoins(db, acc, 1, coin);
            return coin(coin);
        });
        s.on("integral", "gainCoin", r -> gain(db, r, r.get("type", "")));
        s.on("integral", "readNews", r -> gain(db, r, r.get("type", "0")));
        s.on("integral", "coinRate", r -> {
            JsonObject data = new JsonObject();
            // the wallet asks with no siteId: the station's server answers with its own site's rate
            data.add("rate", (r.get("siteId") == null ? db.list("integral_sites").get(0) : site(db, r)).get("rate"));
            return data;
        });
        s.on("integral", "userInfo", r -> {
            JsonObject acc = account(db, r);
            if (acc == null) return Resp.error(401, "not signed in");
            JsonObject data = new JsonObject();
            for (String f : new String[]{"coin", "alipayAccount", "alipayName"}) data.add(f, acc.get(f));
            data.add("currMoney", acc.get("money"));
            return data;
        });
        s.on("integral", "myCoin", r -> {
            JsonObject acc = account(db, r);
            if (acc == null) return Resp.error(401, "not signed in");
            String user = str(acc, "username");
            JsonObject data = new JsonObject();
            data.addProperty("yesterdayCoin", earned(db, user, LocalDate.now().minusDays(1).toString()));
            data.addProperty("todayCoin", earned(db, user, today()));
            data.add("currCoin", acc.get("coin"));
            data.add("currMoney", acc.get("money"));
            data.add("exchangeList", after(db, "integral_coins", "date", user, ""));
            JsonArray days = new JsonArray();
            for (int i = 6; i >= 0; i--) {
                JsonObject day = new JsonObject();
                day.addProperty("date", LocalDate.now().minusDays(i).toString());
                day.addProperty("coin", earned(db, user, day.get("date").getAsString()));
                days.add(day);
            }
            data.add("coinList", days);
            return data;
        });
        s.on("integral", "coinHistory", r -> page(db, r, "integral_coins", "date"));
        s.on("integral", "myWallet", r -> page(db, r, "integral_money", "date"));
        s.on("integral", "cashHistory", r -> page(db, r, "integral_cash", "gmtCreate"));
        s.on("integral", "bindAlipay", r -> {
            JsonObject acc = account(db, r);
            if (acc == null) return Resp.error(401, "not signed in");
            String account = r.get("alipayAccount", ""), name = r.get("alipayName", "");
            if (!account.matches("1\\d{10}|[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+") || !name.matches("[\\p{IsHan}A-Za-z·]{2,20}")) {
                return Resp.error(605, "bad Alipay account or name");
            }
            acc.addProperty("alipayAccount", account);
            acc.addProperty("alipayName", name);
            return "bound";
        });
        s.on("integral", "cashLimit", r -> {
            JsonObject data = new JsonObject();
            data.add("cashLimit", site(db, r).get("cashLimit"));
            return data;
        });
        s.on("integral", "putForward", r -> {
            JsonObject acc = account(db, r);
            if (acc == null) return Resp.error(401, "not signed in");
            int money = r.getInt("money", 0);
            if (!site(db, r).getAsJsonArray("cashLimit").contains(new com.google.gson.JsonPrimitive(money))) {
                return Resp.error(606, "no such amount: " + money);
            }
            // channel 1 Alipay; WeChat (2) can't be bound here
            if (!"1".equals(r.get("channel")) || str(acc, "alipayAccount").isEmpty()) {
                return Resp.error(604, "no account bound for the channel");
            }
            synchronized (db) {
                double balance = acc.get("money").getAsDouble();
                if (money > balance) return Resp.error(603, "balance too low");
                acc.addProperty("money", Math.round((balance - money) * 100) / 100.0);
            }
            JsonObject row = new JsonObject();
            row.add("username", acc.get("username"));
            row.addProperty("money", money);
            row.addProperty("channel", r.get("channel"));
            row.add("account", acc.get("alipayAccount"));
            row.addProperty("process", 1);
            row.addProperty("gmtCreate", LocalDateTime.now().format(TIME));
            db.insert("integral_cash", row);
            JsonObject data = new JsonObject();
            data.add("id", row.get("id"));
            data.add("currMoney", acc.get("money"));
            return data;
        });
        s.on("integral", "luckDraw", r -> Store.array(db.list("integral_luckdraw", "siteId", r.get("siteId"))));
        s.on("gold", "newsCoinList", r -> {
            StringBuilder html = new StringBuilder("<html><body><h3>阅读资讯金币</h3><ul>");
            for (JsonObject row : db.filter("integral_coins", c -> str(c, "username").equals(r.get("username", ""))
                    && "0".equals(str(c, "type")))) {
                html.append("<li>").append(str(row, "date")).append(" +").append(str(row, "coin")).append("</li>");
            }
            return Resp.text(html.append("</ul></body></html>").toString(), "text/html");
        });
    }

    private static Object gain(Store db, Req r, String type) {
        JsonObject acc = account(db, r);
        if (acc == null) return Resp.error(401, "not signed in");
        String limitKey = null;
        for (String[] t : TASKS) if (t[0].equals(type)) limitKey = t[1];
        if (limitKey == null) return Resp.error(400, "no such task: " + type);
        JsonObject site = site(db, r);
        int coin = site.getAsJsonObject("gain").get(type).getAsInt();
        int limit = site.getAsJsonObject("coinLimit").get(limitKey).getAsInt();
        String user = str(acc, "username");
        int done = 0;
        for (JsonObject c : db.filter("integral_coins", c -> str(c, "username").equals(user)
                && type.equals(str(c, "type")) && str(c, "date").startsWith(today()))) {
            done += c.get("coin").getAsInt();
        }
        if (done + coin > limit) return Resp.error(602, "daily limit reached");
        addCoins(db, acc, Integer.parseInt(type), coin);
        return coin(coin);
    }

    private static JsonObject coin(int coin) {
        JsonObject data = new JsonObject();
        data.addProperty("coin", coin);
        return data;
    }

    private static synchronized void addCoins(Store db, JsonObject acc, int type, int coin) {
        acc.addProperty("coin", acc.get("coin").getAsInt() + coin);
        JsonObject row = new JsonObject();
        row.add("username", acc.get("username"));
        row.addProperty("type", type);
        row.addProperty("coin", coin);
        row.addProperty("date", LocalDateTime.now().format(TIME));
        db.insert("integral_coins", row);
    }

    /** One page of the user's rows, newest first, older than lastDate (all when it is empty). */
    private static Object page(Store db, Req r, String table, String dateField) {
        JsonObject acc = account(db, r);
        if (acc == null) return Resp.error(401, "not signed in");
        return after(db, table, dateField, str(acc, "username"), r.get("lastDate", ""));
    }

    private static JsonArray after(Store db, String table, String dateField, String user, String lastDate) {
        List<JsonObject> rows = new ArrayList<>(db.filter(table, row -> str(row, "username").equals(user)
                && (lastDate.isEmpty() || str(row, dateField).compareTo(lastDate) < 0)));
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, dateField)).reversed());
        return Store.array(Store.page(rows, 1, PAGE));
    }

    private static int earned(Store db, String user, String day) {
        int sum = 0;
        for (JsonObject c : db.filter("integral_coins", c -> str(c, "username").equals(user) && str(c, "date").startsWith(day))) {
            sum += Math.max(0, c.get("coin").getAsInt());
        }
        return sum;
    }

    /** The streak that counts today: kept when the last sign-in was today, or yesterday within a round of 7. */
    private static int streak(JsonObject acc) {
        String last = str(acc, "lastSign");
        int days = acc.get("signDays").getAsInt();
        if (today().equals(last)) return days;
        return LocalDate.now().minusDays(1).toString().equals(last) && days < 7 ? days : 0;
    }

    private static JsonObject site(Store db, Req r) {
        JsonObject site = db.first("integral_sites", "siteId", r.get("siteId"));
        if (site == null) throw new IllegalArgumentException("no integral settings for site " + r.get("siteId"));
        return site;
    }

    /** The coin account of the user named in the request (made empty for a user who has none yet); null for no user. */
    private static synchronized JsonObject account(Store db, Req r) {
        String user = r.get("username", "");
        if (db.account(user) == null) return null;
        JsonObject acc = db.first("integral_accounts", "username", user);
        if (acc == null) {
            acc = new JsonObject();
            acc.addProperty("username", user);
            acc.addProperty("coin", 0);
            acc.addProperty("money", 0);
            acc.addProperty("signDays", 0);
            acc.addProperty("lastSign", "");
            acc.addProperty("alipayAccount", "");
            acc.addProperty("alipayName", "");
            db.insert("integral_accounts", acc);
        }
        return acc;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
