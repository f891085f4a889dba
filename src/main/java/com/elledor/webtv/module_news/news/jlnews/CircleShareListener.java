/*
 * Handles the storage permission result for the circle share button. A denial shows the permission
 * tips dialog. A grant shares the loaded news through ShareUtils with the "Circle" tag.
 */
package com.elledor.webtv.module_news.news.jlnews;

import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;

/**
 * 分享到朋友圈
 */
public class CircleShareListener implements MPermissionUtils.OnPermissionListener{
    private final JLNewsDetailActivity mOuter;

    public CircleShareListener(JLNewsDetailActivity activity) {
        mOuter = activity;
    }

    @Override
    public void onPermissionDenied() {
        MPermissionUtils.showTipsDialog(mOuter);
    }

    @Override
    public void onPermissionGranted() {
        // Title, brief and cover come from the activity's newsDetail, which showDetail sets. The
        // 23 is the same value the other share paths pass.
        ShareUtils.getInstance().shareNewsWithTag(
                "Circle", mOuter.newsId, 23,
                mOuter.newsDetail.getBrief(), mOuter.newsDetail.getTitle(),
                mOuter.newsDetail.getIndex_pic(), mOuter);
    }
}
