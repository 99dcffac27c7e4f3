/*
 * Lets the user pick attribute options for one store product for a child and posts the picks to
 * the cart. init reads the intent extras and builds the toolbar. setUpKitProduct then fills the
 * list either with the single optional product passed in or with the cart's product from the local
 * database. When the update menu item is tapped, getCustomizedCart folds the adapter's chosen
 * attributes into per-SKU quantities. An add-to-cart task sends them, and its listener hides the
 * spinner and closes the screen on success.
 */
package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.CustomizeKitProductAdapter;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Cart;
import com.rennonor.SchoolDiary.pojo.CartAdd;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.ProductSkus;
import com.rennonor.SchoolDiary.pojo.StoreProduct;

import java.util.ArrayList;
import java.util.List;

public class CustomizeCartActivity extends BaseActivity {

    private Toolbar toolbar;
    private Context context;
    private Child child;
    private ProgressView progressView;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private List<StoreProduct> storeProducts;
    private CustomizeKitProductAdapter customizeAdapter;
    /**
     * Cart line being customised; its product id picks the row to show, and its SKU id and
     * quantity feed getSortedProduct and getCustomizedCart.
     */
    private Cart cart;
    /**
     * True when adding a new item: one row is shown and no entry for the cart's own SKU is
     * appended. False repeats the row once per unit of quantity and appends that entry.
     */
    private boolean isAdd;
    private StoreProduct storeProduct;
    private ArrayList<CartAdd> cartAddArrayList;
    /**
     * isFromOptional switches the product source from the database to the storeProduct extra.
     */
    private boolean isFromOptional, addSingleItem;
    private long vendorId;
    /**
     * Attributes returned by the adapter on the last update tap; set just before getCustomizedCart
     * reads it.
     */
    private List<ProductSkus.Attributes> cartFinalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customize_cart_activity);
        context = this;
        init();
    }

    public void init() {
        child = (Child) getIntent().getSerializableExtra("child_details");
        cart = (Cart) getIntent().getSerializableExtra("tag_ids");
        isAdd = (Boolean) getIntent().getSerializableExtra("WhichScreen");
        isFromOptional = getIntent().getBooleanExtra("isFromOptional", false);
        addSingleItem = getIntent().getBooleanExtra("addSingleItem", false);
        // The optional product and the cartAddList extra are read only in the optional flow;
        // otherwise storeProduct stays null.
        if (isFromOptional) {
            storeProduct = (StoreProduct) getIntent().getSerializableExtra("storeProduct");
            cartAddArrayList = (ArrayList<CartAdd>) getIntent().getSerializableExtra("cartAddList");
        }
        // Defaults to 0 when no vendor is passed; it filters the database query and is sent with
        // the add-to-cart task.
        vendorId = getIntent().getLongExtra("vendorId", 0);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Select");
        toolbar.setSubtitle(child.getFullName());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);
        progressView = (ProgressView) findViewById(R.id.progressView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The spinner is shown here and hidden again at the end of setUpKitProduct, which runs on
        // this same call path.
        progressView.start();
        progressView.setVisibility(View.VISIBLE);
        setUpKitProduct();

    }

    /**
     * Callback for the add-to-cart task; every outcome hides the spinner, but only success closes
     * the screen, so after an error the user's selections stay on screen.
     */
    CustomListener.StringListener addToCartListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, final long forUserId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            finish();
        }

        @Override
        public void onUnauthorized() {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            Toast.makeText(context, context.getResources().getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(String error) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            // A null error message falls back to the generic no-data string.
            if (error != null)
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, R.string.msg_no_data_found, Toast.LENGTH_SHORT).show();
        }
    };

    private boolean checkIfDummy() {
        boolean isDummy = true;
        for (ProductSkus.Attributes productEdited : cartFinalList) {
            if (!productEdited.isClicked()) {
                isDummy = false;
                break;
            }
        }
        return isDummy;
    }

    public void setUpKitProduct() {
        if (isFromOptional) {
            storeProducts = new ArrayList<>();
            storeProducts.add(storeProduct);
        } else {
            // The database result must land in storeProducts first because getSortedProduct
            // filters that field, not a parameter; its result then replaces the field.
            storeProducts = db.getAllProduct(true, null, child.getId(), vendorId);
            storeProducts = getSortedProduct(cart);
        }
        // The adapter receives the cart, the add flag and the logged-in user id inherited from
        // BaseActivity.
        customizeAdapter = new CustomizeKitProductAdapter(context, storeProducts,
                cart, isAdd, loggedInUserId);
        recyclerView.setAdapter(customizeAdapter);
        customizeAdapter.notifyDataSetChanged();
        progressView.stop();
        progressView.setVisibility(View.GONE);
    }

    /**
     * Keeps only the first product whose id equals the cart's product id. When editing (isAdd
     * false), that product is added once per unit of cart quantity, so quantity 3 gives three
     * entries of the same object, one row per unit. When adding, it appears once. No match yields
     * an empty list.
     */
    public List<StoreProduct> getSortedProduct(Cart cart) {
        List<StoreProduct> sortedList = new ArrayList<StoreProduct>();
        if (!isAdd) {
            for (StoreProduct product : storeProducts) {
                if (product.getId() == cart.getProductId()) {
                    for (int i = 0; i < cart.getQuantity(); i++) {
                        sortedList.add(product);
                    }
                    break;
                }
            }
        } else {
            for (StoreProduct product : storeProducts) {
                if (product.getId() == cart.getProductId()) {
                    sortedList.add(product);
                    break;
                }
            }
        }


        return sortedList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_loader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_update) {
            // The adapter's current picks are read and converted before the selection check, so
            // the conversion runs even when no request is sent.
            cartFinalList = customizeAdapter.getUpdatedCart();
            List<CartAdd> addToCartArray = getCustomizedCart(cartFinalList);
            // The request goes out when the adapter reports a size pick or a colour pick;
            // otherwise only the toast is shown and the screen stays open.
            if (customizeAdapter.sizeAttributeClicked || customizeAdapter.colorAttributeClicked) {
                progressView.start();
                progressView.setVisibility(View.VISIBLE);
                TaskExecutor.execute(new StoreTask.AddProductToCartTask(context, addToCartListener, addToCartArray, loggedInUserId, vendorId, false));
            } else {
                Toast.makeText(context, "Please select size and color.", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    /**
     * Turns each picked attribute into one unit of its SKU and merges repeats: SKU ids 5, 5, 7
     * give entries 5×2 and 7×1. The merged entry replaces the earlier one at the same index, so
     * first-seen order is kept. Each entry carries the child's id. In edit mode a further entry
     * for the cart's own SKU is appended with the count of picks that matched it. If the cart SKU
     * is 5, the example ends with a third entry, 5×2.
     */
    public List<CartAdd> getCustomizedCart(List<ProductSkus.Attributes> editedCart) {
        List<CartAdd> addToCartArray = new ArrayList<>();
        int mainSkuCount = 0;
        for (ProductSkus.Attributes updatedAttribute : editedCart) {
            CartAdd cartAddObj = new CartAdd();
            cartAddObj.setSkuId(updatedAttribute.getSkuId());
            cartAddObj.setQuantity(1);
            cartAddObj.setChildId(child.getId());
            if (addToCartArray.size() > 0) {
                boolean isFound = false;
                for (int i = 0; i < addToCartArray.size(); i++) {
                    if (addToCartArray.get(i).getSkuId() == (cartAddObj.getSkuId())) {
                        isFound = true;
                        cartAddObj.setQuantity(addToCartArray.get(i).getQuantity() + 1);
                        addToCartArray.set(i, cartAddObj);
                        break;
                    }
                }
                if (!isFound) {
                    addToCartArray.add(cartAddObj);
                }
            } else
                addToCartArray.add(cartAddObj);
            // Counts every pick equal to the cart's SKU, whether or not it was merged above.
            if (updatedAttribute.getSkuId() == cart.getSkuId()) {
                mainSkuCount++;
            }
        }
        if (!isAdd) {
            CartAdd cartAddObj = new CartAdd();
            cartAddObj.setSkuId(cart.getSkuId());
            cartAddObj.setQuantity(mainSkuCount);
            cartAddObj.setChildId(child.getId());
            addToCartArray.add(cartAddObj);
        }
        return addToCartArray;
    }
}
