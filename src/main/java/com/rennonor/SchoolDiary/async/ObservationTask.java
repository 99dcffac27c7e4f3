/*
 * Reads and writes child observations on the server for a given user: observation headers, a
 * create-or-update of one entry, every observation of the child in the static
 * AppRennonor.eyfsEntry, and an incremental fetch of one child's observations. Each task runs its
 * HTTP call in doInBackground and reduces the reply to a String body, an ErrorMessages or null;
 * onPostExecute passes that to its StringListener as onSuccess(body, forUserId) or onError. Unlike
 * the notification tasks, a 408 status and any thrown exception both become the localized
 * network-connection message, so the exception text never reaches the listener. Each task also
 * overrides onCancelled to show a toast and call onError(null), so a cancelled task still answers
 * its listener. The Context given to each constructor is needed for resource strings and for the
 * toast.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.ErrorMessages;

public class ObservationTask {


    /**
     * GETs observations/headers for the user and returns the body unparsed.
     */
    public static class GetAllHeaders extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener getAllHeaderListener;
        private Context context;
        private long forUserId;

        public GetAllHeaders(Context context, CustomListener.StringListener getAllHeaderListener, long forUserId) {
            this.getAllHeaderListener = getAllHeaderListener;
            this.context = context;
            this.forUserId = forUserId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/observations/headers", forUserId);

                switch (responseData.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return responseData.getResponse();
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    // A 408 request timeout gets the same message as a thrown exception, so the
                    // user sees a single connection message for both.
                    case 408:
                        return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
                    default:
                        break;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                // Every exception, whatever its cause, is reported with the connection message,
                // and its own text is only printed to the log.
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
        }

        /**
         * Success here means only that doInBackground returned something other than an
         * ErrorMessages or null. The body is passed on without being checked.
         */
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            try {
                if (data instanceof ErrorMessages) {
                    getAllHeaderListener.onError(((ErrorMessages) data).getMessage());
                } else if (data == null) {
                    getAllHeaderListener.onError(null);
                } else {
                    getAllHeaderListener.onSuccess(data.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * AsyncTask calls this on the main thread instead of onPostExecute after cancel(). Without
         * the onError call, a listener waiting for a result would never hear back.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();

            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            getAllHeaderListener.onError(null);
        }
    }

    /**
     * Sends a caller-built observation body to the observations endpoint. isEntryPut chooses
     * between update and create on the same URL.
     */
    public static class AddNewEntry extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener addNewEntryListener;
        private Context context;
        /**
         * Sent unchanged as the request body; this task neither builds nor checks it.
         */
        private String payload;
        private boolean isEntryPut;
        private long forUserId;

        public AddNewEntry(Context context, CustomListener.StringListener addNewEntryListener, String payload, boolean isEntryPut, long forUserId) {
            this.addNewEntryListener = addNewEntryListener;
            this.context = context;
            this.payload = payload;
            this.isEntryPut = isEntryPut;
            this.forUserId = forUserId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                ResponseData responseData = null;
                // Example: isEntryPut true sends PUT observations with payload, and false sends
                // POST observations with the same payload.
                if (isEntryPut) {
                    responseData = NetworkUtils.sendHttpPut("https://api.classbook.example/observations", payload, forUserId);
                } else {
                    responseData = NetworkUtils.sendHttpPost("https://api.classbook.example/observations", payload, forUserId);
                }
                // A 201 reply to the POST counts as success in the same way as 200 or 204, and its
                // body goes to onSuccess.
                switch (responseData.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return responseData.getResponse();
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    case 408:
                        return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
                    default:
                        break;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
        }

        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            try {
                if (data instanceof ErrorMessages) {
                    addNewEntryListener.onError(((ErrorMessages) data).getMessage());
                } else if (data == null) {
                    addNewEntryListener.onError(null);
                } else {
                    // The listener gets the server's raw reply. Any new id or saved entry it may
                    // contain is not extracted here.
                    addNewEntryListener.onSuccess(data.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            addNewEntryListener.onError(null);
        }
    }

    /**
     * Fetches every observation for the child held in AppRennonor.eyfsEntry. There is no
     * incremental newerThan query, unlike GetAllObservationOfChild.
     */
    public static class GetAllObservation extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener getAllObservationListener;
        private Context context;
        private long forUserId;

        public GetAllObservation(Context context, CustomListener.StringListener getAllObservationListener, long forUserId) {
            this.getAllObservationListener = getAllObservationListener;
            this.context = context;
            this.forUserId = forUserId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // The child id comes from the static AppRennonor.eyfsEntry, not from a constructor
                // argument, so it must be set before execute. The cast requires the application
                // class to be AppRennonor. A failed cast or a null eyfsEntry lands in the catch and
                // reports the network-connection message.
                AppRennonor appRennonor = (AppRennonor) context.getApplicationContext();
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/observations/child/" + AppRennonor.eyfsEntry.getChildId(), forUserId);

                switch (responseData.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return responseData.getResponse();
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    case 408:
                        return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
                    default:
                        break;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
        }

        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            try {
                if (data instanceof ErrorMessages) {
                    getAllObservationListener.onError(((ErrorMessages) data).getMessage());
                } else if (data == null) {
                    getAllObservationListener.onError(null);
                } else {
                    getAllObservationListener.onSuccess(data.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            getAllObservationListener.onError(null);
        }
    }

    /**
     * Fetches one child's observations, asking only for those newer than a stored per-child time
     * when one exists.
     */
    public static class GetAllObservationOfChild extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener getAllHeaderListener;
        private Context context;
        /**
         * Goes into the path and also serves as the key for the stored last-observation time.
         */
        private long childId;
        private long forUserId;

        public GetAllObservationOfChild(Context context, CustomListener.StringListener getAllHeaderListener, long childId, long forUserId) {
            this.getAllHeaderListener = getAllHeaderListener;
            this.context = context;
            this.childId = childId;
            this.forUserId = forUserId;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {

                // The stored time is looked up for this user and this child. A null result means
                // nothing is stored, which leads to a full fetch below.
                String lastObservationTime = UserPreferenceManager.Companion.forUser(forUserId,context).getObservationTimeNewerThan(childId);
                ResponseData responseData = null;

                // Example: childId 42 with no stored time gets observations/child/42. With a
                // stored time T it gets observations/child/42?newerThan=T, with T appended exactly
                // as stored. This task only reads the stored time; nothing here writes it back
                // after a successful fetch.
                if (lastObservationTime == null) {

                    responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/observations/child/" + childId, forUserId);
                } else {

                    responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/observations/child/" + childId + "?newerThan=" + lastObservationTime, forUserId);
                }
                // When a newerThan query finds nothing new, the body returned for 200 or 204 still
                // goes to onSuccess. An empty reply is not treated as an error.
                switch (responseData.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return responseData.getResponse();
                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                    case 408:
                        return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
                    default:
                        break;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
        }

        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            try {
                if (data instanceof ErrorMessages) {
                    getAllHeaderListener.onError(((ErrorMessages) data).getMessage());
                } else if (data == null) {
                    getAllHeaderListener.onError(null);
                } else {
                    getAllHeaderListener.onSuccess(data.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            getAllHeaderListener.onError(null);
        }
    }
}
