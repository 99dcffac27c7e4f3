/*
 * Runs the app's backend calls as separate AsyncTask subclasses: version checks, password and OTP
 * login, password reset, profile and location updates, authorized guardians, external links,
 * message read state, ratings, tokens and fee configuration. A task keeps its constructor
 * arguments in fields and may show a ProgressDialog in onPreExecute. In doInBackground it sends
 * one request through NetworkUtils and maps the HTTP status to a plain Object, such as the
 * response text, a Gson-parsed object, an ErrorMessages with a localized string, or null.
 * onPostExecute then runs on the main thread, closes any dialog and calls the listener's onSuccess
 * or onError based on that object. Most tasks pass their forUserId to NetworkUtils, and a few also
 * write results into that user's UserPreferenceManager.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.AuthorizedGaurdian;
import com.rennonor.SchoolDiary.pojo.ContactUs;
import com.rennonor.SchoolDiary.pojo.ExternalLinks;
import com.rennonor.SchoolDiary.pojo.FeesConfigData;
import com.rennonor.SchoolDiary.pojo.OTPLoginResponse;
import com.rennonor.SchoolDiary.pojo.Profile;
import com.rennonor.SchoolDiary.pojo.RatingStatus;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.ErrorMessages;
import com.rennonor.SchoolDiary.util.Logger;
import com.rennonor.SchoolDiary.util.StorageUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state of its own. Every task below is a static nested class, so no task keeps a hidden
 * reference to an outer UserTask instance, and each one can be built and executed on its own.
 */
public class UserTask {
    /**
     * Turns an OTP into a JSON value for the hand-built request bodies below. A string of one or
     * more ASCII digits goes in bare as a number, so 123456 stays 123456. Anything else, such as
     * 12a4 or an empty string, is passed to JSONObject.quote and becomes a quoted, escaped string
     * like "12a4". The null check comes first so that matches() is never called on null.
     */
    private static String otpJsonValue(String otp) {
        if (otp != null && otp.matches("[0-9]+")) {
            return otp;
        }
        return JSONObject.quote(otp);
    }

    /**
     * Checks the installed app version against the backend and reports a single boolean to the
     * listener. The listener gets true only when a 200 reply's text contains "true". Every other
     * outcome, including network errors, gives false.
     */
    public static class VersionUpgradeTask extends AsyncTask<Void, Void, Object> {
        private String TAG = "USERTASK==";
        private Context context;
        private String upgradeResponse;
        private CustomListener.VersionUpgradeListener versionUpgradeListener;
        /**
         * Passed to NetworkUtils with the request. The other user-scoped tasks in this class
         * handle their own forUserId the same way.
         */
        private long forUserId;
        public VersionUpgradeTask(Context context, CustomListener.VersionUpgradeListener versionUpgradeListener, long forUserId) {
            this.context = context;
            this.forUserId = forUserId;
            this.versionUpgradeListener = versionUpgradeListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                // Reads versionName from the PackageManager entry for this app's own package. If
                // that lookup throws, the generic catch below returns null, and the listener then
                // sees false.
                String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                // The version string and forUserId are handed to the dedicated version-check call.
                // How NetworkUtils places them in the request depends on that call, not on this
                // task.
                ResponseData responseData = NetworkUtils.sendHttpGetForVersonCheck("https://api.backend.example/version", version, forUserId);
                int responseCode = responseData.getResponseCode();
                // Only 200 carries a body forward. Any other status returns null here, and
                // onPostExecute turns null into onSuccess(false).
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        try {
                            Logger.logger(TAG + responseData.getResponse());
                            // Assigns the field and returns in one step, so the logged text, the
                            // stored field and the returned value are the same string.
                            // getResponse() sits in its own try, so a throw there gives null
                            // instead of reaching the outer handlers.
                            return upgradeResponse = responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                // Unknown host, timeout and refused connection each return the same check-network
                // message. onPostExecute maps an ErrorMessages to false exactly as it maps null,
                // so this text is never shown through this task.
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            // The checks run in order: ErrorMessages, then null, then the body text. Only the
            // third can produce true, because both earlier branches report false.
            if (object instanceof ErrorMessages)
                versionUpgradeListener.onSuccess(false);
            else if (object == null) {
                versionUpgradeListener.onSuccess(false);
            } else if (object.toString().contains("true")) {
                versionUpgradeListener.onSuccess(true);
            } else {
                versionUpgradeListener.onSuccess(false);
            }
        }
    }


    /**
     * Fetches the school information for forUserId with a GET and passes the raw response text to
     * a StringListener, together with the same forUserId. No dialog is shown and no parsing
     * happens here.
     */
    public static class GetSchoolInfo extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener schoolInfoListener;
        private long forUserId;
        public GetSchoolInfo(CustomListener.StringListener schoolInfoListener, long forUserId) {
            this.forUserId = forUserId;
            this.schoolInfoListener = schoolInfoListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/School", forUserId);
                int responseCode = responseData.getResponseCode();
                // 200, 204 and 404 all count as success and pass on whatever text NetworkUtils
                // returned. A 404 therefore reaches onSuccess, not onError. Any other status
                // returns null.
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        return responseData.getResponse();
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // If the status was accepted but getResponse() gave null, the flow also ends here,
            // because onPostExecute cannot tell that apart from a failed request.
            if (result == null) {
                schoolInfoListener.onError(null);
            } else {
                // The cast holds because doInBackground returns nothing but a String or null. The
                // forUserId goes back with the text so that one listener can serve several users.
                schoolInfoListener.onSuccess((String) result, forUserId);
            }
        }
    }


