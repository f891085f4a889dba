package com.elledor.webtv.commonlib.utils.qiniu;

import com.elledor.webtv.commonlib.entity.act.UploadBean;

import java.util.List;

/**
 * Result of a batch upload, on the main thread.
 */
public interface UploadResultListener {
    void onSuccess(List<UploadBean> list);

    void onError();

    /**
     * percent rises by one step per finished file and reaches 100 on the last one.
     */
    void onProgress(double percent);
}
