/*
 * Lists the people the current user has invited, by nickname and phone number, in a RecyclerView.
 * initData requests the list for the user's name, copies it into friends, which the adapter
 * displays, and uses emptyText to show a failure message or a "no friends yet" message.
 */
package com.elledor.webtv.module_user.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.common.UserUrl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends the user has invited (those who entered the user's invite code).
 */
public class FriendListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * The adapter displays this same list, so it is changed in place and never replaced.
     */
    public List<UserInfoBean> friends = new ArrayList<>();
    public CommonAdapter<UserInfoBean> adapter;

    public static FriendListFragment newInstance() {
        return new FriendListFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_friend_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyText = view.findViewById(R.id.empty_text);
        return view;
    }

    @Override
    public void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the friend's nickname and phone number in user_item_friend.
        adapter = new CommonAdapter<UserInfoBean>(getContext(), R.layout.user_item_friend, friends) {
            @Override
            public void convert(ViewHolder holder, UserInfoBean friend, int position) {
                ((TextView) holder.getView(R.id.nickName)).setText(friend.getNickName());
                ((TextView) holder.getView(R.id.phone)).setText(friend.getTelphone());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Loads once when the data is initialised; the lazy-load and visibility hooks below do
        // nothing.
        EasyHttp.get(UserUrl.invitedUserListUrl)
                .params("username", CommonUtils.getInstance().getUserName())
                .execute(new SimpleCallBack<List<UserInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the list is left as it was and only the message is shown.
                        showEmpty("加载失败，请稍后再试！");
                    }

                    @Override
                    public void onSuccess(List<UserInfoBean> list) {
                        // Clearing first keeps a repeated load from adding the same friends twice.
                        friends.clear();
                        if (list != null) {
                            friends.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // null hides the message when at least one friend was loaded.
                        showEmpty(friends.isEmpty() ? "还没有邀请到好友" : null);
                    }
                });
    }

    public void showEmpty(String text) {
        // Skips the update when the view has not been created.
        if (emptyText != null) {
            emptyText.setText(text);
            emptyText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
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
}
