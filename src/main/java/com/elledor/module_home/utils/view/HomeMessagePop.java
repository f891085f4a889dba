/*
 * Shows a popup with a swipeable pager of message images, one page per MessageDetailBean, plus a
 * dot indicator and a close button. The base popup builds the content view through
 * onCreatePopupView, which stores it in popView; the constructor then saves the list and calls
 * initViews, which finds the pager, indicator and close button inside popView and wires them
 * together. Tapping a page hands that page's bean to routeToContent, which picks a router path and
 * bundle from the bean's content type.
 */
package com.elledor.module_home.utils.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_home.R;
import com.elledor.webtv.commonlib.entity.config.MessageDetailBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.rd.PageIndicatorView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeMessagePop extends BasePopupWindow {

    /**
     * The adapter reads this list on every getCount and instantiateItem call, so it must be set
     * before initViews runs and must not be null; an empty list yields zero pages and a hidden
     * indicator.
     */
    public List<MessageDetailBean> messages;
    public View popView;

    /**
     * initViews runs after super(context), so popView must already be inflated by onCreatePopupView() during the
     * base constructor or the lookups below fail.
     */
    public HomeMessagePop(Activity context, List<MessageDetailBean> messages) {
        super(context);
        this.messages = messages;
        initViews(context);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with a null parent, so the root is not attached to any container here; popView
        // is the root that initViews later searches for the pager, indicator and close button.
        popView = LayoutInflater.from(getContext()).inflate(R.layout.home_pop_home_message, null);
        return popView;
    }

    @Override
    public Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    private void initViews(Activity context) {

        ViewPager viewPager = popView.findViewById(R.id.view_pager);
        ImageView closeBtn = popView.findViewById(R.id.close_btn);

        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new rounded image view is built each time the pager asks for a page; pages are
                // never reused, since destroyItem only removes them from the container.
                RoundedImageView view = new RoundedImageView(context);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setOval(false);
                view.setCornerRadius(6);
                // Glide is bound to the Activity, so the image load follows that Activity's
                // lifecycle.
                Glide.with(context).load(messages.get(position).getImage()).into(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is fixed when the page is built, but the list is read at click
                        // time, so the bean routed is whatever sits at that index in messages when
                        // the tap happens.
                        routeToContent(messages.get(position), context);
                    }
                });
                container.addView(view);//添加page到viewpager中去
                return view;//这个对象可以通过isViewFromObject()接口和真正的page做对比
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        PageIndicatorView indicatorView = popView.findViewById(R.id.indicator);
        // The indicator appears only for two or more messages; for example, three messages show
        // three dots, while one or none hides it.
        if (messages.size() > 1) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setCount(messages.size());
        } else {
            indicatorView.setVisibility(View.GONE);
        }

        // The indicator is attached to the pager even when it is hidden.
        indicatorView.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with the page the user lands on.
                indicatorView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Maps the bean's content type string to a router path and bundle, and turns the content id
     * into a string with + "", so an id of 42 is sent as "42". The types integral and appTop, and
     * any type not listed, do nothing, and a null content type makes the string switch throw
     * NullPointerException.
     */
    private void routeToContent(MessageDetailBean messageDetailBean, Activity context) {
        switch (messageDetailBean.getContentType()) {
            case "cmsCommonNews":
                Bundle bundle = new Bundle();
                bundle.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/news/normal",
                        bundle);// 普通图文资讯
                break;
            case "cmsVideoNews":
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/news/video",
                        bundle1);// 普通视频资讯
                break;
            case "recNews":
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/news/catch",
                        bundle2);
                break;
            // Links send the title and url along with the id, and set hasShare to false for the
            // target page.
            case "link":
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", messageDetailBean.getTitle());
                bundle3.putString("url", messageDetailBean.getLink());
                bundle3.putString("id", messageDetailBean.getContentId() + "");
                bundle3.putBoolean("hasShare", false);
                RouterManager.router("/adv/advDetail", bundle3);//外链
                break;
            // Activities pass the id under the key actId instead of id.
            case "activity":
                Bundle bundle4 = new Bundle();
                bundle4.putString("actId", messageDetailBean.getContentId() + "");
                RouterManager.router("/act/newdetail", bundle4);//活动
                break;
            case "broke":
                Bundle bundle5 = new Bundle();
                bundle5.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/broke/detail", bundle5);//爆料
                break;
            case "circle":
                Bundle bundle6 = new Bundle();
                bundle6.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/circle/detail", bundle6);//圈子
                break;
            // Both live types go to the same route with an identical id bundle.
            case "imageLive":
                Bundle bundle7 = new Bundle();
                bundle7.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/live/teletextVideo",
                        bundle7);// 图文直播
                break;
            case "videoLive":
                Bundle bundle8 = new Bundle();
                bundle8.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/live/teletextVideo",
                        bundle8);// 视频直播
                break;
            case "lottery":
                Bundle bundle9 = new Bundle();
                bundle9.putString("title", messageDetailBean.getTitle());
                bundle9.putString("id", messageDetailBean.getContentId() + "");
                RouterManager.router("/news/luckDraw",
                        bundle9);// 抽奖
                break;
            case "integral":
                break;
            case "appTop":
                break;
        }
    }
}
