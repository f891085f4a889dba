package com.elledor.webtv.module_broke.scoop.itemview;

/**
 * Contract for list item follow actions. The item view has no callbacks, so results never reach
 * it.
 */
public interface ScoopItemContract {
    interface ScoopItemView{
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
