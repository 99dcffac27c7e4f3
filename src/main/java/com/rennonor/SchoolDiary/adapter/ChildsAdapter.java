/*
 * Lists children from an internal filteredList rather than the ArrayAdapter's own storage, which
 * the constructor leaves empty; getCount and getItem are overridden to read filteredList. The
 * filter always searches the full children list given to the constructor. It replaces filteredList
 * with a new list, so each query starts from all children rather than narrowing the last result.
 */
package com.rennonor.SchoolDiary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Child rows with the child's name, and in birthday mode the day of the birthday. The filter keeps
 * the children whose name contains the text typed; positions index getFilteredList().
 */
public class ChildsAdapter extends ArrayAdapter<Child> {
    private final int layoutResourceId;
    private final boolean birthdayMode;
    private final ArrayList<Child> children;
    private ArrayList<Child> filteredList;

    public ChildsAdapter(Context context, int layoutResourceId, ArrayList<Child> children, boolean birthdayMode) {
        // No objects go to super; the count and the items come from the overrides below.
        super(context, layoutResourceId);
        this.layoutResourceId = layoutResourceId;
        this.birthdayMode = birthdayMode;
        this.children = children;
        // A copy, so replacing filteredList never touches children; items the caller adds to
        // children later show only after the next filter run.
        this.filteredList = new ArrayList<>(children);
    }

    public ArrayList<Child> getFilteredList() {
        return filteredList;
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public Child getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused as they come, and their views are looked up by id on each call.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        Child child = getItem(position);
        TextView name = row.findViewById(R.id.textChildDetails);
        ToggleButton birthday = row.findViewById(R.id.btnAttendance);
        name.setText(child.getFullName());
        // Without a date of birth the birthday view is hidden, even in birthday mode.
        if (birthdayMode && child.getDateOfBirth() != null) {
            String day = DateUtils.getBirthday(child.getDateOfBirth());
            birthday.setText(day);
            // The on and off texts are set to the same day, so a tap on the toggle does not change
            // the label.
            birthday.setTextOn(day);
            birthday.setTextOff(day);
            birthday.setVisibility(View.VISIBLE);
        } else {
            birthday.setVisibility(View.GONE);
        }
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<Child> result = new ArrayList<>();
                // Trimmed and lower-cased in the default locale, like the names, so matching
                // ignores case; a null or blank query keeps every child.
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                for (Child child : children) {
                    // A null name becomes empty and so matches only a blank query.
                    String name = child.getFullName() == null ? "" : child.getFullName().toLowerCase(Locale.getDefault());
                    if (text.isEmpty() || name.contains(text)) result.add(child);
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs this on the main thread after performFiltering; the cast holds
                // because performFiltering always stores an ArrayList.
                filteredList = (ArrayList<Child>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
