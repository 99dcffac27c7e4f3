package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.CartAdd;
import com.rennonor.SchoolDiary.pojo.CartCheckOut;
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
public class CartActivity extends BaseActivity {

    private Context context;
    private Child child;
    private long vendorId;
    private boolean isMultiple;
    private ProgressView progressView;
    private TextView totalPrice;
    private final List<StoreProduct> cartProducts = new ArrayList<>();
    private CartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_cart_activity);
        context = this;
        child = (Child) getIntent().getSerializableExtra("child_details");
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
        findViewById(R.id.checkoutButton).setOnClickListener(v -> checkOut());
        showCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgress(true);
        TaskExecutor.execute(new StoreTask.GetAllCartProductTask(context, cartListener, child.getId(), loggedInUserId, vendorId));
    }

    /** Shows the cart kept in the local database and its total. */
    private void showCart() {
        cartProducts.clear();
        cartProducts.addAll(db.getCartProducts(child.getId(), vendorId));
        adapter.notifyDataSetChanged();
        double total = 0;
        for (StoreProduct product : cartProducts) {
            ProductSkus sku = product.getSkus().get(0);
            total += sku.getPrice().getPrice() * sku.getQuantity();
        }
        totalPrice.setText(getString(R.string.total_amount_col, IOUtils.getFormatedAmount(context, total, loggedInUserId)));
    }

    /** Asks the server for this quantity of the SKU in the cart. */
    private void changeQuantity(ProductSkus sku, int quantity) {
        CartAdd cartAdd = new CartAdd();
        cartAdd.setChildId(child.getId());
        cartAdd.setSkuId(sku.getId());
        cartAdd.setQuantity(quantity);
        List<CartAdd> list = new ArrayList<>();
        list.add(cartAdd);
        showProgress(true);
        TaskExecutor.execute(new StoreTask.AddProductToCartTask(context, cartListener, list, loggedInUserId, vendorId, false));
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
        intent.putExtra("isFromKit", false);
        startActivity(intent);
    }

    /**
     * The cart as the server answers a cart read or change: it replaces the one kept locally.
     */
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
            showCart();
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

    /** Describes a SKU by its attribute values, e.g. "M, #1565C0". */
    static String skuDetails(ProductSkus sku) {
        List<String> values = new ArrayList<>();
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
                if (url == null || media.isCover()) {
                    url = media.getUrl();
                }
            }
        }
        Glide.with(context).load(url).error(R.drawable.no_media_store).into(imageView);
    }

    /** The row views of store_cart_item. */
    static class CartRow extends RecyclerView.ViewHolder {
        final ImageView productImage;
        final TextView productName, productDetails, productPrice, quantityText;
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
            ProductSkus sku = product.getSkus().get(0);
            holder.productName.setText(product.getTitle());
            holder.productDetails.setText(skuDetails(sku));
            holder.productPrice.setText(IOUtils.getFormatedAmount(context, sku.getPrice().getPrice() * sku.getQuantity(), loggedInUserId));
            holder.quantityText.setText(getString(R.string.quantity_col, sku.getQuantity()));
            loadPicture(context, product, holder.productImage);
            holder.customizeButton.setVisibility(View.GONE);
            holder.plusButton.setVisibility(isMultiple && product.getMultiple() ? View.GONE : View.VISIBLE);
            holder.minusButton.setOnClickListener(v -> changeQuantity(sku, sku.getQuantity() - 1));
            holder.plusButton.setOnClickListener(v -> changeQuantity(sku, sku.getQuantity() + 1));
        }

        @Override
        public int getItemCount() {
            return cartProducts.size();
        }
    }
}
