/*
 * Shows the signed-in user's message wall as tabs in a ViewPager or, when opened with isHomeWork,
 * the replies to one channel message. onCreate reads the user's role and the intent extras, then
 * builds either one combined WallFragment (parents and reply mode) or inbox and sent fragments
 * plus an optional pending-approval tab. onStart chooses between a first full load, a reload after
 * a message was created, and an incremental fetch from a stored newerThan marker. Each of these
 * runs a WallTask whose listener writes results through db, moves the saved markers in
 * UserPreferenceManager forward and asks the fragments to reload. Broadcast receivers registered
 * in onResume and removed in onStop trigger the same fragment reloads when pushes or other screens
 * signal a change.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rey.material.widget.FloatingActionButton;
import com.rey.material.widget.ProgressView;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.v2.SelectChildActivity;
import com.rennonor.SchoolDiary.activity.v2.WallCommentListActivity;
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter;
import com.rennonor.SchoolDiary.async.WallTask;
import com.rennonor.SchoolDiary.fragments.PendingApprovalThreadFragment;
import com.rennonor.SchoolDiary.fragments.WallFragment;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.pojo.Wall;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own View.OnClickListener for the btnBack and btnAdd ids; the floating create button
 * uses a separate anonymous listener.
 */
public class WallListActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Which fragment fields are filled depends on the mode: bothFragment for parents and reply
     * mode, inboxFragment and outboxFragment otherwise; the others stay null.
     */
    private WallFragment inboxFragment;
    private WallFragment outboxFragment;
    private WallFragment bothFragment;
    /**
     * Created in setupViewPager only for the roles it allows; otherwise null.
     */
    private PendingApprovalThreadFragment pendingApprovalThreadFragment;
    private TextView tvNoData;
    private Context context;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Read from the isHomeWork extra; true switches the screen to the replies of channelMessageId,
     * with one tab, no create button and a reduced menu.
     */
    private boolean isHomeWork = false;
    /**
     * Set once the pending-approval tab has been added from the menu, so selecting the item again
     * does not add a second copy.
     */
    private boolean isAlreadyAddPendingApproval = false;
    private FloatingActionButton create_message;
    /**
     * Read from the intent only in reply mode and 0 otherwise; it keys the per-channel replies
     * marker and is passed to the combined fragment and the replies tasks.
     */
    private long channelMessageId = 0;
    /**
     * Static, so all instances share this one field and it points at the view of the activity
     * created most recently; the first-time listeners stop and hide it.
     */
    public static ProgressView progressView;
    /**
     * True when the current user's role equals "user" ignoring case; decides between one combined
     * tab and separate inbox and sent tabs.
     */
    private boolean isParent;
    /**
     * Roles taken from the current user in inti and read by checkIgnoreRoleList.
     */
    List<String> ignoreRoleList;
    /**
     * Filled by createNewMessage for parents only.
     */
    private ArrayList<Child> children;

    /**
     * Notifications are cancelled only when the screen is opened with a MESSAGE_ID extra. inti
     * must run before setupViewPager, because it sets isParent, isHomeWork, channelMessageId,
     * viewPager and tabLayout, all of which setupViewPager reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.walllist_tab_activity);
        if (getIntent().hasExtra("MESSAGE_ID")) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
        inti();
        setupViewPager(viewPager);
    }

    /**
     * Reads the current user through UserPreferenceManager, so getCurrentUser must return a user
     * with a role at this point. Wires the toolbar, tabs and create button, then hides that button
     * when the Stop_Create_Message permission is present or in reply mode.
     */
    public void inti() {
        UserPreferenceManager upm = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
        UserResponse userResponse = upm.getCurrentUser();
        // isParent comes from the role on the current user object, while the other role checks in
        // this class read getUserRole instead.
        isParent = userResponse.getRole().equalsIgnoreCase("user");
        ignoreRoleList = userResponse.getIgnoreRoles();
        toolbar = findViewById(R.id.toolbar);
        tvNoData = findViewById(R.id.tvNoData);
        isHomeWork = getIntent().getBooleanExtra("isHomeWork", false);
        progressView = findViewById(R.id.progressView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);
        // The tabs follow the pager; the adapter itself is attached later in setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
        create_message = findViewById(R.id.create_message);

        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
        // Any failure while reading permissions is printed and reported to Crashlytics, and the
        // button keeps its current visibility.
        try {
            if (preferenceManager.getPermissions() != null) {
                for (Integer value : preferenceManager.getPermissions()) {
                    if (value == Constants.Permission.Stop_Create_Message.getValue()) {
                        if (create_message != null) {
                            create_message.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        create_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createNewMessage();
            }
        });
        // Reply mode takes its channel id from the intent, defaulting to 0, and titles the screen
        // as replies.
        if (isHomeWork) {
            channelMessageId = getIntent().getLongExtra("channelMessageId", 0);
            setTitle(context.getResources().getString(R.string.replies));
            create_message.setVisibility(View.GONE);
        } else {
            setTitle(context.getResources().getString(R.string.messages));
        }
    }

    /**
     * Tab order matters: inbox sits at index 0 and sent at index 1, which matches refreshWall's
     * from_position values and the setCurrentItem(2) in the menu handler. Parents and reply mode
     * get one combined fragment created with type 2, and the tab strip is hidden because there is
     * nothing to switch between.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        if (isParent || isHomeWork) {
            bothFragment = new WallFragment(context, 2, isHomeWork, channelMessageId);
            adapter.addFragment(bothFragment, getResources().getString(R.string.all_messages));
            tabLayout.setVisibility(View.GONE);

        } else {
            inboxFragment = new WallFragment(context, 0, isHomeWork, 0);
            outboxFragment = new WallFragment(context, 1, isHomeWork, 0);
            adapter.addFragment(inboxFragment, getResources().getString(R.string.inbox));
            adapter.addFragment(outboxFragment, getResources().getString(R.string.sent));
            UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            // The pending tab is added here only when the G7W64J module check passes and the role
            // is branchAdmin, coordinator, teacher or principal; the first three are compared
            // case-sensitively, principal ignoring case.
            if (Common.INSTANCE.checkModule(context, "G7W64J", loggedInUserId) && (preferenceManager.getUserRole().equals("branchAdmin") || preferenceManager.getUserRole().equals("coordinator")
                    || preferenceManager.getUserRole().equals("teacher") || preferenceManager.getUserRole().equalsIgnoreCase("principal"))) {
                pendingApprovalThreadFragment = new PendingApprovalThreadFragment();
                adapter.addFragment(pendingApprovalThreadFragment, getResources().getString(R.string.pending_for_approval));
            }
        }
        // Setting the adapter after all addFragment calls gives the pager its final page count for
        // this mode.
        viewPager.setAdapter(adapter);
    }

    /**
     * In reply mode help, navMore, search and the three approval items are hidden. Otherwise help
     * is hidden when the EURO73 module check passes or the flavor is one of the two daycare
     * flavors, and action_pending_approval ends hidden on every path through this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wall, menu);
        if (isHomeWork) {
            menu.findItem(R.id.action_help).setVisible(false);
            menu.findItem(R.id.navMore).setVisible(false);
            menu.findItem(R.id.action_pending_approval).setVisible(false);
            menu.findItem(R.id.action_approve).setVisible(false);
            menu.findItem(R.id.action_reject).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(false);
        } else {
            if (Common.INSTANCE.checkModule(context, "EURO73", loggedInUserId)
                    || Constants.APP_FLAVOR == Constants.AppFlavor.Daycarez || Constants.APP_FLAVOR == Constants.AppFlavor.Euro_Daycarez) {
                menu.findItem(R.id.action_help).setVisible(false);
            }
            menu.findItem(R.id.action_pending_approval).setVisible(false);
            UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            // With the module, branchAdmin, principal and coordinator get navMore made visible;
            // teachers lose approve; subAdmin and user lose approve and reject; any other role
            // keeps the inflated defaults.
            if (Common.INSTANCE.checkModule(context, "G7W64J", loggedInUserId)) {
                if (preferenceManager.getUserRole().equalsIgnoreCase("branchAdmin") || preferenceManager.getUserRole().equalsIgnoreCase("principal") || preferenceManager.getUserRole().equalsIgnoreCase("coordinator")) {
                    menu.findItem(R.id.navMore).setVisible(true);
                } else if (preferenceManager.getUserRole().equalsIgnoreCase("teacher")) {
                    menu.findItem(R.id.action_approve).setVisible(false);
                } else if (preferenceManager.getUserRole().equalsIgnoreCase("subAdmin") || preferenceManager.getUserRole().equalsIgnoreCase("user")) {
                    menu.findItem(R.id.action_pending_approval).setVisible(false);
                    menu.findItem(R.id.action_approve).setVisible(false);
                    menu.findItem(R.id.action_reject).setVisible(false);
                }
            } else {
                menu.findItem(R.id.action_pending_approval).setVisible(false);
                menu.findItem(R.id.action_approve).setVisible(false);
                menu.findItem(R.id.action_reject).setVisible(false);
            }
        }
        return true;
    }

    /**
     * Case-insensitive membership test of ignoreRole in ignoreRoleList, stopping at the first
     * match; a null or empty list gives false. With a non-empty list ignoreRole must not be null.
     * Example: list [Teacher] and argument teacher give true.
     */
    public boolean checkIgnoreRoleList(String ignoreRole) {
        boolean isEnabled = false;
        if (ignoreRoleList != null && ignoreRoleList.size() > 0) {
            if (ignoreRoleList.size() > 0) {
                for (int i = 0; i < ignoreRoleList.size(); i++) {

                    if (ignoreRole.equalsIgnoreCase(ignoreRoleList.get(i))) {
                        isEnabled = true;
                        break;
                    }
                }
            }
        }
        return isEnabled;
    }

    /**
     * Returns true for every item, so the event is consumed even for ids that none of the branches
     * handle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_search) {
            startActivity(new Intent(context, SearchMessageActivity.class));
        } else if (id == R.id.action_help) {
            Common.INSTANCE.navigateToHelp(context, "https://www.youtube.com/watch?v=1yhxK0qndHw");
        } else if (id == R.id.action_pending_approval) {
            // The pending fragment is appended after the existing tabs and the adapter is set
            // again so the pager picks up the new page count; index 2 lands on it when the pager
            // already holds inbox and sent.
            if (!isAlreadyAddPendingApproval) {
                adapter.addFragment(pendingApprovalThreadFragment, getResources().getString(R.string.pending_for_approval));
                viewPager.setAdapter(adapter);
                isAlreadyAddPendingApproval = true;
                viewPager.setCurrentItem(2);
            }
        } else if (id == R.id.action_approve) {
            startActivity(new Intent(context, MessageApproveActivity.class));
        } else if (id == R.id.action_reject) {
            startActivity(new Intent(context, MessageRejectActivity.class));
        }
        return true;
    }

    /**
     * Parents go through child selection: with exactly one child the contact list opens directly
     * with that child as child_details, choosing the academic list when the G7W64J module check
     * passes, while zero or several children open SelectChildActivity. Any other role opens
     * TagsContactsListActivity. CLEAR_TOP with SINGLE_TOP reuses an instance already on the back
     * stack instead of stacking another.
     */
    public void createNewMessage() {
        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
        if (preferenceManager.getUserRole().equalsIgnoreCase("user")) {
            // children.size() below requires getChildrenByParent to return a list rather than
            // null.
            children = db.getChildrenByParent(preferenceManager.getCurrentUser().getId());
            if (children.size() == 1) {
                Intent intent;
                if (Common.INSTANCE.checkModule(context, "G7W64J", loggedInUserId)) {
                    intent = new Intent(context, TagsContactsAcademicListActivity.class);
                } else {
                    intent = new Intent(context, TagsContactsListActivity.class);
                }
                intent.putExtra("child_details", children.get(0));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                startActivity(new Intent(context, SelectChildActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        } else {
            startActivity(new Intent(context, TagsContactsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }

    }


    /**
     * Chooses how to sync each time the screen becomes visible. A stored marker of 0 means nothing
     * has been loaded yet, so a first-time load runs with 200 items for branchAdmin or principal
     * and 100 for everyone else. A wall flag of MESSAGECREATED triggers loadMyWall(10) and flips
     * the flag to MESSAGECREPLY, so the next start takes the incremental path. Otherwise only
     * items newer than the marker are fetched, while both tab positions are told to reload
     * straight away.
     */
    @Override
    protected void onStart() {
        super.onStart();
        UserPreferenceManager userPreferences = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
        Boolean isRefresh = false;
        long startingDate;
        if (isHomeWork) {
            // Reply mode keeps its own marker per channelMessageId, separate from the wall's
            // newerThan.
            startingDate = userPreferences.getRepliesNewerThan(channelMessageId);
            if (startingDate == 0) {
                if (userPreferences.getUserRole().equalsIgnoreCase("branchAdmin") || userPreferences.getUserRole().equalsIgnoreCase("principal")) {
                    loadMyWall(200);
                } else {
                    loadMyWall(100);
                }
            } else if (userPreferences.getWallMessage().equalsIgnoreCase("MESSAGECREATED")) {
                loadMyWall(10);
                userPreferences.setWallMessage("MESSAGECREPLY");
            } else {
                // The replies task receives the context wrapped in a WeakReference, whereas
                // MyWallTask below takes the context directly.
                WallTask.MyWallRepliesTask task = new WallTask.MyWallRepliesTask(new WeakReference<Context>(context), repliesLoadNewerThanListener, false, WallTask.WallLoadingType.NEWER_THAN, 10, loggedInUserId, channelMessageId, isRefresh);
                task.execute(startingDate);
                refreshWall(0, 0);
                refreshWall(0, 1);
            }
        } else {
            startingDate = userPreferences.getNewerThan();
            if (startingDate == 0) {
                if (userPreferences.getUserRole().equalsIgnoreCase("branchAdmin") || userPreferences.getUserRole().equalsIgnoreCase("principal")) {
                    loadMyWall(200);
                } else {
                    loadMyWall(100);
                }
            } else if (userPreferences.getWallMessage().equalsIgnoreCase("MESSAGECREATED")) {
                loadMyWall(10);
                userPreferences.setWallMessage("MESSAGECREPLY");
            } else {
                Log.d("FlowCheck", "onStart");
                WallTask.MyWallTask task = new WallTask.MyWallTask(context, myWallLoadNewerthanListener, false, WallTask.WallLoadingType.NEWER_THAN, 0, loggedInUserId, isRefresh);
                task.execute(startingDate);
                refreshWall(0, 0);
                refreshWall(0, 1);
            }

        }

    }

    /**
     * Registers the three receivers on each resume. The push action is suffixed with
     * loggedInUserId, so only that user's pushes match, and RECEIVER_NOT_EXPORTED limits delivery
     * to broadcasts sent from within this app. The Stop_Create_Message check is repeated so the
     * button is hidden again on every resume whenever the permission is present.
     */
    @Override
    protected void onResume() {

        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rennonor.pushnotification_" + loggedInUserId);
        ContextCompat.registerReceiver(this, receiver,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter intentFilterBackground = new IntentFilter();
        intentFilterBackground.addAction("com.rennonor.backgroundToForgroundInWall");
        ContextCompat.registerReceiver(this, receiverBackground,intentFilterBackground,ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter intentFilterRefresh = new IntentFilter();
        intentFilterRefresh.addAction("com.rennonor.refreshlist");
        ContextCompat.registerReceiver(this, refreshList,intentFilterRefresh,ContextCompat.RECEIVER_NOT_EXPORTED);

        UserPreferenceManager userPreferences = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
        try {
            if (userPreferences.getPermissions() != null) {
                if (userPreferences.hasPermission(Constants.Permission.Stop_Create_Message)) {
                    if (create_message != null) {
                        create_message.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * In reply mode loadCount is not consulted and a FIRST_TIME replies load always runs.
     * Otherwise 10 selects an incremental fetch from the stored newerThan marker with an immediate
     * reload of both tabs, and any other count runs a FIRST_TIME load of that many items from 0.
     * That load uses the thread pool executor, so it can run alongside other AsyncTasks instead of
     * queueing on the default serial executor. Exceptions are only printed.
     */
    public void loadMyWall(int loadCount) {
        try {
            UserPreferenceManager pref = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            long newerThan = pref.getNewerThan();
            if (isHomeWork) {
                WallTask.MyWallRepliesTask myRepliesTask = new WallTask.MyWallRepliesTask(new WeakReference<>(context), myRepliesListener, false, WallTask.WallLoadingType.FIRST_TIME, 10, loggedInUserId, channelMessageId, true);
                myRepliesTask.execute((long) 0);
            } else {
                if (loadCount == 10) {
                    WallTask.MyWallTask myWallNewerThanTask = new WallTask.MyWallTask(context, myWallLoadNewerthanListener, false, WallTask.WallLoadingType.NEWER_THAN, 0, loggedInUserId, false);
                    myWallNewerThanTask.execute(newerThan);
                    refreshWall(0, 0);
                    refreshWall(0, 1);
                } else {
                    WallTask.MyWallTask myWallTask = new WallTask.MyWallTask(context, myWallListener, false, WallTask.WallLoadingType.FIRST_TIME, loadCount, loggedInUserId, true);
                    myWallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (long) 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnAdd) {
            startActivity(new Intent(context, TagsContactsListActivity.class));
        }
    }

    /**
     * This receiver and the push receiver both reload tab position 0 with sync 1; refreshList
     * reloads position 1 with sync 0. For parents and reply mode both positions reach
     * bothFragment.
     */
    private final BroadcastReceiver receiverBackground = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWall(1, 0);
        }
    };
    private final BroadcastReceiver refreshList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWall(0, 1);
        }
    };

    /**
     * Undoes the registrations made in onResume. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and the catch prints that
     * and carries on with nothing else done.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            if (receiverBackground != null) {
                unregisterReceiver(receiverBackground);
            }
            if (refreshList != null) {
                unregisterReceiver(refreshList);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // from_position selects the inbox (0) or sent (1) tab; parents and replies use the single combined tab
    protected void refreshWall(int sync, int from_position) {
        // In combined mode both positions reach bothFragment, so the paired refreshWall(0, 0) and
        // refreshWall(0, 1) calls in this class reload it twice.
        if (isParent || isHomeWork) bothFragment.loadListData(sync);
        else {
            switch (from_position) {
                case 0:
                    inboxFragment.loadListData(sync);
                    break;
                case 1:
                    outboxFragment.loadListData(sync);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles FIRST_TIME wall loads. Both markers only move forward: a stored 0 is replaced by
     * whatever arrives, and otherwise the larger value wins. Example: with a stored newerThan of
     * 1000, receiving 900 keeps 1000 and receiving 1200 stores 1200. The items are written through
     * db before both tab positions reload and their shimmers stop.
     */
    private CustomListener.MyWallListener myWallListener = new CustomListener.MyWallListener() {
        @Override
        public void onSuccess(ArrayList<Wall> data, long olderThan, long newerThan) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            UserPreferenceManager pref = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
            pref.setProgressBarStoped(true);
            if (pref.getNewerThan() == 0) {
                pref.setNewerThan(newerThan);
            } else if (newerThan > pref.getNewerThan()) {
                pref.setNewerThan(newerThan);
            }
            if (pref.getOlderThan() == 0) {
                pref.setOlderThan(olderThan);
            } else if (olderThan > pref.getOlderThan()) {
                pref.setOlderThan(olderThan);
            }
            db.addWallItems(data, true);
            Log.d("FlowCheck1",data.size()+"w1");
            refreshWall(0, 0);
            refreshWall(0, 1);
            if (isParent || isHomeWork) bothFragment.stopShimmer();
            else {
                inboxFragment.stopShimmer();
                outboxFragment.stopShimmer();
            }
            adapter.setSupportsRefresh(true);
            adapter.notifyDataSetChanged();
        }

        // On failure the markers stay as they were, so the next onStart chooses the same kind of
        // load again. The error text is shown when present, else the generic msg_error string.
        @Override
        public void onError(String error) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            UserPreferenceManager pref = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
            pref.setProgressBarStoped(true);
            if (isParent || isHomeWork) bothFragment.stopShimmer();
            else {
                inboxFragment.stopShimmer();
                outboxFragment.stopShimmer();
            }
            if (error != null) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
            }


        }
    };
    /**
     * Handles the FIRST_TIME replies load. tvNoData appears only for a non-null empty list, and a
     * null list leaves it hidden. Only the per-channel newer marker moves, by the same
     * forward-only rule as the wall markers; olderThan is not stored here.
     */
    private CustomListener.MyWallListener myRepliesListener = new CustomListener.MyWallListener() {
        @Override
        public void onSuccess(ArrayList<Wall> data, long olderThan, long newerThan) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            UserPreferenceManager pref = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
            pref.setProgressBarStoped(true);
            if (data != null && data.size() <= 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            if (pref.getRepliesNewerThan(channelMessageId) == 0) {
                pref.setRepliesNewerThan(channelMessageId, newerThan);
            } else if (newerThan > pref.getRepliesNewerThan(channelMessageId)) {
                pref.setRepliesNewerThan(channelMessageId, newerThan);
            }
            db.addWallItems(data, true);
            refreshWall(0, 0);
            refreshWall(0, 1);
            adapter.setSupportsRefresh(true);
            adapter.notifyDataSetChanged();

        }


        @Override
        public void onError(String error) {
            progressView.stop();
            progressView.setVisibility(View.GONE);
            UserPreferenceManager pref = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
            pref.setProgressBarStoped(true);
            if (error != null) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.msg_error, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Fired by the per-user push action registered in onResume.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWall(1, 0);
        }
    };

    /**
     * Handles incremental wall fetches. After both markers move forward, each item is applied in
     * order: deleted items are removed through db, and the rest go through
     * addChatFromNewerThanAndPush. When that returns true for the thread named by
     * WallCommentListActivity.currentThreadId, a broadcast tells that screen to refresh. Unlike
     * the first-time listener it never touches progressView.
     */
    private CustomListener.MyWallListener myWallLoadNewerthanListener = new CustomListener.MyWallListener() {
        @Override
        public void onSuccess(ArrayList<Wall> data, long olderThan, long newerThan) {
            UserPreferenceManager pref = UserPreferenceManager.Companion.forUser(loggedInUserId,context);
            if (pref.getOlderThan() == 0) {
                pref.setOlderThan(olderThan);
            } else if (olderThan > pref.getOlderThan()) {
                pref.setOlderThan(olderThan);
            }
            if (pref.getNewerThan() == 0) {
                pref.setNewerThan(newerThan);
            } else if (newerThan > pref.getNewerThan()) {
                pref.setNewerThan(newerThan);
            }
            for (Wall tempData : data) {
                if (tempData.isDeleted()) {
                    db.deleteWallItem(tempData);
                } else if (db.addChatFromNewerThanAndPush(tempData)) {
                    // The thread id is turned into a string and compared ignoring case against the
                    // open thread's id.
                    if (WallCommentListActivity.currentThreadId.equalsIgnoreCase("" + tempData.getThreadId())) {
                        Intent intent = new Intent();
                        intent.setAction("com.rennonor.backgroundToForground");
                        // This action differs from "com.rennonor.backgroundToForgroundInWall", which
                        // this screen listens for, so the broadcast reaches the open thread screen
                        // without looping back into receiverBackground here.
                        context.sendBroadcast(intent);
                        refreshWall(0, 0);
                        refreshWall(0, 1);
                    }
                }
            }
            Log.d("FlowCheck1",data.size()+"W");
            refreshWall(0, 0);
            refreshWall(0, 1);
            // The null checks let this callback stop shimmers even when the fragments for the
            // current mode were never created.
            if (isParent || isHomeWork) {
                if (bothFragment != null) {
                    bothFragment.stopShimmer();
                }
            } else {
                if (inboxFragment != null && outboxFragment != null) {
                    inboxFragment.stopShimmer();
                    outboxFragment.stopShimmer();

                }
            }
            // Runs on success and on error alike, and any exception it throws is only printed.
            try {
                db.addUnReadStatus("ECBA73", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String error) {
            if (isParent || isHomeWork) {
                if (bothFragment != null) {
                    bothFragment.stopShimmer();
                }
            } else {
                if (inboxFragment != null && outboxFragment != null) {
                    inboxFragment.stopShimmer();
                    outboxFragment.stopShimmer();

                }
            }
            try {
                db.addUnReadStatus("ECBA73", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * Handles incremental replies fetches with the same per-item handling as the wall version, but
     * only the per-channel newer marker moves and no shimmer is stopped.
     */
    private CustomListener.MyWallListener repliesLoadNewerThanListener = new CustomListener.MyWallListener() {
        @Override
        public void onSuccess(ArrayList<Wall> data, long olderThan, long newerThan) {
            UserPreferenceManager pref = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            if (pref.getRepliesNewerThan(channelMessageId) == 0) {
                pref.setRepliesNewerThan(channelMessageId, newerThan);
            } else if (newerThan > pref.getRepliesNewerThan(channelMessageId)) {
                pref.setRepliesNewerThan(channelMessageId, newerThan);
            }

            for (Wall tempData : data) {
                if (tempData.isDeleted()) {
                    db.deleteWallItem(tempData);
                } else if (db.addChatFromNewerThanAndPush(tempData)) {
                    if (WallCommentListActivity.currentThreadId.equalsIgnoreCase("" + tempData.getThreadId())) {
                        Intent intent = new Intent();
                        intent.setAction("com.rennonor.backgroundToForground");
                        context.sendBroadcast(intent);
                        refreshWall(0, 0);
                        refreshWall(0, 1);
                    }
                }
            }
            Log.d("FlowCheck1",data.size()+"R");
            refreshWall(0, 0);
            refreshWall(0, 1);
            try {
                db.addUnReadStatus("ECBA73", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An error leaves the channel marker unchanged; only the unread-status write runs.
        @Override
        public void onError(String error) {
            try {
                db.addUnReadStatus("ECBA73", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Nested single-method callback type whose onSuccess takes no arguments and returns nothing.
     */
    public interface WallRefreshListener {
        void onSuccess();
    }

}
