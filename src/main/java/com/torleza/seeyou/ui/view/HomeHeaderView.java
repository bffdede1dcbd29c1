/*
 * Holds a copy of the banner list, feeds it to a ViewPager through BannerAdapter and runs one
 * self-rescheduling Runnable on a Handler to advance the page. setBanners replaces the list,
 * rebuilds the pages and restarts the timer, and detaching from the window cancels it. The view's
 * height is forced from its width, whatever height the parent offers.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torleza.seeyou.model.domain.BannerInfo;
import com.torleza.seeyou.ui.common.WebViewActivity;
import com.torleza.seeyou.utils.Imgs;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner strip of the home list: pages through the banners, moving on by itself every interval
 * seconds; a tap opens the banner's link.
 */
public class HomeHeaderView extends FrameLayout {

    private final ViewPager mPager;
    private final List<BannerInfo> mBanners = new ArrayList<>();
    /**
     * Created without a Looper, so it posts to the thread that builds the view, normally the main
     * thread that may touch the pager.
     */
    private final Handler mHandler = new Handler();
    /**
     * Seconds between page moves; zero or less means the timer is not started by setBanners.
     */
    private long mInterval;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With one banner or none there is nothing to move to, yet the loop still reschedules
            // itself.
            if (mBanners.size() > 1) {
                // Wraps to the first page: with three banners, item 2 gives (2 + 1) % 3 = 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mBanners.size());
            }
            // The Runnable keeps itself alive; only removeCallbacks stops it.
            mHandler.postDelayed(this, mInterval * 1000);
        }
    };

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(new BannerAdapter());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBanners(List<BannerInfo> banners, long interval) {
        mBanners.clear();
        if (banners != null) {
            mBanners.addAll(banners);
        }
        mInterval = interval;
        mPager.getAdapter().notifyDataSetChanged();
        // Clears any earlier schedule so repeated calls never run two loops at once.
        mHandler.removeCallbacks(mNext);
        if (mInterval > 0) {
            mHandler.postDelayed(mNext, mInterval * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the banner keeps a 5:2 shape whatever height the list offers
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 1080 px gives 1080 * 2 / 5 = 432 px of exact height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 2 / 5, MeasureSpec.EXACTLY));
    }

    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so a new banner list never shows old images.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Final so the click listener below keeps the banner of this page.
            final BannerInfo banner = mBanners.get(position);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Imgs.load(getContext(), banner.logo, image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.open(getContext(), banner.action, banner.description);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView returned by instantiateItem, which isViewFromObject identifies
            // by reference.
            container.removeView((View) object);
        }
    }
}
