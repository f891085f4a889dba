package com.elledor.webtv.basiclib.utils.network.callback;

import com.elledor.webtv.basiclib.utils.network.exception.ApiException;

/**
 * Progress and result of a download, called on the main thread; onComplete gets the saved file's path.
 */
public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    /**
     * done is true only on the last call. There contentLength falls back to the bytes read when
     * the server sent no length.
     */
    public abstract void onProgress(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
