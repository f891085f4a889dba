package com.elledor.webtv.module_broke.scoop.detail;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;
import com.elledor.webtv.module_broke.R;
import com.gyf.immersionbar.ImmersionBar;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

/**
 * One scoop: title, author (or anonymous), time, place, topic, text, and following it. Opened with extra "id".
 */
@Route(path = "/broke/detail")
public class ScoopDetailActivity extends BaseActivity implements ScoopDetailContract.ScoopDetailView {
    public ScoopDetailPresenter presenter;
    public LoadingLayout loadMask;
    public TextView follow;
    public TextView followNum;
    public String id;
    public int attention;
    public boolean followed;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        loadMask = findViewById(R.id.load_mask);
        follow = findViewById(R.id.like_btn);
        followNum = findViewById(R.id.like_num);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        follow.setOnClickListener(v -> {
            if (followed) {
                presenter.unfollow(id);
            } else {
                presenter.follow(id);
            }
        });
        loadMask.setOnReloadListener(v -> {
            loadMask.setStatus(LoadingLayout.Loading);
            presenter.loadDetail(id);
        });
        presenter = new ScoopDetailPresenter(this);
    }

    @Override
    public void initData() {
        loadMask.setStatus(LoadingLayout.Loading);
        presenter.loadDetail(id);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    private void text(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    private void showFollow() {
        follow.setText(followed ? "已关注" : "关注");
        followNum.setText(attention + "人关注");
    }

    @Override
    public void showDetail(ScoopListBean data) {
        ScoopListBean.BrokeNews news = data.getBrokeNews();
        text(R.id.title, news.getTitle());
        text(R.id.nickname, news.getIsAnonymous() == 0 ? "匿名用户" : news.getAuthor());
        text(R.id.publish_date, news.getPublishtime());
        text(R.id.location, news.getAddress());
        text(R.id.topic_title, data.getBrokePlate() == null ? "" : "#" + data.getBrokePlate().getName() + "#");
        text(R.id.summary, news.getContent());
        attention = data.getAttention();
        followed = data.getIsAttention() == 1;
        showFollow();
        loadMask.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onFollowSuccess() {
        followed = true;
        attention++;
        showFollow();
    }

    @Override
    public void onUnfollowSuccess() {
        followed = false;
        attention--;
        showFollow();
    }

    @Override
    public void showFollowError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showUnfollowError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showLoadError(String message) {
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showToast(String message) {
        Toasty.normal(this, message).show();
    }
}
