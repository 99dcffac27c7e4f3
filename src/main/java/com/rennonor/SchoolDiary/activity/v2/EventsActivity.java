/*
 * Shows a month calendar with event days highlighted green, and lets the user open a day's events
 * or, for roles other than "user", start adding one. Event data is kept as JSON in per-user
 * preferences. onCreate paints any cached copy at once and always starts an EventsTask fetch.
 * eventsListener stores the response, passes it through IOUtils.getCustomEventDetails with the
 * user's database, saves the result as JSON and repaints. setCustomResourceForDates is the one
 * repaint path; it runs after a fetch, on the refresh broadcast, on a year change, after a
 * successful add, and after EventsListActivity flags a delete.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.roomorama.caldroid.CaldroidFragment;
import com.rennonor.SchoolDiary.util.CalendarFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity;
import com.rennonor.SchoolDiary.activity.v3.SelectGradeOrContactActivity;
import com.rennonor.SchoolDiary.async.EventsTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.EventDetails;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.Dialogs;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EventsActivity extends BaseFragmentActivity {

    /**
     * Formats the date in the "no events on" toast as day and short month name, e.g. 5 March
     * becomes "05 Mar" in an English locale.
     */
    final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");

    private TextView selectGradeOrChild;

    private Context context;

    private CaldroidFragment caldroidFragment;

    /**
     * Shown month, 1-based as reported by onChangeMonth. onResume compares it with clickedDate's
     * month plus one to pick the text colour of a cleared day.
     */
    protected int currentMonth;

    private SqliteHelper.DatabaseHandler db;

    /**
     * Shown year. It is 0 until the first onChangeMonth, and it is passed to Birthday.setEventOn
     * so birthdays fall in the year on screen.
     */
    protected int currentYear;

    /**
     * Date strings of every event painted by the last setCustomResourceForDates run, rebuilt from
     * empty on each run. onSelectDate parses each one back to compare with the tapped date.
     */
    ArrayList<String> eventsDates;
    /**
     * Details last read from preferences. Also gates the first repaint in onChangeMonth and the
     * birthday check in onSelectDate.
     */
    private EventDetails eventDetail;
    /**
     * Last tapped date. The add dialog sends it as the "DATE" extra, and onResume resets its cell
     * after a delete.
     */
    private Date clickedDate;


    /**
     * Repaints from whatever details are already cached in preferences when
     * "com.rennonor.refreshevent" arrives; it does not start a new fetch.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logger("refreshing events");
            setCustomResourceForDates();
        }
    };

    private CaldroidFragment dialogCaldroidFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.animSlideRight);

        setContentView(R.layout.calendar_activity);
        Common.INSTANCE.showActionBar(this, getResources().getString(R.string.events), null);
        eventsDates = new ArrayList<String>();

        caldroidFragment = new CalendarFragment();
        context = EventsActivity.this;

        // If Activity is created after rotation
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        // If activity is created from fresh
        else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is 0-based while Caldroid's MONTH argument is 1-based, so March (2)
            // is passed as 3.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);
            caldroidFragment.setArguments(args);
        }

        selectGradeOrChild = (TextView) findViewById(R.id.selectGradeOrChild);
        RelativeLayout event = (RelativeLayout) findViewById(R.id.legendContainer);
        // Hides the legend and the grade/child selector on this screen.
        event.setVisibility(View.GONE);
        selectGradeOrChild.setVisibility(View.GONE);
        selectGradeOrChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The spinner runs until eventsListener reports success or error.
        setSupportProgressBarIndeterminateVisibility(true);
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // With no cache, nothing is painted until the fetch returns. With a cache, the cached
        // dates are drawn first and the fetched data repaints over them. Both branches fetch with
        // an empty first argument.
        if (userPreferenceManager.getEventDetails() == null) {

            TaskExecutor.execute(new EventsTask.GetEvents(eventsListener, "", loggedInUserId));
        } else {
            setCustomResourceForDates();
            TaskExecutor.execute(new EventsTask.GetEvents(eventsListener, "", loggedInUserId));


        }

        // Attach to the activity
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();

        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(final Date date, View view) {
                try {
                    // Stored before any branch so the add dialog and onResume can use the tapped
                    // date.
                    clickedDate = date;

                    boolean isEvent = false;
                    // compareTo == 0 means equal to the millisecond, so this matches only when the
                    // parsed event date is exactly the Date Caldroid hands over. The birthday
                    // check below compares by day instead.
                    for (String mDate : eventsDates) {
                        if (DateUtils.getDateFromString(mDate).compareTo(date) == 0) {
                            isEvent = true;
                            break;
                        }
                    }

                    if (isEvent) {
                        Intent startEventsListActivity = new Intent(context, EventsListActivity.class);

                        startEventsListActivity.putExtra("DateIntent", date.getTime());
                        startActivity(startEventsListActivity);
                        return;
                    }

                    isEvent = false;
                    // Birthdays get a second, day-level check through isSameDay, so a birthday on
                    // the tapped day still opens the list even if its parsed time differs.
                    if (eventDetail != null && eventDetail.getBirthdays() != null) {
                        for (EventDetails.Birthday eventBirthday : eventDetail.getBirthdays()) {
                            if (DateUtils.isSameDay(date, DateUtils.getDateFromString(eventBirthday.getEventOn()), true)) {
                                isEvent = true;
                                break;
                            }
                        }
                    }
                    if (isEvent) {
                        Intent startEventsListActivity = new Intent(context, EventsListActivity.class);

                        startEventsListActivity.putExtra("DateIntent",
                                date.getTime());

                        startActivity(startEventsListActivity);
                        return;
                    }
                    // No event on this date: non-"user" roles may add one for today or a future date
                    Calendar now = Calendar.getInstance();
                    // The isSameDay test lets today qualify. If today is tapped at 10:00,
                    // compareTo with now is negative, but isSameDay still matches, so today counts
                    // as a day you can add to.
                    if (date.compareTo(now.getTime()) > 0 || DateUtils.isSameDay(date, now.getTime(), false)) {
                        // Only roles other than "user" are offered the add dialog. Users, and past
                        // dates for everyone, fall through to the toast.
                        if (!userPreferenceManager.getUserRole().equalsIgnoreCase("user")) {
                            ShowAlertDialog(EventsActivity.this, getResources().getString(R.string.no_events), getResources().getString(R.string.do_you_want_to_add_new_event));
                            return;
                        }
                    }
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_events_on) + " " + formatter.format(date), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    // Any exception from parsing or the checks is printed, and the tap does
                    // nothing further.
                    e.printStackTrace();
                }

            }

            @Override
            public void onChangeMonth(int month, int year) {
                currentMonth = month;

                // The first callback records the year, since currentYear starts at 0, and redraws
                // only if dates were already drawn. Later,
                // dates are redrawn only when the year changes, because birthdays are placed in
                // the shown year. Swiping from December 2024 to January 2025 redraws them; swiping
                // between months of one year does not.
                if (currentYear != year && (currentYear > 0 || eventDetail != null)) {
                    currentYear = year;
                    setCustomResourceForDates();
                } else {
                    currentYear = year;
                }
            }

            @Override
            public void onLongClickDate(Date date, View view) {

            }

            @Override
            public void onCaldroidViewCreated() {
            }

        };

        // Setup listener
        caldroidFragment.setCaldroidListener(listener);
        // The tip is keyed by this activity's class name and cleared after its first showing.
        if (userPreferenceManager.getTipAttendance(getClass().getName())) {
            Dialogs.showDialogAlert(this, getResources().getString(R.string.tip), getResources().getString(R.string.click_on_highlighted_days_to_view_planned_events));
            userPreferenceManager.setTipAttendance(false, getClass().getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow finishes the activity. The method returns true for every item, so
                // all items count as handled.
                finish();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();


        IntentFilter intfilter = new IntentFilter();
        intfilter.addAction("com.rennonor.refreshevent");
        // Registration here is paired with onStop. RECEIVER_NOT_EXPORTED limits the
        // "com.rennonor.refreshevent" broadcast to this app.
        ContextCompat.registerReceiver(this, receiver, intfilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // EventsListActivity sets this flag after a delete. It is reset here, and the tapped day's
        // highlight is undone before repainting. The repaint below only colours dates that still
        // have events, so this reset is what clears the deleted day.
        if (EventsListActivity.isEventDeleted) {
            EventsListActivity.isEventDeleted = false;
            Calendar now = Calendar.getInstance();
            now.setTime(clickedDate);
            int month = now.get(Calendar.MONTH) + 1;
            int year = now.get(Calendar.YEAR);
            // Days in the shown month get black text; spill-over days of the six-week grid get
            // gray. Example: clickedDate 31 Jan while February is shown gives month 1 ≠ 2, so
            // gray.
            if (month == currentMonth && year == currentYear)
                caldroidFragment.setTextColorForDate(R.color.caldroid_black, clickedDate);
            else
                caldroidFragment.setTextColorForDate(R.color.caldroid_gray, clickedDate);

            caldroidFragment.setBackgroundDrawableForDate(getDrawable(R.color.caldroid_white), clickedDate);

            caldroidFragment.refreshView();
            setCustomResourceForDates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The receiver is registered on every onResume. Unregistering one that is not
            // registered throws, which the catch prints and ignores.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Setup custom date resources
    private void setCustomResourceForDates() {
        eventsDates = new ArrayList<String>();
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // Reloaded from preferences on every call, so broadcasts and results pick up details
        // written elsewhere. getEventDetails must return non-null here, since its getters are
        // called directly.
        eventDetail = userPreferenceManager.getEventDetails();
        if (eventDetail.getBirthdays() != null) {
            // First pass places each birthday in currentYear before the second pass reads
            // getEventOn. Doing it in the other order would paint the previous year's placement.
            for (EventDetails.Birthday birthday : eventDetail.getBirthdays()) {

                birthday.setEventOn(birthday.getDateTime(), currentYear);
            }
        }
        if (eventDetail.getBirthdays() != null) {
            for (EventDetails.Birthday birthday : eventDetail.getBirthdays()) {
                // Birthdays contribute their resolved eventOn, while the other four kinds use
                // their raw getDateTime. All five are marked with the same green background and
                // white text.
                eventsDates.add(birthday.getEventOn());
                Date date = DateUtils.getDateFromString(birthday.getEventOn());
                caldroidFragment.setBackgroundDrawableForDate(getDrawable(R.color.green),
                        date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }
        }

        if (eventDetail.getFestivals() != null) {
            for (EventDetails.Festival festival : eventDetail.getFestivals()) {
                eventsDates.add(festival.getDateTime());
                Date date = DateUtils.getDateFromString(festival.getDateTime());
                caldroidFragment.setBackgroundDrawableForDate(getDrawable(R.color.green),
                        date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }
        }

        if (eventDetail.getSchoolEvents() != null) {
            for (EventDetails.SchoolEvent schoolEvent : eventDetail.getSchoolEvents()) {
                eventsDates.add(schoolEvent.getDateTime());
                Date date = DateUtils.getDateFromString(schoolEvent.getDateTime());
                caldroidFragment.setBackgroundDrawableForDate(getDrawable(R.color.green),
                        date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }

        }

        if (eventDetail.getGradeEvents() != null) {
            for (EventDetails.GradeEvent gradeEvent : eventDetail.getGradeEvents()) {
                eventsDates.add(gradeEvent.getDateTime());
                Date date = DateUtils.getDateFromString(gradeEvent.getDateTime());
                caldroidFragment.setBackgroundDrawableForDate(getDrawable(R.color.green),
                        date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }
        }
        if (eventDetail.getParentEvents() != null) {
            for (EventDetails.ParentEvent parentEvent : eventDetail.getParentEvents()) {
                eventsDates.add(parentEvent.getDateTime());
                Date date = DateUtils.getDateFromString(parentEvent.getDateTime());
                caldroidFragment.setBackgroundDrawableForDate(getDrawable(R.color.green),
                        date);
                caldroidFragment.setTextColorForDate(R.color.white, date);
            }
        }

        // Replacing the container with the same fragment and committing with state loss allowed
        // lets this run from broadcasts or async callbacks after state is saved, where commit()
        // would throw.
        FragmentTransaction t1 = getSupportFragmentManager()
                .beginTransaction();

        t1.replace(R.id.calendar1, caldroidFragment);
        t1.commitAllowingStateLoss();

        // Redraws the grid so the colours set above become visible.
        caldroidFragment.refreshView();
    }

    // Save instance state
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (caldroidFragment != null) {
            // Same key that onCreate passes to restoreStatesFromKey after rotation.
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }

        if (dialogCaldroidFragment != null) {
            dialogCaldroidFragment.saveStatesToKey(outState,
                    "DIALOG_CALDROID_SAVED_STATE");
        }
    }
    /**
     * The raw response is stored first because getCustomEventDetails reads it back from
     * preferences. If opening the user's database fails, db keeps its earlier value and is still
     * passed in. The processed details then overwrite the raw JSON, so later reads get the
     * processed form.
     */
    CustomListener.ResponseListener eventsListener = new CustomListener.ResponseListener() {

        @Override
        public void onSuccess(String response, long id) {
            setSupportProgressBarIndeterminateVisibility(false);
            UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            userPreferenceManager.setEventDetails(response);
            try {
                SqliteHelper sqliteHelper = AppRennonor.getSqliteHelper(EventsActivity.this.loggedInUserId);
                db = sqliteHelper.mOpenHelper;
            } catch (Exception e) {
                e.printStackTrace();
            }


            EventDetails eventDetails = IOUtils.getCustomEventDetails(db, userPreferenceManager.getEventDetails());
            userPreferenceManager.setEventDetails(new Gson().toJson(eventDetails));


            setCustomResourceForDates();

        }

        @Override
        public void onError(String response, long id) {
            // On error only the spinner stops; any cached dates stay painted.
            setSupportProgressBarIndeterminateVisibility(false);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the add dialog uses. Only a RESULT_OK return repaints from
        // preferences.
        if (requestCode == 100) {
            if(resultCode == Activity.RESULT_OK){
                setCustomResourceForDates();
            }
        }
    }
    /**
     * "Add" opens SelectGradeOrContactActivity with clickedDate in milliseconds as "DATE", for
     * result 100 handled in onActivityResult. "Cancel" only dismisses. The title and message are
     * applied only when non-null.
     */
    public void ShowAlertDialog(Activity context, String alertTitle, String alertMessage)
    {
        String addEvent = getResources().getString(R.string.add);
                String cancel = getResources().getString(R.string.cancel);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alert = builder.setPositiveButton(addEvent, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent startEventActivity = new Intent(EventsActivity.this,SelectGradeOrContactActivity.class);
                startEventActivity.putExtra("DATE",clickedDate.getTime());
                startActivityForResult(startEventActivity,100);
            }
        }) .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        })
                .create();
        if (alertTitle != null) {
            alert.setTitle(alertTitle);
        }
        if (alertMessage != null) {
            alert.setMessage(alertMessage);
        }

        alert.show();
    }
}
