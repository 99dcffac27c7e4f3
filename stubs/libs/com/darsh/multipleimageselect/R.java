// Small stand-in for the MultipleImageSelect library's resources, written for this project: the
// library's placeholder image is the app's own image_placeholder drawable.
package com.darsh.multipleimageselect;

public final class R {
    public static final class drawable {
        public static final int image_placeholder = com.rennonor.SchoolDiary.R.drawable.image_placeholder;
    }
}
