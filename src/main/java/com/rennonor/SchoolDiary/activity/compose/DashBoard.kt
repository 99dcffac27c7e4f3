/*
 * Dashboard screen built with Compose. When a pending survey question and child are stored,
 * onCreate first sends the user to the questionnaire. GreetingPreview picks the view model (a
 * preview instance or the activity-scoped one), runs a one-time data sync, and builds an intro
 * showcase around a Scaffold with a help button and one LazyColumn. The column holds school
 * images, a birthday banner, the profile row, an alert, the module grid, an immunization card, the
 * feed heading and one card per notification. The lateinit viewModel is only assigned inside
 * GreetingPreview, so onNotificationsUpdated depends on the content having been composed first.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import com.canopas.lib.showcase.IntroShowcase
import com.canopas.lib.showcase.IntroShowcaseScope
import com.canopas.lib.showcase.component.rememberIntroShowcaseState
import com.google.firebase.FirebaseApp
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseComponentActivity
import com.rennonor.SchoolDiary.activity.QuestionnaireActivity
import com.rennonor.SchoolDiary.activity.compose.theme.MyApplicationTheme
import com.rennonor.SchoolDiary.pojo.Notifications
import com.rennonor.SchoolDiary.viewmodels.DashboardViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * Accepts two formats. The first is an ISO-8601 string carrying an offset or zone; its own local
 * date is kept. The second is a digit string read as epoch milliseconds, for example "86400000" is
 * one day after the epoch, converted in the device's default zone. Anything else, including a bare
 * date without an offset (not digits either), ends in IllegalArgumentException, and the parse
 * exception is not attached as its cause.
 */
