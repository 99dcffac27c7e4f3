package com.rennonor.SchoolDiary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the full-screen media screens, whose pages hold zoomable TouchImageViews.
 *
 * A zoomed image keeps horizontal drags for itself through TouchImageView.canScrollHorizontally,
 * which ViewPager asks before it starts a page drag. A pinch that lifts and puts fingers down in
 * quick succession can make ViewPager look up a pointer that is already gone and throw
 * IllegalArgumentException ("pointerIndex out of range"); such an event is dropped here instead of
 * crashing the screen.
 */
public class SdViewPager extends ViewPager {

    public SdViewPager(Context context) {
        super(context);
    }

    public SdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
