/*
 * newInstance copies the given list into the fragment's own list, which initViews hands to a
 * CommonAdapter on a vertical RecyclerView. Once the views exist, the fragment registers on the
 * event bus. A PracticeHomeActRefresh event replaces the list contents, and showActivities then
 * switches the loading mask between Empty and Success and redraws the rows. A tapped row routes to
 * the detail page with the row's id, the instId from newInstance and the row's name as title. The
 * fragment unregisters from the bus when its view is destroyed.
 */
package com.elledor.module_practice.newhome.fragment.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.module_practice.R;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The practice home's activity tab: the recommended activities the home hands over, replaced
 * when the home posts a refresh; a tap opens the activity's detail.
 */
public class PracticeHomeActFragment extends BaseFragment {

    /**
     * The one list object given to the adapter. It is final and only cleared and refilled, never
     * reassigned, so the reference the adapter received stays the current data.
     */
    private final List<PracticeAcitivityBean> activities = new ArrayList<>();
    /**
     * Set only by newInstance and added to every detail route; it is null if the caller passes
     * null.
     */
    private String instId;
    private LoadingLayout loadMask;
    private CommonAdapter<PracticeAcitivityBean> adapter;

    public static PracticeHomeActFragment newInstance(List<PracticeAcitivityBean> activities, String instId) {
        PracticeHomeActFragment fragment = new PracticeHomeActFragment();
        // A null list leaves the fragment empty, which initViews then shows as the Empty state.
        if (activities != null) {
            fragment.activities.addAll(activities);
        }
        fragment.instId = instId;
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.practice_fragment_home_news, container, false);
    }

    @Override
    public void initViews() {
        loadMask = getView().findViewById(R.id.load_mask);
        RecyclerView recyclerView = getView().findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<PracticeAcitivityBean>(getContext(), R.layout.practice_item_act, activities) {
            @Override
            public void convert(ViewHolder holder, PracticeAcitivityBean bean, int position) {
                // The default cover is shown both while the logo loads and when it fails to load.
                Glide.with(PracticeHomeActFragment.this).load(bean.getLogo())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                        .into((android.widget.ImageView) holder.getView(R.id.cover));
                holder.setText(R.id.title, bean.getName());
                holder.setText(R.id.address, "地址：" + bean.getAddress());
                // The end time goes through DateUtils.formatDate and is shown after a label, and
                // the score is shown with a unit suffix.
                holder.setText(R.id.end_time, "招募截止：" + DateUtils.formatDate(bean.getEndTime()));
                holder.setText(R.id.love_counts, bean.getScore() + "分");
                // Shows signed-up volunteers against the number wanted; for example 12 and 30 give
                // 12/30.
                holder.setText(R.id.person_num, bean.getVolunteerNum() + "/" + bean.getQuantityDemanded());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation. position indexes the same list
                // the adapter was given, so it matches the tapped row.
                bundle.putString("id", activities.get(position).getId() + "");
                bundle.putString("instId", instId);
                bundle.putString("title", activities.get(position).getName());
                RouterManager.router("/practice/practice_act_detail", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // Registration comes only after loadMask and adapter exist, because refresh uses both.
        BusFactory.getInstance().register(this);
        // Applies the mask state for the initial list right away, before any refresh event
        // arrives.
        showActivities();
    }

    private void showActivities() {
        // An empty list shows the mask's Empty state instead of a blank list; either way the
        // adapter is then told to redraw.
        if (activities.isEmpty()) {
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            loadMask.setStatus(LoadingLayout.Success);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread, so the list and the views change on the UI thread. A null list
     * in the event clears the tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Event.PracticeHomeActRefresh event) {
        activities.clear();
        if (event.getActivities() != null) {
            activities.addAll(event.getActivities());
        }
        showActivities();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops refresh events from reaching views that are being torn
        // down.
        BusFactory.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initData() {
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
