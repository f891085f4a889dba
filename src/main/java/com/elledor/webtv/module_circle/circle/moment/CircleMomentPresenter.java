/*
 * Sits between CircleMomentFragment and CircleMomentModel. User actions go to the model's
 * requests, and the model's results go to the matching fragment callbacks. The presenter builds
 * its own model, passing itself in, so the two are linked one to one for the life of the fragment.
 */
package com.elledor.webtv.module_circle.circle.moment;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;

import java.util.List;

public class CircleMomentPresenter implements CircleMomentContract.CircleMomentPresenter {
    public CircleMomentModel model;
    public CircleMomentFragment fragment;

    public CircleMomentPresenter(CircleMomentFragment fragment) {
        this.fragment = fragment;
        // The model keeps this presenter as its callback target, so the model is built only after
        // the fragment is stored.
        model = new CircleMomentModel(this);
    }

    @Override
    public void loadMoments(String pageNumber, String lastPostId) {
        model.requestPage(pageNumber, lastPostId);
    }

    @Override
    public void removePost(String message) {
        fragment.onCommentFailed(message);
    }

    @Override
    public void dispatchData(List<CircleHomeBean> momentEntities, boolean isAppend) {
        fragment.onDataLoaded(momentEntities, isAppend);
    }

    /**
     * The model also uses this to show coin errors.
     */
    @Override
    public void praisePost(String result) {
        fragment.onToast(result);
    }

    @Override
    public void submitComment(String lastPostId, String content, String commentId) {
        model.requestSubmit(lastPostId, content, commentId);
    }

    /**
     * Codes 1 and 5 both go to onLoadError. Any code outside 0 to 5 is ignored without any call to
     * the fragment.
     */
    @Override
    public void deleteMoment(int errCode, String message) {
        switch (errCode) {
            case 0:
                fragment.onShowEmpty(message);
                break;
            case 1:
                fragment.onLoadError(message);
                break;
            case 2:
                fragment.onShowEmptyPage(message);
                break;
            case 3:
                fragment.onNetworkError(message);
                break;
            case 4:
                fragment.onLoadFailed(message);
                break;
            case 5:
                fragment.onLoadError(message);
                break;
        }
    }

    /**
     * The first argument is the post id from the comment response, not an error code, and flag is
     * 1 for a reply or 0 for a moment comment.
     */
    @Override
    public void replyToMoment(int errCode, String message, int flag) {
        fragment.onCommentSuccess(errCode, message, flag);
    }

    @Override
    public void loadFirstPage() {
        model.requestFirst();
    }

    @Override
    public void giveCoin(CoinBean o) {
        fragment.onCoinReward(o);
    }
}
