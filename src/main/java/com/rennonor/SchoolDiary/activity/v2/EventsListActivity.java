/*
 * Builds a grouped list of the day's birthdays, holidays and school, grade, parent and staff
 * events from the event details stored in the user's preferences. loadEvents fills three parallel
 * lists with one entry per non-empty group, and the inner adapter reads them directly. A long
 * press on an event row asks for confirmation and runs the delete task, except for the role
 * "user". On success, IOUtils.deleteEvent is called, the static flag is set and loadEvents
 * rebuilds the groups from the stored details.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.async.EventsTask;
import com.rennonor.SchoolDiary.databinding.EventsListItemBinding;
import com.rennonor.SchoolDiary.databinding.EventslistActivityBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.EventDetails;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The birthdays, holidays and events of the day given in DateIntent (epoch millis), grouped by
 * kind. A long press on an event offers to delete it (not for the role "user"); isEventDeleted
 * then tells the calendar to redraw.
 */
public class EventsListActivity extends BaseActivity {

    /**
     * Static, so it outlives this screen; it is set true after a delete and nothing in this class
     * resets it.
     */
    public static boolean isEventDeleted = false;

    /**
     * groups, rows and eventIds stay index-aligned. groups[g] titles the g-th shown group,
     * rows[g][c] is the text of its c-th row, and eventIds[g][c] is that row's event id. Only
     * addGroup adds to them, and it adds to all three together.
     */
    private final ArrayList<String> groups = new ArrayList<>();
    private final ArrayList<ArrayList<String>> rows = new ArrayList<>();
    private final ArrayList<ArrayList<Long>> eventIds = new ArrayList<>();
    private EventslistActivityBinding binding;
    /**
     * The day shown; without DateIntent it is the current time.
     */
    private Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EventslistActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        date = new Date(getIntent().getLongExtra("DateIntent", System.currentTimeMillis()));
        setTitle(getResources().getString(R.string.events));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Day, short month name and year, in the default locale.
            getSupportActionBar().setSubtitle(new SimpleDateFormat("dd MMM yyyy").format(date));
        }
        loadEvents();
        binding.eventsList.setOnItemLongClickListener((parent, view, position, id) -> {
            // position is the flat position among visible rows; unpacking it tells group headers
            // from child rows.
            long packed = binding.eventsList.getExpandableListPosition(position);
            // For group headers, and for every row when the role is "user" in any letter case, the
            // handler returns false, so the press is not consumed and nothing happens.
            if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD
                    || UserPreferenceManager.Companion.forUser(loggedInUserId, this).getUserRole().equalsIgnoreCase("user")) {
                return false;
            }
            long eventId = eventIds.get(ExpandableListView.getPackedPositionGroup(packed)).get(ExpandableListView.getPackedPositionChild(packed));
            // Birthdays and holidays carry id 0, so they get no dialog, but the press is still
            // consumed.
            if (eventId > 0) {
                confirmDelete(eventId);
            }
            return true;
        });
    }

    private void addGroup(String title, ArrayList<String> texts, ArrayList<Long> ids) {
        // Empty kinds are skipped, so group indices count only kinds with rows: with no birthdays
        // that day, the holiday group is index 0.
        if (!texts.isEmpty()) {
            groups.add(title);
            rows.add(texts);
            eventIds.add(ids);
        }
    }

    /**
     * Takes the description and id of each event whose date string falls on the shown day.
     * Birthdays are compared with the flag set to true, every other kind with false.
     */
    private void addEvents(String title, ArrayList<? extends EventDetails.SchoolEvent> events) {
        ArrayList<String> texts = new ArrayList<>();
        ArrayList<Long> ids = new ArrayList<>();
        for (EventDetails.SchoolEvent event : events) {
            if (DateUtils.isSameDay(date, DateUtils.getDateFromString(event.getDateTime()), false)) {
                texts.add(event.getDescription());
                ids.add(event.getEventId());
            }
        }
        addGroup(title, texts, ids);
    }

    private void loadEvents() {
        // Clearing first lets a reload after a delete rebuild the groups without duplicates.
        groups.clear();
        rows.clear();
        eventIds.clear();
        EventDetails details = UserPreferenceManager.Companion.forUser(loggedInUserId, this).getEventDetails();
        // Without stored details the groups stay empty and an empty list is shown.
        if (details != null) {
            ArrayList<String> texts = new ArrayList<>();
            ArrayList<Long> ids = new ArrayList<>();
            for (EventDetails.Birthday birthday : details.getBirthdays()) {
                if (DateUtils.isSameDay(date, DateUtils.getDateFromString(birthday.getDateTime()), true)) {
                    texts.add(birthday.getName());
                    // 0 marks a row that offers no delete.
                    ids.add(0L);
                }
            }
            addGroup(getResources().getString(R.string.birthday), texts, ids);
            texts = new ArrayList<>();
            ids = new ArrayList<>();
            for (EventDetails.Festival festival : details.getFestivals()) {
                if (DateUtils.isSameDay(date, DateUtils.getDateFromString(festival.getDateTime()), false)) {
                    texts.add(festival.getName());
                    ids.add(0L);
                }
            }
            addGroup(getResources().getString(R.string.holiday), texts, ids);
            addEvents(getResources().getString(R.string.school_event), details.getSchoolEvents());
            addEvents(getResources().getString(R.string.grade_event), details.getGradeEvents());
            addEvents(getResources().getString(R.string.parent_event), details.getParentEvents());
            addEvents(getResources().getString(R.string.staff_event), details.getStaffEvents());
        }
        // A new adapter is set on each load, and every group is then expanded so all rows show
        // without tapping.
        binding.eventsList.setAdapter(new EventsListAdapter());
        for (int i = 0; i < groups.size(); i++) {
            binding.eventsList.expandGroup(i);
        }
    }

    private void confirmDelete(long eventId) {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.select_an_option))
                .setPositiveButton("Delete", (dialog, which) -> new EventsTask.DeleteEvent(new CustomListener.ResponseListener() {
                    @Override
                    public void onSuccess(String response, long forUserId) {
                        // Passes the event id and the user the response is for, then flags the
                        // change and rebuilds the groups from the stored details.
                        IOUtils.deleteEvent(EventsListActivity.this, eventId, forUserId);
                        isEventDeleted = true;
                        loadEvents();
                    }

                    @Override
                    public void onError(String message, long forUserId) {
                        // On error the list is left as it was.
                        Toast.makeText(EventsListActivity.this, getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                    }
                }, eventId, loggedInUserId).execute())
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Reads groups, rows and eventIds directly, without copying them, so what it draws follows
     * their current contents.
     */
    private class EventsListAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return rows.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return rows.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The child id is the event id, 0 for birthdays and holidays; the ids are not declared
            // stable.
            return eventIds.get(groupPosition).get(childPosition);
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Headers and rows inflate the same layout: a header shows only birthdayDetails, and a
            // row only textChildDetails.
            EventsListItemBinding item = EventsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            item.birthdayDetails.setText(groups.get(groupPosition));
            item.textChildDetails.setVisibility(View.GONE);
            return item.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            EventsListItemBinding item = EventsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            item.birthdayDetails.setVisibility(View.GONE);
            item.textChildDetails.setText(rows.get(groupPosition).get(childPosition));
            return item.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
