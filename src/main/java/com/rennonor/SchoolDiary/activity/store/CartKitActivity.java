/*
 * Shows a child's kit at one vendor. Rows come from the kit products kept in the local database,
 * and each row's unit count comes from cartProducts. load() runs on create and on each new intent.
 * It stores a product list handed in with the intent, or fetches one through kitListener, and in
 * both cases starts a cart read. Adding and customizing happen in
 * CartCustomizeKitListDialogFragment, whose onSuccess callback triggers only a new cart read, not
 * a kit fetch.
 */
package com.rennonor.SchoolDiary.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.fragments.CartCustomizeKitListDialogFragment;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.ProductSkus;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The kit of a kit vendor for a child: its products, each with the units the cart holds. "Add
 * item" and "Customize" open the kit sheet (CartCustomizeKitListDialogFragment) for choosing sizes
 * and colours per unit; the cart is read again when it is done. Checkout goes on to the delivery
 * address.
 */
public class CartKitActivity extends BaseCartActivity implements CartCustomizeKitListDialogFragment.Listener {

    /**
     * One list instance lasts for the adapter's lifetime; show() clears and refills it instead of
     * replacing it.
     */
    private final List<StoreProduct> kitProducts = new ArrayList<>();
    private KitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_cart_activity);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressView = findViewById(R.id.progressView);
        totalPrice = findViewById(R.id.totalPrice);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KitAdapter();
        recyclerView.setAdapter(adapter);
        // true here, where the plain cart screen passes false.
        findViewById(R.id.checkoutButton).setOnClickListener(v -> checkOut(true));
        load(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new child and vendor, not those of the
        // first launch.
        setIntent(intent);
        load(intent);
    }

    /** Reads the child and vendor of the intent and shows their kit, fetching it when none came along. */
    @SuppressWarnings("unchecked")
    private void load(Intent intent) {
        // The child extra is required: its name and id are used below and in every task.
        child = (Child) intent.getSerializableExtra("child_details");
        vendorId = intent.getLongExtra("vendorId", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.kit);
        toolbar.setSubtitle(child.getFullName());
        List<StoreProduct> given = (List<StoreProduct>) intent.getSerializableExtra("storeProducts");
        // A list passed in is stored as this child's kit and shown without a server round trip.
        if (given != null) {
            db.addAllProducts(given, true, child.getId(), vendorId);
            show();
        } else {
            showProgress(true);
            // Without a list the kit is fetched, and kitListener stores the answer.
            TaskExecutor.execute(new StoreTask.GetAllKitProductsTask(context, kitListener, child.getId(), loggedInUserId, vendorId));
        }
        // Runs in both branches, so in the fetch case two tasks are in flight together, each
        // turning on the progress indicator.
        readCart();
    }

    private void readCart() {
        showProgress(true);
        TaskExecutor.execute(new StoreTask.GetAllCartProductTask(context, cartListener, child.getId(), loggedInUserId, vendorId));
    }

    /** Shows the kit kept in the local database, with the cart's units of each product and the total. */
    @Override
    void show() {
        kitProducts.clear();
        // The same true flag used when storing the kit selects the kit products back.
        kitProducts.addAll(db.getAllProduct(true, null, child.getId(), vendorId));
        cartProducts = db.getCartProducts(child.getId(), vendorId);
        adapter.notifyDataSetChanged();
        showTotal();
    }

    /** The cart's lines of a kit product. */
    private List<ProductSkus> cartSkusOf(StoreProduct product) {
        List<ProductSkus> skus = new ArrayList<>();
        // Every cart line of the product counts, for example one line per size. Each line's first
        // SKU is the one collected.
        for (StoreProduct line : cartProducts) {
            if (line.getId() == product.getId()) {
                skus.add(line.getSkus().get(0));
            }
        }
        return skus;
    }

    /** The SKU a new unit starts from: the product's "default" SKU, else its first. */
    private static ProductSkus startSku(StoreProduct product) {
        for (ProductSkus sku : product.getSkus()) {
            // Case is ignored, so "Default" also matches. With no such SKU the first one is taken,
            // so the product needs at least one SKU.
            if ("default".equalsIgnoreCase(sku.getType())) {
                return sku;
            }
        }
        return product.getSkus().get(0);
    }

    @Override
    public void onSuccess() {
        // Only the cart is re-read after the sheet finishes; the kit list stays as stored.
        readCart();
    }

    private final CustomListener.StringListener kitListener = new Answer() {
        @Override
        void keep(String response) {
            // The response is parsed as a JSON array of products and stored as this child's kit.
            List<StoreProduct> products = new Gson().fromJson(response, new TypeToken<List<StoreProduct>>() {}.getType());
            db.addAllProducts(products, true, child.getId(), vendorId);
        }
    };

    private class KitAdapter extends RecyclerView.Adapter<CartActivity.CartRow> {

        @Override
        public CartActivity.CartRow onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CartActivity.CartRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_cart_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CartActivity.CartRow holder, int position) {
            StoreProduct product = kitProducts.get(position);
            ProductSkus start = startSku(product);
            List<ProductSkus> inCart = cartSkusOf(product);
            int units = 0;
            // Units add up over all cart lines of the product: lines of 2 and 1 show 3.
            for (ProductSkus sku : inCart) {
                units += sku.getQuantity();
            }
            holder.productName.setText(product.getTitle());
            holder.productDetails.setText(product.getDescription());
            // The price shown is the starting SKU's unit price, not multiplied by units.
            holder.productPrice.setText(IOUtils.getFormatedAmount(context, start.getPrice().getPrice(), loggedInUserId));
            holder.quantityText.setText(getString(R.string.quantity_col, units));
            CartActivity.loadPicture(context, product, holder.productImage);
            // Units are not lowered from this row. Plus is relabelled and opens the sheet to add a
            // unit starting from the start SKU.
            holder.minusButton.setVisibility(View.GONE);
            holder.plusButton.setText(R.string.add_item);
            holder.plusButton.setOnClickListener(v -> CartCustomizeKitListDialogFragment.Companion
                    .newInstanceForAdd(child.getId(), vendorId, start.getId(), product.getId())
                    .show(getSupportFragmentManager(), "kit_add"));
            // Customize shows only when the cart has a line for the product, so inCart.get(0)
            // below has an element.
            holder.customizeButton.setVisibility(inCart.isEmpty() ? View.GONE : View.VISIBLE);
            holder.customizeButton.setOnClickListener(v -> {
                // Only the first cart line is customized: with lines M×2 and L×1, the sheet opens
                // on M with quantity 2.
                ProductSkus line = inCart.get(0);
                CartCustomizeKitListDialogFragment.Companion
                        .newInstanceForCustomize(child.getId(), vendorId, line.getId(), product.getId(), line.getQuantity())
                        .show(getSupportFragmentManager(), "kit_customize");
            });
        }

        @Override
        public int getItemCount() {
            return kitProducts.size();
        }
    }
}
