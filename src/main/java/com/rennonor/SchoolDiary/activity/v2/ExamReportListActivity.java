/*
 * Shows the exam report list of one child. onCreate reads the child from the intent, sets up a
 * list whose adapter shares the reports list, and starts the report task with the child's id. The
 * listener parses the JSON answer and refills the shared list, then notifies the adapter. It shows
 * a message instead when there are no reports or the task fails.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.BindingListAdapter;
import com.rennonor.SchoolDiary.async.ExamReportTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.databinding.ExamReportListActivityBinding;
import com.rennonor.SchoolDiary.databinding.ExamreportListAdapterBinding;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.ExamReport;

import java.util.ArrayList;
import java.util.List;

/**
 * The performance reports of the child passed as "ExamReport": its terms and their sub-terms, as
 * the server lists them.
 */
public class ExamReportListActivity extends BaseActivity {
    /**
     * Shared with the adapter and refilled in place by the listener.
     */
    private final List<ExamReport> reports = new ArrayList<>();
    private ExamReportListActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExamReportListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The child extra is required: its full name becomes the subtitle and its id selects the
        // reports.
        Child child = (Child) getIntent().getSerializableExtra("ExamReport");
        binding.toolbar.setTitle(getString(R.string.exam_report));
        binding.toolbar.setSubtitle(child.getFullName());
        // Title and subtitle are set on the toolbar before it becomes the action bar.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        // A term "Term 1" with sub-term "Unit 2" shows as "Term 1 - Unit 2"; an empty sub-term
        // leaves just "Term 1".
        binding.recyclerViewList.setAdapter(new BindingListAdapter<ExamReport, ExamreportListAdapterBinding>(reports,
                ExamreportListAdapterBinding::inflate, (row, report) -> {
            // A row a report: the term, and the sub-term under it when the report is one.
            row.name.setText(TextUtils.isEmpty(report.getSubTerm()) ? report.getTerm() : report.getTerm() + " - " + report.getSubTerm());
            // Rows here only display, so the row's report button is hidden.
            row.btnExamReport.setVisibility(View.GONE);
        }));
        // Started after the adapter is set, so the listener has a list to notify.
        TaskExecutor.execute(new ExamReportTask.getExamReportTask(this, reportListener, true, child.getId(), loggedInUserId));
    }

    /**
     * A field created with the activity; its callbacks write to binding, which onCreate sets
     * before the task starts.
     */
    CustomListener.StringListener reportListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, long forUserId) {
            // A response of "null" or an empty string parses to null, which ends as an empty list
            // and the no-data toast.
            List<ExamReport> list = new Gson().fromJson(response, new TypeToken<List<ExamReport>>() {
            }.getType());
            reports.clear();
            if (list != null) reports.addAll(list);
            binding.recyclerViewList.getAdapter().notifyDataSetChanged();
            if (reports.isEmpty()) {
                Toast.makeText(ExamReportListActivity.this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String message) {
            // Falls back to a generic message when the task gives none.
            Toast.makeText(ExamReportListActivity.this, message != null ? message
                    : getString(R.string.oops_something_went_wrong_please_try_again_later), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
