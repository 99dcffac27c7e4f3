// Small stand-in for the ViewPagerIndicator library (package com.viewpagerindicator), written for
// this project. It is not the library's code; it covers only what the app calls.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * What CirclePageIndicator and TabPageIndicator share: following a ViewPager. The indicator
 * listens to the pager's page changes, to the pager getting another adapter and to that adapter's
 * notifyDataSetChanged, and redraws itself each time. Page changes are passed on to the listener
 * given to setOnPageChangeListener.
 */
public abstract class PagerIndicatorView extends View {

    /** The page the indicator shows as current. */
    protected int currentPage;
    /** How far (0 to 1) the pager has scrolled from currentPage toward the next page. */
    protected float pageOffset;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    private ViewPager.OnPageChangeListener userListener;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            pagesChanged();
        }

        @Override
        public void onInvalidated() {
            pagesChanged();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
            pagesChanged();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
            if (userListener != null) {
                userListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager is still moving, onPageScrolled keeps the position up to date.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                currentPage = position;
                pageOffset = 0f;
                invalidate();
            }
            if (userListener != null) {
                userListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (userListener != null) {
                userListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerIndicatorView(Context context) {
        super(context);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the indicator follow pager; it shows the pager's current page and page count. */
    public void setViewPager(ViewPager pager) {
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterChangeListener);
        }
        watchAdapter(pager == null ? null : pager.getAdapter());
        pagesChanged();
    }

    /** Receives the page changes of the pager given to setViewPager, through this indicator. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userListener = listener;
    }

    @Nullable
    protected ViewPager getViewPager() {
        return viewPager;
    }

    protected int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The adapter's title for a page, or an empty string when it has none. */
    @NonNull
    protected CharSequence getPageTitle(int position) {
        CharSequence title = adapter == null ? null : adapter.getPageTitle(position);
        return title == null ? "" : title;
    }

    private void watchAdapter(PagerAdapter newAdapter) {
        if (adapter == newAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
    }

    private void pagesChanged() {
        currentPage = viewPager == null ? 0 : viewPager.getCurrentItem();
        pageOffset = 0f;
        requestLayout();
        invalidate();
    }
}
