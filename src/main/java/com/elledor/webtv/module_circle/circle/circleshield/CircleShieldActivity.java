/*
 * Shows a list of users from the model's list request in a pull-to-refresh list, and lets each row
 * toggle that user between blocked and unblocked. initView creates the presenter and the adapter
 * over the shared users list, and initData then wires the listeners and asks for the first load,
 * so initView must run first. Results come back through the view callbacks. showUsers refills the
 * list, the two list-error callbacks put the loading mask into a retry state, and the block or
 * unblock callbacks flip the tapped row's icon and update the in-memory set of unblocked
 * usernames.
 */
package com.elledor.webtv.module_circle.circle.circleshield;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.glide.GlideCircleTransform;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 屏蔽列表
 */
@Route(path = "/circle/circleShield")
public class CircleShieldActivity extends BaseActivity
        implements CircleShieldContract.CircleShieldView {

    /**
     * Built in initView instead of createPresenter, so it stays null until initView has run, and
     * every listener and fetch relies on that.
     */
    public CircleShieldPresenter presenter;

    @BindView(R2.id.title)
    public TextView mTitle;
    @BindView(R2.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;

    public CommonAdapter adapter;
    public EmptyWrapper emptyWrapper;
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place and never reassigned.
     */
    public List<CircleHomeBean.User> users;
    /**
     * Holds usernames, read from the status icon's tag, that were unblocked while this screen is
     * open. It lives only in memory, so after a refresh, a user unblocked earlier who is still
     * returned is drawn with the on icon.
     */
    private final Set<Object> unblockedUsers = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_shield;
    }

    @Override
    public void initView() {
        presenter = new CircleShieldPresenter(this);
        initRecyclerView();
    }

    @Override
    public void initData() {
        initListeners();
        presenter.fetchShieldList();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecyclerView() {
        // The mask stays in Loading until showUsers or one of the list-error callbacks replaces
        // the status.
        loadMask.setStatus(LoadingLayout.Loading);
        mTitle.setText("屏蔽列表");
        users = new ArrayList<>();
        refresh.setRefreshHeader(new MaterialHeader(this));
        // There is no paging: only pull-to-refresh reloads, and it always fetches the whole list
        // again.
        refresh.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(this,
                        DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,
                R.drawable.circle_recycleview_divider2));
        mRecyclerView.addItemDecoration(itemDecoration);

        // convert runs every time a row is bound, and rows are recycled, so the icon, tag and
        // click listener are set again on each bind rather than once per view.
        adapter =
                new CommonAdapter<CircleHomeBean.User>(this,
                        R.layout.circle_item_circle_shield,
                        users) {
                    @Override
                    public void convert(ViewHolder holder, CircleHomeBean.User user, int position) {
                        ImageView headIcon = holder.getView(R.id.head_icon);
                        TextView nickName = holder.getView(R.id.nickName);
                        ImageView status = holder.getView(R.id.status);

                        Glide.with(CircleShieldActivity.this)
                                .load(user.getLogo())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.comment_head_default)
                                        .error(R.drawable.comment_head_default)
                                        .transform(new GlideCircleTransform(CircleShieldActivity.this)))
                                .into(headIcon);
                        nickName.setText(user.getNickName());
                        // The tag carries the username so the success callbacks, which receive
                        // only the ImageView, can update unblockedUsers.
                        status.setTag(user.getUsername());
                        // Freshly loaded users are not in the set, so they get the off icon. Only
                        // users unblocked in this session show on.
                        status.setImageResource(unblockedUsers.contains(user.getUsername())
                                ? R.drawable.circle_shield_on : R.drawable.circle_shield_off);
                        // the current icon decides whether this tap unblocks or blocks the user
                        status.setOnClickListener(v -> {
                            // Compares the constant state of the current drawable with a freshly
                            // loaded off drawable. A match sends an unblock request, and anything
                            // else sends a block request. The icon changes only in the success
                            // callbacks, so after a failed request the next tap repeats the same
                            // action.
                            if (status.getDrawable().getCurrent()
                                    .getConstantState()
                                    .equals(ContextCompat.getDrawable(CircleShieldActivity.this,
                                            R.drawable.circle_shield_off).getConstantState())) {
                                presenter.unblockUser(user.getUsername(), status);
                            } else {
                                presenter.blockUser(user.getUsername(), status);
                            }
                        });
                    }
                };
        // The wrapper shows the empty layout when users has no items, which is why change
        // notifications go to the wrapper and not to the inner adapter.
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(R.layout.circle_layout_circleuser_emptyview);
        mRecyclerView.setAdapter(emptyWrapper);
    }

    private void initListeners() {
        // The button text is switched to a loading message before refetching. The list-error
        // callbacks set it back to the retry text if the load fails again.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.fetchShieldList();
        });

        refresh.setOnRefreshListener(refreshlayout -> presenter.fetchShieldList());

        backBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    @Override
    public void showUsers(List<CircleHomeBean.User> users) {
        // finishRefresh is called whether the load came from a pull or from the initial fetch, so
        // the pull indicator never stays spinning.
        refresh.finishRefresh();
        loadMask.setStatus(LoadingLayout.Success);
        // Clear then addAll keeps the adapter's reference valid. A null list from the model would
        // make addAll throw.
        this.users.clear();
        this.users.addAll(users);
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void showBlockSuccess(String message, ImageView status) {
        Toasty.normal(this, message).show();
        // Removing the username from the set makes later re-binds of this row draw the off icon
        // again.
        unblockedUsers.remove(status.getTag());
        status.setImageResource(R.drawable.circle_shield_off);
    }

    @Override
    public void showUnblockSuccess(String message, ImageView status) {
        Toasty.normal(this, message).show();
        // Adding the username to the set keeps the on icon when this row is recycled and bound
        // again.
        unblockedUsers.add(status.getTag());
        status.setImageResource(R.drawable.circle_shield_on);
    }

    @Override
    public void showBlockError(String message) {
        // Error callbacks only show a toast and leave the icon untouched, so the row keeps its
        // previous state.
        Toasty.normal(this, message).show();
    }

    @Override
    public void showUnblockError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void showLoadError(String message) {
        refresh.finishRefresh();
        // Chosen by the presenter for list error type 0. It shows the No_Network state with the
        // message and a retry button that goes through the reload listener.
        loadMask.setStatus(LoadingLayout.No_Network);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setNoNetworkText(message);
    }

    @Override
    public void showRequestError(String message) {
        refresh.finishRefresh();
        // Chosen for list error type 1, which is the type the model reports for any list failure.
        // It shows the Error state with the mapped message.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~~");
        loadMask.setErrorText(message);
    }
}
