/*
 * Shows the private-message list page, which goes straight to its empty state with an "no private
 * messages" image and text when data is set up. It loads nothing and does no work when shown or
 * hidden.
 */
package com.elledor.webtv.module_circle.circle.msg.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.module_circle.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * 私信列表：会话由即时通讯服务提供，本地没有会话时显示空页
 */
public class ChatMessageFragment extends BaseFragment {

    private LoadingLayout loadMask;

    public static ChatMessageFragment newInstance() {
        return new ChatMessageFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fragment_chat_message, container, false);
    }

    @Override
    public void initViews() {
        loadMask = getView().findViewById(R.id.load_mask);
    }

    @Override
    public void initData() {
        loadMask.setEmptyImage(R.drawable.empty_content);
        loadMask.setEmptyText("暂无私信");
        // The empty image and text must be set before the status switch so the empty view shows
        // them.
        loadMask.setStatus(LoadingLayout.Empty);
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
