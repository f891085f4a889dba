// Stand-in for the Qiniu cloud storage upload: the files go to the app server's upload endpoint.
package com.elledor.webtv.commonlib.utils.qiniu;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Batch upload. The cloud storage is a service that is not rebuilt: each file is handed to the app's server
 * ("upload", name = prefix + file name, token as sent), and the address it answers becomes the bean's url.
 */
public class QiniuUpload {
    private static final QiniuUpload INSTANCE = new QiniuUpload();

    public static QiniuUpload getInstance() {
        return INSTANCE;
    }

    public void upload(final List<UploadBean> list, final String token, final String prefix, final UploadResultListener listener) {
        final EasyHttp http = EasyHttp.getInstance();
        // Runs on its own thread because each call blocks. Every listener call is posted back to
        // the main thread.
        new Thread(() -> {
            try {
                // Files go one at a time in list order. The first failure stops the batch, and
                // beans already done keep their url. An empty list reports onSuccess at once, with
                // no progress calls.
                for (int i = 0; i < list.size(); i++) {
                    UploadBean bean = list.get(i);
                    File file = new File(bean.getPath());
                    HttpUrl url = HttpUrl.get(CommonUtils.getInstance().getBaseUrl() + "upload").newBuilder()
                            .addQueryParameter("name", (prefix == null ? "" : prefix.replace('/', '_')) + file.getName())
                            .addQueryParameter("token", token).build();
                    Request request = new Request.Builder().url(url)
                            .post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
                    try (Response response = http.getClient().newCall(request).execute()) {
                        // A non-JSON body, a missing code or an empty data array throws here and
                        // ends in onError.
                        JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                        if (body.get("code").getAsInt() != 200) {
                            throw new IllegalStateException(body.get("message").getAsString());
                        }
                        bean.setUrl(body.getAsJsonArray("data").get(0).getAsJsonObject().get("url").getAsString());
                    }
                    // Progress counts files, not bytes: 2 of 4 done gives 50.0.
                    final double percent = (i + 1) * 100.0 / list.size();
                    http.runOnMain(() -> listener.onProgress(percent));
                }
                http.runOnMain(() -> listener.onSuccess(list));
            } catch (Exception e) {
                // onError gets no detail, so the message thrown for a non-200 code does not reach
                // the listener.
                http.runOnMain(listener::onError);
            }
        }).start();
    }
}
