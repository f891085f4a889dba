package com.elledor.webtv.basiclib.utils.network.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST: with upString the body is that text (for encrypted calls the cipher text) and any
 * parameters go into the query string; without it the parameters are sent as a form.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private String body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upString(String body) {
        this.body = body;
        return this;
    }

    @Override
    protected Request buildRequest() {
        HttpUrl httpUrl = resolveUrl();
        RequestBody requestBody;
        // Any non-null upString, even an empty one, moves the parameters to the query string.
        if (body != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
            httpUrl = builder.build();
            // Sent as text/plain UTF-8, never form-encoded.
            requestBody = RequestBody.create(TEXT, body);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // FormBody.add rejects a null value, so nulls are sent as empty strings.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            requestBody = form.build();
        }
        return new Request.Builder().url(httpUrl).post(requestBody).build();
    }
}
