// Stand-in for bannerview (com.qinanyu.bannerview.view.SimpleBannerView): a looping, self-turning banner on a ViewPager, with indicator dots and a title line.
package com.qinanyu.bannerview.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every page gets its own holder from the creator. When looping, the pager runs over many copies
 * of the pages and starts in the middle, so it can turn on in either direction. A touch pauses
 * the turning until the finger is lifted.
 */
public class SimpleBannerView<T> extends RelativeLayout {
    private static final int LOOP_COPIES = 300;

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final BannerPager pager;
    private final LinearLayout bar;
    private final TextView titleView;
    private final LinearLayout dotsView;
    private final List<ImageView> dots = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private SimpleHolderCreator holderCreator;
    private OnItemClickListener onItemClickListener;
    private int[] indicatorIds;
    private String[] titles;
    private boolean canLoop = true;
    private boolean manualPageable = true;
    private boolean pointVisible = true;
    private boolean turning;
    private boolean canTurn;
    private long interval;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && pager.getAdapter() != null && datas.size() > 1) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < pager.getAdapter().getCount() ? next : 0);
                postDelayed(this, interval);
            }
        }
    };

    public SimpleBannerView(Context context) {
        this(context, null);
    }

    public SimpleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BannerPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setShadowLayer(2, 0, 0, Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setVisibility(GONE);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        dotsView = new LinearLayout(context);
        dotsView.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(dotsView);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, barParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(realPosition(position));
            }
        });
    }

    public SimpleBannerView<T> setPages(SimpleHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        pager.setAdapter(new BannerAdapter());
        pager.setCurrentItem(startItem(), false);
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds, titles);
        }
        showPage(0);
        return this;
    }

    private int startItem() {
        return looping() ? datas.size() * (LOOP_COPIES / 2) : 0;
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    private int realPosition(int position) {
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    public SimpleBannerView<T> setPageIndicator(int[] indicatorIds, String[] titles) {
        this.indicatorIds = indicatorIds;
        this.titles = titles;
        dotsView.removeAllViews();
        dots.clear();
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dot.setImageResource(indicatorIds[0]);
            dots.add(dot);
            dotsView.addView(dot);
        }
        showPage(realPosition(pager.getCurrentItem()));
        return this;
    }

    public SimpleBannerView<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        bar.removeView(dotsView);
        boolean left = align == PageIndicatorAlign.ALIGN_PARENT_LEFT;
        bar.addView(dotsView, left ? 0 : 1);
        titleView.setGravity(left ? Gravity.END : Gravity.START);
        bar.setGravity(Gravity.CENTER_VERTICAL | (align == PageIndicatorAlign.CENTER_HORIZONTAL ? Gravity.CENTER_HORIZONTAL : 0));
        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).weight = align == PageIndicatorAlign.CENTER_HORIZONTAL ? 0 : 1;
        bar.requestLayout();
        return this;
    }

    /** Shows one fixed line of text on the banner, in place of the page titles and dots. */
    public void setTextBanner(String text) {
        titles = new String[]{text};
        titleView.setText(text);
        titleView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        dotsView.setVisibility(GONE);
    }

    private void showPage(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
        dotsView.setVisibility(pointVisible && dots.size() > 1 ? VISIBLE : GONE);
        if (titles != null && titles.length > 0) {
            String title = titles[Math.min(position, titles.length - 1)];
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }

    public SimpleBannerView<T> setPointViewVisible(boolean visible) {
        pointVisible = visible;
        dotsView.setVisibility(visible && dots.size() > 1 ? VISIBLE : GONE);
        return this;
    }

    public SimpleBannerView<T> setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
        return this;
    }

    public SimpleBannerView<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(startItem(), false);
        }
        return this;
    }

    public SimpleBannerView<T> startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        interval = autoTurningTime;
        canTurn = true;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public SimpleBannerView<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public int getCurrentItem() {
        return realPosition(pager.getCurrentItem());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                stopTurning();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (canTurn) {
                startTurning(interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? datas.size() * LOOP_COPIES : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            SimpleHolder<T> holder = (SimpleHolder<T>) holderCreator.createHolder();
            View view = holder.createItemView(getContext());
            holder.bindData(getContext(), real, datas.get(real));
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager that ignores swipes while manual paging is off. */
    private class BannerPager extends ViewPager {
        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return manualPageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return manualPageable && super.onTouchEvent(ev);
        }
    }
}
