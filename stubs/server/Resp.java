// Stub server (replaces the app's servers, which can't be had): a reply, by default the JSON envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * {"code":200,"message":"success","data":...} and its error forms; or any JSON, text or bytes as they are.
 * A handler may return a Resp or any other value, which is sent as ok(value).
 */
public final class Resp {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final int status;
    final String type;
    final byte[] body;

    private Resp(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** The envelope with code 200 and the data (a JsonElement, a bean, a list, a string ...). */
    public static Resp ok(Object data) {
        return envelope(200, "success", data);
    }

    /** The envelope with an error code (e.g. 202 no more data, 401 not signed in) and message, no data. */
    public static Resp error(int code, String message) {
        return envelope(code, message, null);
    }

    public static Resp envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(o);
    }

    /** Any JSON value as it is, no envelope. */
    public static Resp json(Object value) {
        String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
        return new Resp(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Resp text(String text, String type) {
        return new Resp(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Resp bytes(int status, String type, byte[] body) {
        return new Resp(status, type, body);
    }
}
