/*
 * Relays between SmallVideoDetailModel and the view: request methods pass straight to the model,
 * and result methods pass straight to the view given to the constructor. The constructor creates
 * its own model and hands it this presenter, so the model and presenter reference each other for
 * as long as the presenter lives.
 */
package com.elledor.webtv.module_news.news.smallvideo.detail;

import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;

import java.util.List;

public class SmallVideoDetailPresenter implements SmallVideoDetailContract.SmallVideoDetailPresenter {
    public SmallVideoDetailContract.SmallVideoDetailView view;
    public SmallVideoDetailModel model;

    public SmallVideoDetailPresenter(SmallVideoDetailContract.SmallVideoDetailView view) {
        this.view = view;
        this.model = new SmallVideoDetailModel(this);
    }

    @Override
    public void showNoComments(String error) {
        view.showNoComments(error);
    }

    @Override
    public void showLoadMoreError(String error) {
        view.showLoadMoreError(error);
    }

    @Override
    public void loadComments(String page, String number, String newsId) {
        model.loadComments(page, number, newsId);
    }

    @Override
    public void loadDetail(String newsId) {
        model.loadDetail(newsId);
    }

    @Override
    public void recordView(String newsId) {
        model.recordView(newsId);
    }

    @Override
    public void showComments(List<CatchSmallBean.Comments> list, boolean needClear) {
        // The view takes an extra ifFeatured flag, and comments coming through this presenter are
        // always marked as not featured.
        view.showComments(list, needClear, false);
    }

    @Override
    public void showPostError(String error) {
        view.showPostError(error);
    }

    @Override
    public void showPostSuccess(String info) {
        view.showPostSuccess(info);
    }

    @Override
    public void showNoMoreComments(String error) {
        view.showNoMoreComments(error);
    }

    @Override
    public void showFirstPageError(String error) {
        view.showFirstPageError(error);
    }

    @Override
    public void postComment(String newsId, String content, String userName, String nickName, String userAvatar) {
        model.postComment(newsId, content, userName, nickName, userAvatar);
    }

    @Override
    public void showDetail(CatchSmallBean catchSmallBean) {
        view.showDetail(catchSmallBean);
    }

    /**
     * Maps the numeric error type to a view method: 0 is a network error, 1 a parse error and 2
     * empty content. Any other value is dropped without calling the view.
     */
    @Override
    public void dispatchError(int whichError, String error) {
        switch (whichError) {
            case 0:
                view.showNetworkError(error);
                break;
            case 1:
                view.showParseError(error);
                break;
            case 2:
                view.showEmptyContent(error);
                break;
            default:
                break;
        }
    }
}
