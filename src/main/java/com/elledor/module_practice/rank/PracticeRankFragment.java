/*
 * Shows one ranking type (1 hours, 2 project count, 3 points) as three lists of institutions,
 * teams and volunteers. newInstance stores instId, volunteerId and type in both fields and
 * arguments, and initViews restores them, sets up headers, adapters and the loading mask, then
 * calls loadRank on a presenter built around this fragment. Results come back through showRank,
 * which refills the three backing lists, or showError, which picks an error image and text; both
 * end the pull-to-refresh. lazyLoad wires retry, pull-to-refresh and item clicks, which navigate
 * by route with the current ids.
 */
package com.elledor.module_practice.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NetUtil;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeRankBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeTeamBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PracticeRankFragment extends BaseFragment implements PracticeRankContract.PracticeRankView {
    @BindView(R2.id.street_rank_type_layout)
    public RecyclerView streetRecyclerView;
    @BindView(R2.id.street_type)
    public TextView streetType;
    @BindView(R2.id.team_rank_type_layout)
    public RecyclerView teamRecyclerView;
    @BindView(R2.id.team_type)
    public TextView teamType;
    @BindView(R2.id.person_rank_type_layout)
    public RecyclerView personRecyclerView;
    @BindView(R2.id.person_type)
    public TextView personType;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.loadMask)
    public LoadingLayout loadMask;

    /**
     * Created in initViews; lazyLoad attaches click listeners to the street and team adapters, so
     * it depends on initViews having run first.
     */
    public CommonAdapter<PracticeListBean> streetAdapter;
    public CommonAdapter<PracticeTeamBean> teamAdapter;
    public CommonAdapter<PracticeVolunteerBean> personAdapter;
    /**
     * Backing lists for the three adapters; showRank clears and refills them in place, and the
     * click handlers index into them by adapter position.
     */
    public List<PracticeListBean> streets = new ArrayList<>();
    public List<PracticeTeamBean> teams = new ArrayList<>();
    public List<PracticeVolunteerBean> persons = new ArrayList<>();
    /**
     * Values other than 1 to 3 leave the section headers unchanged and set no value_num text in
     * any row.
     */
    public int type; // 1-服务时间，2-服务项目，3-爱心积分
    public PracticeRankPresenter presenter;
    public String instId;
    /**
     * Compared with each volunteer row's id to highlight the current user's row, and forwarded to
     * the volunteer ranking and team detail screens.
     */
    public int volunteerId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.practice_fragment_rank, null);
    }

    @OnClick({R2.id.street_more, R2.id.team_more, R2.id.person_more})
    public void onViewClicked(View view) {
        // All three "more" buttons share this handler. Each routes with the current type and
        // instId, and only the volunteer ranking also receives the volunteer id, under the key
        // "id".
        int viewId = view.getId();
        if (viewId == R.id.street_more) {
            // 单位排行榜
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("instId", instId);
            RouterManager.router("/practice/rankInst", bundle);
        } else if (viewId == R.id.team_more) {
            // 团体排行榜
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("instId", instId);
            RouterManager.router("/practice/rankTeam", bundle);
        } else if (viewId == R.id.person_more) {
            // 志愿者排行榜
            Bundle bundle = new Bundle();
            bundle.putInt("id", volunteerId);
            bundle.putInt("type", type);
            bundle.putString("instId", instId);
            RouterManager.router("/practice/practice_score_rank", bundle);
        }
    }

    @Override
    public void initViews() {
        // Each read falls back to the field value when its key is absent, so settings survive
        // whether they arrive as arguments or were set directly on the fields.
        Bundle args = getArguments();
        if (args != null) {
            instId = args.getString("instId", instId);
            volunteerId = args.getInt("volunteerId", volunteerId);
            type = args.getInt("type", type);
        }
        // Created before the first loadRank below and reused later by retry and pull-to-refresh.
        presenter = new PracticeRankPresenter(this);
        // The mask starts in the loading state; showRank or showError later switches it to success
        // or error.
        loadMask.setStatus(LoadingLayout.Loading);
        // Only pull-to-refresh is used; paging is off because every load replaces all three lists
        // at once.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setRefreshHeader(new MaterialHeader(getContext()));

        // 设置类型
        switch (type) {
            // Section headers follow the type: hours, project count or points.
            case 1:
                // 服务时长
                streetType.setText("实践单位服务时长排行（小时）");
                teamType.setText("团体服务时长排行（小时）");
                personType.setText("志愿者服务时长排行（小时）");
                break;
            case 2:
                // 服务项目
                streetType.setText("实践单位服务项目排行（个）");
                teamType.setText("团体服务项目排行（个）");
                personType.setText("志愿者服务项目排行（个）");
                break;
            case 3:
                // 爱心积分
                streetType.setText("实践单位爱心积分排行");
                teamType.setText("团体爱心积分排行");
                personType.setText("志愿者爱心积分排行");
                break;
        }

        // 设置单位排行列表
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        // One decoration instance gives the same divider drawable to all three lists.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.practice_item_news_divider));
        streetRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        streetRecyclerView.addItemDecoration(dividerItemDecoration);
        // Street rows show name, logo and the value for the current type; the logo falls back to
        // the default cover both while loading and on failure.
        streetAdapter = new CommonAdapter<PracticeListBean>(getContext(),R.layout.practice_item_rank_street,streets) {
            @Override
            public void convert(ViewHolder holder, PracticeListBean data, int position) {
                holder.setText(R.id.title,data.getName());
                ImageView imageView = ((ImageView) holder.getView(R.id.cover));
                Glide.with(PracticeRankFragment.this)
                        .load(data.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.cover_normal_default).error(R.drawable.cover_normal_default))
                        .into(imageView);
                // Type 1 shows actTimes converted by DateUtils.toHours, type 2 the project count
                // and type 3 the score, each as text.
                switch (type) {
                    case 1:
                        // 服务时长
                        holder.setText(R.id.value_num,DateUtils.toHours(data.getActTimes()));
                        break;
                    case 2:
                        // 服务项目
                        holder.setText(R.id.value_num,""+data.getActNums());
                        break;
                    case 3:
                        // 爱心积分
                        holder.setText(R.id.value_num,""+data.getScore());
                        break;
                }
                // Every branch sets the visibility of both rank_num and rank_num_tag because
                // recycled rows keep their previous state. Positions 0 to 2 show medal images, and
                // from position 3 the text is one-based, so position 3 reads "No.4".
                switch (position) {
                    case 0:
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no1_icon);
                        break;
                    case 1:
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no2_icon);
                        break;
                    case 2:
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no3_icon);
                        break;
                    default:
                        holder.setVisible(R.id.rank_num,true);
                        holder.setVisible(R.id.rank_num_tag,false);
                        holder.setText(R.id.rank_num,"No."+(position+1));
                        break;
                }
            }
        };
        streetRecyclerView.setAdapter(streetAdapter);

        // 设置团队列表
        teamRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        teamRecyclerView.addItemDecoration(dividerItemDecoration);
        // Team rows have no image; the value and rank-badge logic mirrors the street list, except
        // that type 3 reads actScore.
        teamAdapter = new CommonAdapter<PracticeTeamBean>(getContext(),R.layout.practice_item_rank_team,teams) {
            @Override
            public void convert(ViewHolder holder, PracticeTeamBean data, int position) {
                holder.setText(R.id.title,data.getName());
                switch (type){
                    case 1:
                        // 服务时长
                        holder.setText(R.id.value_num,DateUtils.toHours(data.getActTimes()));
                        break;
                    case 2:
                        // 服务项目
                        holder.setText(R.id.value_num,"" + data.getActNums());
                        break;
                    case 3:
                        // 爱心积分
                        holder.setText(R.id.value_num,"" + data.getActScore());
                        break;
                }

                switch (position) {
                    case 0:
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no1_icon);
                        break;
                    case 1:
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no2_icon);
                        break;
                    case 2:
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no3_icon);
                        break;
                    default:
                        holder.setVisible(R.id.rank_num,true);
                        holder.setVisible(R.id.rank_num_tag,false);
                        holder.setText(R.id.rank_num,"No." + (position + 1));
                        break;
                }
            }
        };
        teamRecyclerView.setAdapter(teamAdapter);

        // 设置志愿者列表
        personRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        personRecyclerView.addItemDecoration(dividerItemDecoration);
        // Volunteer rows add a head frame for the top three and highlight the row whose id equals
        // volunteerId.
        personAdapter = new CommonAdapter<PracticeVolunteerBean>(getContext(),R.layout.practice_item_rank,persons) {
            @Override
            public void convert(ViewHolder holder, PracticeVolunteerBean data, int position) {
                holder.setText(R.id.name,data.getName());
                switch (type){
                    case 1:
                        // 服务时长
                        holder.setText(R.id.value_num,DateUtils.toHours(data.getServiceTimes()));
                        break;
                    case 2:
                        // 服务项目
                        holder.setText(R.id.value_num,""+data.getServiceNums());
                        break;
                    case 3:
                        // 爱心积分
                        holder.setText(R.id.value_num,""+data.getTotalScore());
                        break;
                }
                // The avatar falls back to the default head image while loading and on failure.
                RoundedImageView headIcon = ((RoundedImageView) holder.getView(R.id.head_icon));
                Glide.with(PracticeRankFragment.this)
                        .load(data.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default))
                        .into(headIcon);
                // In each branch the highlight colours and myself_tag are set both ways, so a
                // recycled row that once held the user's own entry is reset. Only rows from
                // position 3 recolour rank_num, because the top three show an image instead of
                // that text.
                switch (position) {
                    case 0:
                        holder.setVisible(R.id.head_tag,true);
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no1_icon);
                        holder.setImageResource(R.id.head_tag,R.drawable.practice_rank_head_one_icon);

                        // The user's own row gets the base colour for value and name plus the
                        // myself tag; every other row reverts to standard black.
                        if (data.getId() == volunteerId) {
                            // 自己
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    case 1:
                        holder.setVisible(R.id.head_tag,true);
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no2_icon);
                        holder.setImageResource(R.id.head_tag,R.drawable.practice_rank_head_two_icon);
                        if (data.getId() == volunteerId) {
                            // 自己
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    case 2:
                        holder.setVisible(R.id.head_tag,true);
                        holder.setVisible(R.id.rank_num,false);
                        holder.setVisible(R.id.rank_num_tag,true);
                        holder.setImageResource(R.id.rank_num_tag,R.drawable.practice_rank_no3_icon);
                        holder.setImageResource(R.id.head_tag,R.drawable.practice_rank_head_three_icon);
                        if (data.getId() == volunteerId) {
                            // 自己
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                        }
                        break;
                    default:
                        holder.setVisible(R.id.head_tag,false);
                        holder.setVisible(R.id.rank_num,true);
                        holder.setVisible(R.id.rank_num_tag,false);
                        if (data.getId() == volunteerId) {
                            // 自己
                            holder.setTextColorRes(R.id.value_num, R.color.global_base);
                            holder.setVisible(R.id.myself_tag, true);
                            holder.setTextColorRes(R.id.name, R.color.global_base);
                            holder.setTextColorRes(R.id.rank_num,R.color.global_base);
                        } else {
                            holder.setTextColorRes(R.id.value_num, R.color.global_black_lv1);
                            holder.setVisible(R.id.myself_tag, false);
                            holder.setTextColorRes(R.id.name, R.color.global_black_lv1);
                            holder.setTextColorRes(R.id.rank_num,R.color.global_black_lv1);
                        }
                        // Rank text is one-based: position 5 shows "No.6".
                        holder.setText(R.id.rank_num,"No."+(position+1));
                        break;
                }
            }
        };
        personRecyclerView.setAdapter(personAdapter);
        // 获取数据
        presenter.loadRank(instId,type);
    }

    @Override
    public void lazyLoad() {
        // Retry shows the in-progress text on the reload button, and showRank and showError
        // restore the retry text.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadRank(instId,type);
            }
        });

        // A pull reloads all three lists with the same instId and type; showRank or showError
        // calls finishRefresh to stop the header.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadRank(instId,type);
            }
        });
        // Opens the institution detail screen for the tapped row, passing its id, its name as the
        // screen title, and the current instId.
        streetAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("instId",instId);
                // Ids are sent as strings.
                bundle.putString("streetId",streets.get(position).getId()+"");
                bundle.putString("title",streets.get(position).getName());
                RouterManager.router("/practice/practice_street_detail",bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Opens the team detail screen with the team id and the current volunteer id, both as
        // strings, plus instId.
        teamAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orgId",teams.get(position).getId()+"");
                bundle.putString("volId",volunteerId+"");
                bundle.putString("instId",instId);
                RouterManager.router("/practice/practice_team_detail",bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }


    /**
     * Settings are also stored in the fragment arguments, so a fragment rebuilt by the system
     * keeps them.
     */
    public static PracticeRankFragment newInstance(String instId,int volunteerId,int type) {
        // Fields are also set directly, so the values are present before initViews runs, and
        // initViews then reads the same values back from the arguments.
        PracticeRankFragment practiceRankFragment = new PracticeRankFragment();
        Bundle args = new Bundle();
        args.putString("instId", instId);
        args.putInt("volunteerId", volunteerId);
        args.putInt("type", type);
        practiceRankFragment.setArguments(args);
        practiceRankFragment.setInstId(instId);
        practiceRankFragment.setVolunteerId(volunteerId);
        practiceRankFragment.setType(type);
        return practiceRankFragment;
    }

    /**
     * Sets the field only. Arguments stay as they are, so if they hold the "type" key, initViews
     * replaces this value with theirs; the same holds for the two setters below.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setVolunteerId(int volunteerId) {
        this.volunteerId = volunteerId;
    }

    @Override
    public void showRank(PracticeRankBean rankBean) {
        // Ends any running pull-to-refresh and switches the mask to success before the lists
        // change.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Each list is cleared and refilled in place, then its adapter is notified. getVolList,
        // getOrgList and getInsList must not return null, since addAll is called on each.
        persons.clear();
        teams.clear();
        streets.clear();
        persons.addAll(rankBean.getVolList());
        teams.addAll(rankBean.getOrgList());
        streets.addAll(rankBean.getInsList());
        personAdapter.notifyDataSetChanged();
        teamAdapter.notifyDataSetChanged();
        streetAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        refresh.finishRefresh();
        // The retry text is restored here as in showRank, undoing the in-progress text set by the
        // reload listener.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");

        // The error display is chosen in order: with no connection the network image and text are
        // shown whatever msg holds. Otherwise a msg containing 暂无 gets the empty-content image and
        // any other msg gets the general error image, and msg is read only in those connected
        // cases.
        if (!NetUtil.isConnected(getContext())) { // 无网络
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (msg.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(msg);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(msg);
        }
    }
}
