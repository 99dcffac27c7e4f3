/*
 * Creates one centre-cropped image view per media item and loads it with Glide, using the store's
 * no-media drawable on error. A tap starts FullViewProductImageActivity with the child, a copy of
 * the whole media list and the title as extras. The full-screen view therefore gets every picture,
 * not only the tapped one.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.store.FullViewProductImageActivity;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a product on its page, one a page. A tap opens them full screen with the
 * product's title.
 */
public class StoreProductImageAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<MediaStore> mediaList;
    private final String title;
    private final Child child;

    public StoreProductImageAdapter(Activity activity, List<MediaStore> mediaList, String title, Child child) {
        this.activity = activity;
        this.mediaList = mediaList;
        this.title = title;
        this.child = child;
    }

    @Override
    public int getCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(container.getContext()).load(mediaList.get(position).getUrl())
                .error(R.drawable.no_media_store).into(imageView);
        imageView.setOnClickListener(v -> {
            // Without an activity there is nothing to start the full-screen view from, so the tap
            // does nothing.
            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, FullViewProductImageActivity.class);
            intent.putExtra("child_details", child);
            // The list is copied into an ArrayList, which is Serializable, so each MediaStore in
            // it has to be serializable too.
            intent.putExtra("tag_ids", new ArrayList<>(mediaList));
            intent.putExtra("WhichScreen", title);
            activity.startActivity(intent);
        });
        // PagerAdapter expects the page to be added here and returned as its key, which
        // isViewFromObject then compares by identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
