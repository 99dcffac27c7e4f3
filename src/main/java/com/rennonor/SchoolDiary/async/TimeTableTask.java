/*
 * Fetches planner entries for a date range from the backend on a background thread and hands the
 * outcome to a StringListener. onPreExecute may show a progress dialog. doInBackground builds the
 * query from either gradeId or childId plus the two dates and sends a GET for forUserId.
 * onPostExecute closes the dialog and routes the result. doInBackground returns one of three
 * shapes (the response body, an ErrorMessages wrapper, or null), and onPostExecute tells them
 * apart by type, so any new return value must fit that scheme.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.ErrorMessages;

public class TimeTableTask {

    public static class GetTimeTable extends AsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        /**
         * When true, a dialog is shown in onPreExecute and dismissed in onPostExecute; when false,
         * progressDialog stays null throughout.
         */
        private boolean isLoadingVisiable;
        private Context context;
        private CustomListener.StringListener stringListener;
        /**
         * Only one of these ids goes into the query: gradeId when it is non-zero, otherwise
         * childId.
         */
        private long childId, gradeId;
        /**
         * Sent with the request and echoed back in onSuccess so the caller can tell which user the
         * timetable belongs to.
         */
        private long forUserId;
        private String startDate, endDate;

        public GetTimeTable(Context context, CustomListener.StringListener stringListener, boolean isLoadingVisiable, long childId, long gradeId, String startDate, String endDate, long forUserId) {
            this.stringListener = stringListener;
            this.isLoadingVisiable = isLoadingVisiable;
            this.childId = childId;
            this.context = context;
            this.gradeId = gradeId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isLoadingVisiable) {
                progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
            }

        }

        @Override
        protected Object doInBackground(Void... params) {
            try {
                String url;
                int responseCode = 0;
                // A non-zero gradeId wins: with gradeId 5 and childId 9 the query carries
                // gradeId=5 and childId is ignored; only gradeId 0 falls back to childId. The
                // dates are appended exactly as given.
                if (gradeId != 0) {
                    url = "https://api.backend.example/weeklyplanner/daterange" + "?gradeId=" + gradeId + "&fromDate=" + startDate + "&toDate=" + endDate;
                } else {
                    url = "https://api.backend.example/weeklyplanner/daterange" + "?childId=" + childId + "&fromDate=" + startDate + "&toDate=" + endDate;
                }


                ResponseData result = NetworkUtils.sendHttpGet(url, forUserId);


                responseCode = result.getResponseCode();

                // 200, 201 and 204 fall through to the same return of the body. 500 becomes a
                // localized server-error message. Any other code yields null, which onPostExecute
                // reports as onError(null).
                switch (responseCode) {
                    case 200:

                    case 201:

                    case 204:
                        return result.getResponse();

                    case 500:
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));

                    default:
                        return null;

                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from building the URL or from the network call still produces a
                // callback, carrying the exception's own message.
                return new ErrorMessages(e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                if (isLoadingVisiable) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                // The ErrorMessages test comes before the success branch; otherwise the wrapper's
                // toString would reach onSuccess.
                if (s instanceof ErrorMessages) {
                    ErrorMessages errorMessages = (ErrorMessages) s;
                    stringListener.onError(errorMessages.getMessage());
                } else if (s == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(s.toString(), forUserId);
                }
            } catch (Exception e) {
                // A listener that throws is logged here, so the exception does not escape the
                // AsyncTask callback.
                e.printStackTrace();
            }
        }
    }
}
