/*
 * Opens the vaccination or growth list for one child. Both tiles go through openForChild, which
 * picks the children the user may see. It opens the screen directly when there is exactly one
 * child, and otherwise lets the user choose from a dialog; the chosen child is passed as
 * child_details.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.databinding.HealthRecordSelectionBinding;
import com.rennonor.SchoolDiary.pojo.Child;

import java.util.ArrayList;

/**
 * Health records: the child's vaccinations or growth measurements. A parent with one child goes
 * straight on; otherwise the child is picked from the stored children.
 */
public class HealthRecordsSelectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HealthRecordSelectionBinding binding = HealthRecordSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(getResources().getString(R.string.health_records));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.vacciLayout.setOnClickListener(v -> openForChild(VaccinationListActivity.class));
        binding.measurementLayout.setOnClickListener(v -> openForChild(GrowthListActivity.class));
    }

    private void openForChild(Class<?> screen) {
        // The role "user" gets only the logged-in parent's children; any other role gets every
        // stored child.
        boolean parent = UserPreferenceManager.Companion.forUser(loggedInUserId, this).getUserRole().equalsIgnoreCase("user");
        ArrayList<Child> children = parent ? db.getChildrenByParent(loggedInUserId) : db.getAllChildren();
        // Exactly one child skips the dialog.
        if (children.size() == 1) {
            startActivity(new Intent(this, screen).putExtra("child_details", children.get(0)));
            return;
        }
        // Names follow the children's order, so the dialog's index picks the matching child; with
        // no children the dialog has no items.
        String[] names = new String[children.size()];
        for (int i = 0; i < names.length; i++) {
            Child child = children.get(i);
            // The last name is added after a space only when present.
            names[i] = child.getFirstName() + (child.getLastName() == null ? "" : " " + child.getLastName());
        }
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.select_a_child))
                .setItems(names, (dialog, which) ->
                        startActivity(new Intent(this, screen).putExtra("child_details", children.get(which))))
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
}
