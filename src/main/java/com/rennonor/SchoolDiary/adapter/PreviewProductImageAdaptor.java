/*
 * Builds each thumbnail in code as a square, padded, centre-cropped image view and loads the
 * item's URL into it with Glide, falling back to the store's no-media drawable on error. The frame
 * comes only from each item's selected flag, which this adapter reads but never changes. A tap
 * passes the tapped position to setSelectedView of the hosting FullViewProductImageActivity. Under
 * any other context, taps do nothing.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.store.FullViewProductImageActivity;
import com.rennonor.SchoolDiary.pojo.MediaStore;

import java.util.List;

/**
 * The thumbnail strip under the full-screen pictures. The thumbnail of the page shown is framed;
 * a tap shows its page.
 */
public class PreviewProductImageAdaptor extends RecyclerView.Adapter<PreviewProductImageAdaptor.ViewHolder> {

    private final Context context;
    private final List<MediaStore> mediaList;

    public PreviewProductImageAdaptor(Context context, List<MediaStore> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This converts 64 dp to pixels. At a density of 2.0 the side is 128 px, and the padding
        // below is 128 / 16 = 8 px.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int padding = size / 16;
        imageView.setPadding(padding, padding, padding, padding);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaStore media = mediaList.get(position);
        if (media.isSelected()) {
            holder.image.setBackgroundResource(R.drawable.product_color_selected_bg);
        } else {
            // The background is cleared explicitly because a recycled view may still carry the
            // frame of an item that was selected before.
            holder.image.setBackground(null);
        }
        Glide.with(context).load(media.getUrl()).error(R.drawable.no_media_store).into(holder.image);
        holder.image.setOnClickListener(v -> {
            // The position is read at tap time instead of using the bound position, which can be
            // stale after items move. NO_POSITION means the row is being removed.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && context instanceof FullViewProductImageActivity) {
                ((FullViewProductImageActivity) context).setSelectedView(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
