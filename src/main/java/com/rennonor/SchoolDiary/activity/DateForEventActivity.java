/*
 * Lets the user set an event's start and end day on a Caldroid calendar and passes them, as
 * milliseconds, to SelectGradeOrContactActivity. pickingTo decides which of fromDate and toDate
 * the next tap sets. showDates writes both dates and dims the one not being picked. A tap that
 * sets the start also pulls the end forward if the end fell before it, then moves the choice to
 * the end. The next button checks the pair once more before going on.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.roomorama.caldroid.CaldroidFragment;
import com.rennonor.SchoolDiary.util.CalendarFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.v3.SelectGradeOrContactActivity;
import com.rennonor.SchoolDiary.databinding.DateForEventActivityBinding;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * First step of a new event: the user picks its first and last day (today or later) on the
 * calendar, "from" or "to" as selected, then goes on to choose whom it is for
 * (SelectGradeOrContactActivity with start_date and end_date).
 */
public class DateForEventActivity extends BaseActivity {

    private DateForEventActivityBinding binding;
    /**
     * Formats a date as a two-digit day, the short month name and the four-digit year, in the
     * device's default locale.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
    private Date fromDate;
    private Date toDate;
    private boolean pickingTo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DateForEventActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getResources().getString(R.string.events));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both days start as the current moment, so an event left untouched lasts just today.
        fromDate = Calendar.getInstance().getTime();
        toDate = fromDate;
        showDates();
        binding.fromLayout.setOnClickListener(v -> {
            pickingTo = false;
            showDates();
        });
        binding.toLayout.setOnClickListener(v -> {
            pickingTo = true;
            showDates();
        });

        CaldroidFragment caldroidFragment = new CalendarFragment();
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, while Caldroid's MONTH argument counts from 1, hence the +
        // 1.
        args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
        caldroidFragment.setArguments(args);
        // Days before today cannot be picked.
        caldroidFragment.setMinDate(cal.getTime());
        caldroidFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                if (pickingTo) {
                    toDate = date;
                } else {
                    fromDate = date;
                    // If the end is before the new start, the end becomes the start: picking the
                    // 12th as start when the end is the 10th makes both the 12th.
                    if (toDate.before(fromDate)) {
                        toDate = fromDate;
                    }
                    pickingTo = true;
                }
                showDates();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.calendar, caldroidFragment).commit();
    }

    private void showDates() {
        binding.fromValue.setText(formatter.format(fromDate));
        binding.toValue.setText(formatter.format(toDate));
        binding.fromLayout.setAlpha(pickingTo ? 0.5f : 1f);
        binding.toLayout.setAlpha(pickingTo ? 1f : 0.5f);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_next_button) {
            // Only an end on an earlier calendar day than the start stops the flow. An end a few
            // hours before the start but on the same day passes.
            if (toDate.before(fromDate) && !DateUtils.isSameDay(fromDate, toDate, false)) {
                Toast.makeText(this, getResources().getString(R.string.select_a_date), Toast.LENGTH_SHORT).show();
                return true;
            }
            Intent intent = new Intent(this, SelectGradeOrContactActivity.class);
            intent.putExtra("start_date", fromDate.getTime());
            intent.putExtra("end_date", toDate.getTime());
            startActivity(intent);
            // RESULT_OK tells the screen that opened this one that the flow went on. This step
            // then closes, so going back does not return to it.
            setResult(RESULT_OK);
            finish();
        }
        return true;
    }
}
