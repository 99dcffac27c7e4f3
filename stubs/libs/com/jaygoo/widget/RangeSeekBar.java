// Small stand-in for the RangeSeekBar library (package com.jaygoo.widget), written for this project.
// It is not the library's code; it covers only what the app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal track between a minimum and a maximum with two thumbs (range mode) or one (single
 * mode). Each thumb shows its indicator text above it. Dragging moves the thumb nearest the touch,
 * never past the other one, and tells the listener.
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private final SeekBar left = new SeekBar(this);
    private final SeekBar right = new SeekBar(this);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float min = 0f;
    private float max = 100f;
    private int mode = SEEKBAR_MODE_RANGE;
    private SeekBar dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // Layout attributes only reach View here: this stub ignores the library's rsb_ attributes
        // such as mode, min and max, and starts in range mode from 0 to 100 with fixed colours and
        // sizes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 10f * density;
        trackPaint.setColor(0xFFBDBDBD);
        trackPaint.setStrokeWidth(4f * density);
        rangePaint.setColor(0xFF1976D2);
        rangePaint.setStrokeWidth(4f * density);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * density);
        right.value = max;
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(left.value, right.value);
    }

    public void setProgress(float leftValue, float rightValue) {
        left.value = Math.max(min, Math.min(leftValue, max));
        right.value = Math.max(left.value, Math.min(rightValue, max));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left.value, right.value, false);
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float xOf(float value) {
        float width = getWidth() - 2 * radius;
        return radius + (max > min ? (value - min) / (max - min) * width : 0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * radius + textPaint.getTextSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - 2 * radius;
        canvas.drawLine(radius, y, getWidth() - radius, y, trackPaint);
        float from = mode == SEEKBAR_MODE_RANGE ? xOf(left.value) : radius;
        canvas.drawLine(from, y, xOf(right.value), y, rangePaint);
        for (SeekBar thumb : mode == SEEKBAR_MODE_RANGE ? new SeekBar[]{left, right} : new SeekBar[]{right}) {
            canvas.drawCircle(xOf(thumb.value), y, radius, rangePaint);
            canvas.drawText(thumb.indicatorText, xOf(thumb.value), y - 1.5f * radius, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = min + (event.getX() - radius) / Math.max(1f, getWidth() - 2 * radius) * (max - min);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = mode == SEEKBAR_MODE_RANGE
                        && Math.abs(value - left.value) < Math.abs(value - right.value) ? left : right;
                if (listener != null) listener.onStartTrackingTouch(this, dragging == left);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == null) return false;
                if (dragging == left) left.value = Math.max(min, Math.min(value, right.value));
                else right.value = Math.max(left.value, Math.min(value, max));
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left.value, right.value, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) listener.onStopTrackingTouch(this, dragging == left);
                dragging = null;
                break;
        }
        return true;
    }
}
