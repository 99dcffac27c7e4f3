/*
 * Lists a child's cart at one vendor from the cartProducts list, which show() fills from the local
 * database and the adapter reads. On create the stored cart is drawn at once. onResume then starts
 * GetAllCartProductTask, and the plus and minus buttons start AddProductToCartTask; both use
 * cartListener and turn on the progress indicator. Each quantity request carries the new absolute
 * count, not a step. The static skuDetails, loadPicture and CartRow are reused by the kit screen's
 * rows.
 */
package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.pojo.CartAdd;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MediaStore;
import com.rennonor.SchoolDiary.pojo.ProductSkus;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A child's cart at a vendor: one row per SKU with its quantity, which the user can change (0
 * removes the row), and the total. Checkout goes on to the delivery address. The cart is read
 * from the server on every resume and kept in the local database.
 */
public class CartActivity extends BaseCartActivity {

    /**
     * Read once in onCreate. Together with a product's own multiple flag, it decides whether that
     * row's plus button shows.
     */
    private boolean isMultiple;
    private CartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_cart_activity);
        context = this;
        // The child extra must be present: its name is used just below, and its id by every task
        // and database read here.
        child = (Child) getIntent().getSerializableExtra("child_details");
        // An absent vendor id reads as 0.
        vendorId = getIntent().getLongExtra("vendorId", 0);
        // Products of which a child may have only one a day: their quantity is not raised here.
        isMultiple = getIntent().getBooleanExtra("isMultiple", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.cart);
        toolbar.setSubtitle(child.getFullName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressView = findViewById(R.id.progressView);
        totalPrice = findViewById(R.id.totalPrice);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CartAdapter();
        recyclerView.setAdapter(adapter);
        // This screen passes false to checkOut; the kit screen passes true.
        findViewById(R.id.checkoutButton).setOnClickListener(v -> checkOut(false));
        // Must follow the adapter assignment, since show() notifies it. It also sets cartProducts
        // before the list first lays out rows, and getItemCount needs that list non-null.
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress(true);
        // Re-fetches on each return to the screen, so changes made elsewhere are picked up.
        // Progress shows until the listener answers.
        TaskExecutor.execute(new StoreTask.GetAllCartProductTask(context, cartListener, child.getId(), loggedInUserId, vendorId));
    }

    /** Shows the cart kept in the local database and its total. */
    @Override
    void show() {
        // Replaces the list object rather than editing it; the adapter reads the field anew on
        // each call.
        cartProducts = db.getCartProducts(child.getId(), vendorId);
        adapter.notifyDataSetChanged();
        showTotal();
    }

    /** Asks the server for this quantity of the SKU in the cart. */
    private void changeQuantity(ProductSkus sku, int quantity) {
        // The request carries the full target count: at quantity 2, minus sends 1 and plus sends
        // 3; at quantity 1, minus sends 0.
        CartAdd cartAdd = new CartAdd();
        cartAdd.setChildId(child.getId());
        cartAdd.setSkuId(sku.getId());
        cartAdd.setQuantity(quantity);
        // The task takes a list, so the single change is wrapped in one.
        List<CartAdd> list = new ArrayList<>();
        list.add(cartAdd);
        showProgress(true);
        TaskExecutor.execute(new StoreTask.AddProductToCartTask(context, cartListener, list, loggedInUserId, vendorId, false));
    }

    /** Describes a SKU by its attribute values, e.g. "M, #1565C0". */
    static String skuDetails(ProductSkus sku) {
        List<String> values = new ArrayList<>();
        // Null values are skipped without leaving a gap: M, null and #1565C0 give "M, #1565C0".
        for (ProductSkus.Attributes attribute : sku.getAttributes()) {
            if (attribute.getValue() != null) {
                values.add(attribute.getValue());
            }
        }
        return TextUtils.join(", ", values);
    }

    static void loadPicture(Context context, StoreProduct product, ImageView imageView) {
        String url = null;
        if (product.getMedia() != null) {
            for (MediaStore media : product.getMedia()) {
                // The first media's url is taken, then each cover overwrites it, so the last cover
                // wins. Media A, B (cover), C (cover) gives C; A and B with no cover gives A.
                if (url == null || media.isCover()) {
                    url = media.getUrl();
                }
            }
        }
        // With no media the url stays null, and Glide shows the no_media_store error drawable.
        Glide.with(context).load(url).error(R.drawable.no_media_store).into(imageView);
    }

    /** The row views of store_cart_item. */
    static class CartRow extends RecyclerView.ViewHolder {
        final ImageView productImage;
        final TextView productName, productDetails, productPrice, quantityText;
        /**
         * This screen's adapter hides customizeButton; the kit screen's adapter uses it.
         */
        final Button minusButton, plusButton, customizeButton;

        CartRow(View view) {
            super(view);
            productImage = view.findViewById(R.id.productImage);
            productName = view.findViewById(R.id.productName);
            productDetails = view.findViewById(R.id.productDetails);
            productPrice = view.findViewById(R.id.productPrice);
            quantityText = view.findViewById(R.id.quantityText);
            minusButton = view.findViewById(R.id.minusButton);
            plusButton = view.findViewById(R.id.plusButton);
            customizeButton = view.findViewById(R.id.customizeButton);
        }
    }

    private class CartAdapter extends RecyclerView.Adapter<CartRow> {

        @Override
        public CartRow onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CartRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_cart_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CartRow holder, int position) {
            StoreProduct product = cartProducts.get(position);
            // Each cart line carries its SKU first in getSkus, and only that SKU is shown and
            // changed.
            ProductSkus sku = product.getSkus().get(0);
            holder.productName.setText(product.getTitle());
            holder.productDetails.setText(skuDetails(sku));
            // Line total is unit price times quantity: 250 at quantity 3 shows 750, formatted for
            // the logged-in user.
            holder.productPrice.setText(IOUtils.getFormatedAmount(context, sku.getPrice().getPrice() * sku.getQuantity(), loggedInUserId));
            holder.quantityText.setText(getString(R.string.quantity_col, sku.getQuantity()));
            loadPicture(context, product, holder.productImage);
            holder.customizeButton.setVisibility(View.GONE);
            // Hidden only when both the screen's and the product's multiple flags are true. Minus
            // stays, so such a line can still be lowered or removed.
            holder.plusButton.setVisibility(isMultiple && product.getMultiple() ? View.GONE : View.VISIBLE);
            // The count is read from the stored SKU at click time and is not updated here. Two
            // taps before the cart is re-read therefore both ask for the same number.
            holder.minusButton.setOnClickListener(v -> changeQuantity(sku, sku.getQuantity() - 1));
            holder.plusButton.setOnClickListener(v -> changeQuantity(sku, sku.getQuantity() + 1));
        }

        @Override
        public int getItemCount() {
            return cartProducts.size();
        }
    }
}
