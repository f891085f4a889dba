/*
 * A thin relay that owns a ScoopItemModel built with itself and forwards follow and unfollow ids
 * to it; results bypass it, because the model calls the view field directly.
 */
package com.elledor.webtv.module_broke.scoop.itemview;

public class ScoopItemPresenter implements ScoopItemContract.ScoopItemPresenter {
    public ScoopItemContract.ScoopItemView view;
    public ScoopItemModel model;

    public ScoopItemPresenter(ScoopItemContract.ScoopItemView view){
        this.view = view;
        this.model = new ScoopItemModel(this);
    }

    @Override
    public void unfollow(String id) {
        model.unfollow(id);
    }

    @Override
    public void follow(String id) {
        model.follow(id);
    }
}
