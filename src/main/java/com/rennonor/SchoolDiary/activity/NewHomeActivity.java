/*
 * Runs the school diary home screen: a collapsing toolbar with the school name and round logo, a
 * horizontal row of menu tiles with counts, a drawer with settings, and a vertical notification
 * list. Notifications are fetched from the server into the local database by the notification
 * tasks, then read back from the database in pages of 100 using notificationOffset. Scrolling to
 * the end reads the next page, and if the database has nothing more it asks the server for older
 * items. The loading flag stops a second page request from starting while one is still running.
 * Picking and cropping a photo uploads it for the profile selected in the header fragment.
 */
package com.rennonor.SchoolDiary.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.BackgroundService;
import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.adapter.NewHomeAdapter;
import com.rennonor.SchoolDiary.adapter.NotificationListAdapter;
import com.rennonor.SchoolDiary.adapter.ProfileAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.NotificationTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.fragments.HeaderFragment;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.listener.SchoolDiaryDrawerListener;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.FeesData;
import com.rennonor.SchoolDiary.pojo.HomeMenu;
import com.rennonor.SchoolDiary.pojo.Notifications;
import com.rennonor.SchoolDiary.pojo.Payment;
import com.rennonor.SchoolDiary.pojo.Photo;
import com.rennonor.SchoolDiary.pojo.Profile;
import com.rennonor.SchoolDiary.pojo.ProfileData;
import com.rennonor.SchoolDiary.pojo.Summary;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeActivity extends BaseActivity implements SettingFragment.SettingFragmentListener {

    /**
     * Set to this activity in onCreate. The listeners and tasks below use it as their Context.
     */
    private Context context;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    /**
     * Set by the AppBarLayout offset listener: false once the bar has scrolled more than 200 px
     * away, true otherwise.
     */
    private boolean appBarExpanded = true;
    private CollapsingToolbarLayout collapsingToolbar;
    private RecyclerView recyclerViewList, horizontalScrollView;
    private NewHomeAdapter newHomeAdapter;
    private Menu collapsedMenu;
    private ImageView imgSchoolLogo;
    private HeaderFragment headerFragment;
    private DrawerLayout drawerLayout;
    private LinearLayoutManager layoutManager;
    private ArrayList<ProfileData> profiles;
    /**
     * Read once when the activity is built. Every preference, task and adapter call in this class
     * is scoped to this user id.
     */
    private long loggedInUserId = AppRennonor.getLoggedInUserId();
    /**
     * Path of the image being handled. Request 1 compresses the file already at this path, request
     * 2 sets it from the gallery URI, and PIC_CROP replaces it with the cropped file's path.
     */
    public String imageFilePath;
    private Uri mImgURI;
    /**
     * Request code for the crop screen started by startCropImage. onActivityResult uses it to tell
     * the crop result apart from requests 1 and 2.
     */
    private static final int PIC_CROP = 8;
    /**
     * Shown while an older page of notifications is loading and hidden when the page arrives or
     * the request fails.
     */
    public ProgressBar progressBar;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables can
        // be used from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status-bar notification with id 0 is cancelled so that opening the home screen
        // clears it. initViews must run before setLists because setLists needs the horizontal
        // RecyclerView that initViews finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home_activity);
        context = this;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
        initViews();
        setLists();
    }

    /**
     * Finds and wires every view, and reads the school name and logo from the cached
     * school-details JSON. It then attaches the paging scroll listener and the app-bar collapse
     * listener, and starts the first notification fetch. The scroll listener reads the
     * notificationOffset, loading, db and adapter fields, so those must be set up here before any
     * scroll can happen.
     */
    public void initViews() {
        UserPreferenceManager preferenceManager = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        toolbar = findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // The navigation button opens the drawer. It does not go through onOptionsItemSelected.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        recyclerViewList = (RecyclerView) findViewById(R.id.recyclerViewList);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerViewList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerViewList.setLayoutManager(layoutManager);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);

        // The school details are stored as JSON in the user's preferences and parsed with Gson
        // into Authorization.School. Its name becomes the collapsing toolbar title.
        Authorization.School school = new Gson().fromJson(preferenceManager.getSchoolDetails(),
                Authorization.School.class);
        String schoolName = school.getName();

        collapsingToolbar.setTitle(schoolName);
        imgSchoolLogo = findViewById(R.id.imgSchoolLogo);
        progressBar = findViewById(R.id.progressBar);



        FragmentManager fragmentManager;
        fragmentManager = getSupportFragmentManager();
        headerFragment = (HeaderFragment) fragmentManager.findFragmentById(R.id.headerFragment);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // Each time the drawer finishes opening, the SettingFragment in the drawer is told through
        // onDrawerOpen, so it can refresh what it shows.
        drawerLayout.addDrawerListener(new SchoolDiaryDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {

                SettingFragment settingFragment = (SettingFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.settingFragment);
                settingFragment.onDrawerOpen();
            }
        });

        // The list starts empty with an adapter attached, so the RecyclerView has an adapter
        // before any data arrives. showData later replaces both the list and the adapter.
        notificationsNewList = new ArrayList<>();
        notificationListAdapter = new NotificationListAdapter(context, notificationsNewList,loggedInUserId);
        recyclerViewList.setAdapter(notificationListAdapter);

        // Show the cached school logo if present, otherwise load it from its URL
        Authorization.School schoolDetails = new Gson().fromJson(preferenceManager.getSchoolDetails(), Authorization.School.class);
        // The cache file name is the school name with spaces changed to underscores, followed by a
        // fixed suffix. For example "Green Park" becomes "Green_Park" plus that suffix, stored in
        // the app's files directory.
        File file = new File(context.getFilesDir(), schoolDetails.getName().replace(' ', '_') + "9876556789_school_logo.png");
        if (file.exists()) {
            Bitmap bitmap = IOUtils.decodeFile(file);
            // The cached file is decoded and re-encoded as PNG bytes at quality 100, and Glide
            // loads those bytes. If decoding returns null, nothing is written and the byte array
            // is empty.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
            byte[] imageBytes = baos.toByteArray();
            Glide.with(context).asBitmap().load(imageBytes).centerCrop().into(new BitmapImageViewTarget(imgSchoolLogo) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Both branches wrap the loaded bitmap in a circular RoundedBitmapDrawable, so
                    // the logo is always shown as a circle.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imgSchoolLogo.setImageDrawable(circularBitmapDrawable);
                }
            });


        } else {
            // No cached file exists, so the logo URL and school name go to IOUtils.loadSchoolLogo,
            // while Glide loads the same URL directly for display.
            String imageUrl = schoolDetails.getLogo();
            IOUtils.loadSchoolLogo(imageUrl, schoolDetails.getName(), context);
            Glide.with(context).asBitmap().load(imageUrl).centerCrop().into(new BitmapImageViewTarget(imgSchoolLogo) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imgSchoolLogo.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging is checked only on a downward scroll (dy > 0). Upward scrolls and layout
                // passes with dy of 0 are ignored.
                if (dy > 0) //check for scroll down
                {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // The end is reached when the visible rows plus the first visible position
                        // cover all items. For example, 8 visible rows starting at position 92
                        // with 100 items gives 100 ≥ 100, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Clearing loading before the work starts blocks further scroll events
                            // from starting a second request for the same page.
                            loading = false;

                            progressBar.setVisibility(View.VISIBLE);

                            List<Notifications> notificationsOlderThan = new ArrayList<>();
                            // Reads the next block of up to 100 rows from the local database,
                            // starting at notificationOffset.
                            notificationsOlderThan = db.getAllNotification(notificationOffset);

                            if (notificationsOlderThan.size() > 0) {
                                // The database still had rows, so they are appended, the offset
                                // moves forward by 100, and loading is turned back on at once.
                                loading = true;
                                notificationsNewList.addAll(notificationsOlderThan);
                                notificationListAdapter.notifyDataSetChanged();
                                notificationOffset = notificationOffset + 100;
                                progressBar.setVisibility(View.GONE);

                            }

                            Logger.logger("notificationsNewList2 =" + notificationsNewList.size());

                            // The database has no more rows, so the server is asked for
                            // notifications older than the stored older-than id. loading stays
                            // false until notificationOlderThanListener sets it back to true on
                            // success or error.
                            if (notificationsOlderThan.size() == 0) {

                                UserPreferenceManager preferenceManager =
                                        UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                                new NotificationTask.OlderThanNotificationTask(notificationOlderThanListener,
                                        preferenceManager.getNotificationOlderThan(), context, true,loggedInUserId).execute();


                            }
                        }
                    }
                }
            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The 200 px threshold splits collapsed from expanded. For example, an offset of
                // -250 gives 250 > 200, so appBarExpanded becomes false. The options menu is
                // invalidated on every offset change, in both branches.
                if (Math.abs(verticalOffset) > 200) {
                    appBarExpanded = false;
                    invalidateOptionsMenu();
                } else {
                    appBarExpanded = true;
                    invalidateOptionsMenu();
                }
            }
        });


        // The menu tiles scroll sideways. This layout manager is separate from the vertical one
        // used by the notification list.
        LinearLayoutManager layoutManagerHorizontal
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalScrollView.setLayoutManager(layoutManagerHorizontal);

        loadNotificationData();
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen. It reloads the header profiles after a delay and
        // rebuilds the tiles so their counts are current.
        super.onResume();
        setProfiles();
        setLists();


        // Starting the background service, reading the role, the summary call and the location
        // update share one try block. If an earlier step throws, the later steps are skipped and
        // resume still goes ahead.
        try {
            startService(BackgroundService.getIntent(context, loggedInUserId));
            String role = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole();
            // The summary request is made only when the role is not "user", compared without
            // regard to case.
            if (!role.equalsIgnoreCase("user")) {
                summaryAPICall();
            }
            updateUserLocation(loggedInUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values reused by the scroll listener on each downward scroll: the number of visible rows,
     * the total item count, and the first visible position.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    /**
     * Starts the first server fetch of notifications. notificationGetListener stores the results
     * in the database and then shows the first page.
     */
    public void loadNotificationData() {

        UserPreferenceManager preferenceManager =
                UserPreferenceManager.Companion.forUser(loggedInUserId, context);

        new NotificationTask.GetAllNotificationTask(context, notificationGetListener,
                false, loggedInUserId).execute();
    }

    /**
     * Handles the result of the first fetch. The response holds a "notifications" array plus
     * newerThanId and olderThanId. The array is converted to Notifications objects and stored with
     * addAndUpdateNotification(list, true). Only when that call returns true are both ids saved,
     * so later newer or older requests start from what is actually stored.
     */
    CustomListener.StringListener notificationGetListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, long userId) {

            Notifications responseNotifications = new Gson().fromJson(response, Notifications.class);
            UserPreferenceManager preferenceManager =
                    UserPreferenceManager.Companion.forUser(loggedInUserId, context);
            preferenceManager.setNotificationNewerThan(responseNotifications.newerThanId);

            if (response != null && !TextUtils.isEmpty(response)) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONObject(response).getJSONArray("notifications");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Type listGetType = new TypeToken<List<Notifications>>() {
                }.getType();
                // The JSON array is converted back to a string so Gson can turn it into a
                // List<Notifications>, using the TypeToken type.
                notificationList = new Gson().fromJson((jsonArray.toString()), listGetType);
                boolean dataInsertGet = db.addAndUpdateNotification(notificationList, true);
                Logger.logger("dataInsertGet = " + dataInsertGet);
                if (dataInsertGet) {
                    preferenceManager.setNotificationNewerThan(responseNotifications.newerThanId);
                    Logger.logger("NewerThanIDGet = " + preferenceManager.getNotificationNewerThan());
                    preferenceManager.setNotificationOlderThan(responseNotifications.olderThanId);
                }
            }
            // showData runs after a success and also after an error, so rows already in the
            // database are shown even when the server cannot be reached.
            showData();
        }

        @Override
        public void onError(String response) {
            showData();
        }

        @Override
        public void onUnauthorized() {
        }
    };

    /**
     * Replaces the list with the page at the current offset, then moves the offset forward by 100.
     * For example, the first call reads from 0 and leaves the offset at 100, so the next scroll
     * page starts at 100. A new adapter is built and attached each time, and the progress bar is
     * hidden.
     */
    private void showData() {

        notificationsNewList = db.getAllNotification(notificationOffset);
        notificationOffset = (notificationOffset + 100);

        Logger.logger("notificationsNewListSize  =" + notificationsNewList.size());
        Logger.logger("notificationsNewList  =" + new Gson().toJson(notificationsNewList));

        notificationListAdapter = new NotificationListAdapter(context, notificationsNewList,loggedInUserId);
        recyclerViewList.setAdapter(notificationListAdapter);
        notificationListAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Handles a newer-than response. The newer-than id is saved first, then the items are stored
     * with addAndUpdateNotification(list, false). The result of the second store call decides
     * whether both ids are saved again, and the list is redrawn through showData. Errors and
     * unauthorized responses do nothing here.
     */
    CustomListener.StringListener notificationNewerThanListener = new CustomListener.StringListener() {
        @Override
        public void onSuccess(String response, long userId) {
            JSONArray jsonArray = null;
            if (response != null && !TextUtils.isEmpty(response)) {

                UserPreferenceManager preferenceManager =
                        UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                Notifications responseNotifications = new Gson().fromJson(response, Notifications.class);
                preferenceManager.setNotificationNewerThan(responseNotifications.newerThanId);
                try {
                    jsonArray = new JSONObject(response).getJSONArray("notifications");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Type listType = new TypeToken<List<Notifications>>() {
                }.getType();
                notificationList = new Gson().fromJson((jsonArray.toString()), listType);
                db.addAndUpdateNotification(notificationList, false);
                boolean dataInsert = db.addAndUpdateNotification(notificationList, false);
                if (dataInsert) {
                    Logger.logger("NewerThanID = " + responseNotifications.newerThanId);
                    preferenceManager.setNotificationNewerThan(responseNotifications.newerThanId);
                    preferenceManager.setNotificationOlderThan(responseNotifications.olderThanId);

                }
            }
            showData();
        }

        @Override
        public void onError(String response) {
        }

        @Override
        public void onUnauthorized() {
        }


    };

    /**
     * The home item opens SettingActivity. CLEAR_TOP with SINGLE_TOP reuses an instance already on
     * the back stack instead of stacking a new one.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                startActivity(new Intent(context, SettingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the tile row from getMenuItems. Any exception while building the adapter is logged,
     * and the previous adapter stays in place.
     */
    private void setLists() {
        ArrayList<HomeMenu> menuList = getMenuItems();
        try {
            newHomeAdapter = new NewHomeAdapter(context, menuList,loggedInUserId);
            horizontalScrollView.setAdapter(newHomeAdapter);
            newHomeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the menu resource into HomeMenu tiles for this user, then sets a caption and count on
     * each tile by its menu id. Counts come from the cached Summary when there is one. Otherwise
     * messages fall back to the database count, and events, transport, daycare, attendance and
     * noticeboard fall back to "0". Tiles whose content is only seen by opening them show "-".
     * Menu ids not listed here keep whatever parseXml set.
     */
    private ArrayList<HomeMenu> getMenuItems() {
        Common common = Common.INSTANCE;
        ArrayList<HomeMenu> homeMenus = common.parseXml(context, R.menu.menu,loggedInUserId);
        Summary summary = UserPreferenceManager.Companion.forUser(loggedInUserId).getSummary();
        for (HomeMenu homeMenu : homeMenus) {
            int menuId = homeMenu.getMenuId();
            if (menuId == R.id.menu_my_wall) {
                homeMenu.setNotification(getResources().getString(R.string.messages_for_today));
                if (summary != null) {
                    homeMenu.setNotificationCount(summary.getUnreadMessages()+"");
                } else {
                    int unReadMessages = db.getUnReadMessages();
                    homeMenu.setNotificationCount(unReadMessages + "");
                }

            } else if (menuId == R.id.menu_events) {
                if (summary != null) {
                    homeMenu.setNotificationCount(summary.getEvents() + "");
                } else {
                    homeMenu.setNotificationCount("0");
                }
                homeMenu.setNotification(getResources().getString(R.string.event_for_today));
            } else if (menuId == R.id.menu_media) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                // The media count adds together media rows, channel media paths, exam report media
                // paths and locally saved fee receipts. For example, 5 + 2 + 1 + 3 gives "11".
                int mediaCount = db.getAllMediaCount() + db.getAllChannelMediaPaths().size() + db.getExamReportMediaPaths().size() + getFeesReceiptCount();
                homeMenu.setNotificationCount(mediaCount + "");
            } else if (menuId == R.id.menu_contacts) {
                homeMenu.setNotification("");
                int contactCount = db.getAllContactCount();
                homeMenu.setNotificationCount(contactCount + "");
                // The empty caption set just above is replaced here by the contacts string.
                homeMenu.setNotification(getResources().getString(R.string.contacts));
            } else if (menuId == R.id.menu_transport) {
                if (summary != null && summary.getTracker() != null) {
                    homeMenu.setNotificationCount(summary.getTracker().getTrips() + "");
                } else {
                    homeMenu.setNotificationCount("0");
                }
                homeMenu.setNotification(getResources().getString(R.string.trips_today));
            } else if (menuId == R.id.menu_daycare) {
                if (summary != null) {
                    int daycareReports = summary.getDaycareReports();
                    // One report and several reports set the same caption and show the count. Zero
                    // reports shows "0" with the no-reports caption.
                    if (daycareReports == 0) {
                        homeMenu.setNotificationCount("0");
                        homeMenu.setNotification(getResources().getString(R.string.no_reports_today));
                    } else if (daycareReports == 1) {
                        homeMenu.setNotificationCount(summary.getDaycareReports() + "");
                        homeMenu.setNotification(getResources().getString(R.string.report_today));
                    } else {
                        homeMenu.setNotificationCount(summary.getDaycareReports() + "");
                        homeMenu.setNotification(getResources().getString(R.string.report_today));
                    }
                } else {
                    homeMenu.setNotificationCount("0");
                    homeMenu.setNotification(getResources().getString(R.string.no_reports_today));
                }
            } else if (menuId == R.id.menu_attendance) {
                homeMenu.setNotification(getResources().getString(R.string.present_today));
                if (summary != null && summary.getAttendances() != null) {
                    // Attendance is shown as present over total, for example "18 / 25". Without
                    // attendance data it shows "0".
                    homeMenu.setNotificationCount(summary.getAttendances().getTotalPresent() + " / " + summary.getAttendances().getAllStudents());
                } else {
                    homeMenu.setNotificationCount("0");
                }
            } else if (menuId == R.id.menu_fees) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                homeMenu.setNotificationCount("-");
            } else if (menuId == R.id.menu_incident) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                homeMenu.setNotificationCount("-");
            } else if (menuId == R.id.menu_exam_report) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                homeMenu.setNotificationCount("-");
            } else if (menuId == R.id.menu_time_table) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                homeMenu.setNotificationCount("-");
            } else if (menuId == R.id.menu_library) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                homeMenu.setNotificationCount("-");
            } else if (menuId == R.id.menu_store) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                homeMenu.setNotificationCount("-");
            } else if (menuId == R.id.menu_health_records) {
                homeMenu.setNotification(getResources().getString(R.string.click_to_view));
                homeMenu.setNotificationCount("-");
            } else if (menuId == R.id.menu_noticeboard) {
                homeMenu.setNotification(getResources().getString(R.string.new_text));
                if (summary != null) {
                    homeMenu.setNotificationCount(summary.getChannelMessages()+ "");
                } else {
                    homeMenu.setNotificationCount("0");
                }

            }
        }
        return homeMenus;
    }

    /**
     * Counts the fee payments that have a local receipt, across the fee records stored under child
     * id 0L. For example, two records holding 3 and 1 payments, with receipts on two of them,
     * return 2. The records are read twice, and the second read is only checked for null before
     * the first is walked.
     */
    public int getFeesReceiptCount() {
        List<FeesData> feesDataList = new ArrayList<>();
        feesDataList = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getFeesChild(0L);
        List<FeesData> feesDataNew = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getFeesChild(0L);
        List<Payment> paymentList;
        int feeCount = 0;
        if (feesDataNew != null) {
            for (FeesData feesData : feesDataList) {
                paymentList = new ArrayList<>();
                paymentList = feesData.getPayments();
                for (Payment payment : paymentList) {
                    if (payment.getLocalFeeReceipt() != null) {
                        feeCount = feeCount + 1;
                    }

                }
            }
        }
        return feeCount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The background time is recorded on every result, before the result code is checked.
        PreferenceManagerKt.INSTANCE.setBackgroundTime(DateUtils.getCurrentTime(), this);
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelled or failed picks leave imageFilePath and
        // the profiles unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // Request 1 compresses the image already at imageFilePath and sends the
                        // compressed file to the crop screen. Any failure shows the image-size
                        // toast.
                        imageFilePath = BitmapUtils.compressImage(imageFilePath, context);
                        startCropImage(new File(imageFilePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.bitmap_size_exceed_please_select_another_image), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    try {
                        // Request 2 turns the gallery content URI into a file path before
                        // cropping. If that fails, the same image-size toast is shown.
                        mImgURI = data.getData();
                        imageFilePath = BitmapUtils.getPath(AppRennonor.getAppContext(), mImgURI);
                        Logger.logger("imageFilePathGAL = " + imageFilePath);
                        startCropImage(new File(imageFilePath));

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.bitmap_size_exceed_please_select_another_image), Toast.LENGTH_SHORT).show();
                    }
                    break;

                case PIC_CROP:
                    try {
                        // The crop screen returns the cropped file path in the "image-path" extra.
                        // A null path means there is nothing to apply.
                        imageFilePath = data.getStringExtra("image-path");
                        Logger.logger("imageFilePathCAM = " + imageFilePath);
                        if (imageFilePath != null) {
                            // The crop result is applied to the profile at
                            // ProfileAdapter.selectedPos. profiles are loaded here if setProfiles
                            // has not run yet.
                            if (profiles == null) {
                                profiles = IOUtils.getAllProfiles(context, loggedInUserId);
                                headerFragment.changeProfile(profiles, NewHomeActivity.this);
                            }
                            // ProfileAdapter.selectedPos is a static position in profiles. The
                            // local image path is set first, so the header shows the new picture
                            // before the upload finishes.
                            profiles.get(ProfileAdapter.selectedPos).setImagePath(imageFilePath);
                            headerFragment.getProfileAdapter().notifyDataSetChanged();
                            String role = UserPreferenceManager.Companion.forUser(loggedInUserId, context).getUserRole();
                            // A "user" role uploads the picture as a Child through
                            // AttendanceTask.AddChildProfile. Any other role uploads it as its own
                            // Profile through UserTask.UpdateProfileTask.
                            if (role.equalsIgnoreCase("user")) {

                                ProfileData profileData = profiles.get(ProfileAdapter.selectedPos);
                                final Child child = new Child();
                                child.setId(profileData.getId());
                                child.setImagePath(imageFilePath);

                                Photo photo = new Photo();
                                try {
                                    FileInputStream f1 = new FileInputStream(imageFilePath);
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                                    byte[] buf = new byte[1024];
                                    int count = 0;

                                    // The whole file is copied in 1024-byte chunks and then
                                    // Base64-encoded. With DEFAULT flags the output includes line
                                    // breaks. If reading fails, the Photo is sent without a
                                    // stream.
                                    while ((count = f1.read(buf)) != -1) {
                                        bos.write(buf, 0, count);
                                    }
                                    String encoded = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                                    photo.setStream(encoded);
                                    photo.setMimeType("image/jpg");
                                    f1.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                child.setPhoto(photo);
                                ArrayList<Child> linkedChild = new ArrayList<>();
                                linkedChild.add(child);

                                TaskExecutor.execute(new AttendanceTask.AddChildProfile(new CustomListener.ResponseListener() {

                                    @Override
                                    public void onSuccess(String response, long userId) {
                                        Logger.logger("Profile pic updated");
                                        headerFragment.getProfileAdapter().notifyDataSetChanged();
                                        // On success the picture path is saved under the child id
                                        // as a string, and setProfiles reloads the header from
                                        // storage. On error a generic error toast is shown.
                                        UserPreferenceManager.Companion.forUser(userId, context)
                                                .setProfilePicPath("" + child.getId(), child.getImagePath());
                                        setProfiles();
                                    }

                                    @Override
                                    public void onError(String response, long userId) {
                                        Toast.makeText(context, getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                                    }

                                }, linkedChild,loggedInUserId));
                            } else {
                                ProfileData profileData = profiles.get(ProfileAdapter.selectedPos);
                                final Profile profile = new Profile();
                                profile.setId(profileData.getId());

                                Photo photo = new Photo();
                                try {
                                    FileInputStream f1 = new FileInputStream(imageFilePath);
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                                    byte[] buf = new byte[1024];
                                    int count = 0;

                                    while ((count = f1.read(buf)) != -1) {
                                        bos.write(buf, 0, count);
                                    }
                                    String encoded = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
                                    photo.setStream(encoded);
                                    photo.setMimeType("image/jpg");
                                    f1.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                profile.setPhoto(photo);
                                TaskExecutor.execute(new UserTask.UpdateProfileTask(context, profile, new CustomListener.SignupListener() {
                                    @Override
                                    public void onSuccess(String message) {
                                        headerFragment.getProfileAdapter().notifyDataSetChanged();
                                        UserPreferenceManager.Companion.forUser(loggedInUserId, context)
                                                .setProfilePicPath("" + new Gson().fromJson(message, UserResponse.class).getId(), imageFilePath);
                                        Log.d("AppRennonor", "SHOWCONTROLTRUEFALSE==21" + new Gson().fromJson(message, UserResponse.class).getShowControlNumber());
                                        setProfiles();
                                    }

                                    @Override
                                    public void onError(String message) {
                                    }

                                    @Override
                                    public void onUnauthorized() {
                                    }
                                }, loggedInUserId));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * Opens CropImage for the given file. With scale on and an aspect of 3 to 3, the crop is
     * square. The result comes back to onActivityResult as PIC_CROP.
     */
    private void startCropImage(File imageFile) {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", imageFile.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        startActivityForResult(intent, PIC_CROP);
    }

    private void setProfiles() {

        // The profile reload waits 800 ms on the current thread's looper. It then replaces
        // profiles and passes them to the header fragment, which the crop flow relies on through
        // ProfileAdapter.selectedPos.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                profiles = IOUtils.getAllProfiles(context,loggedInUserId);
                Logger.logger("Profile New = " + new Gson().toJson(profiles));
                headerFragment.changeProfile(profiles, NewHomeActivity.this);

            }
        }, 800);
    }

    @Override
    public void onBackPressed() {
        // Calls UsersListActivity.Companion.setDestory(true) before the default back handling
        // finishes this activity.
        UsersListActivity.Companion.setDestory(true);
        super.onBackPressed();
    }

    @Override
    public void itemClicked() {
        drawerLayout.closeDrawers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty, and each
        // invalidateOptionsMenu call just repeats this.
        return true;
    }

    /**
     * Database offset where the next page of notifications starts. It only grows, by 100 for each
     * page read.
     */
    private int notificationOffset = 0;

    /**
     * True when a new page may be requested. It is cleared when a request starts and set again
     * once rows are found or the server request for older items finishes.
     */
    private boolean loading = true;
    private NotificationListAdapter notificationListAdapter;
    private List<Notifications> notificationList, notificationsNewList;

    /**
     * Handles the older-than server response. It turns paging back on and hides the progress bar,
     * stores the returned items, and saves the new older-than id if the store succeeded. It then
     * reads the page at the current offset, appends it, and moves the offset forward by 100 only
     * when rows came back. If nothing new arrived, the offset stays put and a later scroll asks
     * the server again. On error only paging is turned back on and the progress bar hidden.
     */
    CustomListener.StringListener notificationOlderThanListener =
            new CustomListener.StringListener() {
                @Override
                public void onSuccess(String response, long userId) {
                    loading = true;
                    progressBar.setVisibility(View.GONE);
                    JSONArray jsonArray = null;
                    if (response != null && !TextUtils.isEmpty(response)) {
                        Notifications responseNotifications = new Gson().fromJson(response, Notifications.class);
                        try {
                            jsonArray = new JSONObject(response).getJSONArray("notifications");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Type listType = new TypeToken<List<Notifications>>() {
                        }.getType();
                        notificationList = new Gson().fromJson((jsonArray.toString()), listType);
                        Logger.logger("Older_notificationList = " + notificationList.size());
                        boolean dataInsert = db.addAndUpdateNotification(notificationList, true);
                        if (dataInsert) {
                            UserPreferenceManager.Companion.forUser(userId, context)
                                    .setNotificationOlderThan(responseNotifications.olderThanId);
                        }
                    }
                    List<Notifications> notifications = new ArrayList<>();
                    Logger.logger("offset =" + notificationOffset);
                    notifications = db.getAllNotification(notificationOffset);
                    if (notifications.size() > 0) {
                        notificationsNewList.addAll(notifications);
                        notificationOffset = notificationOffset + 100;
                    }
                    Logger.logger("notificationsNewListOlder = " + notificationsNewList.size());
                    Logger.logger("notificationsOlderThan = " + notifications.size());
                    notificationListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String response) {
                    loading = true;
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onUnauthorized() {
                }
            };

}
