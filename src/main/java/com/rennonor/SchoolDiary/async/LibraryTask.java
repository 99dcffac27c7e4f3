/*
 * Runs the app's library requests off the main thread, with one AsyncTask subclass per request:
 * reserved books, issued copies, history pages, book info, search, reserve and unreserve. Each
 * task stores its listener and user id in the constructor, and doInBackground sends a GET or POST
 * through NetworkUtils for that user. It then turns the HTTP status into a body, an ErrorMessages
 * value or null. onPostExecute then runs on the main thread and routes that Object to the
 * listener's onSuccess or onError. Callers build a new task and call execute on it, because an
 * AsyncTask instance can run only once.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.util.ErrorMessages;
import com.rennonor.SchoolDiary.util.Logger;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

/**
 * Holds no state of its own and serves only as a namespace for the static nested tasks, so each
 * task is created without an outer LibraryTask instance.
 */
public class LibraryTask {

    /*---  Get Reserved Books ---*/
    public static class GetReservedBooksTask extends AsyncTask<Void, Void, Object> {

        /**
         * Passed to NetworkUtils with the request and handed back to the listener on success, so
         * both network and callback use the same user.
         */
        private long forUserId;
        /**
         * Receives exactly one callback per run, either onSuccess with the body text or onError
         * with a message or null.
         */
        private CustomListener.StringListener stringListener;


