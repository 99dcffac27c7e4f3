/*
 * Runs the app's attendance, holiday, activity-group, grade and child-profile web requests off the
 * main thread as nested AsyncTask subclasses that all follow one pattern. Each task stores its
 * inputs in the constructor. doInBackground builds a URL or JSON body, calls NetworkUtils with the
 * forUserId it was given, and maps the HTTP status to one of three results: the response body,
 * Boolean true, or an ErrorMessages holding a localised message. onPostExecute sends an
 * ErrorMessages to the listener's onError with its text, sends null to onError(null), and sends
 * anything else to onSuccess as a string, while cancellation shows a network toast and reports
 * onError(null). GetUpdatedChilds and GetGrades also read per-user sync timestamps from
 * UserPreferenceManager, and GetUpdatedChilds writes the next one back.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.StaffAttendanceRequest;
import com.rennonor.SchoolDiary.util.ErrorMessages;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static nested task classes and one request wrapper, with no fields of its own, so each
 * task is constructed and executed on its own without shared state in this class.
 */
public class AttendanceTask {
/**
 * Asks the server whether the day held in dateTime is a holiday and passes the raw response text,
 * with forUserId, to a StringListener.
 */
public static class GetTodayIsHoliday extends AsyncTask<Void, Void, Object> {

    private CustomListener.StringListener isHolidayListener;
    /**
     * Only the reference is stored and it is read when doInBackground runs, so changes the caller
     * makes to this Calendar before then change the date that is sent.
     */
    private Calendar dateTime;
 /**
  * Sent with the request through NetworkUtils and echoed back in onSuccess; this listener's
  * onError gets no user id.
  */
 private long forUserId;


    public GetTodayIsHoliday(CustomListener.StringListener isHolidayListener, Calendar dateTime, long forUserId) {
        this.isHolidayListener = isHolidayListener;
        this.forUserId = forUserId;
        this.dateTime = dateTime;
    }



