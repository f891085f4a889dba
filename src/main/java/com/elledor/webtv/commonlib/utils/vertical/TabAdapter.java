package com.elledor.webtv.commonlib.utils.vertical;

/**
 * Supplies the tabs of a VerticalTabLayout: how many, and each tab's icon, icon colour, title and
 * badge number (0 for none).
 */
public interface TabAdapter {
    /**
     * Every other method takes positions from 0 to getCount() - 1.
     */
    int getCount();

    QTabView.TabIcon getTabIcon(int position);

    int getTabIconColor(int position);

    QTabView.TabTitle getTabTitle(int position);

    int getTabBadge(int position);
}
