/*
 * Runs the wall's network calls off the main thread, one AsyncTask subclass per call, each built
 * with a listener and the id of the user whose credentials NetworkUtils sends. Each task follows
 * the same path. onPreExecute may show a ProgressDialog or the wall list's spinner. doInBackground
 * builds a URL, sends a GET or POST and maps the HTTP status to a result. onPostExecute dismisses
 * any progress UI and routes that result to the listener. The result convention is shared: an
 * ErrorMessages carries a message for the user, null means failure with no message, and anything
 * else is the success payload. The two wall-list tasks also keep paging cursors in the per-user
 * UserPreferenceManager.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.WallListActivity;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ChatMessage;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.Wall;
import com.rennonor.SchoolDiary.util.ErrorMessages;
import com.rennonor.SchoolDiary.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static nested task classes and the WallLoadingType enum; it has no state of its own,
 * so each task instance carries everything it needs.
 */
public class WallTask {
    /**
     * Loads one page of the main wall for forUserId and hands the parsed Wall list to
     * MyWallListener with the older/newer cursor ids the server returned. execute must receive one
     * Long: the id of the last item already shown, or zero when there is none. The type field
     * decides whether that id pages backwards or triggers a newer-than refresh.
     */
    public static class MyWallTask extends AsyncTask<Long, Void, Object> {

        private String TAG = MyWallTask.class.getSimpleName();
        private Context context;
        /**
         * When true, a modal ProgressDialog is used and the wall list spinner is not touched.
         */
        private boolean showProgressDialog;
        private CustomListener.MyWallListener myWallListener;
        private ProgressDialog progressDialog;
        /**
         * Decides which cursor branch doInBackground tries; FIRST_TIME matches neither cursor
         * branch, so it always falls to the limit or plain URL.
         */
        private WallLoadingType type;
        private long forUserId;
        /**
         * Only values above 10 are sent to the server; 10 or less produces a URL without a limit
         * parameter.
         */
        private int limit;
        /**
         * Boxed flag that is unboxed in onPreExecute whenever showProgressDialog is false, so it
         * must be non-null in that case.
         */
        private Boolean isfromWallList;
        /**
         * Written by doInBackground from the response and read by onPostExecute. It stays 0 when
         * the response lacks the key, because each AsyncTask instance runs only once.
         */
        private long olderThanId;
        private long newerThanId;

        /**
         * Only stores the arguments; no network or UI work happens until execute is called.
         */
        public MyWallTask(Context context, CustomListener.MyWallListener myWallListener, boolean showProgressDialog, WallLoadingType type, int limit, long forUserId, Boolean isfromWallList) {
            this.context = context;
            this.myWallListener = myWallListener;
            this.showProgressDialog = showProgressDialog;
            this.type = type;
            this.limit = limit;
            this.forUserId = forUserId;
            this.isfromWallList = isfromWallList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog takes precedence over the spinner. The spinner path uses the static
            // WallListActivity.progressView, so that activity must have set it before this task
            // runs.
            if (showProgressDialog) {
                progressDialog = ProgressDialog.show(context, "", (context.getResources().getString(R.string.loading_please_wait)));
            } else if (isfromWallList) {
                WallListActivity.progressView.setVisibility(View.VISIBLE);
                WallListActivity.progressView.start();
            }


        }

