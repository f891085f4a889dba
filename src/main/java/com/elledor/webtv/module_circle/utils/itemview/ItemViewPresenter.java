/*
 * Forwards circle actions from a view to an ItemViewModel and routes the model's results back to
 * the view, adding no logic of its own. The constructor creates the model with this presenter, so
 * each presenter owns one model and the two refer to each other.
 */
package com.elledor.webtv.module_circle.utils.itemview;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ItemViewPresenter implements ItemViewContract.ItemPresenter {
    public ItemViewContract.ItemView view;
    public ItemViewModel model;

    public ItemViewPresenter(ItemViewContract.ItemView view) {
        this.view = view;
        // Passing this lets the model's network callbacks reach onLoveSuccess,
        // onCancelLoveSuccess, showMessage and refreshList on this instance.
        this.model = new ItemViewModel(this);
    }

    @Override
    public void cancelLove(String topicId, CircleHomeBean bean) {
        model.cancelLove(topicId, bean);
    }

    @Override
    public void loveTopic(String topicId, CircleHomeBean bean) {
        model.loveTopic(topicId, bean);
    }

    @Override
    public void showMessage(String message) {
        // Reached from the model's request callbacks, so the view gets the message after the
        // request finishes, not during the deletePost call.
        view.showMessage(message);
    }

    @Override
    public void onCancelLoveSuccess(CircleHomeBean bean) {
        view.onCancelLoveSuccess(bean);
    }

    @Override
    public void onLoveSuccess(CircleHomeBean bean) {
        view.onLoveSuccess(bean);
    }

    @Override
    public void deletePost(String postId, List<CircleHomeBean.PostList> postList, CommonAdapter commonAdapter, CircleHomeBean bean) {
        model.deletePost(postId, postList, commonAdapter, bean);
    }

    @Override
    public void refreshList(List<CircleHomeBean.PostList> postList, CommonAdapter commonAdapter) {
        view.refreshList(postList, commonAdapter);
    }
}
