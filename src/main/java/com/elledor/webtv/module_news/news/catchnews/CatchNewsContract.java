/*
 * Declares both sides of the catch-news screen: the view callbacks that show an article, its
 * comments, comment-posting results and coin rewards, and the model requests whose answers arrive
 * through those callbacks.
 */
package com.elledor.webtv.module_news.news.catchnews;

import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;

import java.util.List;

public interface CatchNewsContract {
    interface CatchNewsView {
        void setNewsDetail(CatchSmallBean newsBean);

        /**
         * Separate empty, network-error and error callbacks let the screen show a different state
         * for each way a request can end.
         */
        void showNewsEmpty(String msg);

        void showNewsNetError(String msg);

        void showNewsError(String msg);

        /**
         * CatchNewsModel passes isLast as true for any page other than "1", and passes false for
         * isAdd.
         */
        void setComments(List<CatchSmallBean.Comments> comments, boolean isLast, boolean isAdd);

        void showCommentError(String msg);

        void showNoMoreComment(String msg);

        void showCommentEmpty(String msg);

        void showCommentNetError(String msg);

        void showMessage(String msg);

        void onCommentSuccess(String msg);

        void onCoinSuccess(CoinBean coinBean);

        void onCoinError(String msg);
    }

    interface CatchNewsModel {
        void initNews(String newsId);

        void getNewsDetail(String newsId);

        void getComments(String page, String size, String newsId);

        void submitComment(String newsId, String content, String uid, String token, String image);

        void requestCoin(String type, String action, int status);
    }
}