        @Override
        protected Object doInBackground(Long... args) {
            try {
                // Reading args[0] throws if execute was called with no argument. That exception is
                // caught by the generic handler below and reaches the listener as onError(null).
                long lastItemId = args[0];
                String url = "https://api.campusboard.example/wall";
                // Preferences are scoped to forUserId, so each user keeps separate newer-than and
                // older-than date-time cursors.
                UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(forUserId, context);

                // Branches are tried in order. With lastItemId 55 and OLDER_THAN the query is
                // ?olderThan=55. With NEWER_THAN and a stored date-time the query uses that
                // date-time instead of the id. If no date-time is stored, the branch falls through
                // to the limit check: limit 20 gives ?limit=20, and limit 10 gives the bare wall
                // URL.
                if (lastItemId != 0 && type == WallLoadingType.OLDER_THAN) {
                    url = "https://api.campusboard.example/wall?olderThan=" + lastItemId;
                } else if (lastItemId != 0 && type == WallLoadingType.NEWER_THAN && preferenceManager.getNewerThanDateTime() != null) {
                    url = "https://api.campusboard.example/wall?newerThanDateTime=" + preferenceManager.getNewerThanDateTime();
                } else if (limit > 10) {
                    url = "https://api.campusboard.example/wall?limit=" + limit;
                }

                // Debug trace of the chosen branch and URL; it has no effect on the request.
                Log.d("FlowCheck",type+" "+limit+" "+preferenceManager.getNewerThanDateTime()+" "+url);

                // Created before the request so that both the 200 and 204 branches can return the
                // same (possibly empty) list.
                ArrayList<Wall> myWallObjects = new ArrayList<>();
                ResponseData responseData = NetworkUtils.sendHttpGet(url, forUserId);
                // Status codes other than 200, 204, 401 and 500 leave the switch and reach the
                // final return null, which the listener sees as onError(null).
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                        // A 200 with a null body skips parsing and still returns the empty list,
                        // so the listener gets onSuccess with zero items.
                        if (responseData.getResponse() != null) {
                            JSONObject jsonObject = new JSONObject(responseData.getResponse());
                            // If the body has no wallResponses array the list stays empty, but the
                            // cursor keys below are still read and stored.
                            if (jsonObject.has("wallResponses")) {
                                Gson gson = new Gson();
                                JSONArray jsonArray = jsonObject.getJSONArray("wallResponses");
                                // Each array element is turned back into a JSON string and mapped
                                // by Gson onto Wall. A malformed element throws, which discards
                                // the whole page and yields null through the generic catch.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Wall myWallObject = gson.fromJson(jsonArray.getJSONObject(i).toString(), Wall.class);
                                    myWallObjects.add(myWallObject);
                                }
                            }
                            Log.d("FlowCheck",myWallObjects.size()+" 200 "+url);
                            // getLong throws if the value is present but not numeric, and that
                            // also ends in the generic catch. A missing key only logs and leaves
                            // the field at 0.
                            if (jsonObject.has("olderThanId")) {
                                olderThanId = jsonObject.getLong("olderThanId");
                            } else {
                                Log.e("tes", "No olderthan id");
                            }
                            if (jsonObject.has("newerThanId")) {
                                newerThanId = jsonObject.getLong("newerThanId");
                            }
                            // The server's request time becomes the next newer-than cursor for
                            // this user. It is stored on every successful load, OLDER_THAN pages
                            // included, so a later NEWER_THAN call starts from the most recent
                            // request.
                            if (jsonObject.has("requestDateTime")) {
                                preferenceManager.setNewerThanDateTime(jsonObject.getString("requestDateTime"));
                            }
                            // Stores the server's older-than date-time in preferences; this task
                            // does not read it back.
                            if (jsonObject.has("olderThanDateTime")) {
                                preferenceManager.setOlderThanDateTime(jsonObject.getString("olderThanDateTime"));
                            }
                        }

                        // The list returned here is the only non-null, non-ErrorMessages result,
                        // which is what lets onPostExecute cast it to ArrayList<Wall> safely.
                        return myWallObjects;

                    // no content: hand back an empty list
                    case 204:
                        return myWallObjects;

                    // The unauthorized flag is set only after the app-wide migrated-token flag is
                    // true; either way the task returns null and the listener gets onError(null).
                    case 401: // UnAuthorized
                        if (PreferenceManagerKt.INSTANCE.getHasMigratedToken(AppRennonor.getAppContext())) {
                            preferenceManager.setUnAuthorized(true);
                        }
                        return null;

                    case 500: // server error
                        // Only 500 gets the server-error text; other 5xx codes fall out of the
                        // switch as null.
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));

                }


            } catch (UnknownHostException uhe) {
                uhe.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (java.net.SocketTimeoutException ste) {
                ste.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
            catch (ConnectException ce) {
                ce.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
            catch (ConnectTimeoutException cte) {
                cte.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return null;

        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Both checks are needed because the dialog is only created when
                // showProgressDialog was true.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The spinner is stopped and hidden only when the static view is non-null and
                // reports itself activated.
                if (WallListActivity.progressView != null && WallListActivity.progressView.isActivated()) {
                    WallListActivity.progressView.stop();
                    WallListActivity.progressView.setVisibility(View.GONE);
                }
                // ErrorMessages is tested before null, so a message from doInBackground reaches
                // onError and a bare failure arrives as onError(null).
                if (result instanceof ErrorMessages) {
                    myWallListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    myWallListener.onError(null);
                } else {
                    // The cursor ids passed along are the ones doInBackground captured from this
                    // response, or 0 when the response had none.
                    myWallListener.onSuccess((ArrayList<Wall>) result, olderThanId, newerThanId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                myWallListener.onError(null);
            }
        }
    }



    /**
     * Loads one page of replies under the channel message channelMessageId, using the same paging
     * rules and result convention as MyWallTask. The newer-than date-time cursor is stored per
     * channel message rather than per wall. The context is held through a WeakReference that every
     * phase reads with get().
     */
    public static class MyWallRepliesTask extends AsyncTask<Long, Void, Object> {


        private WeakReference<android.content.Context> context;
        private CustomListener.MyWallListener myWallListener;
        private boolean showProgressDialog;
        private ProgressDialog progressDialog;
        private WallLoadingType type;
        private long forUserId;
        private int limit;
        private long channelMessageId;
        private Boolean isfromWallList;
        /**
         * Filled from the response in doInBackground and passed to onSuccess; it stays 0 when the
         * key is absent.
         */
        private long olderThanId;
        private long newerThanId;
        private String TAG = "MyWallTask";

        /**
         * Stores the arguments only; the Long passed to execute later is the last loaded reply id,
         * or zero.
         */
        public MyWallRepliesTask(WeakReference<Context> context, CustomListener.MyWallListener myWallListener, boolean showProgressDialog, WallLoadingType type, int limit, long forUserId, long channelMessageId, Boolean isfromWallList) {
            this.context = context;
            this.myWallListener = myWallListener;
            this.showProgressDialog = showProgressDialog;
            this.type = type;
            this.limit = limit;
            this.forUserId = forUserId;
            this.channelMessageId = channelMessageId;
            this.isfromWallList = isfromWallList;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is cancelable, so the user can close it with back while the request keeps
            // running; onPostExecute still dismisses it if it is showing.
            if (showProgressDialog) {
                progressDialog = ProgressDialog.show(context.get(), "", (context.get().getResources().getString(R.string.loading_please_wait)));
                progressDialog.setCancelable(true);
            } else if (isfromWallList) {
                // Same static spinner as the wall task, started only when no dialog was requested
                // and isfromWallList is true; the Boolean must be non-null here.
                WallListActivity.progressView.start();
                WallListActivity.progressView.setVisibility(View.VISIBLE);
            }


        }

        @Override
        protected Object doInBackground(Long... args) {
            try {
                long lastItemId = args[0];
                Logger.logger(TAG,"lastItemId :"+lastItemId+" Type"+type);
                // Paging parameters are appended to this per-message path. For example, channel
                // message 7 with OLDER_THAN and last id 120 gives
                // .../channelMessageId/7?olderThan=120, and limit 25 with no cursor gives
                // .../channelMessageId/7?limit=25.
                String url = "https://api.campusboard.example/wall/channelMessageId/" + channelMessageId;
                UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(forUserId, context.get());
                if (lastItemId != 0 && type == WallLoadingType.OLDER_THAN) {
                    url = url + "?olderThan=" + lastItemId;
                } else if (lastItemId != 0 && type == WallLoadingType.NEWER_THAN && preferenceManager.getRepliesNewerThanDateTime(channelMessageId) != null) {
                    url = url + "?newerThanDateTime=" + preferenceManager.getRepliesNewerThanDateTime(channelMessageId);
                } else if (limit > 10) {
                    url = url + "?limit=" + limit;
                }

                // Debug trace only; it has no effect on the URL or the request.
                Log.d("FlowCheck",type+" "+limit+" "+preferenceManager.getNewerThanDateTime()+" "+url);

                ArrayList<Wall> myWallObjects = new ArrayList<>();
                ResponseData responseData = NetworkUtils.sendHttpGet(url, forUserId);
                // As in MyWallTask, codes that match no case leave the switch and end as null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    // 201 is treated the same as 200 here, unlike the main wall task.
                    case 201:
                        if (responseData.getResponse() != null) {
                            JSONObject jsonObject = new JSONObject(responseData.getResponse());
                            // A missing wallResponses array leaves an empty list; cursor keys are
                            // still read below.
                            if (jsonObject.has("wallResponses")) {
                                Gson gson = new Gson();
                                JSONArray jsonArray = jsonObject.getJSONArray("wallResponses");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Wall myWallObject = gson.fromJson(jsonArray.getJSONObject(i).toString(), Wall.class);
                                    myWallObjects.add(myWallObject);
                                }
                            }
                            // A missing olderThanId only logs; the field keeps its initial 0.
                            if (jsonObject.has("olderThanId")) {
                                olderThanId = jsonObject.getLong("olderThanId");
                            } else {
                                Log.e("tes", "No olderthan id");
                            }
                            if (jsonObject.has("newerThanId")) {
                                newerThanId = jsonObject.getLong("newerThanId");
                            }
                            // Only the request time is stored, keyed by channelMessageId, so each
                            // thread of replies refreshes from its own point in time.
                            if (jsonObject.has("requestDateTime")) {
                                preferenceManager.setRepliesNewerThanDateTime(channelMessageId, jsonObject.getString("requestDateTime"));
                            }
                        }

                    // The 200 and 201 cases have no return and fall through to here, so they
                    // return the parsed list (empty if the body was null) from this line.
                    case 204: // no content: hand back an empty list
                        return myWallObjects;
                    // Same unauthorized handling as the wall task; the flag is set only after
                    // token migration.
                    case 401: // UnAuthorized
                        if (PreferenceManagerKt.INSTANCE.getHasMigratedToken(AppRennonor.getAppContext())) {
                            preferenceManager.setUnAuthorized(true);
                        }
                        return null;
                    case 500: // server error
                        return new ErrorMessages(context.get().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (UnknownHostException uhe) {
                uhe.printStackTrace();
                return new ErrorMessages(context.get().getResources().getString(R.string.please_check_network_connection));
            } catch (java.net.SocketTimeoutException ste) {
                ste.printStackTrace();
                return new ErrorMessages(context.get().getResources().getString(R.string.please_check_network_connection));
            }
            catch (ConnectException ce) {
                ce.printStackTrace();
                return new ErrorMessages(context.get().getResources().getString(R.string.please_check_network_connection));
            }
            catch (ConnectTimeoutException cte) {
                cte.printStackTrace();
                return new ErrorMessages(context.get().getResources().getString(R.string.please_check_network_connection));
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return null;

        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                // The spinner is hidden before the dialog here; either order leaves both progress
                // indicators closed before the listener runs.
                if (WallListActivity.progressView != null && WallListActivity.progressView.isActivated()) {
                    WallListActivity.progressView.stop();
                    WallListActivity.progressView.setVisibility(View.GONE);
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Same dispatch as the wall task: message, then null, then the list cast with the
                // captured cursor ids.
                if (result instanceof ErrorMessages) {
                    myWallListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    myWallListener.onError(null);
                } else {
                    myWallListener.onSuccess((ArrayList<Wall>) result, olderThanId, newerThanId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                myWallListener.onError(null);
            }
        }
    }

    /**
     * Fetches a single thread by threadId and hands it to MyWallDetailsListener as a ChatMessage.
     * It always shows a cancelable progress dialog while the request runs. Its parameters are
     * unused by doInBackground, so execute can be called with no arguments.
     */
    public static class WallResponseTask extends AsyncTask<Object, Void, Object> {


        private Context context;
        private CustomListener.MyWallDetailsListener myWallListener;
        private Child selectedChild;
        private long threadId, forUserId;
        private ProgressDialog progressDialog;

        /**
         * Builds the task without a selected child.
         */
        public WallResponseTask(Context context, CustomListener.MyWallDetailsListener myWallListener, long forUserId, long threadId) {
            this.context = context;
            this.myWallListener = myWallListener;
            this.forUserId = forUserId;
            this.threadId = threadId;
        }

        /**
         * Same as the other constructor, and additionally records the selected child.
         */
        public WallResponseTask(Context context, CustomListener.MyWallDetailsListener myWallListener, long forUserId, long threadId, Child selectedChild) {
            this.context = context;
            this.myWallListener = myWallListener;
            this.forUserId = forUserId;
            this.threadId = threadId;
            this.selectedChild = selectedChild;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is always shown, so the context given to the constructor must be able to
            // host a dialog.
            progressDialog = ProgressDialog.show(context, "", (context.getResources().getString(R.string.loading_please_wait)));
            progressDialog.setCancelable(true);
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            try {
                String url = "https://api.campusboard.example/thread/" + threadId;
                ResponseData responseData = NetworkUtils.sendHttpGet(url, forUserId);
                // Only 200, 201 and 500 are handled; any other status, 401 included, reaches the
                // final return null.
                switch (responseData.getResponseCode()) {
                    // The body is first parsed by org.json, so a body that is not a JSON object
                    // throws JSONException and ends as null; Gson then maps the re-serialized
                    // object onto ChatMessage.
                    case 200: // succeed
                        if (responseData.getResponse() != null) {
                            JSONObject jsonObject = new JSONObject(responseData.getResponse());
                            Gson gson = new Gson();
                            return gson.fromJson(jsonObject.toString(), ChatMessage.class);
                        }

                    // A 200 with a null body falls into this case, finds the body still null and
                    // returns null.
                    case 201:
                        if (responseData.getResponse() != null) {
                            JSONObject jsonObject = new JSONObject(responseData.getResponse());
                            Gson gson = new Gson();
                            return gson.fromJson(jsonObject.toString(), ChatMessage.class);
                        }
                        return null;

                    case 500: // server error
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));

                }


            } catch (UnknownHostException uhe) {
                uhe.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (java.net.SocketTimeoutException ste) {
                ste.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // onPreExecute always assigns the dialog, so no null check is made before
                // isShowing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // ErrorMessages is checked first, then null, and any other value must be the
                // ChatMessage built in doInBackground.
                if (result instanceof ErrorMessages) {
                    myWallListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    myWallListener.onError(null);
                } else {
                    myWallListener.onSuccess((ChatMessage) result);
                }

            } catch (Exception e) {
                e.printStackTrace();
                myWallListener.onError(null);
            }
        }
    }

    /**
     * Downloads the media attached to one message as a byte array and passes it to
     * GetRecordedVWeetListener. The message id is passed to execute as a Long. Any failure,
     * including a non-2xx status, reaches the listener as onError() with no details.
     */
    public static class VWeetGetRecorded extends AsyncTask<Object, Void, byte[]> {

        private String TAG = "GET RECOREDED VWEET";
        private CustomListener.GetRecordedVWeetListener userListener;
        private ProgressDialog progressDialog;
        String messageType;
        /**
         * Held weakly; if it has been collected by onPreExecute, no dialog is shown and
         * onPostExecute's null check skips dismissal.
         */
        private WeakReference<android.content.Context> contextRef;
        private long forUserId;

        /**
         * Stores the arguments; messageType is kept on the instance but doInBackground does not
         * read it.
         */
        public VWeetGetRecorded(WeakReference<Context> contextRef, CustomListener.GetRecordedVWeetListener userListener, String messageType, long forUserId) {
            this.userListener = userListener;
            this.messageType = messageType;
            this.forUserId = forUserId;
            this.contextRef = contextRef;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // get() is read once into a local so the null check and the show call use the same
            // object.
            Context context = contextRef.get();
            if (context != null) {
                progressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading_please_wait));
            }
        }

        @Override
        protected byte[] doInBackground(Object... args) {
            try {
                // The argument must be a boxed Long. An Integer, for example, throws
                // ClassCastException here, which the last catch turns into null.
                long messageId = (Long) args[0];
                String url = "https://api.campusboard.example/media/message/" + messageId;
                // The connection comes back from NetworkUtils before any status is read; the first
                // getResponseCode call is what waits for the response headers.
                HttpURLConnection httpsURLConnection = NetworkUtils.getHttpMedia(url, forUserId);
                InputStream is = null;
                try {
                    // Only 200 and 201 are read; any other status skips the body, runs the finally
                    // block and returns null.
                    if (httpsURLConnection.getResponseCode() == 200 || httpsURLConnection.getResponseCode() == 201) {
                        is = httpsURLConnection.getInputStream();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The body is read in chunks of up to 1024 bytes until read returns -1. A
                        // 2,500-byte body takes at least three reads, for example 1024, 1024 and
                        // 452.
                        byte[] chunk = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = is.read(chunk)) != -1) {
                            bos.write(chunk, 0, bytesRead);
                        }
                        // Closing a ByteArrayOutputStream has no effect, so toByteArray still
                        // returns every byte written.
                        bos.close();
                        byte[] bytes = bos.toByteArray();
                        Logger.logger(TAG, "***DATA:" + bytes.length);
                        return bytes;
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    httpsURLConnection.disconnect();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Null covers every failure in doInBackground. The success callback also receives
                // forUserId so the listener can tell which user's media arrived.
                if (result == null) {
                    userListener.onError();
                } else {
                    userListener.onSuccess(result, forUserId);

                }

            } catch (Exception e) {
                e.printStackTrace();
                userListener.onError();
            }
        }
    }

    /**
     * Downloads media bytes like VWeetGetRecorded, but execute accepts either a complete URL
     * string or a Long message id. The bytes or a failure go to a GetRecordedVWeetListener.
     */
    public static class FetchAttachMent extends AsyncTask<Object, Void, byte[]> {

        private String TAG = FetchAttachMent.class.getSimpleName();
        private CustomListener.GetRecordedVWeetListener userListener;
        private ProgressDialog progressDialog;
        private long forUserId;
        private WeakReference<android.content.Context> contextRef;

        public FetchAttachMent(WeakReference<Context> context, CustomListener.GetRecordedVWeetListener userListener, long forUserId) {
            this.userListener = userListener;
            this.forUserId = forUserId;
            this.contextRef = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Context context = contextRef.get();
            if (context != null) {
                // The context from the weak reference hosts the dialog, while the message text is
                // resolved through the application context.
                progressDialog = ProgressDialog.show(context, "", AppRennonor.getAppContext().getResources().getString(R.string.loading_please_wait));
            }
        }

        @Override
        protected byte[] doInBackground(Object... args) {
            try {
                String url = "";
                // A String argument is used verbatim as the request URL. Anything else must be a
                // Long message id, and a different type throws ClassCastException and yields null.
                if(args[0] instanceof String)
                {
                    url = (String) args[0];
                } else {
                    long messageId = (Long) args[0];
                    url = "https://api.campusboard.example/media/message/" + messageId;
                    Logger.logger(TAG, "***DATA:URL =" + url+"id = "+messageId);
                }

                HttpURLConnection httpsURLConnection = NetworkUtils.getHttpMedia(url, forUserId);
                InputStream is = null;
                try {
                    // Only 200 and 201 bodies are read; other statuses return null after the
                    // finally block runs.
                    if (httpsURLConnection.getResponseCode() == 200 || httpsURLConnection.getResponseCode() == 201) {
                        is = httpsURLConnection.getInputStream();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The same 1024-byte chunked copy as in VWeetGetRecorded; the loop ends
                        // when read returns -1.
                        byte[] chunk = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = is.read(chunk)) != -1) {
                            bos.write(chunk, 0, bytesRead);
                        }
                        bos.close();
                        byte[] bytes = bos.toByteArray();
                        Logger.logger(TAG, "***DATA:" + bytes.length);
                        return bytes;
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    httpsURLConnection.disconnect();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Null means any failure; on success the raw bytes and forUserId go to the
                // listener.
                if (result == null) {
                    userListener.onError();
                } else {
                    userListener.onSuccess(result, forUserId);

                }

            } catch (Exception e) {
                e.printStackTrace();
                userListener.onError();
            }
        }
    }

    /**
     * Fetches the summary for the date captured at construction time and passes the raw response
     * text to ResponseListener, along with forUserId. There is no progress UI. All failures are
     * reported through onError with forUserId.
     */
    public static class GetSummary extends AsyncTask<Void, Void, Object> {

        private CustomListener.ResponseListener summaryListener;
        private long forUserId;
        private Calendar calendar;
        private String date;

        public GetSummary(CustomListener.ResponseListener summaryListener, long forUserId) {
            this.summaryListener = summaryListener;
            this.forUserId = forUserId;
            calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded, so the fifth
            // day of the third month gives year-3-5. The date is fixed when the task is built, not
            // when it runs.
            date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            try {
                String url = "https://api.campusboard.example/summary/" + date;
                ResponseData responseData = NetworkUtils.sendHttpGet(url, forUserId);
                // 200, 201 and 204 share one return of the raw body. If that body is null, the
                // result is null and the listener gets onError(null, forUserId).
                switch (responseData.getResponseCode()) {
                    case 200: // succeed

                    case 201:
                    case 204:
                        return responseData.getResponse();

                    // The application context resolves the string because this task holds no
                    // context of its own.
                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages) {
                    // Both callbacks receive forUserId so a listener serving several users can
                    // attribute the result.
                    summaryListener.onError(((ErrorMessages) result).getMessage(), forUserId);
                } else if (result == null) {
                    summaryListener.onError(null, forUserId);
                } else {
                    summaryListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests items newer than a given id through the all-wall newer-than endpoint and passes the
     * raw response string to NewerThanPendingApprovalListener, optionally behind a progress
     * dialog. The id goes into the path, followed by a fixed trailing segment.
     */
    public static class NewerThanPendingApprovalTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.NewerThanPendingApprovalListener newerThanPendingApprovalListener;
        private ProgressDialog progressDialog;
        private Context context;
        private long forUserId, id;
        /**
         * When false, no dialog is created and onPostExecute's null check skips dismissal.
         */
        private boolean isProgressDialogEnable;

        public NewerThanPendingApprovalTask(CustomListener.NewerThanPendingApprovalListener newerThanPendingApprovalListener, Context context, long id, boolean isProgressDialogEnable, long forUserId) {
            this.newerThanPendingApprovalListener = newerThanPendingApprovalListener;
            this.context = context;
            this.isProgressDialogEnable = isProgressDialogEnable;
            this.id = id;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The context must be able to host a dialog whenever this flag is true.
            if (isProgressDialogEnable) {
                progressDialog = ProgressDialog.show(context, "", (context.getResources().getString(R.string.loading_please_wait)));
            }
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                String url = "https://api.campusboard.example/wall/all/newerThan/" + id + "/10";

                responseData = NetworkUtils.sendHttpGet(url, forUserId);
                // The URL and body are logged after the request returns, so a thrown request skips
                // both log lines.
                Logger.logger("NewerThan Url = " + url);

                Logger.logger("NewerThan Pending Approval Response Data  : " + responseData.getResponse());
                // Any 2xx among 200, 201 and 204 returns the body text unparsed; any code not
                // listed reaches return null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        // The constructor's context resolves the 500 message, while the network
                        // message in the catch uses the application context.
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Dismissal is guarded because the dialog exists only when isProgressDialogEnable
                // was true.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result instanceof ErrorMessages) {
                    newerThanPendingApprovalListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    newerThanPendingApprovalListener.onError(null);
                } else {
                    newerThanPendingApprovalListener.onSuccess(result.toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Approves one thread by POSTing with no body to the approve path with threadId appended. The
     * raw response text, or an error, goes to ApprovalListener; there is no progress UI.
     */
    public static class ThreadApprovalTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.ApprovalListener approvalListener;
        private Context context;
        private long threadId, forUserId;
        private long broadcastId;

        public ThreadApprovalTask(CustomListener.ApprovalListener approvalListener, Context context, long threadId, long forUserId) {
            this.approvalListener = approvalListener;
            // Used only to resolve the 500 message in doInBackground.
            this.context = context;
            this.threadId = threadId;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                String url = "https://api.campusboard.example/thread/approve/" + threadId;
                // Passing null as the body sends the POST with no payload; only the path
                // identifies the thread.
                responseData = NetworkUtils.sendHttpPost(url, null, forUserId);
                Logger.logger("Approval Url = " + url);

                Logger.logger("ThreadApproval Response Data  : " + responseData.getResponse());
                // 200, 201 and 204 are all success and return the body; other unlisted codes
                // become null and so onError(null).
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                // Every exception here, parsing included, maps to the network message.
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // ErrorMessages is checked before null, and any other result is sent as a string.
                if (result instanceof ErrorMessages) {
                    approvalListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    approvalListener.onError(null);
                } else {
                    approvalListener.onSuccess(result.toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects one thread by POSTing a JSON body with the thread id and the reason. The raw
     * response or an error goes to RejectListener, without progress UI.
     */
    public static class ThreadRejectTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.RejectListener rejectListener;
        private Context context;
        private String reason;
        private long threadId, forUserId;
        private long broadcastId;

        public ThreadRejectTask(CustomListener.RejectListener rejectListener, Context context, long threadId, String reason, long forUserId) {
            this.rejectListener = rejectListener;
            this.context = context;
            this.threadId = threadId;
            this.reason = reason;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                // Built with Gson's JsonObject; for thread 42 and reason "spam" the body sent is
                // {"id":42,"reason":"spam"}.
                JsonObject object = new JsonObject();
                object.addProperty("id", threadId);
                object.addProperty("reason", reason);
                // The thread id travels in the body, not the path, so the URL is the same for
                // every rejection.
                responseData = NetworkUtils.sendHttpPost("https://api.campusboard.example/thread/reject/", object.toString(), forUserId);
                Logger.logger("json data = " + object.toString());
                Logger.logger("Reject Url = " + "https://api.campusboard.example/thread/reject/");

                Logger.logger("ThreadReject Response Data  : " + responseData.getResponse());
                // Success codes return the body text; codes outside 200, 201, 204 and 500 reach
                // return null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        // The constructor's context resolves this string, so the task depends on
                        // that context for a 500.
                        return new ErrorMessages(context.getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Same three-way dispatch; listener exceptions are printed only.
                if (result instanceof ErrorMessages) {
                    rejectListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    rejectListener.onError(null);
                } else {
                    rejectListener.onSuccess(result.toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the text of one message by POSTing {"id":id,"text":text} to the edit endpoint. The
     * raw response or an error goes to StringListener, whose onSuccess also receives forUserId.
     */
    public static class MessageEditTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private String text;
        private long id, forUserId;

        public MessageEditTask(CustomListener.StringListener stringListener, long id, String text, long forUserId) {
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.id = id;
            this.text = text;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {

                // For id 9 and text "hello" the body is {"id":9,"text":"hello"}.
                JsonObject object = new JsonObject();
                object.addProperty("id", id);
                object.addProperty("text", text);
                responseData = NetworkUtils.sendHttpPost("https://api.campusboard.example/message/edit/", object.toString(), forUserId);

                Logger.logger("MessageEdit Url = " + "https://api.campusboard.example/message/edit/");
                Logger.logger("MessageEdit Response Data  : " + responseData.getResponse());
                // 200, 201 and 204 return the body; other codes except 500 fall out of the switch
                // to null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                // Any exception becomes the network message through the application context, since
                // this task holds no context.
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Success passes forUserId along so the caller can tell which account's edit
                // completed.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Approves one message by POSTing with no body to the approve path with the message id
     * appended. The raw response text or an error goes to StringListener.
     */
    public static class MessageApproveTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private long id, forUserId;

        public MessageApproveTask(CustomListener.StringListener stringListener, long id, long forUserId) {
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.id = id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                String url = "https://api.campusboard.example/message/approve/" + id;
                // A null body means only the path carries the message id.
                responseData = NetworkUtils.sendHttpPost(url, null, forUserId);

                Logger.logger("MessageApprove Url = " + url);
                Logger.logger("MessageApprove Response Data  : " + responseData.getResponse());
                // Success covers 200, 201 and 204; anything else except 500 yields null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Error, null and success are dispatched in that order; listener exceptions are
                // swallowed.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects one message by POSTing {"id":id,"reason":reason} to the reject endpoint and reports
     * the raw response or an error to StringListener.
     */
    public static class MessageRejectTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private String reason;
        private long id, forUserId;

        public MessageRejectTask(CustomListener.StringListener stringListener, long id, String reason, long forUserId) {
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.id = id;
            this.reason = reason;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                // The id and the reason both travel in the JSON body; the URL stays constant.
                JsonObject object = new JsonObject();
                object.addProperty("id", id);
                object.addProperty("reason", reason);
                responseData = NetworkUtils.sendHttpPost("https://api.campusboard.example/message/reject/", object.toString(), forUserId);

                Logger.logger("MessageReject Url = " + "https://api.campusboard.example/message/reject/");
                Logger.logger("MessageReject Response Data  : " + responseData.getResponse());
                // Any listed 2xx returns the body as-is; unlisted codes reach the null return.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                // Exceptions of every kind, JSON building included, map to the network message.
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // onSuccess receives the response text and forUserId; onError receives the message
                // or null.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Edits the text of a broadcast by POSTing {"broadcastId":...,"text":...}. The body is keyed
     * by broadcastId rather than message id, and the result goes to StringListener.
     */
    public static class MessageBroadcastEditTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private String text;
        private long broadcastId, forUserId;

        public MessageBroadcastEditTask(CustomListener.StringListener stringListener, long broadcastId, String text, long forUserId) {
            this.stringListener = stringListener;
            this.broadcastId = broadcastId;
            this.text = text;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                // For broadcast 3 and text "hi" the body is {"broadcastId":3,"text":"hi"}.
                JsonObject object = new JsonObject();
                object.addProperty("broadcastId", broadcastId);
                object.addProperty("text", text);
                responseData = NetworkUtils.sendHttpPost("https://api.campusboard.example/message/broadcast/edit/", object.toString(), forUserId);

                Logger.logger("MessageBroadcastEdit Url = " + "https://api.campusboard.example/message/broadcast/edit/");
                Logger.logger("MessageBroadcastEdit Response Data  : " + responseData.getResponse());
                // 200, 201 and 204 count as success; other codes except 500 return null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Same dispatch as the other StringListener tasks; exceptions from the listener
                // are only printed.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Approves a broadcast by POSTing with no body to the broadcast approve path with broadcastId
     * appended. The raw response or an error goes to StringListener.
     */
    public static class MessageBroadcastApproveTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private long broadcastId, forUserId;

        public MessageBroadcastApproveTask(CustomListener.StringListener stringListener, long broadcastId, long forUserId) {
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.broadcastId = broadcastId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                String url = "https://api.campusboard.example/message/broadcast/approve/" + broadcastId;
                // The path alone identifies the broadcast; the POST carries no payload.
                responseData = NetworkUtils.sendHttpPost(url, null, forUserId);

                Logger.logger("Thread/MessageBroadcastApprove Url = " + url);
                Logger.logger("Thread/MessageBroadcastApprove Response Data  : " + responseData.getResponse());
                // Only 500 gets the server message; unlisted statuses fall through to return null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Error, then null, then the success string along with forUserId.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects a broadcast by POSTing {"broadcastId":...,"reason":...} and reports the raw response
     * or an error to StringListener.
     */
    public static class MessageBroadcastRejectTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private String reason;
        private long broadcastId, forUserId;

        public MessageBroadcastRejectTask(CustomListener.StringListener stringListener, long broadcastId, String reason, long forUserId) {
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.broadcastId = broadcastId;
            this.reason = reason;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                // For broadcast 3 and reason "duplicate" the body is
                // {"broadcastId":3,"reason":"duplicate"}.
                JsonObject object = new JsonObject();
                object.addProperty("broadcastId", broadcastId);
                object.addProperty("reason", reason);
                responseData = NetworkUtils.sendHttpPost("https://api.campusboard.example/message/broadcast/reject/", object.toString(), forUserId);

                Logger.logger("Thread/MessageBroadcastReject Url = " + "https://api.campusboard.example/message/broadcast/reject/");
                Logger.logger("Thread/MessageBroadcastReject Response Data  : " + responseData.getResponse());
                // Success codes return the raw text; codes outside the listed ones become null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // onSuccess gets the body string and forUserId; listener exceptions are printed
                // and dropped.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * GETs the approved items newer than id and passes the raw response text to StringListener. A
     * fixed-text progress dialog is shown while the context is still reachable.
     */
    public static class MessageApproveListNewerThanTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private long id, forUserId;
        private WeakReference<Context> contextRef;
        private ProgressDialog progressDialog;


        public MessageApproveListNewerThanTask(WeakReference<Context> context, CustomListener.StringListener stringListener, long id, long forUserId) {
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.id = id;
            // The context is held weakly; if it is already gone by onPreExecute, the task runs
            // without a dialog.
            this.contextRef = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Context context = contextRef.get();
            if (context != null) {
                // The dialog text is a literal here rather than the string resource used by the
                // other tasks.
                progressDialog = ProgressDialog.show(context, "", "Loading... Please Wait.");
            }
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                String url = "https://api.campusboard.example/wall/approved/newerThan/" + id;
                responseData = NetworkUtils.sendHttpGet(url, forUserId);

                Logger.logger("NewerThanApproveList Url = " + url);
                Logger.logger("NewerThanApproveList Response Data  : " + responseData.getResponse());
                // 200, 201 and 204 return the body unparsed; unlisted codes give null and so
                // onError(null).
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The dialog is null when the context was gone, hence the guard before dismissing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * GETs the rejected items newer than id and passes the raw response text to StringListener. It
     * shows a progress dialog only if the weakly held context is still available.
     */
    public static class MessageRejectedListNewerThanTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private long id, forUserId;
        private ProgressDialog progressDialog;
        private WeakReference<Context> contextRef;


        public MessageRejectedListNewerThanTask(WeakReference<Context> contextRef, CustomListener.StringListener stringListener, android.content.Context context, long id, long forUserId) {
            this.stringListener = stringListener;
            this.forUserId = forUserId;
            this.id = id;
            this.contextRef = contextRef;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A single get() feeds both the null check and the show call.
            Context context = contextRef.get();
            if (context != null) {
                progressDialog = ProgressDialog.show(context, "", "Loading... Please Wait.");
            }
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {
                String url = "https://api.campusboard.example/wall/rejected/newerThan/" + id;
                responseData = NetworkUtils.sendHttpGet(url, forUserId);

                Logger.logger("NewerThanRejectedList Url = " + url);
                Logger.logger("NewerThanRejectedList Response Data  : " + responseData.getResponse());
                // Success statuses return the body; anything not listed except 500 ends as null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Dismissal runs before the try block, so only the listener dispatch below is covered
            // by the catch.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // Same error, null and success order as the other StringListener tasks.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes one thread by POSTing with no body to the close path with the thread id appended. The
     * raw response or an error goes to StringListener, without progress UI.
     */
    public static class CloseThreadTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;
        private long id, forUserId;

        public CloseThreadTask(CustomListener.StringListener stringListener, long id, long forUserId) {
            this.stringListener = stringListener;
            this.id = id;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... args) {
            ResponseData responseData;
            try {

                String url = "https://api.campusboard.example/thread/close/" + id;
                // A null body sends an empty POST; the path alone names the thread.
                responseData = NetworkUtils.sendHttpPost(url, null, forUserId);

                Logger.logger("ClosedThread = " + url);
                Logger.logger("ClosedThread Response : " + responseData.getResponse());
                // 200, 201 and 204 all return the body; other codes except 500 end as null.
                switch (responseData.getResponseCode()) {
                    case 200: // succeed
                    case 201: // succeed
                    case 204:
                        return responseData.getResponse();

                    case 500: // server error
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                }


            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // onSuccess receives the body text and forUserId; exceptions from the listener are
                // only printed.
                if (result instanceof ErrorMessages) {
                    stringListener.onError(((ErrorMessages) result).getMessage());
                } else if (result == null) {
                    stringListener.onError(null);
                } else {
                    stringListener.onSuccess(result.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses how the two wall-list tasks page. OLDER_THAN uses the last item id as the olderThan
     * cursor. NEWER_THAN uses the stored date-time cursor. FIRST_TIME, or either of the others
     * without its cursor, falls back to the limit or plain URL.
     */
    public enum WallLoadingType {
        FIRST_TIME,
        OLDER_THAN,
        NEWER_THAN
    }
}
