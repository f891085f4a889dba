/*
 * Shows one activity's players in a two-column staggered grid, with totals at the top, a search
 * box and a sort toggle. Results arrive through the PlayerListView callbacks. showPlayers appends
 * pages and advances either the page number or, when the top bar is hidden, a last-player-id
 * cursor. showRefreshedPlayers replaces the shown list and turns off load-more. Two lists are
 * kept: players, which the adapter displays directly, and allPlayers, the paged list that
 * restoreList copies back after a search. Vote counts are updated by onVoteSuccess and by
 * updatePlayerList events.
 */
package com.elledor.module_activities.act.player.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elledor.module_activities.R;
import com.elledor.module_activities.R2;
import com.elledor.module_activities.act.player.detail.PlayerDetailActivity;
import com.elledor.module_activities.utils.event.PlayerMessageEvent;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.act.PlayerVOBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选手列表子页面（包括搜索）
 */
public class PlayerListFragment extends BaseFragment implements PlayerListContract.PlayerListView {
    //加载列表用的recycleview
    @BindView(R2.id.player_list_recyle)
    public RecyclerView mPlayerListRecyle;
    //刷新控件
    @BindView(R2.id.player_list_refresh)
    public SmartRefreshLayout mPlayerListRefresh;
    //加载动画控件
    @BindView(R2.id.player_list_loading)
    public LoadingLayout mPlayerListLoading;
    //选手列表对应活动的id
    public int actId;
    //选手列表对应活动的总票数
    public int voteCount;
    //选手列表对应活动的选手总数
    public int playerCount;
    //当前活动的阅览数
    public long pageViews;
    //搜索框编辑控件
    @BindView(R2.id.edit_search)
    public EditText edit_search;
    //搜索清空控件
    @BindView(R2.id.search_clear)
    public ImageView search_clear;
    //排序按钮，用于切换升序降序
    @BindView(R2.id.sortimg)
    public ImageView sortimg;
    //排序按钮，用于切换升序降序
    @BindView(R2.id.sorttext)
    public TextView sorttext;
    //选手列表的排序类型
    public String sortType = SORT_ASC;
    //选手列表的当前页码
    public int page = 1;
    //选手列表的Adapter
    public PlayerCommonAdapter playerAdapter;
    //防止列表Item被连续点击，造成打开多个选手详情页面
    public boolean itemClickable = true;
    //选手列表的P层对象
    public PlayerListPresenter presenter;
    /**
     * 正序
     */
    public static final String SORT_ASC = "1";
    /**
     * 降序
     */
    public static final String SORT_DESC = "2";
    //显示活动总票数的文本控件
    @BindView(R2.id.votenum)
    public TextView votenum;
    //显示活动总选手数的文本控件
    @BindView(R2.id.participant)
    public TextView participant;
    //显示活动总阅览数的文本控件
    @BindView(R2.id.amountnum)
    public TextView amountnum;
    //当前列表展示的选手
    public List<PlayerVOBean> players = new ArrayList<>();
    //保存搜索前的完整列表
    public List<PlayerVOBean> allPlayers = new ArrayList<>();
    //标识当前是否处于搜索状态
    public boolean isSearching = false;
    /**
     * Read once from the arguments and passed to the adapter and to the detail page.
     */
    public int voteStatus;
    public int actStatus;
    //是否隐藏选手列表上面的topLayout部分
    public boolean hideTop;
    //topLayout部分，其中包含总票数，阅览量等信息
    @BindView(R2.id.top_layout)
    public RelativeLayout topLayout;
    //按最后一个选手id加载时使用，"0"表示从头加载
    public String lastPlayerId;


    /**
     * Arguments must be set through newInstance or newInstanceWithHideTop, because initViews reads
     * every value from getArguments.
     */
    public PlayerListFragment() {

    }

