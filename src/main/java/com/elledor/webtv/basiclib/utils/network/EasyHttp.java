/*
 * Process-wide HTTP client settings and request dispatch. Setters that affect the connection call
 * changed(), which drops the built OkHttpClient so the next getClient rebuilds it with the new
 * timeouts, retry settings and certificates. Each call goes through the retry interceptor; enqueue
 * reads the body, turns HTTP failures into errors and hands the body to deliver, which decrypts it
 * if there is a key, then unwraps the envelope. Every callback is posted through one lazily
 * created main-looper Handler.
 */
package com.elledor.webtv.basiclib.utils.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.cache.converter.SerializableDiskConverter;
import com.elledor.webtv.basiclib.utils.network.cache.model.CacheMode;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.DownloadRequest;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.basiclib.utils.network.request.PostRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client on OkHttp: a global configuration (base URL for relative paths, timeouts,
 * retries) and the get/post/download entry points. Results reach the callbacks on the main thread.
 * A JSON envelope {"code","message","data"} with code 200 gives data as the callback's type; any
 * other code gives onError(code, message). A String callback gets the whole body unchecked.
 * With encrypted(true) and secretKey(key) the body is 3DES cipher text, decrypted before use.
 */
public final class EasyHttp {
    /**
     * Envelope code that counts as success in deliver; it is unrelated to the HTTP status.
     */
    private static final int OK = 200;
    private static EasyHttp instance;

    private final Gson gson = new Gson();
    private Handler mainHandler;
    private OkHttpClient client;
    private HttpUrl baseUrl;
    private String debugTag;
    private boolean debug;
    /**
     * Milliseconds; one minute each until set.
     */
    private long readTimeOut = 60000, writeTimeOut = 60000, connectTimeout = 60000;
    /**
     * All zero by default, so a failed call is not retried.
     */
    private int retryCount, retryDelay, retryIncreaseDelay;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    /**
     * The cache settings are only stored here; unlike the connection settings, changing them does
     * not rebuild the client.
     */
    private long cacheTime = -1, cacheMaxSize;
    private int cacheVersion;
    private SerializableDiskConverter diskConverter;
    private X509TrustManager trustManager;
    private SSLContext sslContext;

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest download(String url) {
        return new DownloadRequest(url);
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = HttpUrl.parse(url);
        return this;
    }

    public EasyHttp debug(String tag, boolean debug) {
        this.debugTag = tag;
        this.debug = debug;
        return changed();
    }

    public EasyHttp setReadTimeOut(long millis) {
        readTimeOut = millis;
        return changed();
    }

    public EasyHttp setWriteTimeOut(long millis) {
        writeTimeOut = millis;
        return changed();
    }

    public EasyHttp setConnectTimeout(long millis) {
        connectTimeout = millis;
        return changed();
    }

    public EasyHttp setRetryCount(int count) {
        retryCount = count;
        return changed();
    }

    public EasyHttp setRetryDelay(int millis) {
        retryDelay = millis;
        return changed();
    }

    public EasyHttp setRetryIncreaseDelay(int millis) {
        retryIncreaseDelay = millis;
        return changed();
    }