    /**
     * Does no setup before the request and only defers to AsyncTask; the same holds for every
     * onPreExecute in these tasks.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on a worker thread and returns one of three shapes that onPostExecute tells apart: the
     * response body on 200, 201 or 204, an ErrorMessages for 408, 500 or any thrown exception, and
     * null for any other status.
     */
    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            // Calendar.MONTH counts from zero, hence the +1, and no zero padding is added, so
            // month index 0 with day 9 becomes year/1/9 in the path.
            String date =dateTime.get(Calendar.YEAR)+"/"+(dateTime.get(Calendar.MONTH)+1)+"/"+dateTime.get(Calendar.DAY_OF_MONTH);
            ResponseData responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/school/checkholiday/"+date, forUserId);
            int status = responseData.getResponseCode();
            // If getResponse yields null on one of these success codes, the result is still null
            // and ends up as onError(null) rather than onSuccess.
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    /**
     * Runs on the main thread with doInBackground's result; ErrorMessages is tested before null,
     * and anything else is turned into a string with toString().
     */
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        // An exception thrown by the listener is caught and printed here, so a failing callback
        // does not crash the task, and it gets no second notification either.
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                isHolidayListener.onError(message);
            }else if(object == null){
                // Reached for unmapped statuses such as 404 or 403, for which doInBackground left
                // the result null.
                isHolidayListener.onError(null);
            } else {
                isHolidayListener.onSuccess(object.toString(),forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * AsyncTask calls this on the main thread instead of onPostExecute once the task is cancelled,
     * so the listener still receives an onError(null), shown after a short network toast.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        isHolidayListener.onError(null);
    }
}

/**
 * Records one staff member's attendance: it turns userId, mode, calendar and attendanceModeTypeId
 * into a StaffAttendanceRequest, posts it as JSON, and reports success as Boolean true rather than
 * the response body.
 */
public static class PostStaffAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.SingleStaffAttendancePostListener listener;
    /**
     * Used for every message string and for the cancel toast, whereas most other tasks here take
     * their strings from the application context.
     */
    private Context context;
    private Long userId;
    private String mode;
    private Calendar calendar;
    /**
     * Stays null until doInBackground serialises the request; package-private.
     */
    String payload;
    long attendanceModeTypeId;
    private long forUserId;
    /**
     * attendanceModeTypeId arrives as a Long and is unboxed into a long field, so passing null
     * throws NullPointerException in this constructor.
     */
    public PostStaffAttendance(Context context, CustomListener.SingleStaffAttendancePostListener listener, Long userId, String mode, Calendar calendar, Long attendanceModeTypeId, long forUserId) {
        this.listener = listener;
        this.context = context;
        this.userId = userId;
        this.mode = mode;
        this.calendar = calendar;
        this.attendanceModeTypeId = attendanceModeTypeId;
        this.forUserId = forUserId;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            // IOUtils turns userId, mode, calendar and the type id into the request object; this
            // task only serialises and sends it.
            StaffAttendanceRequest attendanceRequest  = IOUtils.StaffAttendanceModeToAttendanceRequest(userId, mode, calendar, attendanceModeTypeId);

            // Gson builds the JSON from the request object's fields, and the string is kept in
            // payload and written to the log.
            payload = (new Gson()).toJson(attendanceRequest);
            Logger.logger("PayLoad = "+payload);
            ResponseData responseData = NetworkUtils.sendHttpPost("https://api.attendance-portal.example/staffattendance", payload, forUserId);
            int status = responseData.getResponseCode();
            // The response body is ignored on success; object becomes Boolean true, which
            // onPostExecute passes to onSuccess as the string "true".
            if(status ==  200 || status ==  201 || status == 204) {
                object = true;
            }else if(status== 408){
                object = new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(context.getResources().getString(R.string.oops_something_went_wrong_please_try_again_later));
            }else if(status==409){
                object = new ErrorMessages(context.getResources().getString(R.string.attendance_is_not_alloed_on_sunday));
            }
        } catch (Exception e) {
            // Failures use the stored context here rather than the application context the read
            // tasks use.
            object = new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                listener.onError(message);
            }else if(object == null){
                listener.onError(null);
            } else {
                // Passes userId and mode back beside the string "true"; forUserId is not passed to
                // this listener.
                listener.onSuccess(object.toString(),userId, mode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same cancel path as the other tasks, but the toast and its text come from the stored
     * context.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(context,context.getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        listener.onError(null);
    }
}


/**
 * Fetches staff attendance by appending a caller-built suffix to the staff attendance path, so the
 * suffix alone decides what is read.
 */
public static class GetStaffAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener staffAttendanceListener;
    private String suffix;


    private long forUserId;
    public GetStaffAttendance(CustomListener.ResponseListener staffAttendanceListener, String suffix, long forUserId) {
        this.staffAttendanceListener = staffAttendanceListener;
        this.suffix = suffix;
        this.forUserId = forUserId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            // suffix is concatenated without encoding, so it must already be a valid path part;
            // the full URL is logged before the call.
            String ABSOLUTE_URL = "https://api.attendance-portal.example/staffattendance/"+suffix;
            Logger.logger("url = "+ABSOLUTE_URL);
            ResponseData responseData = NetworkUtils.sendHttpGet(ABSOLUTE_URL, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                // ResponseListener's onError also receives forUserId, unlike StringListener's, so
                // failures can be matched to a user.
                staffAttendanceListener.onError(message, forUserId);
            }else if(object == null){
                staffAttendanceListener.onError(null, forUserId);
            } else {
                staffAttendanceListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        staffAttendanceListener.onError(null, forUserId);
    }
}



/**
 * Loads the activity groups of one child, with the attendance=true option asking for attendance
 * data as well.
 */
public static class GetGroups extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;

    /**
     * childId is written into the path as a plain decimal number, so child 42 gives a path ending
     * in children/42 followed by the attendance option.
     */
    private long forUserId; private long childId;

    public GetGroups(CustomListener.ResponseListener gradesListener, long forUserId,  long childId) {
        this.gradesListener = gradesListener;
        this.forUserId = forUserId;
        this.childId = childId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            String options = "?attendance=true";

            // The options string begins with its own question mark, so it is appended right after
            // the id with no extra separator.
            ResponseData responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/activity-groups/children/"+childId+options, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                // The body string goes to onSuccess unparsed; parsing it is left to the listener.
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        gradesListener.onError(null, forUserId);
    }
}


/**
 * Loads all activity groups with attendance for the user given by forUserId; it takes no other
 * filter.
 */
public static class GetGroupAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;

