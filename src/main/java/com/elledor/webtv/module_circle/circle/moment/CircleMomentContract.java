/*
 * Defines the three roles of the moments feed as interfaces. The model issues page, first-page and
 * comment-submit requests. The presenter takes feed and comment actions from the screen. The view
 * receives load outcomes, comment outcomes and coin rewards. CircleMomentFragment implements the
 * view side.
 */
package com.elledor.webtv.module_circle.circle.moment;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;

import java.util.List;

public interface CircleMomentContract {
    interface CircleMomentModel {

        void requestPage(String userName, String hotIndex);

        void requestSubmit(String nodeId, String content, String username);

        void requestFirst();
    }

    interface CircleMomentView {

        void onNetworkError(String text);

        void onLoadError(String text);

        void onToast(String msg);

        void onLoadFailed(String msg);

        void onShowEmpty(String msg);

        void onShowEmptyPage(String msg);

        /**
         * In the fragment's implementation, isLoadMore false replaces the list and merges locally
         * saved posts, and true appends the page as is.
         */
        void onDataLoaded(List<CircleHomeBean> circles, boolean isLoadMore);

        void onCommentFailed(String msg);

        /**
         * The fragment treats replyIndex 0 as a comment on the post itself and any other value as
         * a reply to an earlier comment.
         */
        void onCommentSuccess(int id, String successToast, int replyIndex);

        void onCoinReward(CoinBean successToast);
    }

    interface CircleMomentPresenter {

        void deleteMoment(int id, String userName);

        void giveCoin(CoinBean bean);

        void loadMoments(String userName, String hotIndex);

        void replyToMoment(int id, String userName, int replyId);

        void submitComment(String userName, String content, String replyId);

        void removePost(String replyId);

        void dispatchData(List<CircleHomeBean> circles, boolean isAppend);

        void loadFirstPage();

        void praisePost(String content);
    }
}
