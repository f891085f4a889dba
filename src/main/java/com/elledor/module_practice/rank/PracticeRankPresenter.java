/*
 * The fragment and the model are fixed at construction. Each fragment call and each model callback
 * is forwarded once, and no state is kept between calls.
 */
package com.elledor.module_practice.rank;

import com.elledor.webtv.commonlib.entity.civilized.PracticeRankBean;

/**
 * Passes the rank request to the model and its result to the fragment.
 */
public class PracticeRankPresenter implements PracticeRankContract.PracticeRankPresenter {

    public PracticeRankFragment fragment;
    public PracticeRankModel model;

    public PracticeRankPresenter(PracticeRankFragment fragment) {
        this.fragment = fragment;
        // Passing this lets the model's callbacks reach handleRankResult and handleError.
        model = new PracticeRankModel(this);
    }

    @Override
    public void loadRank(String instId, int type) {
        model.requestRank(instId, type);
    }

    @Override
    public void handleRankResult(PracticeRankBean rankBean) {
        fragment.showRank(rankBean);
    }

    @Override
    public void handleError(String msg) {
        fragment.showError(msg);
    }
}
