// Small stand-in for the ViewPagerIndicator library's TabPageIndicator, written for this project.
// It is not the library's code; it covers only what the app needs.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A strip of equally wide tabs, one per page of the ViewPager given to setViewPager, each titled
 * with the adapter's getPageTitle. The current tab's title is drawn dark and bold with a bar under
 * it that follows the pager while it is dragged. Tapping a tab shows that page.
 */
public class TabPageIndicator extends PagerIndicatorView {

    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tabPadding;
    private final float barHeight;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tabPadding = 12f * density;
        barHeight = 3f * density;
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                getResources().getDisplayMetrics()));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        barPaint.setColor(0xFF3F51B5);
    }

    private float tabWidth() {
        int count = getPageCount();
        return count == 0 ? 0f : (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        float titlesWidth = 0f;
        for (int i = 0; i < getPageCount(); i++) {
            titlesWidth += titlePaint.measureText(getPageTitle(i).toString()) + 2f * tabPadding;
        }
        Paint.FontMetrics metrics = titlePaint.getFontMetrics();
        int width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(titlesWidth);
        int height = getPaddingTop() + getPaddingBottom()
                + (int) Math.ceil(metrics.descent - metrics.ascent + 2f * tabPadding + barHeight);
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Each tab gets an equal share of the width and is drawn as text on this one view, with fixed
     * colours and an underline bar. The library's TabPageIndicator is a HorizontalScrollView
     * holding one view per tab, styled by the theme, so its tabs can scroll and can be as wide as
     * their titles.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float tabWidth = tabWidth();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float baseline = top + (bottom - barHeight - top) / 2f
                - (titlePaint.descent() + titlePaint.ascent()) / 2f;
        int selected = Math.min(Math.round(currentPage + pageOffset), count - 1);

        for (int i = 0; i < count; i++) {
            boolean isSelected = i == selected;
            titlePaint.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            titlePaint.setColor(isSelected ? 0xFF212121 : 0xFF757575);
            CharSequence title = TextUtils.ellipsize(getPageTitle(i), titlePaint,
                    Math.max(0f, tabWidth - 2f * tabPadding), TextUtils.TruncateAt.END);
            float centerX = getPaddingLeft() + tabWidth * (i + 0.5f);
            canvas.drawText(title, 0, title.length(), centerX, baseline, titlePaint);
        }

        float barLeft = getPaddingLeft() + tabWidth * Math.min(currentPage + pageOffset, count - 1);
        canvas.drawRect(barLeft, bottom - barHeight, barLeft + tabWidth, bottom, barPaint);
    }

    /**
     * Tapping the current tab here only sets the same page again. The library also tells an
     * OnTabReselectedListener when that happens.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewPager pager = getViewPager();
        int count = getPageCount();
        if (pager == null || count == 0 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int tab = (int) ((event.getX() - getPaddingLeft()) / tabWidth());
            if (tab >= 0 && tab < count) {
                pager.setCurrentItem(tab);
            }
            performClick();
        }
        return true;
    }
}
