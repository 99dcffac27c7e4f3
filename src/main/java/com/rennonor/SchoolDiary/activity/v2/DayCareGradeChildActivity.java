/*
 * Lists a grade's day-care children and opens the per-child day-care screen for the child the user
 * taps. For the "user" role it shows that user's own children from the local database, and it
 * jumps straight to DayCareActivity when there is exactly one. For other roles it shows the
 * grade's day-care children, requests the filled day-care headers for the chosen date and rebuilds
 * the adapter with them. When the local list is empty, children come from the server through
 * OnTaskSuccess, which stores them and then takes the same role-based path. The shared dateTime is
 * set by the calendar dialog and read by every header request and every launched intent.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.roomorama.caldroid.CaldroidFragment;
import com.rennonor.SchoolDiary.util.CalendarFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity;
import com.rennonor.SchoolDiary.adapter.ChildsFilterAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.DayCareTask;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.listener.RecyclerItemClickListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.DayCare;
import com.rennonor.SchoolDiary.pojo.DayCareHeader;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Dialogs;
import com.rennonor.SchoolDiary.util.Logger;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives search-bar edits as a TextWatcher, and the server child list through
 * IAsyncTaskCompleteListener.
 */
public class DayCareGradeChildActivity extends BaseFragmentActivity implements

        TextWatcher, IAsyncTaskCompleteListener<ResponseData>, AdapterView.OnItemClickListener {

    private static final String TAG = "DayCareGradeChildActivity";
    private EditText searchBar;
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * children backs the adapter that is shown, newChildren collects the in-day-care children
     * returned by the id lookup, and childrens holds the grade's children from the database for
     * matching against header child ids.
     */
    private ArrayList<Child> children, newChildren, childrens;
    /**
     * Passed to each adapter built here; nothing in this class adds to it.
     */
    private ArrayList<Long> selectedChildIds;
    private ChildsFilterAdapter childAdapter;

    private Context context;
    private CaldroidFragment dialogCaldroidFragment;
    private Calendar dateTime;
    /**
     * Formats the action-bar subtitle as day and short month, e.g. the fifth of a month shows as
     * "05" followed by the month abbreviation for the default locale.
     */
    final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");
    private MenuItem navMore, menuCalendar;
    protected boolean multiSelectionEnabled;
    private ProgressView progressView;
    /**
     * Read from the "grade_details" extra, and 0 when the extra is absent.
     */
    private long selectedGradeId;
    /**
     * Child ids named by day-care headers but not found locally; it is appended to on each header
     * response and sent to the id lookup.
     */
    private List<Long> newChilds = new ArrayList<>();
    private ActionMode mActionMode;
    /**
     * Required by the adapter's Kotlin function type; it ignores the flag and returns
     * Unit.INSTANCE because a Kotlin Function1 must return a value.
     */
    private Function1<Boolean, Unit> onSelectAllStateChanged = new Function1<Boolean, Unit>() {
        @Override
        public Unit invoke(Boolean aBoolean) {

            return Unit.INSTANCE;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daycare_childlist_activity);
        // Kept in a field so the anonymous listeners below can build intents and preference
        // managers.
        context = this;
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_daycare, menu);
        menuCalendar = menu.findItem(R.id.action_calendar);

        navMore = menu.findItem(R.id.navMore);
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        String strUserRole = userPreferenceManager.getUserRole();

        // Role names are compared case-insensitively, so "User" or "USER" also hides the calendar
        // and more items, and that role cannot change the date here.
        if (strUserRole.equalsIgnoreCase("user")) {
            menuCalendar.setVisible(false);
            navMore.setVisible(false);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_calendar) {
            showCalendar();
        } else if (id == R.id.action_refresh) {
            // Refresh goes back to the server, and its result arrives in OnTaskSuccess.
            fetchChildren();
        } else if (id == R.id.action_help) {

            String helpLink = "https://www.youtube.com/watch?v=gtddXbyI69s";
            Common.INSTANCE.navigateToHelp(context, helpLink);
        }
        return true;
    }

    private void init() {
        // Starts as now in the default time zone, and stays so until a date is picked in the
        // calendar.
        dateTime = Calendar.getInstance();
        dateTime.setTimeZone(TimeZone.getDefault());
        selectedChildIds = new ArrayList<>();
        this.selectedGradeId = getIntent().getLongExtra("grade_details", 0);

        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.select_a_child), formatter.format(dateTime.getTime()));
        Calendar cal = Calendar.getInstance();
        // Stores the current time as Date.toString text, which the calendar listener later
        // overwrites with the picked date.
        UserPreferenceManager.Companion.forUser(loggedInUserId, context).setDayCareDateTime(String.valueOf(cal.getTime()));
        childrens = new ArrayList<>();
        newChildren = new ArrayList<>();
        progressView = findViewById(R.id.progressView);
        recyclerView = findViewById(R.id.recyclerViewList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(DayCareGradeChildActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        searchBar = findViewById(R.id.searchBar);
        searchBar.addTextChangedListener(this);
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);

        if (userPreferenceManager.getUserRole().equalsIgnoreCase("user")) {

            children = db.getChildrenByParent(userPreferenceManager.getCurrentUser().getId());
            // With no local children for this user, the list comes only from the server callback.
            if(children.size()<=0){

                fetchChildren();
            }
            else{

                // With exactly one child there is nothing to choose, so the day-care screen opens
                // directly with the grade id, the child as JSON and the date in milliseconds, and
                // finish removes this screen from the back stack.
                if (children.size() == 1) {
                    Child child = children.get(0);
                    Intent intent = new Intent(context, DayCareActivity.class);
                    intent.putExtra("gradeId", selectedGradeId);
                    intent.putExtra("child_details", new Gson().toJson(child));
                    intent.putExtra("DateIntent", dateTime.getTime().getTime());
                    startActivity(intent);
                    finish();
                } else {
                    childAdapter = new ChildsFilterAdapter(context, children, false,
                            false, false, selectedChildIds, onSelectAllStateChanged, null);
                    recyclerView.setAdapter(childAdapter);
                }
            }



        } else {

            // The search bar is made visible only on this branch, for roles other than "user".
            searchBar.setVisibility(View.VISIBLE);
            String c = selectedGradeId + "";
            Logger.logger("c = " + c);
            children = db.getAllDaycareChildren(selectedGradeId);

            if (children.size() > 0) {
                childAdapter = new ChildsFilterAdapter(context, children, true,
                        false, false, selectedChildIds, onSelectAllStateChanged, null);
                recyclerView.setAdapter(childAdapter);
                Logger.logger(TAG, " DAYCARE_REFRESH=" + BaseFragmentActivity.DAYCARE_REFRESH);

                // Fetches the headers for this grade and date, and daycareListener then replaces
                // this adapter with one that also carries those headers.
                TaskExecutor.execute(new DayCareTask.GetDaycare(
                        this, daycareListener, this.selectedGradeId, dateTime, loggedInUserId));
            } else {
                Logger.logger(TAG, " children.size() <= 0 yes");
                fetchChildren();
            }


        }
        // The adapter is still null when the server fetch is pending or the single-child redirect
        // has happened, so there is nothing to attach the click handler to.
        if (childAdapter != null) {

            childAdapter.setOnItemClick(onItemClickListener);
        }
    }

    /**
     * Opens the date-picker dialog, and each picked date is handled by listener below.
     */
    private void showCalendar() {
        dialogCaldroidFragment = new CalendarFragment();
        dialogCaldroidFragment.setCaldroidListener(listener);
        Bundle bundle = new Bundle();

        String strDialogTitle = (getResources().getString(R.string.select_a_date));
        bundle.putString(CaldroidFragment.DIALOG_TITLE, strDialogTitle);
        dialogCaldroidFragment.setArguments(bundle);
        dialogCaldroidFragment.show(getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
    }

    /**
     * Shows the spinner and sends the children request, passing this activity as the callback so
     * the result reaches OnTaskSuccess or OnTaskError.
     */
    private void fetchChildren() {
        progressView.start();
        progressView.setVisibility(View.VISIBLE);
        GetDataFromServer mGetChilds = new GetDataFromServer(this, 2, 1);
        mGetChilds.InitialiseRequest(context, "https://api.backend.example/school/children/daycare", null,loggedInUserId);

    }
    /**
     * onResume also runs right after onCreate, so for roles other than "user" the list loaded in
     * init is always followed by a server fetch, and that fetch repeats each time the screen comes
     * back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);

        String strUserRole = userPreferenceManager.getUserRole();
        if(!strUserRole.equalsIgnoreCase("user")){
            progressView.start();
            progressView.setVisibility(View.VISIBLE);
            fetchChildren();
        }



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is only created once the children have been loaded
        if (childAdapter != null) {
            childAdapter.getFilter().filter(s.toString());
        }
    }

    /**
     * Parses the server JSON as a list of Child, saves it, then splits by role just as init does.
     * Any parse or database exception is printed, and the spinner is still hidden at the end.
     */
    @Override
    public void OnTaskSuccess(ResponseData responseData, int requestCode) {
        String strResponse = responseData.getResponse();
        // A null or empty body skips parsing entirely, but the code below still stops the spinner.
        if (strResponse != null && !TextUtils.isEmpty(strResponse)) {

            Gson gson = new Gson();
            try {
                Type type = new TypeToken<List<Child>>() {
                }.getType();
                children = gson.fromJson(strResponse, type);
                db.addDayCareChildren(children);

                UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                String strUserRole = userPreferenceManager.getUserRole();
                if (strUserRole.equalsIgnoreCase("user")) {
                    if (children.size() == 1) {
                        Child child = children.get(0);
                        Intent intent = new Intent(context, DayCareActivity.class);
                        intent.putExtra("child_details", new Gson().toJson(child));
                        intent.putExtra("DateIntent", dateTime.getTime().getTime());
                        startActivity(intent);
                        finish();
                    } else {
                        childAdapter = new ChildsFilterAdapter(context, children, false,
                                false, false, selectedChildIds, onSelectAllStateChanged, null);
                        childAdapter.setOnItemClick(onItemClickListener);
                        recyclerView.setAdapter(childAdapter);
                    }
                } else {
                    // Keeps only children of the selected grade, e.g. a response whose children
                    // have grade ids 3, 3 and 5, with grade 3 selected, leaves two entries.
                    ArrayList<Child> newChildrenList = new ArrayList<Child>();
                    for (Child child : children) {

                        if (child.getGrade().getId() == selectedGradeId) {
                            newChildrenList.add(child);
                        }

                    }
                    if (newChildrenList.size() > 0) {
                        // newChildrenList is a separate list, so clearing children does not empty
                        // it. The field then holds the same filtered set that daycareListener
                        // later rebuilds its adapter from.
                        children.clear();
                        children.addAll(newChildrenList);
                        childAdapter = new ChildsFilterAdapter(context, newChildrenList, true,
                                false, false, selectedChildIds, onSelectAllStateChanged, null);
                        childAdapter.setOnItemClick(onItemClickListener);
                        recyclerView.setAdapter(childAdapter);

                        TaskExecutor.execute(new DayCareTask.GetDaycare(
                                this, daycareListener, this.selectedGradeId, dateTime, loggedInUserId));
                    } else {

                        // When no child matches, an alert is shown and the current adapter is left
                        // as it is.
                        Dialogs.showDialogAlert(this, getResources().getString(R.string.app_name),
                                getResources().getString(R.string.no_children_in_specified_grade), true);
                    }
                }
                // Wrapped in its own try so a failure here is printed and does not undo the work
                // above.
                try {
                    db.addUnReadStatus("874134", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressView.stop();
        progressView.setVisibility(View.GONE);
    }

    /**
     * A failed request only hides the spinner and records the unread status, leaving the list
     * unchanged.
     */
    @Override
    public void OnTaskError(ResponseData responseData, int requestCode) {
        progressView.stop();
        progressView.setVisibility(View.GONE);
        try {
            db.addUnReadStatus("874134", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Child child = childAdapter.getItem(position);
        Intent intent = new Intent(context, DayCareActivity.class);
        intent.putExtra("child_details", new Gson().toJson(child));
        intent.putExtra("DateIntent", dateTime.getTime().getTime());
        startActivity(intent);
    }

    /**
     * A tap sends the child as JSON and the current date in milliseconds to DayCareActivity. This
     * screen is not finished, so back returns to the list, and long presses do nothing.
     */
    RecyclerItemClickListener.OnItemClickListener onItemClickListener = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Child child = childAdapter.getItem(position);
            Intent intent = new Intent(context, DayCareActivity.class);
            intent.putExtra("child_details", new Gson().toJson(child));
            intent.putExtra("DateIntent", dateTime.getTime().getTime());
            startActivity(intent);
        }

        @Override
        public void onItemLongPress(View view, int position) {
        }
    };

    final CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            // Rejects only dates after this moment, so today passes and tomorrow shows a toast
            // while the dialog stays open for another pick.
            if (date.compareTo(Calendar.getInstance().getTime()) > 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.please_select_current_or_previous_date), Toast.LENGTH_SHORT).show();
            } else {
                // dateTime is changed before the request so that both the header fetch and later
                // intents use the picked date.
                dateTime.setTime(date);
                setSubTitle(formatter.format(date));
                dialogCaldroidFragment.dismiss();
                progressView.start();
                progressView.setVisibility(View.VISIBLE);
                UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                userPreferenceManager.setDayCareDateTime(String.valueOf(date));

                // Reloads the headers for the new date, and daycareListener then rebuilds the
                // list.
                TaskExecutor.execute(new DayCareTask.GetDaycare(
                        DayCareGradeChildActivity.this, daycareListener, DayCareGradeChildActivity.this.selectedGradeId, dateTime, loggedInUserId));
            }
        }

        @Override
        public void onChangeMonth(int month, int year) {
        }

        @Override
        public void onLongClickDate(Date date, View view) {
        }

        @Override
        public void onCaldroidViewCreated() {
        }

    };

    /**
     * Handles the header response: it stores the headers in preferences, finds header children
     * missing from the database, and rebuilds the adapter with the headers.
     */
    CustomListener.DaycareListener daycareListener = new CustomListener.DaycareListener() {
        @Override
        public void onSuccess(String response, String notificationsType) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            Logger.logger("daycareListener response = " + response);
            ArrayList<DayCareHeader> dayCareFilledHeadersResponses = new ArrayList<>();
            com.rennonor.SchoolDiary.UserPreferenceManager userPreferenceManager = com.rennonor.SchoolDiary.UserPreferenceManager.Companion.forUser(loggedInUserId, context);

            // The refresh flag is cleared on both success and error.
            DAYCARE_REFRESH = false;
            try {
                // An empty response leaves the stored headers from the previous fetch in place,
                // while a response with an empty header list stores an empty list and so clears
                // them.
                if (!response.isEmpty()) {
                    DayCare dayCare = new Gson().fromJson(response, DayCare.class);
                    if (!dayCare.getDayCareFilledHeadersResponses().isEmpty()) {
                        userPreferenceManager.setDayCareHeaders(dayCare.getDayCareFilledHeadersResponses());
                    } else {
                        userPreferenceManager.setDayCareHeaders(dayCareFilledHeadersResponses);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Headers are read back from preferences, so the adapter below uses the stored set
            // even if parsing above failed.
            ArrayList<DayCareHeader> newHeaderList = userPreferenceManager.getDayCareHeaders();
            Gson gson = new Gson();
            String strDayCareFilledHeadersResponses = gson.toJson(newHeaderList);
            Logger.logger("dayCareFilledHeadersResponses11 = " + strDayCareFilledHeadersResponses);
            childrens = db.getChildren(selectedGradeId + "");
            Logger.logger("childrensSize = " +childrens.size());

            // Collects header child ids with no local match, e.g. headers for children 10, 11 and
            // 12 against local children 10 and 12 add 11.
            if (newHeaderList != null && newHeaderList.size() > 0) {
                for (DayCareHeader dayCareHeader : newHeaderList) {
                    boolean contains = false;
                    for (Child child : childrens) {
                        if (child.getId() == dayCareHeader.getChildId()) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains)
                        newChilds.add(dayCareHeader.getChildId());
                }

                if (newChilds.size() > 0) {

                    // Looks up the missing children by id, and the result reaches childsListener.
                    TaskExecutor.execute(new AttendanceTask.GetChildsById(
                            childsListener, newChilds, loggedInUserId));
                }
            }

            try {
                db.addUnReadStatus("874134", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Built even while the id lookup is pending; childsListener only writes to the
            // database and never replaces this adapter.
            childAdapter = new ChildsFilterAdapter(context, children, true,
                    false, false, selectedChildIds,
                    onSelectAllStateChanged, userPreferenceManager.getDayCareHeaders());
            childAdapter.setOnItemClick(onItemClickListener);
            recyclerView.setAdapter(childAdapter);
        }

        // On error only the flag and the unread status are updated, and the list stays as it was.
        @Override
        public void onError(String response) {
            DAYCARE_REFRESH = false;
            try {
                db.addUnReadStatus("874134", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives the children fetched by id, writes them to the database and refreshes the day-care
     * records.
     */
    private CustomListener.ResponseListener childsListener = new CustomListener.ResponseListener() {
        @Override
        public void onSuccess(String response, long forUserId) {
            try {
                Type type = new TypeToken<List<Child>>() {
                }.getType();
                // This local list shadows the children field, so the list shown on screen is not
                // changed here.
                ArrayList<Child> children = (ArrayList<Child>) new Gson().fromJson(response, type);
                Logger.logger("children = " + new Gson().toJson(children));
                // Every returned child is written with updateChildrenAdmin, but only those marked
                // in day care are added to newChildren, and the whole accumulated newChildren list
                // goes to updateDayCareChildren.
                db.updateChildrenAdmin(children);
                childrens = db.getChildren(selectedGradeId + "");
                for (Child child : children) {
                    if (child.isInDayCare())
                        newChildren.add(child);
                }
                progressView.stop();
                progressView.setVisibility(View.GONE);
                Logger.logger("newChildrenSize = " + newChildren.size());
                db.updateDayCareChildren(newChildren);
                try {
                    db.addUnReadStatus("874134", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A failed lookup only hides the spinner, leaving the database unchanged.
        @Override
        public void onError(String response, long forUserId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    };
}
