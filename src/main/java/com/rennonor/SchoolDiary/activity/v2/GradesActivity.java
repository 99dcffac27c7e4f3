/*
 * Shows a list of grades for staff, or of children for the "user" role, and sends a tap to the
 * next screen according to a mode string taken from the "tag_ids" extra (attendance, daycare,
 * Store, StoreLink, Contacts, LocationSelect, or anything else for attendance). onResume calls
 * showGrade, which reads grades or children from the per-user SQLite handler and, when the table
 * is empty, starts a background task whose listener stores the server response and rebuilds the
 * adapter. checkAndNavigate skips the list and opens the next screen directly when only one grade
 * or child exists. Group-attendance and attendance-count responses are merged into the shared
 * grades list, and a store-type response chooses between a kit cart and a category product list.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.activity.store.CartKitActivity;
import com.rennonor.SchoolDiary.activity.v3.ChildrenByGradeActivity;
import com.rennonor.SchoolDiary.activity.v3.PeriodListActivity;
import com.rennonor.SchoolDiary.activity.v3.SelectCurrentLocation;
import com.rennonor.SchoolDiary.activity.v3.StoreProductsListActivity;
import com.rennonor.SchoolDiary.adapter.ChildsAdapter;
import com.rennonor.SchoolDiary.adapter.GradesAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.StoreTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.dbflow.DBQuerys;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.AttendanceCount;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.GroupAttendance;
import com.rennonor.SchoolDiary.pojo.StoreProduct;
import com.rennonor.SchoolDiary.services.models.StoreType;
import com.rennonor.SchoolDiary.tasks.IAttendanceServiceTask;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every screen opened from here gets the chosen grade or child through intent extras, with
 * "grade_details" holding a Grade, a Child or a display string depending on the branch.
 */
public class GradesActivity extends BaseActivity
{
    // Variables
    private Context context;
    private ListView        listview;
    /**
     * Grades behind the list for non-user roles: showGrade reloads it from the database,
     * groupAttendanceListener swaps its group entries in place, and the attendance-count listeners
     * write present and total counts into its items.
     */
    private ArrayList<Grade> grades;
    /**
     * Children for the user role, or the children of the first grade for staff; Store, StoreLink
     * and LocationSelect taps use the tapped position as an index into this list.
     */
    private ArrayList<Child> children ;
    private GradesAdapter gradeAdapter;
    private ChildsAdapter childAdapter;
    private SqliteHelper.DatabaseHandler db;
    /**
     * When true, showGrade also requests attendance counts after reloading grades;
     * groupAttendanceListener sets it back to false.
     */
    private boolean checkSummary = false;
    /**
     * Both start from the same "tag_ids" value; showGrade later clears isAttendance, while
     * isDayCare keeps the mode for tap routing, shortcuts and menu visibility.
     */
    private String isAttendance,isDayCare;

