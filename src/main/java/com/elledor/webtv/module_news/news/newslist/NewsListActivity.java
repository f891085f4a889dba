/*
 * Opened through the ARouter path "/news/newsList", shows one news column full screen: the "title"
 * extra fills the title, the "id" extra names the column, and a NewsListHolder does the loading.
 */
package com.elledor.webtv.module_news.news.newslist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

@Route(path = "/news/newsList")
public class NewsListActivity extends BaseActivity {
    public RecyclerView listview;
    public SmartRefreshLayout refresh;
    public LoadingLayout loadMask;
    public TextView title;
    public ImageView backBtn;
    public NewsListHolder holder;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_list;
    }

    @Override
    public void initView() {
        // A missing extra gives null, which TextView.setText shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        // The back button simply closes the activity.
        backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Building the holder starts the first load at once.
        holder = new NewsListHolder(this, listview, refresh, loadMask, getIntent().getStringExtra("id"));
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is created here; the holder owns its own.
        return null;
    }
}
