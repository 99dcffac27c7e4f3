/*
 * Fetches a child's sub-term performance report in the background and hands the raw response text,
 * or an error message, to a string listener. onPreExecute can show a blocking progress dialog on
 * the UI thread. doInBackground sends an HTTP GET for the child on behalf of forUserId and maps
 * the status code to either the body or an ErrorMessages. onPostExecute dismisses the dialog and
 * routes that result to onSuccess or onError, while a cancelled task goes through onCancelled
 * instead.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.ErrorMessages;
import com.rennonor.SchoolDiary.util.Logger;

import java.net.HttpURLConnection;

public class ExamReportTask {


    /**
     * As with any AsyncTask, an instance can be executed only once, so each report fetch needs a
     * new object.
     */
    public static class getExamReportTask extends AsyncTask<Void, Void, Object> {
        private CustomListener.StringListener stringListener;
        private Context context;
        private boolean isLoadingVisiable;
        private long childId;
        /**
         * Assigned only when isLoadingVisiable is true and left null otherwise, which is why
         * onPostExecute checks it before dismissing.
         */
        private ProgressDialog progressDialog;
        /**
         * Passed to the network call and echoed back in onSuccess, so the listener can tell which
         * user the result belongs to.
         */
        private long forUserId;

        public getExamReportTask(Context context, CustomListener.StringListener pendingApprovalListener, boolean isLoadingVisiable, long childId, long forUserId) {
            this.stringListener = pendingApprovalListener;
            this.context = context;
            this.isLoadingVisiable = isLoadingVisiable;
            this.childId = childId;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isLoadingVisiable) {
                // Shown on the UI thread before the background work starts, so it has to be
                // dismissed in onPostExecute.
                progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
            }

        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // childId becomes the last path segment; for example, 57 gives
                // .../PerformanceReport/SubTerms/57.
                String url = "https://api.classbook.example/PerformanceReport/SubTerms/" + childId;
                ResponseData responseData = NetworkUtils.sendHttpGet(url,forUserId);
                Logger.logger("ExamReport Url = " + url);
                Logger.logger("ExamReport Response Data  : " + responseData.getResponse());
                // Only 200, 201 and 204 yield the body, and 408 and 500 yield a localized message.
                // Any other code, such as 404, leaves the switch and ends in the final return
                // null.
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
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                if (isLoadingVisiable) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
                // A null result, from an unmapped status code, reaches onError(null), so the
                // listener must accept a null message.
                if (o instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) o).getMessage());
                } else if (o == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(o.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            stringListener.onError(null);
        }
    }
}
