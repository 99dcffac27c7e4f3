/*
 * Lists the grades passed in the arguments, each labelled by its name and, when present, its
 * section name. A tap stores the grade's id as text in AppRennonor.selectedGrade, the shared value
 * the children tab filters on in its onResume. It then asks the host's ViewPager to refresh and
 * move to its last page.
 */
package com.rennonor.SchoolDiary.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.pojo.Grade;

import java.util.ArrayList;

/**
 * The grades tab of GradesSectionActivity: picking a grade keeps it as the selected grade and
 * turns to the children tab, which then lists that grade's children.
 */
public class AllGradesFragment extends Fragment {

    private Context context;
    private ArrayList<Grade> grades;
    private String feature;

    /** Used by the fragment manager to recreate the tab from its arguments. */
    public AllGradesFragment() {
    }

    public AllGradesFragment(Context context, ArrayList<Grade> grades, String feature) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("grades", grades != null ? grades : new ArrayList<>());
        setArguments(arguments);
        this.feature = feature;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        grades = (ArrayList<Grade>) requireArguments().getSerializable("grades");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(context);
        ArrayList<String> names = new ArrayList<>();
        for (Grade grade : grades) {
            // For example, name "Grade 5" with section "A" shows as "Grade 5 A"; a null section
            // shows the name alone.
            names.add(grade.getSectionName() != null ? grade.getName() + " " + grade.getSectionName() : grade.getName());
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            AppRennonor.selectedGrade = String.valueOf(grades.get(position).getId());
            if (getActivity() != null) {
                ViewPager pager = getActivity().findViewById(R.id.viewPager);
                // The adapter is told its data changed before the page turns. The pager then moves
                // to its last page, count minus one, which is the children tab; with a grades tab
                // and a children tab that is page 1.
                if (pager != null && pager.getAdapter() != null) {
                    pager.getAdapter().notifyDataSetChanged();
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                }
            }
        });
        return list;
    }
}
