// Stub server (replaces the app's servers, which can't be had): HTTP on a free 127.0.0.1 port, routes, files, 3DES.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One per JVM: {@link #start()} starts it and sets System property "webtv.server" to its base URL.
 * Handlers are registered per path ("App_Config/version/check"), or per path and the "method" (or "name") param
 * for endpoints that multiplex on it. GET files/NAME serves stored and uploaded files; POST upload (multipart or a raw
 * body with ?name=) stores the files sent and answers data [{name, url}].
 */
public final class StubServer {
    public interface Handler {
        /** Returns a {@link Resp}, or the data to send in a code 200 envelope. */
        Object handle(Req r) throws Exception;
    }

    private static StubServer instance;

    private final HttpServer http;
    private final String base;
    public final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int uploads;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(base);
        for (com.google.gson.JsonObject f : store.list("files")) {
            files.put(f.get("name").getAsString(), Base64.getDecoder().decode(f.get("base64").getAsString()));
        }
        on("upload", r -> {
            com.google.gson.JsonArray saved = new com.google.gson.JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                com.google.gson.JsonObject o = new com.google.gson.JsonObject();
                o.addProperty("name", f.getKey());
                o.addProperty("url", saveFile(f.getKey(), f.getValue()));
                saved.add(o);
            }
            return saved.size() == 0 ? Resp.error(400, "no file") : saved;
        });
        http.createContext("/", this::handle);
    }

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // each area's handlers
            CommonApi.register(instance);
            NewsApi.register(instance);
            NewsBApi.register(instance);
            HomeApi.register(instance);
            CircleApi.register(instance);
            PracticeApi.register(instance);
            LiveApi.register(instance);
            MicroVideoApi.register(instance);
            ActivitiesApi.register(instance);
            UserApi.register(instance);
            IntegralApi.register(instance);
            BrokeApi.register(instance);
            instance.http.start();
            System.setProperty("webtv.server", instance.base);
        }
        return instance;
    }

    /** Stops the server (its dispatcher thread would keep the JVM alive); a later start() makes a fresh one. */
    public static synchronized void stop() {
        if (instance != null) instance.http.stop(0);
        instance = null;
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return base;
    }

    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    public void on(String path, String method, Handler h) {
        routes.put(path + "#" + method, h);
    }

    /** Keeps the file (a name already taken gets a number in front); returns the URL it is served at. */
    public synchronized String saveFile(String name, byte[] data) {
        String n = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (files.containsKey(n)) n = (++uploads) + "_" + n;
        files.put(n, data);
        return base + "files/" + n;
    }

    /** A stored file by name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        String key = Req.keyOf(ex.getRequestURI().getRawQuery());
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path + "#" + r.get("method"));
            if (h == null) h = routes.get(r.path + "#" + r.get("name"));
            if (h == null) h = routes.get(r.path);
            if (r.path.startsWith("files/")) {
                byte[] data = files.get(r.path.substring(6));
                String type = URLConnection.guessContentTypeFromName(r.path);
                resp = data == null ? Resp.bytes(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8))
                        : Resp.bytes(200, type == null ? "application/octet-stream" : type, data);
            } else if (h == null) {
                resp = Resp.error(404, "no such endpoint: " + r.path + (r.get("method") == null ? "" : " " + r.get("method")));
            } else {
                Object out = h.handle(r);
                resp = out instanceof Resp ? (Resp) out : Resp.ok(out);
            }
        } catch (Exception e) {
            resp = Resp.error(e instanceof IllegalArgumentException ? 400 : 500, String.valueOf(e));
        }
        byte[] body = resp.body;
        String type = resp.type;
        if (key != null) {
            body = encrypt(key, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(resp.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** DESede/ECB/PKCS5Padding with the key's UTF-8 bytes, Base64 (no wrap) of the cipher text. */
    public static String encrypt(String key, String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String decrypt(String key, String base64) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt the body with the timestamp's key", e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
        return c;
    }
}
