/*
 * Manages a user's tags on the server: it creates a tag with a name and members, deletes a tag,
 * replaces a tag's member list, and downloads all tags as Tag objects. The three write tasks
 * return a Boolean from doInBackground that is true for a 200, 201 or 204 reply and null for any
 * other status or any exception; onPostExecute maps null to the listener's onError and anything
 * else to onSuccess. TagsSyncTask instead returns an ArrayList of Tag objects parsed from the JSON
 * array body, or null on failure. DeleteTag and UpdateTag take the tag id through execute() rather
 * than their constructors.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.Tag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagTask {
	/**
	 * POSTs a JSON object with "name" and "members" to the tag endpoint. For example, the name
	 * Year 2 with members [5, 9] sends a body such as {"name":"Year 2","members":[5,9]}.
	 */
	public static class TagAddTask extends AsyncTask<Object, Void, Boolean> {

		String tagName;
		/**
		 * Must be non-null. A null list throws in the loop, which the catch turns into null, so
		 * the listener gets onError and no request is sent.
		 */
		ArrayList<Long> members;
		private Tag tag;
		private CustomListener.TagListener addNewTagsListener;
        private long forUserId;

		public TagAddTask(Context context, CustomListener.TagListener addNewTagListener, String tagName, ArrayList<Long> members, long forUserId) {
			this.addNewTagsListener = addNewTagListener;
			this.tagName = tagName;
			this.members = members;
            this.forUserId = forUserId;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			// The only values returned are true and null, so onSuccess always receives true and
			// false never occurs.
			boolean result = false;

			try {
				JSONObject jsonObjectData = new JSONObject();
				jsonObjectData.put("name", tagName);
				JSONArray memberJsonArray = new JSONArray();
				for (Long member : members) {
					memberJsonArray.put(member);
				}
                jsonObjectData.put("members", memberJsonArray);

                ResponseData response = NetworkUtils.sendHttpPost("https://api.classbook.example/tag", jsonObjectData.toString(), forUserId);
				switch (response.getResponseCode()) {
				case 200:
				case 201:
				case 204:
					result = true;
					break;
				default:
					// Any status other than 200, 201 or 204 returns null, which onPostExecute
					// reports as onError.
					return null;
				}
                return result;

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(Boolean isTagCreated) {
			super.onPostExecute(isTagCreated);

			// If onSuccess itself throws, the catch calls onError as well, so a listener can get
			// onSuccess followed by onError for the same task.
			if (isTagCreated == null) {
				addNewTagsListener.onError();
			} else {
				try {
					addNewTagsListener.onSuccess(isTagCreated);
				} catch (Exception e) {
					e.printStackTrace();
					addNewTagsListener.onError();
				}
			}
		}
	}

	/**
	 * Deletes the tag whose id is passed as the first argument to execute(), for example
	 * execute(17L).
	 */
	public static class DeleteTag extends AsyncTask<Object, Void, Boolean> {
		/**
		 * Written in doInBackground and read in onPostExecute, so that onSuccess can report which
		 * tag was removed.
		 */
		private long tagId;
		private CustomListener.TagDeleteListener deleteListener;
        private long forUserId;

		public DeleteTag(Context context, CustomListener.TagDeleteListener deleteListener, long forUserId) {
			this.deleteListener = deleteListener;
            this.forUserId = forUserId;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			boolean result = false;

			try {
				// The id is parsed before any request is made. With no argument, or with a value
				// such as "abc", an exception goes to the catch and the listener gets onError.
				// With 17 the request is DELETE tag/17.
				String tID = params[0].toString();
				tagId = Long.parseLong(tID);

                // The path uses the string form of the argument, which has just been checked to
                // parse as a long.
                ResponseData responseInfo = NetworkUtils.sendHttpDelete("https://api.classbook.example/tag/" + tID, forUserId);
                switch (responseInfo.getResponseCode()) {
                    case 200:
                    case 201:
                    case 204:
                        result = true;
                        break;
                	default:
                		return null;
                }
                return result;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(Boolean isNetworkDeleted) {
			super.onPostExecute(isNetworkDeleted);
			try {
				if (isNetworkDeleted == null) {
					deleteListener.onError();
				} else {
					deleteListener.onSuccess(tagId);
				}
			} catch (Exception e) {
				e.printStackTrace();
				deleteListener.onError();
			}
		}
	}

	/**
	 * Replaces the members of the tag whose id is passed to execute(). The PUT body holds only
	 * "members", so the tag's name is not sent.
	 */
	public static class UpdateTag extends AsyncTask<Long, Void, Boolean> {
		private CustomListener.TagListener TagListener;
		private ArrayList<Long> contactIds;
        private long forUserId;

		public UpdateTag(Context context, ArrayList<Long> contactIds, CustomListener.TagListener TagListener, long forUserId) {
			this.TagListener = TagListener;
			this.contactIds = contactIds;
            this.forUserId = forUserId;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Long... params) {
			boolean result = false;
			try {
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
				// Unboxes the first execute() argument. A missing or null argument throws, the
				// catch returns null, and the listener gets onError.
				long tagId = params[0];
				JSONObject jsonObjectData = new JSONObject();
				JSONArray contactJsonArray = new JSONArray();
				// Must be non-null for the same reason as the members list in TagAddTask. An empty
				// list sends "members":[].
				for (Long id : contactIds)
					contactJsonArray.put(id);
				jsonObjectData.put("members", contactJsonArray);

                ResponseData response = NetworkUtils.sendHttpPut("https://api.classbook.example/tag/" + tagId, jsonObjectData.toString(), forUserId);
				switch (response.getResponseCode()) {
				case 200:
				case 201:
				case 204:
					result = true;
					break;
				default:
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return result;
		}

		protected void onPostExecute(Boolean isTagUpdated) {
			super.onPostExecute(isTagUpdated);

			if (isTagUpdated == null) {
				TagListener.onError();
			} else {
				try {
					TagListener.onSuccess(isTagUpdated);
				} catch (Exception e) {
					e.printStackTrace();
					TagListener.onError();
				}
			}
		}
	}

	/**
	 * Downloads every tag for the user from the tag endpoint and builds Tag objects from the JSON
	 * array body.
	 */
	public static class TagsSyncTask extends AsyncTask<Void, Void, Object> {

		private CustomListener.TagsSyncListener tagsSyncListener;
        private long forUserid;

		public TagsSyncTask(Context context, SqliteHelper.DatabaseHandler databaseHandler, CustomListener.TagsSyncListener tagsSyncListener, long forUserid) {
			this.tagsSyncListener = tagsSyncListener;
            this.forUserid = forUserid;
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Void... voids) {
			try {

                ResponseData responseData = NetworkUtils.sendHttpGet("https://api.classbook.example/tag", forUserid);

				switch (responseData.getResponseCode()) {
				case 200:
				case 201:
				case 204:
					ArrayList<Tag> tagArrayList = new ArrayList<Tag>();
					// A 2xx reply with a null body yields an empty list, so the listener gets
					// onSuccess with no tags rather than onError.
					if (responseData.getResponse() != null) {
						Gson gson = new Gson();
						JSONArray tagJSONArray = new JSONArray(responseData.getResponse());
						for (int i = 0; i < tagJSONArray.length(); i++) {
							// Each array element is turned back into a string and parsed by Gson
							// on its own. One malformed element throws, the whole result becomes
							// null, and the tags already parsed are discarded. For example, a body
							// holding two valid objects gives a list of two.
							Tag tag = gson.fromJson(tagJSONArray.getJSONObject(i).toString(), Tag.class);
                            tagArrayList.add(tag);
						}
					}
					return tagArrayList;
				default:
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		protected void onPostExecute(Object tagsArrayList) {
			super.onPostExecute(tagsArrayList);
			try {
				if (tagsArrayList == null) {
					tagsSyncListener.onError();
				} else {
					// The cast holds because doInBackground returns only an ArrayList of Tag or
					// null.
					tagsSyncListener.onSuccess((ArrayList<Tag>) tagsArrayList);
				}
			} catch (Exception e) {
				// An exception from onSuccess is printed and then reported through onError, so the
				// listener can hear both.
				e.printStackTrace();
				tagsSyncListener.onError();
			}
		}
	}

}