    public EasyHttp setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public EasyHttp setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        diskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long size) {
        cacheMaxSize = size;
        return this;
    }

    public EasyHttp setCacheVersion(int version) {
        cacheVersion = version;
        return this;
    }

    /** Trusts only the given certificates for https; none given keeps the system's trust. */
    public EasyHttp setCertificates(InputStream... certificates) {
        // Null or no streams clears the pinned context, so the rebuilt client uses the platform's
        // default trust.
        if (certificates == null || certificates.length == 0) {
            trustManager = null;
            sslContext = null;
            return changed();
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            // An empty keystore, so only the certificates given below are trusted, stored under
            // the aliases cert0, cert1 and so on.
            store.load(null);
            for (int i = 0; i < certificates.length; i++) {
                Certificate cert = factory.generateCertificate(certificates[i]);
                store.setCertificateEntry("cert" + i, cert);
                // Each stream is closed once its certificate has been read.
                certificates[i].close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(store);
            TrustManager[] managers = tmf.getTrustManagers();
            // The first trust manager is taken as the X.509 one, which OkHttp needs together with
            // the socket factory.
            trustManager = (X509TrustManager) managers[0];
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, managers, null);
        } catch (Exception e) {
            // Any parsing or keystore failure surfaces as IllegalArgumentException, and the
            // previous trust settings stay as they were.
            throw new IllegalArgumentException("bad certificate", e);
        }
        return changed();
    }

    /**
     * Dropping the client instead of changing it works because OkHttpClient is immutable;
     * getClient builds a new one on next use.
     */
    private EasyHttp changed() {
        client = null;
        return this;
    }

    /** Resolves a relative URL against the base URL. */
    public HttpUrl resolve(String url) {
        // HttpUrl.parse returns null for a relative URL, which then falls through to the base URL.
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl resolved = baseUrl == null ? null : baseUrl.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("cannot resolve URL " + url + " against " + baseUrl);
        }
        return resolved;
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(this::retry);
            if (sslContext != null) {
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * Retries only on IOException; any HTTP response, even 500, is returned as is. With retryCount
     * 2, retryDelay 1000 and retryIncreaseDelay 500, the call runs, waits 1000 ms, runs again,
     * waits 1500 ms, runs a third time, then rethrows the last error.
     */
    private Response retry(Interceptor.Chain chain) throws IOException {
        long delay = retryDelay;
        for (int attempt = 0; ; attempt++) {
            try {
                Response response = chain.proceed(chain.request());
                if (debug) {
                    Log.d(debugTag, chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                }
                return response;
            } catch (IOException e) {
                if (attempt >= retryCount) {
                    throw e;
                }
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ie) {
                    // An interrupted wait ends the retries and rethrows the original network
                    // error.
                    throw e;
                }
                delay += retryIncreaseDelay;
            }
        }
    }

    /** Runs a task on the main thread. */
    public void runOnMain(Runnable task) {
        // Only creating the Handler needs the lock; post itself can be called from any thread.
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    /** Sends the request and hands the decrypted, parsed result to the callback on the main thread. */
    public <T> void enqueue(Request request, final String secretKey, final SimpleCallBack<T> callBack) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnMain(() -> callBack.onError(new ApiException(ApiException.NETWORK_ERROR, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    // The body is read in full and the response is closed in the finally block, so
                    // it is closed on every path.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    runOnMain(() -> callBack.onError(new ApiException(ApiException.NETWORK_ERROR, e)));
                    return;
                } finally {
                    response.close();
                }
                // A non-2xx status reports the HTTP code and reason phrase, not an envelope code.
                if (!response.isSuccessful()) {
                    int code = response.code();
                    String message = response.message();
                    runOnMain(() -> callBack.onError(new ApiException(code, message)));
                    return;
                }
                // Runs on OkHttp's worker thread, so decryption and JSON parsing stay off the main
                // thread.
                deliver(body, secretKey, callBack);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(String body, String secretKey, SimpleCallBack<T> callBack) {
        final T result;
        try {
            // A null key means a plain body; otherwise the trimmed text is decrypted and the
            // envelope is parsed from the plaintext.
            if (secretKey != null) {
                body = DESedeUtil.decrypt(secretKey, body.trim());
            }
            Type type = callBack.getType();
            // A String callback gets the whole body with no envelope check, so server error codes
            // reach onSuccess.
            if (type == String.class) {
                result = (T) body;
            } else {
                JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                // A missing code becomes -1, which is reported as an error like any code other
                // than 200.
                int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
                if (code != OK) {
                    JsonElement message = envelope.get("message");
                    String text = message == null || message.isJsonNull() ? "" : message.getAsString();
                    runOnMain(() -> callBack.onError(new ApiException(code, text)));
                    return;
                }
                // Only the data member is converted, to the callback's declared type.
                result = gson.fromJson(envelope.get("data"), type);
            }
        } catch (RuntimeException e) {
            runOnMain(() -> callBack.onError(new ApiException(ApiException.PARSE_ERROR, e)));
            return;
        }
        runOnMain(() -> callBack.onSuccess(result));
    }
}
