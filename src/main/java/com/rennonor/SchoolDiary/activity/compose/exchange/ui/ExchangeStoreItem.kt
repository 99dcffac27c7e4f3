/*
 * Draws one editable row of the exchange list and the fixed table of reasons 3 to 7 it offers. The
 * row does not change its item itself: the check box reports to itemCheckListener, and the count
 * buttons, reason menu and size menu each send the row's full new state to sizeSelectionListener.
 * The + button reads the SKU's unselected count from ExchangeStoreMap at composition time, so it
 * reflects the shared map as it stood when the row was last composed.
 */
package com.rennonor.SchoolDiary.activity.compose.exchange.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.compose.exchange.ExchangeListItem
import com.rennonor.SchoolDiary.activity.compose.exchange.ExchangeStoreActivity
import com.rennonor.SchoolDiary.activity.compose.exchange.viewmodel.ExchangeStoreMap

/** The reasons a selected row can take, with their labels. */
private val REASONS = listOf(
    3 to R.string.exchange_size, 4 to R.string.missing_item, 5 to R.string.wrong_item_received,
    6 to R.string.wrong_size_received, 7 to R.string.damaged_item
)

/**
 * One row of the exchange editor. Without the bar (an unselected row) it offers only the check box;
 * with it, the row's count, reason and, for reasons 3 and 6, size. Changes go to
 * sizeSelectionListener as (product, reason, size, count).
 */
@Composable
fun ExchangeStoreItem(
    item: ExchangeListItem,
    activity: ExchangeStoreActivity,
    showBar: Boolean,
    itemCheckListener: (Boolean) -> Unit,
    sizeSelectionListener: (Long, Int, Long, Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box shows checked exactly when the bar is shown, so a selected row appears
            // checked and an unselected one unchecked; toggling only reports the new value.
            Checkbox(checked = showBar, onCheckedChange = itemCheckListener)
            Column {
                Text(text = item.name ?: "")
                // The size label comes from the ordered SKU's entry in sizeMap; without a match
                // only the quantity is shown.
                Text(text = stringResource(R.string.quantity_col, item.count) +
                        (item.sizeMap?.get(item.intialSkuId)?.let { " · $it" } ?: ""))
            }
        }
        // Unselected rows stop after the header line.
        if (!showBar) return@Column
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The count can grow by what is still unselected of this SKU.
            val free = ExchangeStoreMap.getItems(item.intialSkuId)[1]
            // Disabled at 1, so this button never sends a count below 1.
            TextButton(enabled = item.count > 1, onClick = { sizeSelectionListener(item.index, item.reason, item.size, item.count - 1) }) { Text("-") }
            Text(text = item.count.toString())
            // Enabled while slot 1 of the SKU's counts is above 0; e.g. once slot 1 reaches 0, +
            // is disabled.
            TextButton(enabled = free > 0, onClick = { sizeSelectionListener(item.index, item.reason, item.size, item.count + 1) }) { Text("+") }
            // Each row remembers its own menu state across recompositions.
            var reasonOpen by remember { mutableStateOf(false) }
            OutlinedButton(onClick = { reasonOpen = true }) {
                // A reason outside the table, such as 2, shows the select prompt.
                Text(text = REASONS.firstOrNull { it.first == item.reason }?.let { stringResource(it.second) }
                    ?: stringResource(R.string.select_a_reason))
            }
            DropdownMenu(expanded = reasonOpen, onDismissRequest = { reasonOpen = false }) {
                REASONS.forEach { (reason, label) ->
                    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                        reasonOpen = false
                        if (reason != item.reason) sizeSelectionListener(item.index, reason, item.size, item.count)
                    })
                }
            }
        }
        // Only exchange size and wrong size ask for a size.
        if (item.reason == 3 || item.reason == 6) {
            var sizeOpen by remember { mutableStateOf(false) }
            OutlinedButton(onClick = { sizeOpen = true }) {
                // A size id with no label in sizeMap, such as 0 before a pick, shows the prompt.
                Text(text = item.sizeMap?.get(item.size) ?: stringResource(R.string.select_size))
            }
            DropdownMenu(expanded = sizeOpen, onDismissRequest = { sizeOpen = false }) {
                // Lists every SKU and size of this product; a null sizeMap leaves the menu empty.
                item.sizeMap?.forEach { (skuId, size) ->
                    DropdownMenuItem(text = { Text(size) }, onClick = {
                        sizeOpen = false
                        sizeSelectionListener(item.index, item.reason, skuId, item.count)
                    })
                }
            }
        }
    }
}
