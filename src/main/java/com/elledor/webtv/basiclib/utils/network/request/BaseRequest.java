package com.elledor.webtv.basiclib.utils.network.request;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * What GET and POST requests share: the URL (relative ones resolve against the base URL), the
 * parameters, and the response decryption key. R is the concrete request, so chains keep their type.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    /**
     * Keeps insertion order, so parameters go out in the order added. A repeated key overwrites
     * the earlier value.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected boolean encrypted;
    protected String secretKey;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /**
     * Entries of map overwrite same-named ones already set.
     */
    public R params(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    /** Whether the response body is 3DES cipher text to decrypt with secretKey. */
    public R encrypted(boolean encrypted) {
        this.encrypted = encrypted;
        return (R) this;
    }

    public R secretKey(String key) {
        this.secretKey = key;
        return (R) this;
    }

    protected HttpUrl resolveUrl() {
        return EasyHttp.getInstance().resolve(url);
    }

    protected abstract Request buildRequest();

    /**
     * secretKey is passed only when encrypted(true) was set. A key on its own is ignored and null
     * is passed.
     */
    public <T> void execute(SimpleCallBack<T> callBack) {
        EasyHttp.getInstance().enqueue(buildRequest(), encrypted ? secretKey : null, callBack);
    }
}
