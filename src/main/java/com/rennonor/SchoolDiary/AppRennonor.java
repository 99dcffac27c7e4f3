/*
 * Process-wide state set up in onCreate. It stores the instance, initialises AppDatabase, clears
 * the per-user SQLite helper cache, and builds the network component and then the task component
 * on that component's Retrofit. The static accessors all read instance, so they depend on onCreate
 * having run. Request headers and some tasks read the logged-in user and the stored authorization
 * when they are used, not when they are built.
 */
package com.rennonor.SchoolDiary;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.dbflow.AppDatabase;
import com.rennonor.SchoolDiary.tasks.AttendanceServiceTask;
import com.rennonor.SchoolDiary.tasks.ContactTask;
import com.rennonor.SchoolDiary.tasks.IAttendanceServiceTask;
import com.rennonor.SchoolDiary.tasks.IContactTask;
import com.rennonor.SchoolDiary.tasks.ChildrenServiceTask;
import com.rennonor.SchoolDiary.tasks.DaycareTask;
import com.rennonor.SchoolDiary.tasks.GGrowthTask;
import com.rennonor.SchoolDiary.tasks.LoginTask;
import com.rennonor.SchoolDiary.tasks.MigrationTask;
import com.rennonor.SchoolDiary.tasks.ParentConcernTask;
import com.rennonor.SchoolDiary.tasks.QuestionnairesTask;
import com.rennonor.SchoolDiary.tasks.UserVariantsTask;
import com.rennonor.SchoolDiary.tasks.TrackerTask;
import com.rennonor.SchoolDiary.tasks.VideoUploadTask;
import com.rennonor.SchoolDiary.tasks.VirtualClassroomsTask;
import com.rennonor.SchoolDiary.util.IOUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: holds the app context, the logged-in user, one database helper per user, the
 * Retrofit instance (netComponent) and the tasks built on it (dataTasksComponent).
 */
public class AppRennonor extends Application {

    /**
     * Null until onCreate runs; getAppContext and every lazy getter below use it.
     */
    private static AppRennonor instance;
    /**
     * Null until setLoggedInUserId is called; the getter then falls back to the preferences'
     * default user.
     */
    private static Long loggedInUserId;
    private static Integer selectedAcademicYear;
    /**
     * One helper per user id, created on demand by getSqliteHelper under the class lock.
     */
    private static final Map<Long, SqliteHelper> sqliteHelpers = new HashMap<>();

    public static String selectedGrade;
    public static boolean paymentStatus;
    public static boolean isPaymentCompleted;
    // The child whose observations ObservationTask.GetAllObservation fetches.
    public static EyfsEntry eyfsEntry;

    private NetComponent netComponent;
    private DataTasksComponent dataTasksComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run by AppDatabase.init or by the components can already reach
        // the context through getAppContext.
        instance = this;
        AppDatabase.init(this);
        // Clears any helpers cached in the static map so helpers are built again for this run.
        sqliteHelpers.clear();
        netComponent = new NetComponent();
        // Built after netComponent because every eager task needs its Retrofit.
        dataTasksComponent = new DataTasksComponent(this, netComponent.getRetrofit());
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The user chosen at login, else the default user the preferences hold.
     */
    public static long getLoggedInUserId() {
        // The fallback is read from preferences on every call and is not cached into
        // loggedInUserId.
        return loggedInUserId != null ? loggedInUserId : PreferenceManagerKt.INSTANCE.getDefaultUserId(instance);
    }

    public static void setLoggedInUserId(long userId) {
        loggedInUserId = userId;
    }

    public static Integer getSelectedAcademicYear() {
        return selectedAcademicYear;
    }

    /**
     * The value is stored as given, including null.
     */
    public static void setSelectedAcademicYear(Integer index) {
        selectedAcademicYear = index;
    }

    public static synchronized SqliteHelper getSqliteHelper(long userId) {
        SqliteHelper helper = sqliteHelpers.get(userId);
        // For example, two calls for user 5 get the same helper; only the first one constructs it.
        if (helper == null) {
            helper = new SqliteHelper(instance, userId);
            sqliteHelpers.put(userId, helper);
        }
        return helper;
    }

    public NetComponent getNetComponent() {
        return netComponent;
    }

    public DataTasksComponent getDataTasksComponent() {
        return dataTasksComponent;
    }

    /**
     * Holds only the child id that the observation fetch reads.
     */
    public static class EyfsEntry {
        private long childId;

        public EyfsEntry(long childId) {
            this.childId = childId;
        }

        public long getChildId() {
            return childId;
        }
    }

    /**
     * The school API client: every request carries the stored authorization, the user id and the
     * JSON content type.
     */
    public static class NetComponent {
        private final Retrofit retrofit;

