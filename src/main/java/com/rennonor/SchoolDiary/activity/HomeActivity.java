/*
 * Builds the home screen shown after sign-in: a toolbar with the school name and a round logo, a
 * navigation drawer that hosts a settings fragment, and a list of module tiles under a swipeable
 * pager of profiles. getMenuItems produces the tiles by reading the menu resource for this user
 * and filling each entry's label and count from the local database or the cached summary. A tile
 * click is routed by its menu id, and often by the user's role, to the matching screen. Each
 * onResume refreshes the badge, profiles and tiles, and when a rating link is stored it extracts
 * the rating and order ids and asks the server whether to show the rating sheet. onActivityResult
 * takes a captured or picked photo through cropping and uploads it as the selected profile's
 * picture, either as a child or as the user's own profile depending on role.
 */
package com.rennonor.SchoolDiary.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.BackgroundService;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.UserPreferenceManager;
import com.rennonor.SchoolDiary.activity.v2.CamLinksActivity;
import com.rennonor.SchoolDiary.activity.v2.ChannelListActivityKotlin;
import com.rennonor.SchoolDiary.activity.v2.ChildActivity;
import com.rennonor.SchoolDiary.activity.v2.DayCareGradeChildActivity;
import com.rennonor.SchoolDiary.activity.v2.EventsAgendaActivity;
import com.rennonor.SchoolDiary.activity.v2.GradesActivity;
import com.rennonor.SchoolDiary.activity.v2.HealthRecordsSelectionActivity;
import com.rennonor.SchoolDiary.activity.v2.SelectChildActivity;
import com.rennonor.SchoolDiary.activity.v2.StaffAttendanceActivity;
import com.rennonor.SchoolDiary.activity.v2.TrackerActivity;
import com.rennonor.SchoolDiary.activity.v3.IncidentListActivity;
import com.rennonor.SchoolDiary.activity.v3.MyDownloadsActivity;
import com.rennonor.SchoolDiary.activity.v3.VirtualClassroomsActivity;
import com.rennonor.SchoolDiary.adapter.HomeAdapter;
import com.rennonor.SchoolDiary.adapter.ProfileAdapter;
import com.rennonor.SchoolDiary.async.AttendanceTask;
import com.rennonor.SchoolDiary.async.TaskExecutor;
import com.rennonor.SchoolDiary.async.UserTask;
import com.rennonor.SchoolDiary.fragments.RatingSheetDialogFragments;
import com.rennonor.SchoolDiary.listener.CustomListener;
import com.rennonor.SchoolDiary.pojo.Authorization;
import com.rennonor.SchoolDiary.pojo.Child;
import com.rennonor.SchoolDiary.pojo.HomeMenu;
import com.rennonor.SchoolDiary.pojo.Photo;
import com.rennonor.SchoolDiary.pojo.Profile;
import com.rennonor.SchoolDiary.pojo.ProfileData;
import com.rennonor.SchoolDiary.pojo.RatingStatus;
import com.rennonor.SchoolDiary.pojo.Summary;
import com.rennonor.SchoolDiary.pojo.UserResponse;
import com.rennonor.SchoolDiary.util.BitmapUtils;
import com.rennonor.SchoolDiary.util.Common;
import com.rennonor.SchoolDiary.util.Constants;
import com.rennonor.SchoolDiary.util.DateUtils;
import com.rennonor.SchoolDiary.util.IOUtils;
import com.rennonor.SchoolDiary.util.Logger;
import com.rennonor.SchoolDiary.util.StorageUtil;
import com.viewpagerindicator.CirclePageIndicator;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements SettingFragment.SettingFragmentListener {

    /**
     * Request code for the crop screen. It has to differ from codes 1 and 2, which
     * onActivityResult treats as camera and gallery results.
     */
    private static final int PIC_CROP = 8;
    private ImageButton btnNotification;
    private TextView notiCount;
    private ListView listView;
    /**
     * Tiles bound to the list, rebuilt by setLists and setSummary. Because the pager header takes
     * list position 0, a clicked position maps to index position minus one here.
     */
    private ArrayList<HomeMenu> menuList;
    private Toolbar toolbar;
    private HomeAdapter homeAdapter;
    private View headerview;
    private ViewPager viewPager;
    private CirclePageIndicator titleIndicator;
    /**
     * Profiles shown in the pager. onActivityResult indexes it with ProfileAdapter.selectedPos to
     * choose whose photo changes, and setProfiles replaces it after each reload.
     */
    private ArrayList<ProfileData> profiles;
    private ProfileAdapter profileAdapter;
    private ImageView imgSchoolLogo, imgNotification;
    private Context context;
    private DrawerLayout drawerLayout;
    /**
     * Rating ids gathered from stored rating links in onResume, without duplicates. The list's
     * toString form, such as "[42, 57]", is saved to preferences, and the list itself is sent with
     * the rating request. It lives as long as the activity.
     */
    ArrayList<String> ratingId = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        context = this;
        // Preferences are scoped to loggedInUserId from the base activity, so every value read or
        // written through appPrefs in this class belongs to the signed-in user.
        final UserPreferenceManager appPrefs = UserPreferenceManager.Companion.forUser(this.loggedInUserId, context);
        toolbar = findViewById(R.id.toolbar);


        // School details are kept in preferences as a JSON string and parsed with Gson here only
        // to get the name for the toolbar title.
        Authorization.School school = new Gson().fromJson(appPrefs.getSchoolDetails(), Authorization.School.class);
        toolbar.setTitle(school.getName());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon opens the drawer from the start edge, which is right-to-left
                // aware, rather than from a fixed left side.
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        imgSchoolLogo = findViewById(R.id.imgSchoolLogo);
        imgNotification = findViewById(R.id.imgNotification);
        notiCount = findViewById(R.id.notification_badge);
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each time the drawer finishes opening, the settings fragment inside it is looked
                // up by id and told so. The lookup depends on that fragment being declared in the
                // home layout.
                SettingFragment settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.settingFragment);
                settingFragment.onDrawerOpen();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Accounts whose role is "transportSubadmin", compared without regard to case, get neither
        // the notification icon nor the badge. The click listener below is still attached.
        if (appPrefs.getCurrentUser().getRole().equalsIgnoreCase("transportSubadmin")) {
            imgNotification.setVisibility(View.GONE);
            notiCount.setVisibility(View.GONE);
        }
        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, NotificationActivity.class));
            }
        });
        Authorization.School schoolDetails = new Gson().fromJson(appPrefs.getSchoolDetails(), Authorization.School.class);
        // The cached logo lives in the app's internal files directory. Its name is the school name
        // with spaces turned into underscores, followed by a fixed suffix, so "Green Valley" gives
        // a name starting with "Green_Valley".
        File file = new File(context.getFilesDir(),
                schoolDetails.getName().replace(' ', '_') + "9876556789_school_logo.png");
        if (file.exists()) {
            // The cached file is decoded and then re-encoded as a PNG at quality 100 into a byte
            // array that Glide loads. If decoding returns null, nothing is written and Glide
            // receives an empty array.
            Bitmap bitmap = IOUtils.decodeFile(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            }
            Glide.with(context).asBitmap().load(bos.toByteArray()).centerCrop().into(new BitmapImageViewTarget(imgSchoolLogo) {
                @Override
                protected void setResource(Bitmap resource) {
                    // setResource is overridden so the loaded bitmap is wrapped in a circular
                    // drawable, which is how the logo appears round instead of as a square crop.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imgSchoolLogo.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            // With no cached file, the logo address and school name are passed to
            // IOUtils.loadSchoolLogo, while Glide loads the same address directly so the logo
            // still shows on this launch.
            String logo = schoolDetails.getLogo();
            IOUtils.loadSchoolLogo(logo, schoolDetails.getName(), context);
            Glide.with(context).asBitmap().load(logo).centerCrop().into(new BitmapImageViewTarget(imgSchoolLogo) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imgSchoolLogo.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        // init needs the views and the context field set above, and it also reads loggedInUserId
        // for the profiles and menu.
        init();
        bottomSheetDialog = new BottomSheetDialog(this);
    }

    private void callRatingApi() {
        // Runs the rating request on TaskExecutor with every rating id collected so far. The
        // outcome is delivered to getRatingStatus.
        TaskExecutor.execute(new UserTask.RequestRatingTask(context, ratingId, getRatingStatus, loggedInUserId));
    }

    private void showBottomSheet() {
        // Shows the rating prompt as a dialog fragment with an empty tag, so it cannot be found
        // again by tag later.
        RatingSheetDialogFragments ratingSheetDialogFragments = new RatingSheetDialogFragments();
        ratingSheetDialogFragments.show(getSupportFragmentManager(), "");

    }

    /* to handle response */
    CustomListener.RequestRatingListener getRatingStatus = new CustomListener.RequestRatingListener() {
        // Handles the rating request. An unauthorized reply only shows a short toast and leaves
        // the stored rating link in place.
        @Override
        public void onUnauthorized() {
            Toast.makeText(context, context.getResources().getString(R.string.unauthorized_access), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(ArrayList<RatingStatus> ratingStatuses) {
            UserPreferenceManager appPrefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);

            // Only the first status in the reply is used. Its rating id overwrites the bracketed
            // id list that onResume stored.
            appPrefs.setRatingId(ratingStatuses.get(0).getRatingId().toString());

            // Only the first store product is looked at. If it has media with a URL, that URL is
            // saved. If it has no media at all but has a name, the name is saved instead.
            if (ratingStatuses.get(0).getStoreProducts() != null) {
                if (ratingStatuses.get(0).getStoreProducts().get(0).getStoreorderMedia() != null) {
                    if (ratingStatuses.get(0).getStoreProducts().get(0).getStoreorderMedia().getUrl() != null) {
                        appPrefs.setProductUrl(ratingStatuses.get(0).getStoreProducts().get(0).getStoreorderMedia().getUrl());
                    }
                } else if (ratingStatuses.get(0).getStoreProducts() != null && (ratingStatuses.get(0).getStoreProducts().get(0).getProductName() != null)) {
                    appPrefs.setProductName(ratingStatuses.get(0).getStoreProducts().get(0).getProductName());
                }
            }
            Log.d("HomeActivity", "ratingUrl====" + ratingStatuses.get(0).getStatus());
            // A false status means the rating is still open, so the sheet is shown. A true status
            // clears the stored rating link so the next onResume skips the request.
            if (!ratingStatuses.get(0).getStatus()) {
                /* rating bottom sheet */
                showBottomSheet();

            } else {
                appPrefs.setRatingUrl("");
            }
        }

        @Override
        public void onError(String message) {
            // Shows the server's message when there is one, and otherwise the generic no-data
            // text.
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, R.string.msg_no_data_found, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void init() {
        // The list with id "grid" holds both the pager header and the tiles. This click listener
        // handles the tiles.
        listView = findViewById(R.id.grid);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final UserPreferenceManager appPrefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
                // position 0 is the profile pager header
                final HomeMenu homeMenu = menuList.get(i - 1);
                // Tiles are matched by menu resource id, not by position or title, so reordering
                // or filtering the menu does not change where a tile leads.
                int menuId = homeMenu.getMenuId();
                // The event name is a fixed prefix plus the tile title, so a tile titled "Events"
                // logs "MODULE_OPENED_Events".
                FirebaseAnalytics.getInstance(HomeActivity.this).logEvent("MODULE_OPENED_"+homeMenu.getTitle(), null);
                if (menuId == R.id.menu_my_wall) {
                    // Most screens are opened with CLEAR_TOP and SINGLE_TOP, so an existing
                    // instance in the task is brought forward rather than stacked again.
                    startActivity(new Intent(context, WallListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (menuId == R.id.menu_virtual_classroom) {
                    startActivity(new Intent(context, VirtualClassroomsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (menuId == R.id.menu_events) {
                    startActivity(new Intent(context, EventsAgendaActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (menuId == R.id.menu_attendance) {
                    // Attendance reuses the grades screen. The extra "tag_ids" set to "attendance"
                    // names the flow that screen receives.
                    Intent intent = new Intent(context, GradesActivity.class);
                    intent.putExtra("tag_ids", "attendance");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if (menuId == R.id.menu_quiz) {
                    // Quiz, approval, survey and the wizard tile all go through
                    // navigateToQuestionnaire. Only the localized type string passed in tells them
                    // apart.
                    navigateToQuestionnaire(getResources().getString(R.string.quiz));
                } else if (menuId == R.id.menu_approval) {
                    navigateToQuestionnaire(getResources().getString(R.string.approval));
                } else if (menuId == R.id.menu_survey) {
                    navigateToQuestionnaire(getResources().getString(R.string.survey));
                } else if (menuId == R.id.menu_whizzards) {
                    navigateToQuestionnaire(getResources().getString(R.string.wizzards));
                } else if (menuId == R.id.menu_staff_attendance) {
                    Intent intent = new Intent(context, StaffAttendanceActivity.class);
                    intent.putExtra("tag_ids", "attendance");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if (menuId == R.id.menu_media) {
                    // Below API 33, opening downloads needs the storage write permission. Without
                    // it, only the permission request with code 1 is made and the downloads screen
                    // is not opened on this tap.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        //below Android 13
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            startActivity(new Intent(context, MyDownloadsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                    } else {
                        //for Android 13 and above
                        startActivity(new Intent(context, MyDownloadsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                    }
                } else if (menuId == R.id.menu_contacts) {
                    startActivity(new Intent(context, ContactActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (menuId == R.id.menu_transport) {
                    startActivity(new Intent(context, TrackerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (menuId == R.id.menu_daycare) {
                    // For daycare, parents (role "user") go to the child-based daycare screen.
                    // Every other role goes to the grade list tagged "daycare".
                    if (appPrefs.getUserRole().equalsIgnoreCase("user")) {
                        startActivity(new Intent(context, DayCareGradeChildActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    } else {
                        startActivity(new Intent(context, GradesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("tag_ids", "daycare"));
                    }
                } else if (menuId == R.id.menu_incident) {
                    startActivity(new Intent(context, IncidentListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (menuId == R.id.menu_fees) {
                    // For fees, the branchAdmin, teacher and principal roles choose a grade
                    // section first. Every other role, parents included, chooses a child.
                    if (appPrefs.getUserRole().equalsIgnoreCase("branchAdmin") || appPrefs.getUserRole().equalsIgnoreCase("teacher") || appPrefs.getUserRole().equalsIgnoreCase("principal")) {
                        Intent intent = new Intent(context, GradesSectionActivity.class);
                        intent.putExtra("tag_ids", "fees");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(context, ChildActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("tag_ids", "fees"));

                    }
                } else if (menuId == R.id.menu_exam_report) {
                    // This uses the same role split as fees. Note the tags differ by target:
                    // "exam_report" for the grade section screen and "ExamReport" for the child
                    // screen.
                    if (appPrefs.getUserRole().equalsIgnoreCase("branchAdmin") || appPrefs.getUserRole().equalsIgnoreCase("teacher") || appPrefs.getUserRole().equalsIgnoreCase("principal")) {
                        Intent intent = new Intent(context, GradesSectionActivity.class);
                        intent.putExtra("tag_ids", "exam_report");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(context, ChildActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("tag_ids", "ExamReport"));
                    }
                } else if (menuId == R.id.menu_time_table) {

                    // The shared selected grade is cleared before opening the timetable grade
                    // picker, so a grade chosen in another module is not carried over.
                    AppRennonor.selectedGrade = "";
                    Intent intent = new Intent(context, GradesSectionActivity.class);
                    intent.putExtra("tag_ids", "time_table");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if (menuId == R.id.menu_store) {
                    // While the store help flag is false, the help page opens instead of the
                    // store, and the flag is set once it has been shown.
                    if (appPrefs.getStoreHelpScreen()) {
                        Intent intent = new Intent(context, GradesActivity.class);
                        intent.putExtra("tag_ids", "Store");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("link", "https://app.example/Info/StoreHelp");
                        intent.putExtra("tag_ids", "Help");
                        startActivity(intent);
                        appPrefs.setStoreHelpScreen(true);
                    }
                } else if (menuId == R.id.menu_noticeboard) {

                    // The shared selected academic year is cleared before opening the noticeboard
                    // channel list, so a year chosen earlier is not applied there.
                    appRennonor = (AppRennonor) getApplicationContext();
                    AppRennonor.setSelectedAcademicYear(null);
                    startActivity(new Intent(context, ChannelListActivityKotlin.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else if (menuId == R.id.menu_library) {

                    startActivity(new Intent(context, LibraryActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

                } else if (menuId == R.id.menu_eysf) {
                    Intent intent = new Intent(context, GradesSectionActivity.class);
                    intent.putExtra("tag_ids", "eyfs");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if (menuId == R.id.menu_health_records) {
                    Intent intent = new Intent(context, HealthRecordsSelectionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if (menuId == R.id.menu_cam_links) {
                    Intent intent = new Intent(context, CamLinksActivity.class);
                    startActivity(intent);
                } else if (menuId == R.id.menu_my_tc) {
                    if (appPrefs.getUserRole().equalsIgnoreCase("user")) {
                        Intent intent = new Intent(context, SelectChildActivity.class);
                        // The TC flow flag is set in preferences on both paths. Parents pick a
                        // child first, and other roles go straight to the TC screen.
                        appPrefs.setTcFlow(true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, TcFlowActivity.class);
                        appPrefs.setTcFlow(true);
                        startActivity(intent);
                    }
                } else if (menuId == R.id.menu_child_pickup) {
                    // The route is chosen by permission, and the announce permission is checked
                    // before the staff one. If the user holds neither, the route stays null and
                    // the tap does nothing.
                    String route = null;
                    if (appPrefs.hasPermission(Constants.Permission.ChildPickup_Announce)) {
                        route = "/child-pickup-user";
                    } else if (appPrefs.hasPermission(Constants.Permission.ChildPickup_Staff)) {
                        route = "/child-pickup-staff";
                    }
                    if (route != null) {
                        // This builds the Flutter activity intent on a new engine that starts at
                        // the chosen route. setClass pins the concrete activity class, and the
                        // user id goes along under "user-id".
                        Intent intent = FlutterChildPickupActivity
                                .withNewEngine()
                                .initialRoute(route)
                                .build(context)
                                .setClass(context, FlutterChildPickupActivity.class)
                                .putExtra("user-id", loggedInUserId);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // The header is inflated without a parent, so its layout params are assigned when the list
        // adds it as a header view.
        headerview = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_pager, null, false);
        viewPager = headerview.findViewById(R.id.pager);
        titleIndicator = headerview.findViewById(R.id.titles);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The pager height is the screen height divided by 2.7, truncated to whole pixels. For
        // example, 2340 px gives 866 px, and requestLayout applies the change.
        int displayHeight = (int) (metrics.heightPixels / 2.7);
        viewPager.getLayoutParams().height = displayHeight;
        viewPager.requestLayout();

        // These are the initial profiles for the pager. onResume reloads them later through
        // setProfiles.
        profiles = IOUtils.getAllProfiles(context, loggedInUserId);

        profileAdapter = new ProfileAdapter(this, profiles, loggedInUserId);
        viewPager.setAdapter(profileAdapter);

        // The header is added before setLists sets the adapter. On older platform versions,
        // ListView accepts header views only before an adapter is set.
        listView.addHeaderView(headerview);
        setLists();
        // The indicator is bound only after the pager has its adapter, because it reads the page
        // count from that adapter.
        titleIndicator.setViewPager(viewPager);
        titleIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // parallax: header moves at half the scroll speed
                if (listView.getFirstVisiblePosition() == 0) {
                    View v = listView.getChildAt(0);
                    // The offset is the top of the first visible child, which goes negative as the
                    // list scrolls up. A top of -200 px moves the header to Y -100. The guard
                    // above limits this to when the header is still the first visible row.
                    int offset = (v == null) ? 0 : v.getTop();
                    headerview.setY(offset * 0.5f);
                }
            }
        });

        // This event fires once per init, which means once per onCreate, not on every return to
        // the screen.
        FirebaseAnalytics.getInstance(this).logEvent("HOME_ACTIVITY_OPENED", null);
    }

    /**
     * Parents with exactly one child in the local database open the questionnaire directly with
     * that child's id. Parents with zero or several children go to the child picker with
     * "questionnaires" set. Other roles open the questionnaire without a child. The wizard type
     * sets "isWizzards" and swaps in the whizzard type string.
     */
    private void navigateToQuestionnaire(String type) {
        final UserPreferenceManager appPrefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // Children are read from the local database for the signed-in parent. Only parents use
        // this list, and only its size and its first entry matter.
        ArrayList<Child> parentChildrenList = db.getChildrenByParent(loggedInUserId);
        if (appPrefs.getUserRole().equalsIgnoreCase("user")) {
            if (parentChildrenList.size() == 1) {
                Intent intent = new Intent(context, QuestionnairesActivity.class);
                if (type.equalsIgnoreCase(getResources().getString(R.string.wizzards))) {
                    intent.putExtra("isWizzards", true);
                    intent.putExtra(context.getString(R.string.type), getResources().getString(R.string.whizzard));

                } else {
                    intent.putExtra(context.getString(R.string.type), type);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("childId", parentChildrenList.get(0).getId());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SelectChildActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(context.getString(R.string.type), type);
                intent.putExtra("questionnaires", true);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, QuestionnairesActivity.class);
            if (type.equalsIgnoreCase(getResources().getString(R.string.wizzards))) {
                intent.putExtra("isWizzards", true);
                intent.putExtra(context.getString(R.string.type), getResources().getString(R.string.whizzard));
            } else {
                intent.putExtra(context.getString(R.string.type), type);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    private void setProfiles() {
        // After an 800 ms delay on a Handler tied to the calling thread's looper, this reloads the
        // profiles and installs a new adapter rather than updating the old one. It runs on every
        // resume and after each successful photo upload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                profiles = IOUtils.getAllProfiles(context, loggedInUserId);
                profileAdapter = new ProfileAdapter(HomeActivity.this, profiles, loggedInUserId);
                viewPager.setAdapter(profileAdapter);
                profileAdapter.notifyDataSetChanged();
            }
        }, 800);
    }

    /**
     * Rebuilds the tiles and installs a new adapter. Any exception from building the adapter is
     * only logged. The scroll to the top is posted so it runs after the list has laid out its new
     * rows.
     */
    private void setLists() {
        menuList = getMenuItems();
        try {
            homeAdapter = new HomeAdapter(context, menuList);
            listView.setAdapter(homeAdapter);
            homeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPosition(0);
            }
        });
    }


    /**
     * Called when the summary broadcast arrives. It refreshes the existing adapter's data in place
     * and restores the selected position instead of replacing the adapter. If no adapter is set
     * yet, nothing changes.
     */
    public void setSummary() {
        menuList = getMenuItems();
        if (listView.getAdapter() != null) {
            int selected = listView.getSelectedItemPosition();

            homeAdapter.updateData(menuList);
            homeAdapter.notifyDataSetChanged();
            listView.setSelection(selected);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final UserPreferenceManager appPrefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // Stored trips are cleared every time the screen comes back to the front.
        appPrefs.setTrips(null);
        try {
            // The badge shows only for a positive count, with the count as its text, and hides
            // otherwise.
            if (db.getNotificationCount() > 0) {
                notiCount.setVisibility(View.VISIBLE);
                notiCount.setText("" + db.getNotificationCount());
            } else {
                notiCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // On every resume this starts the background service for the user, requests the
            // summary for non-parent roles, updates the user's location, and reloads profiles and
            // tiles. An exception at any step skips the steps after it.
            startService(BackgroundService.getIntent(context, loggedInUserId));
            if (!appPrefs.getUserRole().equalsIgnoreCase("user")) {
                summaryAPICall();
            }
            updateUserLocation(loggedInUserId);
            notiCount.setText("" + db.getNotificationCount());
            setProfiles();
            setLists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty stored rating link means there is nothing to rate. Otherwise the ids are parsed
        // out of the link.
        if (appPrefs.getRatingUrl().equalsIgnoreCase("")) {
            Logger.logger("Url not available");
        } else {
            // The rating id is the text between "ratingId=" and "&orderId=", and the order id is
            // everything after "&orderId=". For example, "...ratingId=42&orderId=7" gives rating
            // id "42", which is stored as "[42]", and order id "7".
            String nextSplit = appPrefs.getRatingUrl().split("ratingId=")[1];
            String nextRatingId = nextSplit.substring(0, nextSplit.indexOf("&orderId="));
            if (!ratingId.contains(nextRatingId)) {
                ratingId.add(nextRatingId);
            }
            appPrefs.setRatingId(ratingId.toString());
            String orderId = nextSplit.substring(nextSplit.indexOf("&orderId=") + "&orderId=".length());
            appPrefs.setRatingOrderID(orderId);

            callRatingApi();
        }

        try {
            // The stored unread total is unread messages plus today's events plus the channel
            // count, so 3, 1 and 2 give 6.
            appPrefs.setTotalUnreadNotification(db.getUnReadMessages() + db.getTodayEvents() + db.getchannelCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Two receivers are registered for the app's own summary and notification-count actions.
        // RECEIVER_NOT_EXPORTED stops other apps from delivering them. onStop undoes both
        // registrations.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rennonor.Summary");

        ContextCompat.registerReceiver(this, receiverBackground, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        final IntentFilter notiCountFilter = new IntentFilter();
        notiCountFilter.addAction("com.rennonor.NotificationCount");

        ContextCompat.registerReceiver(this, receiverNotiBackground, notiCountFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Rereads the notification count from the database on each broadcast and applies the same
     * show-or-hide rule as onResume.
     */
    private BroadcastReceiver receiverNotiBackground = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int count = db.getNotificationCount();
            if (count > 0) {
                notiCount.setVisibility(View.VISIBLE);
                notiCount.setText("" + count);
            } else {
                notiCount.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering throws IllegalArgumentException if a receiver is not registered. That
        // exception is caught and logged so onStop always completes.
        try {
            if (receiverBackground != null) {
                unregisterReceiver(receiverBackground);
            }
            if (receiverNotiBackground != null) {
                unregisterReceiver(receiverNotiBackground);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each summary broadcast refreshes the tile counts through setSummary while the activity is
     * started.
     */
    private final BroadcastReceiver receiverBackground = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            setSummary();
        }
    };


    /**
     * Parses the menu resource for this user, then fills each item with a label and a count. "-"
     * or "_" marks a tile without a real count. Some counts come from the local database and the
     * staff figures come from the cached summary.
     */
    private ArrayList<HomeMenu> getMenuItems() {
        final UserPreferenceManager appPrefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        ArrayList<HomeMenu> list = Common.INSTANCE.parseXml(context, R.menu.menu, loggedInUserId);
        Summary summary = appPrefs.getSummary();
        for (HomeMenu menu : list) {
            int menuId = menu.getMenuId();
            if (menuId == R.id.menu_my_wall) {
                menu.setNotification(getResources().getString(R.string.messages_for_today));
                menu.setNotificationCount("" + db.getUnReadMessages());

            } else if (menuId == R.id.menu_virtual_classroom) {
                menu.setNotification("Join live classes");
                menu.setNotificationCount("-");

            } else if (menuId == R.id.menu_events) {
                menu.setNotificationCount("" + db.getTodayEvents());
                menu.setNotification(getResources().getString(R.string.event_for_today));

            } else if (menuId == R.id.menu_media) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_contacts) {
                menu.setNotification("");
                menu.setNotificationCount("" + db.getAllContactCount());
                menu.setNotification(getResources().getString(R.string.contacts));
            } else if (menuId == R.id.menu_transport) {
                menu.setNotificationCount("" + db.getTodayTrips());
                menu.setNotification(getResources().getString(R.string.trips_today));
            } else if (menuId == R.id.menu_daycare) {
                // For staff, a count of 0 shows "0" with the no-reports text. Any other count
                // shows the number with the report-today text, and cases 1 and default are
                // identical. A null summary leaves the item unfilled. Parents always get "_".
                if (!appPrefs.getUserRole().equalsIgnoreCase("user")) {
                    if (summary != null) {
                        switch (summary.getDaycareReports()) {
                            case 0:
                                menu.setNotificationCount("0");
                                menu.setNotification(getResources().getString(R.string.no_reports_today));
                                break;
                            case 1:
                                menu.setNotificationCount("" + summary.getDaycareReports());
                                menu.setNotification(getResources().getString(R.string.report_today));
                                break;
                            default:
                                menu.setNotificationCount("" + summary.getDaycareReports());
                                menu.setNotification(getResources().getString(R.string.report_today));
                                break;
                        }
                    }
                } else {
                    menu.setNotificationCount("_");
                    menu.setNotification(getResources().getString(R.string.no_reports_today));
                }
            } else if (menuId == R.id.menu_attendance) {
                menu.setNotification(getResources().getString(R.string.present_today));
                // Staff see present over total from the summary, such as "25 / 30". Parents see
                // today's attendance from the database over their total number of children.
                if (!appPrefs.getUserRole().equalsIgnoreCase("user")) {
                    if (summary != null && summary.getAttendances() != null) {
                        menu.setNotificationCount(summary.getAttendances().getTotalPresent() + " / " + summary.getAttendances().getAllStudents());
                    }
                } else {
                    ArrayList<Child> parentChildrens = db.getTotalChildren();
                    menu.setNotificationCount(db.getTodayAttendance() + " / " + parentChildrens.size());
                }
            } else if (menuId == R.id.menu_approval) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_incident) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_quiz) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_survey) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_staff_attendance) {
                menu.setNotification(getResources().getString(R.string.present_today));
                // Staff attendance falls back to "0" when the summary or its staff section is
                // missing.
                if (summary != null && summary.getStaffAttendances() != null) {
                    menu.setNotificationCount(summary.getStaffAttendances().getTotalPresent() + " / " + summary.getStaffAttendances().getAllStaff());
                } else {
                    menu.setNotificationCount("0");
                }
            } else if (menuId == R.id.menu_fees) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_exam_report) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_time_table) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_library) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_store) {
                // When the euro flag is set, the store tile is renamed; all other tile titles come
                // from the menu resource.
                if (Constants.IS_EURO) {
                    menu.setTitle("e-Store");
                }
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_health_records) {
                menu.setNotification(getResources().getString(R.string.click_to_view));
                menu.setNotificationCount("-");
            } else if (menuId == R.id.menu_noticeboard) {
                menu.setNotification(getResources().getString(R.string.new_text));
                menu.setNotificationCount("" + db.getchannelCount());
            } else if (menuId == R.id.menu_cam_links || menuId == R.id.menu_my_tc || menuId == R.id.menu_child_pickup) {
                menu.setNotificationCount("-");
                menu.setNotification(getResources().getString(R.string.click_to_view));
            } else if (menuId == R.id.menu_whizzards) {
                menu.setNotificationCount("-");
                menu.setNotification(getResources().getString(R.string.click_to_view));
            }
        }
        return list;
    }

    /**
     * Holds the image path through the capture, pick and crop steps. Result code 1 reads it as
     * already set when the camera result arrives.
     */
    public String imageFilePath;
    /**
     * The gallery URI from the last pick. Its path is resolved and copied before cropping.
     */
    private Uri mImgURI;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final UserPreferenceManager appPrefs = UserPreferenceManager.Companion.forUser(loggedInUserId, context);
        // The background time is recorded before the result is handled, including for cancelled
        // results.
        appPrefs.setBackgroundTime(DateUtils.getCurrentTime());
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Camera result: the image is compressed, the path is replaced by the compressed
                // file, and cropping starts. Any failure shows the image-too-large toast.
                case 1:
                    try {
                        imageFilePath = BitmapUtils.compressImage(imageFilePath, context);
                        startCropImage(new File(imageFilePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.bitmap_size_exceed_please_select_another_image), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Gallery result: the URI is resolved to a file path and copied into the app's
                // media folder. copyImage switches imageFilePath to the copy only when copying
                // succeeds, and the crop then uses that path.
                case 2:
                    try {
                        mImgURI = data.getData();
                        imageFilePath = BitmapUtils.getPath(AppRennonor.getAppContext(), mImgURI);
                        copyImage(imageFilePath);
                        startCropImage(new File(imageFilePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getResources().getString(R.string.bitmap_size_exceed_please_select_another_image), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PIC_CROP:
                    try {
                        // The crop screen returns the cropped file under "image-path". A null path
                        // means nothing is updated or uploaded.
                        imageFilePath = data.getStringExtra("image-path");
                        if (imageFilePath != null) {

                            // The selected profile is updated locally before uploading, so the
                            // pager shows the new picture even if the upload fails.
                            profiles.get(ProfileAdapter.selectedPos).setImagePath(imageFilePath);
                            profileAdapter.notifyDataSetChanged();
                            // Parents upload the picture as the selected child's profile. Every
                            // other role uploads it as the user's own profile.
                            if (appPrefs.getUserRole().equalsIgnoreCase("user")) {
                                final ProfileData pro = profiles.get(ProfileAdapter.selectedPos);
                                final Child child = new Child();


                                child.setId(pro.getId());
                                child.setImagePath(imageFilePath);

                                Photo photo = new Photo();
                                try {
                                    // The file is read in 1024-byte chunks and Base64-encoded with
                                    // DEFAULT flags, which wrap lines. If reading fails, the photo
                                    // has no stream but is still attached and uploaded.
                                    FileInputStream streamInput = new FileInputStream(imageFilePath);
                                    ByteArrayOutputStream bo = new ByteArrayOutputStream();

                                    final int BUFFER_SIZE = 1024;
                                    byte[] data1 = new byte[BUFFER_SIZE];
                                    int bytesRead = 0;

                                    while ((bytesRead = streamInput.read(data1)) != -1) {
                                        bo.write(data1, 0, bytesRead);
                                    }
                                    photo.setStream(Base64.encodeToString(bo.toByteArray(), Base64.DEFAULT));
                                    photo.setMimeType("image/jpg");
                                    streamInput.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                child.setPhoto(photo);
                                ArrayList<Child> students = new ArrayList<>();
                                students.add(child);

                                // The child upload sends a one-item list. On success it stores the
                                // picture path under the child's id and reloads the profiles after
                                // setProfiles' delay. On error it shows a generic toast.
                                TaskExecutor.execute(new AttendanceTask.AddChildProfile(new CustomListener.ResponseListener() {
                                    @Override
                                    public void onSuccess(String response, long forUserId) {
                                        Logger.logger("Profile pic updated");
                                        profileAdapter.notifyDataSetChanged();
                                        appPrefs.setProfilePicPath("" + child.getId(), child.getImagePath());
                                        setProfiles();

                                    }

                                    @Override
                                    public void onError(String error, long forUserId) {
                                        Toast.makeText(context, getResources().getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
                                    }
                                }, students, loggedInUserId));
                            } else {
                                final ProfileData pro = profiles.get(ProfileAdapter.selectedPos);
                                final Profile profile = new Profile();
                                profile.setId(pro.getId());

                                // Same chunked read and Base64 encoding as the child branch, here
                                // attached to the user's own profile.
                                Photo photo = new Photo();
                                try {
                                    FileInputStream streamInput = new FileInputStream(imageFilePath);
                                    ByteArrayOutputStream bo = new ByteArrayOutputStream();

                                    final int BUFFER_SIZE = 1024;
                                    byte[] data1 = new byte[BUFFER_SIZE];
                                    int bytesRead = 0;

                                    while ((bytesRead = streamInput.read(data1)) != -1) {
                                        bo.write(data1, 0, bytesRead);
                                    }
                                    photo.setStream(Base64.encodeToString(bo.toByteArray(), Base64.DEFAULT));
                                    photo.setMimeType("image/jpg");
                                    streamInput.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                profile.setPhoto(photo);


                                // On success the response is parsed for the user id, which becomes
                                // the key for the stored picture path. Errors and unauthorized
                                // replies are ignored with no message.
                                TaskExecutor.execute(new UserTask.UpdateProfileTask(context, profile, new CustomListener.SignupListener() {
                                    @Override
                                    public void onSuccess(final String response) {
                                        profileAdapter.notifyDataSetChanged();
                                        UserResponse userResponse = new Gson().fromJson(response, UserResponse.class);

                                        appPrefs.setProfilePicPath("" + userResponse.getId(), imageFilePath);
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
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies into a fixed subfolder of the app's external files directory and keeps the source
     * file name. If the folder is missing or any I/O fails, imageFilePath keeps the source path
     * and the crop uses the original file.
     */
    private void copyImage(String imagePath) {
        String destinationPath = StorageUtil.INSTANCE.getExternalFilesDir().getPath() + "/School Diary/Media/School Diary Images/"
                + new File(imagePath).getName();
        File destinationFile = new File(destinationPath);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(imagePath);
            out = new FileOutputStream(destinationPath);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();
            imageFilePath = destinationPath;
            Logger.logger("Dev copied file path : " + destinationPath);
        } catch (FileNotFoundException fnfe1) {
            fnfe1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes both streams again. Closing a stream that is already closed
            // has no effect, so this is harmless after a successful copy.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the crop screen the image path with scaling on and an aspect ratio of 3:3, meaning a
     * square crop. Its result comes back under PIC_CROP.
     */
    private void startCropImage(File file) {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", file.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        startActivityForResult(intent, PIC_CROP);
    }

    @Override
    public void onBackPressed() {
        // A flag on UsersListActivity's companion is set before the default back handling finishes
        // this screen.
        UsersListActivity.Companion.setDestory(true);
        super.onBackPressed();
    }

    @Override
    public void itemClicked() {
        // The settings fragment calls this when one of its items is clicked, and it closes every
        // open drawer.
        drawerLayout.closeDrawers();
    }

}
