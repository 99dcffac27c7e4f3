package com.rennonor.SchoolDiary.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the app's fonts and text sizes to text views. A font is named by its file in the
 * assets' fonts folder; while that file is not shipped, the nearest system font is used
 * (regular as the default sans serif, semibold as its medium/bold weight).
 */
public final class FontUtils {

    public static final String MYRIADPRO_REGULAR = "fonts/MyriadPro-Regular.otf";
    public static final String MYRIADPRO_SEMIBOLD = "fonts/MyriadPro-Semibold.otf";
    public static final String GIBSON_SEMIBOLD = "fonts/Gibson-SemiBold.otf";

    /** Text sizes in sp. A size of 0 leaves the view's size as it is. */
    public static final float FONT_SIZE_SMALL = 12f;
    public static final float FONT_SIZE = 14f;
    public static final float FONT_SIZE_LARGE = 16f;
    public static final float FONT_SIZE_EXTRA_LARGE = 18f;

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontUtils() {
    }

    /**
     * Sets the font and, when size is above 0, the text size in sp. Nothing happens for a null
     * view or context.
     */
    public static void setFont(Context context, TextView textView, String font, float size) {
        if (context == null || textView == null) {
            return;
        }
        Typeface typeface = getTypeface(context, font);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        if (size > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    private static Typeface getTypeface(Context context, String font) {
        if (font == null) {
            return null;
        }
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(font);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), font);
                } catch (RuntimeException e) {
                    // The font file is not in the assets.
                    typeface = null;
                }
                if (typeface == null) {
                    typeface = font.toLowerCase().contains("semibold")
                            ? Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            : Typeface.create("sans-serif", Typeface.NORMAL);
                }
                CACHE.put(font, typeface);
            }
            return typeface;
        }
    }
}
