package com.rennonor.SchoolDiary.util;

import android.content.Context;

import java.io.File;

/**
 * Loader of image thumbnails. Its callers only create it, which prepares the cache folder the
 * thumbnails are kept in (the app's cache, "thumbnails").
 */
public class ThumbnailLoader {

    private final File cacheDir;

    public ThumbnailLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "thumbnails");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