    /**
     * 创建一个新的选手列表实例
     *
     * @param actId            活动的id
     * @param viewNum          活动的阅读量
     * @param activePlayer     活动的选手数量
     * @param activeVoteNumber 活动的投票数量
     * @return 选手页面的实例
     */
    public static PlayerListFragment newInstance(int actId, Long viewNum, Integer activePlayer
            , Integer activeVoteNumber, Integer voteStatus, Integer status) {
        // These keys must match the ones read in initViews. viewNum and the Integer parameters are
        // unboxed here, so a null argument throws a NullPointerException.
        Bundle args = new Bundle();
        args.putInt("actId", actId);
        args.putLong("pageViews", viewNum);
        args.putInt("sumPlayer", activePlayer);
        args.putInt("sumVote", activeVoteNumber);
        args.putInt("voteStatus", voteStatus);
        args.putInt("actStatus", status);
        PlayerListFragment fragment = new PlayerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建一个新的选手列表实例
     *
     * @param actId            活动的id
     * @param viewNum          活动的阅读量
     * @param activePlayer     活动的选手数量
     * @param activeVoteNumber 活动的投票数量
     * @return 选手页面的实例
     */
    public static PlayerListFragment newInstanceWithHideTop(int actId, Long viewNum, Integer activePlayer
            , Integer activeVoteNumber, Integer voteStatus, Integer status, boolean hideTop) {
        // Same as newInstance plus isHideTop, which hides the totals bar and switches the list to
        // cursor loading in sort order "2".
        Bundle args = new Bundle();
        args.putInt("actId", actId);
        args.putLong("pageViews", viewNum);
        args.putInt("sumPlayer", activePlayer);
        args.putInt("sumVote", activeVoteNumber);
        args.putInt("voteStatus", voteStatus);
        args.putInt("actStatus", status);
        args.putBoolean("isHideTop", hideTop);
        PlayerListFragment fragment = new PlayerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.act_fragment_player_list, container, false);
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * 显示topLayout部分，初始化选手列表及各监听器
     */
    @Override
    public void lazyLoad() {
        // The totals come from the fragment arguments; only the vote total changes later, through
        // updateVoteCount.
        votenum.setText(String.valueOf(voteCount));
        participant.setText(String.valueOf(playerCount));
        amountnum.setText(String.valueOf(pageViews));
        // "0" marks the start of the cursor; showPlayers uses it to decide whether to replace the
        // lists or append to them.
        lastPlayerId = "0";
        if (hideTop) {
            topLayout.setVisibility(View.GONE);
            // Hidden-top mode always requests sort "2", the SORT_DESC value, and ignores sortType.
            presenter.loadPlayersByLastId("" + actId, lastPlayerId, "2");
        } else {
            topLayout.setVisibility(View.VISIBLE);
            presenter.loadPlayersByPage("" + actId, "" + page, sortType);
        }
        //将加载动画先显示成加载中
        mPlayerListLoading.setStatus(LoadingLayout.Loading);
        //刷新控件配置
        mPlayerListRefresh.setEnableLoadMore(true);
        // Pull-to-refresh is off; new data arrives only through load-more at the bottom, which
        // triggers automatically.
        mPlayerListRefresh.setEnableRefresh(false);
        mPlayerListRefresh.setEnableAutoLoadMore(true);
        mPlayerListRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more repeats the same request with the current page or cursor; showPlayers advances
        // them after each result.
        mPlayerListRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hideTop) {
                    //加载更多选手
                    presenter.loadPlayersByLastId("" + actId, lastPlayerId, "2");
                } else {
                    //加载更多选手
                    presenter.loadPlayersByPage("" + actId, "" + page, sortType);
                }
            }
        });
        //选手列表配置
        mPlayerListRecyle.setLayoutManager(new StaggeredGridLayoutManager(2
                , StaggeredGridLayoutManager.VERTICAL));
        //为选手列表设置数据适配器
        playerAdapter = new PlayerCommonAdapter(getActivity(), R.layout.act_item_act_player, players, actId,
                presenter, voteStatus, actStatus);
        // The adapter holds this same players list instance, so clearing and refilling it, then
        // notifying, updates the grid.
        mPlayerListRecyle.setAdapter(playerAdapter);
        //为加载动画控件设置重试监听器
        mPlayerListLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mPlayerListLoading.setStatus(LoadingLayout.Loading);
                // Retry resets both the page and the cursor, so the next showPlayers replaces the
                // lists instead of appending.
                page = 1;
                lastPlayerId = "0";
                if (hideTop) {
                    //重试，重新加载选手
                    presenter.loadPlayersByLastId("" + actId, lastPlayerId, "2");
                } else {
                    //重试，重新加载选手
                    presenter.loadPlayersByPage("" + actId, "" + page, sortType);
                }
            }
        });

        playerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, final int position) {
                // Blocks repeat taps until onActivityResult sees request 888 with result 555; any
                // other result leaves item clicks disabled.
                if (itemClickable) {
                    itemClickable = false;
                    PlayerVOBean playerItem = playerAdapter.getDatas().get(position);
                    int id = playerItem.getPlayer().getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("playerId", id);
                    bundle.putInt("actId", actId);
                    bundle.putInt("voteStatus", voteStatus);
                    bundle.putInt("actStatus", actStatus);
                    bundle.putInt("width", playerItem.getApplyCoverWidth());
                    bundle.putInt("height", playerItem.getApplyCoverHeight());
                    bundle.putString("applyImage", playerItem.getPlayer().getApplyUrl() + "");
                    Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                    //选手头像作为共享元素，过渡到选手详情页
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            getActivity(), view.findViewById(R.id.player_avatar), "applyImg");
                    intent.putExtras(bundle);
                    // Request code 888 is the one onActivityResult checks before re-enabling item
                    // clicks.
                    startActivityForResult(intent, 888, options.toBundle());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        edit_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Stops the window from resizing or panning when the keyboard opens for the
                    // search box.
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            }
        });

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box in any way restores the paged list. Non-empty text only shows
                // the clear button; a search runs only from the search button.
                boolean isEmpty = TextUtils.isEmpty(edit_search.getText().toString());
                if (isEmpty) {
                    restoreList();
                } else {
                    search_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R2.id.search, R2.id.search_clear
            , R2.id.sortimg, R2.id.sorttext})
    public void onclick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.search) {
            //搜索选手
            String player_name = edit_search.getText().toString();
            if (!TextUtils.isEmpty(player_name)) {
                mPlayerListLoading.setStatus(LoadingLayout.Loading);
                presenter.searchPlayers("" + actId, player_name);
                // Sorting is hidden during a search and shown again by restoreList.
                sorttext.setVisibility(View.GONE);
                sortimg.setVisibility(View.GONE);
                isSearching = true;
            }
        } else if (viewId == R.id.search_clear) {
            edit_search.setText("");
            restoreList();
        } else if (viewId == R.id.sortimg) {
            toggleSort();
        } else if (viewId == R.id.sorttext) {
            toggleSort();
        }
    }

    /**
     * 搜索过后恢复原列表
     */
    private void restoreList() {
        search_clear.setVisibility(View.GONE);
        sorttext.setVisibility(View.VISIBLE);
        sortimg.setVisibility(View.VISIBLE);
        // The list is restored only if a search was started; otherwise only the controls are
        // reset. Load-more is turned back on because showRefreshedPlayers turned it off.
        if (isSearching) {
            isSearching = false;
            mPlayerListRefresh.setEnableLoadMore(true);
            // If the saved list is empty, the error-style empty state with a retry button is
            // shown.
            if (allPlayers.isEmpty()) {
                showEmpty();
            } else {
                players.clear();
                players.addAll(allPlayers);
                playerAdapter.notifyDataSetChanged();
                mPlayerListLoading.setStatus(LoadingLayout.Success);
            }
        }
    }

    /**
     * 切换升序降序
     */
    private void toggleSort() {
        mPlayerListLoading.setStatus(LoadingLayout.Loading);
        // Each toggle switches between SORT_ASC "1" and SORT_DESC "2" and reloads from page 1, so
        // showPlayers replaces the list.
        if (sortType.equals(SORT_ASC)) {//当前是升序，切换到降序
            sortType = SORT_DESC;
            sortimg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.
                    active_activeplayer_sorting_icon_min));
        } else {//当前是降序，切换到升序
            sortimg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.
                    active_activeplayer_sorting_icon_max));
            sortType = SORT_ASC;
        }
        page = 1;
        presenter.loadPlayersByPage("" + actId, "" + page, sortType);
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }


    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroyView, so each view creation has exactly one
        // registration.
        EventBus.getDefault().register(this);
        actId = getArguments().getInt("actId");
        voteCount = getArguments().getInt("sumVote");
        playerCount = getArguments().getInt("sumPlayer");
        voteStatus = getArguments().getInt("voteStatus");
        actStatus = getArguments().getInt("actStatus");
        pageViews = getArguments().getLong("pageViews");
        // Defaults to false for instances made by newInstance, which sets no isHideTop.
        hideTop = getArguments().getBoolean("isHideTop", false);
        // Created before lazyLoad, which uses it for the first request.
        presenter = new PlayerListPresenter(PlayerListFragment.this);
    }

    @Override
    public void showPlayers(List<PlayerVOBean> players) {
        // Ends any load-more animation, whether this result was a first load or an append.
        mPlayerListRefresh.finishLoadMore();
        mPlayerListLoading.setStatus(LoadingLayout.Success);
        if (hideTop) {
            if (players != null && players.size() > 0) {
                // Cursor mode: "0" means a first load or a retry, so both lists are replaced;
                // otherwise the page is appended. A null or empty page leaves the lists and the
                // cursor unchanged.
                if (lastPlayerId.equals("0")) {
                    this.allPlayers.clear();
                    this.allPlayers.addAll(players);
                    this.players.clear();
                    this.players.addAll(players);
                } else {
                    this.allPlayers.addAll(players);
                    this.players.addAll(players);
                }
                // The last player's id becomes the cursor; e.g. a page ending with id 57 makes the
                // next request use "57".
                int index = players.size() - 1;
                lastPlayerId = players.get(index).getPlayer().getId() + "";
            }
        } else {
            // Page mode: page 1 replaces both lists and later pages append to both. The same bean
            // objects go into both lists.
            if (page == 1) {
                allPlayers.clear();
                allPlayers.addAll(players);
                this.players.clear();
                this.players.addAll(players);
            } else {
                allPlayers.addAll(players);
                this.players.addAll(players);
            }
            // Advanced after every result, so the next load-more asks for the following page;
            // toggleSort and retry reset it to 1.
            ++page;
        }
        playerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshedPlayers(List<PlayerVOBean> players) {
        mPlayerListRefresh.finishLoadMore();
        mPlayerListLoading.setStatus(LoadingLayout.Success);
        // Only the shown list is replaced; allPlayers keeps the paged list for restoreList.
        this.players.clear();
        this.players.addAll(players);
        playerAdapter.notifyDataSetChanged();
        // No paging while these results are shown; restoreList turns it back on.
        mPlayerListRefresh.setEnableLoadMore(false);
    }

    @Override
    public void showRefreshError(String message) {
        mPlayerListRefresh.finishLoadMore();
        // Error state with a retry button; the reload listener restarts from page 1 or cursor "0".
        mPlayerListLoading.setErrorText(message);
        mPlayerListLoading.setReloadButtonText("点击重试");
        mPlayerListLoading.setErrorImage(R.drawable.error_content);
        mPlayerListLoading.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showLoadFailed(String message) {
        // A failed first load uses the empty state and turns off load-more.
        mPlayerListLoading.setEmptyText(message);
        mPlayerListLoading.setEmptyImage(R.drawable.error_content);
        mPlayerListLoading.setStatus(LoadingLayout.Empty);
        mPlayerListRefresh.setEnableLoadMore(false);
    }

    /**
     * 无更多数据
     */
    @Override
    public void showNoData() {
        // Leaves the list unchanged and only shows a no-data toast.
        mPlayerListLoading.setStatus(LoadingLayout.Success);
        mPlayerListRefresh.finishLoadMore();
        Toasty.normal(getContext(), getString(R.string.no_data)).show();
    }

    @Override
    public void showEmpty() {
        mPlayerListLoading.setErrorText("暂无内容");
        mPlayerListLoading.setReloadButtonText("点击重试");
        mPlayerListLoading.setErrorImage(R.drawable.error_content);
        mPlayerListLoading.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onVoteSuccess() {
        ActionLogUtils.getInstance().logAction("activityVote");
        // Uses the id the adapter stored when the vote was sent.
        updateVoteCount(playerAdapter.getVotedPlayerId());
        //启用投票按钮
        playerAdapter.enableVote();
        Toasty.normal(getActivity(), "投票成功").show();
        // Posts the voted player's id with the message "updateAct"; this fragment reacts only to
        // "updatePlayerList", so its own post does not trigger a second count.
        EventBus.getDefault().post(new PlayerMessageEvent("updateAct", playerAdapter.getVotedPlayerId()));
    }

    @Override
    public void showVoteError(String message) {
        Toasty.normal(getActivity(), message).show();
        //启用投票按钮
        playerAdapter.enableVote();
    }

    /**
     * 投票成功后，更新用于显示的选手列表中的票数,全部票数
     */
    private void updateVoteCount(Integer playerId) {
        //更新正在显示的选手列表中的当前选手的票数
        for (int i = 0; i < players.size(); i++) {
            // Only the first matching row is changed and redrawn. Outside a search, that bean is
            // also in allPlayers, so one increment covers both lists.
            if (players.get(i).getPlayer().getId().equals(playerId)) {
                int voteCount = players.get(i).getVoteNumber();
                players.get(i).setVoteNumber(voteCount + 1);
                //通知选手列表进行刷新
                playerAdapter.notifyItemChanged(i);
                break;
            }
        }
        //如果当前处于搜索状态，还需要更新原完整列表中的选手的票数
        if (isSearching) {
            // During a search, players holds the search results, so the matching bean in
            // allPlayers is updated in a separate pass.
            for (int position = 0; position < allPlayers.size(); position++) {
                if (allPlayers.get(position).getPlayer().getId().equals(playerId)) {
                    int voteCount = allPlayers.get(position).getVoteNumber();
                    allPlayers.get(position).setVoteNumber(voteCount + 1);
                    break;
                }
            }
        }
        //设置顶部总票数
        voteCount += 1;
        // The header total goes up by one on every call, even when no row matched the id.
        votenum.setText(String.valueOf(voteCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(PlayerMessageEvent eventDto) {
        // An updatePlayerList event carries the voted player's id in its code and runs the same
        // count update.
        if ("updatePlayerList".equals(eventDto.getMessage())) {
            updateVoteCount(eventDto.getCode());
        }
    }

    @Override
    public void onDestroyView() {
        // initViews registers again each time the pager rebuilds this page's view
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 555 for request 888 re-enables item clicks.
        if (requestCode == 888
                && resultCode == 555) {
            itemClickable = true;
        }
    }
}
