/*
 * Shows a list of children in one of three flows chosen by the "FROM" intent extra: a month-based
 * birthday list ("EVENTS_AGENDA"), a picker for a store link ("STORE_LINK"), or a default picker
 * that opens exam reports, location selection or fees. Each flow fills the shared children list,
 * wraps it in a ChildsAdapter and sets that on the ListView. The search bar filters through the
 * adapter, and item clicks read from the adapter's filtered list. In the default flow, an empty
 * local table starts a server fetch whose listener saves the result and replaces the adapter. The
 * calendar dialog and the month buttons reload the birthday list against the calendar field.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roomorama.caldroid.CaldroidFragment;
import com.rennonor.SchoolDiary.util.CalendarFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity;
import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.v3.SelectCurrentLocation;
import com.rennonor.SchoolDiary.activity.v3.StoreProductDetailsActivity;
import com.rennonor.SchoolDiary.activity.v3.VendorListActivity;
import com.rennonor.SchoolDiary.adapter.ChildsAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.dbflow.DBQuerys;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.StoreLink;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildActivity extends BaseFragmentActivity implements View.OnClickListener {


    private EditText searchBar;

    private ListView listview;

    private ChildsAdapter childAdapter;

    private Context context;

    private String mode;

    private MenuItem navMore;


    /**
     * Holds the same "tag_ids" extra as mode; only its equality with "LocationSelect" is ever
     * checked.
     */
    private String isDayCare;

    /**
     * Replaced by every load path (onCreate, calendar selection, setList) before a new adapter is
     * built from it.
     */
    private ArrayList<Child> children;

    /**
     * "dd MMM" gives a zero-padded day and the short month name in the default locale, such as "05
     * Mar". It is used in the no-birthday message and the subtitle.
     */
    final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");

    private TextView textView;

    /**
     * The month the birthday list shows. It starts at the current moment and is moved one month at
     * a time by onClick.
     */
    private Calendar calendar = Calendar.getInstance();

    private TextView tvMonth;

    private RelativeLayout rlMonthSelector;

    // For Caldroid
    private CaldroidFragment dialogCaldroidFragment;
    private Calendar c1 = Calendar.getInstance();
    private Calendar c2 = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_grade_child_activity);

        context = this;
        // mode and isDayCare both read "tag_ids". "ExamReport" is checked before
        // "LocationSelect", and any other value, including null, leads to fees.
        mode = getIntent().getStringExtra("tag_ids");


        tvMonth = findViewById(R.id.tv_month);
        listview = findViewById(R.id.listChild);
        searchBar = findViewById(R.id.searchBar);
        rlMonthSelector = findViewById(R.id.lyHeader);
        isDayCare = getIntent().getStringExtra("tag_ids");
        // Every branch of onCreate assigns childAdapter before the user can type, so
        // afterTextChanged always has an adapter to filter. In the birthday flow the bar is
        // hidden.
        searchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // filter your list from your input
                childAdapter.getFilter().filter(s);
            }
        });

        // "FROM" picks the flow: "EVENTS_AGENDA" for birthdays, "STORE_LINK" for a store product,
        // and any other value, including null, for the default picker.
        String from = getIntent().getStringExtra("FROM");
        if (from != null && from.equals("EVENTS_AGENDA")) {
            rlMonthSelector.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            textView = findViewById(R.id.textNoBithday);
            // Calendar.MONTH is zero-based (January is 0). That index is passed to
            // DateUtils.getMonthForInt, and the year is appended after a space.
            tvMonth.setText(DateUtils.getMonthForInt(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR));

            FontUtils.setFont(context, tvMonth, FontUtils.MYRIADPRO_SEMIBOLD, 0);
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.birthday), null);
            FontUtils.setFont(context, textView, FontUtils.MYRIADPRO_REGULAR, FontUtils.FONT_SIZE_LARGE);

            // The query takes the calendar field, which at this point holds the current date and
            // time.
            children = DBQuerys.getAllChildrenForBirthday(db, calendar, context, loggedInUserId);

            // When nothing matches, the message is the resource text followed by today's day and
            // month from formatter.
            if (children.size() == 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(getResources().getString(R.string.no_birthday_on) + " " + formatter.format(calendar.getTime()));
            } else {
                textView.setVisibility(View.GONE);
            }

            // Sorting happens after the empty check, and the adapter gets the sorted list. The
            // final true flag is passed only in the birthday flows.
            children = IOUtils.getSortByDOB(children);

            childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, children, true);
            listview.setAdapter(childAdapter);

            // Scroll to the first child whose birthday is today
            Date currentDate = Calendar.getInstance().getTime();
            for (int i = 0; i < children.size(); i++) {
                // A child without a date of birth keeps dob at the current time. A value
                // containing "-" is parsed as a date string; any other value goes through
                // Long.parseLong to DateUtils.getDateFromLong.
                Date dob = new Date();
                if (children.get(i).getDateOfBirth() != null) {
                    if (children.get(i).getDateOfBirth().contains("-")) {
                        dob = DateUtils.getDateFromString(children.get(i).getDateOfBirth());
                    } else {
                        dob = DateUtils.getDateFromLong(Long.parseLong(children.get(i).getDateOfBirth()));
                    }
                }

                if (DateUtils.isSameDay(currentDate, dob, true)) {
                    // Because the loop breaks on the first match, the list lands on the earliest
                    // matching row in the sorted order.
                    listview.setSelection(i);
                    listview.smoothScrollToPosition(i);
                    break;
                }
            }
        } else {
            if (from != null && from.equals("STORE_LINK")) {
                // Only children found locally by ID are listed, so IDs with no stored child are
                // skipped.
                StoreLink storeData = (StoreLink) getIntent().getSerializableExtra("storeLinkData");

                Logger.logger("Dev data : " + storeData);

                children = new ArrayList<>();
                for (int i = 0; i < storeData.getChildrenIds().size(); i++) {
                    Child child = db.getChildByID(storeData.getChildrenIds().get(i));
                    if (child != null)
                        children.add(child);
                }

                childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, children, false);
                listview.setAdapter(childAdapter);

                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reading from the filtered list keeps the clicked position aligned with
                        // the rows shown after a search.
                        Child child = (Child) childAdapter.getFilteredList().get(position);

                        // This picker intent carries the same storeLinkData and "FROM", so
                        // recreating ChildActivity from the back stack re-enters the store-link
                        // flow.
                        Intent pickerIntent = new Intent(ChildActivity.this, ChildActivity.class);
                        pickerIntent.putExtra("storeLinkData", storeData);
                        pickerIntent.putExtra("FROM", from);

                        Intent vendorListIntent = new Intent(ChildActivity.this, VendorListActivity.class);
                        vendorListIntent.putExtra("child_details", child);
                        vendorListIntent.putExtra("FROM", from);
                        vendorListIntent.putExtra("vendorId", storeData.getProduct().getVendorId());

                        Intent productIntent = new Intent(ChildActivity.this, StoreProductDetailsActivity.class);
                        productIntent.putExtra("Child", child);
                        productIntent.putExtra("storeProduct", storeData.getProduct());

                        // The stack is Home, this picker, the vendor list, then product details.
                        // startActivities shows the product screen, and Back walks through the
                        // vendor list and picker to Home.
                        TaskStackBuilder builder = TaskStackBuilder.create(ChildActivity.this);

                        builder.addNextIntent(new Intent(ChildActivity.this, HomeActivity.class));
                        builder.addNextIntent(pickerIntent);
                        builder.addNextIntent(vendorListIntent);
                        builder.addNextIntent(productIntent);

                        builder.startActivities();
                    }
                });
            } else {
                searchBar.setVisibility(View.VISIBLE);
                Common.INSTANCE.showActionBar(this, getResources().getString(R.string.select_a_child), null);
                // The role "user" (case-insensitive) sees only the children of the current user.
                // Every other role sees all stored children.
                UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                if (userPreferenceManager.getUserRole().equalsIgnoreCase("user")) {
                    children = db.getChildrenByParent(userPreferenceManager.getCurrentUser().getId());
                } else {
                    children = db.getAllChildren();
                }
                // An empty local table triggers a server fetch. childsListener writes the response
                // to the database and lists it.
                if (children.size() <= 0) {
                    // This adapter is not attached to the ListView; it only gives the search
                    // filter a target until childsListener installs the fetched list.
                    childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, children, false);
                    TaskExecutor.execute(new AttendanceTask.GetChilds(childsListener, "", loggedInUserId));
                } else {
                    // With exactly one child, checkAndNavigate finishes this screen and opens the
                    // target directly. The adapter below is still built, because finish() does not
                    // stop this method.
                    checkAndNavigate(children);
                    childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, children, false);
                    listview.setAdapter(childAdapter);
                }

                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();

                        // The order matches checkAndNavigate, so "ExamReport" wins over
                        // "LocationSelect", and anything else opens fees.
                        if (mode != null && mode.equals("ExamReport")) {
                            intent.setClass(context, ExamReportListActivity.class);
                            intent.putExtra("ExamReport", (Serializable) childAdapter.getFilteredList().get(position));
                        } else if ("LocationSelect".equals(isDayCare)) {
                            intent.setClass(context, SelectCurrentLocation.class);
                            intent.putExtra("child_id", ((Child) childAdapter.getFilteredList().get(position)).getId());
                        } else {
                            intent.setClass(context, FeesActivity.class);
                            intent.putExtra("child_details", (Serializable) childAdapter.getFilteredList().get(position));
                        }
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Toggles the action bar spinner and hides navMore while busy. For the "user" role navMore
     * stays hidden regardless of status. navMore is only set for other roles in
     * onCreateOptionsMenu, hence the null checks.
     */
    private void visibleProgressBar(boolean status) {
        setSupportProgressBarIndeterminateVisibility(status);
        if (navMore != null) {
            navMore.setVisible(!status);
        }

        if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equalsIgnoreCase("user")) {
            if (navMore != null)
                navMore.setVisible(false);
        }
    }

    /**
     * Handles the child list fetch. If the JSON lacks "children", json stays null, the list is
     * left alone and only the progress bar is hidden. If "children" parses but "requestDateTime"
     * is missing, json is already set, so the list is still saved and shown.
     */
    CustomListener.ResponseListener childsListener = new CustomListener.ResponseListener() {

        @Override
        public void onSuccess(String response, long requestId) {
            JSONArray json = null;
            try {
                JSONObject jsonObj = new JSONObject(response);
                json = jsonObj.getJSONArray("children");
                String requestTime = jsonObj.getString("requestDateTime");
                // The server's request time is stored so later fetches can ask only for newer
                // children.
                UserPreferenceManager.Companion.forUser(loggedInUserId, context).setChildrenTimeNewerThan(requestTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json != null && !TextUtils.isEmpty(json.toString())) {

                Gson gson = new Gson();
                try {
                    // The anonymous TypeToken subclass keeps the generic List<Child> type at
                    // runtime so Gson builds Child objects rather than maps.
                    Type listType = new TypeToken<List<Child>>() {
                    }.getType();
                    ArrayList<Child> child = gson.fromJson(json.toString(), listType);
                    // Children and their routes are written to the database under the request ID.
                    // The screen then shows the parsed list directly rather than reading it back.
                    DBQuerys.addAllChildren(IOUtils.getChildDetails(child), context, requestId);
                    DBQuerys.addAllRoute(IOUtils.getRouteDetails(child), context, requestId);
                    childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, child, false);
                    listview.setAdapter(childAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs whether or not parsing succeeded, so the spinner never stays on after a
            // response.
            visibleProgressBar(false);
        }

        @Override
        public void onError(String error, long requestId) {
            visibleProgressBar(false);
        }
    };

    /**
     * Only a list of exactly one child triggers navigation. finish() is called first so that Back
     * from the opened screen skips this picker, and the intent is still built and started
     * afterwards.
     */
    private void checkAndNavigate(ArrayList<Child> childs) {
        if (childs.size() == 1) {
            finish();
            Intent intent = new Intent();
            if (mode != null && mode.equals("ExamReport")) {
                intent.setClass(context, ExamReportListActivity.class);
                intent.putExtra("ExamReport", childs.get(0));
            } else if ("LocationSelect".equals(isDayCare)) {
                intent.setClass(context, SelectCurrentLocation.class);
                intent.putExtra("child_id", childs.get(0).getId());
            } else {
                intent.setClass(context, FeesActivity.class);
                intent.putExtra("child_details", childs.get(0));
            }
            context.startActivity(intent);
        }
    }

    /**
     * Home closes the screen and update opens the date dialog. Refresh only refetches when navMore
     * exists, which means a non-"user" role. Every item returns true as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_update) {
            showCalendar();
        } else if (itemId == R.id.action_refresh) {
            if (navMore != null) {
                visibleProgressBar(true);
                TaskExecutor.execute(new AttendanceTask.GetChilds(childsListener, "", loggedInUserId));
            }
        } else if (itemId == R.id.action_help) {
            Common.INSTANCE.navigateToHelp(context, "https://www.youtube.com/watch?v=SAPTAHJ2AGk");
        }
        return true;
    }

    /**
     * Picking a date sets the subtitle to its "dd MMM" form, closes the dialog through the stored
     * fragment reference and rebuilds the birthday list.
     */
    final CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            setSubTitle(formatter.format(date));
            dialogCaldroidFragment.dismiss();

            children = DBQuerys.getAllChildrenForBirthday(db, ChildActivity.this.calendar, context, loggedInUserId);
            if (children.size() == 0) {
                textView.setVisibility(View.VISIBLE);
                // The message shows the picked date, taken from the local calendar that shadows
                // the field.
                textView.setText(getResources().getString(R.string.no_birthday_on) + " " + formatter.format(calendar.getTime()));
            } else {
                textView.setVisibility(View.GONE);
            }

            children = IOUtils.getSortByDOB(children);

            childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, children, true);
            listview.setAdapter(childAdapter);
        }

        @Override
        public void onChangeMonth(int month, int year) {

        }

        @Override
        public void onCaldroidViewCreated() {

        }

        @Override
        public void onLongClickDate(Date date, View view) {

        }
    };

    /**
     * A new dialog is created on each call, and the listener is attached before show. The
     * reference is kept in a field so onSelectDate can dismiss it.
     */
    private void showCalendar() {
        dialogCaldroidFragment = new CalendarFragment();
        dialogCaldroidFragment.setCaldroidListener(listener);

        // Setup arguments
        Bundle bundle = new Bundle();
        bundle.putString(CaldroidFragment.DIALOG_TITLE, getResources().getString(R.string.select_a_date));

        dialogCaldroidFragment.setArguments(bundle);

        dialogCaldroidFragment.show(getSupportFragmentManager(),
                "CALDROID_DIALOG_FRAGMENT");
    }

    /**
     * The birthday flow uses the loader menu with the update item hidden. Other flows get the
     * help/refresh menu, with help hidden for the Daycarez flavors and refresh always hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String from = getIntent().getStringExtra("FROM");
        if (from != null && from.equals("EVENTS_AGENDA")) {
            getMenuInflater().inflate(R.menu.menu_loader, menu);
            menu.findItem(R.id.action_update).setVisible(false);

        } else {
            getMenuInflater().inflate(R.menu.menu_help_refresh, menu);

            if (Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez
                    || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez) {
                menu.findItem(R.id.action_help).setVisible(false);
            }

            if (!UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equalsIgnoreCase("user")) {
                // navMore is captured only here, which is why visibleProgressBar and the refresh
                // branch check it for null.
                navMore = menu.findItem(R.id.navMore);
            }
            menu.findItem(R.id.action_refresh).setVisible(false);
        }

        return true;
    }

    /**
     * Calendar.add rolls the year over, so month 11 plus one becomes month 0 of the next year, and
     * month 0 minus one becomes month 11 of the previous year.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                calendar.add(Calendar.MONTH, 1);
                setList();
                break;
            case R.id.btnPrevious:
                calendar.add(Calendar.MONTH, -1);
                setList();
                break;
            default:
                break;
        }
    }

    /**
     * The header text changes at once, while the reload is posted to the Handler's looper and runs
     * after the current click handling returns.
     */
    private void setList() {
        tvMonth.setText(DateUtils.getMonthForInt(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR));

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The query, empty message and sorting repeat the birthday steps of onCreate, now
                // for the shifted month.
                children = DBQuerys.getAllChildrenForBirthday(db, calendar, context, loggedInUserId);

                if (children.size() == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(getResources().getString(R.string.no_birthday_on) + " " + formatter.format(calendar.getTime()));
                } else {
                    textView.setVisibility(View.GONE);
                }

                children = IOUtils.getSortByDOB(children);

                childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, children, true);
                listview.setAdapter(childAdapter);
                // The adapter was just created and attached, so this call only asks the list to
                // redraw its rows.
                childAdapter.notifyDataSetChanged();
            }
        });
    }
}
