/*
 * Shows one ranking order of volunteers as a two-column grid with pull-to-refresh, load-more and a
 * loading/error mask. The sort type chosen in newInstance decides which presenter load method
 * every request uses: 0 by project, 1 by time, 2 by points. Requests go from view to presenter to
 * model, and results come back through showList or showError, which move the shared page counter,
 * fill or clear the volunteers list and close the matching refresh or load-more indicator.
 * initViews creates the presenter before init because setupViews sends the first request through
 * it.
 */
package com.elledor.module_practice.volunteer.newlist.newvol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeVolunteerNewFragment extends BaseFragment implements PracticeVolunteerNewContract.PracticeVolunteerNewView {
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    public View rootView;

    public CommonAdapter<PracticeVolunteerBean> adapter;

    /**
     * Backs the adapter directly; showList clears it for a first page and appends for later ones,
     * so it must be mutated in place and never replaced.
     */
    public List<PracticeVolunteerBean> volunteers = new ArrayList<>();

    private PracticeVolunteerNewPresenter presenter;

    /**
     * Next page to request: reset to 1 on refresh or reload, raised only by a successful showList.
     * Refresh asks for 1 and success makes it 2; load-more then asks for 2 and success makes it 3.
     * Errors leave it unchanged, so a failed load-more retries the same page.
     */
    private int page = 1;

    /**
     * Expected to be 0, 1 or 2; any other value makes every load switch send no request.
     */
    private int sortType;

    private static final String ARG_SORT_TYPE = "sortType";

    /**
     * The empty Bundle is attached before setSortType so the sort type is also written into the
     * arguments; the system restores arguments when it recreates a fragment, whereas the plain
     * field would come back as 0.
     */
    public static PracticeVolunteerNewFragment newInstance(int sortType) {
        PracticeVolunteerNewFragment fragment = new PracticeVolunteerNewFragment();
        fragment.setArguments(new Bundle());
        fragment.setSortType(sortType);
        return fragment;
    }

    /**
     * Configures the mask, the refresh header and footer and the grid, then sends the first
     * request with page still at its starting value of 1.
     */
    private void setupViews() {
        loadMask.setStatus(LoadingLayout.Loading);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(true);

        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Every view touched in convert is set on both branches because holders are reused across
        // positions.
        recycleView.setAdapter(adapter = new CommonAdapter<PracticeVolunteerBean>(getContext(), R.layout.practice_item_volunteer_new, volunteers) {
            @Override
            public void convert(ViewHolder holder, PracticeVolunteerBean practiceVolunteerBean, int position) {
                // Only the first item of the list shows the top tag.
                if (position == 0) {
                    holder.setVisible(R.id.top_tag, true);
                } else {
                    holder.setVisible(R.id.top_tag, false);
                }

                holder.setText(R.id.name, "姓名：" + practiceVolunteerBean.getName());


                // Organisation names are joined with commas, so orgs A and B give "A,B"; a null or
                // empty list shows the none label instead.
                if (practiceVolunteerBean.getOrgs() != null && practiceVolunteerBean.getOrgs().size() > 0) {
                    StringBuilder nameBuilder = new StringBuilder();
                    for (int i = 0; i < practiceVolunteerBean.getOrgs().size(); i++) {
                        if (i == 0) {
                            nameBuilder.append(practiceVolunteerBean.getOrgs().get(i).getName());
                        } else {
                            nameBuilder.append(",").append(practiceVolunteerBean.getOrgs().get(i).getName());
                        }
                    }
                    holder.setText(R.id.organization, "服务队：" + nameBuilder.toString());
                } else {
                    holder.setText(R.id.organization, "服务队：无");
                }

                RoundedImageView cover = (RoundedImageView) holder.getView(R.id.cover);
                // Glide is tied to this fragment so loads follow its lifecycle; the default icon
                // shows while loading and when the logo fails.
                Glide.with(PracticeVolunteerNewFragment.this).load(practiceVolunteerBean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.practice_vol_default_icon).placeholder(R.drawable.practice_vol_default_icon)).into(cover);

                // Made visible first so a holder last bound to a level-0 item shows its tag again;
                // level 0 hides it, 1 to 5 pick an icon, and any other level leaves it visible
                // with whatever image the view already had.
                holder.setVisible(R.id.level_tag, true);
                switch (practiceVolunteerBean.getLevel()) {
                    case 0:
                        holder.setVisible(R.id.level_tag, false);
                        break;
                    case 1:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv1_icon);
                        break;
                    case 2:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv2_icon);
                        break;
                    case 3:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv3_icon);
                        break;
                    case 4:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv4_icon);
                        break;
                    case 5:
                        holder.setImageResource(R.id.level_tag, R.drawable.practice_vol_lv5_icon);
                        break;
                }
            }
        });

        //加载列表数据
        switch (sortType) {
            case 0:
                presenter.loadByProject(page + "");
                break;
            case 1:
                presenter.loadByTime(page + "");
                break;
            case 2:
                presenter.loadByPoints(page + "");
                break;
        }
    }


    private void init() {
        setupViews();
    }

    /**
     * Reload and pull-to-refresh reset page to 1 so the result replaces the list; load-more sends
     * page as the last success left it.
     */
    private void setupListeners() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows a loading label here; showList and the first-page error path
                // set it back to the retry label.
                loadMask.setReloadButtonText("加载中...");
                page = 1;
                switch (sortType) {
                    case 0:
                        presenter.loadByProject(page + "");
                        break;
                    case 1:
                        presenter.loadByTime(page + "");
                        break;
                    case 2:
                        presenter.loadByPoints(page + "");
                        break;
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                switch (sortType) {
                    case 0:
                        presenter.loadByProject(page + "");
                        break;
                    case 1:
                        presenter.loadByTime(page + "");
                        break;
                    case 2:
                        presenter.loadByPoints(page + "");
                        break;
                }
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                switch (sortType) {
                    case 0:
                        presenter.loadByProject(page + "");
                        break;
                    case 1:
                        presenter.loadByTime(page + "");
                        break;
                    case 2:
                        presenter.loadByPoints(page + "");
                        break;
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.practice_fragment_volunteer_new, null);
        return rootView;
    }

    @Override
    public void initData() {
        setupListeners();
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

    /**
     * Arguments are written only when present, which newInstance guarantees by attaching a Bundle
     * first.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        if (getArguments() != null) {
            getArguments().putInt(ARG_SORT_TYPE, sortType);
        }
    }

    @Override
    public void initViews() {
        presenter = new PracticeVolunteerNewPresenter(this);
        if (getArguments() != null) {
            // After recreation the sort type comes from the arguments, falling back to the field
            // when the key is absent.
            sortType = getArguments().getInt(ARG_SORT_TYPE, sortType);
        }
        init();
    }


    @Override
    public void showList(List<PracticeVolunteerBean> list, boolean noMore) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        if (noMore) {
            refresh.finishLoadMore();
        } else {
            refresh.finishRefresh();
            volunteers.clear();
        }
        page++;
        volunteers.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorModel, boolean noMore) {
        if (noMore) {
            refresh.finishLoadMore();
            if (!NetUtil.isConnected(getContext())) {
                showToastWithType("网络异常，请检查您的网络！", 4);
            } else {
                if (errorModel.contains("暂无")) {
                    showToastWithType("暂无更多志愿者！", 4);
                } else
                    showToastWithType(errorModel, 4);
            }
        } else {
            refresh.finishRefresh();
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            if (!NetUtil.isConnected(getContext())) {
                loadMask.setErrorImage(R.drawable.error_network);
                loadMask.setErrorText("网络异常，请检查您的网络！");
            } else {
                if (errorModel.contains("暂无")) {
                    loadMask.setErrorImage(R.drawable.empty_content);
                } else {
                    loadMask.setErrorImage(R.drawable.error_content);
                }
                loadMask.setErrorText(errorModel);
            }
        }
    }
}
