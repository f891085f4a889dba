/*
 * Shows a paged, pull-to-refresh list of practice entries for one instId and type, and opens a
 * detail route when an entry is tapped. initViews builds the list and the presenter and requests
 * the first page. initData wires the reload, refresh, load-more and click listeners onto the
 * adapter and presenter that initViews created. Results come back through showList and showError,
 * which share the page counter and the items list with those listeners.
 */
package com.elledor.module_practice.substreet.fragment;

import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubStreetFragment extends BaseFragment implements SubStreetContract.SubStreetView {

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    public SubStreetPresenter presenter;
    public CommonAdapter adapter;
    /**
     * The adapter renders this list by reference, so showList clears and refills it in place
     * rather than assigning a new list.
     */
    public List<PracticeListBean> items = new ArrayList<>();
    /**
     * Holds the next page to request, sent as a string. Refresh and reload set it to 1, and only a
     * successful showList advances it: the first load sends "1" and leaves 2, then a load-more
     * sends "2" and leaves 3.
     */
    public int page = 1;
    public String instId;
    public String type;
    public String volId; // 志愿者Id
    /**
     * Not used for display; it is only forwarded in the detail bundle.
     */
    public int status;


    @Override
    public void initViews() {
        Bundle args = getArguments();
        // Arguments are read only while instId is still null, so values already set on this
        // instance by newInstance are kept. A fragment recreated by the system has null fields and
        // gets them back from the arguments.
        if (args != null && instId == null) {
            instId = args.getString("instId");
            type = args.getString("type");
            status = args.getInt("status");
            volId = args.getString("volId");
        }
        presenter = new SubStreetPresenter(this);
        // The loading mask stays up until the first showList or showError replaces it with the
        // list or an error state.
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter = new CommonAdapter<PracticeListBean>(getContext(), R.layout.practice_item_street_list, items) {
            @Override
            public void convert(ViewHolder holder, PracticeListBean item, int position) {
                // Glide is given the application context, and the same default drawable is used
                // both while the logo loads and when it fails.
                RoundedImageView img = holder.getView(R.id.cover);
                Glide.with(SubStreetFragment.this.getContext().getApplicationContext()).load(item.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)
                                .error(R.drawable.cover_normal_default)
                        )
                        .into(img);
                holder.setText(R.id.title, item.getName());
                holder.setText(R.id.score, "爱心积分：" + item.getScore() + "分");
                holder.setText(R.id.act, "活动：" + item.getActTotal() + "场");
                holder.setText(R.id.vol, "志愿者：" + item.getVolTotal() + "人");
                holder.setText(R.id.adress, item.getAddress());
                holder.setText(R.id.phone, item.getTelephoneNum());
                // 条件显示
                if (type.equals("2")) {
                    holder.setVisible(R.id.score, false);
                } else {
                    holder.setVisible(R.id.score, true);
                }
                // The activity line and its divider appear only when the entry has an act with a
                // non-null status. Otherwise both are hidden, again for recycled rows.
                if (item.getAct() != null && item.getAct().getStatus() != null) {
                    holder.setVisible(R.id.activity, true);
                    holder.setVisible(R.id.divider_line, true);
                    TextView activity = holder.getView(R.id.activity);
                    SpanUtils activityBuilder = new SpanUtils(SubStreetFragment.this.getContext());
                    // Each of the five known statuses adds a prefix label in the "on" style. Any
                    // other status adds no prefix, so only the act name is shown.
                    switch (item.getAct().getStatus()){
                        case "NOT_BEGIN":
                            activityBuilder.append("未开始：").setSpans(new TextAppearanceSpan(SubStreetFragment.this.getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "RECRUIT":
                            activityBuilder.append("招募中：").setSpans(new TextAppearanceSpan(SubStreetFragment.this.getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "SERVICE":
                            activityBuilder.append("服务中：").setSpans(new TextAppearanceSpan(SubStreetFragment.this.getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "BEGINNING":
                            activityBuilder.append("进行中：").setSpans(new TextAppearanceSpan(SubStreetFragment.this.getActivity(), R.style.practice_activity_txt_on));
                            break;
                        case "END":
                            activityBuilder.append("已结束：").setSpans(new TextAppearanceSpan(SubStreetFragment.this.getActivity(), R.style.practice_activity_txt_on));
                            break;
                    }
                    // The act name is always appended after the prefix, in the "off" style.
                    activityBuilder.append(item.getAct().getName()).setSpans(new TextAppearanceSpan(SubStreetFragment.this.getContext(), R.style.practice_activity_txt_off));
                    activity.setText(activityBuilder.create());
                } else {
                    holder.setVisible(R.id.activity, false);
                    holder.setVisible(R.id.divider_line, false);
                }
            }
        });

        // The first request always sends "1", so the model reports it as a fresh load and showList
        // replaces the items.
        presenter.loadPage(instId, type, "" + page);
    }

    @Override
    public void initData() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The button shows a loading label while the retry runs; showList and showError
                // both set it back to the retry label.
                loadMask.setReloadButtonText("加载中...");
                // Reload and refresh restart at page 1 so the result is treated as a fresh load,
                // which clears the old items instead of appending to them.
                page = 1;
                presenter.loadPage(instId, type, "" + page);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadPage(instId, type, "" + page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page without changing it. Because only success
                // advances the counter, a failed load-more asks for the same page again next time.
                presenter.loadPage(instId, type, "" + page);
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Bundle b = new Bundle();
                b.putString("instId",instId);
                // position indexes items directly, which matches because the adapter renders that
                // same list. The id is turned into a string by concatenation.
                b.putString("streetId",items.get(position).getId() + "");
                b.putString("title",items.get(position).getName());
                b.putInt("status",status);
                b.putString("volId", volId);
                RouterManager.router("/practice/practice_street_detail",b);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no parent layout params are applied.
        return inflater.inflate(R.layout.practice_fragment_substreet, null);
    }



    @Override
    public void showList(List<PracticeListBean> list, boolean isLoadmore) {
        loadMask.setReloadButtonText("点击重试~");
        // A load-more result only stops the footer and is appended. A fresh result dismisses the
        // mask, stops the header and clears the old items first.
        if (isLoadmore) {
            refresh.finishLoadMore();
        } else {
            loadMask.setStatus(LoadingLayout.Success);
            refresh.finishRefresh();
            items.clear();
        }

        // 页数+1
        page++;
        items.addAll(list);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error, boolean isLoadmore) {
        loadMask.setReloadButtonText("点击重试~");
        // A failed load-more keeps the shown list and shows a toast only when the device is
        // offline. Any other error passes silently, including the empty result the model reports
        // once there are no more pages.
        if (isLoadmore) {
            refresh.finishLoadMore();
            if (!NetUtil.isConnected(Objects.requireNonNull(getContext()))) {
                showToastWithType("网络异常，请检查您的网络！", 4);
            }
        } else {
            refresh.finishRefresh();
            // A failed fresh load replaces the list with the error mask. The image and text are
            // chosen in order: offline first, then the model's empty-content message, recognised
            // by its text, then any other error.
            loadMask.setStatus(LoadingLayout.Error);

            if (!NetUtil.isConnected(Objects.requireNonNull(getContext()))) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVolId(String volId){
        this.volId = volId;
    }

    /**
     * The fields are set directly on the instance and also stored in arguments, so initViews can
     * restore them if the system recreates the fragment.
     */
    public static SubStreetFragment newInstance(String volId, int status, String instId, String type) {
        SubStreetFragment subStreetFragment = new SubStreetFragment();
        subStreetFragment.setInstId(instId);
        subStreetFragment.setType(type);
        subStreetFragment.setStatus(status);
        subStreetFragment.setVolId(volId);
        Bundle args = new Bundle();
        args.putString("instId", instId);
        args.putString("type", type);
        args.putInt("status", status);
        args.putString("volId", volId);
        subStreetFragment.setArguments(args);
        return subStreetFragment;
    }

}
