// Stub server (replaces the app's servers, which can't be had): one request, its params, uploads and encryption.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Params come from the query, a form body, multipart text fields, and an encrypted body (URL has ?timestamp=ts:
 * the body is Base64 3DES with key "Z5"+ts+"I2863" of form text "a=b&c=d" or a JSON object). Uploaded files
 * (multipart parts with a file name, or a raw image/video/audio/octet-stream body) are in {@link #files}.
 */
public final class Req {
    public final String verb;
    /** The path after the leading "/", without a trailing "/", e.g. "App_Config/version/check". */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** File name -> content. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The text body (decrypted if encrypted), "" if none or binary. */
    public final String body;
    /** The encryption key when the request was encrypted (the reply is then encrypted with it), else null. */
    public final String key;

    Req(HttpExchange ex) throws IOException {
        verb = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, true);
        key = keyOf(query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = "";
        if (raw.length == 0) {
            text = "";
        } else if (key != null) {
            text = StubServer.decrypt(key, new String(raw, StandardCharsets.UTF_8).trim());
            fields(text, false);
        } else if (type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/octet-stream") || type.startsWith("image/")
                || type.startsWith("video/") || type.startsWith("audio/")) {
            files.put(get("name", get("fileName", "upload")), raw);
        } else {
            text = new String(raw, StandardCharsets.UTF_8);
            fields(text, type.startsWith("application/x-www-form-urlencoded"));
        }
        body = text;
    }

    /** The request's 3DES key, "Z5" + timestamp + "I2863", when the query carries ?timestamp=; else null. */
    static String keyOf(String rawQuery) {
        if (rawQuery == null || !rawQuery.matches("(.*&)?timestamp=\\d+(&.*)?")) return null;
        return "Z5" + rawQuery.replaceAll("(.*&)?timestamp=(\\d+).*", "$2") + "I2863";
    }

    /** A JSON object body's fields, or form text "a=b&c=d" (URL-decoded if it was sent encoded). */
    private void fields(String text, boolean encoded) {
        String t = text.trim();
        if (t.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(t).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), Store.text(e.getValue()));
            }
        } else if (t.contains("=")) {
            form(t, encoded);
        }
    }

    private void form(String text, boolean encoded) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(encoded ? decode(k) : k, encoded ? decode(v) : v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void multipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) files.put(file.isEmpty() ? name : file, bytes);
            else if (name != null) params.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    public String get(String name) {
        return params.get(name);
    }

    public String get(String name, String dflt) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    public int getInt(String name, int dflt) {
        try {
            return Integer.parseInt(get(name, "").trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The page number as sent under page, pageNum or pageNo (default 1). */
    public int page() {
        return getInt("page", getInt("pageNum", getInt("pageNo", 1)));
    }

    /** The page size as sent under pageSize, size or number, else dflt. */
    public int pageSize(int dflt) {
        return getInt("pageSize", getInt("size", getInt("number", dflt)));
    }

    /** The body as a JSON object, or null if it is not one. */
    public JsonObject json() {
        String t = body.trim();
        return t.startsWith("{") ? JsonParser.parseString(t).getAsJsonObject() : null;
    }
}
