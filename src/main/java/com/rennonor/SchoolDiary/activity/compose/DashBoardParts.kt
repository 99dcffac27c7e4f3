/*
 * Compose pieces for the dashboard: cards and rows, a feed added to a lazy list's scope, a pair of
 * bottom bar items that scroll a lazy list, and a timer that ends the balloon animation. A tap on
 * a birthday-reminder card sets a MutableState<Boolean> to true, and
 * dashBoardGreetingPreviewBalloons sets such a state to false after eight seconds.
 * DashBoardGreetingPreviewDateList recounts upperFeedCount while it adds rows, so the caller can
 * read how many rows the feed takes.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.canopas.lib.showcase.IntroShowcaseScope
import com.canopas.lib.showcase.component.IntroShowcaseState
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.pojo.Notifications
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Appends what block adds in bold. */
fun AnnotatedString.Builder.bold(block: AnnotatedString.Builder.() -> Unit) {
    // withStyle pushes the bold span, runs block and pops the span, so only text appended inside
    // block is bold.
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { block() }
}

/**
 * The help button's tour: while it is not completed, the button starts it again (the intro
 * flag is set and the screen is built anew).
 */
class IntroShowCaseScope(private val activity: Activity, private val state: IntroShowcaseState) {
    fun showUpcomingTour() {
        // The per-user flag is written before recreate, so it is already stored when the activity
        // is built again.
        UserPreferenceManager.forUser(AppRennonor.getLoggedInUserId(), activity).introShowCase = true
        activity.recreate()
    }
}

/** Floats content above the floating button, one step (index) higher each. */
@Composable
fun FloatingElements(index: Int, content: @Composable () -> Unit) {
    // The bottom padding grows by 72dp per index: index 0 gives 72dp and index 2 gives 216dp.
    Box(modifier = Modifier.padding(bottom = (72 * (index + 1)).dp)) {
        content()
    }
}

/** A help balloon: a title, a text and a button that closes it. */
@Composable
fun Balloon(text: String, btnText: String, title: String, onBtnClick: () -> Unit) {
    Card(
        modifier = Modifier.width(260.dp),
        colors = CardDefaults.cardColors(Color(0xFF263238))
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, color = Color.White, fontWeight = FontWeight.Bold)
            Text(text = text, color = Color.White, fontSize = 14.sp)
            // Alignment.End puts the button at the trailing edge of the column.
            Button(onClick = onBtnClick, modifier = Modifier.align(Alignment.End)) {
                Text(text = btnText)
            }
        }
    }
}

/** The birthday card: the birthday title and, when given, a line under it. */
@Composable
fun SchoolBirthdayV2(maxLines: Int = Int.MAX_VALUE, text2: String? = null) {
    // maxLines caps both texts; the default of Int.MAX_VALUE sets no limit.
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(Color(0xFFFFF1D6))
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.party),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = stringResource(R.string.birthday), fontWeight = FontWeight.Bold, maxLines = maxLines)
                // Without text2 the card shows only the title.
                if (text2 != null) {
                    Text(text = text2, maxLines = maxLines)
                }
            }
        }
    }
}

/** The school's pictures in a row. */
@Composable
fun SchoolImages(images: List<String>) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // One fixed 200 by 120 dp image per URL; Crop fills the box and cuts off whatever
        // overflows.
        items(images) { url ->
            Image(
                painter = rememberImagePainter(url),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .width(200.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/** A feed card's header: its icon and title. */
@Composable
fun Header(@DrawableRes icon: Int, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
        Text(text = title, modifier = Modifier.padding(start = 8.dp), fontWeight = FontWeight.Bold)
    }
}

/**
 * The feed of the second dashboard body, under a header for each day. A tap opens what the
 * notification is about; a birthday reminder lets the balloons fly. upperFeedCount is the number
 * of list rows (headers and cards) added.
 */
fun LazyListScope.DashBoardGreetingPreviewDateList(
    upperFeedCount: Ref.IntRef,
    introShowcase: IntroShowcaseScope,
    board: DashBoard,
    showBallons: MutableState<Boolean>,
    feedList: List<Notifications>,
    prefs: UserPreferenceManager
) {
    // Reset before counting, since the same Ref may still hold the count from an earlier call.
    upperFeedCount.element = 0
    var lastDay: String? = null
    for (notification in feedList) {
        // The first ten characters of the timestamp, the date part of an ISO timestamp, act as the
        // day key. A header is added whenever that key differs from the previous notification's,
        // so a day gets a single header only when the feed is in time order. Because lastDay
        // starts as null, leading notifications with a null timestamp get no header.
        val day = notification.timestamp?.take(10)
        if (day != lastDay) {
            lastDay = day
            upperFeedCount.element++
            item(key = "day_$day") {
                Text(text = notification.displayTime ?: "", modifier = Modifier.padding(vertical = 8.dp), color = Color(0xFF525252))
            }
        }
        // Each notification adds one row on top of its header; for example, three notifications
        // over two days give 5.
        upperFeedCount.element++
        item(key = notification.id) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .clickable {
                        // The type is compared ignoring case; the balloons are switched on before
                        // the tap is passed to the board.
                        if (notification.type.equals("BirthdayReminder", true)) showBallons.value = true
                        board.onFeedCardClick(notification)
                    },
                colors = CardDefaults.cardColors(Color(0xFFDBE2FF))
            ) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Header(icon = notification.getIconId(), title = notification.getTitle())
                    Text(text = notification.message ?: "")
                }
            }
        }
    }
}

/** The bottom bar of the second dashboard body: back to the top, and on to the feed. */
@Composable
fun RowScope.DashBoardGreetingPreviewNavBar(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    introShowcase: IntroShowcaseScope,
    board: DashBoard
) {
    // Marked selected while the list is scrolled to its first item.
    NavigationBarItem(
        selected = listState.firstVisibleItemIndex == 0,
        onClick = { coroutineScope.launch { listState.animateScrollToItem(0) } },
        icon = { Icon(painterResource(R.drawable.compose_address_book_solid), contentDescription = null) },
        label = { Text(stringResource(R.string.home)) }
    )
    NavigationBarItem(
        selected = listState.firstVisibleItemIndex > 0,
        onClick = {
            coroutineScope.launch {
                // Scrolls to the last item; the check skips an empty list, where the index would
                // be -1.
                if (listState.layoutInfo.totalItemsCount > 0) listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1)
            }
        },
        icon = { Icon(painterResource(R.drawable.compose_newspaper_regular), contentDescription = null) },
        label = { Text(stringResource(R.string.dashboard_feed_nav_bar_text)) }
    )
}

/** Lets the birthday balloons fly for eight seconds. */
suspend fun dashBoardGreetingPreviewBalloons(showBallons: MutableState<Boolean>) {
    // delay is cancellable, so if the coroutine is cancelled before eight seconds pass, the flag
    // is not reset here.
    delay(8000)
    showBallons.value = false
}
