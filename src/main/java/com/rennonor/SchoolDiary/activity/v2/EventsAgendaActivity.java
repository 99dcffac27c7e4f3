/*
 * Shows one month of school events as a list and lets permitted roles create, open and delete
 * them. Events are fetched from the server through EventsTask.GetEvents; eventsListener stores the
 * response in the user's preferences, merged with local database entries. LoadData then flattens
 * the stored school, grade, parent and staff events into agendaList in the background. setList
 * filters that list to the month held in calendar, sorts it and binds it to the ListView.
 * Resuming, a matching broadcast, a successful delete or a result for request 100 each rebuild the
 * list from the stored details, while onRestart fetches from the server again.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity;
import com.rennonor.SchoolDiary.activity.DateForEventActivity;
import com.rennonor.SchoolDiary.activity.v3.SelectGradeOrContactActivity;
import com.rennonor.SchoolDiary.activity.v3.BirthdayListActivity;
import com.rennonor.SchoolDiary.adapter.EventsAgendaAdapter;
import com.rennonor.SchoolDiary.async.EventsTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.AgendaModel;
import com.rennonor.SchoolDiary.pojo.EventDetails;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.FontUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class EventsAgendaActivity extends BaseFragmentActivity implements View.OnClickListener {


    /**
     * Alias of this activity, used inside listeners and tasks where "this" would mean the
     * anonymous class.
     */
    private Context context;
    /**
     * Dismissed by the calendar listener just before it opens the screen that creates an event.
     */
    private CaldroidFragment dialogCaldroidFragment; // calendar dialog fragment
    final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM");

    protected int currentYear; // current year
    protected int currentMonth; // current month
    /**
     * Month being displayed; it starts at the current date, onClick moves it by whole months, and
     * setList keeps only rows whose month and year match it.
     */
    private Calendar calendar = Calendar.getInstance();

    private EventDetails eventDetail;
    /**
     * Rows for the displayed month in sorted order; its indexes match the ListView positions that
     * the click handlers read.
     */
    private ArrayList<AgendaModel> list;
    private EventsAgendaAdapter adapter;
    private TextView tvMonth;
    private ListView listView;
    /**
     * Id of the event whose delete request is in flight, kept so deleteEventListener can remove
     * the local copy after the server confirms.
     */
    private long eventId;

    private ArrayList<String> eventsDates;
    /**
     * Every stored event across all months; setCustomResourceForDates replaces it with a new list
     * rather than filling it in place.
     */
    private ArrayList<AgendaModel> agendaList;
    private FloatingActionButton create_event;
    private ProgressView progressView;
    private MenuItem navMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setWindowAnimations(R.style.animSlideRight);
        setContentView(R.layout.events_agenda_activity);
        showActionBar();

        eventsDates = new ArrayList<>();
        context = EventsAgendaActivity.this;

        tvMonth = findViewById(R.id.tv_month);

        listView = findViewById(R.id.listEvent);

        create_event = findViewById(R.id.create_event);
        progressView = findViewById(R.id.progressView);

        // The spinner stays up until eventsListener reports back, or is stopped at once below when
        // there is no connection.
        progressView.start();
        progressView.setVisibility(View.VISIBLE);

        // "subAdmin" and "user" cannot create events. role is reused below for the list handlers.
        String role = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole();
        if (role.equalsIgnoreCase("subAdmin") || role.equalsIgnoreCase("user")) {
            create_event.setVisibility(View.GONE);
        } else {
            create_event.setVisibility(View.VISIBLE);
        }

        // Header starts on the current month, matching the initial value of calendar.
        tvMonth.setText(DateUtils.getMonthForInt(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR));

        FontUtils.setFont(context, tvMonth, FontUtils.MYRIADPRO_SEMIBOLD, 0);

        if (IOUtils.isConnectingToInternet(context)) {
                // The result arrives in eventsListener, which stores it and triggers LoadData.
                TaskExecutor.execute(new EventsTask.GetEvents(eventsListener, "", loggedInUserId));
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }



        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any notification posted under this id when the screen opens.
        manager.cancel(43536);


        // Request code 100 is shared with the calendar flow; onActivityResult reloads the list
        // when either returns RESULT_OK.
        create_event.setOnClickListener(view -> {
            Intent intent = new Intent(EventsAgendaActivity.this, DateForEventActivity.class);
            EventsAgendaActivity.this.startActivityForResult(intent, 100);
        });


        // Plain users get no tap or long-press handling on rows.
        if (!role.equalsIgnoreCase("user")) {

            // Long press offers deletion; a teacher cannot delete a SchoolEvent row but can delete
            // any other type. Returning true consumes the press, so no tap follows, even when a
            // teacher's SchoolEvent press shows nothing.
            listView.setOnItemLongClickListener((parent, view, position, id) -> {
                if (list.get(position).getEventType().equalsIgnoreCase("SchoolEvent")) {
                    if (!role.equalsIgnoreCase("teacher"))
                        createMyOptionsMenu(list.get(position));
                } else
                    createMyOptionsMenu(list.get(position));
                return true;
            });

            // Only grade, parent and staff rows open a detail screen, passing their recipients as
            // Gson JSON under "OBJECT"; tapping a SchoolEvent row does nothing.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (list.get(position).getEventType().equalsIgnoreCase("GradeEvent")) {
                    EventDetails.GradeEvent gradeEvent = new EventDetails.GradeEvent();
                    gradeEvent.setGrades(list.get(position).getGrades());

                    Intent intent = new Intent(EventsAgendaActivity.this, EventDetailActivity.class);
                    intent.putExtra("OBJECT", new Gson().toJson(gradeEvent));
                    intent.putExtra("TITLE", "Grades");
                    startActivity(intent);

                } else if (list.get(position).getEventType().equalsIgnoreCase("ParentEvent")) {
                    EventDetails.ParentEvent parentEvent = new EventDetails.ParentEvent();
                    parentEvent.setParents(list.get(position).getParents());

                    Intent intent = new Intent(EventsAgendaActivity.this, EventDetailActivity.class);
                    intent.putExtra("OBJECT", new Gson().toJson(parentEvent));
                    intent.putExtra("TITLE", "Parents");
                    startActivity(intent);
                } else if (list.get(position).getEventType().equalsIgnoreCase("staff_event"))
                    if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equals("branchAdmin") || UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equals("principal")) {
                        EventDetails.StaffEvent staffEvent = new EventDetails.StaffEvent();
                        // Staff rows keep their recipients in the parents field, as
                        // setCustomResourceForDates fills it.
                        staffEvent.setParents(list.get(position).getParents());

                        Intent intent = new Intent(EventsAgendaActivity.this, EventDetailActivity.class);
                        intent.putExtra("OBJECT", new Gson().toJson(staffEvent));
                        intent.putExtra("TITLE", context.getResources().getString(R.string.staffs));
                        startActivity(intent);
                    }
            });
        }
    }

    private void showActionBar() {
        // The up arrow is handled in onOptionsItemSelected as android.R.id.home, which finishes
        // the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.events));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a stopped state refetches from the server, without starting the
        // spinner.
        if (IOUtils.isConnectingToInternet(context)) {
            TaskExecutor.execute(new EventsTask.GetEvents(eventsListener, "", loggedInUserId));
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds agendaList off the main thread, then calls setList on the main thread in
     * onPostExecute; a new instance is created for each run because an AsyncTask executes only
     * once.
     */
    class LoadData extends AsyncTask<Void, Void, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            setCustomResourceForDates();
            // The returned value is ignored; onPostExecute only needs to know that the rebuild
            // finished.
            return "";
        }

        @Override
        protected void onPostExecute(Object result) {
            setList();
        }
    }

    /**
     * Shows a one-option dialog; choosing "Delete" starts the spinner, records eventId and sends
     * the delete request to the server.
     */
    private void createMyOptionsMenu(final AgendaModel childItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_an_option));
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Delete");
        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            if (arrayAdapter.getItem(which).equalsIgnoreCase("Delete")) {
                progressView.start();
                progressView.setVisibility(View.VISIBLE);
                eventId = childItem.getEventId();
                new EventsTask.DeleteEvent(deleteEventListener, childItem.getEventId(), loggedInUserId).execute();
            }
        });
        builder.show();
    }


    CustomListener.ResponseListener deleteEventListener = new CustomListener.ResponseListener() {
        @Override
        public void onSuccess(String response, long forUserId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);

            // The stored copy is removed only for a positive id; the reload below then rebuilds
            // from preferences without a new server fetch.
            if (eventId > 0)
                IOUtils.deleteEvent(context, eventId, loggedInUserId);

            TaskExecutor.execute(new LoadData());
        }

        @Override
        public void onError(String error, long forUserId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            // Falls back to a generic message when the server gives no error text.
            Toast.makeText(context, error != null ? error : getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.events_agenda, menu);
        navMore = menu.findItem(R.id.navMore);
        MenuItem item = menu.findItem(R.id.action_help);
        MenuItem item2 = menu.findItem(R.id.action_birthday);
        // Help is hidden when this module check passes or when the app flavor is Daycarez or
        // Euro_Daycarez.
        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId) || Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez)
            item.setVisible(false);

        // Plain users lose both the overflow entry and the birthday shortcut.
        if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equalsIgnoreCase("user")) {
            navMore.setVisible(false);
            item2.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_birthday) {
            Intent intent = new Intent(EventsAgendaActivity.this, BirthdayListActivity.class);
            intent.putExtra("FROM", "EVENTS_AGENDA");
            startActivity(intent);
        } else if (id == R.id.action_help) {
            Common.INSTANCE.navigateToHelp(context, "https://www.youtube.com/watch?v=eyFc9QS3ZXk");
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rennonor.refreshevent");
        // Not exported, so only this app's "com.rennonor.refreshevent" broadcasts trigger a reload.
        // It is unregistered in onStop.
        ContextCompat.registerReceiver(EventsAgendaActivity.this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        TaskExecutor.execute(new LoadData());
        // The shared flag is reset so that the reload it requests happens once per deletion.
        if (EventsListActivity.isEventDeleted) {
            EventsListActivity.isEventDeleted = false;
            TaskExecutor.execute(new LoadData());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
        // catching it keeps onStop from failing.
        try {
            this.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any matching broadcast rebuilds the list from the stored details, with no server call.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TaskExecutor.execute(new LoadData());
        }
    };


    /**
     * Flattens the four stored event categories into AgendaModel rows tagged "SchoolEvent",
     * "GradeEvent", "ParentEvent" or "staff_event", the strings the click handlers test. Both
     * lists are built locally and assigned to the fields at the end in one step. When nothing is
     * stored, empty lists are assigned, so setList shows no rows.
     */
    private void setCustomResourceForDates() {
        Calendar calendar1 = Calendar.getInstance();
        ArrayList<String> eventsDates = new ArrayList<>();
        ArrayList<AgendaModel> agendaList = new ArrayList<>();
        AgendaModel agendaListModel = null;
        eventDetail = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getEventDetails();
        if (eventDetail == null) {
            this.eventsDates = eventsDates;
            this.agendaList = agendaList;
            return;
        }

        if (eventDetail.getSchoolEvents() != null) {
            for (EventDetails.SchoolEvent schoolEvent : eventDetail.getSchoolEvents()) {

                eventsDates.add(schoolEvent.getDateTime());
                // calendar1 is reused for every event; setTime overwrites it each time, so no
                // value carries over between events.
                calendar1.setTime(DateUtils.getDateFromString(schoolEvent.getDateTime()));
                agendaListModel = new AgendaModel();
                // Splits the date into text parts: day 5 of month index 2 gives "5", the name
                // getMonthForInt(2) returns, and the year as digits; setList later compares
                // against these strings.
                agendaListModel.setAllDateFiles(calendar1.get(Calendar.DAY_OF_MONTH) + "", DateUtils.getMonthForInt(calendar1.get(Calendar.MONTH)), calendar1.get(Calendar.YEAR) + "");
                agendaListModel.setEventDescription(schoolEvent.getDescription());
                agendaListModel.setEventType("SchoolEvent");
                agendaListModel.setEventId(schoolEvent.getEventId());
                agendaListModel.setEventStatus(schoolEvent.getEventStatus());
                agendaListModel.setHoliday(schoolEvent.isHoliday());
                agendaListModel.setDateTime(schoolEvent.getDateTime());
                agendaListModel.setAttachment(schoolEvent.getAttachment());

                agendaList.add(agendaListModel);
            }
        }

        if (eventDetail.getGradeEvents() != null) {
            for (EventDetails.GradeEvent gradeEvent : eventDetail.getGradeEvents()) {

                eventsDates.add(gradeEvent.getDateTime());
                calendar1.setTime(DateUtils.getDateFromString(gradeEvent.getDateTime()));
                agendaListModel = new AgendaModel();
                agendaListModel.setAllDateFiles(calendar1.get(Calendar.DAY_OF_MONTH) + "", DateUtils.getMonthForInt(calendar1.get(Calendar.MONTH)), calendar1.get(Calendar.YEAR) + "");
                agendaListModel.setEventDescription(gradeEvent.getDescription());
                agendaListModel.setEventType("GradeEvent");
                // Grade rows carry their grade list so a tap can hand it to EventDetailActivity.
                agendaListModel.setGrades(gradeEvent.getGrades());
                agendaListModel.setEventStatus(gradeEvent.getEventStatus());
                agendaListModel.setEventId(gradeEvent.getEventId());
                agendaListModel.setHoliday(gradeEvent.isHoliday());
                agendaListModel.setDateTime(gradeEvent.getDateTime());
                agendaListModel.setAttachment(gradeEvent.getAttachment());

                agendaList.add(agendaListModel);
            }
        }

        if (eventDetail.getParentEvents() != null) {
            for (EventDetails.ParentEvent parentEvent : eventDetail.getParentEvents()) {

                eventsDates.add(parentEvent.getDateTime());
                calendar1.setTime(DateUtils.getDateFromString(parentEvent.getDateTime()));
                agendaListModel = new AgendaModel();
                agendaListModel.setAllDateFiles(calendar1.get(Calendar.DAY_OF_MONTH) + "", DateUtils.getMonthForInt(calendar1.get(Calendar.MONTH)), calendar1.get(Calendar.YEAR) + "");
                agendaListModel.setEventDescription(parentEvent.getDescription());
                agendaListModel.setEventType("ParentEvent");
                // Parent rows carry their recipient list for the same detail screen.
                agendaListModel.setParents(parentEvent.getParents());
                agendaListModel.setEventId(parentEvent.getEventId());
                agendaListModel.setEventStatus(parentEvent.getEventStatus());
                agendaListModel.setHoliday(parentEvent.isHoliday());
                agendaListModel.setDateTime(parentEvent.getDateTime());
                agendaListModel.setAttachment(parentEvent.getAttachment());

                agendaList.add(agendaListModel);
            }

        }

        if (eventDetail.getStaffEvents() != null) {
            for (EventDetails.StaffEvent staffEvent : eventDetail.getStaffEvents()) {

                eventsDates.add(staffEvent.getDateTime());
                calendar1.setTime(DateUtils.getDateFromString(staffEvent.getDateTime()));
                agendaListModel = new AgendaModel();
                agendaListModel.setAllDateFiles(calendar1.get(Calendar.DAY_OF_MONTH) + "", DateUtils.getMonthForInt(calendar1.get(Calendar.MONTH)), calendar1.get(Calendar.YEAR) + "");
                agendaListModel.setEventDescription(staffEvent.getDescription());
                agendaListModel.setEventType("staff_event");
                agendaListModel.setParents(staffEvent.getParents());
                agendaListModel.setEventId(staffEvent.getEventId());
                agendaListModel.setEventStatus(staffEvent.getEventStatus());
                agendaListModel.setHoliday(staffEvent.isHoliday());
                agendaListModel.setDateTime(staffEvent.getDateTime());
                agendaListModel.setAttachment(staffEvent.getAttachment());

                agendaList.add(agendaListModel);
            }

        }

        this.eventsDates = eventsDates;
        this.agendaList = agendaList;
    }


    /**
     * Calendar dialog callback: a date opens SelectGradeOrContactActivity only if it is today or
     * later and the role is not "user". An earlier hour today compares below now, so the isSameDay
     * check is what lets today through. The date goes in "DATE" as epoch milliseconds.
     */
    final CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            Calendar calendar = Calendar.getInstance();

            if (((date.compareTo(calendar.getTime()) > 0) || (DateUtils.isSameDay(date, calendar.getTime(), false))) &&
                    !UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole().equalsIgnoreCase("user")) {
                dialogCaldroidFragment.dismiss();
                Intent intent = new Intent(EventsAgendaActivity.this, SelectGradeOrContactActivity.class);
                intent.putExtra("DATE", date.getTime());
                EventsAgendaActivity.this.startActivityForResult(intent, 100);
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
     * Posts the rebuild through a Handler on the calling thread's looper; both callers,
     * onPostExecute and onClick, run on the main thread.
     */
    private void setList() {
        tvMonth.setText(DateUtils.getMonthForInt(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.YEAR));
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Detaches the old adapter before the list it wraps is replaced.
                listView.setAdapter(null);
                ArrayList<AgendaModel> temp = new ArrayList<>();
                // Works on a snapshot, so a later LoadData that replaces agendaList cannot change
                // the list during this loop.
                temp.addAll(agendaList);
                list = new ArrayList<>();
                if (!temp.isEmpty()) {
                    for (AgendaModel eventsList : temp) {
                        // With calendar at month index 2 of year Y, a row is kept only if its year
                        // text equals Y and its month text equals getMonthForInt(2), ignoring
                        // case.
                        if (eventsList.getYear().equalsIgnoreCase("" + calendar.get(Calendar.YEAR)) &&
                                eventsList.getMonth().equalsIgnoreCase("" + DateUtils.getMonthForInt(calendar.get(Calendar.MONTH))))
                            list.add(eventsList);
                    }
                }
                // Sorting uses the natural ordering that AgendaModel defines.
                Collections.sort(list);
                Logger.logger("Event List creation adaptor start"+new Gson().toJson(list));
                adapter = new EventsAgendaAdapter(context, R.layout.agenda_list_item, list, loggedInUserId);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Uses today's day number even when another month is displayed, so it scrolls to
                // the first row on that same day number. Integer.parseInt expects getDate to be
                // plain digits.
                int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                // scroll to the first event on today's day of month
                for (int i = 0; i < list.size(); i++) {
                    if (day == Integer.parseInt(list.get(i).getDate())) {
                        listView.setSelection(i);
                        listView.smoothScrollToPosition(i);
                        break;
                    }
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both creation flows use request 100; a successful result reloads from stored details.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            TaskExecutor.execute(new LoadData());
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            // Calendar.add carries into the year, so December plus one month becomes January of
            // the next year; setList then re-filters without refetching.
            calendar.add(Calendar.MONTH, 1);
            setList();
        } else if (id == R.id.btnPrevious) {
            calendar.add(Calendar.MONTH, -1);
            setList();
        }
    }

    CustomListener.ResponseListener eventsListener = new CustomListener.ResponseListener() {

        @Override
        public void onError(String error, long forUserId) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            // Falls back to previously stored events when the fetch fails, if any exist.
            if (UserPreferenceManager.Companion.forUser(loggedInUserId, context).getEventDetails() != null) {
                TaskExecutor.execute(new LoadData());
            }
            try {
                // Resets this key's unread status to 0, the same as on success; a database
                // exception is only logged.
                db.addUnReadStatus("FBF617", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String response, long forUserId) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    UserPreferenceManager manager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                    // The raw response must be stored first, because the next line reads it back,
                    // merges local database entries via getCustomEventDetails and stores the
                    // result.
                    manager.setEventDetails(response);
                    manager.setEventDetails(IOUtils.getCustomEventDetails(db, manager.getEventDetails()));

                    // The list is rebuilt from the merged details just stored.
                    TaskExecutor.execute(new LoadData());
                    progressView.stop();
                    progressView.setVisibility(View.GONE);
                    try {
                        db.addUnReadStatus("FBF617", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    };

}
