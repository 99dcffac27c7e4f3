/*
 * Hosts a pager of grades and children that works as a picker for several child features, with the
 * feature chosen by the "tag_ids" mode extra. init sets the toolbar title from the mode, opens the
 * local database, and hides the tabs for parents, whose pager then holds only the children page.
 * GetAllGradeAndChildrens reads grades and children from the database off the main thread. Back on
 * the main thread, it jumps straight to the feature screen when there is exactly one child, and
 * builds the pager. When no grades are stored locally, gradeListener fetches them from the server
 * and saves them.
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.observation.EYFSDetailListActivity;
import com.rennonor.SchoolDiary.activity.v2.GrowthListActivity;
import com.rennonor.SchoolDiary.activity.v2.VaccinationListActivity;
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.fragments.AllChildsFragment;
import com.rennonor.SchoolDiary.fragments.AllGradesFragment;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.util.Common;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GradesSectionActivity extends BaseFragmentActivity implements View.OnClickListener {
    private AppRennonor appRennonor;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private Context context;
    /**
     * Set by loadGradeAndChildren together with grades and handed to the fragments in
     * setupViewPager, so the pager can only be built after that load.
     */
    ArrayList<Child> children;
    private ArrayList<Grade> grades;
    private AllGradesFragment gradeFragment;
    private AllChildsFragment childFragment;
    /**
     * Feature key from the "tag_ids" extra. Null or unknown values fall through to the authorized
     * person title and screen.
     */
    private String mode;
    private ProgressView progressView;
    /**
     * True only for the "user" role. It removes the grades page and hides the tabs.
     */
    private boolean isParent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.grades_section_activity);
        init();
        new GetAllGradeAndChildrens().execute();
    }

    public void init() {
        mode = getIntent().getStringExtra("tag_ids");
        appRennonor = (AppRennonor) context.getApplicationContext();

        // Any exception while getting the helper is only printed, and db keeps whatever value it
        // had for the later load.
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The spinner stays visible until setupViewPager stops it.
        progressView = (ProgressView) findViewById(R.id.progressView);
        progressView.start();
        progressView.setVisibility(View.VISIBLE);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs take their labels from the adapter's page titles once setupViewPager gives the
        // pager its adapter.
        tabLayout.setupWithViewPager(viewPager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Each known mode picks its title. "growth" uses a literal string, and null or any other
        // value shows the authorized person title.
        if (mode != null && mode.equals("time_table")) {
            toolbar.setTitle(context.getResources().getString(R.string.time_table));
        } else if (mode != null && mode.equals("exam_report")) {
            toolbar.setTitle(context.getResources().getString(R.string.exam_report));
        } else if (mode != null && mode.equals("eyfs")) {
            toolbar.setTitle(context.getResources().getString(R.string.eyfs));
        } else if (mode != null && mode.equals("fees")) {
            toolbar.setTitle(context.getResources().getString(R.string.fees));
        } else if (mode != null && mode.equals("healthRecords")) {
            toolbar.setTitle(context.getResources().getString(R.string.health_records));
        } else if (mode != null && mode.equals("growth")) {
            toolbar.setTitle(" Growth ");
        } else {
            toolbar.setTitle(context.getResources().getString(R.string.authorized_person));
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);

        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // This is an exact match on "user". Parents pick only from their children, so the tab
        // strip is hidden.
        if (preferenceManager.getUserRole().equals("user")) {
            isParent = true;
            tabLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the static selected grade so a grade picked earlier does not carry over. It then
     * creates both fragments with the loaded lists and the mode, and adds the grades page only for
     * non-parents, so the children page is either the second page or the only one.
     */
    private void setupViewPager() {
        AppRennonor.selectedGrade = null;
        gradeFragment = new AllGradesFragment(context, grades, mode);
        childFragment = new AllChildsFragment(context, children, mode);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (!isParent) {
            adapter.addFragment(gradeFragment, getResources().getString(R.string.grades));
        }
        adapter.addFragment(childFragment, getResources().getString(R.string.children));
        viewPager.setAdapter(adapter);
        progressView.stop();
        progressView.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_create_message) {
            // CLEAR_TOP with SINGLE_TOP returns to an existing TagsContactsListActivity on the
            // back stack and closes the screens above it, instead of stacking a new copy.
            startActivity(new Intent(context, TagsContactsListActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

        } else if (itemId == R.id.action_search) {
            startActivity(new Intent(context, SearchMessageActivity.class));
        } else if (itemId == R.id.action_help) {
            // Opens the help screen with a fixed video address.
            Common.INSTANCE.navigateToHelp(context, "https://www.youtube.com/watch?v=1yhxK0qndHw");
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnAdd) {
            Intent intent = new Intent(context, TagsContactsListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Runs on the AsyncTask worker thread. Both lists come straight from the database helper.
     */
    public void loadGradeAndChildren() {
        children = db.getAllChildren();
        grades = db.getAllGrades();
    }

    /**
     * Loads from the database in doInBackground, then routes or builds the pager in onPostExecute,
     * which runs on the main thread where views may be changed.
     */
    class GetAllGradeAndChildrens extends AsyncTask<Void, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            loadGradeAndChildren();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Intent intent = null;
            // With exactly one child there is nothing to pick, so most modes open their screen for
            // that child and close this one. For example, time_table opens TimeTableTabActivity
            // with that child attached.
            if (children.size() == 1) {
                if (mode != null && mode.equals("time_table")) {
                    intent = new Intent(context, TimeTableTabActivity.class);
                } else if (mode != null && mode.equals("exam_report")) {
                    toolbar.setTitle(context.getResources().getString(R.string.exam_report));
                } else if (mode != null && mode.equals("eyfs")) {
                    toolbar.setTitle(context.getResources().getString(R.string.eyfs));
                    // The id is stored under "child_details" first, but the later putExtra of the
                    // whole child under the same key replaces it.
                    intent = new Intent(context, EYFSDetailListActivity.class);
                    intent.putExtra("child_details", children.get(0).getId());

                } else if (mode != null && mode.equals("fees")) {
                    toolbar.setTitle(context.getResources().getString(R.string.fees));

                } else if (mode != null && mode.equals("healthRecords")) {
                    intent = new Intent(context, VaccinationListActivity.class);

                } else if (mode != null && mode.equalsIgnoreCase("growth")) {
                    intent = new Intent(context, GrowthListActivity.class);

                } else {
                    intent = new Intent(context, AuthorizedPeopleListAdminActivity.class);
                }
                // Exam report and fees stay on this screen
                if (intent != null) {
                    // Every feature screen gets the Child object itself. finish removes this
                    // picker from the back stack, so going back skips it.
                    intent.putExtra("child_details", children.get(0));
                    context.startActivity(intent);
                    finish();
                }
            }
            // An empty local grade list triggers a server fetch. The pager is built right away
            // with whatever was loaded, and the fetch fills it in.
            if (grades.size() <= 0) {
                TaskExecutor.execute(new AttendanceTask.GetGrades(gradeListener, false, loggedInUserId));
            }
            setupViewPager();
        }
    }

    CustomListener.ResponseListener gradeListener = new CustomListener.ResponseListener() {
        @Override
        public void onSuccess(String result, long forUserId) {
            // A null or empty result is ignored, and parse or save errors are only printed. Parsed
            // grades fill the list the grades page shows, are saved to the database, and the
            // pages are made again.
            if (result != null && !(TextUtils.isEmpty(result))) {
                Gson gson = new Gson();
                try {
                    // Grades
                    Type listType = new TypeToken<List<Grade>>() {
                    }.getType();
                    // Grades are read from the "grades" field of the response object and added to
                    // the list the pages were built with.
                    grades.addAll(gson.fromJson(new org.json.JSONObject(result).getString("grades"), listType));
                    // The whole list is written to the database, so the next load finds grades
                    // locally and no fetch is queued.
                    db.addAllGrades(grades, true);
                    adapter.setSupportsRefresh(true);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Fetch errors are ignored, and the grades page keeps what the database held.
        @Override
        public void onError(String response, long forUserId) {

        }
    };
}
