package com.elledor.webtv.module_broke.scoop.itemview;

/**
 * Contract for list item follow actions. The item view has no callbacks, so results never reach
 * it.
 */
public interface ScoopItemContract {
    interface ScoopItemView{
        // the list rows change their state before the answer; the lists update on it
        default void onFollowResult(boolean isSuccess, String id) {
        }

        default void onUnfollowResult(boolean isSuccess, String id) {
        }
    }

    interface ScoopItemPresenter{
        void unfollow(String id);

        void follow(String id);
    }

    interface ScoopItemModel{
        void unfollow(String id);

        void follow(String id);
    }
}
