/*
 * Backs a grid of CustomGallery items. Each item carries its own selection flag, so
 * changeSelection flips it, getSelected collects the flagged items by scanning the whole list, and
 * getView redraws the mark from it. Thumbnails come from the Universal Image Loader instance when
 * it has been initialised; otherwise a 110 by 110 sample bitmap is decoded directly from the file.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rennonor.SchoolDiary.databinding.GalleryItemBinding;
import com.rennonor.SchoolDiary.pojo.CustomGallery;
import com.rennonor.SchoolDiary.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The picked images in a grid; in multiple-pick mode a tap toggles an image's selection mark and
 * getSelected gives the selected ones.
 */
public class GalleryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;
    private final ArrayList<CustomGallery> data;
    /**
     * Read only at bind time, so after setMultiplePick the tiles already on screen keep their old
     * mark visibility until they are rebound.
     */
    private boolean isActionMultiplePick;

    public GalleryAdapter(Context context, ImageLoader imageLoader, ArrayList<CustomGallery> data) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        // A null list becomes an empty one, so getCount and getSelected need no null checks.
        this.data = data != null ? data : new ArrayList<>();
    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an item's id changes if the list is reordered.
        return position;
    }

    /**
     * Returns the items in list order; when nothing is selected the result is an empty list, not
     * null.
     */
    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> selected = new ArrayList<>();
        for (CustomGallery item : data) {
            if (item.getSeleted()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** Toggles the selection of the image at position and shows it on its tile v. */
    public void changeSelection(View v, int position) {
        CustomGallery item = data.get(position);
        item.setSeleted(!item.getSeleted());
        // The tile is updated at once, ahead of the rebind that notifyDataSetChanged triggers, so
        // the mark changes without waiting for the redraw.
        GalleryItemBinding.bind(v).imgQueueMultiSelected.setSelected(item.getSeleted());
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryItemBinding binding = convertView != null ? GalleryItemBinding.bind(convertView)
                : GalleryItemBinding.inflate(inflater, parent, false);
        CustomGallery item = data.get(position);
        binding.imgQueueMultiSelected.setVisibility(isActionMultiplePick ? View.VISIBLE : View.GONE);
        binding.imgQueueMultiSelected.setSelected(item.getSeleted());
        // Clears the bitmap a recycled tile still holds, so the old image neither shows while the
        // new one loads nor stays when the path is null.
        binding.imgQueue.setImageBitmap(null);
        if (item.getSdcardPath() != null) {
            if (imageLoader != null && imageLoader.isInited()) {
                // The path becomes a file-scheme URI string, which is the form the loader accepts
                // for local files.
                imageLoader.displayImage(Uri.fromFile(new File(item.getSdcardPath())).toString(), binding.imgQueue);
            } else {
                binding.imgQueue.setImageBitmap(BitmapUtils.getSampleBitmapFromFile(item.getSdcardPath(), 110, 110));
            }
        }
        return binding.getRoot();
    }
}
