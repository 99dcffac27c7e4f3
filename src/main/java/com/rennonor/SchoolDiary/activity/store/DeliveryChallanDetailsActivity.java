/*
 * Shows the items, totals and delivery state of one delivery challan that belongs to an order.
 * init reads the child, the order and the challan from the intent, then rebuilds a product list by
 * matching each challan SKU against every SKU of every ordered product. Those one-SKU copies drive
 * the price and tax totals in the toolbar header and fill the list adapter, which also gets the
 * challan's tracking link. The challan status string sets the two-step progress bar.
 */
package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.OrderDetailsAdapter;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MyOrders;
import com.rennonor.SchoolDiary.pojo.ProductSkus;
import com.rennonor.SchoolDiary.pojo.StoreDeliveryChallan;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryChallanDetailsActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private Context context;
    private Child child;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private OrderDetailsAdapter orderDetailsAdapter;
    private MyOrders myOrders;
    private StoreDeliveryChallan storeDeliveryChallan;
    private TextView txtHeader, subHeader;
    /**
     * Labels for the two progress states; replaced when the challan is not delivered.
     */
    String[] trackingDescription;
    private StateProgressBar stateProgressBar;
    private Button deliveryDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details_activity);
        context = this;
        init();
    }

    public void init() {
        child = (Child) getIntent().getSerializableExtra("child_details");
        myOrders = (MyOrders) getIntent().getSerializableExtra("tag_ids");
        storeDeliveryChallan = (StoreDeliveryChallan) getIntent().getSerializableExtra("WhichScreen");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(context.getResources().getString(R.string.order_status));
        toolbar.setSubtitle(child.getFullName());
        // A custom header view is inflated without a parent and added to the toolbar, aligned
        // right, to show the total and the GST.
        View headerView = LayoutInflater.from(context).inflate(R.layout.my_order_toolbar, null);
        txtHeader = (TextView) headerView.findViewById(R.id.txtHeader);
        subHeader = (TextView) headerView.findViewById(R.id.subHeader);
        toolbar.addView(headerView, new Toolbar.LayoutParams(Gravity.RIGHT));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        deliveryDetails = (Button) findViewById(R.id.deliveryDetails);
        trackingDescription = new String[]{
                getResources().getString(R.string.dispatched), getResources().getString(R.string.delivered)
        };
        stateProgressBar = (StateProgressBar) findViewById(R.id.statusProgress);
        stateProgressBar.setStateDescriptionData(trackingDescription);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        double totalAmount = 0;
        double totalTax = 0;
        List<StoreProduct> products = new ArrayList<>();
        // Triple loop over challan SKU, ordered product and product SKU. Each match creates a
        // fresh StoreProduct with the same id, media, attributes, description and title, but with
        // a SKU list holding only the matched SKU. A product with two SKUs in one challan
        // therefore becomes two rows.
        for (StoreDeliveryChallan.Skus sku : storeDeliveryChallan.getSkus()) {
            for (StoreProduct product : myOrders.getProducts()) {
                for (ProductSkus prodSku : product.getSkus()) {
                    if (prodSku.getId() == sku.getSkuId()) {
                        StoreProduct prod = new StoreProduct();
                        prod.setId(product.getId());
                        prod.setMedia(product.getMedia());
                        prod.setAttributes(product.getAttributes());
                        prod.setDescription(product.getDescription());
                        prod.setTitle(product.getTitle());
                        // The quantity is written onto the order's own ProductSkus object, which
                        // the copy shares, so the challan quantity replaces the ordered quantity
                        // in myOrders for the rest of this screen.
                        prodSku.setQuantity(sku.getQuantity());
                        List<ProductSkus> skusList = new ArrayList<>();
                        skusList.add(prodSku);
                        prod.setSkus(skusList);
                        products.add(prod);
                    }
                }
            }
        }

        for (StoreProduct product : products) {
            // Each copy holds exactly one SKU, so index 0 is the matched one.
            if (product.getSkus().get(0) != null) {
                // Totals are unit price and unit tax times challan quantity; for example price
                // 250, tax 12.5 and quantity 2 add 500 to the amount and 25 to the tax.
                totalAmount = totalAmount + (product.getSkus().get(0).getPrice().getPrice() * product.getSkus().get(0).getQuantity());
                totalTax = totalTax + (product.getSkus().get(0).getPrice().getTax() * product.getSkus().get(0).getQuantity());
            }
        }

        stateProgressBar.setVisibility(View.VISIBLE);
        deliveryDetails.setVisibility(View.GONE);
        // Status is compared ignoring case. delivered marks both states done, and notDelivered
        // relabels the second state before marking both done. Any other status leaves the bar at
        // its default progress.
        if (storeDeliveryChallan.getStatus().equalsIgnoreCase("delivered")) {
            stateProgressBar.setAllStatesCompleted(true);
        } else if (storeDeliveryChallan.getStatus().equalsIgnoreCase("notDelivered")) {
            trackingDescription = new String[]{getResources().getString(R.string.dispatched), getResources().getString(R.string.not_delivered)};
            stateProgressBar.setStateDescriptionData(trackingDescription);
            stateProgressBar.setAllStatesCompleted(true);
        }

        // Amounts are formatted by IOUtils with the logged-in user id inherited from BaseActivity.
        txtHeader.setText(context.getResources().getString(R.string.total_col) + " " + IOUtils.getFormatedAmount(context, totalAmount, loggedInUserId));
        subHeader.setText(context.getResources().getString(R.string.estimated_gst_col) + " " + IOUtils.getFormatedAmount(context, totalTax, loggedInUserId));
        // The header text turns white half a second after set-up, posted through a Handler on the
        // thread running onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txtHeader.setTextColor(Color.WHITE);
            }
        }, 500);
        // Takes the tracking link of this challan only; it stays null when this challan has no
        // link.
        String trackingLink = storeDeliveryChallan.getDeliveryTrackingLink();


        // The adapter gets only this challan's product copies, not the whole order, along with the
        // order id and whether exchange or return is allowed.
        orderDetailsAdapter = new OrderDetailsAdapter(context, products, child, null, null, myOrders.getOrderId(), myOrders.isCanExchangeOrReturn(), trackingLink);
        recyclerView.setAdapter(orderDetailsAdapter);
        orderDetailsAdapter.notifyDataSetChanged();
        // Only the font of the delivery details button is set here; the button itself was hidden
        // above.
        FontUtils.setFont(context, deliveryDetails, FontUtils.MYRIADPRO_SEMIBOLD, 0);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
