/*
 * Lists children by full name and, on a tap, opens the activity for the feature string with the
 * tapped child as an extra. The list and the feature travel in the fragment arguments and are read
 * back in onAttach, so a recreated tab keeps them. onResume rebuilds the list from
 * AppRennonor.selectedGrade each time the tab comes back. shown holds the listed children in the
 * same order as the adapter's names, so a tap position maps straight to its child.
 */
package com.rennonor.SchoolDiary.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.activity.AuthorizedPeopleListAdminActivity;
import com.rennonor.SchoolDiary.activity.TimeTableTabActivity;
import com.rennonor.SchoolDiary.activity.observation.EYFSDetailListActivity;
import com.rennonor.SchoolDiary.activity.v2.ExamReportListActivity;
import com.rennonor.SchoolDiary.activity.v2.FeesActivity;
import com.rennonor.SchoolDiary.activity.v2.GrowthListActivity;
import com.rennonor.SchoolDiary.activity.v2.VaccinationListActivity;
import com.rennonor.SchoolDiary.pojo.Child;

import java.util.ArrayList;

/**
 * The children tab of GradesSectionActivity (only the selected grade's once a grade is picked):
 * picking a child opens the chosen feature for the child, as GradesSectionActivity does for a
 * single child; exam reports and fees as a parent's child picker opens them.
 */
public class AllChildsFragment extends Fragment {

    private Context context;
    private ArrayList<Child> children;
    private String feature;
    private final ArrayList<Child> shown = new ArrayList<>();
    private ListView list;

    /** Used by the fragment manager to recreate the tab from its arguments. */
    public AllChildsFragment() {
    }

    public AllChildsFragment(Context context, ArrayList<Child> children, String feature) {
        Bundle arguments = new Bundle();
        // A null list is stored as an empty one, so onResume can loop over children without a null
        // check.
        arguments.putSerializable("children", children != null ? children : new ArrayList<>());
        arguments.putString("feature", feature);
        setArguments(arguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        children = (ArrayList<Child>) requireArguments().getSerializable("children");
        feature = requireArguments().getString("feature");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(context);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = featureIntent();
            if (intent != null) {
                // The exam report screen gets the child under the key ExamReport; every other
                // feature gets it under child_details.
                intent.putExtra("exam_report".equals(feature) ? "ExamReport" : "child_details", shown.get(position));
                startActivity(intent);
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown.clear();
        ArrayList<String> names = new ArrayList<>();
        for (Child child : children) {
            String grade = AppRennonor.selectedGrade;
            // An empty selected grade shows every child. Otherwise a child shows only when its
            // grade id, as text, equals the selected grade, and a child with no grade is hidden.
            // For example, selectedGrade "7" keeps a child whose grade id is 7.
            if (TextUtils.isEmpty(grade) || (child.getGrade() != null && grade.equals(String.valueOf(child.getGrade().getId())))) {
                shown.add(child);
                names.add(child.getFullName());
            }
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    /**
     * Maps the feature string to its activity. growth is matched ignoring case and the others
     * exactly; any other value, null included, opens AuthorizedPeopleListAdminActivity.
     */
    private Intent featureIntent() {
        if ("time_table".equals(feature)) {
            return new Intent(context, TimeTableTabActivity.class);
        } else if ("eyfs".equals(feature)) {
            return new Intent(context, EYFSDetailListActivity.class);
        } else if ("healthRecords".equals(feature)) {
            return new Intent(context, VaccinationListActivity.class);
        } else if ("growth".equalsIgnoreCase(feature)) {
            return new Intent(context, GrowthListActivity.class);
        } else if ("exam_report".equals(feature)) {
            return new Intent(context, ExamReportListActivity.class);
        } else if ("fees".equals(feature)) {
            return new Intent(context, FeesActivity.class);
        }
        return new Intent(context, AuthorizedPeopleListAdminActivity.class);
    }
}