    /**
     * Loads the current user's record, parses it into UserResponse, saves it in that user's
     * preferences on the background thread, and then hands the same object to the listener with
     * its forUserId.
     */
    public static class CurrentUserTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.UserListener userListener;
        private long forUserId;
        public CurrentUserTask(CustomListener.UserListener userListener, long forUserId) {
            this.forUserId = forUserId;
            this.userListener = userListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {

                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/user", forUserId);
                // A fixed debug marker. UpdateProfileTask and UpdateUserLocationTask log markers 2
                // and 3 under the same tag, so the log order shows which of the three user calls
                // ran.
                Log.d("BASEACTIVITY", "SHOWCONTROLTRUEFALSE===1=");
                int responseCode = responseData.getResponseCode();
                // 200 and 201 both parse the body. Every other status returns null, so the
                // listener gets onError() with no reason attached.
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        Gson gson = new Gson();
                        String rspone = responseData.getResponse();
                        Logger.logger("setting setCurrentUser:"+rspone);
                        // The body first goes through JSONObject, so a reply that is not a JSON
                        // object, such as an array or bad text, throws here. The generic catch
                        // then returns null before Gson runs or anything is stored.
                        JSONObject jsonObject = new JSONObject(responseData.getResponse());
                        // Gson reads the re-serialised JSONObject text, not the raw body, so the
                        // two hold the same data. Fields of UserResponse that are missing from the
                        // reply keep Gson's defaults.
                        UserResponse currentUser = gson.fromJson(jsonObject.toString(), UserResponse.class);

                        // Saved in doInBackground, before onPostExecute runs, so a listener can
                        // read the stored user from UserPreferenceManager inside onSuccess. A
                        // parse failure above skips this write and leaves the previous stored user
                        // in place.
                        UserPreferenceManager.Companion.forUser(forUserId).setCurrentUser(currentUser);
                        return currentUser;
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The try also covers the listener calls. If onSuccess throws, the catch then calls
            // onError(), so one run can deliver onSuccess followed by onError to the same
            // listener.
            try {
                if (result == null) {
                    userListener.onError();
                } else {
                    userListener.onSuccess((UserResponse) result, forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                userListener.onError();
            }
        }
    }

    /**
     * Sends an edited Profile as a PUT to the user endpoint while a blocking progress dialog is
     * shown. The server's reply text, or a localized error, goes to a SignupListener.
     */
    public static class UpdateProfileTask extends AsyncTask<Void, Void, Object> {

        private ProgressDialog progressDialog;
        private Context context;
        private Profile profile;
        private CustomListener.SignupListener signupListener;
        private long forUserId;
        public UpdateProfileTask(Context context, Profile profile, CustomListener.SignupListener signupListener, long forUserId) {
            this.profile = profile;
            this.context = context;
            this.signupListener = signupListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ProgressDialog.show needs a Context that can host a window, in practice an Activity.
            // It is created on the main thread here and dismissed in onPostExecute once the
            // request ends.
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.updating_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                Gson gson = new Gson();
                // The Profile is serialised by Gson, parsed into a JSONObject and turned back into
                // text. If the Gson output is not an object, for example "null" for a null
                // profile, the JSONObject constructor throws and the task returns null.
                ResponseData responseData = NetworkUtils.sendHttpPut("https://api.backend.example/user", new JSONObject(gson.toJson(profile)).toString(), forUserId);
                Log.d("BASEACTIVITY", "SHOWCONTROLTRUEFALSE===2=");
                int responseCode = responseData.getResponseCode();
                // 200 and 201 return the body text, 500 returns the localized server-error
                // message, and every other status returns null, which reaches onError(null).
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                // The three network-level failures share one message. Any other exception,
                // including JSON errors from building the body, falls to the last catch and
                // returns null.
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog is dismissed before any listener call, so it closes even when the
                // listener throws. The isShowing check skips dismiss when the dialog was already
                // closed.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // An ErrorMessages passes its text to onError, a null result passes null, and any
                // other result is treated as success with its toString() text.
                if (result instanceof ErrorMessages)
                    signupListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    signupListener.onError(null);
                } else {
                    signupListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                signupListener.onError(null);
            }
        }

        /*This method is used for storing responses*/
        private void writeToFile(String data) {
            // Builds a fixed path, applog.txt inside "School Diary/temp" under the app's external
            // files directory, and writes data there through write(). Each call replaces the
            // previous contents.
            write(StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/temp/applog.txt", data);
        }

        /**
         * Opens a FileWriter without append, so fcontent replaces the file's whole contents in the
         * platform default charset. If the parent directory does not exist, opening throws an
         * IOException. That and any other IOException are logged under the tag and not rethrown.
         */
        public void write(String fname, String fcontent) {
            try {
                File fnew = new File(fname);
                Writer output = new BufferedWriter(new FileWriter(fnew));
                output.write(fcontent);
                output.close();
            } catch (IOException e) {
                Log.w("eztt", e.getMessage(), e);
            }
        }

    }

    /**
     * Posts a ContactUs form behind a progress dialog and tells the listener only whether it went
     * through. The server text is never passed on.
     */
    public static class ContactUsMessage extends AsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        private ContactUs profile;
        private CustomListener.ContactUsListener contactUsListener;
        private Context context;
        private long forUserId;
        public ContactUsMessage(Context context, ContactUs profile, CustomListener.ContactUsListener contactUsListener, long forUserId) {
            this.profile = profile;
            this.contactUsListener = contactUsListener;
            this.context = context;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the request starts. It is dismissed first thing in
            // onPostExecute, inside its own try.
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.sending_feedback_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {
            try {
                Gson gson = new Gson();

                // The ContactUs object goes through Gson and then JSONObject before sending. A
                // Gson result that is not a JSON object makes the constructor throw, which gives
                // null and onError.
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/contactus", new JSONObject(gson.toJson(profile)).toString(), forUserId);
                int responseCode = responseData.getResponseCode();
                // 400, 401, 403, 404 and 500 are mapped to failure here. Every other status
                // returns the body, and onPostExecute reports any non-null result as success. Only
                // a null body, an exception or a network error ends in onError.
                switch (responseCode) {
                    // Returns Boolean true instead of the body text, because onPostExecute only
                    // checks that the result is non-null and reports onSuccess(true).
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return true;
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                    case HttpURLConnection.HTTP_FORBIDDEN:
                    case HttpURLConnection.HTTP_NOT_FOUND:
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return null;

                    default:
                        return responseData.getResponse();
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dismissal has its own try with an empty catch, so an exception from dismiss
                // does not stop the listener from being told the outcome.
                if (progressDialog != null)
                    progressDialog.dismiss();
            } catch (Exception e) {

            }
            try {
                // ContactUsListener.onError takes no message, so an ErrorMessages and a null
                // result end the same way here.
                if (result instanceof ErrorMessages)
                    contactUsListener.onError();
                else if (result == null) {
                    contactUsListener.onError();
                } else {
                    contactUsListener.onSuccess(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                contactUsListener.onError();
            }
        }
    }

    /**
     * Starts a password reset for an email address. It calls NetworkUtils.forgetPassword with the
     * email in the query and no body, and passes back either the server's text or a localized
     * not-found message.
     */
    public static class ForgotPasswordTask extends AsyncTask<Void, Void, Object> {

        private ProgressDialog progressDialog;
        private Context context;
        private CustomListener.ForgotPasswordListener forgotPasswordListener;
        private String email;
        private long forUserId;
        public ForgotPasswordTask(Context context, String email, CustomListener.ForgotPasswordListener forgotPasswordListener, long forUserId) {
            this.email = email;
            this.context = context;
            this.forgotPasswordListener = forgotPasswordListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                ResponseData responseData = NetworkUtils.forgetPassword("https://api.backend.example/user/ForgotPassword?email=" + URLEncoder.encode(email, "UTF-8"), null, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        Logger.logger("SC_OK");
                        try {
                            return responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    // A 404 is returned as a plain localized String, not an ErrorMessages.
                    // onPostExecute therefore hands this text to onSuccess exactly like a real
                    // server reply.
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        Logger.logger("SC_NOT_FOUND");

                        return context.getResources().getString(R.string.please_enter_a_valid_email_id_or_contact_your_admin);
                    // A 500 and any other unlisted status both give null. The different log lines
                    // are the only trace of which one happened.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        Logger.logger("SC_INTERNAL_SERVER_ERROR");

                        return null;
                    default:
                        Logger.logger("default");
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // No null check is needed in the normal run, because AsyncTask calls onPreExecute on
            // the main thread before doInBackground, and that method assigns progressDialog.
            progressDialog.dismiss();
            if (result == null) {
                Logger.logger("onPostExecute: " + "null");
                forgotPasswordListener.onError();
            } else {
                Logger.logger("onPostExecute: " + result.toString());
                // The cast holds because doInBackground returns only Strings or null. The listener
                // receives either the server body or the 404 text.
                forgotPasswordListener.onSuccess((String) result);
            }
        }
    }


    /**
     * Requests a one-time password for an email address with a GET and passes back the server's
     * text, or a localized message for a 404, through onSuccess.
     */
    public static class RequestOTPOnMailTask extends AsyncTask<Void, Void, Object> {

        private ProgressDialog progressDialog;
        private Context context;
        private CustomListener.RequestOTPListener requestOTPListener;
        private long forUserId;
        private String email;
        public RequestOTPOnMailTask(Context context, String email, CustomListener.RequestOTPListener requestOTPListener, long forUserId) {
            this.email = email;
            this.context = context;
            this.requestOTPListener = requestOTPListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                // The email is URL-encoded for the query, so reserved characters such as + and @
                // are sent as %2B and %40. A null email throws and ends in onError.
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/ResetPassword/GetOtpByEmail?email=" + URLEncoder.encode(email, "UTF-8"), forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        try {
                            return responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        // The 404 result is a plain String, so onPostExecute passes it to
                        // onSuccess, not onError. The listener receives it as if it were the
                        // server's reply.
                        return context.getResources().getString(R.string.this_mobile_number_is_not_registered);
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Dismissed before the listener runs, so the dialog closes even if the listener throws
            // afterwards.
            progressDialog.dismiss();
            if (result == null) {
                Logger.logger("onPostExecute: " + "null");
                requestOTPListener.onError();
            } else {
                Logger.logger("onPostExecute: " + result.toString());
                requestOTPListener.onSuccess((String) result);
            }
        }
    }


    /**
     * Requests a one-time password for a mobile number with a GET. The server's text, or a
     * localized not-registered message for a 404, goes to onSuccess, and every other outcome to
     * onError.
     */
    public static class RequestOTPTask extends AsyncTask<Void, Void, Object> {

        private ProgressDialog progressDialog;
        private Context context;
        private CustomListener.RequestOTPListener requestOTPListener;
        private long forUserId;
        private String mobile;
        public RequestOTPTask(Context context, String mobile, CustomListener.RequestOTPListener requestOTPListener, long forUserId) {
            this.mobile = mobile;
            this.context = context;
            this.requestOTPListener = requestOTPListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                // The mobile string is joined into the query as given, so 9876543210 gives
                // ...GetOtp/?phoneNumber=9876543210. A null mobile produces the literal text
                // "null" there.
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/ResetPassword/GetOtp/?phoneNumber=" + mobile, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        Logger.logger("SC_OK");
                        try {
                            return responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        Logger.logger("SC_NOT_FOUND");

                        // The 404 message is a plain String, so it reaches the listener through
                        // onSuccess, exactly like the OTP reply itself.
                        return context.getResources().getString(R.string.this_mobile_number_is_not_registered);
                    // A 500 and every unlisted status both return null. The separate log lines are
                    // the only difference between them.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        Logger.logger("SC_INTERNAL_SERVER_ERROR");

                        return null;
                    default:
                        Logger.logger("default");
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // onPreExecute has already assigned the dialog before this runs, so it is dismissed
            // here without a check, ahead of the listener call.
            progressDialog.dismiss();
            if (result == null) {
                Logger.logger("onPostExecute: " + "null");
                requestOTPListener.onError();
            } else {
                Logger.logger("onPostExecute: " + result.toString());
                requestOTPListener.onSuccess((String) result);
            }
        }
    }


    /**
     * Posts a user name and OTP to the verify endpoint behind a progress dialog. The server's
     * text, or a localized message for a 404, goes to onSuccess.
     */
    public static class VerifyOTPTask extends AsyncTask<Void, Void, Object> {

        private ProgressDialog progressDialog;
        private Context context;
        private CustomListener.VerifyOTPListener verifyOTPListener;
        private long forUserId;
        private String mobile;
        private String valid_otp;
        public VerifyOTPTask(Context context, String valid_otp, String mobile, CustomListener.VerifyOTPListener verifyOTPListener, long forUserId) {
            this.mobile = mobile;
            this.context = context;
            this.verifyOTPListener = verifyOTPListener;
            this.valid_otp = valid_otp;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                Gson gson = new Gson();
                // user input is quoted and escaped so it cannot break the request body
                String body = "{'UserName': " + JSONObject.quote(mobile) + ", 'Otp': " + otpJsonValue(valid_otp) + "}";
                // For mobile 9876543210 and OTP 123456, the body sent is {'UserName':
                // "9876543210", 'Otp': 123456}. For OTP 12a4 the last value becomes the quoted
                // string "12a4" instead.
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/ResetPassword/verify", body, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        Logger.logger("SC_OK");

                        try {
                            return responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    // The 404 text is returned as a plain String, so onPostExecute delivers it
                    // through onSuccess and not onError.
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        Logger.logger("SC_NOT_FOUND");

                        return context.getResources().getString(R.string.please_enter_a_valid_email_id_or_contact_your_admin);
                    // A 500 and any other status return null, which reaches onError() with no
                    // text.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        Logger.logger("SC_INTERNAL_SERVER_ERROR");
                        return null;
                    default:
                        Logger.logger("default");
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (result == null) {
                Logger.logger("onPostExecute: null");
                verifyOTPListener.onError();
            } else {
                Logger.logger("onPostExecute: " + result.toString());
                // The cast holds because doInBackground returns only Strings or null. The 404
                // message and a real reply both arrive here.
                verifyOTPListener.onSuccess((String) result);

            }
        }
    }


    /**
     * Logs in with a mobile number and OTP. A successful reply is parsed into OTPLoginResponse and
     * passed to the listener with this task's forUserId.
     */
    public static class LoginWithOTPTask extends AsyncTask<Void, Void, Object> {

        private ProgressDialog progressDialog;
        private Context context;
        private CustomListener.LogInWithOTPListener loginListener;
        private String mobile, password;
        private long forUserId;
        private String valid_otp;
        public LoginWithOTPTask(Context context, String mobile, CustomListener.LogInWithOTPListener loginListener, String valid_otp, long forUserId) {
            this.mobile = mobile;
            this.context = context;
            this.loginListener = loginListener;
            this.forUserId = forUserId;
            this.valid_otp = valid_otp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Unlike most tasks here, the dialog text is a fixed literal, not a string resource,
            // so it is not localized.
            progressDialog = ProgressDialog.show(context, "", "Please wait.");
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                Gson gson = new Gson();
                // user input is quoted and escaped so it cannot break the request body
                String body = "{'UserName': " + JSONObject.quote(mobile.toString()) + " , 'Otp': " + otpJsonValue(valid_otp) + "}";
                // mobile.toString() runs before the request. A null mobile throws
                // NullPointerException while the body is built, and the last catch turns that into
                // null and onError(null).
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/ResetPassword/verifyotp", body, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        Logger.logger("SC_OK");
                        try {
                            return responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        Logger.logger("SC_NOT_FOUND");
                        // Here a 404 is wrapped in ErrorMessages, unlike in VerifyOTPTask, so its
                        // text reaches onError instead of onSuccess.
                        return new ErrorMessages(context.getResources().getString(R.string.please_enter_a_valid_email_id_or_contact_your_admin));
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        Logger.logger("SC_INTERNAL_SERVER_ERROR");
                        return null;
                    default:
                        Logger.logger("default");
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // isShowing guards against dismissing a dialog that has already closed. The dialog
            // closes before the result is parsed.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (result instanceof ErrorMessages)
                loginListener.onError(((ErrorMessages) result).getMessage());
            else if (result == null || result.equals(R.string.msg_error_otp)) {
                loginListener.onError(null);
            } else {
                // TypeToken of a plain class yields the same Type as OTPLoginResponse.class. Gson
                // then parses the raw body text on the main thread into the object handed to
                // onSuccess.
                Type tokenType = new TypeToken<OTPLoginResponse>() {
                }.getType();
                OTPLoginResponse userSignIn = new Gson().fromJson(result.toString(), tokenType);
                loginListener.onSuccess(userSignIn, forUserId);
            }
        }
    }

    /**
     * Sets a new password for a user name using an OTP, behind a fixed-text dialog. A successful
     * reply is parsed as Authorization and passed to a LogInListener with this task's forUserId.
     */
    public static class ResetPasswordTask extends AsyncTask<Void, Void, Object> {

        private ProgressDialog progressDialog;
        private Context context;
        private CustomListener.LogInListener loginListener;
        private String mobile, password;
        private long forUserId;
        private String valid_otp;
        public ResetPasswordTask(Context context, String mobile, String valid_otp, String password, CustomListener.LogInListener loginListener, long forUserId) {
            this.mobile = mobile;
            this.context = context;
            this.loginListener = loginListener;
            this.password = password;
            this.valid_otp = valid_otp;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", "Please wait.");
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                Gson gson = new Gson();
                // user input is quoted and escaped so it cannot break the request body
                String body = "{'UserName': " + JSONObject.quote(mobile) + ", 'Password': " + JSONObject.quote(password) + " , 'Otp': " + otpJsonValue(valid_otp) + "}";
                // For user 9876543210, password pa"ss and OTP 123456, the body is {'UserName':
                // "9876543210", 'Password': "pa\"ss" , 'Otp': 123456}. The quote inside the
                // password is escaped by JSONObject.quote.
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/ResetPassword/", body, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        Logger.logger("SC_OK");

                        try {
                            return responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        Logger.logger("SC_NOT_FOUND");
                        // A 404 becomes an ErrorMessages, so the not-found text reaches the
                        // listener's onError with a message.
                        return new ErrorMessages(context.getResources().getString(R.string.please_enter_a_valid_email_id_or_contact_your_admin));
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        // A 500 and every unlisted status give null, so the listener gets
                        // onError(null) with no text.
                        Logger.logger("SC_INTERNAL_SERVER_ERROR");
                        return null;
                    default:
                        Logger.logger("default");
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The dialog is dismissed first, so it closes whatever branch follows, including the
            // Gson parse below.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (result instanceof ErrorMessages)
                loginListener.onError(((ErrorMessages) result).getMessage());
            else if (result == null || result.equals(R.string.msg_error_otp)) {
                loginListener.onError(null);
            } else {
                // Any other non-null result reaches Gson as if it were
                // an Authorization body.
                Type tokenType = new TypeToken<Authorization>() {
                }.getType();
                Authorization userSignIn = new Gson().fromJson(result.toString(), tokenType);
                loginListener.onSuccess(userSignIn, forUserId);
            }
        }
    }

    /**
     * Logs in with a user name and password. A 200 reply is parsed into Authorization, and the
     * user id read from that object is handed to the listener. No dialog is shown.
     */
    public static class LogInTask extends AsyncTask<Void, Void, Object> {

        private String userName, password, appVersion;
        private Authorization loginResponse;
        private CustomListener.LogInListener signInListener;
        private Context context;

        public LogInTask(Context context, String userName, String password, String appVersion, CustomListener.LogInListener signInListener) {
            this.userName = userName;
            this.password = password;
            this.appVersion = appVersion;
            this.signInListener = signInListener;
            this.context = context;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {

                // Gson's JsonObject escapes values itself when serialised. For example, the
                // password a"b is written as "password":"a\"b", and a null field is written as
                // JSON null.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("username", userName);
                jsonObject.addProperty("password", password);
                // This task has no forUserId field and passes 0 as the user id to NetworkUtils.
                // The real user id only arrives in the parsed Authorization.
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/login", jsonObject.toString(), 0);
                int responseCode = responseData.getResponseCode();

                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        try {
                            Gson gson = new Gson();
                            // The parsed object is kept in loginResponse and also returned. If
                            // Gson throws, the catch prints the trace and the break leads to the
                            // body check below.
                            loginResponse = gson.fromJson(responseData.getResponse(), Authorization.class);
                            return loginResponse;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        // A 404 maps to the localized url-not-found text, which reaches onError
                        // with that message.
                        return new ErrorMessages(context.getResources().getString(R.string.url_not_found));
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        break;
                    // Any status other than 200, 404 and 500, such as 401, returns null at once
                    // and skips the body check below.
                    default:
                        return null;
                }
                // Only two paths reach this check: a 200 whose body Gson could not parse (the
                // break after the catch) and a 500. If the body contains "failure", the result is
                // an ErrorMessages carrying the login-failed text.
                // Otherwise the result is null.
                if (responseData.getResponse().contains("failure"))
                    return new ErrorMessages(context.getResources().getString(R.string.msg_login_failed));
                else
                    return null;
            } catch (UnknownHostException e) {
                // Unknown host, timeout and refused connection return one check-network message.
                // Other exceptions, including a null body reaching contains(), fall to the last
                // catch and give null.
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (result instanceof ErrorMessages)
                signInListener.onError(((ErrorMessages) result).getMessage());
            else if (result == null) {
                signInListener.onError(null);
            } else {
                // The id comes from the parsed Authorization because this task has none of its
                // own. A null result cannot get here, since the branch above catches it.
                signInListener.onSuccess((Authorization) result, ((Authorization) result).getUserId());
            }

        }
    }

    /**
     * Marks a list of message ids as read with a POST whose body is a JSON array of those ids. The
     * server's text goes to a SendViewMessageListener.
     */
    public static class SendViewMessageList extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;

        private CustomListener.SendViewMessageListener sendViewMessageListener;
        private ArrayList<Long> messageIdArray;
        private long forUserId;
        public SendViewMessageList(Context context, ArrayList<Long> messageIdArray, CustomListener.SendViewMessageListener sendViewMessageListener, long forUserId) {
            this.context = context;
            this.messageIdArray = messageIdArray;
            this.sendViewMessageListener = sendViewMessageListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {

                // new JSONArray(collection) copies the Longs in order, so ids 101, 102 and 105 are
                // sent as [101,102,105]. An empty list sends [].
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/ChannelMessageState/MarkAsRead", new JSONArray(messageIdArray).toString(), forUserId);
                int responseCode = responseData.getResponseCode();
                // 200, 204 and 201 all return the body text. If that text is null, onPostExecute
                // treats the call as failed.
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                    case HttpURLConnection.HTTP_CREATED:

                        return responseData.getResponse();
                    // A 500 returns the localized server-error text, which reaches onError with
                    // that message.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // This task never shows its dialog, so progressDialog stays null and the check
                // skips the dismissal. The listener calls below still run.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    sendViewMessageListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    sendViewMessageListener.onError(null);
                } else {
                    sendViewMessageListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                sendViewMessageListener.onError(null);
            }

        }

        /*This method is used for storing responses*/
        private void writeToFile(String data) {
            // Writes to the fixed applog.txt path under the external files directory and replaces
            // any previous contents through write().
            write(StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/temp/applog.txt", data);
        }

        /**
         * A FileWriter without append truncates fname before writing. A missing parent directory
         * or any other IOException is logged under the tag and not rethrown.
         */
        public void write(String fname, String fcontent) {
            try {
                File fnew = new File(fname);
                Writer output = new BufferedWriter(new FileWriter(fnew));
                output.write(fcontent);
                output.close();
            } catch (IOException e) {
                Log.w("eztt", e.getMessage(), e);
            }
        }

    }

    /**
     * Creates an authorized-guardian record by POSTing the serialised AuthorizedGaurdian object.
     * The reply text or a localized error goes to an AddAuthorizedListener.
     */
    public static class AddAuthorizedPeople extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private AuthorizedGaurdian addAuthorizedPeople;
        private CustomListener.AddAuthorizedListener addAuthorizedListener;
        private long forUserId;
        public AddAuthorizedPeople(Context context, AuthorizedGaurdian addAuthorizedPeople, CustomListener.AddAuthorizedListener addAuthorizedListener, long forUserId) {
            this.addAuthorizedPeople = addAuthorizedPeople;
            this.context = context;
            this.addAuthorizedListener = addAuthorizedListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request and dismissed in onPostExecute before the listener is
            // called.
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.sending_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                Gson gson = new Gson();

                // The object passes through Gson and then JSONObject, so the body is always a JSON
                // object's text. A non-object Gson result throws and gives null.
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/AuthorizedGuardian", new JSONObject(gson.toJson(addAuthorizedPeople)).toString(), forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        // 200 and 201 return the server text. A 500 gives the localized
                        // server-error message, and any other status gives null.
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dismissal comes before the listener calls, so the dialog closes even if the
                // listener throws into the catch below.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    addAuthorizedListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    addAuthorizedListener.onError(null);
                } else {

                    addAuthorizedListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                addAuthorizedListener.onError(null);
            }

        }

        /**
         * Replaces fname's contents with fcontent. Any IOException, including a missing parent
         * directory, is only logged.
         */
        public void write(String fname, String fcontent) {
            try {
                File fnew = new File(fname);
                Writer output = new BufferedWriter(new FileWriter(fnew));
                output.write(fcontent);
                output.close();
            } catch (IOException e) {
                Log.w("eztt", e.getMessage(), e);
            }
        }

    }

    /**
     * Updates an authorized-guardian record with a PUT of the serialised object to the same
     * endpoint that AddAuthorizedPeople POSTs to. The reply is reported the same way.
     */
    public static class UpdateAuthorizedPeople extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private AuthorizedGaurdian addAuthorizedPeople;
        private CustomListener.AddAuthorizedListener addAuthorizedListener;
        private long forUserId;
        public UpdateAuthorizedPeople(Context context, AuthorizedGaurdian addAuthorizedPeople, CustomListener.AddAuthorizedListener addAuthorizedListener, long forUserId) {
            this.addAuthorizedPeople = addAuthorizedPeople;
            this.context = context;
            this.addAuthorizedListener = addAuthorizedListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // context.getString returns the same text as getResources().getString, which the other
            // tasks use.
            progressDialog = ProgressDialog.show(context, "", context.getString(R.string.updating_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                Gson gson = new Gson();

                // The same Gson-to-JSONObject round trip as the add task. Only the HTTP method
                // differs.
                ResponseData responseData = NetworkUtils.sendHttpPut("https://api.backend.example/AuthorizedGuardian", new JSONObject(gson.toJson(addAuthorizedPeople)).toString(), forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog closes first, then ErrorMessages, null and server text are routed to
                // onError or onSuccess in that order.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    addAuthorizedListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    addAuthorizedListener.onError(null);
                } else {
                    addAuthorizedListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                addAuthorizedListener.onError(null);
            }

        }

        /**
         * Overwrites fname with fcontent and logs any IOException instead of throwing it.
         */
        public void write(String fname, String fcontent) {
            try {
                File fnew = new File(fname);
                Writer output = new BufferedWriter(new FileWriter(fnew));
                output.write(fcontent);
                output.close();
            } catch (IOException e) {
                Log.w("eztt", e.getMessage(), e);
            }
        }


    }

    /**
     * Fetches the guardian list with a GET and passes the raw response text to the listener. No
     * dialog is shown and no parsing happens here.
     */
    public static class GetAuthorizedPeopleList extends AsyncTask<Void, Void, Object> {

        private Context context;
        private CustomListener.AddAuthorizedListener addAuthorizedListener;
        private long forUserId;
        public GetAuthorizedPeopleList(Context context, CustomListener.AddAuthorizedListener addAuthorizedListener, long forUserId) {
            this.context = context;
            this.addAuthorizedListener = addAuthorizedListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/AuthorizedGuardian", forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        Gson gson = new Gson();

                        // The raw body is returned as is, so turning it into objects is left to
                        // the listener's onSuccess.
                        return responseData.getResponse();
                    // A 500 returns the localized server-error text. Statuses other than 200, 201
                    // and 500 give null.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // No dialog is involved, so this method only routes the result. A throwing
                // onSuccess is followed by onError(null).
                if (result instanceof ErrorMessages)
                    addAuthorizedListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    addAuthorizedListener.onError(null);
                } else
                    addAuthorizedListener.onSuccess(result.toString());
            } catch (Exception e) {
                e.printStackTrace();
                addAuthorizedListener.onError(null);
            }
        }

        /*This method is used for storing responses*/
        private void writeToFile(String data) {
            // Writes data to the fixed applog.txt path under the external files directory,
            // replacing earlier contents.
            write(StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/temp/applog.txt", data);
        }

        /**
         * FileWriter without append truncates first. IOExceptions are logged with the tag and
         * swallowed.
         */
        public void write(String fname, String fcontent) {
            try {
                File fnew = new File(fname);
                Writer output = new BufferedWriter(new FileWriter(fnew));
                output.write(fcontent);
                output.close();
            } catch (IOException e) {
                Log.w("eztt", e.getMessage(), e);
            }
        }

    }


    /**
     * Fetches the guardians of one child, given by childId, with a GET. The raw text goes to the
     * same listener type as the user's own list.
     */
    public static class GetAuthorizedPeopleListForAdmin extends AsyncTask<Void, Void, Object> {

        private Context context;
        private CustomListener.AddAuthorizedListener addAuthorizedListener;
        private long childId;
        private long forUserId;
        public GetAuthorizedPeopleListForAdmin(Context context, long childId, CustomListener.AddAuthorizedListener addAuthorizedListener, long forUserId) {
            this.context = context;
            this.addAuthorizedListener = addAuthorizedListener;
            this.childId = childId;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                // childId is appended as a decimal number, so 42 gives
                // ...AuthorizedGuardian?childId=42.
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/AuthorizedGuardian?childId=" + childId, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        Gson gson = new Gson();

                        return responseData.getResponse();
                    // A 500 maps to the localized server-error message. Any status other than 200,
                    // 201 and 500 gives null.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages)
                    addAuthorizedListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    addAuthorizedListener.onError(null);
                } else
                    addAuthorizedListener.onSuccess(result.toString());
            } catch (Exception e) {
                e.printStackTrace();
                addAuthorizedListener.onError(null);
            }
        }
    }

    /**
     * Deletes one authorized-guardian record by id with a DELETE behind a progress dialog. The
     * reply text or a localized error goes to a DeleteAuthorizedListener.
     */
    public static class DeleteAuthorizedPeople extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private long id;
        private long forUserId;
        CustomListener.DeleteAuthorizedListener deleteAuthorizedListener;

        public DeleteAuthorizedPeople(Context context, long id, CustomListener.DeleteAuthorizedListener deleteAuthorizedListener, long forUserId) {
            this.context = context;
            this.id = id;
            this.deleteAuthorizedListener = deleteAuthorizedListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                // The id becomes a path segment, so id 7 sends DELETE .../AuthorizedGuardian/7.
                ResponseData responseData = NetworkUtils.sendHttpDelete("https://api.backend.example/AuthorizedGuardian/" + id, forUserId);
                int responseCode = responseData.getResponseCode();
                // Only 200 and 201 count as success. A 204 reply falls to default, returns null
                // and ends in onError(null).
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        Gson gson = new Gson();

                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog is closed before routing the result. The catch also sends
                // onError(null) if the listener itself throws.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    deleteAuthorizedListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    deleteAuthorizedListener.onError(null);
                } else {

                    deleteAuthorizedListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                deleteAuthorizedListener.onError(null);
            }

        }

        /**
         * Overwrites fname with fcontent. Failures to open or write are logged, not thrown.
         */
        public void write(String fname, String fcontent) {
            try {
                File fnew = new File(fname);
                Writer output = new BufferedWriter(new FileWriter(fnew));
                output.write(fcontent);
                output.close();
            } catch (IOException e) {
                Log.w("eztt", e.getMessage(), e);
            }
        }

    }

    /**
     * Fetches all external links with a GET behind a progress dialog and passes the raw response
     * text to an ExternalLinksListener.
     */
    public static class GetAllExternalLinksList extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private CustomListener.ExternalLinksListener externalLinksListener;
        private long forUserId;
        public GetAllExternalLinksList(Context context, CustomListener.ExternalLinksListener externalLinksListener, long forUserId) {
            this.context = context;
            this.externalLinksListener = externalLinksListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {

                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/externallinks", forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        // 200 and 201 return the raw text. A 500 gives the localized server-error
                        // message, and other statuses give null.
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog closes before the listener is told. A null body on an accepted status
                // also ends in onError(null).
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    externalLinksListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    externalLinksListener.onError(null);
                } else {
                    externalLinksListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                externalLinksListener.onError(null);
            }

        }
    }


    /**
     * Adds or edits an external link with a POST to the links endpoint. isUpdate decides whether
     * the link's id goes in the body, and the server text goes to an AddExternalLinkListener.
     */
    public static class AddExternalLinks extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private ExternalLinks externalLinks;
        private CustomListener.AddExternalLinkListener addExternalLinkListener;
        /**
         * When true, the body also carries externalLinks.getId(), and the same POST endpoint is
         * used for both adding and editing.
         */
        private boolean isUpdate;
        private long forUserId;
        public AddExternalLinks(Context context, ExternalLinks externalLinks, boolean isUpdate, CustomListener.AddExternalLinkListener addExternalLinkListener, long forUserId) {
            this.addExternalLinkListener = addExternalLinkListener;
            this.context = context;
            this.isUpdate = isUpdate;
            this.externalLinks = externalLinks;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.sending_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                Gson gson = new Gson();
                // link and description are quoted and escaped so they cannot break the request body
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/externallinks", isUpdate ? "{'id':" + externalLinks.getId() + ", 'link':" + JSONObject.quote(externalLinks.getLink()) + ", 'description':" + JSONObject.quote(externalLinks.getDescription()) + "}":"{'link':" + JSONObject.quote(externalLinks.getLink()) + ", 'description':" + JSONObject.quote(externalLinks.getDescription()) + "}", forUserId);
                // For isUpdate true, id 5, link abc and description Notes, the body is {'id':5,
                // 'link':"abc", 'description':"Notes"}. For isUpdate false, the id part is left
                // out.
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return responseData.getResponse();
                    // A 500 gives the localized server-error text. Any status other than 200, 201
                    // and 500 gives null.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog closes first. An ErrorMessages, a null result and the server text are
                // then routed to onError or onSuccess.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    addExternalLinkListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    addExternalLinkListener.onError(null);
                } else {
                    addExternalLinkListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                addExternalLinkListener.onError(null);
            }

        }


    }

    /**
     * Deletes one external link by id with a DELETE behind a progress dialog. The reply text goes
     * to a DeleteExternalLinksListener.
     */
    public static class DeleteExternalLinksPeople extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private long id;
        private long forUserId;
        CustomListener.DeleteExternalLinksListener deleteExternalLinksListener;

        public DeleteExternalLinksPeople(Context context, long id, CustomListener.DeleteExternalLinksListener deleteExternalLinksListener, long forUserId) {
            this.context = context;
            this.forUserId = forUserId;
            this.id = id;
            this.deleteExternalLinksListener = deleteExternalLinksListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                // The id is a path segment, so id 12 sends DELETE .../externallinks/12.
                ResponseData responseData = NetworkUtils.sendHttpDelete("https://api.backend.example/externallinks/" + id, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    // Unlike DeleteAuthorizedPeople, a 204 counts as success here. If NetworkUtils
                    // gives a null body for it, onPostExecute still routes the call to
                    // onError(null).
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog closes before any listener call, so it closes even if onSuccess
                // throws into the catch.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    deleteExternalLinksListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    deleteExternalLinksListener.onError(null);
                } else {

                    deleteExternalLinksListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                deleteExternalLinksListener.onError(null);
            }

        }

    }


    /**
     * Fetches the viewed state of one message with a GET behind a progress dialog and passes the
     * raw text to a GetMessageViewListener.
     */
    public static class GetMessgaeViewedList extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private String messageId;
        private CustomListener.GetMessageViewListener getMessageViewedListener;
        private long forUserId;
        public GetMessgaeViewedList(Context context, String messageId, CustomListener.GetMessageViewListener getMessageViewedListener, long forUserId) {
            this.context = context;
            this.messageId = messageId;
            this.getMessageViewedListener = getMessageViewedListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {

                // messageId is a String joined into the path as given, so 55 gives
                // .../ChannelMessageState/55 and null gives the segment "null".
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/ChannelMessageState/" + messageId, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return responseData.getResponse();
                    // A 500 gives the localized server-error message. Any status other than 200,
                    // 201 and 500 gives null.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog is dismissed first. ErrorMessages, null and the server text are then
                // checked in that order.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    getMessageViewedListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    getMessageViewedListener.onError(null);
                } else {
                    getMessageViewedListener.onSuccess(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                getMessageViewedListener.onError(null);
            }

        }

        /*This method is used for storing responses*/
        private void writeToFile(String data) {
            // Writes data to the fixed applog.txt path and replaces its earlier contents.
            write(StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/temp/applog.txt", data);
        }

        /**
         * A FileWriter without append truncates the target. IOExceptions are logged and never
         * reach the caller.
         */
        public void write(String fname, String fcontent) {
            try {
                File fnew = new File(fname);
                Writer output = new BufferedWriter(new FileWriter(fnew));
                output.write(fcontent);
                output.close();
            } catch (IOException e) {
                Log.w("eztt", e.getMessage(), e);
            }
        }

    }


    /**
     * Sends updatedLocation as the body of a PUT to the user endpoint. The task's result type is
     * ResponseData, so the listener receives the reply text, or onError when any step fails.
     */
    public static class UpdateUserLocationTask extends AsyncTask<Void, Void, ResponseData> {

        private String TAG = "UpdateLocationTask";
        private CustomListener.ResponseListener locationUpdateListener;
        private String updatedLocation;
        private long forUserId;
        public UpdateUserLocationTask(String updatedLocation, CustomListener.ResponseListener locationUpdateListener, long forUserId) {
            this.locationUpdateListener = locationUpdateListener;
            this.updatedLocation = updatedLocation;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ResponseData doInBackground(Void... params) {

            try {

                // updatedLocation is sent exactly as passed, so the caller must supply the full
                // body text. Nothing here serialises or checks it.
                ResponseData responseData = NetworkUtils.sendHttpPut("https://api.backend.example/user", updatedLocation, forUserId);
                Log.d("BASEACTIVITY", "SHOWCONTROLTRUEFALSE===3=");
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        // 200, 201 and 204 all return the whole ResponseData. onPostExecute reads
                        // only its response text.
                        Logger.logger(TAG, TAG + "SC: OK");
                        return responseData;
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        // The per-user unauthorized flag is set only when the app-wide
                        // migrated-token flag is true. In both cases the result is null and the
                        // listener gets onError.
                        if (PreferenceManagerKt.INSTANCE.getHasMigratedToken(AppRennonor.getAppContext())) {
                            UserPreferenceManager.Companion.forUser(forUserId).setUnAuthorized(true);
                        }
                        return null;
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResponseData results) {
            super.onPostExecute(results);
            try {
                if (results == null) {

                    // The listener receives null as the message along with forUserId, whichever
                    // failure produced the null.
                    locationUpdateListener.onError(null, forUserId);

                } else {
                    locationUpdateListener.onSuccess(results.getResponse(), forUserId);
                }
            } catch (Exception e) {
                // If a listener call throws, the exception is only printed. No onError follows,
                // unlike most other tasks here.
                e.printStackTrace();
            }
        }

    }




    /**
     * Submits a star rating, comments and tags with a POST whose body is built with org.json. The
     * server text, or a localized message for a 404, goes to a SubmitRatingListener.
     */
    public static class SubmitRatingTask extends AsyncTask<Void, Void, Object> {

        private Context context;
        private ProgressDialog progressDialog;
        private CustomListener.SubmitRatingListener submitRatingListener;
        private String starRating, comments, ratingId, orderId;
        private ArrayList<String> tags;
        private long forUserId;
        public SubmitRatingTask(Context context, String orderId, String ratingId, String starRating, String comments, ArrayList<String> tags, CustomListener.SubmitRatingListener submitRatingListener, long forUserId) {
            this.orderId = orderId;
            this.starRating = starRating;
            this.comments = comments;
            this.tags = tags;
            this.ratingId = ratingId;
            this.context = context;
            this.submitRatingListener = submitRatingListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                JSONArray temp = new JSONArray();

                // A null tags list throws in the for-each and ends in onError(null). An empty list
                // sends "Tags":[].
                for (String tag : tags)
                    temp.put(tag);
                JSONObject jsonObject = new JSONObject();
                // JSONObject.put with a null value removes the key, so a null orderId, ratingId,
                // starRating or comments is left out of the body instead of being sent as null.
                jsonObject.put("OrderId", orderId);
                jsonObject.put("RatingId", ratingId);
                jsonObject.put("StarRating", starRating);
                jsonObject.put("Comments", comments);
                jsonObject.put("Tags", temp);
                // For order 9, rating 3, star rating 4, comments Good and tag fast, the JSON holds
                // OrderId "9", RatingId "3", StarRating "4", Comments "Good" and Tags ["fast"],
                // with all values sent as strings.
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/Rating/AddRating", jsonObject.toString(), forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        try {
                            return responseData.getResponse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return null;
                        }
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        // A 404 returns a plain String, so it reaches onSuccess like a real reply.
                        // Other statuses besides 200 and 404 give null.
                        return context.getResources().getString(R.string.this_mobile_number_is_not_registered);
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The dialog, always assigned in onPreExecute, is dismissed before the listener is
            // called.
            progressDialog.dismiss();
            if (result == null) {
                Logger.logger("onPostExecute: " + "null");
                // A null result carries no text, so the listener receives onError(null).
                submitRatingListener.onError(null);
            } else {
                Logger.logger("onPostExecute: " + result.toString());
                submitRatingListener.onSuccess((String) result);
            }
        }
    }



    /**
     * Fetches a token string from the JWT token endpoint with a GET and passes the raw text to a
     * StringListener with forUserId. No dialog is shown.
     */
    public static class GettcToken extends AsyncTask<Void, Void, Object> {
        private Context context;
        private CustomListener.StringListener stringListener;
        private long childId;
        private long forUserId;
        public GettcToken(Context context, CustomListener.StringListener stringListener, long forUserId) {
            this.context = context;
            this.stringListener = stringListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/JWTToken/GetJWTToken", forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    // 200, 201 and 204 return the body text. A null text from any of them still
                    // ends in onError(null).
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return responseData.getResponse();
                    // A 401 maps to the localized unauthorized-access text, and a 500 to the
                    // server-error text. Both reach onError with that message.
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        return new ErrorMessages(context.getResources().getString(R.string.unauthorized_access));
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages)
                    stringListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception e) {
                // If a listener call throws, the exception is only printed. onError is not called
                // afterwards.
                e.printStackTrace();
            }
        }

    }

    /**
     * Deletes a message thread by id with a DELETE. It holds its Context only through a
     * WeakReference, and background work uses the application context, so the calling screen's
     * context is not needed once the request has started.
     */
    public static class DeleteMessageFromSever extends AsyncTask<Void, Void, Object> {

        private WeakReference<Context> contextRef;
        private ProgressDialog progressDialog;
        private long id, forUserId;
        CustomListener.StringListener deleteMessageListener;
        public DeleteMessageFromSever(WeakReference<Context> context, long id, CustomListener.StringListener deleteMessageListener, long forUserId) {
            this.forUserId = forUserId;
            this.id = id;
            this.deleteMessageListener = deleteMessageListener;
            contextRef = context;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // If the referenced context is already gone, no dialog is shown and progressDialog
            // stays null. The null check in onPostExecute then skips dismissal.
            Context context = contextRef.get();
            if (context != null)
                progressDialog = ProgressDialog.show(context, "", AppRennonor.getAppContext().getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                // The id is sent as a query parameter, so id 31 sends DELETE .../thread?id=31.
                ResponseData responseData = NetworkUtils.sendHttpDelete("https://api.backend.example/thread?id=" + id, forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    // 204, 200 and 201 all return the body. If that text is null, onPostExecute
                    // still reports the call as failed.
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        // The error text comes from the application context, so it can still be
                        // built when the WeakReference has been cleared.
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            } catch (ConnectException e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog may never have been created, so both the null and isShowing checks
                // guard the dismissal.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (result instanceof ErrorMessages)
                    deleteMessageListener.onError(((ErrorMessages) result).getMessage());
                else if (result == null) {
                    deleteMessageListener.onError(null);
                } else {
                    deleteMessageListener.onSuccess(result.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                deleteMessageListener.onError(null);
            }

        }

    }


    /**
     * Asks for the status of a list of rating ids with a POST. The first status returned is parsed
     * into RatingStatus, and the array's length is stored in that user's preferences.
     */
    public static class RequestRatingTask extends AsyncTask<Void, Void, Object> {
        private Context context;
        private ProgressDialog progressDialog;
        private CustomListener.RequestRatingListener requestRatingListener;
        private ArrayList<String> ratingId;
        private long forUserId;

        public RequestRatingTask(Context context, ArrayList<String> ratingId, CustomListener.RequestRatingListener requestRatingListener, long forUserId) {
            this.ratingId = ratingId;
            this.context = context;
            this.requestRatingListener = requestRatingListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }
        @Override
        protected Object doInBackground(Void... params) {

            try {
                // ArrayList.toString sends the ids joined with commas inside brackets, so ids 11
                // and 12 give the body [11, 12], with no quotes around the items.
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.backend.example/Rating/GetRatingStatus", ratingId.toString(), forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        // Only element 0 of the reply is parsed, so the list holds at most one
                        // RatingStatus, while the stored size records the full array length. A
                        // three-element reply stores "3" and returns one status. An empty array
                        // throws in getJSONObject(0) and ends in onError(null).
                        ArrayList<RatingStatus> ratingStatusArray = new ArrayList<>();
                        if (responseData.getResponse() != null) {
                            Gson gson = new Gson();
                            JSONArray jsonArray = new JSONArray(responseData.getResponse());
                            JSONObject temp = jsonArray.getJSONObject(0);
                            Log.d("GCMMESSAGEHANDLER", "StoreRatingSilent==6=" + jsonArray.length());

                            // This write happens on the background thread, before onPostExecute
                            // runs, and uses the forUser overload that also takes the task's
                            // context.
                            UserPreferenceManager.Companion.forUser(forUserId, context).setProductSize(String.valueOf(jsonArray.length()));
                            RatingStatus ratingStatus = gson.fromJson(temp.toString(), RatingStatus.class);
                            ratingStatusArray.add(ratingStatus);
                        }

                        // A null body on an accepted status returns an empty list. That list is
                        // neither null nor a String, so onSuccess receives it with no items.
                        return ratingStatusArray;
                    case HttpURLConnection.HTTP_NOT_FOUND:
                        // This 404 returns a String. Unlike the OTP tasks, onPostExecute treats
                        // any String as a failure, so the text never reaches the listener.
                        return context.getResources().getString(R.string.this_mobile_number_is_not_registered);
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logger(e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // A null result and a String result both end in onError(null). Only the list built
            // above reaches onSuccess.
            if (result == null || result instanceof String) {
                Logger.logger("onPostExecute: null");
                requestRatingListener.onError(null);
            } else {
                Logger.logger("onPostExecute: " + result.toString());
                // The unchecked cast holds because doInBackground returns only null, a String, or
                // an ArrayList of RatingStatus.
                requestRatingListener.onSuccess((ArrayList<RatingStatus>) result);
            }
        }
    }

    /**
     * Fetches the payment-gateway configuration with a GET and parses it into FeesConfigData for a
     * FeesConfigDataListener. No dialog is shown.
     */
    public static class GetFeesCreadentials extends AsyncTask<Void, Void, Object> {


        private Context context;
        private CustomListener.FeesConfigDataListener feesConfigDataListener;
        private long forUserId;
        public GetFeesCreadentials(Context context, CustomListener.FeesConfigDataListener feesConfigDataListener, long forUserId) {
            this.context = context;
            this.feesConfigDataListener = feesConfigDataListener;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Void... params) {

            try {
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.backend.example/paymentgateway/citrusappconfig", forUserId);
                int responseCode = responseData.getResponseCode();
                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        Gson gson = new Gson();
                        // A reply that is not a JSON object, or a null body, throws here. The
                        // catch returns null, which leads to onError.
                        JSONObject jsonObject = new JSONObject(responseData.getResponse());
                        // Gson reads the re-serialised JSONObject text. Fields of FeesConfigData
                        // that are missing from the reply keep Gson's defaults.
                        FeesConfigData feesConfigData = gson.fromJson(jsonObject.toString(), FeesConfigData.class);
                        return feesConfigData;
                    default:
                        return null;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Every failure, whether a status other than 200 or 201, a parse error or a
                // network error, arrives here as null with no further detail.
                if (result == null) {
                    // Both failure paths pass the same empty string as the message, so the
                    // listener cannot tell them apart.
                    feesConfigDataListener.onError("");
                } else {
                    feesConfigDataListener.onSuccess((FeesConfigData) result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the cast or onSuccess throws, the listener also receives onError with the
                // same empty string.
                feesConfigDataListener.onError("");
            }
        }
    }
}
