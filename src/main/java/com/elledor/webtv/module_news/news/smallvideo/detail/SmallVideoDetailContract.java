/*
 * Defines the model, view and presenter roles of the small-video detail screen. The model issues
 * the network requests and reports to the presenter, and the presenter forwards each result to the
 * view, which renders the detail, the comment pages and the outcome of posting a comment. The
 * presenter interface therefore repeats the model's request methods and also the view's display
 * methods.
 */
package com.elledor.webtv.module_news.news.smallvideo.detail;

import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;

import java.util.List;

public interface SmallVideoDetailContract {
    interface SmallVideoDetailModel {
        void loadDetail(final String newsId);

        void recordView(final String newsId);

        void loadComments(final String page, final String number, final String newsId);

        void postComment(final String newsId,
                         final String content,
                         final String userName,
                         final String nickName,
                         final String userAvatar);
    }

    interface SmallVideoDetailView {
        void showDetail(final CatchSmallBean catchSmallBean);

        void showNetworkError(final String error);

        void showParseError(final String error);

        void showEmptyContent(final String error);

        /**
         * needClear and ifFeatured arrive from the presenter, and the presenter in this package
         * always passes false for ifFeatured.
         */
        void showComments(final List<CatchSmallBean.Comments> list, final boolean needClear, final boolean ifFeatured);

        void showNoComments(final String error);

        void showLoadMoreError(final String error);

        void showNoMoreComments(final String error);

        void showFirstPageError(final String error);

        void showPostError(final String error);

        void showPostSuccess(final String info);
    }

    interface SmallVideoDetailPresenter {
        void loadDetail(final String newsId);

        void recordView(final String newsId);

        void loadComments(final String page, final String number, final String newsId);

        /**
         * type selects the view method: 0 is a network error, 1 a parse error and 2 empty content.
         * The implementation ignores any other value.
         */
        void dispatchError(final int type, final String error);

        void showDetail(final CatchSmallBean catchSmallBean);

        /**
         * Unlike the view's method, this has no ifFeatured flag, because the presenter supplies
         * it.
         */
        void showComments(final List<CatchSmallBean.Comments> list, final boolean needClear);

        void showNoComments(final String error);

        void showLoadMoreError(final String error);

        void showNoMoreComments(final String error);

        void showFirstPageError(final String error);

        void postComment(final String newsId,
                         final String content,
                         final String userName,
                         final String nickName,
                         final String userAvatar);

        void showPostError(final String error);

        void showPostSuccess(final String info);
    }
}