    private long forUserId;

    public GetGroupAttendance(CustomListener.ResponseListener gradesListener, long forUserId) {
        this.gradesListener = gradesListener;
        this.forUserId = forUserId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            String options = "?attendance=true";
            // The only variable part of this request is forUserId, which NetworkUtils receives
            // separately from the URL.
            ResponseData responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/activity-groups/all"+options, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        gradesListener.onError(null, forUserId);
    }
}

/**
 * Fetches attendance counts per grade for a single date fixed when the task is constructed.
 */
public static class GetGradesAttendanceCount extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;

    private long forUserId;
    /**
     * Both are filled once by the constructor and read later by doInBackground.
     */
    Calendar calendar;
    String date;

    public GetGradesAttendanceCount(CustomListener.ResponseListener gradesListener, long forUserId) {
        this.gradesListener = gradesListener;
        this.forUserId = forUserId;
        calendar = Calendar.getInstance();
        // The date is taken in the constructor, not in doInBackground, so a task built before
        // midnight and run after it still asks for the earlier day; the separator is a dash, so
        // day 5 of month index 8 gives year-9-5.
        date  = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {

            // Same status mapping as the other read tasks; only the date in the path changes
            // between runs.
            ResponseData responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/attendance/grades/"+date, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        gradesListener.onError(null, forUserId);
    }
}

/**
 * Fetches the holidays between two caller-supplied date strings, sent as the fromDate and toDate
 * query parameters.
 */
public static class GetAllHoliday extends AsyncTask<Void, Void, Object> {

    private CustomListener.StringListener holidayListener;
    private String fromDate, toDate;

    private long forUserId;

    /**
     * fromDate and toDate go into the query as given, with no encoding or checking, so they must
     * already be in the form the server accepts.
     */
    public GetAllHoliday(CustomListener.StringListener holidayListener, String fromDate, String toDate, long forUserId) {
        this.holidayListener = holidayListener;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.forUserId = forUserId;
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            // The two parameters are joined with an ampersand, and their order has no effect on
            // the request.
            ResponseData responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/events/holidays?fromDate="+fromDate+"&toDate="+toDate, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                holidayListener.onError(message);
            }else if(object == null){
                holidayListener.onError(null);
            } else {
                // This listener's onError takes only a message, so the user id reaches it on
                // success but is dropped on failure.
                holidayListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        holidayListener.onError(null);
    }
}




/**
 * Issues a GET against the API root plus a caller-built suffix, so the suffix alone picks the
 * resource; the URL is logged first.
 */
public static class GetGroupDailyAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;
    private String suffix;


    private long forUserId;
    public GetGroupDailyAttendance(CustomListener.ResponseListener gradesListener, String suffix, long forUserId) {
        this.gradesListener = gradesListener;
        this.suffix = suffix;
        this.forUserId = forUserId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            // No separator is added after the root, so the suffix must not start with a slash or
            // the path gets a double one.
            String ABSOLUTE_URL = "https://api.attendance-portal.example/"+suffix;
            Logger.logger("url = "+ABSOLUTE_URL);
            ResponseData responseData = NetworkUtils.sendHttpGet(ABSOLUTE_URL, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        gradesListener.onError(null, forUserId);
    }
}


/**
 * Works like GetGroupDailyAttendance, except that the suffix is appended under the grade
 * attendance path.
 */
public static class GetGradeAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;
    private String suffix;


    private long forUserId;
    public GetGradeAttendance(CustomListener.ResponseListener gradesListener, String suffix, long forUserId) {
        this.gradesListener = gradesListener;
        this.suffix = suffix;
        this.forUserId = forUserId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            // The suffix follows the grade attendance path directly, so an id such as 12 reads
            // grade/12.
            String ABSOLUTE_URL = "https://api.attendance-portal.example/attendance/grade/"+suffix;
            Logger.logger("url = "+ABSOLUTE_URL);
            ResponseData responseData = NetworkUtils.sendHttpGet(ABSOLUTE_URL, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        gradesListener.onError(null, forUserId);
    }
}




