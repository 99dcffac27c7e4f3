/*
 * Shows one day's attendance for a grade section or an activity group, and hands the records to a
 * review screen. init reads the intent extras, then either sends one of two requests or, when
 * offline, reads a cached list kept per user in the preference store. The grade listener may first
 * fetch children it does not know by id, through childsListener, before calling showData; the
 * group listener builds the children from the response itself and calls showGroupData. Both show
 * methods turn the response into AttendanceResponse records, cache them under a grade/date key,
 * put the roll-numbered records first and the unnumbered ones after, and bind that list to the
 * grid adapter. The search filter, the layout toggle and the group date picker each rebuild the
 * adapter from the shared fields attendances, rollNoList, childAttendance and canSubmit.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.ProgressView;
import com.roomorama.caldroid.CaldroidFragment;
import com.rennonor.SchoolDiary.util.CalendarFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.activity.v3.AttendanceReviewActivity;
import com.rennonor.SchoolDiary.adapter.AttendanceGridAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.AttendanceChildResponse;
import com.rennonor.SchoolDiary.pojo.AttendanceResponse;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.GroupAttendanceResponse;
import com.rennonor.SchoolDiary.services.models.PeriodResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Dialogs;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AttandanceActivity extends BaseActivity {

    private Context context;
    private GridView grid;
    /**
     * attendances holds every record for the day and feeds the present count, the search and the
     * review screen; rollNoList becomes the display order, with records sorted by roll number
     * followed by nameList, which holds the records whose roll number is 0.
     */
    private List<AttendanceResponse> attendances, rollNoList, nameList;
    /**
     * Cell layout passed to every new adapter; changeLayout swaps it between the list and grid
     * layouts.
     */
    int layoutResourceId = R.layout.attendance_list_single;
    private AttendanceGridAdapter adapter;
    private CheckBox ctMarkAll;
    private TextView showPresentCount;
    /**
     * Formats the day shown in the action bar subtitle and in the no-student dialog; the 5th of
     * March gives "05 Mar".
     */
    final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");
    /**
     * Epoch millis from the "DateIntent" extra, 0 if that extra is absent; it seeds calendar and
     * is passed to the record conversion and, for grades, to the review screen.
     */
    private long dateTime;
    private ArrayList<Child> children;
    private AttendanceChildResponse childAttendance;
    /**
     * Child ids that appear in the grade's attendance response but not in the local database;
     * getGradeAttendanceListener fills it and passes it to GetChildsById.
     */
    private List<Long> newChilds = new ArrayList<>();
    private RelativeLayout markAllStudents;
    private Grade selectedGrade;
    private Calendar calendar;
    /**
     * false means one column using attendance_list_single; true means three columns using
     * attendance_grid_single.
     */
    private boolean isGrid = false;
    private boolean canTakeAttendance;
    private ProgressView progressView;
    private MenuItem menuUpdate, menuListType, menuNavMore, menuDate;
    /**
     * Stored so that onCreateOptionsMenu can apply the value if the data arrives before the menu
     * is inflated; showData also sets menuUpdate directly when the menu already exists.
     */
    private boolean updateVisible = true;
    /**
     * When true, showing the update action and keeping the mark-all row also require canSubmit.
     */
    private boolean isLyceum = false;
    private long periodId, gradeId;
    private boolean canSubmit;
    /**
     * Starts at the time the activity is created and is replaced by each date picked in the
     * calendar dialog; for groups it is sent to the review screen as "dateTime".
     */
    Long Currdate = new Date().getTime();
    private ArrayList<PeriodResponse> allPeriods;
    TextView markAllPresentText;
    private boolean checkBoxEnable;
    /**
     * Records matching the current search text; RefreshList rebuilds it on every query change.
     */
    private ArrayList<AttendanceResponse> finalChildrenList;
    /**
     * Kept so that onSelectDate can close the dialog once a valid date has been chosen.
     */
    private CaldroidFragment dialogCaldroidFragment = null;
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init and the findViewById calls, or those lookups return
        // null.
        setContentView(R.layout.attendance_activity);
        context = this;
        markAllStudents = findViewById(R.id.lyMidle);
        // init binds ctMarkAll and markAllPresentText, which the listeners below need, and starts
        // loading the data.
        init();
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // The tip is shown once per activity class name for this user; the flag is cleared
        // straight after the dialog is shown.
        if (userPreferenceManager.getTipAttendance(getClass().getName())) {
            Dialogs.showDialogAlert(this, "" + getResources().getString(R.string.tip), getResources().getString(R.string.click_to_mark_present));
            userPreferenceManager.setTipAttendance(false, getClass().getName());
        }
        // Tapping the label flips the checkbox, and that change then reaches the checked-change
        // listener below, so the label and the box behave the same.
        markAllPresentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ctMarkAll.isChecked()) {
                    ctMarkAll.setChecked(false);
                } else {
                    ctMarkAll.setChecked(true);
                }
            }
        });
        // Checking marks every student through the adapter; unchecking clears them only while
        // checkBoxEnable is false, which is its default value here.
        ctMarkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // adapter stays null until data is bound, so toggling before the load finishes
                // does nothing.
                if (adapter != null) {
                    if (isChecked) {
                        adapter.setAllChecked(true);
                    } else {
                        if (!checkBoxEnable) {
                            adapter.setAllChecked(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the adapter with the new layout and column count. It binds the full rollNoList, so
     * any search filter in effect is no longer applied after a switch.
     */
    public void changeLayout() {
        if (isGrid) {
            grid.setNumColumns(3);
            layoutResourceId = R.layout.attendance_grid_single;
        } else {
            grid.setNumColumns(1);
            layoutResourceId = R.layout.attendance_list_single;
        }
        adapter = new AttendanceGridAdapter(this, layoutResourceId, rollNoList, ctMarkAll, showPresentCount, getPresentCount(attendances), loggedInUserId, canSubmit);
        grid.setAdapter(adapter);
        // Groups keep the permission that showGroupData set; grades read it again from
        // childAttendance.
        if (!selectedGrade.getIsGroup()) canTakeAttendance = childAttendance.isCanTakeAttendance();
        adapter.canTakeAttendance = canTakeAttendance;
        adapter.notifyDataSetChanged();
    }

    public void init() {
        grid = (GridView) findViewById(R.id.grid);
        ctMarkAll = (CheckBox) findViewById(R.id.ctMarkAll);
        markAllPresentText = findViewById(R.id.markAllPresentText);
        showPresentCount = (TextView) findViewById(R.id.showPresentCount);
        progressView = (ProgressView) findViewById(R.id.progressView);
        // Fresh lists so that both the offline path here and the later show methods start by
        // adding to empty collections.
        attendances = new ArrayList<>();
        rollNoList = new ArrayList<>();
        nameList = new ArrayList<>();
        childAttendance = new AttendanceChildResponse();
        children = new ArrayList<>();
        allPeriods = new ArrayList<>();

        dateTime = getIntent().getLongExtra("DateIntent", 0);
        periodId = getIntent().getLongExtra("periodId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        // This replaces the empty list above and can be null when the extra is missing;
        // onOptionsItemSelected checks for null before passing it on.
        allPeriods = (ArrayList<PeriodResponse>) getIntent().getSerializableExtra("allPeriods");

        // selectedGrade must be present in the intent, because getIsGroup is called on it straight
        // away.
        selectedGrade = (Grade) getIntent().getSerializableExtra("grade_details");
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        // Group titles leave out the section name, while grade titles read "name-section".
        if (selectedGrade.getIsGroup()) {
            Common.INSTANCE.showActionBar(this, selectedGrade.getName(), formatter.format(calendar.getTime()));
        } else {
            Common.INSTANCE.showActionBar(this, selectedGrade.getName() + "-" + selectedGrade.getSectionName(), formatter.format(calendar.getTime()));
        }

        // Online, the spinner runs until the chosen listener's onSuccess or onError stops it.
        if (IOUtils.isConnectingToInternet(this.getApplicationContext())) {
            progressView.start();
            progressView.setVisibility(View.VISIBLE);
            if (selectedGrade.getIsGroup()) {
                // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded: month
                // index 2 and day 5 give "...-3-5" after "activity-groups/<id>/attendance/".
                TaskExecutor.execute(new AttendanceTask.GetGroupDailyAttendance(getGroupAttendanceListener, "activity-groups/" + selectedGrade.getId() + "/attendance/" +
                        calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH), loggedInUserId));
            } else {
                // Grade requests use "<gradeId>/<y-m-d>/<periodId>", so each period of a day is
                // asked for separately.
                TaskExecutor.execute(new AttendanceTask.GetGradeAttendance(getGradeAttendanceListener, "" + selectedGrade.getId() + "/" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + periodId, loggedInUserId));
            }
        } else {
            // Offline, the user is warned, and the last cached list for this grade and day is
            // shown if there is one.
            progressView.start();
            progressView.setVisibility(View.VISIBLE);
            Dialogs.showDialogAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.please_check_your_internet));
            UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            // The key is "<gradeId>/<y-m-d>" with no period, the same key the show methods write,
            // so all periods of one day share a single cache entry.
            attendances = userPreferenceManager.getGradeAttendanceForMonth(selectedGrade.getId() + "/" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            if (attendances != null && attendances.size() > 0) {
                // Each record goes to rollNoList when it has a roll number and to nameList
                // otherwise, and the list it joined is sorted again after every insert.
                for (int i = 0; i < attendances.size(); i++) {
                    if (attendances.get(i).getChild().getRollNumber() != 0) {
                        rollNoList.add(attendances.get(i));
                        Logger.logger("rollNoListBeforeSort = " + new Gson().toJson(rollNoList));
                        sortArrayListByRollNo();
                        Logger.logger("rollNoListAfterSort = " + new Gson().toJson(rollNoList));
                    } else {
                        nameList.add(attendances.get(i));
                        Logger.logger("nameListBeforeSort = " + new Gson().toJson(nameList));
                        sortArrayListByName();
                        Logger.logger("nameListAfterSort = " + new Gson().toJson(nameList));
                    }
                }
                // Unnumbered students are shown after all numbered ones, in name order.
                if (nameList != null && nameList.size() > 0) {
                    rollNoList.addAll(nameList);
                }
                int count = getPresentCount(attendances);
                // Shown as present over total; 18 present out of 20 displays "18/20".
                showPresentCount.setText("" + count + "/" + attendances.size());
                adapter = new AttendanceGridAdapter(this, layoutResourceId, rollNoList, ctMarkAll, showPresentCount, count, loggedInUserId, canSubmit);
                grid.setAdapter(adapter);
            }

            // The offline path finishes here, so the spinner is stopped straight away.
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    }

    CustomListener.ResponseListener getGroupAttendanceListener = new CustomListener.ResponseListener() {
        @Override
        public void onSuccess(String result, long reqId) {
            // Parses the group response with Gson.
            Type type = new TypeToken<GroupAttendanceResponse>() {
            }.getType();
            GroupAttendanceResponse groupattendanceResponse = new Gson().fromJson(result, type);
            ArrayList<AttendanceChildResponse.Attendance> attendances = new ArrayList<>();
            if (groupattendanceResponse.attendance != null) for (GroupAttendanceResponse.Attendance attendance : groupattendanceResponse.attendance) {
                AttendanceChildResponse.Attendance att = new AttendanceChildResponse.Attendance();
                att.setChildId(attendance.getId());
                att.setMode(attendance.getMode());
                attendances.add(att);
            }
            // canSubmit is taken from childAttendance, not from the group response.
            canSubmit = childAttendance.getCanSubmit();
            Logger.logger("getGradeAttendanceListener childAttendance = " + new Gson().toJson(childAttendance));
            // Children start from the database rows stored under this group's id, and a Child is
            // then added for each member in the response.
            children = db.getChildren("" + selectedGrade.getId());
            Logger.logger("getGradeAttendanceListener Childs from DB:" + new Gson().toJson(children));
            if (groupattendanceResponse.getAttendance() != null && groupattendanceResponse.getAttendance().size() > 0) {
                for (GroupAttendanceResponse.Attendance attendance : groupattendanceResponse.getAttendance()) {
                    Child child = new Child();
                    child.setId(attendance.getId());
                    child.setFirstName(attendance.getFirstName());
                    child.setMiddleName(attendance.getMiddleName());
                    child.setLastName(attendance.getLastName());
                    // Missing name parts become empty strings but both spaces stay, so "Ann", null
                    // and "Lee" give "Ann  Lee".
                    child.setFullName((attendance.getFirstName() == null ? "" : attendance.getFirstName()) + " " +
                            (attendance.getMiddleName() == null ? "" : attendance.getMiddleName())+ " " +
                            (attendance.getLastName() == null ? "" : attendance.getLastName()));
                    Log.d("child", new Gson().toJson(child));
                    children.add(child);
                }
                Logger.logger("getGradeAttendanceListener getGradeAttendanceListener newChilds.length = " + newChilds.size());
                // showGroupData runs synchronously here, so the spinner below stops only after the
                // grid is bound.
                showGroupData(reqId, groupattendanceResponse);
            } else {
                // With no members for the chosen day, groups also get a toast, because they can
                // choose another date from the menu.
                Dialogs.showDialogAlert(AttandanceActivity.this, getResources().getString(R.string.app_name), "No student at " + formatter.format(calendar.getTime()) + " for " + selectedGrade.getName(), !selectedGrade.getIsGroup());
                if (selectedGrade.getIsGroup()) {
                    Toast.makeText(context, "Please try changing date to view student list", Toast.LENGTH_SHORT).show();
                }
            }

            progressView.stop();
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String error, long reqId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    };

    CustomListener.ResponseListener getGradeAttendanceListener = new CustomListener.ResponseListener() {
        @Override
        public void onSuccess(String result, long reqId) {
            Type type = new TypeToken<AttendanceChildResponse>() {
            }.getType();
            // Gson returns null for an empty body, so an empty response object takes its place and
            // the getters below stay usable.
            childAttendance = new Gson().fromJson(result, type);
            if (childAttendance == null) childAttendance = new AttendanceChildResponse();
            canSubmit = childAttendance.getCanSubmit();
            Logger.logger("getGradeAttendanceListener childAttendance = " + new Gson().toJson(childAttendance));
            children = db.getChildren("" + selectedGrade.getId());
            Logger.logger("getGradeAttendanceListener Childs from DB:" + new Gson().toJson(children));
            if (childAttendance != null && childAttendance.getAttendance() != null && childAttendance.getAttendance().size() > 0) {
                // Collect children that are in the attendance but not yet in the local database
                for (AttendanceChildResponse.Attendance attendance : childAttendance.getAttendance()) {
                    // Linear search of the local children for each attendance entry, which costs
                    // entries times children comparisons.
                    boolean childPresentInGrade = false;
                    for (Child child : children) {
                        if (child.getId() == attendance.getChildId()) {
                            childPresentInGrade = true;
                            break;
                        }
                    }
                    if (childPresentInGrade == false) {
                        newChilds.add(attendance.getChildId());
                    }
                }
                Logger.logger("getGradeAttendanceListener getGradeAttendanceListener newChilds.length = " + newChilds.size());
                // Any unknown child triggers a fetch by id, and showData then runs from
                // childsListener; otherwise the data is shown at once.
                if (newChilds.size() > 0) {
                    TaskExecutor.execute(new AttendanceTask.GetChildsById(childsListener, newChilds, reqId));
                } else {
                    showData(reqId);
                }
            } else {
                Dialogs.showDialogAlert(AttandanceActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.no_children_in_specified_grade), true);
            }

            // This runs as soon as the fetch is queued, so the spinner can stop before
            // GetChildsById answers.
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String error, long reqId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Saves the fetched children to the database and then reads the grade's children again, so
     * that showData can pair every attendance entry with a child. A parse or database exception
     * shows a toast and leaves the grid unbound.
     */
    private CustomListener.ResponseListener childsListener = new CustomListener.ResponseListener() {
        @Override
        public void onSuccess(String result, long reqId) {
            try {
                Type type = new TypeToken<List<Child>>() {
                }.getType();
                ArrayList<Child> childrenAdded = new Gson().fromJson(result, type);
                Logger.logger("children = " + new Gson().toJson(childrenAdded));
                db.updateChildrenAdmin(childrenAdded);
                children = db.getChildren("" + selectedGrade.getId());
                Logger.logger("childrensOnSuccess = " + new Gson().toJson(children));
                showData(reqId);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Unable to load student list", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String error, long reqId) {
            Toast.makeText(context, "Unable to load student list", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendance, menu);
        menuUpdate = menu.findItem(R.id.action_update);
        // updateVisible may already have been set by showData if the data arrived before the menu
        // was inflated.
        menuUpdate.setVisible(updateVisible);
        menuListType = menu.findItem(R.id.action_list_type);
        menuNavMore = menu.findItem(R.id.navMore);
        menuDate = menu.findItem(R.id.action_update_date);
        menuListType.setVisible(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Both typing and submitting re-run the filter, so results follow each keystroke.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                RefreshList(newText);
                Logger.logger("onQueryTextChange" + newText);
                return true;
            }

            public boolean onQueryTextSubmit(String query) {
                Logger.logger("onQueryTextChange" + query);
                RefreshList(query);
                return true;
            }
        };
        // Only groups can choose another date, from the date action; grades get the "more" menu
        // instead.
        if (selectedGrade.getIsGroup()) {
            menuNavMore.setVisible(false);
        } else {
            menuDate.setVisible(false);
        }
        searchView.setOnQueryTextListener(queryTextListener);
        return true;
    }


    // Filters the list by full name, scholar number and roll number
    private void RefreshList(String Pname) {
        // Searches attendances rather than rollNoList, so the results follow attendances order.
        // The match is a case-insensitive substring of "first middle last scholar roll": the query
        // "12" matches roll 12, roll 120 and any scholar number that contains 12, and an empty
        // query matches everyone.
        finalChildrenList = new ArrayList<>();
        if (attendances != null) {
            for (int i = 0; i < attendances.size(); i++) {
                Child child = attendances.get(i).getChild();
                String childname = child.getFirstName();
                if (child.getMiddleName() != null) {
                    childname += " " + child.getMiddleName();
                }
                if (child.getLastName() != null) {
                    childname += " " + child.getLastName();
                }
                String childSearchText = childname + " " + child.getScholarNumber() + " " + child.getRollNumber();
                if (childSearchText.toLowerCase().contains(Pname.toLowerCase())) {
                    finalChildrenList.add(attendances.get(i));
                }
            }
        }
        // The present count always covers all records, not only the ones that matched the search.
        adapter = new AttendanceGridAdapter(this, layoutResourceId, finalChildrenList, ctMarkAll, showPresentCount, getPresentCount(attendances), loggedInUserId, canSubmit);
        grid.setAdapter(adapter);
        if (!selectedGrade.getIsGroup()) canTakeAttendance = childAttendance.isCanTakeAttendance();
        adapter.canTakeAttendance = canTakeAttendance;
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_update) {
            Intent intent = new Intent(this, AttendanceReviewActivity.class);
            if (selectedGrade.getIsGroup()) {
                intent.putExtra("attendanceObject", (Serializable) attendances);
                intent.putExtra("dateTime", Currdate);
                intent.putExtra("periodId", periodId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("canSubmit", canSubmit);
                intent.putExtra("isGroup", selectedGrade.getIsGroup());
                if (allPeriods != null) {
                    intent.putExtra("allPeriods", allPeriods);
                }
                // Putting "gradeId" a second time replaces the earlier value, so the review screen
                // receives selectedGrade.getId().
                intent.putExtra("gradeId", selectedGrade.getId());
            } else {
                intent.putExtra("attendanceObject", (Serializable) attendances);
                intent.putExtra("dateTime", dateTime);
                intent.putExtra("periodId", periodId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("canSubmit", canSubmit);
                intent.putExtra("isGroup", selectedGrade.getIsGroup());
                if (allPeriods != null) {
                    intent.putExtra("allPeriods", allPeriods);
                }
                intent.putExtra("gradeId", selectedGrade.getId());
            }
            // Request code 1; onActivityResult closes this screen when the review returns
            // RESULT_OK.
            startActivityForResult(intent, 1);
        } else if (item.getItemId() == R.id.action_month_summary) {
            // Opens the month calendar for this grade and closes this screen, so going back does
            // not return here.
            Intent i = new Intent(context, CalendarActivity.class);
            i.putExtra("ISTODAY", true);
            i.putExtra("grade_details", selectedGrade);
            i.putExtra("isGrade", true);
            i.putExtra("enable_menu", true);
            i.putExtra("attendancePermission", canTakeAttendance);
            startActivity(i);
            finish();
        } else if (item.getItemId() == R.id.action_list_type) {
            // After a switch, the menu title names the other view the user can switch to, such as
            // "list view" while the grid is showing.
            boolean wasGrid = isGrid;
            isGrid = !wasGrid;
            if (!wasGrid) {
                menuListType.setTitle(context.getString(R.string.list_view));
            } else {
                menuListType.setTitle(context.getString(R.string.grid_view));
            }
            changeLayout();
        } else if (item.getItemId() == R.id.action_update_date) {

            showCalendar();
        }
        return true;
    }

    /**
     * Builds the records for a grade from childAttendance and children, caches them, orders them
     * and binds the adapter, then applies the permission and role rules to the update action and
     * the mark-all row.
     */
    public void showData(long reqId) {
        if (children != null && children.size() > 0) {
            // Pairs each server attendance entry with its local child and stores the result under
            // the same key that the offline path in init reads.
            attendances = IOUtils.childToAttendanceModel(childAttendance.getAttendance(), children, dateTime, db, periodId);
            UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            userPreferenceManager.setGradeAttendanceForMonth(new Gson().toJson(attendances), selectedGrade.getId() + "/" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            Logger.logger("attendances 1 = " + new Gson().toJson(attendances));
            // rollNoList and nameList are not cleared here, so records are added after whatever
            // they already hold.
            for (int i = 0; i < attendances.size(); i++) {
                if (attendances.get(i).getChild().getRollNumber() != 0) {
                    rollNoList.add(attendances.get(i));
                    Logger.logger("rollNoListBeforeSort = " + new Gson().toJson(rollNoList));
                    sortArrayListByRollNo();
                    Logger.logger("rollNoListAfterSort = " + new Gson().toJson(rollNoList));
                } else {
                    nameList.add(attendances.get(i));
                    Logger.logger("nameListBeforeSort1 = " + new Gson().toJson(nameList));
                    sortArrayListByName();
                    Logger.logger("nameListAfterSort1 = " + new Gson().toJson(nameList));
                }
            }
            if (nameList != null && nameList.size() > 0) {
                rollNoList.addAll(nameList);
            }
            int count = getPresentCount(attendances);
            showPresentCount.setText("" + count + "/" + attendances.size());
            Logger.logger("attendancesList =" + new Gson().toJson(attendances));
            adapter = new AttendanceGridAdapter(this, layoutResourceId, rollNoList, ctMarkAll, showPresentCount, count, loggedInUserId, canSubmit);
            // canTakeAttendance is read before the role check, so it is set for every role.
            canTakeAttendance = childAttendance.isCanTakeAttendance();
            adapter.canTakeAttendance = canTakeAttendance;
            UserPreferenceManager userPreferenceManager1 = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context);
            String userRole = userPreferenceManager1.getUserRole();
            // A null role, or a role equal to branchAdmin or principal ignoring case, skips this
            // block: the update action keeps its current visibility and the mark-all row stays.
            // For a teacher without permission to take attendance, both are hidden.
            if (userRole != null && !userRole.equalsIgnoreCase("branchAdmin") && !userRole.equalsIgnoreCase("principal")) {
                if (isLyceum) {
                    updateVisible = canSubmit && canTakeAttendance;
                } else {
                    updateVisible = canTakeAttendance;
                }
                if (menuUpdate != null) menuUpdate.setVisible(updateVisible);
                if ((isLyceum && !canSubmit) || !canTakeAttendance) {
                    markAllStudents.setVisibility(View.GONE);
                }
            }
            // The adapter is bound only after the permission is set on it, so its first draw
            // already uses that permission.
            grid.setAdapter(adapter);
        } else {
            Dialogs.showDialogAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.no_children_in_specified_grade), true);
        }
    }

    /**
     * Same steps as showData for an activity group, with the permission taken from the group
     * response.
     */
    public void showGroupData(long reqId,
                              GroupAttendanceResponse groupattendanceResponse) {
        if (children != null && children.size() > 0) {
            attendances = IOUtils.GroupchildToAttendanceModel(groupattendanceResponse.getAttendance(), children, dateTime, periodId);
            UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            userPreferenceManager.setGradeAttendanceForMonth(new Gson().toJson(attendances), selectedGrade.getId() + "/" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            Logger.logger("attendances 1 = " + new Gson().toJson(attendances));
            // Cleared first, so choosing another date from the calendar does not add that day's
            // records after the previous day's.
            rollNoList = new ArrayList<>();
            nameList = new ArrayList<>();
            for (int i = 0; i < attendances.size(); i++) {
                if (attendances.get(i).getChild().getRollNumber() != 0) {
                    rollNoList.add(attendances.get(i));
                    Logger.logger("rollNoListBeforeSort = " + new Gson().toJson(rollNoList));
                    sortArrayListByRollNo();
                    Logger.logger("rollNoListAfterSort = " + new Gson().toJson(rollNoList));
                } else {
                    nameList.add(attendances.get(i));
                    Logger.logger("nameListBeforeSort1 = " + new Gson().toJson(nameList));
                    sortArrayListByName();
                    Logger.logger("nameListAfterSort1 = " + new Gson().toJson(nameList));
                }
            }
            if (nameList != null && nameList.size() > 0) {
                rollNoList.addAll(nameList);
            }
            int count = getPresentCount(attendances);
            showPresentCount.setText("" + count + "/" + attendances.size());
            Logger.logger("attendancesList =" + new Gson().toJson(attendances));
            adapter = new AttendanceGridAdapter(this, layoutResourceId, rollNoList, ctMarkAll, showPresentCount, count, loggedInUserId, canSubmit);
            canTakeAttendance = groupattendanceResponse.isCanTakeAttendance();
            adapter.canTakeAttendance = canTakeAttendance;
            UserPreferenceManager userPreferenceManager1 = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context);
            String userRole = userPreferenceManager1.getUserRole();
            if (userRole != null && !userRole.equalsIgnoreCase("branchAdmin") && !userRole.equalsIgnoreCase("principal")) {
                if (isLyceum) {
                    updateVisible = canSubmit && canTakeAttendance;
                } else {
                    updateVisible = canTakeAttendance;
                }
                if (menuUpdate != null) menuUpdate.setVisible(updateVisible);
                if ((isLyceum && !canSubmit) || !canTakeAttendance) {
                    markAllStudents.setVisibility(View.GONE);
                }
            }
            grid.setAdapter(adapter);
        } else {
            Dialogs.showDialogAlert(this, getResources().getString(R.string.app_name), getResources().getString(R.string.no_children_in_specified_grade), true);
        }
    }

    /**
     * Modes "1", "2" and "3" count as present and any other value does not; modes 1, 0 and 3 give
     * 2. A record with a null mode throws NullPointerException.
     */
    public int getPresentCount(List<AttendanceResponse> attendance) {

        int count = 0;
        for (AttendanceResponse attendanceResp : attendance) {
            if (attendanceResp.getMode().equals("1") || attendanceResp.getMode().equals("2") || attendanceResp.getMode().equals("3")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sorts rollNoList by roll number, smallest first; rolls 3, 1 and 2 become 1, 2 and 3. Only
     * nonzero roll numbers reach this list, so the zero checks never decide the order.
     */
    protected void sortArrayListByRollNo() {
        Collections.sort(rollNoList, new Comparator<AttendanceResponse>() {
            @Override
            public int compare(AttendanceResponse lhs, AttendanceResponse rhs) {
                if (lhs.getChild().getRollNumber() == 0) {
                    return 0;
                } else if (rhs.getChild().getRollNumber() == 0) {
                    return 0;
                } else {
                    return Integer.valueOf(lhs.getChild().getRollNumber()).compareTo(Integer.valueOf(rhs.getChild().getRollNumber()));
                }
            }
        });
    }

    /**
     * Sorts nameList in place; Collections.sort is stable, so students with the same first name
     * keep the order in which they were added.
     */
    protected void sortArrayListByName() {
        Collections.sort(nameList, new Comparator<AttendanceResponse>() {
            @Override
            public int compare(AttendanceResponse lhs, AttendanceResponse rhs) {
                // A child with a null first name sorts after named children. Names are
                // otherwise compared ignoring case.
                if (lhs.getChild().getFirstName() == null) {
                    return rhs.getChild().getFirstName() == null ? 0 : 1;
                } else if (rhs.getChild().getFirstName() == null) {
                    return -1;
                } else {
                    return lhs.getChild().getFirstName().compareToIgnoreCase(rhs.getChild().getFirstName());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK closes this screen, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Handles dates picked in the Caldroid dialog, which only groups can open, and loads that
     * day's group attendance.
     */
    CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {

            // Currdate is stored before the future-date check, so a rejected date is still what
            // the review screen receives.
            Currdate = date.getTime();
            // The grid and the count are cleared before the check, so choosing a future date
            // leaves the grid empty.
            adapter = new AttendanceGridAdapter(AttandanceActivity.this, layoutResourceId, new ArrayList<AttendanceResponse>(), ctMarkAll, showPresentCount, 0, loggedInUserId, canSubmit);
            grid.setAdapter(adapter);

            adapter.notifyDataSetChanged();
            showPresentCount.setText("0" + "/" + "0");

            Calendar today = Calendar.getInstance();
            // Future dates are rejected by comparing against the current moment; today and earlier
            // days are accepted.
            if (date.getTime() > today.getTimeInMillis()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.please_select_current_or_previous_date), Toast.LENGTH_SHORT).show();
            } else {
                calendar.setTimeInMillis(date.getTime());
                Common.INSTANCE.showActionBar(AttandanceActivity.this, selectedGrade.getName(), "" + formatter.format(calendar.getTime()));
                String date1 = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                // No spinner is started for this request; getGroupAttendanceListener stops and
                // hides the spinner when the response arrives.
                TaskExecutor.execute(new AttendanceTask.GetGroupDailyAttendance(getGroupAttendanceListener, "activity-groups/" + selectedGrade.getId() + "/attendance/" + date1, loggedInUserId));

                // The dialog is closed only for an accepted date, so after a rejected pick it
                // stays open for another choice.
                if (dialogCaldroidFragment != null) {
                    dialogCaldroidFragment.dismiss();
                }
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
     * A new dialog fragment is created each time and tied to listener; its title is passed in the
     * "dialogTitle" argument.
     */
    public void showCalendar() {
        dialogCaldroidFragment = new CalendarFragment();
        dialogCaldroidFragment.setCaldroidListener(listener);

        final Bundle state = new Bundle();
        state.putString("dialogTitle", getResources().getString(R.string.select_a_date));
        dialogCaldroidFragment.setArguments(state);
        dialogCaldroidFragment.show(getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
    }
    /**
     * Builds the picked day in a local Calendar that hides the field of the same name, then
     * requests that day's grade attendance for periodId. getGradeAttendanceListener handles the
     * reply and stops the spinner started here.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // The value passed to Calendar.MONTH is month plus one, and the request path below
            // uses calendar.get(Calendar.MONTH) without adding one again.
            calendar.set(Calendar.MONTH, month+1);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            progressView.start();
            progressView.setVisibility(View.VISIBLE);
            TaskExecutor.execute(new AttendanceTask.GetGradeAttendance(getGradeAttendanceListener, "" + selectedGrade.getId() + "/" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + periodId, loggedInUserId));

        }
    };
}
