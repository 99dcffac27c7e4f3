// Small stand-in for the StateProgressBar library (package com.kofigyan.stateprogressbar), written
// for this project. It is not the library's code; it covers only what the app calls.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal row of numbered steps joined by lines, with each step's description under it. There
 * is one step per description given to setStateDescriptionData. The first step is the current one
 * and is drawn in the accent colour; later steps are grey. After setAllStatesCompleted(true) every
 * step and line is drawn in the accent colour with a check mark instead of its number.
 */
public class StateProgressBar extends View {

    /** The step (1-based) that is current while not all steps are completed. */
    private static final int CURRENT_STATE = 1;
    private static final int DONE_COLOR = 0xFF2E7D32;
    private static final int PENDING_COLOR = 0xFFBDBDBD;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    private final float radius;
    private final float gap;

    private String[] descriptions = new String[0];
    private boolean allStatesCompleted;

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 14f * density;
        gap = 6f * density;
        linePaint.setStrokeWidth(3f * density);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2.5f * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        markPaint.setStrokeJoin(Paint.Join.ROUND);
        markPaint.setColor(0xFFFFFFFF);
        numberPaint.setColor(0xFFFFFFFF);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f,
                getResources().getDisplayMetrics()));
        descriptionPaint.setTextAlign(Paint.Align.CENTER);
        descriptionPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                getResources().getDisplayMetrics()));
    }

    /** Sets one description per step; the number of descriptions is the number of steps. */
    public void setStateDescriptionData(String[] stateDescriptionData) {
        descriptions = stateDescriptionData == null ? new String[0] : stateDescriptionData.clone();
        requestLayout();
        invalidate();
    }

    /** With true, every step is shown as completed; with false, the first step is current. */
    public void setAllStatesCompleted(boolean allStatesCompleted) {
        this.allStatesCompleted = allStatesCompleted;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = descriptionPaint.getFontMetrics();
        int width = getPaddingLeft() + getPaddingRight()
                + (int) Math.ceil(descriptions.length * (2f * radius + 4f * gap));
        int height = getPaddingTop() + getPaddingBottom()
                + (int) Math.ceil(2f * radius + gap + metrics.descent - metrics.ascent);
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = descriptions.length;
        if (count == 0) {
            return;
        }
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float centerY = getPaddingTop() + radius;

        // Lines first, so the circles cover their ends. The line into a step is done once that
        // step is reached.
        for (int i = 1; i < count; i++) {
            linePaint.setColor(isReached(i) ? DONE_COLOR : PENDING_COLOR);
            canvas.drawLine(centerX(i - 1, cellWidth) + radius, centerY,
                    centerX(i, cellWidth) - radius, centerY, linePaint);
        }

        float descriptionBaseline = getPaddingTop() + 2f * radius + gap - descriptionPaint.ascent();
        for (int i = 0; i < count; i++) {
            float centerX = centerX(i, cellWidth);
            boolean reached = isReached(i);
            circlePaint.setColor(reached ? DONE_COLOR : PENDING_COLOR);
            canvas.drawCircle(centerX, centerY, radius, circlePaint);

            if (isCompleted(i)) {
                checkPath.reset();
                checkPath.moveTo(centerX - 0.45f * radius, centerY + 0.02f * radius);
                checkPath.lineTo(centerX - 0.12f * radius, centerY + 0.35f * radius);
                checkPath.lineTo(centerX + 0.45f * radius, centerY - 0.3f * radius);
                canvas.drawPath(checkPath, markPaint);
            } else {
                String number = String.valueOf(i + 1);
                canvas.drawText(number, centerX,
                        centerY - (numberPaint.descent() + numberPaint.ascent()) / 2f, numberPaint);
            }

            String description = descriptions[i] == null ? "" : descriptions[i];
            descriptionPaint.setColor(reached ? 0xFF212121 : 0xFF9E9E9E);
            CharSequence text = TextUtils.ellipsize(description, descriptionPaint,
                    Math.max(0f, cellWidth - gap), TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), centerX, descriptionBaseline, descriptionPaint);
        }
    }

    private float centerX(int index, float cellWidth) {
        return getPaddingLeft() + cellWidth * (index + 0.5f);
    }

    /** Whether the step at index (0-based) is done, i.e. before the current one or all done. */
    private boolean isCompleted(int index) {
        return allStatesCompleted || index + 1 < CURRENT_STATE;
    }

    /** Whether the step at index (0-based) is completed or is the current one. */
    private boolean isReached(int index) {
        return allStatesCompleted || index + 1 <= CURRENT_STATE;
    }
}
