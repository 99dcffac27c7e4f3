/*
 * Shows the store order history for one child passed in the launching intent. init reads that
 * child, sets up the toolbar and list, and at once shows any orders cached in the logged-in user's
 * preferences, sorted newest first, while a progress spinner runs. Each onResume starts a
 * background fetch whose listener caches the reply, redraws the list and stops the spinner on
 * success, unauthorized or error. Back navigation returns to the store loading screen with the
 * same child and finishes this screen.
 */
package com.rennonor.SchoolDiary.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.activity.v2.StoreLoadingActivity;
import com.rennonor.SchoolDiary.adapter.MyOrdersAdapter;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Cart;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.MyOrders;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyOrdersActivity extends BaseActivity {
    private Context context;
    private Toolbar toolbar;
    private ProgressView progressView;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private MyOrdersAdapter myOrderAdapter;
    /**
     * Replaced wholesale by each parse of cached or fetched JSON; never appended to.
     */
    private List<MyOrders> myOrders;
    private List<Cart> cartList;
    private boolean isStorePageNavigation;
    private Child child;
    private long vendorId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_orders_activity);
        context = this;
        init();
    }

    public void init() {
        // The "child_details" extra must be present: the subtitle below, the cache lookup and
        // every listener callback dereference child.
        child = (Child) getIntent().getSerializableExtra("child_details");
        vendorId = getIntent().getLongExtra("vendorId", 0);
        if (getIntent().getStringExtra("payment_completed") != null) {
            isStorePageNavigation = true;
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(context.getResources().getString(R.string.my_orders));
        toolbar.setSubtitle(child.getFullName());
        setSupportActionBar(toolbar);
        //display the home menu
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progressView = (ProgressView) findViewById(R.id.progressView);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        cartList = new ArrayList<>();
        // The spinner starts here and is stopped only by one of the fetch listener's three
        // callbacks, so it stays visible over the cached list until the onResume fetch ends.
        progressView.start();
        progressView.setVisibility(View.VISIBLE);
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        String myOrdersStr = userPreferenceManager.getMyOrders(child.getId());
        // With no cached string, or a cached empty list, no adapter is set and the list stays
        // blank until a fetch returns orders.
        if (myOrdersStr != null) {
            Type cartList_listType = new TypeToken<List<MyOrders>>() {
            }.getType();
            myOrders = new Gson().fromJson(myOrdersStr, cartList_listType);
            if (myOrders != null && myOrders.size() > 0) {
                Collections.sort(myOrders, new OrderSortComparator());
                myOrderAdapter = new MyOrdersAdapter(context, myOrders, child);
                recyclerView.setAdapter(myOrderAdapter);
                myOrderAdapter.notifyDataSetChanged();
            }
        }
        // Nested scrolling is turned off only while the user's store help flow flag is set.
        if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getStoreHelpFlow()) {
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            recyclerView.setNestedScrollingEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so returning to this screen
        // always refreshes from the server.
        TaskExecutor.execute(new StoreTask.GetAllMyOrdersTask(context, getAllMyOrdersListener, child.getId(), loggedInUserId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_order, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_help) {
            Intent intent = new Intent(
                            this,
                            MyOrderHelpScreen.class);
            startActivity(intent);
        }

        // Consumes every menu item, including ids not handled above.
        return true;
    }

    /**
     * Shared by all fetches started from onResume; each callback ends the spinner and calls
     * db.addUnReadStatus with the same key and zero, catching and printing any exception so a
     * failure there cannot crash the screen.
     */
    CustomListener.StringListener getAllMyOrdersListener = new CustomListener.StringListener() {

        @Override
        public void onSuccess(String response, long userId) {
            // The raw reply is cached before parsing, so the next init shows it even if parsing
            // below yields nothing.
            UserPreferenceManager.Companion.forUser(userId, context).setMyOrders(response, child.getId());
            Type myOrders_listType = new TypeToken<List<MyOrders>>() {
            }.getType();
            myOrders = new Gson().fromJson(response, myOrders_listType);
            // A null or empty parse keeps whatever adapter and list were already shown, such as
            // the cached orders from init.
            if (myOrders != null && myOrders.size() > 0) {
                Collections.sort(myOrders, new OrderSortComparator());
                myOrderAdapter = new MyOrdersAdapter(context, myOrders, child);
                recyclerView.setAdapter(myOrderAdapter);
                myOrderAdapter.notifyDataSetChanged();
            }
            progressView.stop();
            progressView.setVisibility(View.GONE);
            try {
                db.addUnReadStatus("KXNH8AZ", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show();
            progressView.stop();
            progressView.setVisibility(View.GONE);
            try {
                db.addUnReadStatus("KXNH8AZ", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String msg) {
            // A null message falls back to the generic no-data string.
            if (msg != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.msg_no_data_found, Toast.LENGTH_SHORT).show();
            }
            progressView.stop();
            progressView.setVisibility(View.GONE);
            try {
                db.addUnReadStatus("KXNH8AZ", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Opens the store loading screen explicitly instead of popping back, and finish removes
        // this screen from the stack.
        Intent intent = new Intent(context, StoreLoadingActivity.class);
        intent.putExtra("child_details", child);
        startActivity(intent);
        finish();
    }

    // Sorts orders newest first
    class OrderSortComparator implements Comparator<MyOrders> {
        @Override
        public int compare(MyOrders o1, MyOrders o2) {
            // Each comparison re-parses both order date strings through DateUtils rather than
            // reusing parsed dates.
            Date startDate = DateUtils.getDateFromString(o1.getOrderDate());
            Date endDate = DateUtils.getDateFromString(o2.getOrderDate());
            // Arguments are reversed to sort descending: if o1 is dated the 1st and o2 the 5th,
            // the 5th compared with the 1st is positive, so o1 sorts after o2 and the newest order
            // comes first.
            return endDate.compareTo(startDate);
        }
    }
}
