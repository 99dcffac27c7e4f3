/*
 * Shows the logged-in user's channel messages that are waiting for approval, and keeps a cached
 * copy of the pending, approved and rejected lists in UserPreferenceManager. On create it shows
 * the cached pending list if there is one and asks the server only for changes newer than a stored
 * message id. With no cache it fetches the full pending list instead. The full list is handled by
 * pendingApprovalListener, which replaces the cache. The newer-than response is handled by
 * pendingApprovalNewerThanListener, which merges status changes into all three lists. Each load
 * builds a new adapter that shares the activity's MediaPlayer, and playback is stopped in onStop
 * and onDestroy.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.BaseActivity;
import com.rennonor.SchoolDiary.adapter.ChannelPendingMessageAdapter;
import com.rennonor.SchoolDiary.async.GetDataFromServer;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.ChannelMessage;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelApprovalPendingActivity extends BaseActivity {

    private ListView listView;
    private Context context;
    /**
     * Created once in init and passed to every adapter this activity builds, so the activity can
     * stop playback itself when it leaves the screen.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Replaced by a new instance on every load rather than updated in place; onStop and onDestroy
     * use whichever instance was set last.
     */
    private ChannelPendingMessageAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A swipe asks for the full pending list (newer-than id 0) and routes the answer to
     * pendingApprovalListener, which overwrites the cache. It differs from the menu refresh only
     * in passing false as the fifth argument.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //refresh data from server
            new GetDataFromServer.PendingApprovalTask(context, pendingApprovalListener, false, 0L, false, loggedInUserId).execute();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pending_approval_fragment);

        // Set before init and before any task starts, because the listeners, adapters and resource
        // lookups all read this field.
        context = this;
        Common.INSTANCE.showActionBar(ChannelApprovalPendingActivity.this, getResources().getString(R.string.pending_for_approval), null);

        // Remove notification from status bar
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(445341);
        // Must run before getPendingApprovalData, which sets an adapter on listView; with the
        // calls in the other order listView would still be null.
        init();

        getPendingApprovalData();

    }

    /**
     * get the channel message which are on pending status
     */
    public void getPendingApprovalData() {

        // The preference store is keyed by AppRennonor's user id, while the tasks and adapters
        // below are given the loggedInUserId field.
        long userId = AppRennonor.getLoggedInUserId();
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(userId, context);

        List<ChannelMessage> pendingMessageList = userPreferenceManager.getChannelPending();
        // A null or empty cache means nothing can be shown yet, so the full list is fetched.
        // Otherwise the cached list is shown at once, and only the later changes are requested.
        if (pendingMessageList == null || pendingMessageList.size() == 0) {

            new GetDataFromServer.PendingApprovalTask(context, pendingApprovalListener, false, 0L, true, loggedInUserId).execute();

        } else {

            // Sort by date
            Collections.sort(pendingMessageList, new DateUtils.DateComparatorForChannelMessage());

            adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item,
                    pendingMessageList, false, false, mediaPlayer, loggedInUserId);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Incremental request: passes true and the message id saved by the last successful
            // load, so the server needs to send only newer entries.
            // pendingApprovalNewerThanListener merges these into the cached lists.
            new GetDataFromServer.PendingApprovalTask(context, pendingApprovalNewerThanListener, true, userPreferenceManager.getChannelPendingNewerThan(), false, loggedInUserId).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the refresh item triggers the same full fetch as an empty
        // cache. True is returned for every item, so unhandled items are also reported as
        // consumed.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_refresh) {
            //refresh data from server
            new GetDataFromServer.PendingApprovalTask(context, pendingApprovalListener, false, 0L, true, loggedInUserId).execute();
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context);
        // Runs on every start, including a return from the background, so the screen closes once
        // the preference store no longer has a current user.
        if (userPreferenceManager.getCurrentUser() == null) {
            finish();
        }
    }

    private void init() {
        listView = (ListView) findViewById(R.id.listView);
        // Zero divider height removes the list's separator lines between message rows.
        listView.setDividerHeight(0);
        mediaPlayer = new MediaPlayer();

        // Lookup the swipe container view
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Configure the refreshing colors
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED);
        // This second call sets the colors again, so these three colors are the ones the spinner
        // shows.
        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.theme_blue),
                Color.YELLOW,
                context.getResources().getColor(R.color.light_blue));
        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Handles a full pending-list response: the response becomes the whole cached pending list,
     * and its first message id becomes the marker for later incremental requests.
     */
    CustomListener.StringListener pendingApprovalListener = new CustomListener.StringListener() {
        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(String responseString, long userId) {
            UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(userId, context);
            try {
                userPreferenceManager.setChannelPending(responseString);

                if (userPreferenceManager.getChannelPending() != null
                        && userPreferenceManager.getChannelPending().size() > 0) {
                    // The marker is taken before sorting, so it is the id of the first message in
                    // the stored response. For a stored list [id 57, id 52], the next incremental
                    // request asks for changes newer than 57.
                    userPreferenceManager.setChannelPendingNewerThan(userPreferenceManager.getChannelPending().get(0).getMessageId());
                }

                List<ChannelMessage> pendingMessageList = userPreferenceManager.getChannelPending();
                // Sort by date
                Collections.sort(pendingMessageList, new DateUtils.DateComparatorForChannelMessage());

                adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item,
                        pendingMessageList, false, false, mediaPlayer, loggedInUserId);
                listView.setAdapter(adapter);

                // The spinner is stopped on both the success path and the exception path.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

            } catch (Exception e) {
                e.printStackTrace();
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(String errorString) {

        }
    };

    /**
     * Handles an incremental response: each returned message is applied to the pending, approved
     * or rejected list by its status and deleted flag, and then all three lists are saved.
     */
    CustomListener.StringListener pendingApprovalNewerThanListener = new CustomListener.StringListener() {
        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onSuccess(String responseString, long userId) {
            UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(userId, context);
            try {

                // A TypeToken is needed because the generic element type of List is erased at
                // runtime, and Gson would otherwise not know to build ChannelMessage objects.
                Type listType = new TypeToken<List<ChannelMessage>>() {
                }.getType();
                List<ChannelMessage> channelMessageList = new Gson().fromJson(responseString, listType);

                List<ChannelMessage> pendingMessageList = userPreferenceManager.getChannelPending();
                List<ChannelMessage> approvedMessageList = userPreferenceManager.getChannelApproved();
                List<ChannelMessage> rejectedMessageList = userPreferenceManager.getChannelRejected();

                // Missing approved or rejected caches start as empty lists, so the merge below can
                // add to them.
                if (approvedMessageList == null)
                    approvedMessageList = new ArrayList<>();

                if (rejectedMessageList == null)
                    rejectedMessageList = new ArrayList<>();

                if (channelMessageList.size() > 0) {
                    // Save new channel status message from server as newer than for next request
                    userPreferenceManager.setChannelPendingNewerThan(channelMessageList.get(0).getMessageId());

                    for (ChannelMessage channelMessage : channelMessageList) {
                        // Only the exact strings "pendingApproval", "approved" and "rejected" are
                        // acted on. A message with any other status is skipped.
                        if (channelMessage.getStatus().equals("pendingApproval")) {

                            // If message is deleted remove from pending list
                            if (channelMessage.isDeleted()) {
                                pendingMessageList = removeItemFromList(pendingMessageList, channelMessage);

                            } else {
                                // if new message is not yet added to pending list then add
                                boolean found = false;
                                // Duplicate check by message id, so a message delivered again by a
                                // later request is not listed twice.
                                for (ChannelMessage channelMsg : pendingMessageList) {
                                    if (channelMsg.getMessageId() == channelMessage.getMessageId())
                                        found = true;
                                }

                                if (!found && !channelMessage.isDeleted())
                                    pendingMessageList.add(channelMessage);
                            }

                        } else if (channelMessage.getStatus().equals("approved")) {

                            // If message is deleted remove from approved list
                            if (channelMessage.isDeleted()) {
                                approvedMessageList = removeItemFromList(approvedMessageList, channelMessage);

                            } else {
                                // If new message is approved remove it from pending list
                                boolean foundInPendingList = false;
                                for (ChannelMessage channelMsg : pendingMessageList) {
                                    if (channelMsg.getMessageId() == channelMessage.getMessageId()) {
                                        foundInPendingList = true;
                                    }
                                }

                                // A message already pending is moved from pending into the
                                // approved list; any other approved message is added to the
                                // approved list.
                                if (foundInPendingList) {
                                    // Example: message 12 is cached as pending and the server now
                                    // reports it as approved. It is removed from pending and
                                    // appended to approved, unless approved already holds an entry
                                    // with id 12.
                                    pendingMessageList = removeItemFromList(pendingMessageList, channelMessage);
                                    approvedMessageList = addItemToList(approvedMessageList, channelMessage);

                                } else {
                                    // if new message is not yet added to approved list then add
                                    if (!channelMessage.isDeleted()) {
                                        // isDeleted is always false here, since deleted messages
                                        // took the branch above. The only real check is
                                        // addItemToList's duplicate test.
                                        approvedMessageList = addItemToList(approvedMessageList, channelMessage);
                                    }
                                }
                            }

                        } else if (channelMessage.getStatus().equals("rejected")) {

                            // If message is deleted remove from rejected list
                            if (channelMessage.isDeleted()) {
                                rejectedMessageList = removeItemFromList(rejectedMessageList, channelMessage);

                            } else {
                                // If new message is rejected remove it from pending list
                                boolean foundInPendingList = false;
                                for (ChannelMessage channelMsg : pendingMessageList) {
                                    if (channelMsg.getMessageId() == channelMessage.getMessageId()) {
                                        foundInPendingList = true;
                                    }
                                }

                                // Same rule as for approved: a rejected message that was pending
                                // moves from the pending list into the rejected list.
                                if (foundInPendingList) {
                                    pendingMessageList = removeItemFromList(pendingMessageList, channelMessage);
                                    rejectedMessageList = addItemToList(rejectedMessageList, channelMessage);

                                } else {
                                    // if new message is not yet added to rejected list then add
                                    if (!channelMessage.isDeleted()) {
                                        rejectedMessageList = addItemToList(rejectedMessageList, channelMessage);
                                    }
                                }
                            }
                        }
                    }
                }

                // Sort by date
                Collections.sort(pendingMessageList, new DateUtils.DateComparatorForChannelMessage());

                // All three lists are written back even when the response changed none of them.
                userPreferenceManager.setChannelPending(pendingMessageList);
                userPreferenceManager.setChannelApproved(approvedMessageList);
                userPreferenceManager.setChannelRejected(rejectedMessageList);

                adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item,
                        pendingMessageList, false, false, mediaPlayer, loggedInUserId);
                listView.setAdapter(adapter);

                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

            } catch (Exception e) {
                // Any parse or merge failure jumps past the saves and the adapter update, so the
                // stored lists are not rewritten by this response.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String errorString) {

        }
    };

    /**
     * Compares by message id rather than by object identity, because the cached entries and the
     * response entries are separate objects. It edits the given list in place and returns that
     * same list.
     */
    public List<ChannelMessage> removeItemFromList(List<ChannelMessage> messageList, ChannelMessage channelMessage) {
        for (int j = 0; j < messageList.size(); j++) {
            if (messageList.get(j).getMessageId() == channelMessage.getMessageId()) {
                messageList.remove(j);
            }
        }

        return messageList;
    }

    /**
     * Appends the message only when no entry already has its id; the scan stops at the first
     * match. It edits the given list in place and returns that same list.
     */
    public List<ChannelMessage> addItemToList(List<ChannelMessage> messageList, ChannelMessage channelMessage) {
        boolean found = false;
        for (int j = 0; j < messageList.size(); j++) {
            if (messageList.get(j).getMessageId() == channelMessage.getMessageId()) {
                found = true;
                break;
            }
        }

        if (!found)
            messageList.add(channelMessage);

        return messageList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clean up our MediaPlayer object
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }

        try {
            if (adapter != null)
                adapter.releaseMediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // The same cleanup as onDestroy runs here, so audio stops as soon as the screen is no
        // longer visible, not only when the activity is destroyed.
        super.onStop();
        // Clean up our MediaPlayer object
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }


        try {
            if (adapter != null)
                adapter.releaseMediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
