/*
 * Builds one TextView tab per pager page inside a single LinearLayout that the scroll view wraps,
 * and draws the indicator itself in onDraw. setViewPager creates the tabs, taps set the pager's
 * page, and the pager's page changes update mCurrent, scroll the selected tab to the center and
 * redraw. setViewPager must be called with a pager whose adapter is set; until then no tab exists
 * and no line is drawn.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tabs over a {@link ViewPager}: one text tab per page, in the strip's first child; a tap
 * shows the tab's page, and a line under the tab marks the page shown.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    final LinearLayout mTabs;
    final Paint mIndicatorPaint = new Paint();
    final int mIndicatorHeight;
    ViewPager mPager;
    int mCurrent;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the tab row stretch to the strip's width when all tabs fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the scroll view skips onDraw and the indicator line never shows.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(Color.parseColor("#ff5c68"));
        // The line is 2 dp thick, turned into pixels for the screen's density.
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 16 dp of padding on each side of every tab's text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index, so each tab's listener opens its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(Color.parseColor("#2c3f46"));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 makes tabs share the row evenly when they fit.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Starts the line at the pager's current page rather than at 0.
        mCurrent = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                View tab = mTabs.getChildAt(position);
                // Centers the selected tab: a strip 1080 px wide and a tab at left 800 with width
                // 200 give 800 - (1080 - 200) / 2 = 360; smoothScrollTo clamps any value past the
                // ends.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                // Redraws so the line moves to the new tab at once.
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there is no tab at mCurrent, as before setViewPager, and then no line is
        // drawn.
        View tab = mTabs.getChildAt(mCurrent);
        if (tab != null) {
            // Tab bounds are in content coordinates, which onDraw's canvas uses, so the line
            // scrolls along with its tab.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
