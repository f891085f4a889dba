/*
 * Declares the three roles of an MVP split for circle actions: liking a topic, cancelling a like
 * and deleting a post. The presenter receives requests and passes them to the model. The model's
 * results come back through the presenter's on…Success, showMessage and refreshList methods, which
 * reach the view.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.List;

public interface ItemViewContract {
    interface ItemModel {
        void loveTopic(String topicId, CircleHomeBean bean);

        void cancelLove(String topicId, CircleHomeBean bean);

        /**
         * The caller supplies the list and adapter so that the model can edit the list and the
         * view can redraw it after a successful delete.
         */
        void deletePost(String postId, List<CircleHomeBean.PostList> postList, CommonAdapter commonAdapter, CircleHomeBean bean);
    }

    interface ItemPresenter {
        void cancelLove(String topicId, CircleHomeBean bean);

        void onCancelLoveSuccess(CircleHomeBean bean);

        void loveTopic(String topicId, CircleHomeBean bean);

        void onLoveSuccess(CircleHomeBean bean);

        void showMessage(String message);

        void deletePost(String postId, List<CircleHomeBean.PostList> postList, CommonAdapter commonAdapter, CircleHomeBean bean);

        /**
         * Called after the model has already removed the post from postList, so the view only
         * needs to redraw.
         */
        void refreshList(List<CircleHomeBean.PostList> postList, CommonAdapter commonAdapter);
    }

    interface ItemView {
        void onLoveSuccess(CircleHomeBean bean);

        void onCancelLoveSuccess(CircleHomeBean bean);

        void showMessage(String message);

        void refreshList(List<CircleHomeBean.PostList> postList, CommonAdapter commonAdapter);
    }
}
