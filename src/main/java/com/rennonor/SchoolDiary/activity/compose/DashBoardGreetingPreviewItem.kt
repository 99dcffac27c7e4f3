/*
 * Renders the dashboard's module grid inside a lazy list item. It reads the module list from the
 * board's view model as LiveData and the keys flagged for indication as collected state. A FlowRow
 * lays the cards out three per row; the collapsed view shows five, and a square toggle card flips
 * a remembered flag that lifts that cap. In the same composition, an org admin whose only module
 * matches one key is sent once to the fee web view, and the dashboard finishes. Under preview
 * tooling the grid is filled from the static module catalogue instead of the view model.
 */
package com.rennonor.SchoolDiary.activity.compose

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.canopas.lib.showcase.IntroShowcaseScope
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.compose.feeDashBoard.FeeDashBoardWebViewActivity
import com.rennonor.SchoolDiary.models.ModuleData
import com.rennonor.SchoolDiary.modules.allModules

/**
 * Dashboard module grid: up to five module cards in rows of three, plus a "more" card when there
 * are more than five modules, which shows every module (and back to five).
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun LazyItemScope.DashBoardGreetingPreviewItem(
    board: DashBoard,
    manager: UserPreferenceManager,
    scope: IntroShowcaseScope
) {
    // Null fade specs leave only placement animated when this list item moves.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateItem(fadeInSpec = null, fadeOutSpec = null),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        val pnContexts = remember { mutableStateListOf<ModuleData>(
            ModuleData(0, "Message", 0xFFF2994A, R.drawable.chat),
            ModuleData(0, "Notices", 0xFF2F80ED, R.drawable.marketing),
            ModuleData(0, "Whizzards", 0xFF9B51E0, R.drawable.brain),
            ModuleData(0, "Attendance", 0xFF219653, R.drawable.checked),
            ModuleData(0, "Classes", 0xFF2F80ED, R.drawable.online_class),
            ModuleData(0, "Message", 0xFFF2994A, R.drawable.chat),
            ModuleData(0, "Notices", 0xFF2F80ED, R.drawable.marketing),
            ModuleData(0, "Whizzards", 0xFF9B51E0, R.drawable.brain),
            ModuleData(0, "Attendance", 0xFF219653, R.drawable.checked),
            ModuleData(0, "Classes", 0xFF2F80ED, R.drawable.online_class),

            ModuleData(0, "Message", 0xFFF2994A, R.drawable.chat),
            ModuleData(0, "Notices", 0xFF2F80ED, R.drawable.marketing),
            ModuleData(0, "Whizzards", 0xFF9B51E0, R.drawable.brain),
            ModuleData(0, "Attendance", 0xFF219653, R.drawable.checked),
            ModuleData(0, "Classes", 0xFF2F80ED, R.drawable.online_class),

            ModuleData(0, "Message", 0xFFF2994A, R.drawable.chat),
            ModuleData(0, "Notices", 0xFF2F80ED, R.drawable.marketing),
            ModuleData(0, "Whizzards", 0xFF9B51E0, R.drawable.brain),
            ModuleData(0, "Attendance", 0xFF219653, R.drawable.checked),
            ModuleData(0, "Classes", 0xFF2F80ED, R.drawable.online_class),
        ) }
        // An org admin whose only module is the fee module goes straight to the fee dashboard
        val modules = board.viewModel.modules.observeAsState()
        // The size check treats a null list as empty, so nothing redirects before the modules
        // arrive; the role string must match exactly.
        if ((modules.value?.size ?: 0) == 1 && manager.userRole == "orgAdmin") {
            // LaunchedEffect keyed on Unit runs once while this item stays in composition, so
            // recompositions do not start the activity again.
            if (modules.value?.get(0)?.moduleKey == "A123D45K") LaunchedEffect(Unit) {
                val intent = Intent(board, FeeDashBoardWebViewActivity::class.java)
                intent.putExtra("tag_ids", "fees")
                board.startActivity(intent)
                // Finishing removes the dashboard from the back stack, so Back from the fee screen
                // does not return to it.
                board.finish()
            }
        }

        // Create a mutable state for the expanded card
        var isExpanded by remember { mutableStateOf(false) }
        // Each real card gets true for its indication argument when its moduleKey is in this
        // collection.
        val moduleIndication = board.viewModel.moduleIndication.collectAsState()

        // Use FlowRow to arrange items and wrap to the next line automatically
        FlowRow(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 3
        ) {
            // LocalInspectionMode is true in Android Studio previews, so a preview shows the first
            // five catalogue entries with an empty key and no navigate or indication arguments.
            val inspectionMode = LocalInspectionMode.current
            when (inspectionMode)
            {
                true -> {
                    // In both branches the label comes from the string resource when nameId is set
                    // and falls back to the raw name otherwise.
                    allModules.take(5)
                        .forEach { module ->
                            board.ModuleCard(
                                "",
                                Color(module.color),
                                module.nameId?.let { stringResource(id = it) } ?: module.name,
                                module.iconId,
                                0.dp,
                                Modifier.weight(1f)
                            )
                        }
                }
                else -> {
                    // Draws no cards while the module list is null; all of them once expanded.
                    modules.value?.take(if (isExpanded) Int.MAX_VALUE else 5)
                        ?.forEach { module ->
                            board.ModuleCard(
                                module.moduleKey,
                                Color(module.color),
                                module.nameId?.let { stringResource(id = it) } ?: module.name,
                                module.iconId,
                                0.dp,
                                Modifier.weight(1f),
                                module.navigate,
                                moduleIndication.value.contains(element = module.moduleKey)
                            )
                        }
                }
            }

            // The toggle card appears only past five modules: 8 modules collapsed gives 5 cards
            // plus the toggle, two full rows; expanded gives 8 plus the toggle, three rows.
            val modulesModel = board.viewModel.modules.observeAsState()
            // Tapping flips isExpanded; the flag is held by remember, not rememberSaveable, so
            // recreating the activity resets the grid to five.
            if ((modulesModel.value?.size ?: 0) > 5) {
                // With weight(1f) the cards in a row share its width equally, so two cards in a
                // last row each get half; aspectRatio then makes the toggle square at that width.
                Card(
                    modifier = Modifier.weight(1f).aspectRatio(1.0f),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFDBE2FF)),
                    elevation = CardDefaults.elevatedCardElevation(defaultElevation = 1.dp),
                    onClick = { isExpanded = !isExpanded }
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The icon stays the down arrow whether the grid is expanded or collapsed.
                        Icon(
                            painter = painterResource(id = R.drawable.down_arrow),
                            contentDescription = "More Icon",
                            tint = Color(0xFF4EA7DC)
                        )
                    }
                }
            }
        }
    }
}
