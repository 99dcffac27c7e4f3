/*
 * Renders the target view into a bitmap, puts that picture in a new ImageView on the activity's
 * decor view at the target's window position, and animates the copy's position to the
 * destination's centre while scaling it to a tenth. The copy is removed when the animation ends.
 * When the setup can't be done, a zero-length run still gives the caller's listener its callbacks.
 */
package com.rennonor.SchoolDiary.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Flies a shrinking copy of a view (a product's picture) onto another view (the cart badge):
 * attach the activity, set the two views, the duration and a listener, then startAnimation. The
 * listener hears the end of the flight; without both views it hears only that.
 */
public class CircleAnimationUtil {

    private Activity activity;
    private View targetView;
    private View destView;
    private long moveDuration = 500;
    private Animator.AnimatorListener animationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(long moveDuration) {
        this.moveDuration = moveDuration;
        return this;
    }

    public CircleAnimationUtil setDestView(View destView) {
        this.destView = destView;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener animationListener) {
        this.animationListener = animationListener;
        return this;
    }

    public void startAnimation() {
        AnimatorSet flight = new AnimatorSet();
        // The listener is added before either branch so it hears both the real flight and the
        // zero-length run.
        if (animationListener != null) {
            flight.addListener(animationListener);
        }
        // An unmeasured target (width or height 0) can't be copied, because Bitmap.createBitmap
        // rejects a zero size.
        if (activity == null || targetView == null || destView == null
                || targetView.getWidth() == 0 || targetView.getHeight() == 0) {
            flight.setDuration(0);
            // A placeholder animator gives the set something to play, so the listener's end still
            // fires.
            flight.playTogether(ValueAnimator.ofFloat(0f, 1f));
            flight.start();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(bitmap));
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final ImageView copy = new ImageView(activity);
        copy.setImageBitmap(bitmap);
        int[] from = new int[2];
        int[] to = new int[2];
        targetView.getLocationInWindow(from);
        destView.getLocationInWindow(to);
        // The copy is sized like the target so the bitmap is shown at full scale before it
        // shrinks.
        decor.addView(copy, new FrameLayout.LayoutParams(targetView.getWidth(), targetView.getHeight()));
        copy.setX(from[0]);
        copy.setY(from[1]);
        // This puts the copy's centre on the destination's centre, because scaling is about the
        // view's centre by default. For example, dest x 300 and width 40 with target width 100
        // gives 300 + 20 - 50 = 270.
        float endX = to[0] + destView.getWidth() / 2f - targetView.getWidth() / 2f;
        float endY = to[1] + destView.getHeight() / 2f - targetView.getHeight() / 2f;
        flight.playTogether(
                ObjectAnimator.ofFloat(copy, View.X, from[0], endX),
                ObjectAnimator.ofFloat(copy, View.Y, from[1], endY),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.1f),
                ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.1f));
        flight.setDuration(moveDuration);
        flight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this, every flight would leave a shrunken copy on the window.
                decor.removeView(copy);
            }
        });
        flight.start();
    }
}
