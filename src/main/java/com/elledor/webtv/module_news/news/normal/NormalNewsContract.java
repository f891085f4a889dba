/*
 * Declares the three roles of the news article screen. The view renders results, the model
 * performs requests, and the presenter exposes both sets of methods. A user action travels from
 * the view to the presenter and on to the model. The asynchronous outcome comes back from the
 * model to the presenter and then to the view through methods of the same name. The presenter side
 * replaces the view's two empty-state callbacks with a single showEmptyState that takes a type
 * code.
 */
package com.elledor.webtv.module_news.news.normal;

import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;

import java.util.List;

/***
 * 普通新闻文章页面的协议接口
 */
public interface NormalNewsContract {
    /**
     * Callbacks the screen implements to display outcomes. Error callbacks carry a message string
     * that is ready to show to the user.
     */
    interface NormalView {
        void showLoading();

        void hideLoading();

        void showNewsEmpty(String msg);

        void showEmptyData(String msg);

        void showNews(NormalNewsBean news);

        void showComments(List<NormalNewsBean.ArticleComment> comments);

        void showAdvs(List<AdvHomeBean> advs);

        void showAdvError();

        void showCollectSuccess(String msg);

        void showCollectError(String msg);

        void onPraised();

        void onCancelPraised();

        void showPraiseError(String msg);

        void showCancelPraiseError(String msg);

        void showDeleteError(String msg);

        void showPostSuccess(String msg);

        void showPostError(String msg);

        /**
         * currentPage tells the view which comment page failed. The model in this module reports
         * only page 1.
         */
        void showCommentError(int currentPage, String msg);

        void showReadCoin(CoinBean coin);

        void showReadCoinError(String msg);

        void showCoinResult(CoinBean coinBean);

        void showGainCoinError(String msg);


    }

    /**
     * Operations with no return value. Every result is reported later through the presenter, not
     * returned to the caller.
     */
    interface NormalModel {
        void loadNews(String newsId);

        void recordView(String newsId);

        void collect(String acticleName);

        void deleteCollect(String acticleName);

        void praise(String newsId);

        void cancelPraise(String newsId);

        /**
         * Arguments match by position only. NormalNewsModel reads these six values as tag,
         * catalogId, catalogType, articleId, commentUser and content.
         */
        void addComment(String newsI, String newsId, String articlePic, String userId, String userName, String commentBody);

        void loadComments(String newsId);

        void loadAdvs(String columnId);

        void gainReadCoin(String newsId);

        void gainCoin(String newsId,String userId);

    }

    /**
     * Combines the request side, which forwards to the model, with the display side, which
     * forwards to the view, so the model needs only this one collaborator.
     */
    interface NormalPresenter {

        void showLoading();

        void hideLoading();

        /**
         * type 0 selects the view's showNewsEmpty and type 1 selects showEmptyData. The interface
         * leaves other codes undefined.
         */
        void showEmptyState(int type, String msg);

        void showNews(NormalNewsBean news);

        void showComments(List<NormalNewsBean.ArticleComment> comments);

        void showAdvs(List<AdvHomeBean> advs);

        void showAdvError();

        void showCollectSuccess(String msg);

        void showCollectError(String msg);

        void onPraised();

        void onCancelPraised();

        void showPraiseError(String msg);

        void showCancelPraiseError(String msg);

        void showDeleteError(String msg);

        void showPostSuccess(String msg);

        void showPostError(String msg);

        void showCommentError(int currentPage, String msg);

        void showReadCoin(CoinBean coin);

        void showReadCoinError(String msg);

        void showCoinResult(CoinBean coinBean);

        void showGainCoinError(String msg);

        void loadNews(String newsId);

        void recordView(String newsId);

        void collect(String articleId);

        void deleteCollect(String articleId);

        void praise(String newsId);

        void cancelPraise(String newsId);

        void addComment(String newsId, String columnId, String articlePic, String userId, String userName, String commentBody);

        void loadComments(String newsId);

        void loadAdvs(String columnId);

        void gainReadCoin(String newsId);

        void gainCoin(String newsId,String userId);
    }
}
