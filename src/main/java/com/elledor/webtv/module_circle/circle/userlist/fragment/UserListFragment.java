/*
 * Shows one list of users, either those the current user follows (type 1) or their fans (type 2),
 * with pull-to-refresh, a loading/error mask and a follow button on each row. onActivityCreated
 * creates the presenter, builds the list and listeners, then loads once the fragment is both
 * visible and has a view; setUserVisibleHint covers the case where it becomes visible later.
 * Loads, follows and unfollows go through UserListPresenter, and the view methods here handle the
 * results: filling the list, showing errors or updating a row's button.
 */
package com.elledor.webtv.module_circle.circle.userlist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.ViewPageFragment;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

//圈子用户列表 fragment(关注/粉丝)
public class UserListFragment extends ViewPageFragment implements UserListContract.UserListView{

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    LoadingLayout loadMask;

    private View rootView;
    /**
     * Set only through newInstance/setType and saved across recreation; any value other than 1
     * takes the fans branches.
     */
    private int type = 0;//1-follow 2-fans
    /**
     * viewCreated and dataLoaded gate the first load in loadDataIfVisible, so it happens once and
     * only after the views are bound.
     */
    private boolean viewCreated;
    private boolean dataLoaded;

    /**
     * The adapter is built on this list object, so updates must change its contents rather than
     * replace it.
     */
    private List<CircleHomeBean.User> users;
    private CommonAdapter adapter;
    private UserListPresenter presenter;

   private EmptyWrapper emptyWrapper;

