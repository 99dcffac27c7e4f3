/*
 * Runs one background sync for a user, identified by the "user-id" extra, and stores the server
 * data in that user's local database. onHandleIntent picks a path by the user's role and stored
 * timestamps, then starts a contact fetch. When the contact fetch ends, successfully or not,
 * children are fetched; a failed children fetch leads on to grades for non-"user" roles, and
 * grades lead on to daycare children. Each step is started from the previous step's listener. The
 * fields db, lastDayCal and checkForNewerThan are set in onHandleIntent and read later by those
 * listeners, so they must be assigned before any task starts.
 */
package com.rennonor.SchoolDiary;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.ContactHandlerTask;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.dbflow.DBQuerys;
import com.rennonor.SchoolDiary.dbflow.UserInfo;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.Grade;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundService extends IntentService implements IAsyncTaskCompleteListener<ResponseData> {

    /**
     * Opened per user in onHandleIntent; if that fails it stays unset and every listener write
     * below throws or is skipped inside its catch.
     */
    public SqliteHelper.DatabaseHandler db;
    /**
     * Holds the stored previous-day time as a Calendar, so the listeners can compare it with
     * today.
     */
    Calendar lastDayCal;
    /**
     * True only when a non-"user" role already has a contact newer-than time; it makes the contact
     * listener take the incremental update path instead of a full reload.
     */
    private boolean checkForNewerThan = false;
    private long lastday;
    private CustomListener.ResponseListener childsListener = new CustomListener.ResponseListener() {

        // A missing "requestDateTime" throws after the children array was read, so the children
        // are still saved but the newer-than time is left unchanged.
        @Override
        public void onSuccess(String json, long userId) {
            ArrayList<Grade> allGrades = new ArrayList<Grade>();
            ArrayList<Child> childrenArray = null;
            JSONArray childrenJsonArray = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                childrenJsonArray = jsonObject.getJSONArray("children");
                String newerThan = jsonObject.getString("requestDateTime");
                UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(userId, getApplicationContext());
                preferenceManager.setChildrenTimeNewerThan(newerThan);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (childrenJsonArray != null && childrenJsonArray.toString() != null && !TextUtils.isEmpty(childrenJsonArray.toString())) {
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<List<Child>>() {
                    }.getType();
                    childrenArray = gson.fromJson(childrenJsonArray.toString(), type);
                    // Children are written first; their grades are collected below only if parsing
                    // succeeded.
                    db.updateChildrenAdmin(childrenArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (childrenArray != null) {
                try {
                    for (Child child : childrenArray) {
                        // Each child contributes one grade, so duplicates reach addAllGrades when
                        // several children share a grade.
                        allGrades.add(child.getGrade());
                    }
                    db.addAllGrades(allGrades, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(String error, long userId) {
            UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(userId, getApplicationContext());
            // The grade fallback runs only for roles other than "user", matched
            // case-insensitively.
            if (!preferenceManager.getUserRole().equalsIgnoreCase("user")) {
                TaskExecutor.execute(new AttendanceTask.GetGrades(gradeListener, false, userId));
            }
        }
    };
    private CustomListener.ContactFetchListener contactFetchListener = new CustomListener.ContactFetchListener() {

        @Override
        public void onSuccess(ArrayList<MyContact> contacts, ArrayList<Tag> tags, long userId) {
            List<UserInfo> userInfoArrayList = IOUtils.getContactWithChildDetails(contacts);
            final UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(userId, getApplicationContext());
            // For the "user" role, a successful contact fetch records today as the previous-day
            // time, so later runs on the same day skip the contact fetch.
            if (preferenceManager.getUserRole().equalsIgnoreCase("user")) {
                preferenceManager.setPreviousDayTime(Calendar.getInstance().getTimeInMillis());
            }
            // The incremental path merges contacts and asks only for updated children; the full
            // path replaces contacts and asks for all children with an empty filter.
            if (checkForNewerThan) {

                DBQuerys.addAndUpdateContact(userInfoArrayList, getApplicationContext(), userId);
                db.addTags(tags, false);
                TaskExecutor.execute(new AttendanceTask.GetUpdatedChilds(childsListener, userId));
            } else {
                DBQuerys.addAllContact(userInfoArrayList, getApplicationContext(), userId);
                db.addTags(tags, false);
                TaskExecutor.execute(new AttendanceTask.GetChilds(childsListener, "", userId));
            }
        }

        @Override
        public void onError(String error, long userId) {
            // Even when contacts fail, the children fetch still runs on the same path, so the
            // chain goes on.
            if (checkForNewerThan) {
                TaskExecutor.execute(new AttendanceTask.GetUpdatedChilds(childsListener, userId));
            } else {
                TaskExecutor.execute(new AttendanceTask.GetChilds(childsListener, "", userId));
            }
        }
    };
    private CustomListener.ResponseListener gradeListener = new CustomListener.ResponseListener() {

        @Override
        public void onSuccess(String json, long userId) {
            JSONArray gradeJsonArray = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                gradeJsonArray = jsonObject.getJSONArray("grades");
                String newerThan = jsonObject.getString("requestDateTime");
                UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(userId, getApplicationContext());
                preferenceManager.setGradeTimeNewerThan(newerThan);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Grades are stored only when the parsed list is non-empty, so an empty "grades" array
            // leaves the table untouched.
            if (gradeJsonArray != null && gradeJsonArray.toString() != null && !TextUtils.isEmpty(gradeJsonArray.toString())) {
                Gson gson = new Gson();
                try {
                    Type type = new TypeToken<List<Grade>>() {
                    }.getType();
                    ArrayList<Grade> grades = gson.fromJson(gradeJsonArray.toString(), type);
                    if (grades != null && grades.size() > 0) {
                        db.addAllGrades(grades, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Daycare children are fetched only when the stored previous-day time is not today.
            // This uses the lastDayCal value read when the service started, not the value the
            // contact listener may have just saved.
            if (!DateUtils.isSameDay(Calendar.getInstance().getTime(), lastDayCal.getTime(), false)) {
                fetchDaycareChildren(userId);
            }
        }

        @Override
        public void onError(String error, long userId) {
            // On a grade error, daycare children are fetched without the day check.
            fetchDaycareChildren(userId);
        }
    };

    /**
     * Request id handed to GetDataFromServer and matched in OnTaskSuccess and OnTaskError to route
     * the daycare response.
     */
    private static final int DAYCARE_CHILDREN = 1;

    public BackgroundService(String name) {
        super(name);
    }

    public BackgroundService() {
        super(BackgroundService.class.getName());
    }

    /**
     * Builds the SYNC intent that carries the user id under "user-id", the key onHandleIntent
     * reads.
     */
    public static Intent getIntent(Context context, long userId) {
        Intent intent = new Intent("android.intent.action.SYNC", null, context, BackgroundService.class);
        intent.putExtra("user-id", userId);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.logger("Service Started !!!");
        // A missing extra yields 0, which is only logged; processing goes on with that id.
        long userId = intent.getLongExtra("user-id", 0);
        if (userId == 0) {
            Log.e("InvalidUser", "" + userId);
        }
        try {
            db = AppRennonor.getSqliteHelper(userId).mOpenHelper;
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(userId, getApplicationContext());

        checkForNewerThan = false;
        lastday = preferenceManager.getPreviousDayTime();
        lastDayCal = Calendar.getInstance();
        lastDayCal.setTimeInMillis(lastday);
        // Nothing is fetched without a connection. For example, a "user" role whose last sync was
        // yesterday gets a full contact fetch, while the same user already synced today gets no
        // fetch at all.
        if (IOUtils.isConnectingToInternet(getApplicationContext())) {
            if (!DateUtils.isSameDay(Calendar.getInstance().getTime(), lastDayCal.getTime(), false)) {
                if (preferenceManager.getUserRole().equalsIgnoreCase("user"))
                    TaskExecutor.execute(new ContactHandlerTask.ContactFetch(contactFetchListener, userId));
            }
            // Other roles fetch on every run: a full fetch when no contact newer-than time is
            // stored, otherwise an update fetch with checkForNewerThan set to true.
            if (!preferenceManager.getUserRole().equalsIgnoreCase("user")) {
                if (preferenceManager.getContctTimeNewerThan() == null) {
                    TaskExecutor.execute(new ContactHandlerTask.ContactFetch(contactFetchListener, userId));
                } else {
                    checkForNewerThan = true;
                    TaskExecutor.execute(new ContactHandlerTask.ContactUpdateFetch(contactFetchListener, userId));
                }
            }
        }
    }

    /**
     * The response comes back through OnTaskSuccess or OnTaskError with DAYCARE_CHILDREN as the
     * task id.
     */
    private void fetchDaycareChildren(long userId) {
        GetDataFromServer getDataFromServer = new GetDataFromServer(
                this, 1, DAYCARE_CHILDREN);
        getDataFromServer.InitialiseRequest(getApplicationContext()
                ,
                BuildConfig.BASE_URL + "school/children/daycare"
                , null
                , userId
        );
    }

    @Override
    public void OnTaskSuccess(ResponseData result, int taskId) {
        switch (taskId) {
            case DAYCARE_CHILDREN:
                String json = result.getResponse();
                // An empty or null body is skipped; a non-empty body is parsed as a JSON array of
                // children and stored with addDayCareChildren.
                if (json != null && !TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<Child>>() {
                    }.getType();
                    ArrayList<Child> children = gson.fromJson(json, type);
                    db.addDayCareChildren(children);
                }
                break;
        }
    }

    @Override
    public void OnTaskError(ResponseData result, int requestCode) {
        // A failed daycare request ends the chain with no further action.
        switch (requestCode) {
            case DAYCARE_CHILDREN:
                break;
        }
    }
}
