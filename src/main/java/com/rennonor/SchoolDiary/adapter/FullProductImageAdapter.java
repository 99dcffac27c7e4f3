/*
 * Feeds a ViewPager with one full-screen ImageView per media item, built in code rather than
 * inflated. The pager sizes itself with getCount, builds and attaches a page in instantiateItem,
 * matches the returned key in isViewFromObject and detaches it in destroyItem. The page view is
 * its own key, so no separate record of pages is kept.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.pojo.MediaStore;

import java.util.List;

/**
 * The full-screen pages of a product's pictures, each whole on the screen and described by the
 * product's title.
 */
public class FullProductImageAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<MediaStore> mediaList;
    private final String title;

    public FullProductImageAdapter(Activity activity, List<MediaStore> mediaList, String title) {
        this.activity = activity;
        this.mediaList = mediaList;
        this.title = title;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing and instantiateItem is never
        // called.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(title);
        // Glide ties the request to the activity's lifecycle and loads asynchronously; if the URL
        // cannot be loaded, the no_media_store drawable is shown instead.
        Glide.with(activity).load(mediaList.get(position).getUrl()).error(R.drawable.no_media_store).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