    public static UserListFragment newInstance(int type){
        UserListFragment fragment = new UserListFragment();
        fragment.setType(type);
        return fragment;
    }
    public void setType(int type){
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // type is held in a plain field rather than in arguments, so it is restored here;
            // without this, a recreated fragment would have type 0 and take the fans branches even
            // on the follow tab.
            type = savedInstanceState.getInt("user_list_type", type);
        }
        rootView = inflater.inflate(R.layout.circle_fragment_user_list, null);
        // Binds recyclerView, refresh and loadMask from rootView; every later method uses these
        // fields without a null check.
        ButterKnife.bind(this,rootView);
        viewCreated = true;
        return rootView;
    }

   private void initRecyclerView(){
       // The mask shows loading until showUsers or one of the error methods changes its status.
       loadMask.setStatus(LoadingLayout.Loading);
       users = new ArrayList<>();
       // Only pull-to-refresh is offered; the load requests take no page parameter.
       refresh.setEnableLoadMore(false);
       refresh.setRefreshHeader(new MaterialHeader(getContext()));

       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
       linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

       recyclerView.setLayoutManager(linearLayoutManager);
       DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
       dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_recycleview_divider2));
       recyclerView.addItemDecoration(dividerItemDecoration);

       adapter = new CommonAdapter<CircleHomeBean.User>(getContext(),R.layout.circle_item_user_list,users) {

           @Override
           protected void convert(ViewHolder holder, final CircleHomeBean.User data, final int position) {
               ImageView headIcon = holder.getView(R.id.head_icon);
               //头像
               Glide.with(getContext()).load(data.getLogo())
                       .apply(new RequestOptions().error(R.drawable.comment_head_default)
                               .placeholder(R.drawable.comment_head_default)
                               .transform(new GlideCircleTransform(getContext())))
                       .into(headIcon);

                //昵称
               TextView nickName = holder.getView(R.id.nickName);
               nickName.setText(data.getNickName());

               //关注按钮
               final ImageView followBtn = holder.getView(R.id.follow_btn);
               // On the follow tab, a row shows the mutual icon or the followed icon; on the fans
               // tab, it shows the mutual icon or the not-followed icon. The button is visible in
               // every case.
               if (type == 1){
                   if (data.isBoth()){
                       followBtn.setVisibility(View.VISIBLE);
                       followBtn.setImageResource(R.drawable.circle_follow_both);
                   } else{
                       followBtn.setVisibility(View.VISIBLE);
                       followBtn.setImageResource(R.drawable.circle_follow_on);
                   }
               } else{
                   if (data.isBoth()){
                       followBtn.setVisibility(View.VISIBLE);
                       followBtn.setImageResource(R.drawable.circle_follow_both);
                   } else{
                       followBtn.setVisibility(View.VISIBLE);
                       followBtn.setImageResource(R.drawable.circle_follow_off);
                   }
               }

               //关注按钮点击事件
               followBtn.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {

                       // The action is chosen from the icon currently shown: only the not-followed
                       // icon triggers follow, and the other two icons trigger unfollow. Example:
                       // a non-mutual fan shows the off icon, a tap calls follow, onFollowSuccess
                       // swaps in the mutual icon, and the next tap unfollows.
                       if (followBtn.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.circle_follow_off).getConstantState())){
                           presenter.follow(data.getUsername(),followBtn,position);
                       } else{
                           presenter.unfollow(data.getUsername(),followBtn,position);
                       }

                   }
               });


           }
       };
       // The wrapper shows an empty view when users is empty; the wrapper, not the inner adapter,
       // is set on the RecyclerView and must be the one notified.
       emptyWrapper = new EmptyWrapper<>(adapter);
       // The fans tab gets an empty view whose text and image are set here; the follow tab uses
       // the empty layout exactly as the wrapper inflates it.
       if (type == 2){
           View view = LayoutInflater.from(getContext()).inflate(R.layout.circle_layout_circleuser_emptyview,recyclerView,false);
           TextView text = view.findViewById(R.id.empty_text);
           text.setText("暂无内容");
           ImageView img = view.findViewById(R.id.empty_img);
           img.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.empty_content));
           emptyWrapper.setEmptyView(view);
       } else{
           emptyWrapper.setEmptyView(R.layout.circle_layout_circleuser_emptyview);
       }
       recyclerView.setAdapter(emptyWrapper);
   }
   private void loadData(){
        // Marked before the request starts, so a second visibility change cannot start a duplicate
        // load; refresh and retry call the presenter directly and ignore this flag.
        dataLoaded = true;
        if (type == 1){
            presenter.loadFollows();
        } else {
            presenter.loadFans();
        }
   }

    private void initListeners(){
       //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type ==1){
                    presenter.loadFollows();
                } else{
                    presenter.loadFans();
                }
            }
        });
        //失败重试
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The button shows loading text until a result handler sets it back to the retry
                // text.
                loadMask.setReloadButtonText("加载中...");
                if (type == 1){
                    presenter.loadFollows();
                } else{
                    presenter.loadFans();
                }
            }
        });

        //跳转主页
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes users directly; the tap opens the user page route with that
                // row's username under the key "dstusername".
                String dstUsername = users.get(position).getUsername();
                bundle.putString("dstusername", dstUsername);
                RouterManager.router("/circle/user",bundle);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreateView.
        outState.putInt("user_list_type", type);
    }

    @Override
    public void showToast(String message) {
        Toasty.normal(getContext(),message).show();
    }

    @Override
    public void showMessage(String message) {
        Toasty.normal(getContext(),message).show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: loadDataIfVisible needs the presenter, and initListeners attaches to
        // the adapter that initRecyclerView builds.
        presenter = new UserListPresenter(this);
        initRecyclerView();
        initListeners();
        loadDataIfVisible();
    }

    /**
     * 使用setUserVisibleHint()来判断fragment是否可见，每次切换fragment都会执行此方法
     * @param isVisibleToUser 是否为可见的Fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            loadDataIfVisible();
        }
    }

    /**
     * 根据逻辑，若页面初等为可见fragment则自动加载数据.
     * 若fragment由不可见变为可见，则调用 loadDataIfVisible()进行数据加载
     */
    public void loadDataIfVisible(){
        // Example: if the fragment is visible before its view exists, it skips here and loads
        // later from onActivityCreated; if it is created off-screen, onActivityCreated skips and
        // the load happens when setUserVisibleHint(true) arrives.
        if (getUserVisibleHint() && viewCreated && !dataLoaded){
            loadData();
        }
    }

    @Override
    public void showNetworkError(String message) {
        // Ends any running pull-to-refresh before switching the mask to its error state.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(message);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showLoadError(String message) {
        refresh.finishRefresh();
        // Uses the mask's no-network state with the given message, whereas showNetworkError uses
        // the error state.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setNoNetworkText(message);
        loadMask.setReloadButtonText("点击重试~~");
    }

    @Override
    public void showUsers(List<CircleHomeBean.User> users) {
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~~");
        // Replaces the contents in place; an empty list leaves the wrapper showing its empty view.
        this.users.clear();
        this.users.addAll(users);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void onUnfollowSuccess(String message, ImageView followBtn, int position) {
        Toasty.normal(getContext(),message).show();
        // After an unfollow, the current tab's list is reloaded from the server instead of the row
        // being updated in place.
        if (type ==1 ){
            presenter.loadFollows();
        }
        else{
            presenter.loadFans();
        }
        // Posts Event.followNumRefresh on the bus after each successful follow change.
        BusFactory.getInstance().post(new Event.followNumRefresh());
    }

    @Override
    public void onFollowSuccess(String message, ImageView followBtn, int position) {
        Toasty.normal(getContext(),message).show();
        // On the follow tab the row shows the followed icon; on the fans tab, following back makes
        // the relation mutual, so the mutual icon is shown.
        if (type ==1 ){
            followBtn.setImageResource(R.drawable.circle_follow_on);
        } else{
            followBtn.setImageResource(R.drawable.circle_follow_both);
        }
        // Only the row's model and icon change here; the list is not reloaded.
        users.get(position).setFollow(true);

        BusFactory.getInstance().post(new Event.followNumRefresh());
    }
}
