/*
 * Backs an AdapterView with AttendanceTypesResponse items, showing each type's attendanceType in a
 * stock one-line row. The list is held by reference, so the caller must call notifyDataSetChanged
 * after changing it.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennonor.SchoolDiary.services.models.AttendanceTypesResponse;

import java.util.ArrayList;

/**
 * The sub-types of an attendance mode, one name a row.
 */
public class AttendanceTypeAdapter extends BaseAdapter {
    private final Activity context;
    private final ArrayList<AttendanceTypesResponse> types;

    public AttendanceTypeAdapter(Activity context, ArrayList<AttendanceTypesResponse> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public AttendanceTypesResponse getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the type's own id, so selection listeners get it directly.
        return types.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when there is one and inflates only otherwise.
        View row = convertView != null ? convertView : context.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(types.get(position).getAttendanceType());
        return row;
    }
}
