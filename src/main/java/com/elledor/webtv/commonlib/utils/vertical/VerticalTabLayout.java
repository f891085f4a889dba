/*
 * Builds a scrollable column of tab views from a TabAdapter and tracks which tab is selected.
 * setTabAdapter fills tabStrip with one QTabView per adapter position and wires each tap to
 * setTabSelected. setTabSelected checks that tab, unchecks the others and notifies the listeners.
 * selected holds the current index, and is -1 while there are no tabs.
 */
package com.elledor.webtv.commonlib.utils.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs built from a TabAdapter. A tap selects its tab; listeners hear of
 * every selection, and of a tap on the tab already selected.
 */
public class VerticalTabLayout extends ScrollView {
    /**
     * The ScrollView's only child, so a tab's position is its child index here.
     */
    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means nothing is selected, so any first tap counts as a new selection rather than a
     * reselection.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to the full viewport when the tabs are shorter than it.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the tabs with the adapter's; the first one is selected. */
    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            QTabView tab = new QTabView(getContext())
                    .setTitle(adapter.getTabTitle(i))
                    .setIcon(adapter.getTabIcon(i));
            // Copied into a final local so each click lambda keeps its own index rather than the
            // loop variable.
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            selected = 0;
            // The first tab is checked directly, without notifying listeners. selected is already
            // 0, so a later tap on tab 0 is reported as a reselection.
            getTabAt(0).setChecked(true);
        }
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (position == selected) {
            // Iterates over a copy so a listener may add listeners while being notified.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabReselected(tab, position);
            return;
        }
        // Every tab is visited so only the tab at position ends up checked.
        for (int i = 0; i < getTabCount(); i++) getTabAt(i).setChecked(i == position);
        selected = position;
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabSelected(tab, position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
