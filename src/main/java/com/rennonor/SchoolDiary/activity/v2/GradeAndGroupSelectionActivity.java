/*
 * Lets the user choose between attendance for a child's whole grade and attendance for one of the
 * child's groups, then opens CalendarActivity. onCreate reads the Child from the grade_details
 * extra and starts a background fetch of that child's groups. The listener turns the JSON reply
 * into Grade rows, one per group followed by a single grade row, and shows them. When the fetch
 * fails, cannot be parsed or returns no groups, the choice is skipped: the grade calendar opens
 * directly and this screen finishes.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.GradeAndGroupSelectionAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.GroupAttendance;

import java.util.ArrayList;
import java.util.List;

public class GradeAndGroupSelectionActivity extends BaseActivity {

    private Context context;
    private ListView listview;
    private ArrayList<Grade> grades = new ArrayList<Grade>();
    private GradeAndGroupSelectionAdapter adapter;
    private Child child;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	context = this;
	setContentView(R.layout.activity_grade_and_group_selection);
	child = (Child) getIntent().getSerializableExtra("grade_details");
	listview = (ListView) findViewById(R.id.listChildAttendance);
	progressBar = (ProgressBar)findViewById(R.id.circularProgressBarGroupAttendance);
	// The spinner stays up until onSuccess builds the list; on the error and empty paths the
	// activity finishes instead of hiding it.
	progressBar.setVisibility(View.VISIBLE);
	if (getSupportActionBar() != null) {
		getSupportActionBar().setTitle("Select Grade or Activity");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}
	listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// every row but the last is a group; the last row is the grade itself
		if (position < grades.size()-1) {
			// A group row sends isGroup true and that group's id as groupId, so the calendar can
			// tell which group was picked.
			Intent intent = new Intent(context, CalendarActivity.class);
		    	intent.putExtra("isGrade", false);
		    	intent.putExtra("grade_details", child);
		    	intent.putExtra("isFromAttendance", true);
			intent.putExtra("isGroup", true);
		    	intent.putExtra("groupId", grades.get(position).getId());
		    	startActivity(intent);
		} else {
			// The grade row sends isGroup false and no groupId, with the same child and attendance
			// flags.
			Intent intent = new Intent(context, CalendarActivity.class);
			intent.putExtra("isGrade", false);
			intent.putExtra("grade_details", child);
			intent.putExtra("isFromAttendance", true);
			intent.putExtra("isGroup", false);
			startActivity(intent);
		}
	    }
	});
	// The reply arrives in groupAttendanceListener, a field initialised when the activity object
	// is built, so it is already set when this runs.
	TaskExecutor.execute(new AttendanceTask.GetGroups(groupAttendanceListener, loggedInUserId, child.getId()));

    }
    CustomListener.ResponseListener groupAttendanceListener = new CustomListener.ResponseListener() {

	@Override
	public void onError(String result, long tag) {
		Intent intent = new Intent(context, CalendarActivity.class);
		intent.putExtra("isGrade", false);
		intent.putExtra("grade_details", child);
		intent.putExtra("isFromAttendance", true);
		intent.putExtra("isGroup", false);
		startActivity(intent);
		finish();
	}

	@Override
	public void onSuccess(String result, long tag) {
	    // A null or empty reply skips the list build and only hides the spinner, leaving an empty
	    // list on screen.
	    if (result != null && !TextUtils.isEmpty(result)) {
		Gson gson = new Gson();
		try {
		    List<GroupAttendance> listGroup = gson.fromJson(result, new TypeToken<List<GroupAttendance>>() {
		    }.getType());
		    if (listGroup.size() == 0) {
			Intent intent = new Intent(context, CalendarActivity.class);
		    	intent.putExtra("isGrade", false);
		    	intent.putExtra("grade_details", child);
		    	intent.putExtra("isFromAttendance", true);
			intent.putExtra("isGroup", false);
		    	startActivity(intent);
			finish();
			return;
		    } else {
			List<Grade> gradeList = new ArrayList<>();
			// The grade row is a synthetic entry with id 0 and zero counts; it is built first but
			// added after the loop, so it always ends up last, matching the click handler's rule.
			Grade grade = new Grade();
			grade.setId(0L);
			grade.setDisplayText("Grade attendance");
			grade.setName("Grade attendance");
			grade.setSectionName(" ");
			grade.setPresent(0L);
			grade.setTotal(0L);
			grade.setIsGroup(false);
			for (GroupAttendance groupAttendance : listGroup) {
				Grade groupGrade = new Grade();
				groupGrade.setId(groupAttendance.getId());
				groupGrade.setDisplayText(groupAttendance.getName());
				groupGrade.setName(groupAttendance.getName());
				groupGrade.setSectionName(" ");
				groupGrade.setPresent(0L);
				groupGrade.setTotal(0L);
				// Group rows copy id and name from the reply and carry isGroup true; present and
				// total are set to zero rather than taken from the reply.
				groupGrade.setIsGroup(true);
				gradeList.add(groupGrade);
			}
			gradeList.add(grade);
			// For example, two groups give three rows: positions 0 and 1 are groups and position 2
			// is the grade, since grades.size()-1 is 2.
			grades.addAll(gradeList);
			adapter = new GradeAndGroupSelectionAdapter(context,
			    R.layout.attendance_list_item, grades, GradeAndGroupSelectionActivity.this, "attendance");
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		    }
		} catch (Exception e) {
		    // A parse failure is logged and then falls back to the grade calendar, the same way
		    // onError does, so the user is not left on an empty list.
		    e.printStackTrace();
		    onError(result, tag);
		    return;
		}
	    }
	    progressBar.setVisibility(View.GONE);
	}

    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()) {
	case android.R.id.home:
	    finish();
	    return true;
	}
	// Any other menu item is reported as handled without further action.
	return true;
    }
}
