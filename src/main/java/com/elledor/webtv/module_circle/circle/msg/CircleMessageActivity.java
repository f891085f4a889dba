/*
 * Shows the circle message page as three tabs, interaction, notice and private chat, in a
 * ViewPager linked to a TabLayout. The page tells the server that system messages have been read
 * as soon as its views are set up. The inner adapter takes its titles from a fixed array and its
 * pages from the outer fragments list, so the two must stay the same length and in the same order.
 * The presenter is built in initView rather than through createPresenter.
 */
package com.elledor.webtv.module_circle.circle.msg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.elledor.webtv.module_circle.circle.msg.action.InteractionMessageFragment;
import com.elledor.webtv.module_circle.circle.msg.chat.ChatMessageFragment;
import com.elledor.webtv.module_circle.circle.msg.notice.NoticeMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活圈消息页
 */
@Route(path = "/circle/circleMessages")
public class CircleMessageActivity extends BaseActivity implements CircleMessageContract.CirclMessageView {
    /**
     * ButterKnife assigns these three views before initView uses them.
     */
    @BindView(R2.id.circle_message_tab)
    public TabLayout mCircleMessageTab;
    @BindView(R2.id.circle_message_view_page)
    public ViewPager mCircleMessageViewPage;
    @BindView(R2.id.back)
    public ImageView back;

    public SimpleFragmentPagerAdapter pagerAdapter;
    public CircleMessagePresenter presenter;
    /**
     * Index 0 is interaction, 1 is notice and 2 is chat, matching the titles array in the adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_message;
    }

    @Override
    public void initView() {
        // The presenter must exist before initViews, which calls it.
        presenter = new CircleMessagePresenter(this);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null because this page keeps its own presenter, created in initView.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    private void initViews() {
        // The page count comes from titles, not from fragments. The list is filled in the lines
        // below, in this same method, before any page is shown.
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this);
        mCircleMessageViewPage.setAdapter(pagerAdapter);
        mCircleMessageTab.setupWithViewPager(mCircleMessageViewPage);
        fragments.add(InteractionMessageFragment.newInstance());
        fragments.add(NoticeMessageFragment.newInstance());
        fragments.add(ChatMessageFragment.newInstance());
        // This sends a read mark each time the views are set up. The request has no result that
        // the page can see.
        presenter.markSystemMessagesRead();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A non-static inner class, so getItem can read the activity's fragments list.
     */
    public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        public final String[] titles = {"互动", "通知", "私信"};
        public Context context;

        public SimpleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position runs from 0 to 2, because getCount returns titles.length, and fragments
            // must hold at least that many items.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
