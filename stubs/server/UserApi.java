// Stub server (replaces the app's servers, which can't be had): module_user's endpoints (sign-in, user info, invite codes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * App_Config/user/newLogin (phone, password -> token), decodeUserInfo and getUserInfo (token -> user; 213 when the
 * token is not signed in), submitInviteCode (username, code; 215 unknown code, 217 refused), invitedUserList (username).
 * An account's "inviteCode" is its own code to hand out; "invitedBy" is the code it entered.
 */
public final class UserApi {
    private UserApi() {
    }

    public static void register(StubServer s) {
        Store db = s.store;
        String p = "App_Config/user/";
        s.on(p + "newLogin", r -> {
            String phone = r.get("phone", "");
            if (phone.isEmpty() || r.get("password", "").isEmpty()) return Resp.error(201, "参数异常！");
            JsonObject account = db.account(phone);
            if (account == null) return Resp.error(211, "该账号未注册");
            if (!r.get("password").equals(Store.text(account.get("password")))) return Resp.error(212, "密码错误！");
            return db.signIn(account);
        });
        StubServer.Handler byToken = r -> {
            JsonObject account = db.accountByToken(r.get("token", ""));
            return account == null ? Resp.error(213, "您的登录已失效！") : user(account);
        };
        s.on(p + "decodeUserInfo", byToken);
        s.on(p + "getUserInfo", byToken);
        s.on(p + "submitInviteCode", r -> {
            JsonObject account = db.account(r.get("username"));
            String code = r.get("code", "").trim();
            if (account == null) return Resp.error(211, "该账号未注册");
            if (code.equalsIgnoreCase(Store.text(account.get("inviteCode")))) return Resp.error(217, "不能填写自己的邀请码！");
            if (!text(account, "invitedBy").isEmpty()) return Resp.error(217, "您已填写过邀请码！");
            if (db.filter("accounts", a -> code.equalsIgnoreCase(Store.text(a.get("inviteCode")))).isEmpty()) {
                return Resp.error(215, "邀请码不存在！");
            }
            synchronized (db) {
                account.addProperty("invitedBy", code.toUpperCase());
            }
            return Resp.ok(null);
        });
        s.on(p + "invitedUserList", r -> {
            JsonObject account = db.account(r.get("username"));
            if (account == null) return Resp.error(211, "该账号未注册");
            String code = text(account, "inviteCode");
            JsonArray out = new JsonArray();
            for (JsonObject a : db.filter("accounts", a -> code.equalsIgnoreCase(text(a, "invitedBy")))) out.add(user(a));
            return out;
        });
    }

    private static String text(JsonObject row, String field) {
        String v = Store.text(row.get(field));
        return v == null ? "" : v;
    }

    /** The account as the app reads a user (UserInfoBean); never the password. */
    static JsonObject user(JsonObject a) {
        JsonObject u = new JsonObject();
        for (String f : new String[]{"username", "nickName", "logo", "email", "telphone", "sex"}) u.addProperty(f, text(a, f));
        u.addProperty("code", text(a, "inviteCode"));
        u.addProperty("inviteCode", text(a, "invitedBy"));
        return u;
    }
}
