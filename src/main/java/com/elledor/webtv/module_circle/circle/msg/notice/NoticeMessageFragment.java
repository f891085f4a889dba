/*
 * Shows the user's system notices in a pull-to-refresh, load-more list. Pulling down sends
 * lastMsgId 0 with flag 0, and loading more sends the id of the last shown notice with flag 1.
 * Requests go through a NoticePresenter created in initViews. Its results come back to
 * showNotices, which either replaces or extends the shared notices list before refreshing the
 * adapter. Tapping a notice's details opens a topic or circle page, depending on the notice type.
 */
package com.elledor.webtv.module_circle.circle.msg.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleNoticeBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NoticeMessageFragment extends BaseFragment implements NoticeContract.NoticeView {
    @BindView(R2.id.notice_message_list)
    RecyclerView mNoticeMessageList;
    @BindView(R2.id.notice_message_refresh)
    SmartRefreshLayout mNoticeMessageRefresh;

    /**
     * Despite its name, this holds the lastMsgId sent with the next request: 0 on refresh,
     * otherwise the id of the last loaded notice.
     */
    private int page;
    private NoticePresenter presenter;
    private CommonAdapter<CircleNoticeBean> adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, so it must not be swapped for a new list.
     */
    private List<CircleNoticeBean> notices = new ArrayList<>();
    private String msgType = "1";

    /**
     * Starts the layout's automatic refresh, which shows the header and fires the
     * OnRefreshListener set in initViews, so the first load goes through onRefresh.
     */
    private void stopRefreshing(){
        mNoticeMessageRefresh.autoRefresh();
    }

    public static NoticeMessageFragment newInstance(){
        NoticeMessageFragment fragment=new NoticeMessageFragment();
        return fragment;
    }

    /**
     * The first load depends on initViews having already installed the presenter and the refresh
     * listener.
     */
    @Override
    public void lazyLoad() {
        stopRefreshing();
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void initData() {

    }

    public void onDestroy2() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.circle_fragment_notice_message,container,false);
    }

    @Override
    public void initViews() {
        // The presenter creates its own model, so the whole view-presenter-model chain exists
        // before any listener below can fire.
        presenter = new NoticePresenter(this);

        mNoticeMessageRefresh.setEnableLoadMore(true);
        mNoticeMessageRefresh.setEnableAutoLoadMore(true);
        mNoticeMessageRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        mNoticeMessageRefresh.setRefreshFooter((RefreshFooter) new ClassicsFooter(getActivity()));
        mNoticeMessageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=0;
                msgType = "1";
                // The first argument is lastMsgId (0, so results start from the beginning); the
                // second is the flag 0, which tells showNotices to replace the list.
                presenter.requestNotices(page, 0);
            }
        });
        mNoticeMessageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoticeMessageRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // continue after the id of the last loaded notice
                if (notices.size()!=0){
                    // Example: if the last loaded notice has id 57, the request asks for messages
                    // after 57. With an empty list, page keeps its previous value, which is 0
                    // after a refresh.
                    page=notices.get(notices.size()-1).getId();
                }
                // Flag 1 makes showNotices append the returned batch instead of clearing the list.
                presenter.requestNotices(page, 1);
            }
        });

        // Each row is bound from the notices list that the adapter holds by reference, so changes
        // show only after notifyDataSetChanged.
        adapter = new CommonAdapter<CircleNoticeBean>(getActivity(), R.layout.circle_item_circle_notice, notices) {
            @Override
            public void convert(ViewHolder holder, final CircleNoticeBean t, int position) {
                holder.setText(R.id.notice_title, t.getTitle());
                holder.setText(R.id.notice_content, t.getMsg());
                RelativeLayout detailsLayout = holder.getView(R.id.details_layout);
                TextView detailsText = holder.getView(R.id.notice_details);
                TextView timeText = holder.getView(R.id.notice_time);
                timeText.setText(DateUtils.formatTime(t.getGmt_create()));
                // Type 1 hides the details row; types 2 and 3 show it, matching the two link
                // targets in the click handler below.
                switch (t.getType()) {
                    case 1:
                        detailsLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                        detailsLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // The listener is reset on every bind because rows are recycled, and it captures
                // this row's notice. Type 2 opens the topic route and type 3 the circle detail
                // route, each passing linkId as a string id.
                detailsText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (t.getType()) {
                            case 1:
                                break;
                            case 2:
                                Bundle topic = new Bundle();
                                topic.putString("id", t.getLinkId() + "");
                                RouterManager.router("/circle/topic", topic);
                                break;
                            case 3:
                                Bundle circle = new Bundle();
                                circle.putString("id", t.getLinkId() + "");
                                RouterManager.router("/circle/detail", circle);
                                break;
                        }
                    }
                });
            }
        };
        mNoticeMessageList.setAdapter(adapter);
    }


    @Override
    public void showNotices(List<CircleNoticeBean> noticeBeans, int page) {
        // Both indicators are finished whichever action started the request, so the header or
        // footer always stops spinning.
        mNoticeMessageRefresh.finishRefresh();
        mNoticeMessageRefresh.finishLoadMore();
        // Flag 0 (a refresh) replaces the whole list. Any other flag appends, and a null or empty
        // batch shows a no-more-data toast instead.
        if (page == 0) {
            notices.clear();
            notices.addAll(noticeBeans);
        } else {
            if (noticeBeans != null && noticeBeans.size() != 0) {
                notices.addAll(noticeBeans);
            } else {
                showToastWithType("暂无更多数据", 2);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError() {
        mNoticeMessageRefresh.finishRefresh();
        mNoticeMessageRefresh.finishLoadMore();
        showToastWithType("获取数据失败", 2);
    }

}
