package com.rennonor.SchoolDiary.util;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.activity.HomeActivity;
import com.rennonor.SchoolDiary.activity.compose.DashBoard;
import com.rennonor.SchoolDiary.PreferenceManagerKt;

/**
 * App-wide constants: the build's flavor, the server permission and concern-status codes, and
 * a few shared keys and flags.
 */
public final class Constants {

    private Constants() {
    }

    /**
     * The white-label builds of the app. Screens change branding, help links and some rows by
     * flavor.
     */
    public enum AppFlavor {
        School_Diary,
        Daycarez,
        Euro_Daycarez,
        Euro,
        Zoment,
        Nps_Diary,
        Kido_India,
        BW_DIARY
    }

    /**
     * The flavor of this build (BuildConfig.FLAVOR is "SchoolDiary").
     */
    public static final AppFlavor APP_FLAVOR = AppFlavor.School_Diary;

    /** True in the Euro build. Euro_Daycarez is tested apart from it. */
    public static final boolean IS_EURO = APP_FLAVOR == AppFlavor.Euro;

    /** True in the BW Diary build. */
    public static final boolean IS_BWDIARY = APP_FLAVOR == AppFlavor.BW_DIARY;

    /**
     * Permission codes as the server sends them in the user's permission list
     * (UserPreferenceManager.getPermissions()). The view permissions gate the home-screen
     * modules; the others switch a behaviour on.
     */
    public enum Permission {
        Messages_View(1),
        NoticeBoard_View(2),
        Events_View(3),
        Attendance_View(4),
        ParentConnect_View(5),
        StaffAttendance_Update(6),
        Route_View(7),
        DayCare_View(8),
        Contacts_View(9),
        Fees_View(10),
        PerformanceReport_View(11),
        WeeklyPlanner_View(12),
        Library_View(13),
        Store_View(14),
        TransferCertificate_view(15),
        Observation_View(16),
        Vaccination_View(17),
        Cctv_View(18),
        Survey_View(19),
        Quiz_View(20),
        Approval_View(21),
        Whizzards_View(22),
        Incident_View(23),
        VirtualClassroom_View(24),
        ChildPickup_View(25),
        My_Downloads(26),
        OrgAdmin_DashBoard(27),
        ChildPickup_Announce(28),
        ChildPickup_Staff(29),
        Route_Change_Active_Bus(30),
        Route_Alert_Radius(31),
        Attendance_By_Scholar_Number(32),
        Is_Proctoring(33),
        /** Hides the create-message button on the wall. */
        Stop_Create_Message(34);

        private final int value;

        Permission(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Status codes of a parent concern (ticket). 0 is closed, 2 is waiting for the parent to
     * confirm the close; 1 (open) and 4 (reopened) are the open states.
     */
    public enum ConcernStatus {
        CLOSED(0),
        CLOSE_REQUESTED(2),
        REOPENED_By_PARENT(4);

        private final int value;

        ConcernStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Payment gateway name (compared ignoring case) that opens the GrayQuest SDK screen. */
    public static final String GQ_SDK = "GrayQuest";

    /** Intent extra key for a payment's transaction id. */
    public static final String TRANSACTIONID = "transaction_id";

    /** The grade whose daycare children are being worked on (0 when none is chosen). */
    public static long DaycareGradeId = 0;

    /** Set when a change makes the home summary stale, so it is fetched again. */
    public static boolean NEED_SUMMARY_REFRESH = false;

    /**
     * The home screen: the Compose dashboard while the new UI is on (the default), else the
     * classic HomeActivity.
     */
    public static Class<?> getHomeActivity() {
        return PreferenceManagerKt.INSTANCE.getUseNewUI(AppRennonor.getAppContext()) ? DashBoard.class : HomeActivity.class;
    }
}
