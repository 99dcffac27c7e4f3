package com.rennonor.SchoolDiary.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An image view for full-screen pictures that the user can pinch to zoom (1x to 4x), drag while
 * zoomed, and double-tap to zoom in or back out. At 1x the whole image is fitted inside the view
 * and centred; whenever a new drawable is set or the view changes size the image goes back to that
 * fitted state.
 *
 * While the image is zoomed and can still move in a direction, canScrollHorizontally reports so,
 * which makes an enclosing ViewPager leave the drag to the image instead of turning the page.
 */
public class TouchImageView extends AppCompatImageView {

    /** What the current touch is doing to the image. */
    public enum State {
        NONE, DRAG, ZOOM
    }

    /** Receives the touch state of an image, e.g. so a screen can hide its header while zooming. */
    public interface TouchImageViewListener {
        void onTouchUpdate(State state);
    }

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    /**
     * Called with the current state on every touch event the view handles; null means nobody
     * listens.
     */
    public Function1<State, Unit> touchListener;

    private Matrix imageMatrix;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /** Zoom relative to the fitted image, 1 = whole image visible. */
    private float zoom = 1f;
    private State state = State.NONE;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        imageMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f && !scaleDetector.isInProgress()) {
                    state = State.DRAG;
                    imageMatrix.postTranslate(-distanceX, -distanceY);
                    keepImageInView();
                    setImageMatrix(imageMatrix);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = zoom > 1f ? 1f : DOUBLE_TAP_ZOOM;
                zoomBy(target / zoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before init has run.
        if (imageMatrix != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN || scaleDetector.isInProgress()) {
            // A pinch belongs to the image, not to a pager or list around it.
            state = State.ZOOM;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            state = State.NONE;
        } else if (action == MotionEvent.ACTION_POINTER_UP && state == State.ZOOM) {
            state = zoom > 1f ? State.DRAG : State.NONE;
        }

        if (touchListener != null) {
            touchListener.invoke(state);
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF bounds = imageBounds();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (bounds == null || bounds.width() <= viewWidth) {
            return false;
        }
        if (direction < 0) {
            return bounds.left < -0.5f;
        }
        return bounds.right > viewWidth + 0.5f;
    }

    /**
     * Scales the image by factor around the touch point (focusX, focusY), keeping the zoom within
     * 1x to 4x.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        float applied = newZoom / zoom;
        zoom = newZoom;
        // The image matrix works in content coordinates, which start inside the padding.
        imageMatrix.postScale(applied, applied, focusX - getPaddingLeft(), focusY - getPaddingTop());
        keepImageInView();
        setImageMatrix(imageMatrix);
    }

    /** Fits the whole drawable inside the view, centred, and resets the zoom to 1x. */
    private void fitImage() {
        zoom = 1f;
        imageMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float imageWidth = drawable.getIntrinsicWidth();
            float imageHeight = drawable.getIntrinsicHeight();
            float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((viewWidth - imageWidth * scale) / 2f,
                    (viewHeight - imageHeight * scale) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    /**
     * Moves the image so it leaves no gap at an edge: an axis on which the image is smaller than
     * the view is centred, a larger one is pulled back to cover the view.
     */
    private void keepImageInView() {
        RectF bounds = imageBounds();
        if (bounds == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.postTranslate(correction(bounds.left, bounds.right, viewWidth),
                correction(bounds.top, bounds.bottom, viewHeight));
    }

    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }

    /** The drawable's rectangle after the current matrix, in content coordinates. */
    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        return bounds;
    }
}
