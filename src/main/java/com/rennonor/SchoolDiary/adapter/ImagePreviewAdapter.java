/*
 * Pages through local image paths and decodes each one into a bitmap sampled for about 720 by 720
 * pixels when its page is built. A page's close button reports its position to the
 * CloseImageListener; dropping the path and refreshing the pager are left to the listener. Pages
 * are their own keys and are matched by identity in isViewFromObject.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rennonor.SchoolDiary.databinding.FullscreenImageLayoutBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.util.BitmapUtils;

import java.util.ArrayList;

/** The picked images, one a page, each with a button that drops it from the pick. */
public class ImagePreviewAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<String> imagePaths;
    private final CustomListener.CloseImageListener listener;

    public ImagePreviewAdapter(Activity activity, ArrayList<String> imagePaths, CustomListener.CloseImageListener listener) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        FullscreenImageLayoutBinding binding = FullscreenImageLayoutBinding.inflate(LayoutInflater.from(activity), container, false);
        // Decodes on the calling thread each time the pager builds or rebuilds this page.
        binding.imgDisplay.setImageBitmap(BitmapUtils.getSampleBitmapFromFile(imagePaths.get(position), 720, 720));
        // The position is fixed when the page is built, so the listener receives the index this
        // page had at that moment.
        binding.btnClose.setOnClickListener(v -> listener.onImageClosed(position));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
