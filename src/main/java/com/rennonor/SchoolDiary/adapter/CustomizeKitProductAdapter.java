/*
 * Keeps one ProductSkus.Attributes per product row in updatedCart; the constructor fills it and a
 * size pick changes it. Each bind builds a MultipleProductSizeAdapter for the row's size chips and
 * gives it this adapter along with the row's views and position. setUpMediaOfProduct reads the
 * public temp fields, so they must describe the picked row before it is called. All rows share
 * those fields, so they only ever describe the latest pick.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.databinding.CustomizeKitItemBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Cart;
import com.rennonor.SchoolDiary.pojo.MediaStore;
import com.rennonor.SchoolDiary.pojo.ProductSkus;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per unit of a kit product in the cart, each with its size chips. A size tap (through
 * MultipleProductSizeAdapter) hands this adapter the row's views and the size chosen; the row then
 * holds the SKU of that size, and getUpdatedCart gives the SKU of every row.
 */
public class CustomizeKitProductAdapter extends RecyclerView.Adapter<CustomizeKitProductAdapter.ViewHolder>
        implements CustomListener.StoreSizeAdapterCallback {

    private final Context context;
    private final List<StoreProduct> storeProducts;
    private final Cart cart;
    private final boolean isAdd;
    private final long forUserId;
    /** The SKU each row holds, by row. */
    private final List<ProductSkus.Attributes> updatedCart = new ArrayList<>();

    public boolean sizeAttributeClicked, colorAttributeClicked;
    /**
     * The size picked; together with cartPositionTemp and the row views below, it is read by
     * setUpMediaOfProduct.
     */
    public ProductSkus.Attributes selectedSize;
    public TextView productPriceTemp;
    public RecyclerView sizeHorizontalTemp, colorHorizontalTemp;
    public ImageView productImageTemp;
    public int cartPositionTemp;

    public CustomizeKitProductAdapter(Context context, List<StoreProduct> storeProducts, Cart cart, boolean isAdd, long forUserId) {
        this.context = context;
        this.storeProducts = storeProducts;
        this.cart = cart;
        this.isAdd = isAdd;
        this.forUserId = forUserId;
        for (StoreProduct product : storeProducts) {
            // Each row starts at the cart's SKU if the product has it, else at the product's first
            // SKU; with no cart, id 0 is looked up, which falls back to the first SKU unless an
            // SKU has id 0.
            ProductSkus sku = skuOf(product, cart == null ? 0 : cart.getSkuId());
            ProductSkus.Attributes row = new ProductSkus.Attributes();
            // A product without SKUs gets an empty row, with no SKU or price.
            if (sku != null) {
                row.setSkuId(sku.getId());
                row.setPrice(sku.getPrice().getPrice());
                row.setPriceId(sku.getPrice().getId());
            }
            updatedCart.add(row);
        }
    }

    /** The SKU of every row, in row order; a row whose size was chosen here is marked clicked. */
    public List<ProductSkus.Attributes> getUpdatedCart() {
        return updatedCart;
    }

    /**
     * Gives the row cartPositionTemp the SKU of selectedSize and shows its price and picture in the
     * row's views.
     */
    public void setUpMediaOfProduct() {
        // Does nothing without a picked size, or when the row lies outside the product list.
        if (selectedSize == null || cartPositionTemp < 0 || cartPositionTemp >= storeProducts.size()) {
            return;
        }
        // The price comes from the SKU with the picked id; if no SKU has that id, skuOf gives the
        // first SKU and its price is used, and only a product with no SKUs takes the price stored
        // on the size.
        ProductSkus sku = skuOf(storeProducts.get(cartPositionTemp), selectedSize.getSkuId());
        ProductSkus.Attributes row = updatedCart.get(cartPositionTemp);
        row.setSkuId(selectedSize.getSkuId());
        row.setValue(selectedSize.getValue());
        row.setPrice(sku != null ? sku.getPrice().getPrice() : selectedSize.getPrice());
        row.setPriceId(sku != null ? sku.getPrice().getId() : selectedSize.getPriceId());
        // Marks the row as picked here, as opposed to the SKU the constructor chose.
        row.setClicked(true);
        if (productPriceTemp != null) {
            // Shows the new price in the view given for that row.
            productPriceTemp.setText(IOUtils.getFormatedAmount(context, row.getPrice(), forUserId));
        }
        if (productImageTemp != null) {
            loadPicture(storeProducts.get(cartPositionTemp), productImageTemp);
        }
    }

    @Override
    public void onSizeChangeCallback() {
        // The row's views were updated by setUpMediaOfProduct; the chips redraw themselves.
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(CustomizeKitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreProduct product = storeProducts.get(position);
        CustomizeKitItemBinding binding = holder.binding;
        binding.productName.setText(product.getTitle());
        // The price is read from updatedCart, so a rebound row shows the size picked for it rather
        // than the product's starting SKU.
        binding.productPrice.setText(IOUtils.getFormatedAmount(context, updatedCart.get(position).getPrice(), forUserId));
        loadPicture(product, binding.productImage);
        binding.selectColorText.setVisibility(View.GONE);
        binding.colorHorizontalScrollView.setVisibility(View.GONE);
        binding.recommandedText.setVisibility(View.GONE);
        binding.recommandedBracketText.setVisibility(View.GONE);
        binding.detailsButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);

        // Only the first attribute of type size counts; its id tells which SKU attributes are
        // sizes.
        Long sizeId = null;
        if (product.getAttributes() != null) {
            for (StoreProduct.Attributes attribute : product.getAttributes()) {
                if ("size".equals(attribute.getType())) {
                    sizeId = attribute.getId();
                    binding.selectSizeText.setText(context.getString(R.string.select_text) + " " + attribute.getName());
                    break;
                }
            }
        }
        List<ProductSkus.Attributes> sizes = new ArrayList<>();
        List<String> values = new ArrayList<>();
        if (sizeId != null) {
            for (ProductSkus sku : product.getSkus()) {
                for (ProductSkus.Attributes attribute : sku.getAttributes()) {
                    // One chip per distinct value, taken from the first SKU that has it: with SKUs
                    // 11 (S, red), 12 (S, blue) and 13 (M), the chips are S for SKU 11 and M for
                    // SKU 13.
                    if (sizeId.equals(attribute.getId()) && !values.contains(attribute.getValue())) {
                        values.add(attribute.getValue());
                        ProductSkus.Attributes size = new ProductSkus.Attributes();
                        size.setId(attribute.getId());
                        size.setValue(attribute.getValue());
                        size.setSkuId(sku.getId());
                        size.setPrice(sku.getPrice().getPrice());
                        size.setPriceId(sku.getPrice().getId());
                        size.setEnable(true);
                        sizes.add(size);
                    }
                }
            }
        }
        boolean hasSizes = !sizes.isEmpty();
        binding.sizeLayout.setVisibility(hasSizes ? View.VISIBLE : View.GONE);
        binding.selectSizeText.setVisibility(hasSizes ? View.VISIBLE : View.GONE);
        binding.sizeHorizontalScrollView.setVisibility(hasSizes ? View.VISIBLE : View.GONE);
        // Set only once, because a recycled row keeps its layout manager.
        if (binding.sizeHorizontalScrollView.getLayoutManager() == null) {
            binding.sizeHorizontalScrollView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        // A new chip adapter on each bind, given the adapter position so that a pick updates the
        // matching updatedCart row.
        binding.sizeHorizontalScrollView.setAdapter(new MultipleProductSizeAdapter(context, sizes, this, true,
                binding.productPrice, binding.sizeHorizontalScrollView, binding.colorHorizontalScrollView,
                binding.productImage, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return storeProducts.size();
    }

    /**
     * Returns the SKU with the given id, else the first SKU, and null only when the product has
     * none.
     */
    private static ProductSkus skuOf(StoreProduct product, long skuId) {
        if (product.getSkus() == null || product.getSkus().isEmpty()) {
            return null;
        }
        for (ProductSkus sku : product.getSkus()) {
            if (sku.getId() == skuId) {
                return sku;
            }
        }
        return product.getSkus().get(0);
    }

    private void loadPicture(StoreProduct product, ImageView imageView) {
        String url = null;
        if (product.getMedia() != null) {
            for (MediaStore media : product.getMedia()) {
                // The first media's url is taken, then replaced by each cover, so the last cover
                // wins: media A, cover B, cover C gives C. With no media the url stays null and
                // the error drawable shows.
                if (url == null || media.isCover()) {
                    url = media.getUrl();
                }
            }
        }
        Glide.with(context).load(url).error(R.drawable.no_media_store).into(imageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomizeKitItemBinding binding;

        ViewHolder(CustomizeKitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
