/*
 * Gives the channel program screens their shared start-up and status display. initView makes the
 * presenter and puts the loading mask in the loading state, with reload asking for the channel's
 * program again. initData asks once for the program of channelId. The presenter's results then
 * come back through the view callbacks, which switch the mask to error or empty, or show a toast.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;
import com.gyf.immersionbar.ImmersionBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * What the channel program screens (LiveRadioActivity, LiveVideoActivity) share: the channel id, the presenter,
 * the loading mask that reloads the channel's program, and the presenter's hints, errors and empty answers.
 */
public abstract class LiveProgramActivity extends BaseActivity implements LiveNormalContract.LiveNormalView {
    public LoadingLayout loadMask;
    /**
     * Filled by the router from the "id" extra before initView runs.
     */
    @Autowired(name = "id")
    public String channelId;
    public LiveNormalPresenter presenter;
    public ProgramDetailBean programDetail;

    @Override
    public void initView() {
        // Subclasses that override initView must call super first, or presenter and the mask setup
        // won't exist.
        presenter = new LiveNormalPresenter(this);
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            presenter.loadProgramDetail(channelId);
        });
    }

    @Override
    public void initData() {
        presenter.loadProgramDetail(channelId);
    }

    @Override
    public void showParseError(String message) {
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showHint(String message) {
        // Hints use toast type 4 and network errors type 2; parse errors and empty programs change
        // the mask instead.
        showToastWithType(message, 4);
    }

    @Override
    public void showNoProgram(String message) {
        loadMask.setEmptyText(message);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    /**
     * Closes any loading dialogs the presenter started.
     */
    @Override
    public void cancel() {
        dismissLoadingDialogs();
    }

    @Override
    public void showNetworkError(String message) {
        showToastWithType(message, 2);
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Gives no base-class presenter; the presenter field above is used instead.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }
}
