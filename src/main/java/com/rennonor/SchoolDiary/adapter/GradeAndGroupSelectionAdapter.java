package com.rennonor.SchoolDiary.adapter;

import android.app.Activity;
import android.content.Context;

import com.rennonor.SchoolDiary.pojo.Grade;

import java.util.ArrayList;

/**
 * The parent's choice between a child's activity groups and its grade: grade rows with no count.
 */
public class GradeAndGroupSelectionAdapter extends GradesAdapter {
    public GradeAndGroupSelectionAdapter(Context context, int layoutResourceId, ArrayList<Grade> grades, Activity activity, String mode) {
        super(context, layoutResourceId, grades, activity, mode, false);
    }
}
