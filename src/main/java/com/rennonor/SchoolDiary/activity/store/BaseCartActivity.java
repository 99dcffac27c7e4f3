package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.CartCheckOut;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.ProductSkus;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the cart (CartActivity) and the kit (CartKitActivity) share: the child's cart at a vendor
 * as the server answers it, kept in the local database, its total, the progress while a call runs
 * and the checkout, which goes on to the delivery address.
 */
abstract class BaseCartActivity extends BaseActivity {

    Context context;
    Child child;
    long vendorId;
    ProgressView progressView;
    TextView totalPrice;
    List<StoreProduct> cartProducts = new ArrayList<>();

    /** Shows what the local database now holds: the screen's rows and the total. */
    abstract void show();

    /** The cart's amount, or its tax: each line's SKU price (or tax) times its quantity. */
    double cartAmount(boolean tax) {
        double total = 0;
        for (StoreProduct product : cartProducts) {
            ProductSkus sku = product.getSkus().get(0);
            total += (tax ? sku.getPrice().getTax() : sku.getPrice().getPrice()) * sku.getQuantity();
        }
        return total;
    }

    /** Shows the cart's amount. */
    void showTotal() {
        totalPrice.setText(getString(R.string.total_amount_col, IOUtils.getFormatedAmount(context, cartAmount(false), loggedInUserId)));
    }

    /** Goes on to the delivery address with the cart's amounts, or says that the cart is empty. */
    void checkOut(boolean isFromKit) {
        if (cartProducts.isEmpty()) {
            Toast.makeText(context, R.string.cart_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, DeliveryAddressActivity.class);
        intent.putExtra("child_details", child);
        intent.putExtra("vendorId", vendorId);
        intent.putExtra("total_price", cartAmount(false));
        intent.putExtra("tax", cartAmount(true));
        intent.putExtra("WhichScreen", new CartCheckOut());
        intent.putExtra("isFromKit", isFromKit);
        startActivity(intent);
    }

    /**
     * A store answer: the progress stops, what it holds is kept in the local database, then the
     * screen shows it; an error is told.
     */
    abstract class Answer implements CustomListener.StringListener {

        abstract void keep(String response);

        @Override
        public void onSuccess(String response, long forUserId) {
            showProgress(false);
            try {
                keep(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            show();
        }

        @Override
        public void onError(String message) {
            showProgress(false);
            Toast.makeText(context, message != null ? message : getString(R.string.oops_something_went_wrong_please_try_again_later),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cart as the server answers a cart read or change: it replaces the one kept locally.
     */
    final CustomListener.StringListener cartListener = new Answer() {
        @Override
        void keep(String response) {
            JsonElement products = JsonParser.parseString(response).getAsJsonObject().get("cartProducts");
            List<StoreProduct> list = products == null || !products.isJsonArray() ? new ArrayList<>()
                    : new Gson().fromJson(products, new TypeToken<List<StoreProduct>>() {}.getType());
            db.addAllProductToCart(list, child.getId(), vendorId);
        }
    };

    void showProgress(boolean show) {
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
}
