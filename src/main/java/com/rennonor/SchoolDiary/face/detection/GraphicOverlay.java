package com.rennonor.SchoolDiary.face.detection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The transparent layer of the floating face-detection window (floating_layout, id faceOverlay)
 * that sits over the camera preview. The app only inflates and binds it; nothing draws on it yet,
 * so it stays an empty, see-through view of the size the layout gives it.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
