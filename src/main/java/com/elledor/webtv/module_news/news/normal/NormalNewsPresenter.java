/*
 * Connects NormalNewsActivity and NormalNewsModel. The constructor creates a model with this
 * presenter as its callback, so each presenter owns one model. Request methods such as loadNews
 * pass their arguments to the model unchanged. The model's asynchronous results come back through
 * the show and on methods, which forward to the activity. The only decision made here is in
 * showEmptyState, which turns a type code into one of two activity methods.
 */
package com.elledor.webtv.module_news.news.normal;

import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NormalNewsBean;

import java.util.List;

public class NormalNewsPresenter implements NormalNewsContract.NormalPresenter {
    /**
     * Target of every display callback. It is assigned once in the constructor, and nothing in
     * this class replaces it.
     */
    public NormalNewsActivity activity;
    public NormalNewsModel model;

    /**
     * Creating the model here also runs its ARouter injection, so the integral service is looked
     * up as soon as the presenter is built.
     */
    public NormalNewsPresenter(NormalNewsActivity activity) {
        this.activity = activity;
        this.model = new NormalNewsModel(this);
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    /**
     * Maps type 0 to showNewsEmpty and type 1 to showEmptyData. Any other value does nothing.
     * NormalNewsModel only ever sends 1, from a failed loadNews.
     */
    @Override
    public void showEmptyState(int type, String msg) {
        if (type == 0) {
            activity.showNewsEmpty(msg);
        } else if (type == 1) {
            activity.showEmptyData(msg);
        }
    }

    @Override
    public void showNews(NormalNewsBean news) {
        activity.showNews(news);
    }

    @Override
    public void showComments(List<NormalNewsBean.ArticleComment> comments) {
        activity.showComments(comments);
    }

    @Override
    public void showAdvs(List<AdvHomeBean> advs) {
        activity.showAdvs(advs);
    }

    @Override
    public void showAdvError() {
        activity.showAdvError();
    }

    @Override
    public void showCollectSuccess(String msg) {
        activity.showCollectSuccess(msg);
    }

    @Override
    public void showCollectError(String msg) {
        activity.showCollectError(msg);
    }

    @Override
    public void onPraised() {
        activity.onPraised();
    }

    @Override
    public void onCancelPraised() {
        activity.onCancelPraised();
    }

    @Override
    public void showPraiseError(String msg) {
        activity.showPraiseError(msg);
    }

    @Override
    public void showCancelPraiseError(String msg) {
        activity.showCancelPraiseError(msg);
    }

    @Override
    public void showDeleteError(String msg) {
        activity.showDeleteError(msg);
    }

    @Override
    public void showPostSuccess(String msg) {
        activity.showPostSuccess(msg);
    }

    @Override
    public void showPostError(String msg) {
        activity.showPostError(msg);
    }

    /**
     * Passes the page number through unchanged. The model currently sends 1.
     */
    @Override
    public void showCommentError(int currentPage, String msg) {
        activity.showCommentError(currentPage, msg);
    }

    @Override
    public void showReadCoin(CoinBean coin) { activity.showReadCoin(coin);

    }

    @Override
    public void showReadCoinError(String msg) {
    activity.showReadCoinError(msg);

    }

    @Override
    public void showCoinResult(CoinBean coinBean) {

        activity.showCoinResult(coinBean);

    }

    @Override
    public void showGainCoinError(String msg) {

        activity.showGainCoinError(msg);

    }

    @Override
    public void loadNews(String newsId) {
        model.loadNews(newsId);
    }

    @Override
    public void recordView(String newsId) {
        model.recordView(newsId);
    }

    @Override
    public void collect(String articleId) {
        model.collect(articleId);
    }

    @Override
    public void deleteCollect(String articleId) {
        model.deleteCollect(articleId);
    }

    @Override
    public void praise(String newsId) {
        model.praise(newsId);
    }

    @Override
    public void cancelPraise(String newsId) {
        model.cancelPraise(newsId);
    }

    /**
     * Keeps the argument order unchanged. The model reads these positions as tag, catalogId,
     * catalogType, articleId, commentUser and content, so changing the order here changes what the
     * server receives.
     */
    @Override
    public void addComment(String newsId,String columnId, String articlePic, String userId, String userName, String commentBody) {
        model.addComment(newsId,columnId, articlePic, userId, userName, commentBody);
    }

    @Override
    public void loadComments(String newsId) {
        model.loadComments(newsId);
    }

    @Override
    public void loadAdvs(String columnId) {
        model.loadAdvs(columnId);
    }

    /**
     * The news ID is forwarded as is. The model decides what the integral service actually
     * receives.
     */
    @Override
    public void gainReadCoin(String newsId) {
        model.gainReadCoin(newsId);
    }

    /**
     * Forwards newsId then userId. The swap to userId-first happens inside
     * NormalNewsModel.gainCoin.
     */
    @Override
    public void gainCoin(String newsId, String userId) {

        model.gainCoin(newsId,userId);

    }


}
