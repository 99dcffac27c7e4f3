/*
 * Runs HTTP requests off the UI thread and reports each outcome through listener callbacks.
 * GetDataFromServer is a request driver: the caller fixes the HTTP verb and a service number at
 * construction and optionally turns on a progress dialog with setLoader. InitialiseRequest then
 * stores url, context and payload in fields that the inner task reads while it runs, and the
 * resulting ResponseData goes to OnTaskSuccess or OnTaskError with the service number. The static
 * nested tasks handle channel-message requests (listing, approving, editing, rejecting) in one
 * shared pattern: send a GET or POST, map the status code to the body or an ErrorMessages, and
 * route that to a string listener.
 */
package com.rennonor.SchoolDiary.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.ErrorMessages;
import com.rennonor.SchoolDiary.util.Logger;

import java.net.HttpURLConnection;

public class GetDataFromServer {
    /**
     * Receives the whole ResponseData, so a caller can read both the status code and the body.
     * Success versus error is decided only by the status code.
     */
    private IAsyncTaskCompleteListener<ResponseData> callBack;
    /**
     * Tag chosen by the caller and handed back unchanged with every callback, letting one listener
     * tell several requests apart.
     */
    private int webServiceNumber;
    private Context context;
    private String payload;
    /**
     * url, context and payload are filled in by InitialiseRequest and read later by the inner
     * task. A second InitialiseRequest call overwrites them even for a task that is still running.
     */
    private String url = null;
    private GetDataInAsyncTaskClass getDataInAsyncTask = null;
    /**
     * Verb code read in doInBackground. A value outside 1 to 4 sends nothing and ends in
     * OnTaskError with null.
     */
    private int method;
    /**
     * Read in onPreExecute to decide whether a progress dialog is shown.
     */
    private boolean needLoader;
    public GetDataFromServer(IAsyncTaskCompleteListener<ResponseData> callback,
                             int webServiceNumber, int method) {
        this.callBack = callback;
        this.webServiceNumber = webServiceNumber;
        this.method = method;
    }

    /**
     * Must be called before InitialiseRequest. executeOnExecutor runs onPreExecute synchronously
     * on the calling thread, so setting the flag afterwards has no effect on that request.
     */
    public void setLoader(boolean needLoader) {
         this.needLoader = needLoader;
    }

