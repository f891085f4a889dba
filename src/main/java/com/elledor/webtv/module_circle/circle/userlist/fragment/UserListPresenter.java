/*
 * Sits between the user list fragment and its model. Load, follow and unfollow requests from the
 * fragment go to the model, and the model's users, results, messages and errors come back through
 * here to the fragment.
 */
package com.elledor.webtv.module_circle.circle.userlist.fragment;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public class UserListPresenter implements UserListContract.UserListPresenter {
    public UserListFragment fragment;
    public UserListModel model;

    public UserListPresenter(UserListFragment fragment) {
        this.fragment = fragment;
        // The model gets this presenter so it can report back, and it is built after the fragment
        // field is set.
        model = new UserListModel(this);
    }

    @Override
    public void showToast(String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void loadFans() {
        model.loadFans();
    }

    @Override
    public void loadFollows() {
        model.loadFollows();
    }

    @Override
    public void onUnfollowSuccess(String result, ImageView imageView, int position) {
        fragment.onUnfollowSuccess(result, imageView, position);
    }

    @Override
    public void onFollowSuccess(String result, ImageView imageView, int position) {
        fragment.onFollowSuccess(result, imageView, position);
    }

    @Override
    public void showMessage(String msg) {
        fragment.showMessage(msg);
    }

    @Override
    public void handleError(int type, String code) {
        // Type 0 shows a load error and type 1 a network error, each with the given code; any
        // other type is dropped silently.
        switch (type) {
            case 0:
                fragment.showLoadError(code);
                break;
            case 1:
                fragment.showNetworkError(code);
                break;
            default:
                break;
        }
    }

    @Override
    public void showUsers(List<CircleHomeBean.User> users) {
        fragment.showUsers(users);
    }

    @Override
    public void unfollow(String userId, ImageView imageView, int position) {
        model.unfollow(userId, imageView, position);
    }

    @Override
    public void follow(String userId, ImageView imageView, int position) {
        model.follow(userId, imageView, position);
    }
}
