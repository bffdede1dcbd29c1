package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Tab bar of the main screen: one radio button a page, kept in step with the pager both ways.
 */
public class MainPageRadioButton extends RadioGroup {

    public MainPageRadioButton(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MainPageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The pager must have its adapter set. Radio buttons given in the layout are the tabs, in page
     * order; a page without one gets a button titled from the adapter.
     */
    public void setViewPager(final ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        // Starts at the existing child count, so layout tabs are kept and only missing ones are
        // made; extra layout children are never removed.
        for (int i = getChildCount(); i < adapter.getCount(); i++) {
            RadioButton tab = new RadioButton(getContext());
            // Each tab needs a unique id because check works by id.
            tab.setId(View.generateViewId());
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Needs a child at the current page; with no pages getChildAt returns null and this
        // throws.
        check(getChildAt(pager.getCurrentItem()).getId());

        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int page = indexOfChild(findViewById(checkedId));
                // Skipping the current page stops the two listeners from setting each other in a
                // loop.
                if (page >= 0 && page != pager.getCurrentItem()) {
                    // false switches pages without the smooth scroll.
                    pager.setCurrentItem(page, false);
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(getChildAt(position).getId());
            }
        });
    }
}
