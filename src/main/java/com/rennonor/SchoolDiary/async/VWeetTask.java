/*
 * Posts a reply to a wall message in the background and reports the outcome to a
 * ChatDetailListener, keyed by the message's local id and its list position. doInBackground copies
 * the message id, text and media from the WallResponse into a ReplyRequest and adds the user id.
 * It adds the child id only when a selected child has a non-zero id. It then serialises the
 * request with Gson and POSTs it. onPostExecute turns a non-null body into onSuccess and null into
 * onError. localMsgId is captured in doInBackground and read in onPostExecute, so it carries the
 * message identity across threads after wallResponse has been cleared.
 */
package com.rennonor.SchoolDiary.async;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.network.NetworkUtils;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.ReplyRequest;
import com.rennonor.SchoolDiary.pojo.ResponseData;
import com.rennonor.SchoolDiary.pojo.WallResponse;
import com.rennonor.SchoolDiary.util.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Objects;

import org.json.JSONObject;

public class VWeetTask {


    public static class VWeetCommentTask extends AsyncTask<Object, Void, Object> {

        private CustomListener.ChatDetailListener weetSendListener;
        private WallResponse wallResponse;
        private String msgType;
        /**
         * Assigned at the start of doInBackground; if that read throws, it keeps its default of 0,
         * and onError receives 0.
         */
        private long localMsgId;
        /**
         * Passed back unchanged to both listener callbacks so the caller can find the entry in its
         * list.
         */
        private int lastindex;
        private String TAG= "VWeet Comment";
        long childid = 0L;
        private long forUserId;
        private Child selectedChild;
        private Context context;
        /**
         * Stores conversationStatus as msgType, which is later echoed in onSuccess. With this
         * constructor selectedChild stays null, so no child id is sent.
         */
        public VWeetCommentTask(Context context, WallResponse wallResponse, String conversationStatus, String receiverId, CustomListener.ChatDetailListener weetSendListener, int lastindex,long forUserId) {
            super();
            this.wallResponse = wallResponse;
            this.weetSendListener = weetSendListener;
            this.msgType = conversationStatus;
            this.lastindex = lastindex;
            this.forUserId = forUserId;
        }
        /**
         * Same as the other constructor, but it also records the selected child, whose id may be
         * added to the request.
         */
        public VWeetCommentTask(Context context, WallResponse wallResponse, String conversationStatus, String receiverId, CustomListener.ChatDetailListener weetSendListener, int lastindex, long forUserId, Child child) {
            super();
            this.wallResponse = wallResponse;
            this.weetSendListener = weetSendListener;
            this.msgType = conversationStatus;
            this.lastindex = lastindex;
            this.forUserId = forUserId;
            this.selectedChild = child;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... params) {


            try {
                localMsgId = wallResponse.getLocalMsgId();
                String url = "https://api.backend.example/message/reply";
                ReplyRequest replyRequest = new ReplyRequest();
                replyRequest.setMessageId(wallResponse.getId());
                replyRequest.setText(wallResponse.getText());
                replyRequest.setMedia(wallResponse.getMedia());
                // The child id is set only when a child was given and its id is neither null nor
                // 0. For example, id 12 sets childId to "12", while id 0 leaves the field
                // untouched.
                if (selectedChild != null) {
                    Long childId = selectedChild.getId();
                    if (Objects.isNull(childId)) {
                    } else if (selectedChild.getId() != 0) {
                        replyRequest.setChildId(String.valueOf(selectedChild.getId()));
                    }
                }
                replyRequest.setUserId(String.valueOf(forUserId));

                //Create JSONObject here

                Gson jsonGson = new Gson();
                // The Gson output is parsed into a JSONObject and turned back into a string for
                // the body. A parse failure here ends in the generic catch and returns null.
                JSONObject jsonParam = new JSONObject(jsonGson.toJson(replyRequest));
                Logger.logger(TAG,"Payload :"+jsonGson.toJson(replyRequest));

                int responseCode = 0;
                ResponseData result = NetworkUtils.sendHttpPost(url, jsonParam.toString(),forUserId);
                // Only localMsgId is needed after this point, and it was copied out before the
                // request was built.
                wallResponse = null;
                responseCode = result.getResponseCode();

                // 200 and 201 share the return of the body. Every other code, 500 included,
                // becomes null and so leads to onError.
                switch (responseCode) {
                    case 200:

                    case 201:
                        return result.getResponse();

                    case 500:
                        return null;

                    default:
                        return null;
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

        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                if (s==null) {
                    weetSendListener.onError(localMsgId, lastindex);
                } else {
                    // The non-null result is cast to String. msgType, localMsgId, lastindex and
                    // forUserId go back with it so the caller can match the reply to its pending
                    // entry.
                    weetSendListener.onSuccess((String) s, msgType, localMsgId, lastindex, forUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
