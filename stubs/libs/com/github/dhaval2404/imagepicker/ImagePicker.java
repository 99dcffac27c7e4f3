// Small stand-in for the ImagePicker library (package com.github.dhaval2404.imagepicker), written for
// this project. It is not the library's code; it covers only what the app calls.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Picks an image from the gallery: start(requestCode) opens ImagePickerActivity, which asks the
 * system's picker for an image, scales it down to the maximum size and saves it as a JPEG in the
 * save folder; the caller's onActivityResult gets that file's Uri as the result's data.
 */
public class ImagePicker {

    static final String EXTRA_MAX_WIDTH = "imagepicker.maxWidth";
    static final String EXTRA_MAX_HEIGHT = "imagepicker.maxHeight";
    static final String EXTRA_SAVE_DIR = "imagepicker.saveDir";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private int maxWidth;
        private int maxHeight;
        private File saveDir;

        Builder(Activity activity) {
            this.activity = activity;
            this.saveDir = activity.getCacheDir();
        }

        /** The gallery is the only source this stand-in offers. */
        public Builder galleryOnly() {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder saveDir(File dir) {
            saveDir = dir;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                    .putExtra(EXTRA_SAVE_DIR, saveDir.getPath());
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
