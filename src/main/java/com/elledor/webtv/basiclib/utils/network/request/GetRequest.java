/*
 * Turns the shared parameters into a GET request by appending them to the query string of the
 * resolved URL.
 */
package com.elledor.webtv.basiclib.utils.network.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET: the parameters go into the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder builder = resolveUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Parameters are added in insertion order and URL-encoded by OkHttp, after any query
            // the URL already has.
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
