/*
 * Shows a batch of small videos and pages through them with a next button. The batch after lastId
 * is requested from SmallVideoListPresenter, and each batch shown replaces the list and moves
 * lastId to its last item. Tapping an item records the click and opens the small video detail
 * screen.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/rec/videoList")
public class SmallVideoListActivity extends BaseActivity implements SmallVideoListContract.SmallVideoListView {
    Toolbar toolbar;
    RecyclerView recycleView;
    TextView next;

    private SmallVideoListPresenter presenter;
    private final List<CatchSmallBean.NewsDetail> newsList = new ArrayList<>();
    private CommonAdapter<CatchSmallBean.NewsDetail> adapter;
    /**
     * Id after which the next batch starts: "0" when no bean was passed, and afterwards the id of
     * the last item shown. An empty batch leaves both this id and the list unchanged.
     */
    private String lastId;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_small_video_list;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        presenter = new SmallVideoListPresenter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<CatchSmallBean.NewsDetail>(this, R.layout.news_item_small_video_list, newsList) {
            @Override
            public void convert(ViewHolder holder, CatchSmallBean.NewsDetail item, int position) {
                holder.setText(R.id.title, item.getTitle());
                Glide.with(getApplicationContext()).load(item.getCover()).into((ImageView) holder.getView(R.id.cover));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped row's id is passed as newsId, the extra that the /rec/video detail
                // screen reads.
                String newsId = newsList.get(position).getId() + "";
                presenter.recordClick(newsId);
                Bundle bundle = new Bundle();
                bundle.putString("newsId", newsId);
                RouterManager.router("/rec/video", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recycleView.setAdapter(adapter);
        // The next button always asks for the batch after the current lastId.
        next.setOnClickListener(v -> presenter.loadNews(lastId));
    }

    @Override
    public void initData() {
        GlobalNewsBean bean = (GlobalNewsBean) getIntent().getSerializableExtra("bean");
        // Starts after the passed bean's news id, or from "0" when the intent carries no bean.
        lastId = bean == null ? "0" : bean.getNewsId();
        presenter.loadNews(lastId);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void showMessage(String ms) {
        showToastWithType(ms, 4);
    }

    @Override
    public void showNewsList(List<CatchSmallBean.NewsDetail> news) {
        if (news == null || news.isEmpty()) {
            showMessage("暂无更多内容！");
            return;
        }
        // Each batch replaces the previous one instead of being appended. For example, a batch
        // whose last item has id 42 makes the next request use "42".
        newsList.clear();
        newsList.addAll(news);
        lastId = news.get(news.size() - 1).getId() + "";
        adapter.notifyDataSetChanged();
    }
}
