/*
 * Fetches up to 100 notifications per request for a given user, either the latest
 * (GetAllNotificationTask), those older than an id, or those newer than an id, for paging through
 * a notification list. In each of the three tasks, doInBackground runs a blocking GET through
 * NetworkUtils.sendHttpGet on the AsyncTask worker thread and reduces the reply to one Object: the
 * raw body for a success status, an ErrorMessages for a server error or thrown exception, or null
 * for any other status. onPostExecute then runs on the main thread and sends that value to the
 * StringListener as onSuccess(body, forUserId) or onError(message). The tasks share no state; each
 * is built with its own listener and user id and then started with execute.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.ErrorMessages;

import java.lang.ref.WeakReference;

public class NotificationTask {

    /**
     * Loads the page before a known notification, with olderThanId as the anchor. The result type
     * is Object because doInBackground hands back a String body, an ErrorMessages or null.
     */
    public static class OlderThanNotificationTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private ProgressDialog progressDialog;
        /**
         * Goes into the path as is, so 500 gives notifications/olderThan/500?limit=100.
         */
        private long olderThanId;
        private Context context;
        /**
         * Gates only the progress-dialog dismissal in onPostExecute; it has no effect on the
         * request or the callbacks.
         */
        private boolean isLoadingVisiable;
        /**
         * Sent with the request so NetworkUtils can act for that user, and passed back through
         * onSuccess so the listener knows whose notifications arrived.
         */
        private long forUserId;

        public OlderThanNotificationTask(CustomListener.StringListener stringListener, long olderThanId, Context context, boolean isLoadingVisiable, long forUserId) {
            this.stringListener = stringListener;
            this.olderThanId = olderThanId;
            this.context = context;
            this.isLoadingVisiable = isLoadingVisiable;
            this.forUserId = forUserId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/notifications/olderThan/" + olderThanId+"?limit=100", forUserId);

                // Only 200, 201 and 204 count as success. If getResponse() is null for one of
                // them, onPostExecute sees null and reports onError(null), not onSuccess.
                switch (responseData.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return responseData.getResponse();
                    case 500:
                        // Needs a non-null context to look up the localized server-error text.
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    // Any other status, for example 401 or 404, falls through to return null,
                    // which the listener receives as onError(null) with no message.
                    default:
                        break;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                // An exception's message is wrapped in ErrorMessages, or "" when it has none.
                // onPostExecute passes it to onError.
                if(e.getMessage()!=null)
                    return new ErrorMessages(e.getMessage());
                return new ErrorMessages("");
            }
        }

        /**
         * Runs on the main thread after doInBackground returns, so both listener callbacks happen
         * on the UI thread.
         */
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            try {
                if (isLoadingVisiable) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                // The order of checks matters. ErrorMessages means the server answered 500 or the request threw, and
                // null means any status not listed. Anything else is treated as success text and
                // passed on through toString.
                if (data instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) data).getMessage());
                } else if (data == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(data.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads notifications newer than newerThanId, for example to pick up ones that arrived after
     * the newest one shown. It differs from the other two tasks in two ways: it calls
     * UserPreferenceManager during the request, and it passes the body of a 401 reply on as
     * success.
     */
    public static class NewerThanNotificationTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private ProgressDialog progressDialog;
        private long newerThanId;
        private Context context;
        private boolean isLoadingVisiable;
        private long forUserId;
        /**
         * Used only for the UserPreferenceManager lookup. get() returns null once that context has
         * been garbage-collected.
         */
        private WeakReference<Context> contextWeakReference;



        /**
         * The strong context is used for resource strings. The weak reference is used only for the
         * preference lookup.
         */
        public NewerThanNotificationTask(CustomListener.StringListener stringListener, long newerThanId, Context context, WeakReference<Context> contextWeakReference, boolean isLoadingVisiable, long forUserId) {
            this.stringListener = stringListener;
            this.newerThanId = newerThanId;
            this.context = context;
            this.isLoadingVisiable = isLoadingVisiable;
            this.contextWeakReference = contextWeakReference;
            this.forUserId = forUserId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/notifications/newerThan/" + newerThanId+"?limit=100", forUserId);

                // Runs after the request has returned and before the status check, and its return
                // value is not kept. If it throws, the reply already received is discarded and the
                // catch reports the exception message instead.
                UserPreferenceManager.Companion.forUser(forUserId,this.contextWeakReference.get());

                switch (responseData.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                    // A 401 is grouped with the success codes, so the unauthorized reply's body
                    // reaches onSuccess as if it were notification data.
                    case 401:
                        return responseData.getResponse();
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        break;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                if(e.getMessage()!=null)
                    return new ErrorMessages(e.getMessage());
                return new ErrorMessages("");
            }
        }

        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            try {
                if (isLoadingVisiable) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                if (data instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) data).getMessage());
                } else if (data == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(data.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the newest page with no anchor id, so it is the starting point that the older-than
     * and newer-than tasks page from.
     */
    public static class GetAllNotificationTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private ProgressDialog progressDialog;

        private Context context;
        private boolean isLoadingVisiable;
        private long forUserId;

        public GetAllNotificationTask(Context context, CustomListener.StringListener stringListener, boolean isLoadingVisiable, long forUserId) {
            this.context = context;
            this.stringListener = stringListener;
            this.isLoadingVisiable = isLoadingVisiable;
            this.forUserId = forUserId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // The query carries only limit=100. There is no id in the path, unlike the other
                // two tasks.
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/notifications?limit=100", forUserId);

                switch (responseData.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return responseData.getResponse();
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        break;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                if(e.getMessage()!=null)
                    return new ErrorMessages(e.getMessage());
                return new ErrorMessages("");
            }
        }

        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            try {
                if (isLoadingVisiable) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                if (data instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) data).getMessage());
                } else if (data == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(data.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
