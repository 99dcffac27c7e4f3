/*
 * Loads the fee records for one child in the background and passes the raw response body, or an
 * error message, to a response listener, tagging every callback with forUserId. doInBackground
 * sends an HTTP GET, keeps the body for 200, 201 and 204, turns 408 and 500 into localized
 * ErrorMessages, and returns null for any other code. onPostExecute then picks onSuccess or
 * onError from the type of that result, and no progress dialog is shown.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.ErrorMessages;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public class FeesTask {
    /**
     * Runs once per instance, as any AsyncTask does. The context must stay usable until the
     * callbacks run, since it supplies the string resources and the toast in onCancelled.
     */
    public static class FeesFetch extends AsyncTask<Void, Void, Object> {
        private Context context;
        private WeakReference<Context> contextWeakReference;
        private long childId;
        private CustomListener.ResponseListener listener;
        private long forUserId;

        public FeesFetch(Context context, CustomListener.ResponseListener listener, long childId, long forUserId) {
            this.listener = listener;
            this.childId = childId;
            this.context = context;
            this.forUserId = forUserId;
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // childId is appended as the last path segment; for example, 12 requests
                // .../fees/child/12.
                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/fees/child/" + childId, forUserId);
                // A status outside the five listed codes falls through the switch to the final
                // return null.
                switch (responseData.getResponseCode()) {
                    case HttpURLConnection.HTTP_OK:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_CREATED:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return responseData.getResponse();
                    case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                        return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                }
            } catch (Exception e) {
                // Exceptions from sending or reading are reported as a network problem.
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Both error paths pass forUserId, so the listener can tell whose request failed
                // even when the message is null.
                if (o instanceof ErrorMessages) {
                    listener.onError(((ErrorMessages) o).getMessage(), forUserId);
                } else if (o == null) {
                    listener.onError(null, forUserId);
                } else {
                    listener.onSuccess(o.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            listener.onError(null, forUserId);
        }
    }
}
