/*
 * Builds a fixed array of ModuleData entries, each combining constant values with drawable and
 * string resources, a Constants.Permission value or null, and a lambda that takes the current
 * Activity and starts that entry's screen. Most lambdas fetch the logged-in user's
 * UserPreferenceManager and branch on userRole, compared ignoring case, to choose between a grade
 * or section picker for staff roles and a child-based screen for other roles. The screen that
 * opens usually receives a "tag_ids" string such as fees, attendance or daycare. Four entries,
 * Survey, Approval, Quiz and Whizzard, share navigateToQuestionnaire, which also branches on how
 * many children are stored for the logged-in user.
 */
package com.rennonor.SchoolDiary.modules

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.ContactActivity
import com.rennonor.SchoolDiary.activity.FlutterChildPickupActivity
import com.rennonor.SchoolDiary.activity.GradesSectionActivity
import com.rennonor.SchoolDiary.activity.LibraryActivity
import com.rennonor.SchoolDiary.activity.QuestionnairesActivity
import com.rennonor.SchoolDiary.activity.TcFlowActivity
import com.rennonor.SchoolDiary.activity.WallListActivity
import com.rennonor.SchoolDiary.activity.WebViewActivity
import com.rennonor.SchoolDiary.activity.compose.feeDashBoard.FeeDashBoardWebViewActivity
import com.rennonor.SchoolDiary.activity.v2.CamLinksActivity
import com.rennonor.SchoolDiary.activity.v2.ChildActivity
import com.rennonor.SchoolDiary.activity.v2.DayCareGradeChildActivity
import com.rennonor.SchoolDiary.activity.v2.EventsAgendaActivity
import com.rennonor.SchoolDiary.activity.v2.GradesActivity
import com.rennonor.SchoolDiary.activity.v2.HealthRecordsSelectionActivity
import com.rennonor.SchoolDiary.activity.v2.ChannelListActivityKotlin
import com.rennonor.SchoolDiary.activity.v2.SelectChildActivity
import com.rennonor.SchoolDiary.activity.v2.StaffAttendanceActivity
import com.rennonor.SchoolDiary.activity.v2.TrackerActivity
import com.rennonor.SchoolDiary.activity.v3.IncidentListActivity
import com.rennonor.SchoolDiary.activity.v3.MyDownloadsActivity
import com.rennonor.SchoolDiary.activity.v3.ParentConcernActivity
import com.rennonor.SchoolDiary.activity.v3.VirtualClassroomsActivity
import com.rennonor.SchoolDiary.models.ModuleData
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.util.Constants
import io.flutter.embedding.android.FlutterActivity
import java.util.ArrayList

/**
 * The arguments of each ModuleData are positional, so inserting or moving one shifts every later
 * value. Each lambda reads the user id, the preferences and the database only when it is invoked.
 * The values it acts on are therefore those current at that call, not those present when the array
 * is built.
 */
