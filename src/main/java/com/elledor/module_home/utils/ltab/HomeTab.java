/*
 * Lays out a horizontal bar built by calling addTab. Each call adds a column holding an icon above
 * a title, with weight 1 so all tabs share the width equally. setCurrentTab colours the chosen
 * title with the theme colour and the others with the normal colour. It passes the new icon to the
 * animater's scaleUp and the previous one to scaleDown, then records the choice and tells the
 * listener. Choosing the tab that is already selected only bounces its icon, and the listener is
 * not called.
 */
package com.elledor.module_home.utils.ltab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elledor.webtv.commonlib.utils.config.HomeThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the home screen: one icon + title per tab, the selected one in the theme colour and
 * scaled up by the animater; tapping the selected tab again bounces it.
 */
public class HomeTab extends LinearLayout {
    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    /**
     * titles and icons are parallel lists indexed by tab position, and they grow only through
     * addTab.
     */
    public List<TextView> titles = new ArrayList<>();
    public List<ImageView> icons = new ArrayList<>();
    public Animatable animater = new Scale2Animater();
    public OnTabSelectListener listener;
    /**
     * -1 means no tab is selected yet, so the first setCurrentTab call always takes the full path.
     */
    public int current = -1;

    public HomeTab(Context context) {
        this(context, null);
    }

    public HomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void addTab(String title, String icon) {
        // The index is taken before the lists grow, so the first tab's click passes 0, the second
        // passes 1, and so on.
        final int index = titles.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels; at density 3.0 this is 72 px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        ImageView iconView = new ImageView(getContext());
        // A tab with no icon URL hides the icon and shows only its title.
        if (TextUtils.isEmpty(icon)) {
            iconView.setVisibility(GONE);
        } else {
            Glide.with(getContext()).load(icon).into(iconView);
        }
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(12);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(HomeThemeColorUtil.getNormalColor());
        tab.addView(iconView, new LayoutParams(size, size));
        tab.addView(titleView);
        tab.setOnClickListener(v -> setCurrentTab(index));
        // Width 0 with weight 1 splits the bar evenly: 4 tabs on a 1080 px bar get 270 px each.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        titles.add(titleView);
        icons.add(iconView);
        // Every new tab starts in the unselected state.
        animater.scaleDown(iconView, false);
    }

    public int getTabCount() {
        return titles.size();
    }

    public void setCurrentTab(int position) {
        // get(position) needs a position below getTabCount(). Repeating the current tab bounces
        // its icon and returns early, without telling the listener.
        if (position == current) {
            animater.bounce(icons.get(position), true);
            return;
        }
        // Every title is recoloured, but only the new icon and the previous icon are animated. On
        // the first selection current is -1, so no icon is scaled down.
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == position ? HomeThemeColorUtil.getThemeColor() : HomeThemeColorUtil.getNormalColor());
            if (i == position) {
                animater.scaleUp(icons.get(i), false);
            } else if (i == current) {
                animater.scaleDown(icons.get(i), false);
            }
        }
        current = position;
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }
}
