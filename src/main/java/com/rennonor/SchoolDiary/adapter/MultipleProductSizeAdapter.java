/*
 * Binds a list of size attribute values to clickable rows and tracks the values the user has
 * picked in a map keyed by each value. A click toggles that value in the map, highlights the row
 * and flags its model as enabled, selected and clicked. It then hands the choice to whichever
 * owner was given: the store fragment gets the map, or the kit product adapter gets the size plus
 * the views passed to this adapter. Finally it fires the size-change callback and rebinds every
 * row. Binding redraws each row's highlight from the map, so the map is the selection state that
 * survives rebinds.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.fragments.MultipleStoreFragment;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ProductSkus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleProductSizeAdapter extends RecyclerView.Adapter<MultipleRecyclerViewHolder> {

    private Context context;
    private List<ProductSkus.Attributes> productSizeList;
    private MultipleStoreFragment fragment;
    private boolean isListenerEnable;
    /**
     * sizeTextTemp holds the title view of the last highlighted row, so the next click can reset
     * it to the plain background and black text before highlighting another; productPriceTemp is
     * only forwarded to the kit adapter.
     */
    private TextView productPriceTemp, sizeTextTemp;
    /**
     * A value present as a key here is drawn highlighted on every bind; clicking the same value a
     * second time removes it.
     */
    private Map<String, ProductSkus.Attributes> selectedValues = new HashMap<>();
    /**
     * These views and the cart position come only from the kit constructor and are copied
     * unchanged onto the kit adapter on each click.
     */
    RecyclerView sizeHorizontalTemp, colorHorizontalTemp;
    ImageView productImageTemp;
    int cartPositionTemp;
    private CustomizeKitProductAdapter kitProductAdapter;
    private CustomListener.StoreSizeAdapterCallback mAdapterCallback;

    /**
     * Starts at 0 and is overwritten with the position of the row last clicked or last bound as
     * highlighted.
     */
    private int previousSelected = 0;

    /**
     * Kit constructor: the kit adapter becomes the callback and fragment stays null, so clicks
     * take the kit branch in the handler.
     */
    public MultipleProductSizeAdapter(Context context,
                                      List<ProductSkus.Attributes> productSizeList,
                                      CustomizeKitProductAdapter kitProductAdapter,
                                      boolean isListenerEnable,
                                      TextView productPriceTemp,
                                      RecyclerView sizeHorizontalTemp,
                                      RecyclerView colorHorizontalTemp,
                                      ImageView productImageTemp,
                                      int cartPositionTemp) {
        this.context = context;
        this.productSizeList = productSizeList;
        this.isListenerEnable = isListenerEnable;
        this.kitProductAdapter = kitProductAdapter;
        this.productPriceTemp = productPriceTemp;
        this.sizeHorizontalTemp = sizeHorizontalTemp;
        this.colorHorizontalTemp = colorHorizontalTemp;
        this.productImageTemp = productImageTemp;
        this.cartPositionTemp = cartPositionTemp;

        try {
            mAdapterCallback = kitProductAdapter;
        } catch (ClassCastException e) {
            throw new ClassCastException("Kit Adaptor must implement AdapterCallback.");
        }
    }

    /**
     * Fragment constructor: kitProductAdapter stays null, so clicks and binds take the fragment
     * branches.
     */
    public MultipleProductSizeAdapter(Context context, List<ProductSkus.Attributes> productSizeList, MultipleStoreFragment fragment, boolean isListenerEnable) {
        this.context = context;
        this.productSizeList = productSizeList;
        this.fragment = fragment;
        this.isListenerEnable = isListenerEnable;
        selectedValues = new HashMap<>();

        try {
            mAdapterCallback = fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Sets no fragment, kit adapter or callback; rows are bound for display, and highlighting from
     * the map only happens when a fragment or kit adapter exists.
     */
    public MultipleProductSizeAdapter(Context context, List<ProductSkus.Attributes> productSizeList, boolean isListenerEnable) {
        this.context = context;
        this.productSizeList = productSizeList;
        this.isListenerEnable = isListenerEnable;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return (null != productSizeList ? productSizeList.size() : 0);
    }

    @Override
    public MultipleRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Enables loading vector drawables from resources before the row layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_size_item_row, parent, false);
        MultipleRecyclerViewHolder viewHolder = new MultipleRecyclerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MultipleRecyclerViewHolder holder, int position) {
        final ProductSkus.Attributes model = productSizeList.get(position);

        holder.title.setText("" + model.getValue());

        // Rows get a click handler only when listeners are enabled; otherwise they only show their
        // value and state.
        if (isListenerEnable) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sizeTextTemp != null) {
                        sizeTextTemp.setBackgroundResource(R.drawable.product_size_bg);
                        sizeTextTemp.setTextColor(Color.BLACK);
                    }

                    // Toggle the value in the selection
                    if (selectedValues.containsKey(model.getValue()))
                        selectedValues.remove(model.getValue());
                    else
                        selectedValues.put(model.getValue(), model);

                    // The clicked row is highlighted even when the toggle just removed its value;
                    // the notifyDataSetChanged at the end rebinds it, and the bind then draws it
                    // plain again because the value is no longer in the map.
                    TextView titleTextview = v.findViewById(R.id.title);
                    titleTextview.setBackgroundResource(R.drawable.product_size_selected_bg);
                    titleTextview.setTextColor(Color.WHITE);
                    // Marks the model enabled so the 40% dimming applied in bind no longer hits
                    // this row on the rebind.
                    productSizeList.get(position).setEnable(true);

                    RelativeLayout layout = v.findViewById(R.id.layout);
                    layout.setAlpha(1.0f);

                    ImageView changeIcon = v.findViewById(R.id.enableImage);
                    changeIcon.setVisibility(View.GONE);

                    previousSelected = position;
                    productSizeList.get(position).setSelected(true);
                    productSizeList.get(position).setClicked(true);
                    sizeTextTemp = titleTextview;

                    // The fragment receives the map itself after every toggle.
                    if (fragment != null) {
                        fragment.setSelectedValues(selectedValues);
                    }

                    Log.d("cart", new Gson().toJson(selectedValues));
                    if (fragment != null) {
                        Log.d("cart", new Gson().toJson(fragment.getSelectedValues()));
                    }

                    // Exactly one owner is updated: the fragment when present, otherwise the kit
                    // adapter.
                    if (fragment != null) {
                        fragment.attributeClicked = true;
                    } else if (kitProductAdapter != null) {
                        // All of these fields are assigned before setUpMediaOfProduct is called.
                        kitProductAdapter.selectedSize = productSizeList.get(position);
                        kitProductAdapter.productPriceTemp = productPriceTemp;
                        kitProductAdapter.sizeHorizontalTemp = sizeHorizontalTemp;
                        kitProductAdapter.colorHorizontalTemp = colorHorizontalTemp;
                        kitProductAdapter.productImageTemp = productImageTemp;
                        kitProductAdapter.cartPositionTemp = cartPositionTemp;
                        kitProductAdapter.sizeAttributeClicked = true;
                        kitProductAdapter.setUpMediaOfProduct();
                    }

                    Log.d("CurrentSelected", new Gson().toJson(selectedValues));
                    // The callback runs before the full rebind, and the rebind is what refreshes
                    // every row's highlight from the map.
                    mAdapterCallback.onSizeChangeCallback();
                    notifyDataSetChanged();
                }
            });
        }

        // Rows whose model is not enabled are dimmed to 40% opacity; only the click handler sets
        // the alpha back to full.
        if (!productSizeList.get(position).isEnable())
            holder.layout.setAlpha(0.4f);

        // For example, with a fragment owner and "M" in the map, the M row is drawn white on the
        // selected background and becomes sizeTextTemp. In the kit case this only happens after a
        // size click has set sizeAttributeClicked. Rows whose value is not in the map are reset to
        // the plain look.
        if (selectedValues.containsKey(model.getValue())) {
            if (kitProductAdapter != null && kitProductAdapter.sizeAttributeClicked) {
                previousSelected = position;
                holder.title.setBackgroundResource(R.drawable.product_size_selected_bg);
                holder.title.setTextColor(Color.WHITE);
                sizeTextTemp = holder.title;
            } else if (fragment != null) {
                previousSelected = position;
                holder.title.setBackgroundResource(R.drawable.product_size_selected_bg);
                holder.title.setTextColor(Color.WHITE);
                sizeTextTemp = holder.title;
            }
        } else {
            holder.title.setBackgroundResource(R.drawable.product_size_bg);
            holder.title.setTextColor(Color.BLACK);
        }
    }

    /**
     * Contract for a receiver that takes the whole selection map at once.
     */
    interface MutlipleProduct {
        void onValueChanged(Map<String, ProductSkus.Attributes> values);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position and per-row alpha and listeners stay with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
