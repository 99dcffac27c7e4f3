/*
 * Fills rows of layoutResourceId from the Grade items held by ArrayAdapter, reusing convertView
 * when one is given. Each row shows displayText, or the name when displayText is null, next to a
 * ToggleButton used as a plain count label. The count appears only when showSummary is set, mode
 * equals "attendance" and the grade is not a group.
 */
package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.pojo.Grade;

import java.util.ArrayList;

/**
 * Grade (or activity group) rows: the grade's name, and in attendance mode with the summary on,
 * its present children out of the total, as "12/30".
 */
public class GradesAdapter extends ArrayAdapter<Grade> {
    private final int layoutResourceId;
    private final String mode;
    private final boolean showSummary;

    public GradesAdapter(Context context, int layoutResourceId, ArrayList<Grade> grades, Activity activity, String mode, boolean showSummary) {
        super(context, layoutResourceId, grades);
        this.layoutResourceId = layoutResourceId;
        this.mode = mode;
        this.showSummary = showSummary;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        Grade grade = getItem(position);
        TextView name = row.findViewById(R.id.textChildDetails);
        ToggleButton count = row.findViewById(R.id.btnAttendance);
        name.setText(grade.getDisplayText() != null ? grade.getDisplayText() : grade.getName());
        if (showSummary && "attendance".equals(mode) && !grade.getIsGroup()) {
            // A null present or total counts as 0: 12 present with a null total shows "12/0".
            String text = (grade.getPresent() == null ? 0 : grade.getPresent()) + "/" + (grade.getTotal() == null ? 0 : grade.getTotal());
            count.setText(text);
            // The on and off texts are set as well, because a ToggleButton replaces its text with
            // these when its checked state changes, which would otherwise hide the count.
            count.setTextOn(text);
            count.setTextOff(text);
            count.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled row may still show an earlier grade's count.
            count.setVisibility(View.GONE);
        }
        return row;
    }
}
