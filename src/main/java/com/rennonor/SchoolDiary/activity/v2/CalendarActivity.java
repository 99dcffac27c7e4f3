/*
 * Shows a month calendar of attendance, either for one child under the "user" role or for one
 * grade under any other role. Days are coloured from data fetched per month, or read back from a
 * per-user cache when there is no connection. onCreate builds the CaldroidResourceFragment and
 * installs a CaldroidListener. Its onChangeMonth starts a request whose result reaches one of the
 * two ResponseListener fields, which store it in monthlyAttendance, cache it and recolour the
 * days. For non-"user" roles, tapping a date opens PeriodListActivity, after a confirmation dialog
 * when the date is in the past. selectedMonth and selectedYear are shared by the request paths,
 * the cache keys and grade reloads. isGroup switches all of these to group paths.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity;
import com.rennonor.SchoolDiary.activity.v3.PeriodListActivity;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.AttendanceHolidayResponse;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.GroupAttendanceHolidayResponse;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.Dialogs;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;
import com.rennonor.SchoolDiary.view.CaldroidResourceFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends BaseFragmentActivity {

    /**
     * Grade whose id builds staff request paths and cache keys. It comes from the intent when
     * "isGrade" is set, or from the action sheet, and is passed on to PeriodListActivity.
     */
    private Grade selectedGrade;
    /**
     * Child whose id builds "user"-role request paths and cache keys. It comes from the intent
     * extra or from a database lookup by CHILDID.
     */
    private Child selectedChild;
    private Context context;
    private CaldroidResourceFragment caldroidFragment;
    private CaldroidFragment dialogCaldroidFragment;
    /**
     * Last month loaded, from the network or the cache. Each success or offline read replaces it,
     * and onSelectDate checks its holidays.
     */
    private AttendanceHolidayResponse monthlyAttendance;
    private TextView selectGradeOrChild;
    /**
     * Index into grades of the item last picked in the action sheet.
     */
    protected int selectedPosition;
    private ArrayList<Grade> grades;
    /**
     * Month and year of the page shown. The month is 1-based, the same as Caldroid's MONTH
     * argument, and goes straight into paths: March becomes 3.
     */
    private int selectedYear;
    private int selectedMonth;
    private ProgressView progressView;
    /**
     * Read from the intent and forwarded to the fragment arguments under the same key.
     */
    private boolean isFromAttendance = false;
    /**
     * When true, onChangeMonth uses the activity-groups endpoints and "group/"-prefixed cache keys
     * built with groupId.
     */
    private boolean isGroup = false;
    private long groupId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity);
        context = this;
        // Clears the posted notification with this id as soon as the calendar opens.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(43539);
        // Must run before the click listener on selectGradeOrChild is set and before progressView
        // is used. Both fields are null until init assigns them.
        init();
        caldroidFragment = new CaldroidResourceFragment();
        isFromAttendance = getIntent().getBooleanExtra("isFromAttendance", false);
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        groupId = getIntent().getLongExtra("groupId", 0);
        // The same "grade_details" extra holds a Grade when "isGrade" is true and a Child
        // otherwise, so the cast depends on this flag.
        if (getIntent().getBooleanExtra("isGrade", false)) {
            selectedGrade = (Grade) getIntent().getSerializableExtra("grade_details");
            Common.INSTANCE.showActionBar(this, selectedGrade.getName() + " " + selectedGrade.getSectionName(), null);


        } else {
            if (getIntent().hasExtra("grade_details")) {
                selectedChild = (Child) getIntent().getSerializableExtra("grade_details");
                isFromAttendance = getIntent().getBooleanExtra("isFromAttendance", false);
            } else {
                // Without a serialized child, the child is loaded from the database by CHILDID,
                // which defaults to 0 when the extra is absent.
                long CHILDID = getIntent().getLongExtra("CHILDID", 0);
                selectedChild = db.getChildByID(CHILDID);
            }
            Common.INSTANCE.showActionBar(this, selectedChild.getFirstName() + " " + selectedChild.getLastName(), null);
        }
        try {
            // Any exception from this database call is printed and swallowed, so the screen still
            // opens.
            db.addUnReadStatus("0FAA32",0);

        }catch (Exception e){
            e.printStackTrace();
        }

        // On recreation, the fragment takes back its state from the bundle written by
        // onSaveInstanceState under the same key. selectedMonth and selectedYear are not assigned
        // on this path and only get values from onChangeMonth.
        if (savedInstanceState != null) {

            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is 0-based, so January gives 0 and is stored as 1. This matches the
            // 1–12 range Caldroid expects in its arguments.
            selectedMonth = cal.get(Calendar.MONTH) + 1;
            selectedYear = cal.get(Calendar.YEAR);
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            // Only a child is given child_id, because in grade mode selectedChild stays null.
            if (selectedChild != null)
                args.putLong("child_id", selectedChild.getId());
            args.putBoolean("isFromAttendance", isFromAttendance);
            caldroidFragment.setArguments(args);
        }
        selectGradeOrChild.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showActionSheet();
            }
        });
        // Roles are compared case-insensitively. "user" shows the parent legend, and every other
        // role shows the staff legend.
        UserPreferenceManager sp = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        if (sp.getUserRole().equalsIgnoreCase("user")) {
            ((LinearLayout) findViewById(R.id.legendContainer)).setVisibility(View.VISIBLE);
            findViewById(R.id.legendContainerStaff).setVisibility(View.GONE);
        } else {
            findViewById(R.id.legendContainer).setVisibility(View.GONE);
            findViewById(R.id.legendContainerStaff).setVisibility(View.VISIBLE);
        }


        // Puts the calendar fragment into the calendar1 container. The colour setters later
        // replace it there again.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();


        final CaldroidListener listener = new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                // The role is read again on every tap, and only non-"user" roles act on a date.
                // For "user" roles the tap does nothing.
                UserPreferenceManager spMenager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                if (!spMenager.getUserRole().equalsIgnoreCase("user")) {
                    // present holds the current instant including the time of day, which drives
                    // the comparisons below.
                    Calendar present = Calendar.getInstance();
                    Intent i = new Intent(context, PeriodListActivity.class);
                    Logger.logger("Date =" + date.getTime());
                    i.putExtra("DateIntent", date.getTime());
                    // ISTODAY is true on every launch of PeriodListActivity from this screen, here
                    // and in ShowAlertDialog. The date itself travels as DateIntent in
                    // milliseconds.
                    i.putExtra("ISTODAY", true);
                    i.putExtra("isGrade", true);
                    i.putExtra("grade_details", selectedGrade);
                    boolean isholiday = false;
                    // A holiday matches only when its parsed Date has exactly the same getTime
                    // value as the tapped date. Each match shows one dialog, and isholiday stops
                    // the navigation below.
                    if (monthlyAttendance != null && monthlyAttendance.getHolidays() != null && monthlyAttendance.getHolidays().size() > 0) {
                        for (String holiday : monthlyAttendance.getHolidays()) {
                            if (DateUtils.getDateFromString(holiday).getTime() == date.getTime()) {
                                new AlertDialog.Builder(context)
                                        .setTitle(context.getResources().getString(R.string.holiday))
                                        .setMessage(context.getResources().getString(R.string.attendance_is_not_alloed_on_sunday))
                                        .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).show();
                                isholiday = true;
                            }
                        }
                    }
                    if (!isholiday) {
                        // Because present carries the time of day, an exact match is rare. Any
                        // later date, such as tomorrow, shows the toast. Today at midnight, tapped
                        // at 10:00, compares below zero, passes isSameDay and opens as today.
                        // Older dates reach the past-date dialog.
                        if (date.compareTo(present.getTime()) == 0) {
                            i.putExtra("ISTODAY", true);
                            // The calendar finishes after starting the period list, so going back
                            // does not return here.
                            com.rennonor.SchoolDiary.activity.v2.CalendarActivity.this.startActivity(i);
                            com.rennonor.SchoolDiary.activity.v2.CalendarActivity.this.finish();
                        } else if (date.compareTo(present.getTime()) > 0) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.please_select_current_or_previous_date), Toast.LENGTH_SHORT).show();
                        } else if (DateUtils.isSameDay(date, present.getTime(), true)) {
                            i.putExtra("ISTODAY", true);
                            com.rennonor.SchoolDiary.activity.v2.CalendarActivity.this.startActivity(i);
                            com.rennonor.SchoolDiary.activity.v2.CalendarActivity.this.finish();
                        } else {
                            // attendancePermission defaults to true when absent. It changes only
                            // the dialog message: both choices lead to the same Proceed action.
                            if (getIntent().getBooleanExtra("attendancePermission", true))
                                ShowAlertDialog(CalendarActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.you_are_updating_attendance_for_a_past_date), date);
                            else
                                ShowAlertDialog(CalendarActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.viewing_previous_attendance), date);
                        }

                    }


                }
            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Stored first because the request paths, cache keys, offline reads and later
                // grade reloads all read these fields.
                selectedMonth = month;
                selectedYear = year;
                UserPreferenceManager sp = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                if (isGroup) {
                    if (IOUtils.isConnectingToInternet(getApplicationContext())) {
                        if (sp.getUserRole().equalsIgnoreCase("user")) {

                            // "user" roles go through TaskExecutor and other roles call execute()
                            // directly, each with a different boolean flag. For group 7, child 42
                            // and month 3, the path is "activity-groups/7/children/42/3/Y".
                            TaskExecutor.execute(new AttendanceTask.GroupAttendance(CalendarActivity.this.groupAttendanceListener, "activity-groups/" + groupId + "/children/" + selectedChild.getId() + "/" + selectedMonth + "/" + selectedYear, false, loggedInUserId));
                        } else {
                            new AttendanceTask.GroupAttendance(CalendarActivity.this.groupAttendanceListener, "activity-groups/" + groupId + "/" + selectedMonth + "/" + selectedYear, true, loggedInUserId).execute();
                        }
                        // The spinner keeps running until one of the response listeners stops it.
                        progressView.setVisibility(View.VISIBLE);
                        progressView.start();
                    } else {
                        // Offline: fall back to the cached month
                        if (!sp.getUserRole().equalsIgnoreCase("user")) {
                            // The offline keys match the ones the group listener writes, for
                            // example "group/7/5/3/Y" for grade 5. Both colour methods accept a
                            // null monthlyAttendance when nothing was cached.
                            monthlyAttendance = sp.getAttendanceForMonth("group/" + groupId + "/" + selectedGrade.getId() + "/" + selectedMonth + "/" + selectedYear);
                            setAttendanceForStaff();
                        } else {
                            monthlyAttendance = sp.getAttendanceForMonth("group/" + groupId + "/" + selectedChild.getId() + "/" + selectedMonth + "/" + selectedYear);
                            setAttendanceForParent();
                        }
                        progressView.stop();
                        progressView.setVisibility(View.GONE);
                    }

                } else if (IOUtils.isConnectingToInternet(getApplicationContext())) {

                    if (sp.getUserRole().equalsIgnoreCase("user")) {


                        // For child 42 in March, the request path and the cache key are both
                        // "42/3/Y".
                        TaskExecutor.execute(new AttendanceTask.GetAttendance(CalendarActivity.this.getAttendanceListener, selectedChild.getId() + "/" + selectedMonth + "/" + selectedYear, false, loggedInUserId));
                    } else {
                        new AttendanceTask.GetAttendance(CalendarActivity.this.getAttendanceListener, selectedGrade.getId() + "/" + selectedMonth + "/" + selectedYear, true, loggedInUserId).execute();
                    }

                    progressView.setVisibility(View.VISIBLE);
                    progressView.start();
                } else {
                    // Offline fallback outside group mode: it reads the key written by
                    // getAttendanceListener, grade id for staff and child id for "user".
                    if (!sp.getUserRole().equalsIgnoreCase("user")) {
                        monthlyAttendance = sp.getAttendanceForMonth(selectedGrade.getId() + "/" + selectedMonth + "/" + selectedYear);
                        setAttendanceForStaff();
                    } else {
                        monthlyAttendance = sp.getAttendanceForMonth(selectedChild.getId() + "/" + selectedMonth + "/" + selectedYear);
                        setAttendanceForParent();
                    }
                    progressView.stop();
                    progressView.setVisibility(View.GONE);
                }
            }

            // Long presses and view creation are ignored.
            @Override
            public void onLongClickDate(Date date, View view) {
            }

            @Override
            public void onCaldroidViewCreated() {
            }

        };


        // Date taps and month changes reach the activity only through this listener instance.
        caldroidFragment.setCaldroidListener(listener);
        // The tip is keyed by this class name: it shows while getTipAttendance returns true and is
        // then switched off, so it appears once per user.
        if (sp.getUserRole().equalsIgnoreCase("user")) {
            if (sp.getTipAttendance(this.getClass().getName())) {
                Dialogs.showDialogAlert(this, getResources().getString(R.string.tip), getResources().getString(R.string.present_days_are_highlighted_in_green_color));
                sp.setTipAttendance(false, this.getClass().getName());
            }
        } else {
            if (sp.getTipAttendance(this.getClass().getName())) {
                Dialogs.showDialogAlert(this, getResources().getString(R.string.tip), getResources().getString(R.string.click_on_a_date_to_view_take_attendance));
                sp.setTipAttendance(false, this.getClass().getName());
            }
        }


    }

    /**
     * Looks up the views that onCreate and the listeners use. It needs setContentView to have run
     * first.
     */
    public void init() {
        selectGradeOrChild = (TextView) findViewById(R.id.selectGradeOrChild);
        progressView = (ProgressView) findViewById(R.id.progressView);

    }

    /**
     * Home closes the screen and action_update does nothing. Returning true marks every item as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_update) {
        }
        return true;
    }

    /**
     * Proceed opens PeriodListActivity with the same extras as a tap on today and finishes this
     * screen. Cancel only dismisses. The activity argument serves only as the dialog's context,
     * and a null title or message is simply not set.
     */
    public void ShowAlertDialog(Activity activity, String title, String msg, final Date date) {

        String yes = getResources().getString(R.string.proceed);
        String no = getResources().getString(R.string.cancel);

        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(activity).setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(context, PeriodListActivity.class);
                Logger.logger("Date =" + date.getTime());
                i.putExtra("DateIntent", date.getTime());
                i.putExtra("ISTODAY", true);
                i.putExtra("isGrade", true);
                i.putExtra("grade_details", selectedGrade);
                com.rennonor.SchoolDiary.activity.v2.CalendarActivity.this.startActivity(i);
                com.rennonor.SchoolDiary.activity.v2.CalendarActivity.this.finish();
            }
        }).setNegativeButton(no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create();
        if (title != null)
            alertDialog.setTitle(title);
        if (msg != null) {
            alertDialog.setMessage(msg);
        }
        alertDialog.show();
    }

    /**
     * Handles group month results, which arrive as a JSON list that is merged into a single
     * AttendanceHolidayResponse. The forUserId argument is not used.
     */
    CustomListener.ResponseListener groupAttendanceListener = new CustomListener.ResponseListener() {
        @Override
        public void onError(String errorMessage, long forUserId) {
            // On failure the spinner stops and a toast shows the server message, or the generic
            // error text when it is null. monthlyAttendance and the colours stay as they were.
            progressView.stop();
            progressView.setVisibility(View.GONE);
            Toast.makeText(context, errorMessage != null ? errorMessage : getString(R.string.msg_error), Toast.LENGTH_SHORT).show();

            try {
                db.addUnReadStatus("0FAA32",0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String result, long forUserId) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<GroupAttendanceHolidayResponse>>() {
            }.getType();
            // The list is parsed with a TypeToken because the generic element type would otherwise
            // be erased.
            List<GroupAttendanceHolidayResponse> attendance = gson.fromJson(result, type);
            monthlyAttendance = IOUtils.GroupAttendanceToAttendanceHolidayResponse(attendance);
            // The calendar is recoloured and the month cached only when at least one
            // attendance day came back. An empty month leaves the previous colours and cache
            // untouched, but the progress view is still stopped.
            if (monthlyAttendance != null && monthlyAttendance.getAttendanceTaken() != null && monthlyAttendance.getAttendanceTaken().size() > 0) {
                UserPreferenceManager sp = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                if (sp.getUserRole().equalsIgnoreCase("user")) {
                    // Cache keys are id/month/year, for example "42/3/Y" for child 42 in month 3
                    // of year Y. Parents key by child id, staff by grade id. In group mode the key
                    // is prefixed with "group/" and the group id. The offline branch reads back
                    // with these same keys.
                    sp.setAttendanceForMonth(gson.toJson(monthlyAttendance), "group/" + groupId + "/" + selectedChild.getId() + "/" + selectedMonth + "/" + selectedYear);
                    setAttendanceForParent();
                } else {
                    setAttendanceForStaff();
                    // Group mode caches the converted object serialized with Gson, while non-group
                    // mode caches the raw response. Both are read back through
                    // getAttendanceForMonth.
                    sp.setAttendanceForMonth(gson.toJson(monthlyAttendance), "group/" + groupId + "/" + selectedGrade.getId() + "/" + selectedMonth + "/" + selectedYear);
                }


            }
            // The spinner stops whether or not the month had any data.
            progressView.stop();
            progressView.setVisibility(View.GONE);

            try {
                db.addUnReadStatus("0FAA32",0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles non-group month results, parsed directly as one AttendanceHolidayResponse.
     */
    CustomListener.ResponseListener getAttendanceListener = new CustomListener.ResponseListener() {
        @Override
        public void onError(String errorMessage, long forUserId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            Toast.makeText(context, errorMessage != null ? errorMessage : getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
            try {
                db.addUnReadStatus("0FAA32",0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String result, long forUserId) {
            Gson gson = new Gson();
            Type type = new TypeToken<AttendanceHolidayResponse>() {
            }.getType();
            monthlyAttendance = gson.fromJson(result, type);
            if (monthlyAttendance != null && monthlyAttendance.getAttendanceTaken() != null && monthlyAttendance.getAttendanceTaken().size() > 0) {
                UserPreferenceManager sp = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                if (sp.getUserRole().equalsIgnoreCase("user")) {
                    // The raw response string is cached, so the offline read gets exactly what the
                    // server sent.
                    sp.setAttendanceForMonth(result, selectedChild.getId() + "/" + selectedMonth + "/" + selectedYear);
                    setAttendanceForParent();
                } else {
                    setAttendanceForStaff();
                    sp.setAttendanceForMonth(result, selectedGrade.getId() + "/" + selectedMonth + "/" + selectedYear);
                }


            }
            progressView.stop();
            progressView.setVisibility(View.GONE);
            try {
                db.addUnReadStatus("0FAA32",0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Staff view: every attendance day turns green with white text, whatever its mode. Holidays
     * are painted afterwards in orange, so a holiday wins when a date appears in both lists.
     * Entries only add to the fragment's colour maps; they are cleared only in showActionSheet.
     */
    private void setAttendanceForStaff() {
        if (monthlyAttendance != null) {
            if (monthlyAttendance.getAttendanceTaken() != null && monthlyAttendance.getAttendanceTaken().size() > 0) {
                for (AttendanceHolidayResponse.DayMode dm : monthlyAttendance.getAttendanceTaken()) {
                    Date blueDate = DateUtils.getDateFromString(dm.getDate());
                    caldroidFragment.setBackgroundResourceForDate(R.color.green, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                }
            }
            if (monthlyAttendance.getHolidays() != null && monthlyAttendance.getHolidays().size() > 0) {
                for (String dm : monthlyAttendance.getHolidays()) {
                    Date blueDate = DateUtils.getDateFromString(dm);
                    caldroidFragment.setBackgroundResourceForDate(R.color.orange, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                }
            }
        }
        // Results can arrive after onSaveInstanceState, when a plain commit() would throw
        // IllegalStateException, so the state-loss variant is used. refreshView then redraws the
        // grid with the new colours.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commitAllowingStateLoss();
        caldroidFragment.refreshView();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Parent view: each date's background and text colour come from its mode. For example, mode 3
     * gives the half-day colour with black text, and an unlisted mode such as 0 falls to red.
     * Holidays are painted only when at least one attendance day exists, unlike the staff view.
     */
    private void setAttendanceForParent() {

        if (monthlyAttendance != null && monthlyAttendance.getAttendanceTaken() != null && monthlyAttendance.getAttendanceTaken().size() > 0) {
            // Colour each day by its attendance mode
            for (AttendanceHolidayResponse.DayMode dm : monthlyAttendance.getAttendanceTaken()) {
                Date blueDate = DateUtils.getDateFromString(dm.getDate());
                if (dm.getMode() == 1) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.green, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                } else if (dm.getMode() == 2) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.attendance_late_arrival, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                } else if (dm.getMode() == 3) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.attendance_half_day, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.black, blueDate);
                } else if (dm.getMode() == 4) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.attendance_leave, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                } else if (dm.getMode() == -1) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.white, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.black, blueDate);
                } else if (dm.getMode() == 5) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.early_going, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.black, blueDate);
                } else if (dm.getMode() == 6) {
                    caldroidFragment.setBackgroundResourceForDate(R.color.outdoor, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                } else {
                    caldroidFragment.setBackgroundResourceForDate(R.color.red, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                }
            }
            if (monthlyAttendance.getHolidays() != null && monthlyAttendance.getHolidays().size() > 0) {
                for (String dm : monthlyAttendance.getHolidays()) {
                    Date blueDate = DateUtils.getDateFromString(dm);
                    caldroidFragment.setBackgroundResourceForDate(R.color.orange, blueDate);
                    caldroidFragment.setTextColorForDate(R.color.white, blueDate);
                }
            }
        }

        // Same re-attach and redraw as the staff view, using the state-loss commit because this
        // can also run from a network callback.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commitAllowingStateLoss();
        caldroidFragment.refreshView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the calendar state under the key that onCreate restores from.
        if (caldroidFragment != null) {
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }

        if (dialogCaldroidFragment != null) {
            dialogCaldroidFragment.saveStatesToKey(outState, "DIALOG_CALDROID_SAVED_STATE");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Choosing an item updates the title, selectedPosition and selectedGrade, and reloads the
     * attendance shown for the current month.
     */
    public void showActionSheet() {
        try {
            // The database helper is reopened for the default user. If loading fails, the error is
            // printed and grades keeps its earlier value.
            db = AppRennonor.getSqliteHelper(PreferenceManagerKt.INSTANCE.getDefaultUserId(context)).mOpenHelper;
            grades = db.getAllGrades();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.logger("GRADES:" + grades.size() + " and :" + new Gson().toJson(grades));
        // items runs in parallel with grades, so the index a click returns picks the matching
        // Grade. Each label reads like "Name : Section".
        final String[] items = new String[grades.size()];
        for (int i = 0; i < grades.size(); i++) {
            items[i] = grades.get(i).getName() + " : " + grades.get(i).getSectionName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.make_your_selection));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                setTitle(items[item]);
                selectedPosition = item;
                selectedGrade = grades.get(item);
                // Both colour maps are cleared so the old grade's days do not stay painted.
                // onChangeMonth is then reused to load the same month for the new grade.
                caldroidFragment.getBackgroundForDateTimeMap().clear();
                caldroidFragment.getTextColorForDateTimeMap().clear();
                caldroidFragment.getCaldroidListener().onChangeMonth(selectedMonth, selectedYear);
            }
        });
        AlertDialog alert = builder.create();
        // The window animation must be set before show(). Bottom gravity is applied after show so
        // the sheet sits at the bottom of the screen.
        alert.getWindow().getAttributes().windowAnimations = R.anim.slide_up;
        alert.show();
        alert.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity finishing with RESULT_OK for request code 1 also closes this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


}
