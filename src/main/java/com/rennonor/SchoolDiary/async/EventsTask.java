/*
 * Three AsyncTasks share two helpers. result turns a finished request into its body string, or
 * into an Exception holding the server-error text. report sends a String to onSuccess and anything
 * else to onError. Each task runs its request in doInBackground, returns any exception it catches
 * as its result, and calls report in onPostExecute. CreateEvent can also show a progress dialog
 * from onPreExecute until then.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;

import java.net.HttpURLConnection;

/**
 * The events endpoints: the user's events (GET events), creating a school, grade, parent or staff
 * event (POST events/{type}, answered with the new event's id) and deleting one (DELETE
 * events/{id}). Each task reports to a ResponseListener on the main thread; any status other than
 * 200, 201 or 204 is an error.
 */
public class EventsTask {

    /**
     * Absolute, with no trailing slash; each task adds a suffix, a type path or /id.
     */
    static final String EVENTS_URL = "https://api.classbook.example/events";

    private static Object result(ResponseData response) {
        // Only these three codes succeed. A 204 with no body gives an empty string, so onSuccess
        // still runs.
        switch (response.getResponseCode()) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_NO_CONTENT:
                return response.getResponse() == null ? "" : response.getResponse();
            default:
                // Every other status gets the same text; the response body is not passed on.
                return new Exception(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
        }
    }

    private static void report(Object result, CustomListener.ResponseListener listener, long forUserId) {
        // Any String succeeds, the empty one too. An Exception reports its message, which may be
        // null.
        if (result instanceof String) {
            listener.onSuccess((String) result, forUserId);
        } else {
            listener.onError(result instanceof Exception ? ((Exception) result).getMessage() : null, forUserId);
        }
    }

    /*--- Get Events: suffix is appended to the events URL ---*/
    public static class GetEvents extends AsyncTask<Void, Void, Object> {
        private final CustomListener.ResponseListener listener;
        /**
         * Appended as given, so it carries its own separator; an empty suffix fetches EVENTS_URL
         * itself.
         */
        private final String suffix;
        private final long forUserId;

        public GetEvents(CustomListener.ResponseListener listener, String suffix, long forUserId) {
            this.listener = listener;
            this.suffix = suffix;
            this.forUserId = forUserId;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                return result(NetworkUtils.sendHttpGet(EVENTS_URL + suffix, forUserId));
            } catch (Exception e) {
                // Returned, not thrown, so report can send its message to onError.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            report(result, listener, forUserId);
        }
    }

    /*--- Create Event: typePath is "/school", "/grade", "/parent" or "/staff" ---*/
    public static class CreateEvent extends AsyncTask<Void, Void, Object> {
        private final Context context;
        private final CustomListener.ResponseListener listener;
        private final String typePath;
        private final String body;
        private final long forUserId;
        private final boolean showProgressDialog;
        /**
         * Stays null when showProgressDialog is false.
         */
        private ProgressDialog progressDialog;

        public CreateEvent(Context context, CustomListener.ResponseListener listener, String typePath, String body, long forUserId, boolean showProgressDialog) {
            this.context = context;
            this.listener = listener;
            this.typePath = typePath;
            this.body = body;
            this.forUserId = forUserId;
            this.showProgressDialog = showProgressDialog;
        }

        @Override
        protected void onPreExecute() {
            if (showProgressDialog) {
                // onPreExecute runs on the main thread before the request, so the dialog is up
                // while the request runs.
                progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
            }
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                return result(NetworkUtils.sendHttpPost(EVENTS_URL + typePath, body, forUserId));
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // The null check covers runs without a dialog; the dialog is closed before the
            // listener is called.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            report(result, listener, forUserId);
        }
    }

    /*--- Delete Event ---*/
    public static class DeleteEvent extends AsyncTask<Void, Void, Object> {
        private final CustomListener.ResponseListener listener;
        private final long eventId;
        private final long forUserId;

        public DeleteEvent(CustomListener.ResponseListener listener, long eventId, long forUserId) {
            this.listener = listener;
            this.eventId = eventId;
            this.forUserId = forUserId;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // For eventId 42 this sends DELETE to EVENTS_URL/42; a 204 reply reaches onSuccess
                // as an empty string.
                return result(NetworkUtils.sendHttpDelete(EVENTS_URL + "/" + eventId, forUserId));
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            report(result, listener, forUserId);
        }
    }
}
