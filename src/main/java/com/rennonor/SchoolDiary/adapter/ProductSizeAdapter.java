/*
 * Shows each size attribute's value as a chip. The chip's background and text colour follow its
 * selected flag, and its opacity and marker follow its enabled flag. The flags live on the
 * attribute objects of the given list and change here only on a tap. An allowed tap leaves exactly
 * one size selected and passes it to setSelectedSize. It then sets attributeClicked and calls
 * onSizeChangeCallback, in that order, before redrawing every row.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.fragments.StoreFragment;
import com.rennonor.SchoolDiary.pojo.ProductSkus;

import java.util.List;

/**
 * The size chips of a product page. The fragment marks which sizes are selected and enabled; a tap
 * on an enabled size makes it the fragment's selected size and lets the fragment update colours,
 * price and pictures.
 */
public class ProductSizeAdapter extends RecyclerView.Adapter<MultipleRecyclerViewHolder> {

    private final Context context;
    private final List<ProductSkus.Attributes> sizes;
    private final StoreFragment fragment;
    private final boolean isListenerEnable;

    public ProductSizeAdapter(Context context, List<ProductSkus.Attributes> sizes, StoreFragment fragment, boolean isListenerEnable) {
        this.context = context;
        this.sizes = sizes;
        this.fragment = fragment;
        this.isListenerEnable = isListenerEnable;
    }

    @Override
    public MultipleRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is built from the row's root cast to ViewGroup, so product_size_item_row
        // needs a ViewGroup root or this throws ClassCastException.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_size_item_row, parent, false);
        return new MultipleRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MultipleRecyclerViewHolder holder, int position) {
        ProductSkus.Attributes size = sizes.get(position);
        holder.title.setText(size.getValue());
        // Both branches set the background and the text colour, so a recycled chip never keeps
        // white text on the unselected background.
        if (size.isSelected()) {
            holder.title.setBackgroundResource(R.drawable.product_size_selected_bg);
            holder.title.setTextColor(Color.WHITE);
        } else {
            holder.title.setBackgroundResource(R.drawable.product_size_bg);
            holder.title.setTextColor(Color.BLACK);
        }
        holder.layout.setAlpha(size.isEnable() ? 1.0f : 0.4f);
        holder.enableImage.setVisibility(size.isEnable() ? View.GONE : View.VISIBLE);
        // The listener sits on the whole row layout, so a tap anywhere on the chip counts. The
        // tapped size is resolved from the position at tap time.
        holder.layout.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // This is the same guard as for colours: nothing happens when listening is off, the
            // row has no position, or the size is disabled.
            if (!isListenerEnable || adapterPosition == RecyclerView.NO_POSITION || !sizes.get(adapterPosition).isEnable()) {
                return;
            }
            for (ProductSkus.Attributes other : sizes) {
                other.setSelected(false);
            }
            ProductSkus.Attributes selected = sizes.get(adapterPosition);
            selected.setSelected(true);
            selected.setClicked(true);
            fragment.setSelectedSize(selected);
            fragment.attributeClicked = true;
            fragment.onSizeChangeCallback();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return sizes == null ? 0 : sizes.size();
    }
}