/**
 * Sends a GET to the API root plus suffix, the same request shape as GetGroupDailyAttendance but
 * without logging the URL.
 */
public static class GroupAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;
    private String suffix;
    boolean byGrade;

    private long forUserId;
    public GroupAttendance(CustomListener.ResponseListener gradesListener, String suffix, boolean byGrade, long forUserId) {
        this.gradesListener = gradesListener;
        this.suffix = suffix;
        this.byGrade= byGrade;
        this.forUserId = forUserId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            ResponseData responseData;

            // Only suffix and forUserId affect the request; the result is mapped exactly as in the
            // other read tasks.
            responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/" + suffix, forUserId);

            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        gradesListener.onError(null, forUserId);
    }
}


/**
 * Reads attendance either for a grade or for a child, chosen by byGrade, with suffix appended
 * after the chosen path.
 */
public static class GetAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;
    private String suffix;
    boolean byGrade;

    private long forUserId;

    public GetAttendance(CustomListener.ResponseListener gradesListener, String suffix, boolean byGrade, long forUserId) {
        this.gradesListener = gradesListener;
        this.suffix = suffix;
        this.byGrade= byGrade;
        this.forUserId = forUserId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            ResponseData responseData;
            // byGrade true selects the grade path and false the child path; the suffix is the same
            // either way, so suffix 12 reads grade/12 or child/12.
            if(byGrade)
                responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/attendance/grade/"+suffix, forUserId);
            else
                responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/attendance/child/"+suffix, forUserId);

            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        gradesListener.onError(null, forUserId);
    }
}

/**
 * Saves a caller-built attendance JSON payload, choosing between the group path and the regular
 * one, and between PUT and POST for the regular path.
 */
public static class PostAttendance extends AsyncTask<Void, Void, Object> {

    private CustomListener.AttendancePostListener listener;
    private Context context;
    String payload;
    /**
     * Only read when isGroup is false, since group attendance is always sent with POST.
     */
    boolean isAttendancePut;
    private long forUserId;
    private boolean isGroup;

    public PostAttendance( Context context, CustomListener.AttendancePostListener listener, String payload, boolean isAttendancePut, long forUserId,boolean isGroup) {
        this.listener = listener;
        this.payload=payload;
        this.context = context;
        this.isAttendancePut = isAttendancePut;
        this.forUserId = forUserId;
        this.isGroup = isGroup;
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            ResponseData responseData;
            // isGroup is tested first, so isGroup true together with isAttendancePut true still
            // POSTs to the group path.
            if(isGroup) {
                responseData = NetworkUtils.sendHttpPost("https://api.attendance-portal.example/activity-groups/attendance", payload, forUserId);
            } else {
                // PUT and POST send the same payload to the same regular path; only the HTTP
                // method differs.
                if (isAttendancePut) {
                    responseData = NetworkUtils.sendHttpPut("https://api.attendance-portal.example/attendance", payload, forUserId);
                }else {
                    responseData = NetworkUtils.sendHttpPost("https://api.attendance-portal.example/attendance", payload, forUserId);
                }
            }
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                // Success again yields Boolean true, reported to the listener as the string
                // "true".
                object = true;
            }else if(status== 408){
                object = new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(context.getResources().getString(R.string.oops_something_went_wrong_please_try_again_later));
            }else if(status==409){
                object = new ErrorMessages(context.getResources().getString(R.string.attendance_is_not_alloed_on_sunday));
            }else if(status == 405){
                // A 405 gets a fixed English message rather than a string resource, so this text
                // is not translated.
                object = new ErrorMessages("Attendance cannot be saved since final attendance has already been recorded.");
            }
        } catch (Exception e) {
            // The stored context supplies the failure text, as in PostStaffAttendance.
            object = new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                listener.onError(message);
            }else if(object == null){
                listener.onError(null);
            } else {
                // AttendancePostListener receives only messages and the success string; neither
                // forUserId nor the payload is passed back.
                listener.onSuccess(object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(context,context.getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        listener.onError(null);
    }
}





/**
 * Wrapper whose single field makes the default Gson serialise the list under a children key,
 * giving a body of the form {"children":[...]}.
 */
public static class UpdateChild{
    private ArrayList<Child> children;



    public ArrayList<Child> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Child> children) {
        this.children = children;
    }
}

