package com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    /** The first page is laid out. */
    void playCurrentVideo();

    /** A page left the screen; isNext tells the scroll went forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a page; isNext tells it is the last one. */
    void onPageSelected(int position, boolean isNext);
}