    /**
     * webServiceName is used as the complete request URL, and jsonObj is the body for POST, PUT
     * and DELETE, while GET does not send it. As AsyncTask requires, this must run on the UI
     * thread, and each call starts a fresh task.
     */
    public void InitialiseRequest(Context context, String webServiceName,
                                  String jsonObj,long foruserId) {
        url = webServiceName;
        this.context = context;
        this.payload = jsonObj;
        getDataInAsyncTask = new GetDataInAsyncTaskClass(foruserId);
        // THREAD_POOL_EXECUTOR lets this request run in parallel instead of queuing behind other
        // AsyncTasks on the default serial executor.
        getDataInAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A non-static inner class, so it can read the outer object's url, payload, method, context,
     * needLoader and callback directly.
     */
    public class GetDataInAsyncTaskClass extends AsyncTask<String, Void, ResponseData> {
        private ProgressDialog progressDialog;
        /**
         * Passed to whichever NetworkUtils call the verb selects.
         */
        private long forUserId;
        public GetDataInAsyncTaskClass(long foruserId) {
               this.forUserId = foruserId;
        }

        @Override
        protected void onPreExecute() {
            if(needLoader) {
                progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
            }
        }

        @Override
        protected ResponseData doInBackground(String... params) {
            // Stays null when the verb code is unknown or the call throws, and onPostExecute
            // treats null as an error.
            ResponseData data = null;
            try {
                Log.d("NoticeBoardUrl", "ImageWithAttachment==" + url);
                // 1 = GET, 2 = POST, 3 = PUT, 4 = DELETE
                switch (method) {
                    case 1:
                        data = NetworkUtils.sendHttpGet(url,forUserId);
                        break;
                    case 2:
                        data = NetworkUtils.sendHttpPost(url,payload,forUserId);
                        break;
                    case 3:
                        data = NetworkUtils.sendHttpPut(url,payload,forUserId);
                        break;
                    case 4:
                        data = NetworkUtils.sendHttpDelete(url,payload,forUserId);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(ResponseData responseData) {
            getDataInAsyncTask.cancel(true);
            // The dialog exists only if needLoader was true when the task started, hence the null
            // check.
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            if(responseData != null) {
                // Only 200, 201 and 204 count as success. Every other code, for example 401 or
                // 500, goes to OnTaskError together with the response, so the caller can inspect
                // it.
                switch (responseData.getResponseCode()) {
                    case HttpURLConnection.HTTP_OK:
                        callBack.OnTaskSuccess(responseData, webServiceNumber);
                        break;
                    case HttpURLConnection.HTTP_CREATED:
                        callBack.OnTaskSuccess(responseData, webServiceNumber);
                        break;

                    case HttpURLConnection.HTTP_NO_CONTENT:
                        callBack.OnTaskSuccess(responseData, webServiceNumber);
                        break;
                    default:
                        callBack.OnTaskError(responseData, webServiceNumber);
                }
            } else {
                // No response at all, from an exception or an unknown verb code, produces
                // OnTaskError with null, so callbacks must null-check the data.
                callBack.OnTaskError(responseData, webServiceNumber);
            }


        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Toast.makeText(context, context.getResources().getString(R.string.please_check_network_connection), Toast.LENGTH_SHORT).show();
            callBack.OnTaskError(null, webServiceNumber);
        }
    }

    /**
     * Fetches channel messages, either the pending list or all messages newer than a given id, and
     * returns the body text to a string listener. The progress dialog is optional here, unlike in
     * the other channel tasks.
     */
    public static class PendingApprovalTask extends AsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        private CustomListener.StringListener pendingApprovalListener;
        private Context context;
        /**
         * When isNewerThan is true, newerThanId is appended to the URL, so 120 gives
         * .../All/newerThan/120. When it is false, the fixed pending URL is used and newerThanId
         * is not read.
         */
        private boolean isNewerThan;
        private Long newerThanId;
        /**
         * Controls whether onPreExecute shows the progress dialog.
         */
        private boolean isLoading;
        private long forUserId;

        public PendingApprovalTask(Context context, CustomListener.StringListener pendingApprovalListener, boolean isNewerThan, Long newerThanId, boolean isLoading, long forUserId) {
            this.pendingApprovalListener = pendingApprovalListener;
            this.context = context;
            this.isNewerThan = isNewerThan;
            this.newerThanId = newerThanId;
            this.isLoading = isLoading;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (isLoading) {
                progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
            }
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                ResponseData responseData;
                String url;
                if (isNewerThan) {
                    url = "https://api.classbook.example/ChannelMessages/All/newerThan/" + newerThanId;
                } else {
                    url = "https://api.classbook.example/ChannelMessages/Pending/";
                }
                responseData = NetworkUtils.sendHttpGet(url,forUserId);
                Logger.logger("Pending Url = " + url);
                // Status mapping matches the other tasks: the body for 200, 201 and 204, a
                // localized message for 408 and 500, and null for any other code.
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
                // Needed because the dialog is only created when isLoading was true.
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // ErrorMessages carries a text message, null means an unmapped status code, and
                // anything else is the body passed on with forUserId.
                if (o instanceof ErrorMessages) {
                    pendingApprovalListener.onError(((ErrorMessages) o).getMessage());
                } else if (o == null) {
                    pendingApprovalListener.onError(null);
                } else {
                    pendingApprovalListener.onSuccess(o.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Approves one channel message by id and returns the server's reply text to the listener.
     */
    public static class ChannelApprovalTask extends AsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        private CustomListener.StringListener pendingApprovalListener;
        private Context context;
        private long messageId;
        private long forUserId;

        public ChannelApprovalTask(Context context, CustomListener.StringListener pendingApprovalListener, long messageId, long forUserId) {
            this.pendingApprovalListener = pendingApprovalListener;
            this.context = context;
            this.messageId = messageId;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Always created here, and onPreExecute runs before onPostExecute, which is why
            // onPostExecute dismisses it without a null check.
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                String url = "https://api.classbook.example/ChannelMessages/Approve/" + messageId;
                // The message id travels only in the URL, so the POST is sent with a null payload;
                // for example, id 42 posts to .../ChannelMessages/Approve/42.
                ResponseData responseData = NetworkUtils.sendHttpPost(url, null,forUserId);
                Logger.logger("ChannelApprovalTask Url = " + url);
                Logger.logger("ChannelApprovalTask Approval Response Data  : " + responseData.getResponse());
                // 200, 201 and 204 return the body, 408 and 500 return a message, and any other
                // code falls through to null.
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
                // The dialog is dismissed before the listener runs, so the listener's UI work is
                // not hidden behind it.
                progressDialog.dismiss();
                if (o instanceof ErrorMessages) {
                    pendingApprovalListener.onError(((ErrorMessages) o).getMessage());
                } else if (o == null) {
                    pendingApprovalListener.onError(null);
                } else {
                    pendingApprovalListener.onSuccess(o.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Submits new text for one channel message and passes the server's reply to the listener.
     */
    public static class ChannelEditApprovalTask extends AsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        private CustomListener.StringListener pendingApprovalListener;
        private Context context;
        private long messageId;
        /**
         * Sent as the text field of the JSON body.
         */
        private String editText;
        private long forUserId;

        public ChannelEditApprovalTask(Context context, CustomListener.StringListener pendingApprovalListener, long messageId, String editText, long forUserId) {
            this.pendingApprovalListener = pendingApprovalListener;
            this.context = context;
            this.messageId = messageId;
            this.editText = editText;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Always created before the background work, so onPostExecute can dismiss it directly.
            progressDialog = ProgressDialog.show(context, "", "Loading... Please Wait.");
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Builds the POST body with Gson; for example, messageId 42 and editText "Hi" give
                // {"id":42,"text":"Hi"}.
                JsonObject js = new JsonObject();
                js.addProperty("id", messageId);
                js.addProperty("text", editText);
                String json = js.toString();
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.classbook.example/ChannelMessages/Edit", json,forUserId);
                Logger.logger("ChannelEditApprovalTask Url = https://api.classbook.example/ChannelMessages/Edit");
                Logger.logger("ChannelEditApprovalTask Approval Response Data  : " + responseData.getResponse());
                // Same mapping as the other channel tasks: the body for 200, 201 and 204, a
                // message for 408 and 500, and null otherwise.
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
                progressDialog.dismiss();
                // A null result, from an unmapped status, becomes onError(null).
                if (o instanceof ErrorMessages) {
                    pendingApprovalListener.onError(((ErrorMessages) o).getMessage());
                } else if (o == null) {
                    pendingApprovalListener.onError(null);
                } else {
                    pendingApprovalListener.onSuccess(o.toString(), forUserId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Rejects one channel message with a reason and passes the server's reply to the listener.
     */
    public static class ChannelRejectTask extends AsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        private CustomListener.StringListener pendingApprovalListener;
        private Context context;
        private long messageId;
        /**
         * Sent as the reason field of the JSON body.
         */
        private String reasonText;
        private long forUserId;

        public ChannelRejectTask(Context context, CustomListener.StringListener pendingApprovalListener, long messageId, String reasonText, long forUserId) {
            this.pendingApprovalListener = pendingApprovalListener;
            this.context = context;
            this.messageId = messageId;
            this.reasonText = reasonText;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", "Loading... Please Wait.");
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // For example, messageId 7 and reasonText "Off topic" give {"id":7,"reason":"Off
                // topic"}.
                JsonObject js = new JsonObject();
                js.addProperty("id", messageId);
                js.addProperty("reason", reasonText);
                String json = js.toString();
                ResponseData responseData = NetworkUtils.sendHttpPost("https://api.classbook.example/ChannelMessages/Reject", json,forUserId);
                Logger.logger("ChannelRejectTask Url = https://api.classbook.example/ChannelMessages/Reject");
                Logger.logger("ChannelRejectTask Approval Response Data  : " + responseData.getResponse());
                // An unlisted status code leaves the switch and returns null, which the listener
                // sees as onError(null).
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
                // The dialog always exists here because onPreExecute created it unconditionally.
                progressDialog.dismiss();
                if (o instanceof ErrorMessages) {
                    pendingApprovalListener.onError(((ErrorMessages) o).getMessage());
                } else if (o == null) {
                    pendingApprovalListener.onError(null);
                } else {
                    pendingApprovalListener.onSuccess(o.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Lists approved or rejected channel messages, either the full list or only those newer than a
     * given id, and returns the body text to the listener.
     */
    public static class AllApprovalRejectTask extends AsyncTask<Void, Void, Object> {
        private ProgressDialog progressDialog;
        private CustomListener.StringListener pendingApprovalListener;
        private Context context;
        /**
         * isApproval selects the Approved or Rejected path, and isNewerThan selects the newer-than
         * form over the plain list.
         */
        private boolean isApproval, isNewerThan;
        private Long newerThanId;
        private long forUserId;

        public AllApprovalRejectTask(Context context, CustomListener.StringListener pendingApprovalListener, boolean isApproval, boolean isNewerThan, Long newerThanId, long forUserId) {
            this.pendingApprovalListener = pendingApprovalListener;
            this.context = context;
            this.isApproval = isApproval;
            this.isNewerThan = isNewerThan;
            this.newerThanId = newerThanId;
            this.forUserId = forUserId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading_please_wait));
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                ResponseData responseData;
                // The two flags give four URLs. For example, isApproval false, isNewerThan true
                // and newerThanId 300 produce .../Rejected/ChannelMessages/All/newerThan/300/50.
                if (isApproval) {
                    String url;
                    if (isNewerThan) {
                        url = "https://api.classbook.example/ChannelMessages/Approved/ChannelMessages/All/newerThan/" + newerThanId + "/50";
                    } else {
                        url = "https://api.classbook.example/ChannelMessages/Approved/";
                    }
                    responseData = NetworkUtils.sendHttpGet(url,forUserId);
                } else {
                    String url;
                    if (isNewerThan) {
                        url = "https://api.classbook.example/ChannelMessages/Rejected/ChannelMessages/All/newerThan/" + newerThanId + "/50";
                    } else {
                        url = "https://api.classbook.example/ChannelMessages/Rejected/";
                    }
                    responseData = NetworkUtils.sendHttpGet(url,forUserId);
                }
                // responseData is assigned on every branch above, so the switch always has a
                // response to read.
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
                // Exceptions from the request are turned into a network-problem message instead of
                // a crash.
                e.printStackTrace();
                return new ErrorMessages(context.getResources().getString(R.string.please_check_network_connection));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Dismissed before the listener callback, so the dialog is gone whichever callback
                // runs.
                progressDialog.dismiss();
                if (o instanceof ErrorMessages) {
                    pendingApprovalListener.onError(((ErrorMessages) o).getMessage());
                } else if (o == null) {
                    pendingApprovalListener.onError(null);
                } else {
                    pendingApprovalListener.onSuccess(o.toString(), forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
