// Small stand-in for the ViewPagerIndicator library's CirclePageIndicator, written for this
// project. It is not the library's code; it covers only what the app calls.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A row of dots, one per page of the ViewPager given to setViewPager, centred in the view. The
 * current page's dot is drawn darker and slides between dots as the pager is dragged.
 */
public class CirclePageIndicator extends PagerIndicatorView {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4f * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0xFFBDBDBD);
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(0xFF616161);
    }

    /** Distance between the centres of neighbouring dots. */
    private float step() {
        return radius * 3f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        float dotsWidth = count == 0 ? 0f : (count - 1) * step() + 2f * radius;
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(dotsWidth);
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2f * radius) + 1;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dotsWidth = (count - 1) * step() + 2f * radius;
        float firstX = getPaddingLeft() + (contentWidth - dotsWidth) / 2f + radius;
        float centerY = getPaddingTop() + contentHeight / 2f;

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * step(), centerY, radius, pagePaint);
        }
        float current = Math.min(currentPage + pageOffset, count - 1);
        canvas.drawCircle(firstX + current * step(), centerY, radius, currentPaint);
    }
}