        NetComponent() {
            // Connect, read and write each time out after 2 minutes.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Authorization is read on every request, so a newly stored token applies
                        // without building the client again. header() replaces any Authorization
                        // or Content-Type the request already set.
                        Request.Builder builder = request.newBuilder()
                                .header("Authorization", PreferenceManagerKt.INSTANCE.getAuthorization(instance))
                                .header("Content-Type", "application/json");
                        // A request that sets its own user-id keeps it; the others get the
                        // logged-in user at the moment they are sent.
                        if (request.header("user-id") == null) {
                            builder.header("user-id", String.valueOf(getLoggedInUserId()));
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Base URL comes from BuildConfig; request and response bodies are converted with
            // Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        public Retrofit getRetrofit() {
            return retrofit;
        }
    }

    public static class DataTasksComponent {
        private final LoginTask loginTask;
        private final QuestionnairesTask questionnairesTask;
        private final VideoUploadTask videoUploadTask;
        private final ParentConcernTask parentConcernTask;
        private final TrackerTask trackerTask;
        private final ChildrenServiceTask childrenServiceTask;
        private final DaycareTask daycareTask;
        private final GGrowthTask growthTask;
        private final VirtualClassroomsTask virtualClassroomsTask;

        /**
         * These tasks are built once at startup and share the single Retrofit passed in.
         */
        DataTasksComponent(Context context, Retrofit retrofit) {
            loginTask = new LoginTask(retrofit);
            questionnairesTask = new QuestionnairesTask(context, retrofit);
            videoUploadTask = new VideoUploadTask(retrofit);
            parentConcernTask = new ParentConcernTask(retrofit);
            trackerTask = new TrackerTask(retrofit);
            childrenServiceTask = new ChildrenServiceTask(retrofit);
            daycareTask = new DaycareTask(retrofit);
            growthTask = new GGrowthTask(retrofit);
            virtualClassroomsTask = new VirtualClassroomsTask(retrofit);
        }

        public LoginTask getLoginTask() {
            return loginTask;
        }

        public QuestionnairesTask getQuestionnairesTask() {
            return questionnairesTask;
        }

        public VideoUploadTask getVideoUploadTask() {
            return videoUploadTask;
        }

        // Made on first use: the start-up migration and the account list.
        private MigrationTask migrationTask;
        private UserVariantsTask userVariantsTask;

        public MigrationTask getMigrationTask() {
            // Built on the first call with the application instance and reused afterwards.
            if (migrationTask == null) migrationTask = new MigrationTask(instance);
            return migrationTask;
        }

        public UserVariantsTask getUserVariantsTask() {
            // Built on the first call from the Retrofit that loginTask returns.
            if (userVariantsTask == null) userVariantsTask = new UserVariantsTask(loginTask.getRetrofit());
            return userVariantsTask;
        }

        // Made on first use: the attendance service calls and the contacts in the database.
        private IAttendanceServiceTask attendanceServiceTask;
        private IContactTask contactTask;

        public IAttendanceServiceTask getAttendanceServiceTask() {
            // Built on the first call from the application's NetComponent, so it needs onCreate to
            // have run.
            if (attendanceServiceTask == null) attendanceServiceTask = new AttendanceServiceTask(instance.getNetComponent().getRetrofit());
            return attendanceServiceTask;
        }

        public IContactTask getContactTask() {
            if (contactTask == null) contactTask = new ContactTask();
            return contactTask;
        }

        // Parent concerns, the bus tracker, daycare and health.

        public ParentConcernTask getParentConcernTask() {
            return parentConcernTask;
        }

        public TrackerTask getTrackerTask() {
            return trackerTask;
        }

        public ChildrenServiceTask getChildrenServiceTask() {
            return childrenServiceTask;
        }

        public DaycareTask getDaycareTask() {
            return daycareTask;
        }

        public GGrowthTask getGrowthTask() {
            return growthTask;
        }

        public VirtualClassroomsTask getVirtualClassroomsTask() {
            return virtualClassroomsTask;
        }
    }

    // ---- network check and error toast ----

    /**
     * True when the device is online; otherwise tells the user to check the connection.
     */
    public static boolean checkNetworkConnection(Context context) {
        // Returns at once when the device is online; otherwise it shows a long toast and returns
        // false.
        if (IOUtils.isConnectingToInternet(context)) {
            return true;
        }
        Toast.makeText(context, R.string.please_check_network_connection, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Shows a failed request's message, or a general one when the server sent none.
     */
    public static void handleError(Context context, String message) {
        // A null, empty or whitespace-only message is replaced by the general error string before
        // the long toast is shown.
        if (message == null || message.trim().isEmpty()) {
            message = context.getString(R.string.oops_something_went_wrong_please_try_again_later);
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
