/*
 * Builds the dashboard's main screen inside a Material 3 Scaffold, stacking a full-screen
 * background image, a sync progress bar, the feed list, a navigation bar and optional birthday
 * balloons inside one Surface. The syncing and feed values come from LiveData on the board's view
 * model, so the screen recomposes whenever either emits. The same LazyListState and CoroutineScope
 * go to both the list and the navigation bar, so both work on one scroll position. The showBallons
 * flag is shared with the caller and also read here to decide whether the balloon effect runs.
 */
package com.rennonor.SchoolDiary.activity.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.canopas.lib.showcase.IntroShowcaseScope
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.compose.birthday.BalloonsAnimation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Holds its dependencies as constructor fields so one instance can be called like a composable
 * function through the invoke operator. The caller owns the shared mutable values: upperFeedCount
 * is an IntRef, so any writes the list code makes to it are seen by everyone holding that same
 * object.
 */
class DashBoardGreetingPreviewScaffold(
    private val board: DashBoard,
    private val listState: LazyListState,
    private val showBallons: MutableState<Boolean>,
    private val upperFeedCount: Ref.IntRef,
    private val prefs: UserPreferenceManager,
    private val coroutineScope: CoroutineScope) {
    @Composable
    operator fun invoke(introShowcase: IntroShowcaseScope) {
        // Surface places its children in a Box, so each later child here is drawn on top of the
        // ones before it.
        Scaffold { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize().padding(innerPadding),
                color = MaterialTheme.colorScheme.background
            ) {
                // Background image at the bottom
                Box(modifier = Modifier.fillMaxSize()) {
                    // FillBounds stretches the image to the full area without keeping its aspect
                    // ratio, so it covers the background edge to edge.
                    Image(
                        painter = painterResource(id = R.drawable.dotted_background),
                        contentDescription = "background_image",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // Loading progress
                val isLoading by board.viewModel.syncing.observeAsState(initial = false)
                // The initial value is false, so the bar stays hidden until the LiveData reports
                // that a sync is running.
                if (isLoading) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        LinearProgressIndicator(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(6.dp)
                        )
                    }
                }

                // Feed list display
                val feedList by board.viewModel.feedList.observeAsState(initial = emptyList())
                
                // Starts from an empty list until the feed LiveData first emits, so the column
                // renders with no feed items at first instead of failing.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    state = listState
                ) {
                    // Receives the same IntRef and showBallons state the caller holds, not copies
                    // of them.
                    DashBoardGreetingPreviewDateList(upperFeedCount, introShowcase, board, showBallons, feedList, prefs)
                }

                // Navigation bar at the bottom
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    // The rounded shadow shape matches 16 dp corners, and the 12 dp padding keeps
                    // the bar away from the screen edges.
                    NavigationBar(
                        modifier = Modifier
                            .padding(12.dp)
                            .shadow(4.dp, shape = RoundedCornerShape(16.dp)),
                        containerColor = Color.White,
                    ) {
                        // Gets the list's own state and scope, so it works with the same scroll
                        // position the LazyColumn uses.
                        DashBoardGreetingPreviewNavBar(coroutineScope, listState, introShowcase, board)
                    }
                }
                
                // This first animation is composed whenever showBirthDay is true, whatever the
                // value of showBallons.
                if (board.showBirthDay) {
                    BalloonsAnimation(viewModel = board.viewModel)

                    if (showBallons.value) {
                        // Keyed on Unit, the effect starts once each time this branch enters
                        // composition. It is cancelled when showBallons becomes false and the
                        // branch leaves, and it starts again if the flag turns true later.
                        LaunchedEffect(Unit) {
                            dashBoardGreetingPreviewBalloons(showBallons)
                        }
                        BalloonsAnimation(viewModel = board.viewModel)
                    }
                }
            }
        }
    }
}
