/*
 * Turns each colour attribute into a swatch. Its value is parsed as a background colour, or shown
 * as text when it names no colour; the swatch is framed when selected and dimmed with a marker
 * when not enabled. Selection and enabled state are flags on the attribute objects of the given
 * list. The adapter reads them on every bind and rewrites only the selected flags, and only on a
 * tap. An allowed tap leaves exactly one colour selected, hands it to the StoreFragment and lets
 * the fragment react before the list is redrawn.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.databinding.CustomizeKitProductColorBinding;
import com.rennonor.SchoolDiary.fragments.StoreFragment;
import com.rennonor.SchoolDiary.pojo.ProductSkus;

import java.util.List;

/**
 * The colour swatches of a product page (each value a colour such as "#1565C0"). The fragment marks
 * which colours are selected and enabled; a tap on an enabled colour makes it the fragment's
 * selected colour and lets the fragment update sizes, price and pictures.
 */
public class ProductColorAdapter extends RecyclerView.Adapter<ProductColorAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductSkus.Attributes> colors;
    private final StoreFragment fragment;
    private final boolean isListenerEnable;

    public ProductColorAdapter(Context context, List<ProductSkus.Attributes> colors, StoreFragment fragment, boolean isListenerEnable) {
        this.context = context;
        this.colors = colors;
        this.fragment = fragment;
        this.isListenerEnable = isListenerEnable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CustomizeKitProductColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductSkus.Attributes color = colors.get(position);
        try {
            holder.binding.title.setBackgroundColor(Color.parseColor(color.getValue()));
            // The text is cleared because a recycled swatch may still hold the text of a value
            // that failed to parse.
            holder.binding.title.setText("");
        } catch (IllegalArgumentException | NullPointerException e) {
            // A value that names no colour is shown as text.
            holder.binding.title.setBackgroundColor(Color.TRANSPARENT);
            holder.binding.title.setText(color.getValue());
        }
        if (color.isSelected()) {
            holder.binding.colorLayout.setBackgroundResource(R.drawable.product_color_selected_bg);
        } else {
            holder.binding.colorLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Disabled colours stay visible at 40% opacity with the enableImage view shown over them.
        // Both are reset for enabled colours because views are recycled.
        holder.binding.layout.setAlpha(color.isEnable() ? 1.0f : 0.4f);
        holder.binding.enableImage.setVisibility(color.isEnable() ? View.GONE : View.VISIBLE);
        holder.binding.title.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // The tap is ignored when the adapter was built with isListenerEnable false, when the
            // row is leaving the list, or when the colour is disabled at the moment of the tap.
            if (!isListenerEnable || adapterPosition == RecyclerView.NO_POSITION || !colors.get(adapterPosition).isEnable()) {
                return;
            }
            // Every flag is cleared first, so only the tapped colour ends up selected even if
            // several were selected before.
            for (ProductSkus.Attributes other : colors) {
                other.setSelected(false);
            }
            ProductSkus.Attributes selected = colors.get(adapterPosition);
            selected.setSelected(true);
            selected.setClicked(true);
            // The flags are settled before the fragment is told, so onColorChangeCallback sees the
            // new selection with attributeClicked already set.
            fragment.setSelectedColor(selected);
            fragment.attributeClicked = true;
            fragment.onColorChangeCallback();
            // The whole list is redrawn because the old selected row loses its frame while the new
            // one gains it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomizeKitProductColorBinding binding;

        ViewHolder(CustomizeKitProductColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
