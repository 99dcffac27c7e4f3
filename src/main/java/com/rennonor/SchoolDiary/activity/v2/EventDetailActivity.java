/*
 * Lists the recipients named in an event's JSON. The OBJECT extra is parsed twice, once as a grade
 * event and once as a parent event. The grades and parents each parse finds are turned into
 * display names in one simple list.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.databinding.EventdetailsScreenBinding;
import com.rennonor.SchoolDiary.pojo.EventDetails;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.MyContact;

import java.util.ArrayList;

/**
 * The recipients of a grade, parent or staff event: the grades or the people named in the event
 * given as JSON in the OBJECT extra, under the title in TITLE.
 */
public class EventDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventdetailsScreenBinding binding = EventdetailsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("TITLE"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String json = getIntent().getStringExtra("OBJECT");
        // Grade names come first, then parent names, each in the order the JSON gives them.
        ArrayList<String> names = new ArrayList<>();
        // A missing OBJECT extra makes Gson return null, so both checks fail and the list stays
        // empty.
        EventDetails.GradeEvent gradeEvent = new Gson().fromJson(json, EventDetails.GradeEvent.class);
        if (gradeEvent != null && gradeEvent.getGrades() != null) {
            for (Grade grade : gradeEvent.getGrades()) {
                // A grade "5" with section "A" shows as "5 A"; without a section it is just "5".
                names.add(grade.getName() + (grade.getSectionName() == null ? "" : " " + grade.getSectionName()));
            }
        }
        EventDetails.ParentEvent parentEvent = new Gson().fromJson(json, EventDetails.ParentEvent.class);
        if (parentEvent != null && parentEvent.getParents() != null) {
            for (MyContact contact : parentEvent.getParents()) {
                // The last name is appended after a space only when present.
                names.add(contact.getFirstName() + (contact.getLastName() == null ? "" : " " + contact.getLastName()));
            }
        }
        // One line per name, using the platform's single-text row layout.
        binding.list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
