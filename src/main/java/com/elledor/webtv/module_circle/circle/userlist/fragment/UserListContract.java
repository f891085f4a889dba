/*
 * Declares the three roles of the follow and fans list. The view shows users, messages and errors;
 * the model issues the load, follow and unfollow requests; the presenter sits between them with
 * matching methods plus handleError.
 */
package com.elledor.webtv.module_circle.circle.userlist.fragment;

import android.widget.ImageView;

import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;

import java.util.List;

public interface UserListContract {
    interface UserListView{
        void showToast(String message);//吐君提示
        void showMessage(String message);
        void showNetworkError(String message);
        void showLoadError(String message);
        void showUsers(List<CircleHomeBean.User> users);
        /**
         * The ImageView and position given to follow or unfollow are carried in these callbacks,
         * so the view can update the tapped row.
         */
        void onUnfollowSuccess(String message,ImageView followBtn,int position);//取关成功
        void onFollowSuccess(String message,ImageView followBtn,int position);//关注成功


    }
    interface UserListModel{
        void loadFollows();
        void loadFans();
        void unfollow(String dstUsername,ImageView followBtn,int position);//取关
        void follow(String dstUsername,ImageView followBtn,int position);//关注
    }

    interface UserListPresenter{
        void showToast(String message);
        void showMessage(String message);
        void handleError(int type,String message);
        void loadFollows();
        void loadFans();
        void showUsers(List<CircleHomeBean.User> users);
        void unfollow(String dstUsername,ImageView followBtn,int position);//取关
        void onUnfollowSuccess(String message,ImageView followBtn,int position);//取关成功
        void follow(String dstUsername,ImageView followBtn,int position);//关注
        void onFollowSuccess(String message,ImageView followBtn,int position);//关注成功
    }
}