        /**
         * Listener comes first and the user id last, unlike the paged and id-based tasks, which
         * put their extra arguments between them.
         */
        public GetReservedBooksTask(CustomListener.StringListener listener,long forUserId) {
            this.forUserId = forUserId;
            this.stringListener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Uses a fixed query string, so the reserved-only filter is decided by the server
                // and nothing from the caller goes into the URL.
                ResponseData response = NetworkUtils.sendHttpGet("https://api.portal.example/library/books?reservedonly=true&mylibrary=true", forUserId);
                int code = response.getResponseCode();
                // Maps the status to the value onPostExecute expects: 201, 200 and 204 return the
                // body, 500 returns a localized server error, and any other code, such as 404 or
                // 401, returns null. onPostExecute reports that null as onError(null).
                switch(code) {
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return response.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground returns, so listener callbacks may
            // update the UI directly.
            super.onPostExecute(result);
            try {
                // The ErrorMessages test must stay ahead of the success branch, because an
                // ErrorMessages object is non-null and would otherwise be passed to onSuccess as
                // text.
                if (result instanceof ErrorMessages){
                    stringListener.onError(((ErrorMessages) result).getMessage());
                }
                else if (result == null)
                    stringListener.onError(null);
                else {
                    // Passes the body through toString and returns the stored forUserId with it.
                    // For example, user 12 gets onSuccess(body, 12).
                    stringListener.onSuccess(result.toString(),forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*---  Get Issued Books ---*/
    public static class GetIssuedBooksTask extends AsyncTask<Void, Void, Object> {

        private long forUserId;

        private CustomListener.StringListener stringListener;


        /**
         * Uses the same argument order and callback contract as the reserved-books task; only the
         * endpoint differs.
         */
        public GetIssuedBooksTask(CustomListener.StringListener listener,long forUserId) {
            this.forUserId = forUserId;
            this.stringListener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Requests the copies resource rather than books, filtered to issued copies in the
                // user's library.
                ResponseData response = NetworkUtils.sendHttpGet("https://api.portal.example/library/copies?issuedonly=true&mylibrary=true", forUserId);
                int code = response.getResponseCode();
                // Uses the same mapping as the other GET tasks, where a 408 falls to default and
                // gives onError(null), not the network message.
                switch(code) {
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return response.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages){
                    stringListener.onError(((ErrorMessages) result).getMessage());
                }
                else if (result == null)
                    stringListener.onError(null);
                else {
                    stringListener.onSuccess(result.toString(),forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*---  Get Book History ---*/
    public static class GetBookHistoryTask extends AsyncTask<Void, Void, Object> {

        private long forUserId;
        private CustomListener.StringListener stringListener;

        /**
         * Sent to the server unchanged as the page number, with no range check in this class.
         */
        private int pageCount;

        /**
         * The page argument sits between the listener and the user id; both are numeric, so a
         * swapped int and long can still compile after widening.
         */
        public GetBookHistoryTask(CustomListener.StringListener listener, int page, long forUserId) {
            this.forUserId = forUserId;
            this.stringListener = listener;
            this.pageCount = page;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Appends the page as a plain integer. For example, page 3 gives
                // ".../library/logs?page=3", and zero or negative values go out as written.
                ResponseData response = NetworkUtils.sendHttpGet("https://api.portal.example/library/logs?page=" + pageCount, forUserId);
                int code = response.getResponseCode();
                switch(code) {
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return response.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages){
                    stringListener.onError(((ErrorMessages) result).getMessage());
                }
                else if (result == null)
                    stringListener.onError(null);
                else {
                    stringListener.onSuccess(result.toString(),forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*---  UnReserve Book ---*/
    public static class UnReserveBookTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;

        private long forUserId;
        /**
         * Copied into the JSON body, not the URL.
         */
        private long bookId;

        /**
         * bookId comes before forUserId, and both are long, so swapping them at the call site
         * compiles but unreserves under the wrong user or book.
         */
        public UnReserveBookTask(CustomListener.StringListener listener, long bookId,long forUserId) {
            this.stringListener = listener;
            this.forUserId = forUserId;
            this.bookId = bookId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Builds the POST body inside the try, so a failure here is also reported as the
                // network-connection message.
                JsonObject jsonObject = new JsonObject();
                // With bookId 42 the serialized body is {"bookId":42}.
                jsonObject.addProperty("bookId", bookId);

                // Sends the JSON string as the POST payload for forUserId.
                ResponseData response = NetworkUtils.sendHttpPost("https://api.portal.example/library/Books/unreserve", jsonObject.toString(), forUserId);
                int code = response.getResponseCode();
                switch(code) {
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return response.getResponse();

                    // The POST tasks alone map 408 to the network-connection message, while the
                    // GET tasks send 408 to the default null branch.
                    case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages){
                    stringListener.onError(((ErrorMessages) result).getMessage());
                }
                else if (result == null)
                    stringListener.onError(null);
                else {
                    // A 204 reply still takes this success path with whatever getResponse
                    // returned, so listeners receive toString of that value.
                    stringListener.onSuccess(result.toString(),forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*---  Reserve Book ---*/
    public static class ReserveBookTask extends AsyncTask<Void, Void, Object> {

        private CustomListener.StringListener stringListener;

        private long forUserId;
        /**
         * reserverId is sent only for the "user" role below; for other roles it is ignored.
         */
        private long bookId,reserverId;

        /**
         * Takes three longs in the order book, reserver, user, and the compiler cannot catch a
         * swapped pair.
         */
        public ReserveBookTask(CustomListener.StringListener listener, long bookId,long reserverId,long forUserId) {
            this.stringListener = listener;
            this.forUserId = forUserId;
            this.bookId = bookId;
            this.reserverId = reserverId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                JsonObject jsonObject = new JsonObject();
                // Reads the stored role for forUserId and compares it case-insensitively. Role
                // "USER" with book 7 and reserver 3 sends {"bookId":7,"reserverId":3}, while role
                // "admin" sends {"bookId":7}.
                if (UserPreferenceManager.Companion.forUser(forUserId).getUserRole().equalsIgnoreCase("user")) {
                    jsonObject.addProperty("bookId", bookId);
                    jsonObject.addProperty("reserverId", reserverId);
                }
                else
                    jsonObject.addProperty("bookId", bookId);

                ResponseData response = NetworkUtils.sendHttpPost("https://api.portal.example/library/Books/reserve", jsonObject.toString(), forUserId);
                // Logs only after the POST has returned, and records the fixed URL but not the
                // JSON body.
                Logger.logger("ReserveBook Url = " + "https://api.portal.example/library/Books/reserve");
                int code = response.getResponseCode();
                switch(code) {
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return response.getResponse();

                    // Here 408 becomes the network-connection message, matching what the catch
                    // block reports for a thrown exception.
                    case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages){
                    stringListener.onError(((ErrorMessages) result).getMessage());
                }
                else if (result == null)
                    stringListener.onError(null);
                else {
                    // Uses the same routing as the other tasks, so a reserve result reaches the
                    // listener as text tied to forUserId.
                    stringListener.onSuccess(result.toString(),forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*--- Get Book Info ---*/
    public static class GetBookInfoTask extends AsyncTask<Void, Void, Object> {

        private long forUserId;
        private CustomListener.StringListener stringListener;

        /**
         * Inserted into the URL path rather than a query parameter.
         */
        private long bookId;

        /**
         * Stores only the listener, bookId and forUser; the user id is the last argument here as
         * well.
         */
        public GetBookInfoTask(Context context, CustomListener.StringListener listener, long bookId, long forUser) {
            this.forUserId = forUser;
            this.stringListener = listener;
            this.bookId = bookId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // Concatenates the id into the path. For example, bookId 15 requests
                // ".../library/Books/15/info".
                ResponseData response = NetworkUtils.sendHttpGet("https://api.portal.example/library/Books/" + bookId + "/info", forUserId);
                int code = response.getResponseCode();
                switch(code) {
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return response.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages){
                    stringListener.onError(((ErrorMessages) result).getMessage());
                }
                else if (result == null)
                    stringListener.onError(null);
                else {
                    stringListener.onSuccess(result.toString(),forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*--- Get Search book ---*/
    public static class GetSearchBookTask extends AsyncTask<Void, Void, Object> {

        private long forUserId;
        private CustomListener.StringListener stringListener;

        /**
         * Must be non-null, because URLEncoder.encode throws on null, and that exception would
         * surface as the network-connection message.
         */
        private String searchText;
        private int pageCount;

        /**
         * Takes the search text and page between the listener and the user id, with the page as an
         * int and the user as a long.
         */
        public GetSearchBookTask(CustomListener.StringListener listener, String  text, int pageCount,long forUserId) {
            this.forUserId = forUserId;
            this.stringListener = listener;

            this.searchText = text;
            this.pageCount = pageCount;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            // URLEncoder produces form encoding, where a space becomes "+", so those are replaced
            // with "%20" for the query string. For example, "math book" becomes "math%20book",
            // while a literal plus in the text is already encoded as "%2B" and is left alone.
            try {
                // searchText is URL-encoded and pageCount is joined into the query. For example,
                // "math" and page 1 give ".../library/Books?SearchString=math&page=1".
                String url =  "https://api.portal.example/library/Books" + "?SearchString=" + URLEncoder.encode(searchText, "UTF-8").replace("+", "%20") + "&page=" + pageCount;
                ResponseData response = NetworkUtils.sendHttpGet(url, forUserId);
                // Logs the full URL, including the encoded search text, after the request has
                // already returned.
                Logger.logger("SearchBook Url = " + url);
                int code = response.getResponseCode();
                // Uses the same status mapping as the other GET tasks, so paging past the end is
                // reported however the server's status and body show it.
                switch(code) {
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return response.getResponse();
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.error_occured_At_server_please_try_again));
                    default:
                        return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return new ErrorMessages(AppRennonor.getAppContext().getResources().getString(R.string.please_check_network_connection));
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                if (result instanceof ErrorMessages){
                    stringListener.onError(((ErrorMessages) result).getMessage());
                }
                else if (result == null)
                    stringListener.onError(null);
                else {
                    // Returns the search result as text with forUserId, leaving the listener to
                    // track which page and query it belongs to.
                    stringListener.onSuccess(result.toString(),forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
