/*
 * Shows one city's items in a RecyclerView covered by a LoadingLayout mask. initViews creates the
 * presenter (which builds its own model) and the adapter. initData wires the retry and item-click
 * listeners. lazyLoad asks the presenter to load for cityId, and the answer comes back through
 * showNews or showLoadState. The adapter holds newsList itself, so results are copied into that
 * list and the adapter is notified. Tapping an item routes to its mcrosite URL, or shows a toast
 * when that URL is empty.
 */
package com.elledor.webtv.module_news.news.jlnews.multi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.JLMultiNewsListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JLMultiNewsItemFragment extends BaseFragment implements JLMultiNewsItemContract.JLMultiNewsItemView
{
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    public View rootView;
    public int cityId;
    public List<JLMultiNewsListBean> newsList = new ArrayList<>();
    public JLMultiNewsItemPresenter presenter;
    public CommonAdapter adapter;

    /**
     * Puts cityId in the arguments bundle as well as the field. The bundle copy is what onCreate
     * reads back when the system recreates the fragment through its no-argument constructor, where
     * setCityId is never called.
     */
    public static JLMultiNewsItemFragment newInstance(int cityId)
    {
        JLMultiNewsItemFragment jlMultiNewsItemFragment = new JLMultiNewsItemFragment();
        Bundle args = new Bundle();
        args.putInt("cityId", cityId);
        jlMultiNewsItemFragment.setArguments(args);
        jlMultiNewsItemFragment.setCityId(cityId);
        return jlMultiNewsItemFragment;
    }

    @Override
    public void lazyLoad()
    {
        // presenter is only assigned in initViews, so this must run after it or it throws a
        // NullPointerException.
        presenter.loadNews(cityId);
    }

    @Override
    public void initData()
    {
        // initListeners reads adapter and loadMask, so it relies on initViews and view binding
        // having already run.
        initListeners();
    }

    public void setCityId(int cityId)
    {
        this.cityId = cityId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments take precedence when present. Without them, the value from setCityId or the
        // default 0 stays.
        if (getArguments() != null && getArguments().containsKey("cityId"))
        {
            cityId = getArguments().getInt("cityId");
        }
    }

    @Override
    public void initViews()
    {
        // This one call links view, presenter and model, because the presenter constructor creates
        // the model with itself as callback.
        presenter = new JLMultiNewsItemPresenter(this);
        initList();
    }

    private void initList()
    {
        // Starts in the loading state, so the mask covers the list until showNews or showLoadState
        // replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setReloadButtonText("点击重试~");
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(getContext(), R.color.global_gray_lv3)));
        // The adapter keeps a reference to newsList, which is why showNews changes that list in
        // place instead of assigning a new one.
        recycleView.setAdapter(adapter = new CommonAdapter<JLMultiNewsListBean>(getContext(), R.layout.news_item_jl_multi_news, newsList)
        {
            @Override
            public void convert(ViewHolder holder, JLMultiNewsListBean data, int position)
            {
                ImageView imageView = (ImageView) holder.getView(R.id.cover);
                // The default cover appears both while the image loads and when loading fails.
                Glide.with(JLMultiNewsItemFragment.this.getContext()).load(data.getCover())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default)).into(imageView);
                holder.setText(R.id.title, data.getName());
            }
        });
    }

    private void initListeners()
    {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v)
            {
                // Swaps the button label while the retry request is running. showNews and
                // showLoadState set the retry label back.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadNews(cityId);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
            {
                // position indexes newsList directly because it is the adapter's backing list.
                if (StringUtils.isEmpty(newsList.get(position).getMcrosite_url()))
                {
                    showToastWithType("暂未开通融合号", 4);
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", newsList.get(position).getMcrosite_url());
                    bundle.putString("title", newsList.get(position).getName());
                    bundle.putBoolean("hasShare", false);
                    RouterManager.router("/adv/advDetail", bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position)
            {
                return false;
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.news_fragment_jl_multi_item, container, false);
        return rootView;
    }

    @Override
    public void onVisible()
    {

    }

    @Override
    public void showNews(List<JLMultiNewsListBean> list)
    {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Clearing before addAll replaces rather than appends. For example, a reload returning 3
        // items leaves 3 rows, not the earlier 5 plus 3.
        newsList.clear();
        newsList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadState(int type)
    {
        loadMask.setReloadButtonText("点击重试~");
        // 0 is what the model sends for an empty result or error code 202. Every other value is
        // shown as a failure.
        if (type == 0)
        {
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText("暂无任何内容");
        }
        else
        {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setErrorText("获取数据失败！");
        }
    }

    @Override
    public void onInvisible()
    {

    }
}
