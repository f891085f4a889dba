/*
 * Handles the storage permission result for the WeChat share button. A denial shows the permission
 * tips dialog. A grant shares the loaded news through ShareUtils with the "WeiXin" tag.
 */
package com.elledor.webtv.module_news.news.jlnews;

import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.commonlib.utils.share.ShareUtils;

/**
 * 分享到微信
 */
public class WeChatShareListener implements MPermissionUtils.OnPermissionListener{
    private final JLNewsDetailActivity mOuter;

    public WeChatShareListener(JLNewsDetailActivity activity) {
        mOuter = activity;
    }

    @Override
    public void onPermissionDenied() {
        MPermissionUtils.showTipsDialog(mOuter);
    }

    @Override
    public void onPermissionGranted() {
        // Reads newsId and newsDetail from the activity, passing the same 23 as the other share
        // paths.
        ShareUtils.getInstance().shareNewsWithTag(
                "WeiXin", mOuter.newsId,23,
                mOuter.newsDetail.getBrief(), mOuter.newsDetail.getTitle(),
                mOuter.newsDetail.getIndex_pic(), mOuter);
    }
}
