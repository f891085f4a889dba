// Stub server (replaces the app's servers, which can't be had): the in-memory store, seeded from one data file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Tables of JSON objects, seeded from stubs/server/seed.json (System property "webtv.seed"). In the seed text
 * "{base}" stands for the server's base URL. Rows are live objects: change one and the table has it.
 * Ids: field "id"; values compare by their text, so "7" finds 7.
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    Store(String base) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("webtv.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8).replace("{base}", base);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seed).getAsJsonObject().entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
    }

    static String text(JsonElement v) {
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The table's rows (created empty if it is new); a live list, lock the store to walk it while others write. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A copy of the rows that pass. */
    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (p.test(row)) out.add(row);
        return out;
    }

    /** Rows whose field has the value (compared as text). */
    public List<JsonObject> list(String table, String field, Object value) {
        String v = String.valueOf(value);
        return filter(table, row -> v.equals(text(row.get(field))));
    }

    /** A copy of all rows. */
    public List<JsonObject> list(String table) {
        return filter(table, row -> true);
    }

    /** First row whose field has the value, or null. */
    public JsonObject first(String table, String field, Object value) {
        List<JsonObject> rows = list(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject get(String table, Object id) {
        return first(table, "id", id);
    }

    /** Adds the row; a row without "id" gets the next number. Returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                try {
                    max = Math.max(max, Long.parseLong(text(r.get("id"))));
                } catch (RuntimeException notNumber) {
                }
            }
            row.addProperty("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** Copies the changes' fields into the row with the id; returns the row, or null if there is none. */
    public synchronized JsonObject update(String table, Object id, JsonObject changes) {
        JsonObject row = get(table, id);
        if (row != null) for (Map.Entry<String, JsonElement> e : changes.entrySet()) row.add(e.getKey(), e.getValue());
        return row;
    }

    public synchronized boolean delete(String table, Object id) {
        return table(table).removeIf(row -> String.valueOf(id).equals(text(row.get("id"))));
    }

    public synchronized boolean delete(String table, Predicate<JsonObject> p) {
        return table(table).removeIf(p);
    }

    /** One page (1-based) of the list; past the end, an empty list. */
    public static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = (Math.max(page, 1) - 1) * pageSize;
        if (pageSize <= 0 || from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The accounts row with the user name, or null. */
    public JsonObject account(String username) {
        return first("accounts", "username", username);
    }

    /** Signs the account in; returns its new token. */
    public synchronized String signIn(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(account.get("username")));
        return token;
    }

    /** The signed-in account of the token, or null. */
    public synchronized JsonObject accountByToken(String token) {
        String user = tokens.get(token);
        return user == null ? null : account(user);
    }

    public synchronized void signOut(String token) {
        tokens.remove(token);
    }
}
