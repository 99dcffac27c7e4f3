/*
 * Downloads the user's contacts and contact groups on a background thread and reports them to a
 * ContactFetchListener on the main thread. ContactFetch sends the GET, parses both arrays with
 * Gson and saves requestDateTime in the user's preferences. It keeps the lists in fields that
 * onPostExecute hands on. ContactUpdateFetch changes only the URL, adding the saved time. Failures
 * come back as ErrorMessages carrying a network or server message.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.BuildConfig;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.MyContact;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.Tag;
import com.rennonor.SchoolDiary.util.ErrorMessages;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the user's contacts and contact groups (tags). The answer of GET contacts is
 * {contacts: [MyContact], tags: [Tag], requestDateTime}. Its requestDateTime is stored as the
 * user's contact newer-than time, so the next ContactUpdateFetch asks only for the contacts
 * changed since this fetch.
 */
public class ContactHandlerTask {

    private static final String CONTACTS_URL = BuildConfig.BASE_URL + "contacts";

    /**
     * The full contact list.
     */
    public static class ContactFetch extends AsyncTask<Void, Void, Object> {

        private final CustomListener.ContactFetchListener listener;
        /**
         * Protected so ContactUpdateFetch can read this user's stored time.
         */
        protected final long forUserId;
        /**
         * Set in doInBackground and read in onPostExecute. On error they stay unset, but then
         * onError runs instead.
         */
        private ArrayList<MyContact> contacts;
        private ArrayList<Tag> tags;

        public ContactFetch(CustomListener.ContactFetchListener listener, long forUserId) {
            this.listener = listener;
            this.forUserId = forUserId;
        }

        /**
         * Called on the background thread; ContactUpdateFetch overrides it.
         */
        protected String url() {
            return CONTACTS_URL;
        }

        @Override
        protected Object doInBackground(Void... params) {
            try {
                ResponseData responseData = NetworkUtils.sendHttpGet(url(), forUserId);
                int code = responseData.getResponseCode();
                // Only 200 and 201 succeed. 408 is reported as a network problem and any other
                // status as a server error.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_CREATED) {
                    return code == HttpURLConnection.HTTP_CLIENT_TIMEOUT ? networkError() : serverError();
                }
                JSONObject jsonObject = new JSONObject(responseData.getResponse());
                Gson gson = new Gson();
                // TypeTokens keep the element types through erasure, so Gson builds MyContact and
                // Tag objects rather than plain maps.
                Type contactType = new TypeToken<ArrayList<MyContact>>() {
                }.getType();
                Type tagType = new TypeToken<ArrayList<Tag>>() {
                }.getType();
                // A missing or non-array field gives null here and so an empty list below, not an
                // error.
                JSONArray contactArray = jsonObject.optJSONArray("contacts");
                JSONArray tagArray = jsonObject.optJSONArray("tags");
                contacts = contactArray == null ? new ArrayList<>() : gson.fromJson(contactArray.toString(), contactType);
                tags = tagArray == null ? new ArrayList<>() : gson.fromJson(tagArray.toString(), tagType);
                // Stored only once the answer is read, so a failed fetch keeps the old time.
                String requestDateTime = jsonObject.optString("requestDateTime", "");
                // An absent or empty time leaves the stored one unchanged.
                if (!requestDateTime.isEmpty()) {
                    UserPreferenceManager.Companion.forUser(forUserId, AppRennonor.getAppContext())
                            .setContctTimeNewerThan(requestDateTime);
                }
                return contacts;
            } catch (IOException e) {
                e.printStackTrace();
                return networkError();
            } catch (Exception e) {
                e.printStackTrace();
                return serverError();
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // On success the fields are passed, not result; both are non-null lists by then.
            if (result instanceof ErrorMessages) {
                listener.onError(((ErrorMessages) result).getMessage(), forUserId);
            } else {
                listener.onSuccess(contacts, tags, forUserId);
            }
        }

        private static ErrorMessages networkError() {
            Context context = AppRennonor.getAppContext();
            return new ErrorMessages(context.getString(R.string.please_check_network_connection));
        }

        private static ErrorMessages serverError() {
            Context context = AppRennonor.getAppContext();
            return new ErrorMessages(context.getString(R.string.error_occured_At_server_please_try_again));
        }
    }

    /**
     * The contacts added or changed since the stored contact newer-than time (all of them when no
     * time is stored).
     */
    public static class ContactUpdateFetch extends ContactFetch {

        public ContactUpdateFetch(CustomListener.ContactFetchListener listener, long forUserId) {
            super(listener, forUserId);
        }

        @Override
        protected String url() {
            String newerThan = UserPreferenceManager.Companion.forUser(forUserId, AppRennonor.getAppContext())
                    .getContctTimeNewerThan();
            // With no stored time this fetches the full list; a stored time T gives
            // contacts?newerThan=T, appended as stored.
            return newerThan == null ? CONTACTS_URL : CONTACTS_URL + "?newerThan=" + newerThan;
        }
    }
}
