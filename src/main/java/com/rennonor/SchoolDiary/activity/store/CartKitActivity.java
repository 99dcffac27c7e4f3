package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.fragments.CartCustomizeKitListDialogFragment;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.CartCheckOut;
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
public class CartKitActivity extends BaseActivity implements CartCustomizeKitListDialogFragment.Listener {

    private Context context;
    private Child child;
    private long vendorId;
    private ProgressView progressView;
    private TextView totalPrice;
    private final List<StoreProduct> kitProducts = new ArrayList<>();
    private List<StoreProduct> cartProducts = new ArrayList<>();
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
        findViewById(R.id.checkoutButton).setOnClickListener(v -> checkOut());
        load(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        load(intent);
    }

    /** Reads the child and vendor of the intent and shows their kit, fetching it when none came along. */
    @SuppressWarnings("unchecked")
    private void load(Intent intent) {
        child = (Child) intent.getSerializableExtra("child_details");
        vendorId = intent.getLongExtra("vendorId", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.kit);
        toolbar.setSubtitle(child.getFullName());
        List<StoreProduct> given = (List<StoreProduct>) intent.getSerializableExtra("storeProducts");
        if (given != null) {
            db.addAllProducts(given, true, child.getId(), vendorId);
            showKit();
        } else {
            showProgress(true);
            TaskExecutor.execute(new StoreTask.GetAllKitProductsTask(context, kitListener, child.getId(), loggedInUserId, vendorId));
        }
        readCart();
    }

    private void readCart() {
        showProgress(true);
        TaskExecutor.execute(new StoreTask.GetAllCartProductTask(context, cartListener, child.getId(), loggedInUserId, vendorId));
    }

    /** Shows the kit kept in the local database, with the cart's units of each product and the total. */
    private void showKit() {
        kitProducts.clear();
        kitProducts.addAll(db.getAllProduct(true, null, child.getId(), vendorId));
        cartProducts = db.getCartProducts(child.getId(), vendorId);
        adapter.notifyDataSetChanged();
        double total = 0;
        for (StoreProduct product : cartProducts) {
            ProductSkus sku = product.getSkus().get(0);
            total += sku.getPrice().getPrice() * sku.getQuantity();
        }
        totalPrice.setText(getString(R.string.total_amount_col, IOUtils.getFormatedAmount(context, total, loggedInUserId)));
    }

    /** The cart's lines of a kit product. */
    private List<ProductSkus> cartSkusOf(StoreProduct product) {
        List<ProductSkus> skus = new ArrayList<>();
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
            if ("default".equalsIgnoreCase(sku.getType())) {
                return sku;
            }
        }
        return product.getSkus().get(0);
    }

    @Override
    public void onSuccess() {
        readCart();
    }

    private void checkOut() {
        if (cartProducts.isEmpty()) {
            Toast.makeText(context, R.string.cart_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        double total = 0, tax = 0;
        for (StoreProduct product : cartProducts) {
            ProductSkus sku = product.getSkus().get(0);
            total += sku.getPrice().getPrice() * sku.getQuantity();
            tax += sku.getPrice().getTax() * sku.getQuantity();
        }
        Intent intent = new Intent(context, DeliveryAddressActivity.class);
        intent.putExtra("child_details", child);
        intent.putExtra("vendorId", vendorId);
        intent.putExtra("total_price", total);
        intent.putExtra("tax", tax);
        intent.putExtra("WhichScreen", new CartCheckOut());
        intent.putExtra("isFromKit", true);
        startActivity(intent);
    }

    private final CustomListener.StringListener kitListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, long forUserId) {
            showProgress(false);
            try {
                List<StoreProduct> products = new Gson().fromJson(response, new TypeToken<List<StoreProduct>>() {}.getType());
                db.addAllProducts(products, true, child.getId(), vendorId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showKit();
        }

        @Override
        public void onError(String message) {
            showProgress(false);
            Toast.makeText(context, message != null ? message : getString(R.string.oops_something_went_wrong_please_try_again_later),
                    Toast.LENGTH_SHORT).show();
        }
    };

    private final CustomListener.StringListener cartListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, long forUserId) {
            showProgress(false);
            try {
                JsonElement products = JsonParser.parseString(response).getAsJsonObject().get("cartProducts");
                List<StoreProduct> list = products == null || !products.isJsonArray() ? new ArrayList<>()
                        : new Gson().fromJson(products, new TypeToken<List<StoreProduct>>() {}.getType());
                db.addAllProductToCart(list, child.getId(), vendorId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showKit();
        }

        @Override
        public void onError(String message) {
            showProgress(false);
            Toast.makeText(context, message != null ? message : getString(R.string.oops_something_went_wrong_please_try_again_later),
                    Toast.LENGTH_SHORT).show();
        }
    };

    private void showProgress(boolean show) {
        if (show) {
            progressView.start();
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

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
            for (ProductSkus sku : inCart) {
                units += sku.getQuantity();
            }
            holder.productName.setText(product.getTitle());
            holder.productDetails.setText(product.getDescription());
            holder.productPrice.setText(IOUtils.getFormatedAmount(context, start.getPrice().getPrice(), loggedInUserId));
            holder.quantityText.setText(getString(R.string.quantity_col, units));
            CartActivity.loadPicture(context, product, holder.productImage);
            holder.minusButton.setVisibility(View.GONE);
            holder.plusButton.setText(R.string.add_item);
            holder.plusButton.setOnClickListener(v -> CartCustomizeKitListDialogFragment.Companion
                    .newInstanceForAdd(child.getId(), vendorId, start.getId(), product.getId())
                    .show(getSupportFragmentManager(), "kit_add"));
            holder.customizeButton.setVisibility(inCart.isEmpty() ? View.GONE : View.VISIBLE);
            holder.customizeButton.setOnClickListener(v -> {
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