/**
 * Sends updated child profiles with PUT, wrapped in UpdateChild, and passes the response body to
 * the listener.
 */
public static class AddChildProfile extends AsyncTask<Void, Void, Object> {

    private ArrayList<Child> children;
    private CustomListener.ResponseListener childsListener;
    private long forUserId;


    /**
     * The list reference is stored, not copied, and serialised only when doInBackground runs, so
     * edits the caller makes before then are sent.
     */
    public AddChildProfile( CustomListener.ResponseListener childsListener, ArrayList<com.rennonor.SchoolDiary.pojo.Child> children, long forUserId) {
        this.childsListener = childsListener;
        this.children=children;
        this.forUserId = forUserId;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {

            AttendanceTask.UpdateChild updateChild = new AttendanceTask.UpdateChild();
            updateChild.setChildren(children);

            // Serialisation happens inside the try block, so a Gson failure is reported with the
            // network-connection message like any other exception.
            ResponseData responseData = NetworkUtils.sendHttpPut("https://api.attendance-portal.example/school/children/profile", new Gson().toJson(updateChild), forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                childsListener.onError(message, forUserId);
            }else if(object == null){
                childsListener.onError(null, forUserId);
            } else {
                childsListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        childsListener.onError(null, forUserId);
    }
}


/**
 * Runs an incremental child sync: it asks only for children changed since a stored per-user
 * timestamp, then stores the server's request time as the next timestamp.
 */
public static class GetUpdatedChilds extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener childsListener;


    private long forUserId;
    public GetUpdatedChilds( CustomListener.ResponseListener childsListener, long forUserId) {
        this.childsListener = childsListener;
        this.forUserId = forUserId;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {
            // The timestamp is read for forUserId, so each user keeps a separate sync point.
            String timeNewerThan = UserPreferenceManager.Companion.forUser(forUserId).getChildrenTimeNewerThan();
            // The stored value is appended to the query as is, without encoding.
            String Options ="?newerThan="+timeNewerThan;
            ResponseData responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/school/children"+Options, forUserId);
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    /**
     * Unlike the other tasks, success here is decided from the parsed JSON, not only from the HTTP
     * status.
     */
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        // Stays null unless the children array is parsed, and the check below relies on that.
        JSONArray newChilds = null;

        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                childsListener.onError(message, forUserId);
            }else if(object == null){
                childsListener.onError(null, forUserId);
            }else {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                     // children is read before requestDateTime: if children is missing, the
                     // JSONException skips saving the timestamp and newChilds stays null, while a
                     // missing requestDateTime leaves newChilds set.
                     newChilds = jsonObject.getJSONArray("children");
                    String requestTimeLong = jsonObject.getString("requestDateTime");
                    // Saved before the emptiness check below, so a response with an empty children
                    // array still moves the sync point forward.
                    UserPreferenceManager.Companion.forUser(forUserId).setChildrenTimeNewerThan(requestTimeLong);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty array, such as {"children":[],...}, is reported through onError(null)
                // rather than onSuccess, so "no changes" reaches the listener the same way as an
                // unmapped status.
                if (object == null || newChilds == null || newChilds.length() == 0) {
                    childsListener.onError(null, forUserId);
                } else {
                    // The whole response text is passed on, not just the children array.
                    childsListener.onSuccess(object.toString(), forUserId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        childsListener.onError(null, forUserId);
    }
}
/**
 * Fetches specific children by POSTing their ids as a JSON array, so ids 3 and 7 become the body
 * [3,7].
 */
public static class GetChildsById extends AsyncTask<Void, Void, Object> {

    private String suffixUrl;

    private CustomListener.ResponseListener childsListener;
    private List<Long> ids;


    private long forUserId;
    public GetChildsById( CustomListener.ResponseListener childsListener,List<Long> ids, long forUserId) {
        this.childsListener = childsListener;
        this.ids = ids;
        this.forUserId = forUserId;
        }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {

            // An empty list is still sent, as the body [].
            ResponseData responseData = NetworkUtils.sendHttpPost("https://api.attendance-portal.example/school/children", new Gson().toJson(ids), forUserId);
            // The status is logged before mapping; if the call throws, this line and the mapping
            // are skipped.
            Logger.logger("responseData = "+responseData.getResponseCode());
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                childsListener.onError(message, forUserId);
            }else if(object == null){
                childsListener.onError(null, forUserId);
            } else {
                childsListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        childsListener.onError(null, forUserId);
    }
}


/**
 * Sends a GET to the children path with a caller-supplied suffix appended directly, so the suffix
 * must carry its own leading separator, such as ? or /.
 */
public static class GetChilds extends AsyncTask<Void, Void, Object> {

    private String suffixUrl;

    private CustomListener.ResponseListener childsListener;


    private long forUserId;
    public GetChilds( CustomListener.ResponseListener childsListener,String suffixUrl, long forUserId) {
        this.childsListener = childsListener;
        this.suffixUrl = suffixUrl;
        this.forUserId = forUserId;
      }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {

            // An empty suffix requests the plain children path.
            ResponseData responseData = NetworkUtils.sendHttpGet("https://api.attendance-portal.example/school/children"+suffixUrl, forUserId);
            Logger.logger("responseData = "+responseData.getResponseCode());
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
            // Logged after the stack trace so that a child-fetch failure can be found in the log
            // by this text.
            Logger.logger("On Error in Child = ");
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                childsListener.onError(message, forUserId);
            }else if(object == null){
                childsListener.onError(null, forUserId);
            } else {
                childsListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        childsListener.onError(null, forUserId);
    }
}


/**
 * Loads grades: either only those changed since the stored per-user timestamp, or the full list.
 */
public static class GetGrades extends AsyncTask<Void, Void, Object> {

    private CustomListener.ResponseListener gradesListener;
    /**
     * When true, forces a full fetch even when a timestamp is stored.
     */
    private boolean isSync;


    private long forUserId;
    public GetGrades( CustomListener.ResponseListener gradesListener, boolean isSync, long forUserId) {
        this.gradesListener = gradesListener;
        this.isSync = isSync;
        this.forUserId = forUserId;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object object  = null;
        try {

            String timeNewerThan = UserPreferenceManager.Companion.forUser(forUserId).getGradeTimeNewerThan();
            String url;
            // The request is incremental only when a timestamp exists and isSync is false; a null
            // timestamp or isSync true requests every grade.
            if(timeNewerThan!=null && !isSync)
                url = "https://api.attendance-portal.example/school/grades?newerThan=" + timeNewerThan;
            else
                url = "https://api.attendance-portal.example/school/grades";
            // This task only reads the grade timestamp and never writes it, unlike
            // GetUpdatedChilds with the children timestamp.
            ResponseData responseData = NetworkUtils.sendHttpGet(url, forUserId);
            Logger.logger("responseData = "+responseData.getResponseCode());
            int status = responseData.getResponseCode();
            if(status ==  200 || status ==  201 || status == 204) {
                object = responseData.getResponse();
            }else if(status== 408){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }else if(status ==500){
                object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
            }
        } catch (Exception e) {
            object = new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            e.printStackTrace();
            // Tags the failure in the log, after the stack trace printed above.
            Logger.logger("On Error in Grade = ");
        }
        return object;
    }
    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            if ( object instanceof ErrorMessages) {
                String message = ((ErrorMessages) object).getMessage();
                gradesListener.onError(message, forUserId);
            }else if(object == null){
                gradesListener.onError(null, forUserId);
            } else {
                gradesListener.onSuccess(object.toString(), forUserId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Toast.makeText(AppRennonor.getAppContext(),AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection),Toast.LENGTH_SHORT).show();
        // Cancellation ends the same way as in every other task: a network toast followed by
        // onError(null) with the user id.
        gradesListener.onError(null, forUserId);
    }
}

}