val allModules = arrayOf(
    ModuleData(
        0,
        "",
        0xFFEA2C2D,
        R.drawable.compose_comment_regular,
        "ECBA73",
        R.string.my_messages,
        Constants.Permission.Messages_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(activity, WallListActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFF49B7D0,
        R.drawable.compose_newspaper_regular,
        "4FA137",
        R.string.noticeboard,
        Constants.Permission.NoticeBoard_View.value,
        { activity: Activity ->
            activity.startActivity(Intent(activity, ChannelListActivityKotlin::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        },
    ),
    ModuleData(
        0,
        "",
        0xFF673AB7,
        R.drawable.compose_chalkboard_user_solid,
        "5VC4RA",
        R.string.virtual_classroom,
        Constants.Permission.VirtualClassroom_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(
                    activity,
                    VirtualClassroomsActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFF009E6A,
        R.drawable.compose_credit_card_regular,
        "1694E2",
        R.string.fees,
        Constants.Permission.Fees_View.value,
        { activity: Activity ->
            val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            // Only branchAdmin, principal and teacher, in any letter case, go to the section
            // picker. Every other role goes to the child screen, including user and a null role,
            // because Kotlin's nullable String equals returns false for null. Example: "Teacher"
            // takes this branch, while "user" takes the else branch.
            if (preferenceManager.userRole
                    .equals("branchAdmin", ignoreCase = true) ||
                preferenceManager.userRole
                    .equals("principal", ignoreCase = true) ||
                preferenceManager.userRole
                    .equals("teacher", ignoreCase = true))
            {
                val intent = Intent(
                    activity,
                    GradesSectionActivity::class.java
                )
                intent.putExtra(
                    "tag_ids",
                    "fees"
                )
                // With CLEAR_TOP and SINGLE_TOP, if GradesSectionActivity is already in the task,
                // the activities above it are finished. The existing instance then receives this
                // intent instead of a second copy being created.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
            } else {
                // This sends the same "fees" tag as the staff path, but to ChildActivity. Any role
                // not listed in the condition above ends up here.
                activity.startActivity(
                    Intent(
                        activity,
                        ChildActivity::class.java
                    )
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("tag_ids", "fees")
                )
            }
        },
    ),
    ModuleData(
        0,
        "",
        0xFF009E6A,
        R.drawable.fee_dashboard,
        "A123D45K",
        R.string.feeDashboard,
        Constants.Permission.OrgAdmin_DashBoard.value,
        { activity: Activity ->
            val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            // Opens the fee dashboard for every caller with no role check. The "fees" tag is the
            // same one the Fees entry sends.
            activity.startActivity(
                Intent(
                    activity,
                    FeeDashBoardWebViewActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("tag_ids", "fees")
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFF649798,
        R.drawable.compose_calendar_regular,
        "FBF617",
        R.string.events,
        Constants.Permission.Events_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(
                    activity,
                    EventsAgendaActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFFEA2C2D,
        R.drawable.compose_certificate_solid,
        "48FT54Y",
        R.string.transfer_certificate,
        Constants.Permission.TransferCertificate_view.value,
        { activity: Activity ->
            val userPreferenceManager =
                UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            // Only the user role, in any case, goes through child selection first. Every other
            // role, including null, opens TcFlowActivity directly.
            if (userPreferenceManager.userRole
                    .equals("user", ignoreCase = true)) {
                val selectChildIntent: Intent =
                    Intent(activity, SelectChildActivity::class.java)
                // Both branches store the TC flow flag before launching, so the preference already
                // reads true whichever screen opens.
                userPreferenceManager.setTcFlow(true)
                activity.startActivity(selectChildIntent)

            } else {
                // Neither branch of this entry sets launch flags or adds extras to its intent.
                val intent =
                    Intent(activity, TcFlowActivity::class.java)
                userPreferenceManager.setTcFlow(true)
                activity.startActivity(intent)
            }
        },
    ),
    ModuleData(
        0,
        "",
        0xFF5D373B,
        R.drawable.compose_child_reaching_solid,
        "GH7H67V",
        R.string.menu_child_pickup,
        Constants.Permission.ChildPickup_View.value,
        { activity: Activity ->
            val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            // The !! throws if userRole is null, so that case ends the lambda before any
            // permission is checked.
            val userRole: String = preferenceManager.userRole!!
            var route: String? = null
            // Like the other role checks, this comparison ignores case, so "user" in any case gets
            // the user route. Any other role with the announce permission gets the staff route.
            if (preferenceManager.hasPermission(Constants.Permission.ChildPickup_Announce) && userRole.equals("user", ignoreCase = true)) {
                route = "/child-pickup-user"
            } else if (preferenceManager.hasPermission(Constants.Permission.ChildPickup_Announce)) {
                route = "/child-pickup-staff"
            }
            // When the user lacks ChildPickup_Announce, route stays null and the lambda returns
            // without starting any screen. The entry's own listed permission, ChildPickup_View, is
            // not checked here.
            if (route != null) {
                // withNewEngine().initialRoute(route).build creates an intent aimed at
                // FlutterActivity that carries the route and asks for a fresh Flutter engine.
                // setClass then retargets that intent to FlutterChildPickupActivity and keeps
                // those extras. The logged-in user id is added under "user-id".
                val intent = FlutterActivity
                    .withNewEngine()
                    .initialRoute(
                        route
                    )
                    .build(activity)
                    .setClass(activity, FlutterChildPickupActivity::class.java)
                    .putExtra("user-id", AppRennonor.getLoggedInUserId())
                activity.startActivity(intent)
            }
        },
    ),
    ModuleData(
        0,
        "",
        0xFF0186C9,
        R.drawable.compose_calendar_days_solid,
        "SKL7HJ2",
        R.string.staff_attendance,
        Constants.Permission.StaffAttendance_Update.value,
        { activity: Activity ->
            val intent =
                Intent(activity, StaffAttendanceActivity::class.java)
            // StaffAttendanceActivity gets the same "attendance" tag that the Attendance entry
            // sends to GradesActivity. The tag alone therefore does not tell these two launches
            // apart.
            intent.putExtra(
                "tag_ids",
                "attendance"
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        },
    ),
    ModuleData(
        0,
        "",
        0xFFF2A400,
        R.drawable.compose_bus_solid,
        "8C5167",
        R.string.transport,
        null,
        { activity: Activity ->
            activity.startActivity(
                Intent(activity, TrackerActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFFD355D2,
        R.drawable.compose_baby_solid,
        "874134",
        R.string.daycare,
        Constants.Permission.DayCare_View.value,
        { activity: Activity ->
            val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            // The user role, in any case, opens DayCareGradeChildActivity with no tag. Every other
            // role, including null, gets GradesActivity with the "daycare" tag.
            if (preferenceManager.userRole
                    .equals("user", ignoreCase = true)) {
                activity.startActivity(
                    Intent(activity, DayCareGradeChildActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            } else {
                activity.startActivity(
                    Intent(activity, GradesActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("tag_ids", "daycare")
                )
            }
        },
    ),
    ModuleData(
        0,
        "",
        0xFFFF8F00,
        R.drawable.compose_searchengin,
        "INC4DT6",
        R.string.incident_report,
        Constants.Permission.Incident_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(activity, IncidentListActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFFAED581,
        R.drawable.compose_baby_solid,
        "H85RXNQ",
        R.string.eyfs,
        null,
        { activity: Activity ->
            val intent = Intent(activity, GradesSectionActivity::class.java)
            // EYFS sends every role to GradesSectionActivity. This entry makes no role check and
            // lists a null permission value.
            intent.putExtra(
                "tag_ids",
                "eyfs"
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        },
    ),
    ModuleData(
        0,
        "",
        0xFFD8785B,
        R.drawable.compose_address_book_solid,
        "384C07",
        R.string.contacts,
        Constants.Permission.Contacts_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(activity, ContactActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFFFF8A65,
        R.drawable.compose_square_poll_horizontal_solid,
        "4D6S7U",
        R.string.exam_report,
        Constants.Permission.PerformanceReport_View.value,
        { activity: Activity ->
            val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            // Checks the same three roles as the Fees entry in a different order, which does not
            // change the result.
            if (preferenceManager.userRole
                    .equals("branchAdmin", ignoreCase = true) ||
                preferenceManager.userRole
                    .equals("teacher", ignoreCase = true) ||
                preferenceManager.userRole
                    .equals("principal", ignoreCase = true)) {
                val intent = Intent(
                    activity,
                    GradesSectionActivity::class.java
                )
                // The tag string differs by path: the staff path sends "exam_report", and the
                // ChildActivity path below sends "ExamReport".
                intent.putExtra(
                    "tag_ids",
                    "exam_report"
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
            } else {
                activity.startActivity(
                    Intent(activity, ChildActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(
                            "tag_ids",
                            "ExamReport"
                        )
                )
            }
        },
    ),
    ModuleData(
        0,
        "",
        0xFF4FC3F7,
        R.drawable.compose_compose_table_solid,
        "67THB25",
        R.string.time_table,
        null,
        { activity: Activity ->
            AppRennonor.selectedGrade = ""
            // The line above empties the shared AppRennonor.selectedGrade before the picker opens,
            // so a grade stored earlier is not left in that field. No other entry in this array
            // resets it.
            val intent = Intent(activity, GradesSectionActivity::class.java)
            intent.putExtra(
                "tag_ids",
                "time_table"
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        },
    ),
    ModuleData(
        0,
        "",
        0xFF3A3E0F,
        R.drawable.compose_book_open_reader_solid,
        "OTF0TQT",
        R.string.my_readings,
        Constants.Permission.Library_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(
                    activity,
                    LibraryActivity::class.java
                )
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFF673AB7,
        R.drawable.compose_store_solid,
        "KXNH8AZ",
        R.string.store,
        Constants.Permission.Store_View.value,
        { activity: Activity ->
            val userPreferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
            // Once storeHelpScreen is true the store opens via grade selection. Until then the
            // help page is shown in a web view instead, and marked as seen.
            if (userPreferenceManager.storeHelpScreen) {
                // After the first Store launch, this branch opens GradesActivity with the "Store"
                // tag for every role, without any role check.
                val intent =
                    Intent(activity, GradesActivity::class.java)
                intent.putExtra(
                    "tag_ids",
                    "Store"
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
            } else {
                // The help page gets a "link" extra and the "Help" tag, and this branch sets no
                // launch flags.
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(
                    "link",
                    "https://app.example/Info/StoreHelp"
                )
                intent.putExtra(
                    "tag_ids",
                    "Help"
                )
                activity.startActivity(intent)
                // The flag is written to the preferences of the logged-in user id. Each user
                // therefore sees the help page only on their own first Store launch, and every
                // later launch takes the branch above.
                userPreferenceManager.storeHelpScreen = true
            }
        },
    ),
    ModuleData(
        0,
        "",
        0xFF0186C9,
        R.drawable.compose_calendar_days_solid,
        "0FAA32",
        R.string.attendance,
        Constants.Permission.Attendance_View.value,
        { activity: Activity ->
            val intent =
                Intent(activity, GradesActivity::class.java)
            // GradesActivity also serves the daycare and Store entries, and each sends its own
            // tag; this one sends "attendance".
            intent.putExtra(
                "tag_ids",
                "attendance"
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        },
    ),
    ModuleData(
        0,
        "",
        0xFF0186C9,
        R.drawable.compose_handshake_solid,
        "B6FE5CDE",
        R.string.parent_concern,
        Constants.Permission.ParentConnect_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(
                    activity,
                    ParentConcernActivity::class.java
                )
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFFD81B60,
        R.drawable.compose_heart_circle_plus_solid,
        "IM4SHKY",
        R.string.health_records,
        null,
        { activity: Activity ->
            val intent =
                Intent(activity, HealthRecordsSelectionActivity::class.java)
            // Health records open the same screen for every role. This entry passes no tag and
            // lists a null permission value.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        },
    ),
    ModuleData(
        0,
        "",
        0xFFEA2C2D,
        R.drawable.compose_clipboard_question_solid,
        "EA9C8R",
        R.string.survey,
        Constants.Permission.Survey_View.value,
        { activity: Activity -> navigateToQuestionnaire(activity, "Survey") },
    ),
    ModuleData(
        0,
        "",
        0xFF49B7D0,
        R.drawable.compose_circle_check_solid,
        "AA476B",
        R.string.approval,
        Constants.Permission.Approval_View.value,
        { activity: Activity -> navigateToQuestionnaire(activity, "Approval") },
    ),
    ModuleData(
        0,
        "",
        0xFF009E6A,
        R.drawable.compose_clipboard_question_solid,
        "1CD4BT",
        R.string.e_assessment,
        null,
        { activity: Activity -> navigateToQuestionnaire(activity, "Quiz") },
    ),
    ModuleData(
        0,
        "",
        0xFF5A636B,
        R.drawable.compose_lightbulb_solid,
        "WHZ18D2",
        R.string.wizzards,
        null,
        { activity: Activity -> navigateToQuestionnaire(activity, "Whizzard") },
    ),
    ModuleData(
        0,
        "",
        0xFF5D373B,
        R.drawable.compose_video_solid,
        "EX5LINK",
        R.string.cam_links,
        Constants.Permission.Cctv_View.value,
        { activity: Activity ->
            activity.startActivity(
                Intent(
                    activity,
                    CamLinksActivity::class.java
                )
            )
        },
    ),
    ModuleData(
        0,
        "",
        0xFFEE6290,
        R.drawable.compose_download_solid,
        "",
        R.string.my_downloads,
        Constants.Permission.My_Downloads.value,
        { activity: Activity ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                // Below API 33 (TIRAMISU), the downloads screen opens only once
                // WRITE_EXTERNAL_STORAGE has been granted at runtime. On API 33 and later, the
                // else branch below opens it without any check.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // When the permission is missing, this call only shows the system request with
                    // request code 1, and the lambda ends without opening downloads. Once the
                    // permission is granted, a later invocation takes the branch below.
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        1
                    )
                } else {
                    activity.startActivity(
                        Intent(activity, MyDownloadsActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )

                }
            } else {
                // On API 33 and later, no permission is checked and the screen opens with the same
                // flags as above.
                activity.startActivity(
                    Intent(activity, MyDownloadsActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
        },
    ),
)

/**
 * Opens QuestionnairesActivity for the given type. For the user role, a parent with zero or
 * several stored children is sent to child selection first.
 */
private fun navigateToQuestionnaire(activity: Activity, type: String) {
    // The children are queried before the role is checked, so this database read happens for every
    // role.
    val children: ArrayList<Child> = AppRennonor.getSqliteHelper(
        AppRennonor.getLoggedInUserId()
    ).mOpenHelper.getChildrenByParent(AppRennonor.getLoggedInUserId())
    val preferenceManager = UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId())
    if (preferenceManager.userRole
            .equals("user", ignoreCase = true)) {
        // Exactly one child skips selection, and that child's id is passed. Zero children falls to
        // the else branch just like two or more, because the test is size == 1. Example: a parent
        // with 2 children reaches SelectChildActivity with the type and questionnaires=true.
        if (children.size == 1) {
            val intent = Intent(activity, QuestionnairesActivity::class.java)
            // The type is matched ignoring case, so "whizzard" or "WHIZZARD" would be sent as
            // "Whizzard" with isWizzards true. Every other type is passed unchanged, and in this
            // array only the Whizzard entry passes that value.
            if (type.equals("Whizzard", ignoreCase = true)) {
                intent.putExtra("isWizzards", true)
                intent.putExtra("type", "Whizzard")
            } else {
                intent.putExtra("type", type)
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("childId", children[0].id)
            activity.startActivity(intent)
        } else {
            // The selection screen receives the raw type and the questionnaires flag, but no
            // isWizzards extra, even for Whizzard.
            activity.startActivity(
                Intent(
                    activity,
                    SelectChildActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("type", type)
                    .putExtra(
                        "questionnaires",
                        true
                    )
            )
        }
    } else {
        // Roles other than user, including null, open QuestionnairesActivity directly. They get
        // the same type handling but no childId extra.
        val intent = Intent(activity, QuestionnairesActivity::class.java)
        if (type.equals("Whizzard", ignoreCase = true)) {
            intent.putExtra("isWizzards", true)
            intent.putExtra("type", "Whizzard")
        } else {
            intent.putExtra("type", type)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }
}
