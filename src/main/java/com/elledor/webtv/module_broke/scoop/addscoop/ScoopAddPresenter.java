/*
 * Submits a new scoop in two stages. First commit uploads each local file on a background thread
 * to the prefix address along with the upload token and collects the URL the server returns for
 * it; then, back on the main thread, add posts the scoop's fields with those URLs to the add
 * endpoint. The two commitScoop overloads differ only in which files they upload and how the URLs
 * fill the url and cover fields. getUpToken hands the token bean to the view.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.os.Handler;
import android.os.Looper;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.module_broke.common.BrokeUrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fetches the upload token, uploads a scoop's files to the address the token names (its prefix), then adds the
 * scoop with the files' URLs.
 */
public class ScoopAddPresenter implements ScoopAddContract.ScoopAddPresenter {
    public ScoopAddContract.ScoopAddView view;
    /**
     * Bound to the main looper so every view callback from the upload thread runs on the UI
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public ScoopAddPresenter(ScoopAddContract.ScoopAddView view) {
        this.view = view;
    }

    @Override
    public void getUpToken() {
        EasyHttp.get(BrokeUrl.UP_TOKEN)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<UpTokenBean>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(UpTokenBean upTokenBean) {
                        view.setUpToken(upTokenBean);
                    }
                });
    }

    @Override
    public void commitScoop(String isAnonymous, String title, String content, String type, String author, String plateId,
                            String userName, String headIcon, String reserved, String contact, String address,
                            List<String> images, int privacy, String upToken, String prefix) {
        // Pictures are uploaded in list order and joined with commas, e.g. two uploads returning a
        // and b give url "a,b"; a null or empty list uploads nothing and submits url "", and cover
        // is always empty here.
        List<File> files = new ArrayList<>();
        if (images != null) {
            for (String path : images) {
                files.add(new File(path));
            }
        }
        commit(files, upToken, prefix, urls -> add(isAnonymous, title, content, type, author, plateId, userName,
                headIcon, contact, address, String.join(",", urls), "", privacy));
    }

    @Override
    public void commitScoop(String isAnonymous, String title, String content, String type, String author, String plateId,
                            String userName, String headIcon, String reserved, String contact, String address,
                            File media, String coverPath, int privacy, String upToken, String prefix) {
        // Order matters: the first returned URL fills url and the second fills coverImgUrl, so the
        // media file goes before the cover; with media alone the cover is sent as "".
        List<File> files = new ArrayList<>();
        if (media != null) {
            files.add(media);
        }
        if (coverPath != null) {
            files.add(new File(coverPath));
        }
        commit(files, upToken, prefix, urls -> add(isAnonymous, title, content, type, author, plateId, userName,
                headIcon, contact, address, urls.isEmpty() ? "" : urls.get(0), urls.size() > 1 ? urls.get(1) : "", privacy));
    }

    /**
     * Continuation run on the main thread with the uploaded URLs, in the order of the files.
     */
    private interface Uploaded {
        void then(List<String> urls);
    }

    /** Uploads the files one by one off the main thread, reporting progress; then goes on with their URLs. */
    private void commit(final List<File> files, final String upToken, final String prefix, final Uploaded next) {
        // A new thread and OkHttp client per submission keep the blocking calls off the main
        // thread.
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            OkHttpClient client = new OkHttpClient();
            try {
                for (File file : files) {
                    // Each upload is a multipart form with the token and the file as an octet
                    // stream, posted to the prefix URL.
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("token", upToken)
                            .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                            .build();
                    try (Response response = client.newCall(new Request.Builder().url(prefix).post(body).build()).execute()) {
                        JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                        JsonArray saved = reply.getAsJsonArray("data");
                        // A reply counts as success only with code 200 and a non-empty data array;
                        // otherwise the server's message becomes an IOException that ends the
                        // loop.
                        if (reply.get("code").getAsInt() != 200 || saved == null || saved.size() == 0) {
                            throw new IOException(reply.get("message").getAsString());
                        }
                        // Only the first saved entry's url is kept per file.
                        urls.add(saved.get(0).getAsJsonObject().get("url").getAsString());
                    }
                    // Fraction of files done, e.g. with 3 files 0.33, 0.67 then 1.0; it is copied
                    // into a final local for the posted lambda.
                    final float done = urls.size() / (float) files.size();
                    main.post(() -> view.onUploadProgress(done));
                }
                // Runs only after every file succeeds; with no files it runs at once with an empty
                // list and no progress calls.
                main.post(() -> next.then(urls));
            } catch (IOException | RuntimeException e) {
                // Any I/O failure or parse error, such as a missing field, stops the whole
                // submission with one fixed message, and add is never called.
                main.post(() -> view.showSubmitError("上传失败，请重新尝试！"));
            }
        }).start();
    }

    private void add(String isAnonymous, String title, String content, String type, String author, String plateId,
                     String userName, String headIcon, String contact, String address, String url, String cover, int privacy) {
        // Every argument goes in as a form field; privacy is sent as its decimal string.
        EasyHttp.post(BrokeUrl.ADD)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("isAnonymous", isAnonymous)
                .params("title", title)
                .params("content", content)
                .params("type", type)
                .params("author", author)
                .params("plateId", plateId)
                .params("userName", userName)
                .params("creatorAvatar", headIcon)
                .params("contact", contact)
                .params("address", address)
                .params("url", url)
                .params("coverImgUrl", cover)
                .params("isPrivate", privacy + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        view.showSubmitError("提交失败，请重新尝试！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        JsonObject reply = JsonParser.parseString(s).getAsJsonObject();
                        // The body is read as JSON: code 200 shows a fixed success tip, and any
                        // other code shows the server's message.
                        if (reply.get("code").getAsInt() == 200) {
                            view.showSubmitSuccess("提交成功，请等待审核！");
                        } else {
                            view.showSubmitError(reply.get("message").getAsString());
                        }
                    }
                });
    }
}
