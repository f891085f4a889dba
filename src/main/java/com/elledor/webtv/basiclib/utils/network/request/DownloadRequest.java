/*
 * Builds a GET request for the resolved URL and runs it on the shared OkHttp client. It streams
 * the body to a file under savePath and passes start, progress, completion or failure to the
 * callback through runOnMain. savePath and saveName must be set before execute, because the
 * response handler reads them on the network thread when the body arrives.
 */
package com.elledor.webtv.basiclib.utils.network.request;

import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.DownloadProgressCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file to savePath/saveName, reporting progress (at each whole percent) on the main thread.
 */
public class DownloadRequest {
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> void execute(final DownloadProgressCallBack<T> callBack) {
        final EasyHttp http = EasyHttp.getInstance();
        Request request = new Request.Builder().url(http.resolve(url)).get().build();
        // onStart is posted before the call is queued, so it comes ahead of any other callback for
        // this download.
        http.runOnMain(callBack::onStart);
        http.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                http.runOnMain(() -> callBack.onError(new ApiException(ApiException.NETWORK_ERROR, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the response on every way out, including the early
                // return for a failed status.
                try (Response r = response) {
                    // A non-2xx status or a missing body becomes an ApiException with the HTTP
                    // code and reason phrase. These are read here so the posted lambda holds only
                    // plain values.
                    if (!r.isSuccessful() || r.body() == null) {
                        int code = r.code();
                        String message = r.message();
                        http.runOnMain(() -> callBack.onError(new ApiException(code, message)));
                        return;
                    }
                    File dir = new File(savePath);
                    dir.mkdirs();
                    File file = new File(dir, saveName);
                    long total = r.body().contentLength();
                    long read = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            // contentLength is -1 when unknown. Then percent stays -1, equal to
                            // lastPercent, and no progress is posted during the copy. With total
                            // 400 and reads of 100 bytes, percent goes 25, 50, 75, 100, and each
                            // change posts one onProgress.
                            long percent = total > 0 ? read * 100 / total : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                // soFar snapshots read because the lambda runs later and needs an
                                // effectively final value.
                                final long soFar = read;
                                http.runOnMain(() -> callBack.onProgress(soFar, total, false));
                            }
                        }
                    }
                    final long size = read;
                    // When the length was unknown, the done call reports the bytes read as the
                    // length too, so bytesRead equals contentLength there.
                    final long length = total > 0 ? total : read;
                    http.runOnMain(() -> {
                        callBack.onProgress(size, length, true);
                        callBack.onComplete(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    // An I/O error while reading or writing is reported as NETWORK_ERROR, and
                    // onComplete is then not called.
                    http.runOnMain(() -> callBack.onError(new ApiException(ApiException.NETWORK_ERROR, e)));
                }
            }
        });
    }
}