fun parseDate(dateStr: String): LocalDate {
    return try {
        // Try parse as ISO string
        ZonedDateTime.parse(dateStr).toLocalDate()
    } catch (e: DateTimeParseException) {
        try {
            // Try parse as epoch millis
            Instant.ofEpochMilli(dateStr.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException("Unable to parse date: $dateStr")
        }
    }
}

/**
 * Moves the drawn layer sideways with the pager's scroll position. For example, page 1 with an
 * offset fraction of 0.5 and a distance of 100 gives a translationX of 1.5 × 100 = 150 pixels.
 */
private fun Modifier.slidingLineTransition(
    pagerState: PagerState,
    distance: Float
) = graphicsLayer {
    translationX =
        (pagerState.currentPage + pagerState.currentPageOffsetFraction) * distance
}

class DashBoard : BaseComponentActivity() {
    lateinit var viewModel: DashboardViewModel
    /**
     * Set to true by the birthday check in GreetingPreview when a reminder is less than a day old;
     * it is never reset in this class.
     */
    var showBirthDay: Boolean = false
    private var questionId: Long = 0
    private var childId: Long? = null


    /**
     * Written and read only through the callbacks installed by onFeedCardClick; it is one flag
     * shared by every feed card.
     */
    var disableClick: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userPreferenceManager =
            UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this)
        // The survey redirect needs both stored ids to be non-zero.
        if (userPreferenceManager.surveyQuestionId != 0L) {
            if (userPreferenceManager.surveyChildId != 0L) navigateToSurvey(
                userPreferenceManager.surveyQuestionId!!,
                userPreferenceManager.surveyChildId!!
            )
        }


        // Runs even after navigateToSurvey, because finish only marks the activity for closing and
        // onCreate carries on.
        setContent {
            GreetingPreview()
        }
    }

    private fun navigateToSurvey(questionId: Long, childId: Long) {
        var intent: Intent = Intent(this, QuestionnaireActivity::class.java)
        intent.putExtra("id", questionId)
        intent.putExtra("childId", childId)
        // If a QuestionnaireActivity is already in the task, the activities above it are cleared
        // and that instance receives this intent instead of a new instance being created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    override fun onNotificationsUpdated() {
        super.onNotificationsUpdated()
        // Relies on viewModel having been assigned by GreetingPreview.
        viewModel.loadFeed()
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
    @Composable
    @Preview(showBackground = true)
    fun GreetingPreview() {

        val userPreferenceManager =
            UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this)


        // LocalInspectionMode is true inside the IDE preview. There the Firebase app is
        // initialized by hand and a view model is built directly with preview data. Otherwise the
        // activity-scoped view model is used, and it keeps its state across recompositions.
        if (LocalInspectionMode.current) {
            FirebaseApp.initializeApp(LocalContext.current)
            viewModel = DashboardViewModel()
            viewModel.previewInit()
        } else {
            viewModel = viewModels<DashboardViewModel>().value
            // init is called every time GreetingPreview is composed again.
            viewModel.init()
        }
        val lazyListState = rememberLazyListState()
        val introShowcaseState = rememberIntroShowcaseState()
        val scope = rememberCoroutineScope()
        // 1 while the intro tour is shown, otherwise 2; the help balloon is only offered when it
        // is 2.
        var firstElementIndex = if (viewModel.showIntro) 1 else 2
        var showBalloon by remember { mutableStateOf(false) }

        // A null or false stored flag triggers syncAllData once, after which the flag is stored as
        // true so later compositions skip the sync.
        var isUpdated = PreferenceManagerKt.getContactIsUpdated(this)
        if (isUpdated == null || !isUpdated!!) {
            viewModel.syncAllData()
            Log.d("version Check", "Updated and called syncallData function")

            PreferenceManagerKt.setContactIsUpdated(true)
        }
        MyApplicationTheme {
            IntroShowcase(
                showIntroShowCase = viewModel.showIntro,
                dismissOnClickOutside = true,
                onShowCaseCompleted = { },
                state = introShowcaseState,
            ) {
                // The help button toggles the balloon once the showcase is complete; before that,
                // each tap resumes the tour with the next step.
                Scaffold(
                    floatingActionButton = {
                        if (firstElementIndex == 2) {
                            if (showBalloon) {
                                FloatingElements(index = 0)
                                {
                                    Balloon(
                                        text = getString(R.string.help_floating_desc_text),
                                        btnText = getString(R.string.finish_text),
                                        title = getString(R.string.floating_action_btn_help_text),
                                        onBtnClick = {
                                            showBalloon = false
                                        },
                                    )
                                }
                            }
                        }
                        FloatingActionButton(
                            backgroundColor = Color(0xFF9FD4E6),
                            onClick = {
                                if (introShowcaseState.isIntroShowCaseCompleted) {
                                    showBalloon = !showBalloon
                                } else {
                                    IntroShowCaseScope(
                                        (this@DashBoard),
                                        introShowcaseState
                                    ).showUpcomingTour()
                                }
                            },
                            shape = RoundedCornerShape(20.dp)
                        ) { Icon(Icons.Filled.QuestionMark, null) }
                    }
                ) {
                    LazyColumn(
                        contentPadding = PaddingValues(start = 16.dp),
                        state = lazyListState,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFF5F6FA))
                            .wrapContentSize(align = Alignment.TopStart)
                            .padding(top = 24.dp, end = 24.dp)
                    ) {
                        // The images header is only added when the view model has at least one
                        // image.
                        if (viewModel.images.isNotEmpty()) {
                            stickyHeader {
                                SchoolImages(viewModel.images)
                            }
                        }

                        // Checked in the list's content, which is built again once the feed is fetched and its
                        // birthday reminder stored. The birthday banner needs both a reminder and its timestamp
                        // to be non-zero. 86400000 ms is 24 × 60 × 60 × 1000. A timestamp in the future gives a
                        // negative difference and also counts as within the day.
                        if (userPreferenceManager.birthdayReminder != 0L) {
                            if (userPreferenceManager.birthdayReminderTime != 0L) {
                                // the birthday reminder stays visible for one day
                                if (System.currentTimeMillis()
                                        .minus(userPreferenceManager.birthdayReminderTime!!) < 86400000
                                ) {
                                    showBirthDay = true
                                    viewModel.setBdayChild()
                                }
                            }
                        }

                        // A non-empty value, filled by setBdayChild, shows the birthday banner
                        // limited to one line, with 16 dp of space under it.
                        if (viewModel.bdayChild.value.isNotEmpty()) {
                            stickyHeader {
                                SchoolBirthdayV2(maxLines = 1, text2 = viewModel.bdayChild.value)
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }

                        // The profile row scrolls away with the list, while the sticky headers
                        // around it stay pinned as they reach the top.
                        item {
                            ProfilePreview()
                        }

                        stickyHeader {
                            ImportantAlert(text = getString(R.string.dashboard_alert_text))
                        }

                        // This banner is built with fixed text and does not depend on the view
                        // model.
                        item {
                            SchoolBirthdayV2(text2 = "Thomas Jefferson car crashed Highway")
                        }



                        stickyHeader {
                            Text(getString(R.string.data_synced))
                            Modules()
                        }

                        // The immunization card is shown only when the view model reports
                        // recommendations, and it is always marked unread. Tapping it starts
                        // MyChild from the activity that the card passes in.
                        stickyHeader {
                            if (viewModel.vaccineRecommendationsAvailable) {
                                ModuleCard(
                                    navigate = { a -> startActivity(Intent(a, MyChild::class.java)) },
                                    modifier = Modifier.padding(bottom = 36.dp),
                                    iconId = R.drawable.compose_syringe_solid,
                                    color = Color(0xFFFFDBCB),
                                    text = "Immunization (Recommendations)",
                                    isUnread = true,
                                    moduleKey = "Child",
                                    paddingEnd = 0.dp
                                )
                            }
                        }
                        stickyHeader {
                            FeedV2()
                        }

                        // There is one feed card per entry in messageFeeds.
                        items(
                            items = viewModel.messageFeeds
                        ) {
                            FeedCardV2(notification = it)
                        }
                    }
                }
            }
        }
    }


    @Composable
    fun ImportantAlert(text: String) {
        // A flat card (elevation 0) holding a message icon, the text with a bold "Alert: " prefix,
        // and a trailing arrow.
        Card(
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(Color(0xFFDBE2FF)),
            elevation = CardDefaults.elevatedCardElevation(0.dp)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.compose_message), null,
                    Modifier
                        .padding(end = 8.dp)
                        .width(18.dp)
                        .height(18.dp),
                    tint = Color(0xFF525252)
                )
                val infoText = buildAnnotatedString {
                    bold {
                        append("Alert: ")
                    }
                    append(text)
                }
                Text(text = infoText, fontWeight = FontWeight.Normal, fontSize = 14.sp, color = Color(0xFF333333))
                Icon(
                    painter = painterResource(R.drawable.compose_arrow), null,
                    Modifier
                        .padding(start = 8.dp)
                        .width(18.dp)
                        .height(18.dp),
                    tint = Color(0xFF333333)
                )
            }
        }
    }

    @Composable
    fun LazyItemScope.Modules() {
        // Passes a fresh showcase state remembered here, separate from the one GreetingPreview
        // uses for the tour.
        DashBoardGreetingPreviewItem(this@DashBoard, UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), this@DashBoard), IntroShowcaseScope(rememberIntroShowcaseState()))
    }

    @Composable
    fun ModuleCard(
        moduleKey: String,
        color: Color,
        text: String,
        @DrawableRes iconId: Int,
        paddingEnd: Dp,
        modifier: Modifier = Modifier.aspectRatio(1f),
        navigate: ((Activity) -> Unit)? = null,
        isUnread: Boolean = true,
        ) {
        // Square because of aspectRatio(1f), applied on top of any modifier the caller passes. The
        // card is linked to all four parent edges and fills the square.
        ConstraintLayout(
            modifier
                .aspectRatio(1f)
        ) {
            val (cardRef, badge) = createRefs()

            Card(
                Modifier
                    .constrainAs(cardRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .then(
                        if (navigate != null)
                            Modifier
                                .clickable {
                                    navigate(this@DashBoard)
                                }
                        else Modifier
                    )
                    .fillMaxSize(),
                border = BorderStroke(0.dp, Color.Transparent)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = "image description",
                        tint = Color.Black,
                        modifier = Modifier
                            .height(36.dp)
                            .width(36.dp)
                            .background(color = Color(0xFFFFFFFF))
                            .padding(4.dp)
                    )

                    Text(
                        text = text,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(0xFF000D4D),
                        modifier = Modifier
                            .padding(16.dp)
                    )
                }
            }

            // unread marker in the top end corner
            if (isUnread) {
                // An 8 dp red dot, placed 8 dp in from the top and end edges, drawn after the card
                // so it sits on top of it.
                Box(
                    Modifier
                        .size(8.dp)
                        .background(Color.Red, CircleShape)
                        .constrainAs(badge) {
                            top.linkTo(parent.top, margin = 8.dp)
                            end.linkTo(parent.end, margin = 8.dp)
                        }
                )
            }

        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FeedV2() {
            // Heading row for the feed: the title on the left and a 12 dp arrow pushed to the far
            // end by SpaceBetween.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = LocalContext.current.getString(R.string.dashboard_feed_nav_bar_text), style = TextStyle(color = Color(0xFF151515), fontSize = 14.sp, fontWeight = FontWeight(500)))
                    Image(
                        painterResource(R.drawable.arrow),
                        contentDescription = "image description",
                        modifier = Modifier
                            .padding(12.dp)
                            .width(12.dp)
                            .height(12.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FeedCardV2(notification: Notifications) {
        // A tap goes through onFeedCardClick; the icon and title come from the notification, and a
        // null message is shown as empty text.
        Card(
            onClick = {
                onFeedCardClick(notification)
            },
            Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(Color(0xFFDBE2FF)), elevation = CardDefaults.elevatedCardElevation(1.dp)
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp, 16.dp), Arrangement.spacedBy(8.dp)) {
                Header(icon =  notification.getIconId(), title = notification.getTitle())
                Row {
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(text = notification.message ?: "")
                }
            }
        }
    }

    fun onFeedCardClick(notification: Notifications) {
        // the notification reports back to this activity to open screens and block repeated clicks
        notification.getActivity = { this }
        notification.disableClick = { disableClick = it }
        notification.isClickDisabled = { disableClick }
        notification.onClick(this)
    }

    /**
     * The user's picture and name; a tap opens the profile and settings popup, which each of its
     * actions closes again.
     */
    @Composable
    fun ProfilePreview() {
        var showPopup by remember { mutableStateOf(false) }
        // Read once per composition and used both for the shown first name and for the popup's
        // content.
        val loggedInUserId = AppRennonor.getLoggedInUserId()
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showPopup = true }
        ) {
            Image(
                painter = painterResource(R.drawable.user_avatar_50),
                contentDescription = getString(R.string.profile),
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Shows an empty name when there is no current user or it has no first name.
            Text(text = UserPreferenceManager.forUser(loggedInUserId, this@DashBoard).currentUser?.firstName ?: "")
        }
        if (showPopup) {
            Popup(onDismissRequest = { showPopup = false }) {
                Column(modifier = Modifier.background(Color.White)) {
                    // The closing lambda hides the popup. Dismissing it outside the popup, through
                    // onDismissRequest, does the same.
                    with(ProfileLazyColumn(viewModel, loggedInUserId, this@DashBoard) { showPopup = false }) {
                        Content()
                    }
                }
            }
        }
    }

    @Composable
    fun Intro(header: String, info: String) {
        Column {
            Text(
                text = header,
                style = MaterialTheme.typography.titleMedium.copy(color = Color.White)
            )
            Text(
                text = info,
                style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
            )
        }
    }
}
