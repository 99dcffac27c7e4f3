/*
 * Gives the contacts menu three buttons, each starting another screen. The school contacts button
 * first gathers the stored staff contacts and then all children from db into one list, which it
 * hands to a view-only AllContactActivity.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.v2.GradesActivity;
import com.rennonor.SchoolDiary.activity.v3.AllContactActivity;
import com.rennonor.SchoolDiary.databinding.ContactMenuActivityBinding;

import java.util.ArrayList;

/**
 * The contacts module: children by grade (GradesActivity for "Contacts"), the school's contacts
 * (read-only list of the stored staff and children) and a new group (broadcast list).
 */
public class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactMenuActivityBinding binding = ContactMenuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getResources().getString(R.string.contacts));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.btnChildren.setOnClickListener(v ->
                startActivity(new Intent(this, GradesActivity.class).putExtra("tag_ids", "Contacts")));
        binding.btnContacts.setOnClickListener(v -> {
            // Staff come first and children after them in the list handed over. It goes as a
            // Serializable extra, so every item in it has to be serializable for the intent to be
            // sent.
            ArrayList<Object> contacts = new ArrayList<>(db.getStaffContacts());
            contacts.addAll(db.getAllChildren());
            startActivity(new Intent(this, AllContactActivity.class)
                    .putExtra("canOnlyView", true)
                    .putExtra("selectedContacts", contacts));
        });
        binding.btnGroup.setOnClickListener(v -> startActivity(new Intent(this, AddTagActivity.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, but only the home arrow does anything.
        return true;
    }
}
