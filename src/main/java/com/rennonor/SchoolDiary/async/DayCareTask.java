/*
 * Fetches one grade's daycare headers for a date in an AsyncTask. The grade id and
 * DateUtils.getDaycareDate of the Calendar go into the query, and the raw response text goes to a
 * DaycareListener on the main thread.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;

import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.util.Calendar;

public class DayCareTask {

    /**
     * Loads, on a background thread, which headers each child of a grade has entries under on a
     * date (a DayCare as JSON). The answer goes to the listener on the main thread.
     */
    public static class GetDaycare extends AsyncTask<Void, Void, ResponseData> {
        private final Context context;
        private final CustomListener.DaycareListener listener;
        private final long gradeId;
        private final Calendar dateTime;
        private final long forUserId;

        public GetDaycare(Context context, CustomListener.DaycareListener listener, long gradeId, Calendar dateTime, long forUserId) {
            this.context = context;
            this.listener = listener;
            this.gradeId = gradeId;
            this.dateTime = dateTime;
            this.forUserId = forUserId;
        }

        @Override
        protected ResponseData doInBackground(Void... params) {
            try {
                // Any exception, from the request or the date formatting, becomes a null result.
                return NetworkUtils.sendHttpGet("https://api.backend.example/daycare/headers?gradeId=" + gradeId
                        + "&date=" + DateUtils.getDaycareDate(dateTime), forUserId);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResponseData result) {
            // Any 2xx status succeeds. A null body is passed as an empty string, and the second
            // argument is always null.
            if (result != null && result.getResponseCode() >= 200 && result.getResponseCode() < 300) {
                listener.onSuccess(result.getResponse() == null ? "" : result.getResponse(), null);
            } else {
                // An HTTP error passes its body text, or the string "null" if the body is null. An
                // exception passes null.
                listener.onError(result == null ? null : String.valueOf(result.getResponse()));
            }
        }
    }
}
