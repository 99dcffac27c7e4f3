/*
 * Shows a list of channel messages that are either approved or rejected, chosen by the boolean
 * intent extra "all_approval_reject" that init reads into isApproval. On create, the cached list
 * for that mode comes from UserPreferenceManager. If the cache is empty, the full list is
 * downloaded with AllApprovalRejectTask, and its listener stores and shows it. Otherwise the cache
 * is shown at once, and PendingApprovalTask asks for changes newer than a stored marker.
 * allNewerThanListener merges those changes into the pending, approved and rejected caches, saves
 * all three and rebuilds the adapter for the current mode. Swipe-to-refresh runs the incremental
 * fetch, while the refresh menu item runs the full download.
 */
package com.rennonor.SchoolDiary.activity.v2;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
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

public class ChannelApprovalRejectActivity extends BaseActivity {

    private ListView listView;
    private Context context;
    /**
     * Replaced by a new adapter over a new list each time data arrives; onStop and onDestroy call
     * releaseMediaPlayer on whichever adapter is current.
     */
    private ChannelPendingMessageAdapter adapter;
    /**
     * A single player created in init and handed to every adapter this activity builds; it is
     * stopped in onStop and onDestroy if playing.
     */
    private MediaPlayer mediaPlayer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The spinner is cleared right after the request starts rather than when it finishes;
     * allNewerThanListener also clears it once the merge completes.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getNewChannelData();
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * True shows the approved list and false the rejected list; set once in init, so it stays
     * fixed for the life of the activity.
     */
    private boolean isApproval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pending_approval_fragment);

        context = this;

        // init must run before getPendingApprovalData, because it sets isApproval and listView,
        // and both are read there.
        init();

        getPendingApprovalData();
    }

    /**
     * Chooses the list source for the current mode: an empty or missing cache triggers a full
     * download whose listener fills the list later, while a non-empty cache is sorted and shown
     * synchronously before an incremental fetch is started.
     */
    public void getPendingApprovalData() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        UserPreferenceManager userPreferenceManager = UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context);
        List<ChannelMessage> allApproved = null;
        List<ChannelMessage> allRejected = null;

        if (isApproval) {
            // Cancels the notification posted under this fixed id for the approved view; the
            // rejected branch cancels a different fixed id.
            nm.cancel(445342);
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.approved), null);
            allApproved = userPreferenceManager.getChannelApproved();

            // Null and size zero are treated the same, so an approved list stored as empty is
            // downloaded again in full on every open.
            if (allApproved == null || allApproved.size() == 0) {
                // The third argument is true here and false in the rejected branch, and each
                // branch passes the matching listener.
                GetDataFromServer.AllApprovalRejectTask allApprovalRejectTask = new GetDataFromServer.AllApprovalRejectTask(context, allApprovalListener,
                        true, false, 0L, loggedInUserId);
                allApprovalRejectTask.execute();

            } else {
                Collections.sort(allApproved, new DateUtils.DateComparatorForChannelMessage());
                adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item, allApproved, true, false, mediaPlayer, loggedInUserId);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Runs after the adapter is set so the merge result can replace the displayed
                // list; the cached list stays visible until the response arrives.
                getNewChannelData();
            }
        } else {
            nm.cancel(445343);
            Common.INSTANCE.showActionBar(this, getResources().getString(R.string.rejected), null);
            allRejected = userPreferenceManager.getChannelRejected();

            if (allRejected == null || allRejected.size() == 0) {
                GetDataFromServer.AllApprovalRejectTask allApprovalRejectTask = new GetDataFromServer.AllApprovalRejectTask(context, allRejectListener,
                        false, false, 0L, loggedInUserId);
                allApprovalRejectTask.execute();
            } else {
                Collections.sort(allRejected, new DateUtils.DateComparatorForChannelMessage());
                adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item, allRejected, true, true, mediaPlayer, loggedInUserId);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                getNewChannelData();
            }
        }
    }

    /**
     * Handles the full approved download: it parses the JSON array and, if non-empty, replaces the
     * cached approved list for the user id the task reports. It stores the first element's message
     * id as the approved marker, taking it in server order before sorting. The adapter is then
     * rebuilt over the sorted list.
     */
    CustomListener.StringListener allApprovalListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String approved, long OldLoggedInUserId) {

            Type listOfObjType = new TypeToken<List<ChannelMessage>>() {
            }.getType();
            try {
                UserPreferenceManager userPreferenceManager =
                        UserPreferenceManager.Companion.forUser(OldLoggedInUserId, context);
                List<ChannelMessage> approved1 = new Gson().fromJson(approved, listOfObjType);
                if (approved1.size() > 0) {
                    userPreferenceManager.setChannelApproved(approved1);
                    userPreferenceManager.setChannelApprovedNewerThan(approved1.get(0).getMessageId());
                }
                // An empty array still produces an empty adapter, so the screen is cleared. Any
                // exception during parsing or display is only printed, and the previous list stays
                // on screen.
                Collections.sort(approved1, new DateUtils.DateComparatorForChannelMessage());
                adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item,
                        approved1, true, false, mediaPlayer, loggedInUserId);
                listView.setAdapter(adapter);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access),
                    Toast.LENGTH_LONG).show();
        }

        // Errors are ignored, leaving whatever list was shown before.
        @Override
        public void onError(String error) {

        }
    };

    /**
     * Same flow as allApprovalListener but for the rejected cache and marker; the adapter here
     * receives the user id reported by the task instead of loggedInUserId.
     */
    CustomListener.StringListener allRejectListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String reject, long OldLoggedInUserId) {
            Type listOfObjType = new TypeToken<List<ChannelMessage>>() {
            }.getType();
            try {
                List<ChannelMessage> rejectedCm = new Gson().fromJson(reject, listOfObjType);
                if (rejectedCm.size() > 0) {
                    UserPreferenceManager userPreferenceManager =
                            UserPreferenceManager.Companion.forUser(OldLoggedInUserId, context);

                    userPreferenceManager.setChannelRejected(rejectedCm);
                    userPreferenceManager.setChannelRejectedNewerThan(rejectedCm.get(0).getMessageId());
                }

                Collections.sort(rejectedCm, new DateUtils.DateComparatorForChannelMessage());
                adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item,
                        rejectedCm, true, true, mediaPlayer, OldLoggedInUserId);
                listView.setAdapter(adapter);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(String error) {

        }
    };

    /**
     * Always uses the pending marker, in both modes, because one response carries messages of all
     * three statuses and allNewerThanListener sorts them into the right caches.
     */
    public void getNewChannelData() {
        long oldUserId = AppRennonor.getLoggedInUserId();
        long lastDate = UserPreferenceManager.Companion.forUser(oldUserId, context).getChannelPendingNewerThan();
        GetDataFromServer.PendingApprovalTask pendingApprovalTask = new GetDataFromServer.PendingApprovalTask(context, allNewerThanListener,
                true, lastDate, false, loggedInUserId);
        pendingApprovalTask.execute();
    }

    /**
     * Applies an incremental change set to the three cached lists for the user id the task
     * reports, saves them and shows the list for the current mode.
     */
    CustomListener.StringListener allNewerThanListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String s, long OldLoggedInUserId) {
            UserPreferenceManager userPreferenceManager =
                    UserPreferenceManager.Companion.forUser(OldLoggedInUserId, context);
            try {
                Type listOfObjType = new TypeToken<List<ChannelMessage>>() {
                }.getType();
                List<ChannelMessage> channelMessageList = new Gson().fromJson(s, listOfObjType);
                List<ChannelMessage> tempListPending = userPreferenceManager.getChannelPending();
                List<ChannelMessage> tempListApproved = userPreferenceManager.getChannelApproved();
                List<ChannelMessage> tempListReject = userPreferenceManager.getChannelRejected();

                // Missing caches start empty, so the merge can add to them.
                if (tempListPending == null) tempListPending = new ArrayList<>();
                if (tempListApproved == null) tempListApproved = new ArrayList<>();
                if (tempListReject == null) tempListReject = new ArrayList<>();

                // An empty response skips the merge and leaves the marker unchanged, but the lists
                // are still saved and redisplayed below.
                if (channelMessageList.size() > 0) {
                    // The marker advances to the first message's id as the server ordered it,
                    // before any merging.
                    userPreferenceManager.setChannelPendingNewerThan((channelMessageList.get(0).getMessageId()));

                    // Merge the server changes into the cached pending, approved and rejected lists
                    for (ChannelMessage nm : channelMessageList) {

                        // Only the three status strings "pendingApproval", "approved" and
                        // "rejected" are handled; a message with any other status is skipped.
                        if (nm.getStatus().equals("pendingApproval")) {
                            // A deleted pending message is removed by id; a live one is appended
                            // only if no pending entry already has the same messageId.
                            if (nm.isDeleted()) {
                                tempListPending = removeItemFromList(tempListPending, nm);
                            } else {
                                boolean doesExist = false;
                                for (ChannelMessage cma : tempListPending) {
                                    if (cma.getMessageId() == nm.getMessageId()) {
                                        doesExist = true;
                                        break;
                                    }
                                }
                                if (!doesExist && !nm.isDeleted()) {
                                    tempListPending.add(nm);
                                }
                            }
                        } else if (nm.getStatus().equals("approved")) {
                            // A deleted approved message is removed only from the approved list;
                            // pending is not touched.
                            if (nm.isDeleted()) {
                                tempListApproved = removeItemFromList(tempListApproved, nm);
                            } else {
                                boolean doesExist = false;
                                // The search is in the pending list, not the approved one;
                                // duplicates in approved are prevented by addItemToList. Example:
                                // pending [7], approved [], incoming {id 7, approved} gives
                                // pending [] and approved [7].
                                for (ChannelMessage cma : tempListPending) {
                                    if (cma.getMessageId() == nm.getMessageId()) {
                                        doesExist = true;
                                        break;
                                    }
                                }

                                // A message still in pending is dropped from pending and added to
                                // approved in this pass.
                                if (doesExist) {
                                    tempListPending = removeItemFromList(tempListPending, nm);
                                    tempListApproved = addItemToList(tempListApproved, nm);
                                } else {
                                    if (!nm.isDeleted()) {
                                        tempListApproved = addItemToList(tempListApproved, nm);
                                    }
                                }
                            }
                        } else if (nm.getStatus().equals("rejected")) {
                            // Deleted rejected messages leave only the rejected list, mirroring
                            // the approved branch.
                            if (nm.isDeleted()) {
                                tempListReject = removeItemFromList(tempListReject, nm);
                            } else {
                                boolean doesExist = false;
                                for (ChannelMessage cma : tempListPending) {
                                    if (cma.getMessageId() == nm.getMessageId()) {
                                        doesExist = true;
                                        break;
                                    }
                                }

                                // Same rule as approved: leaving pending and joining the rejected
                                // list happen in the same pass.
                                if (doesExist) {
                                    tempListPending = removeItemFromList(tempListPending, nm);
                                    tempListReject = addItemToList(tempListReject, nm);
                                } else {
                                    if (!nm.isDeleted()) {
                                        tempListReject = addItemToList(tempListReject, nm);
                                    }
                                }
                            }
                        }
                    }
                }

                // Pending is sorted before saving; approved and rejected are saved in merge order
                // and only the displayed one is sorted below.
                Collections.sort(tempListPending, new DateUtils.DateComparatorForChannelMessage());

                // All three lists are written back even when nothing changed, so a cache that was
                // null is now stored as an empty list.
                userPreferenceManager.setChannelPending(tempListPending);
                userPreferenceManager.setChannelApproved(tempListApproved);
                userPreferenceManager.setChannelRejected(tempListReject);

                // The shown list is taken from the merged cache, so a message that just moved out
                // of pending appears here without a full reload.
                if (isApproval) {
                    Collections.sort(tempListApproved, new DateUtils.DateComparatorForChannelMessage());
                    adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item,
                            tempListApproved, true, false, mediaPlayer, loggedInUserId);
                    listView.setAdapter(adapter);
                } else {
                    Collections.sort(tempListReject, new DateUtils.DateComparatorForChannelMessage());
                    adapter = new ChannelPendingMessageAdapter(context, R.layout.channel_message_list_item,
                            tempListReject, true, true, mediaPlayer, loggedInUserId);
                    listView.setAdapter(adapter);
                }

                // Reached only if no exception occurred above, so a failed merge leaves both the
                // cache and the screen unchanged.
                adapter.notifyDataSetChanged();

                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onUnauthorized() {
            Toast.makeText(context, getResources().getString(R.string.unauthorized_access),
                    Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(String error) {

        }
    };

    /**
     * Adds nothing beyond the base class; data is loaded in onCreate and on refresh, not on
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that contains action_refresh, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the screen.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_refresh) {
            if (isApproval) {
                GetDataFromServer.AllApprovalRejectTask allApprovalRejectTask = new GetDataFromServer.AllApprovalRejectTask(context, allApprovalListener,
                        true, false, 0L, loggedInUserId);
                allApprovalRejectTask.execute();
            } else {
                GetDataFromServer.AllApprovalRejectTask allApprovalRejectTask = new GetDataFromServer.AllApprovalRejectTask(context, allRejectListener,
                        false, false, 0L, loggedInUserId);
                allApprovalRejectTask.execute();
            }
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Closes the screen when no current user is stored for the logged-in id, so no lists are
        // shown without a user.
        if (UserPreferenceManager.Companion.forUser(AppRennonor.getLoggedInUserId(), context).getCurrentUser() == null) finish();

    }


    private void init() {
        // A missing extra defaults to false, which opens the rejected view.
        isApproval = getIntent().getExtras().getBoolean("all_approval_reject", false);
        listView = (ListView) findViewById(R.id.listView);
        listView.setDividerHeight(0);

        mediaPlayer = new MediaPlayer();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED);
        // This call replaces the colors set on the line above, so only these three colors are
        // used.
        swipeRefreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.theme_blue),
                Color.YELLOW, context.getResources().getColor(R.color.light_blue));

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Removes entries whose messageId equals cm's, changing the given list in place and returning
     * that same list so callers can reassign it.
     */
    public List<ChannelMessage> removeItemFromList(List<ChannelMessage> currentList, ChannelMessage cm) {
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).getMessageId() == cm.getMessageId())
                currentList.remove(i);
        }
        return currentList;
    }

    /**
     * Appends newmsg only if no entry shares its messageId, so a message is never listed twice by
     * id. The given list is changed in place and returned.
     */
    public List<ChannelMessage> addItemToList(List<ChannelMessage> currentList, ChannelMessage newmsg) {
        boolean doesExist = false;
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).getMessageId() == newmsg.getMessageId())
                doesExist = true;
        }
        if (!doesExist) {
            currentList.add(newmsg);
        }
        return currentList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The shared player is paused and stopped only if it is currently playing; adapters keep
        // their own players, which releaseMediaPlayer handles.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }

        try {
            // An IllegalStateException from releasing, such as a second release after onStop
            // already did it, is printed and does not end onDestroy.
            if (adapter != null) adapter.releaseMediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops playback as soon as the screen is hidden instead of waiting for onDestroy; the
        // same steps run again there.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
        }

        try {
            if (adapter != null) adapter.releaseMediaPlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }
}
