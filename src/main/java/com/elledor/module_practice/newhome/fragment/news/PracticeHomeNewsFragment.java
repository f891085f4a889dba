/*
 * Shows up to five news items for one inner code in a list with loading, error and empty states,
 * and opens a detail screen when an item is tapped. The fragment creates a presenter, which
 * creates a model; a load request goes fragment to presenter to model, and the network result
 * comes back through the presenter to showNews or showError. newsList is the one list shared with
 * the adapter, so updates clear and refill it before notifying. The inner code can change later
 * through an event-bus refresh event, subscribed in initViews and unsubscribed in onDestroy.
 */
package com.elledor.module_practice.newhome.fragment.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeHomeNewsFragment extends BaseFragment implements PracticeHomeNewsContract.PracticeHomeNewsView {
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.load_mask)
    LoadingLayout loadMask;
    /**
     * Which news column to load; set by newInstance or setInnerCode, restored from the arguments
     * if still null, and replaced by refresh events.
     */
    private String innerCode;
    private CommonAdapter<NewsBean> adapter;

    private PracticeHomeNewsPresenter presenter;
    /**
     * Handed to the adapter by reference; item clicks index it by adapter position, so it must
     * stay in the same order as the rows shown.
     */
    private List<NewsBean> newsList = new ArrayList<>();

    /**
     * 新闻内部编码
     */
    public static PracticeHomeNewsFragment newInstance(String innerCode) {
        // The code goes both into the field for immediate use and into the arguments Bundle, which
        // Android keeps when the fragment is recreated and the field is lost.
        PracticeHomeNewsFragment fragment = new PracticeHomeNewsFragment();
        fragment.setInnerCode(innerCode);
        Bundle args = new Bundle();
        args.putString("innerCode", innerCode);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.practice_fragment_home_news, null);
    }

    @Override
    public void initViews() {
        Bundle args = getArguments();
        // Arguments are read only when no code was set directly, so a value from setInnerCode wins
        // over the saved one.
        if (args != null && innerCode == null) {
            innerCode = args.getString("innerCode");
        }
        // Creating the presenter also creates its model; it must exist before the loadNews call
        // below and before any refresh event is delivered.
        presenter = new PracticeHomeNewsPresenter(this);
        // While registered, refresh events reach this fragment on the main thread; onDestroy ends
        // the registration.
        BusFactory.getInstance().register(this);
        loadMask.setStatus(LoadingLayout.Loading);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.practice_item_news_divider);
        divider.setDrawable(dividerDrawable);
        recycleView.addItemDecoration(divider);
        // The adapter is bound to newsList itself, so showNews only has to refill that list and
        // notify.
        adapter = new CommonAdapter<NewsBean>(getContext(), R.layout.practice_item_news, newsList) {
            @Override
            public void convert(ViewHolder holder, NewsBean bean, int position) {
                holder.setText(R.id.title, bean.getTitle());
                // Visibility is set in both branches so a recycled row does not keep the previous
                // item's source label.
                if (StringUtils.isNotEmpty(bean.getSource())) {
                    holder.setVisible(R.id.source, true);
                    holder.setText(R.id.source, bean.getSource());
                } else {
                    holder.setVisible(R.id.source, false);
                }

                if (StringUtils.isNotEmpty("" + bean.getHitCount())) {
                    holder.setText(R.id.scan_num, bean.getHitCount() + " 阅");
                } else {
                    holder.setText(R.id.scan_num, "0 阅");
                }

                holder.setText(R.id.comment_num, bean.getCommentCount() + " 评");
                // Both counts are filled in but then hidden, so neither appears in the row.
                holder.setVisible(R.id.comment_num, false);
                holder.setVisible(R.id.scan_num, false);

                RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);

                // The default cover is shown while the logo loads and again if loading it fails.
                Glide.with(PracticeHomeNewsFragment.this).load(bean.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
            }
        };
        recycleView.setAdapter(adapter);
        // First load; the result arrives later through showNews or showError.
        presenter.loadNews(innerCode);
    }

    @Override
    public void initData() {
        // This method uses the adapter and presenter created in initViews, so it depends on
        // initViews having run first.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows this progress text until showNews or showError resets it.
                loadMask.setReloadButtonText("加载中...");
                presenter.loadNews(innerCode);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only type codes 1 to 5 and 101 navigate; any other type, or a null type, is
                // quietly ignored here.
                NewsBean bean = newsList.get(position);
                // A null type becomes "null" here, which matches no case.
                switch (String.valueOf(newsList.get(position).getType())) {
                    case "1":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", bean.getID());
                        RouterManager.router("/news/normal", bundle1);
                        break;
                    case "2":
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", bean.getID());
                        // Picture news also passes its catalog ID, under the key section.
                        bundle2.putString("section", bean.getCatalogID());
                        RouterManager.router("/news/picture", bundle2);

                        break;
                    case "3":
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("newsId", bean.getID());
                        // Live items use other key names, newsId and liveType, than the other
                        // cases.
                        bundle3.putString("liveType", bean.getLivetype());
                        RouterManager.router("/news/live", bundle3);
                        break;
                    case "4":
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("id", bean.getID());
                        bundle6.putString("title", bean.getTitle());
                        // Type 4 opens the item's redirect URL in the advert detail page, with its
                        // title.
                        bundle6.putString("url", bean.getRedirectURL());
                        RouterManager.router("/adv/advDetail", bundle6);
                        break;
                    case "5":
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("id", bean.getID());
                        RouterManager.router("/news/video", bundle4);
                        break;
                    case "101":
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("id", bean.getID());
                        RouterManager.router("/news/catch", bundle5);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }


    @Override
    public void showNews(List<NewsBean> newsBeans) {
        // Success hides the mask and restores the retry text that onReload replaced.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Old items are dropped so a refresh never appends to the previous list.
        newsList.clear();
        // Only the first five items are kept: eight incoming items leave indices 0 to 4, while
        // three are all kept. The model never passes an empty list here; it reports an error
        // instead.
        if (newsBeans.size() > 5) {
            List<NewsBean> list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                list.add(newsBeans.get(i));
            }
            newsList.addAll(list);
        } else {
            newsList.addAll(newsBeans);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String errInfo) {
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        // No connectivity takes priority: the network message replaces whatever errInfo says.
        if (!NetUtil.isConnected(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            // The model's empty-result message contains this text, so an empty list gets the
            // empty-content image while other failures get the error image; both show errInfo.
            if (errInfo.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(errInfo);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(errInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeHomeNewsRefresh event) {
        // The inner code carried by the event replaces the current one and is reloaded; the mask
        // is not set back to loading, so the old list stays visible until the result arrives.
        if (event != null) {
            this.innerCode = event.getNews();
            presenter.loadNews(innerCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initViews; without it the bus would keep holding this
        // fragment and delivering refresh events to it.
        BusFactory.getInstance().unregister(this);
    }
}
