package com.rennonor.SchoolDiary.face.detection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera preview area of the floating face-detection window (floating_layout, id preview).
 * It is a container, so the layout may nest the GraphicOverlay or a preview surface inside it, and
 * it stacks its children over each other at its own size. The app only inflates and binds it; no
 * camera is started from the code.
 */
public class CameraSourcePreview extends FrameLayout {

    public CameraSourcePreview(Context context) {
        super(context);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