    private ProgressView progressView;
    /**
     * Set in onCreateOptionsMenu and toggled by visibleProgressBar and the role and mode checks;
     * it is null until the menu has been built.
     */
    private MenuItem navMore;
    @SuppressWarnings("unused")
    private IAttendanceServiceTask attendanceServiceTask;
    private FloatingActionButton searchChild;
    /**
     * The child a StoreLink store-type request was made for; it must be set before the task runs
     * because storeTypeListener puts it into the next intent.
     */
    private Child selectedChild;
    /**
     * From the "vendorId" extra, 0 when absent; sent with the store-type request and passed on to
     * the category product list.
     */
    private long vendorId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_grade_child_activity);
		// Kept so the anonymous listeners and dialogs below can build intents and read resources
		// without referring to the outer instance.
		context = this;


        // The same extra is read into both mode fields, so at this point isAttendance and
        // isDayCare hold equal strings.
        isAttendance = getIntent().getStringExtra("tag_ids");
        isDayCare = getIntent().getStringExtra("tag_ids");
        vendorId = getIntent().getLongExtra("vendorId", 0);

		listview = (ListView) findViewById(R.id.listChild);
		progressView = (ProgressView) findViewById(R.id.progressView);
		searchChild = (FloatingActionButton)findViewById(R.id.searchChild);

        EditText searchEditText=	(EditText) findViewById(R.id.searchBar);
        // The layout's search bar is not used on this screen; daycare child search goes through
        // the floating button instead.
        searchEditText.setVisibility(View.GONE);

		try
		{
			// The handler belongs to the logged-in user's database; if getting it throws, the
			// exception is only printed and db stays null.
			db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper;

		} catch (Exception e)
		{e.printStackTrace();}

		// Long-press is wired only in attendance mode and opens a one-option dialog for the
		// pressed grade.
		if(isAttendance.equals("attendance"))
		{
			listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
			{
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
				{
					// Returning false when grades has not been loaded leaves the long-press
					// unconsumed, so the list handles it normally.
					if (grades == null)
						return false;
					// The position indexes the grades field, which lines up with the rows only
					// while the adapter is built over that same list.
					createMyOptionsMenu(grades.get(position));

					return true;
				}
			});
		}
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
			{
				// Every branch indexes grades or children by the tapped position; any exception,
				// including a list that is not loaded, is printed and the tap does nothing.
				try
				{
                    // Checked in order: daycare, Store, StoreLink, Contacts, LocationSelect, then
                    // the attendance default; StoreLink and Contacts ignore case, the others must
                    // match exactly.
                    if(isDayCare.equals("daycare"))
                    {

                        // Constants.DaycareGradeId is process-wide static state that the daycare
                        // screens read, so it is set before the next activity starts.
                        Constants.DaycareGradeId = grades.get(pos).getId();
                        // CLEAR_TOP with SINGLE_TOP reuses an existing DayCareGradeChildActivity
                        // in the back stack instead of stacking another copy.
                        startActivity(new Intent(context, DayCareGradeChildActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("grade_details", grades.get(pos).getId()));
                    }
					else if(isDayCare.equals("Store"))
                    {
                        Intent storeIntent  = new Intent(context, StoreLoadingActivity.class);
                        // In Store mode the rows are children, so the Child at the tapped position
                        // is passed whole to the loading screen.
                        storeIntent.putExtra("child_details",children.get(pos));
                        startActivity(storeIntent);

                    }
					else if(isDayCare.equalsIgnoreCase("StoreLink"))
                    {

                        // selectedChild is stored before the async request because
                        // storeTypeListener reads it later to fill the store intents.
                        selectedChild = children.get(pos);
                        TaskExecutor.execute(new StoreTask.GetStoreTypeTask(GradesActivity.this,storeTypeListener,selectedChild.getId(),loggedInUserId,vendorId));
                    }
					else if(isDayCare.equalsIgnoreCase("Contacts"))
					{
						Intent intentContacts = new Intent(context, ChildrenByGradeActivity.class);
						intentContacts.putExtra("gradeId", grades.get(pos).getId());
						// Unlike the other branches, "grade_details" here carries only the grade's
						// display text, not the Grade object.
						intentContacts.putExtra("grade_details", grades.get(pos).getDisplayText());
						startActivity(intentContacts);
					}
					else if(isDayCare.equals("LocationSelect"))
                    {
                        Intent i = new Intent(context, SelectCurrentLocation.class);
                        i.putExtra("child_id",children.get(pos).getId());
                        startActivity(i);
                    }else {
                        Intent i;
                        // Role "user" means the rows are children; any other role means the rows
                        // are grades.
                        if (UserPreferenceManager.Companion.forUser(loggedInUserId,context).getUserRole().equalsIgnoreCase("user")) {
                            // The module check picks the screen for a child: grade-and-group
                            // selection when the module is on, the calendar otherwise, both
                            // flagged as coming from attendance.
                            if (Common.INSTANCE.checkModule(context, "AGA178H", loggedInUserId)) {
                                i = new Intent(context, GradeAndGroupSelectionActivity.class);
                                i.putExtra("isGrade", false);
                                i.putExtra("grade_details", children.get(pos));
                                i.putExtra("isFromAttendance", true);
                            }else {
                                i = new Intent(context, CalendarActivity.class);
                                i.putExtra("isGrade", false);
                                i.putExtra("grade_details", children.get(pos));
                                i.putExtra("isFromAttendance", true);
                            }
                        } else {
                            // A group entry goes straight to today's attendance with period 0 and
                            // an empty period list; a normal grade first opens its period list.
                            if (grades.get(pos).getIsGroup()) {
                                i = new Intent(context, AttandanceActivity.class);
                                i.putExtra("DateIntent", new Date().getTime());
                                i.putExtra("ISTODAY", true);
                                i.putExtra("isGrade", true);
                                i.putExtra("gradeId", grades.get(pos).getId());
                                i.putExtra("grade_details", grades.get(pos));
                                i.putExtra("periodId", 0);
                                i.putExtra("allPeriods", new ArrayList<>());
                            } else {
                                i = new Intent(context, PeriodListActivity.class);
                                i.putExtra("DateIntent", new Date().getTime());
                                i.putExtra("ISTODAY", true);
                                // In this branch getIsGroup is false, so "isGrade" is sent as
                                // false.
                                i.putExtra("isGrade", grades.get(pos).getIsGroup());
                                i.putExtra("grade_details", grades.get(pos));
                            }
                        }
                        // Added after the branch so every intent on the default path enables the
                        // menu on the next screen.
                        i.putExtra("enable_menu", true);
                        startActivity(i);
                    }

				} catch (Exception e)
				{ e.printStackTrace(); }
			}
		});

        // The child-search button is shown only in daycare mode, but its click handler is set in
        // every mode.
        if(isDayCare.equals("daycare"))
        {
            searchChild.setVisibility(View.VISIBLE);
        }
        searchChild.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Resetting the shared grade id to 0 and passing it as "gradeId" clears any grade
                // chosen by an earlier daycare tap before the search screen opens.
                Constants.DaycareGradeId = 0;
                Intent dayCareChildsIntent = new Intent(context, DayCareChildSelectActivity.class);
                dayCareChildsIntent.putExtra("tag_ids", "search_word");
                dayCareChildsIntent.putExtra("gradeId",Constants.DaycareGradeId);
                startActivity(dayCareChildsIntent);

            }
        });

        if(isAttendance.equals("attendance"))
        {

        // commit writes synchronously, so the cached attendance types are removed before the fetch
        // below starts.
        getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).edit().remove("attendance_types_list").commit();

        //This code fetch all attendance types
        AppRennonor application = (AppRennonor) getApplication();
        attendanceServiceTask = application.getDataTasksComponent().getAttendanceServiceTask();
        // Runs once per onCreate in attendance mode, not on every resume.
        attendanceServiceTask.getAttendanceTypes(loggedInUserId,null);
        }

    }

    /**
     * Builds a single-choice dialog with one entry, the monthly summary, which opens the calendar
     * for the given grade or group.
     */
    private void createMyOptionsMenu(final Grade grade)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_an_option));
        final ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(context,android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(context.getResources().getString(R.string.view_monthly_summary));
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                String strName = arrayAdapter.getItem(which);
                // The tapped label is matched against the same localized string that was added, so
                // the check holds in any locale.
                if(strName.equalsIgnoreCase(context.getResources().getString(R.string.view_monthly_summary)))
                {
                    Intent i = new Intent(context, CalendarActivity.class);
                    i.putExtra("DateIntent", new Date().getTime());
                    i.putExtra("ISTODAY", true);
                    i.putExtra("isGrade", true);
                    i.putExtra("grade_details", grade);
                    // The calendar gets the grade both as a whole object and as separate "isGroup"
                    // and "groupId" extras.
                    i.putExtra("isGroup",grade.getIsGroup());
                    i.putExtra("groupId",grade.getId());
                    i.putExtra("enable_menu", true);
                    startActivity(i);
                }
            }
        });
        builder.show();
    }

    /**
     * Called from onResume, so the list is rebuilt from the database every time the screen comes
     * back to the front.
     */
    public void showGrade()
	{
		if (UserPreferenceManager.Companion.forUser(loggedInUserId,context).getUserRole().equalsIgnoreCase("user"))
		{
			Common.INSTANCE.showActionBar(this, context.getResources().getString(R.string.select_a_child), null);

			// When no children are stored, childsListener only writes the fetched children to
			// storage; it does not set an adapter here.
			children = db.getChildrenByParent(loggedInUserId);
			if (children.size() <= 0)
			{
				TaskExecutor.execute(new AttendanceTask.GetChilds(childsListener, "",loggedInUserId));
			}
            else
            {
                // checkAndNavigate may start another screen and finish this one; the adapter is
                // still set afterwards.
                checkAndNavigate(children,null);
                childAdapter = new ChildsAdapter(context, R.layout.attendance_list_item, children,false);
                listview.setAdapter(childAdapter);
            }
		} else
		{
            // With the group module enabled, group attendance is fetched alongside the grades and
            // merged in by groupAttendanceListener.
            if (Common.INSTANCE.checkModule(context,"AGA178H",loggedInUserId))
            {
                progressView.setVisibility(View.VISIBLE);
                progressView.start();
                //Performing get group attendance in async task
                TaskExecutor.execute(new AttendanceTask.GetGroupAttendance(groupAttendanceListener,loggedInUserId));
            }

            Common.INSTANCE.showActionBar(this, context.getResources().getString(R.string.select_a_grade), null);

            // Reassigning grades from the database drops group entries merged earlier; they come
            // back only through groupAttendanceListener.
            grades = db.getAllGrades();

			if (checkSummary)
				getAttendanceCount();

			// An empty grade table triggers a server fetch; gradeListener stores the result, runs
			// the single-grade shortcut and builds the adapter.
			if (grades.size() <= 0)
			{
				TaskExecutor.execute(new AttendanceTask.GetGrades(gradeListener,true,loggedInUserId));
			}
			else
			{
                // Only the first grade's children are loaded, which is all the single-grade
                // shortcuts in checkAndNavigate inspect.
                children = db.getChildrenByGradeId(grades.get(0).getId());
                checkAndNavigate(children,grades);
                // Clearing isAttendance makes this adapter, and those later built by gradeListener
                // and groupAttendanceListener, use the empty mode; the long-press listener
                // attached in onCreate stays in place.
                isAttendance  = "";
				gradeAdapter = new GradesAdapter(context, R.layout.attendance_list_item, grades,this,isAttendance,false);
				listview.setAdapter(gradeAdapter);
			}

		}
	}

    /**
     * Starts the spinner and requests per-grade counts for summaryAttendanceListener; without a
     * connection it just hides the spinner with no message.
     */
    public void getAttendanceCount()
    {
        progressView.start();
        progressView.setVisibility(View.VISIBLE);
        if (IOUtils.isConnectingToInternet(getApplicationContext()))
            TaskExecutor.execute(new AttendanceTask.GetGradesAttendanceCount(summaryAttendanceListener, loggedInUserId));
        else{
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }
    }

	/**
	 * showGrade runs here instead of onCreate, so returning from a child screen reloads grades or
	 * children.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
        showGrade();

	}

	/**
	 * For the grade at the given position, copies present and total from every count whose gradeId
	 * matches, so the last match wins; it always returns false. Example: grade id 7 at position 2
	 * with counts [{gradeId 3}, {gradeId 7, present 18, total 20}] ends with 18 of 20.
	 */
	public boolean checkGradeForAttendance(int position,List<AttendanceCount> attendanceCounts)
	{
		ArrayList<Grade> attendanceGrades = grades;
		long id = 0;
		for(AttendanceCount attendance : attendanceCounts)
		{
			// The id does not change across iterations; it is read again for each count.
			id = attendanceGrades.get(position).getId();
			if (id == attendance.getGradeId())
			{
				grades.get(position).setPresent(attendance.getPresent());
				grades.get(position).setTotal(attendance.getTotal());
			}
		}
		return false;
	}

    /**
     * A null grades argument means child mode, where only exactly one child shortcuts; otherwise
     * only exactly one grade shortcuts. Daycare mode never shortcuts on a grade, and most
     * shortcuts finish this activity so Back skips the list.
     */
    private void checkAndNavigate(ArrayList<Child> children, ArrayList<Grade> grades)
    {
        if (grades == null)
        {
            if (children.size() == 1)
            {
                // In Contacts mode a single child opens the store loading screen with "isGrade"
                // false and "enable_menu" false.
                if (isDayCare.equals("Contacts"))
                {
                    Intent i = new Intent(context, StoreLoadingActivity.class);
                    i.putExtra("child_details", children.get(0));
                    i.putExtra("isGrade", false);
                    i.putExtra("grade_details", children.get(0));
                    i.putExtra("enable_menu", false);
                    startActivity(i);
                    finish();
                }
                else if(isDayCare.equals("StoreLink"))
                {
                    selectedChild = children.get(0);
                    // StoreLink does not navigate directly; it waits for storeTypeListener to pick
                    // the store screen, and this activity stays open.
                    TaskExecutor.execute(new StoreTask.GetStoreTypeTask(GradesActivity.this,storeTypeListener,selectedChild.getId(),loggedInUserId,vendorId));

                }
                else if(isDayCare.equals("Store"))
                {
                    if(children != null && children.size() == 1)
                    {
                        Intent i = new Intent(context, StoreLoadingActivity.class);
                        i.putExtra("child_details", children.get(0));
                        i.putExtra("grade_details", children.get(0));
                        i.putExtra("enable_menu", false);
                        i.putExtra("isGrade", true);
                        startActivity(i);
                        finish();
                    }
                }
                else
                {
                    Intent i;
                    if (Common.INSTANCE.checkModule(context,"AGA178H",loggedInUserId)) {
                        i = new Intent(context, GradeAndGroupSelectionActivity.class);
                        i.putExtra("isFromAttendance", true);
                        i.putExtra("child_details", children.get(0));
                        i.putExtra("isGrade", false);
                        i.putExtra("grade_details", children.get(0));
                        i.putExtra("enable_menu", false);
                        startActivity(i);
                    }else {
                        i = new Intent(context, CalendarActivity.class);
                        i.putExtra("isFromAttendance", true);
                        i.putExtra("child_details", children.get(0));
                        i.putExtra("isGrade", false);
                        i.putExtra("grade_details", children.get(0));
                        i.putExtra("enable_menu", false);
                        startActivity(i);
                    }
                    // Runs after either intent so this list is removed from the back stack once
                    // the single child's screen opens.
                    finish();
                }
            }
        } else if (grades.size() == 1)
        {
            if (isDayCare.equals("Store"))
            {
                if(children != null && children.size() == 1)
                {
                    Intent i = new Intent(context, StoreLoadingActivity.class);
                    i.putExtra("child_details", children.get(0));
                    i.putExtra("grade_details", grades.get(0));
                    i.putExtra("enable_menu", false);
                    i.putExtra("isGrade", true);
                    startActivity(i);
                    finish();
                }
            }
            else if(isDayCare.equals("StoreLink"))
            {

                selectedChild = children.get(0);
                TaskExecutor.execute(new StoreTask.GetStoreTypeTask(GradesActivity.this,storeTypeListener,selectedChild.getId(),loggedInUserId,vendorId));

            }
            else if(isDayCare.equalsIgnoreCase("Contacts"))
            {
                if(children != null && children.size() == 1)
                {
                    Intent i = new Intent(context, ChildrenByGradeActivity.class);
                    i.putExtra("gradeId", grades.get(0).getId());
                    i.putExtra("activity", "GRADEACTIVITY");
                    i.putExtra("grade_details", grades.get(0).getDisplayText());
                    startActivity(i);
                    finish();
                }
            }
            else if(!isDayCare.equals("daycare"))
            {
                Intent i;
                if (grades.get(0).getIsGroup()) {
                    i = new Intent(context, AttandanceActivity.class);
                    i.putExtra("DateIntent", new Date().getTime());
                    i.putExtra("ISTODAY", true);
                    i.putExtra("isGrade", true);
                    i.putExtra("gradeId", grades.get(0).getId());
                    i.putExtra("grade_details", grades.get(0));
                    i.putExtra("periodId", 0);
                    i.putExtra("allPeriods", new ArrayList<>());
                } else {
                    i = new Intent(context, PeriodListActivity.class);
                    i.putExtra("DateIntent", new Date().getTime());
                    i.putExtra("ISTODAY", true);
                    i.putExtra("isGrade", true);
                    i.putExtra("grade_details", grades.get(0));
                }
                startActivity(i);
                finish();
            }
        }
    }

	/**
	 * Menu visibility depends on module flags, app flavour, role and mode, and is decided once,
	 * when the menu is built.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_grades, menu);
        MenuItem addGrade = menu.findItem(R.id.action_add);
        MenuItem helpItem = menu.findItem(R.id.action_help);
        addGrade.setVisible(false);
		navMore = menu.findItem(R.id.navMore);

        // Help is hidden when the module check passes or the build is one of the two daycare
        // flavours.
        if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId) || Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez)
        {
            menu.findItem(R.id.action_help).setVisible(false);
        }

        // The overflow item is shown to every role except "user".
        if(!UserPreferenceManager.Companion.forUser(loggedInUserId,context).getUserRole().equalsIgnoreCase("user"))
            navMore.setVisible(true);
        else navMore.setVisible(false);


        if(isDayCare.equals("daycare"))
        {
            menu.findItem(R.id.action_summary).setVisible(false);
            helpItem.setVisible(false);
        }

        // This relies on grades having been loaded by showGrade in onResume. A teacher with no
        // grades gets a dialog that closes the screen.
        if(UserPreferenceManager.Companion.forUser(loggedInUserId,context).getUserRole().equalsIgnoreCase("teacher")
                && (grades.size() <= 0 ))
        {
            noGrade();
        }

        // Runs last, so in Contacts mode navMore is hidden even for roles the check above made
        // visible.
        if(isDayCare.equalsIgnoreCase("Contacts"))
        {
            navMore.setVisible(false);
            addGrade.setVisible(false);
        }
        return true;
    }
   /**
    * The dialog cannot be cancelled, so the only way out is OK, which closes the screen.
    */
   public void noGrade()
    {
        final AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        aBuilder.setCancelable(false);
        aBuilder.setTitle(context.getResources().getString(R.string.app_name));
        aBuilder.setMessage(context.getResources().getString(R.string.no_grade));
        aBuilder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.cancel();
                finish();
            }
        });
        aBuilder.show();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every item returns true, including ones that fall to default, so none is passed on to
		// other handlers.
		switch (item.getItemId())
		{
		case android.R.id.home:
			finish();
			break;
		// Same request as getAttendanceCount: spinner on, counts fetched only when online, spinner
		// hidden otherwise.
		case R.id.action_summary:
			progressView.start();
			progressView.setVisibility(View.VISIBLE);
			if (IOUtils.isConnectingToInternet(getApplicationContext())){
                TaskExecutor.execute(new AttendanceTask.GetGradesAttendanceCount(summaryAttendanceListener, loggedInUserId));
            } else {
                progressView.stop();
                progressView.setVisibility(View.GONE);
            }
			break;
		case R.id.action_refresh:
			progressView.start();
			progressView.setVisibility(View.VISIBLE);

			// Refresh always refetches grades from the server, and group attendance too when the
			// module is enabled.
			TaskExecutor.execute(new AttendanceTask.GetGrades(gradeListener,true,loggedInUserId));
            if(Common.INSTANCE.checkModule(context,"AGA178H",loggedInUserId))
                TaskExecutor.execute(new AttendanceTask.GetGroupAttendance(groupAttendanceListener,loggedInUserId));
			break;
		case R.id.action_help:
            Common.INSTANCE.navigateToHelp(context,"https://www.youtube.com/watch?v=eyFc9QS3ZXk");
			break;
		default:
			break;
		}
		return true;
	}

	// GRADE Listener
	CustomListener.ResponseListener gradeListener = new CustomListener.ResponseListener()
	{
		// Expects a JSON object holding a "grades" array and "requestDateTime"; stores the grades,
		// reads them back, runs the single-grade shortcut and rebuilds the list.
		@Override
		public void onSuccess(String response,long userId)
		{
			if (response != null && !TextUtils.isEmpty(response))
			{
				Gson gson = new Gson();
				JSONArray array = null;
				JSONObject object = null;
				try
				{
					try
					{
						object = new JSONObject(response);
						array = object.getJSONArray("grades");
	                    String requestDateTime = object.getString("requestDateTime");
	                    // Saves the server's requestDateTime for this user through
	                    // setGradeTimeNewerThan, together with the parsed grades.
	                    UserPreferenceManager.Companion.forUser(loggedInUserId,context).setGradeTimeNewerThan(requestDateTime);

					} catch (JSONException e)
					{
						e.printStackTrace();
					}
					if (array.toString() != null && !TextUtils.isEmpty(array.toString()))
					{
					try{
						Type type = new TypeToken<List<Grade>>()
						{
						}.getType();

						ArrayList<Grade> gradesDBData = gson.fromJson(array.toString(), type);

						// Parsed grades go to the database with the flag true; a failure here is
						// printed and the code still reads whatever the table holds.
						db.addAllGrades(gradesDBData,true);
					}
					catch (Exception e)
					{e.printStackTrace();}
					}
					// The adapter is built over this list read back from the database, not over
					// the parsed response.
					ArrayList<Grade> dbGrades = db.getAllGrades();

	                checkAndNavigate(null,dbGrades);
					gradeAdapter = new GradesAdapter(context, R.layout.attendance_list_item, dbGrades,GradesActivity.this,isAttendance,false);
					listview.setAdapter(gradeAdapter);
				}
				catch (Exception e)
				{e.printStackTrace();}
				finally
				{
					// The spinner is hidden whether parsing succeeded or failed, as long as the
					// response was non-empty.
					progressView.stop();
					progressView.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onError(String response,long userId)
		{
			progressView.stop();
			progressView.setVisibility(View.GONE);
			// Also hides the action-bar progress and shows navMore again, which needs the menu to
			// exist already.
			visibleProgressBar(false);
		}
	};

	// GROUP ATTENDANCE LISTENER
    CustomListener.ResponseListener groupAttendanceListener = new CustomListener.ResponseListener(){

        // Expects a JSON array of groups; each becomes a Grade marked as a group with zero counts
        // and a blank section, and replaces the group entries already in the grades field.
        @Override
        public void onSuccess(String response,long userId)
        {

            if (response != null && !TextUtils.isEmpty(response))
            {
                Gson gson = new Gson();
                try
                {
                    Type type = new TypeToken<List<GroupAttendance>>() {}.getType();
                    List<GroupAttendance> groups = gson.fromJson(response, type);

                    List<Grade> grades  = new ArrayList<Grade>();



                    for(GroupAttendance group : groups)
                    {
                        Grade grade = new Grade();
                        grade.setId(group.getId());
                        grade.setDisplayText(group.getName());
                        grade.setName(group.getName());
                        grade.setSectionName("");
                        grade.setPresent(0L);
                        grade.setTotal(0L);
                        grade.setIsGroup(true);
                        grades.add(grade);
                    }

                    // Walking backwards lets entries be removed without shifting indices not yet
                    // visited. Example: [A, G1 group, B] with a response of [G2] becomes [A, B]
                    // and then [A, B, G2].
                    for (int i = GradesActivity.this.grades.size() - 1; i >= 0; i--)
                    {
                        if (GradesActivity.this.grades.get(i).getIsGroup())
                            GradesActivity.this.grades.remove(i);
                    }
                    GradesActivity.this.grades.addAll(grades);
                    // A new adapter is built over the grades field so taps and rows index the same
                    // list.
                    gradeAdapter = new GradesAdapter(context, R.layout.attendance_list_item, GradesActivity.this.grades,GradesActivity.this,isAttendance,false);
                    listview.setAdapter(gradeAdapter);
                    gradeAdapter.notifyDataSetChanged();
                    checkSummary = false;
                }
                catch (Exception e)
                {e.printStackTrace();}
            }
            // Runs for empty responses too, so the spinner never stays after this callback.
            progressView.stop();
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String response,long userId)
        {
            progressView.setVisibility(View.GONE);
            progressView.stop();
        }
    };


	// ATTENDANCE COUNT LISTENER
	CustomListener.ResponseListener gradeAttendanceListener = new CustomListener.ResponseListener()
	{
		// Copies counts into each grade through checkGradeForAttendance and rebuilds the list in
		// attendance mode with the last adapter flag false.
		@Override
		public void onSuccess(String response,long userId)
		{

			if (response != null && !TextUtils.isEmpty(response))
			{
				Gson gson = new Gson();
				try
				{
					Type type = new TypeToken<List<AttendanceCount>>()
					{
					}.getType();

					List<AttendanceCount> attendanceCounts = gson.fromJson(response, type);

					// Index-based so checkGradeForAttendance can update the grade at the same
					// position it reads.
					for (int i = 0; i < grades.size(); i++)
					{
						checkGradeForAttendance(i,attendanceCounts);
					}

					gradeAdapter = new GradesAdapter(context, R.layout.attendance_list_item, grades,GradesActivity.this,"attendance",false);
					listview.setAdapter(gradeAdapter);
					gradeAdapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{e.printStackTrace();}
				finally
				{
					visibleProgressBar(false);
				}
			}
			progressView.stop();
			progressView.setVisibility(View.GONE);
		}

		@Override
		public void onError(String response,long userId)
		{
			visibleProgressBar(false);
		}
	};

	// SUMMARY ATTENDANCE COUNT LISTENER
	CustomListener.ResponseListener summaryAttendanceListener = new CustomListener.ResponseListener()
	{
		// Same merge as the listener above, but the adapter gets the last flag true; this is the
		// listener getAttendanceCount and the summary menu item use.
		@Override
		public void onSuccess(String response,long userId)
		{

			if (response != null && !TextUtils.isEmpty(response))
			{
				Gson gson = new Gson();
				try
				{
					Type type = new TypeToken<List<AttendanceCount>>()
					{
					}.getType();

					List<AttendanceCount> attendanceCounts = gson.fromJson(response, type);

					// Each grade keeps its old counts when no entry in the response has its id.
					for (int i = 0; i < grades.size(); i++)
					{
						checkGradeForAttendance(i,attendanceCounts);
					}

					gradeAdapter = new GradesAdapter(context, R.layout.attendance_list_item, grades,GradesActivity.this,"attendance",true);
					listview.setAdapter(gradeAdapter);
					gradeAdapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{e.printStackTrace();}
				finally
				{
					visibleProgressBar(false);
				}
			}
			progressView.stop();
			progressView.setVisibility(View.GONE);
		}

		@Override
		public void onError(String response,long userId)
		{
			progressView.stop();
			progressView.setVisibility(View.GONE);
			visibleProgressBar(false);
		}
	};

	// GET CHILDRENS LISTENER
	CustomListener.ResponseListener childsListener = new CustomListener.ResponseListener()
	{
		// Expects a JSON object with a "children" array and "requestDateTime"; saves the
		// timestamp, then stores the children and their routes through DBQuerys without touching
		// the list.
		@Override
		public void onSuccess(String response,long userId)
		{

			if (response != null && !TextUtils.isEmpty(response))
			{
				ArrayList<Child> childrenList = new ArrayList<Child>();
				Gson gson = new Gson();
				JSONArray array = null;
				try
				{
					JSONObject jsonObject = new JSONObject(response);
					 array = jsonObject.getJSONArray("children");
                    String requestDateTime = jsonObject.getString("requestDateTime");
					// Uses the userId given to the callback rather than loggedInUserId, unlike
					// gradeListener.
					UserPreferenceManager.Companion.forUser(userId,context).setChildrenTimeNewerThan(requestDateTime);
                } catch (JSONException e)
				{
					e.printStackTrace();
				}
			// If the JSON above failed, array stays null and nothing is stored.
			if (array != null && !TextUtils.isEmpty(array.toString()))
			{
				try
				{
					Type type = new TypeToken<List<Child>>()
					{
					}.getType();

					childrenList = gson.fromJson(array.toString(), type);

					// Children and routes are each derived from the same parsed list and saved
					// through DBQuerys for this user.
					DBQuerys.addAllChildren(IOUtils.getChildDetails(childrenList),context,userId);

					DBQuerys.addAllRoute(IOUtils.getRouteDetails(childrenList),context,userId);

				}
				catch (Exception e)
				{e.printStackTrace();}
			}
			}
		}

		@Override
		public void onError(String response,long userId)
		{

		}
	};

    /**
     * Chooses the store screen for selectedChild: a "kit" type opens the kit cart, a "category"
     * type opens the product list, and any other type or failure does nothing.
     */
    CustomListener.ResponseListener storeTypeListener = new CustomListener.ResponseListener()
    {
        @Override
        public void onSuccess(String response, long userId)
        {
            if (response != null && !TextUtils.isEmpty(response))
            {
                try
                {
                    Type typeMonth = new TypeToken<StoreType>() {}.getType();
                    StoreType storeType = new Gson().fromJson(response, typeMonth);

                    if(storeType.getType() != null)
                    {
                        final String type = storeType.getType();
                        // The type is compared, ignoring case, with localized string resources, so
                        // both sides must use the same wording.
                        if (type.equalsIgnoreCase(getResources().getString(R.string.kit)))
                        {
                            Intent intent = new Intent(GradesActivity.this, CartKitActivity.class);
                            intent.putExtra("child_details", selectedChild);
                            intent.putExtra("storeProducts",storeType.getStoreProduct());
                            // The vendor id comes from the first product when there is one,
                            // otherwise 0.
                            if(storeType.getStoreProduct() != null && storeType.getStoreProduct().size() > 0)
                                intent.putExtra("vendorId",((StoreProduct) storeType.getStoreProduct().get(0)).getVendorId());
                            else
                                intent.putExtra("vendorId",0);
                            intent.putExtra("attendance_date", Calendar.getInstance().getTimeInMillis());
                            // CLEAR_TOP with SINGLE_TOP reuses an existing cart screen instead of
                            // adding another on top.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                        }
                        else if (type.equalsIgnoreCase(getResources().getString(R.string.category)))
                        {
                            Intent intent = new Intent(GradesActivity.this, StoreProductsListActivity.class);
                            // The product list gets an attendance date of 0, while the kit cart
                            // gets the current time, and it uses this activity's vendorId.
                            intent.putExtra("attendance_date", 0);
                            intent.putExtra("child_details", selectedChild);
                            intent.putExtra("vendorId", vendorId);
                            intent.putExtra("load_cart", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);

                        }
                    }
                } catch (Exception e) {e.printStackTrace();}
            }
        }

        @Override
        public void onError(String response, long userId)
        {

        }
    };
	// SHOW PROGRESSBAR
	private void visibleProgressBar(final boolean visibility)
	{
		// Shows the action-bar spinner and hides the overflow item while busy, and the reverse
		// when done; navMore must already be set by onCreateOptionsMenu.
		setSupportProgressBarIndeterminateVisibility(visibility);
		navMore.setVisible(!visibility);
	}
}
