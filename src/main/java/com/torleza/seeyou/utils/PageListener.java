package com.torleza.seeyou.utils;

import android.support.v4.view.ViewPager;

/**
 * Reports page changes as (page left, page shown); the pager starts on page 0.
 */
public abstract class PageListener implements ViewPager.OnPageChangeListener {

    /**
     * Starts at 0 because no onPageSelected comes for the initial page. The first switch to page n
     * reports (0, n).
     */
    private int mLastPage = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Read before overwriting, so the callback gets the page that was left.
        int lastPage = mLastPage;
        mLastPage = position;
        onPageSwitched(lastPage, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public abstract void onPageSwitched(int lastPage, int curPage);
}
