package com.rennonor.SchoolDiary.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.R;

/**
 * The holder of one size chip (product_size_item_row): the chip itself (layout), its text and the
 * mark of an unavailable size.
 */
public class MultipleRecyclerViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout layout;
    public final TextView title;
    public final ImageView enableImage;

    public MultipleRecyclerViewHolder(ViewGroup view) {
        super(view);
        layout = view.findViewById(R.id.layout);
        title = view.findViewById(R.id.title);
        enableImage = view.findViewById(R.id.enableImage);
    }
}
