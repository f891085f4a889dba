/*
 * Shows the user's interaction messages in a pull-to-refresh list and opens the linked post on
 * tap. Pages are fetched with an encrypted post keyed by the message id of the last row, where "0"
 * asks for the first page. The fragment's messages list is shared by the adapter and the request
 * callbacks: refresh clears it, load-more appends to it, and each change is followed by a full
 * adapter notify.
 */
package com.elledor.webtv.module_circle.circle.msg.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleNoticeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 互动消息：别人对我的帖子的评论、回复和点赞，点开进入帖子详情
 */
public class InteractionMessageFragment extends BaseFragment {

    private SmartRefreshLayout refresh;
    private CommonAdapter<CircleNoticeBean> adapter;
    /**
     * The adapter is given this same list, so it must be changed only together with
     * notifyDataSetChanged.
     */
    private final List<CircleNoticeBean> messages = new ArrayList<>();

    public static InteractionMessageFragment newInstance() {
        return new InteractionMessageFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fragment_notice_message, container, false);
    }

    @Override
    public void initViews() {
        refresh = getView().findViewById(R.id.notice_message_refresh);
        RecyclerView list = getView().findViewById(R.id.notice_message_list);
        refresh.setRefreshHeader(new MaterialHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh always asks for the first page again.
        refresh.setOnRefreshListener(layout -> requestMessages("0"));
        // Load-more pages from the id of the last row shown, for example 20 rows ending in id 57
        // ask for "57"; with no rows it falls back to "0".
        refresh.setOnLoadMoreListener(layout -> requestMessages(messages.isEmpty() ? "0" : messages.get(messages.size() - 1).getId() + ""));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommonAdapter<CircleNoticeBean>(getActivity(), R.layout.circle_item_circle_notice, messages) {
            @Override
            public void convert(ViewHolder holder, final CircleNoticeBean t, int position) {
                holder.setText(R.id.notice_title, t.getTitle());
                holder.setText(R.id.notice_content, t.getMsg());
                holder.setText(R.id.notice_time, DateUtils.formatTime(t.getGmt_create()));
                // The tap opens the post detail route with the message's link id as its "id"
                // argument.
                holder.getView(R.id.notice_details).setOnClickListener(v -> {
                    Bundle circle = new Bundle();
                    circle.putString("id", t.getLinkId() + "");
                    RouterManager.router("/circle/detail", circle);
                });
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        // The first page is fetched only when the fragment is first shown lazily, not in initData.
        requestMessages("0");
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    private void requestMessages(final String lastMsgId) {
        // Builds the same timestamp-tied key and encrypted body as the other circle requests, here
        // with method interactMsg and the given lastMsgId.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String key = "Z5" + time + "I2863";
        String params = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=interactMsg&username="
                + CommonUtils.getInstance().getUserName() + "&lastMsgId=" + lastMsgId;
        EasyHttp.post(CircleUrl.baseUrl + "?timestamp=" + time).upString(DESedeUtil.encrypt(key, params)).encrypted(true)
                .secretKey(key).execute(new SimpleCallBack<List<CircleNoticeBean>>() {
            @Override
            public void onError(ApiException e) {
                // Both the refresh and the load-more spinners are stopped, because either gesture
                // may have started this request.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                showToastWithType(CircleUtils.getRequestErrorMessage(e.getCode()), 2);
            }

            @Override
            public void onSuccess(List<CircleNoticeBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // A first page clears the list before adding; a later page that comes back empty
                // only shows the "no more data" toast and adds nothing.
                if ("0".equals(lastMsgId)) {
                    messages.clear();
                } else if (list == null || list.isEmpty()) {
                    showToastWithType("暂无更多数据", 2);
                }
                if (list != null) {
                    messages.addAll(list);
                }
                // The notify runs even when nothing changed, which keeps the list and adapter in
                // step after a clear.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
