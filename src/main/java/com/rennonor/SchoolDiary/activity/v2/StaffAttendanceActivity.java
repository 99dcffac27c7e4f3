/*
 * Loads all staff contacts from the local database once, then asks the server for attendance from
 * today to today and stores each member's mark by user id in marks. The adapter reads staff by
 * position and marks by id, so rows show a dash until the response arrives or when a member has no
 * entry. Tapping a row's button posts the toggled mark for that member and, on success, stores the
 * mode the callback reports and redraws the list. Both network calls run through TaskExecutor and
 * report back through listeners.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.databinding.StaffAttendanceActivityBinding;
import com.rennonor.SchoolDiary.databinding.StaffAttendanceAdapterBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Today's staff attendance: every staff member with today's mark (GET staffattendance for the
 * day). Tapping a member's mark button marks them present, or absent when they are present
 * (POST staffattendance).
 */
public class StaffAttendanceActivity extends BaseActivity {

    /**
     * Maps numeric modes from the server by index: n in 0 to 5 becomes MODES[n], so 1 becomes
     * present and 2 lateArrival; any other value is kept as its string.
     */
    private static final String[] MODES = {"absent", "present", "lateArrival", "halfDay", "leave", "earlyGoing"};

    private StaffAttendanceActivityBinding binding;
    /**
     * Filled once in onCreate and never reloaded; the adapter's positions index it.
     */
    private final ArrayList<MyContact> staff = new ArrayList<>();
    /**
     * Keyed by user id; a missing key means no known mark and shows as a dash.
     */
    private final HashMap<Long, String> marks = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StaffAttendanceActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(getResources().getString(R.string.staff_attendance));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        staff.addAll(db.getStaffContacts());
        binding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewList.setAdapter(new StaffAdapter());
        binding.progressView.start();
        // Locale.US keeps the yyyy-MM-dd string in ASCII digits whatever the device locale; the
        // same date is used as both ends of the range.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        TaskExecutor.execute(new AttendanceTask.GetStaffAttendance(new CustomListener.ResponseListener() {
            @Override
            public void onSuccess(String response, long forUserId) {
                // Progress stops first in both callbacks, so the spinner goes away whatever the
                // response holds.
                stopProgress();
                // Gson returns null for an empty response body, which the check below skips; the
                // list then redraws with dashes only.
                JsonArray list = new Gson().fromJson(response, JsonArray.class);
                if (list != null) {
                    for (JsonElement e : list) {
                        JsonObject entry = e.getAsJsonObject();
                        JsonElement mode = entry.get("mode");
                        // A later entry for the same userId overwrites an earlier one. Example:
                        // mode 2 is stored as lateArrival, mode 7 or -1 is out of range and is
                        // stored as "7" or "-1", and a string mode is stored as given.
                        marks.put(entry.get("userId").getAsLong(), mode.getAsJsonPrimitive().isNumber() && mode.getAsInt() >= 0 && mode.getAsInt() < MODES.length
                                ? MODES[mode.getAsInt()] : mode.getAsString());
                    }
                }
                binding.recyclerViewList.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(String message, long forUserId) {
                stopProgress();
            }
        }, "?fromDate=" + today + "&toDate=" + today, loggedInUserId));
    }

    private void stopProgress() {
        binding.progressView.stop();
        binding.progressView.setVisibility(View.GONE);
    }

    private void mark(MyContact member) {
        // Toggle: only a stored present becomes absent; any other mark, or none, becomes present.
        String mode = "present".equals(marks.get(member.getId())) ? "absent" : "present";
        TaskExecutor.execute(new AttendanceTask.PostStaffAttendance(this, new CustomListener.SingleStaffAttendancePostListener() {
            @Override
            public void onSuccess(String result, Long userId, String mode) {
                // Stores the mode the callback reports under the member captured by this row, then
                // redraws every row.
                marks.put(member.getId(), mode);
                binding.recyclerViewList.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                // Falls back to the generic error text when the task gives no message.
                Toast.makeText(StaffAttendanceActivity.this, message != null ? message : getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
            }
        }, member.getId(), mode, Calendar.getInstance(), 0L, loggedInUserId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so items other than home are consumed without action.
        return true;
    }

    private class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final StaffAttendanceAdapterBinding row;

            Holder(StaffAttendanceAdapterBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(StaffAttendanceAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MyContact member = staff.get(position);
            // A null last name is dropped, so the name is the first name alone without a trailing
            // space.
            String name = member.getFirstName() + (member.getLastName() == null ? "" : " " + member.getLastName());
            holder.row.txtTagName.setText(name);
            // Designation when present, otherwise the role.
            holder.row.txtUserDetails.setText(member.getDesignation() != null ? member.getDesignation() : member.getRole());
            String mark = marks.get(member.getId());
            holder.row.txtStatus.setText(mark == null ? "-" : mark);
            // The avatar is drawn from the short form of the full name, with the row position
            // passed too, and its corners rounded with radius 200; it is rebuilt on every bind.
            holder.row.imgProfile.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(
                    BitmapUtils.drawTextToBitmap(StaffAttendanceActivity.this, IOUtils.getShortName(name), position), 200));
            // The listener is set on each bind, so a recycled row toggles the member it now shows.
            holder.row.btnAttendance.setOnClickListener(v -> mark(member));
        }

        @Override
        public int getItemCount() {
            return staff.size();
        }
    }
}
