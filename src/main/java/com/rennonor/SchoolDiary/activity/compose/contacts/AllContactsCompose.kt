/*
 * Shows a tabbed contact list of staff and students, with the starting selection and an edit flag
 * read from the launching intent. onCreate builds an AllContactsViewModel, asks it to load
 * contacts with any preselected ids, then passes it to AllContactsScreen. AllContactsTab observes
 * the view model's uiState, showing a spinner while loading and otherwise a TabRow above one of
 * two lazy lists. Each contact row is drawn by OptimizedContactItem, which chooses between a
 * loaded photo and an initials placeholder and shows a checkbox only while isEdit is true.
 */
package com.rennonor.SchoolDiary.activity.compose.contacts

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.ImagePainter
import coil.compose.rememberImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseComponentActivity
import com.rennonor.SchoolDiary.activity.compose.contacts.domain.ContactsModel
import com.rennonor.SchoolDiary.activity.compose.contacts.viewmodel.AllContactsViewModel

class AllContactsCompose: BaseComponentActivity() {

    /**
     * Read by OptimizedContactItem to decide whether rows show a selection checkbox; onCreate sets
     * it from the intent before setContent, so the first composition already sees the final value.
     */
    var isEdit: Boolean=true;
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the extra is absent or is not a List; element types are
        // not checked at runtime, so entries are only assumed to be strings.
        val selectedContacts = intent.getSerializableExtra("selectedContacts") as? List<String>
        // Defaults to true when the caller passes no flag, so a plain launch opens with checkboxes
        // visible.
        isEdit = intent.getBooleanExtra("isEdit", true)

        // Create the viewmodel and get the contacts
        val allContactsViewmodel= AllContactsViewModel()

        Log.d("isEdit",isEdit.toString())

        // A missing extra and an empty list both reach the else branch, so the view model gets an
        // empty list in either case.
        if (selectedContacts != null && selectedContacts.isNotEmpty()) {
            allContactsViewmodel.getContacts(selectedContacts)

        }else{
            allContactsViewmodel.getContacts(emptyList<Any>())
        }

        // The same view model instance goes to the screen, so the composed UI observes the load
        // started above.
        setContent {
            AllContactsScreen(allContactsViewmodel,this)
        }
    }


    @Composable
    fun AllContactsTab(
        modifier: Modifier,
        viewModel: AllContactsViewModel,
        currTab: Int,
        onTabChange: (Int) -> Unit
    ) {
        // Recollects on every uiState emission, so a change in isLoading swaps between the spinner
        // and the tab content.
        val staffData by viewModel.uiState.collectAsState()
        // One list state per tab lets each tab keep its own scroll position; switching from staff
        // (0) to students (1) and back returns the staff list to where it was left.
        val lazyListState = rememberLazyListState()
        val lazyListState2 = rememberLazyListState()


        // Order matters: index 0 is staff and index 1 is students, matching the branches of the
        // when below.
        val tabs = listOf(
            stringResource(id = R.string.tab_staff),
            stringResource(id = R.string.tab_students)
        )

        Column(modifier.fillMaxSize()) {
            // While loading, no TabRow is drawn, so no tab change can be made until data arrives.
            if (staffData.isLoading) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // fillMaxSize(0.4f) makes the spinner 40% of the column's width and height;
                    // the 10dp bottom padding separates it from the loading text.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxSize(0.4f)
                            .padding(0.dp, 0.dp, 0.dp, 10.dp),
                        color = Color(0xFF03A9F5)
                    )
                    Text(stringResource(R.string.msg_loading_contacts))}
            } else {
                // currTab drives both the selected index and the indicator, while the tab content
                // gets onTabChange so taps report the new index upward instead of changing state
                // here.
                TabRow(
                    selectedTabIndex = currTab,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = Color(0xFF01A5EF),
                    indicator = allContactsTabIndicator(currTab),
                    divider = { },
                    tabs = allContactsTabContent(tabs, currTab, onTabChange)
                )

                // A currTab other than 0 or 1 renders the TabRow with no list beneath it.
                when (currTab) {
                    0 -> LazyColumn(
                        state = lazyListState,
                        content = allContactsStaffList(staffData, this@AllContactsCompose,viewModel)
                    )
                    1 -> LazyColumn(
                        state = lazyListState2,
                        content = allContactsStudentList(staffData, this@AllContactsCompose,viewModel)
                    )
                }
            }
        }
    }

    // Optimized Composable functions with state hoisting
    @Composable
    fun OptimizedContactItem(
        contact: ContactsModel,
        onContactSelected: (ContactsModel) -> Unit,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
        color: Color
    ) {
        // Stable keys for remember
        val contactId = contact.id
        val imgUrl = contact.imageUrl

        // Recreated only when the contact id or image url changes
        val hasImageError = remember(contactId, imgUrl) {
            // A blank url starts in the error state, so initials show at once without waiting for
            // a failed request; keying remember on id and url resets the flag when the row is
            // shown for a different contact.
            mutableStateOf(imgUrl.isEmpty() || imgUrl.isBlank())
        }

        val imageLoader = coil.compose.LocalImageLoader.current
        val statePainter=ImagePainter.ExecuteCallback.Default

        // The listener callbacks write hasImageError, which recomposes the row to switch between
        // photo and placeholder; memory and disk caching let rows scrolled back into view reuse an
        // already loaded image.
        val painter = rememberImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imgUrl)
                .crossfade(150)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .listener(
                    onSuccess = { _, _ ->
                        hasImageError.value = false
                    },
                    onError = { _, _ ->
                        hasImageError.value = true
                    }
                )
                .build(),
            imageLoader,
            statePainter
        )

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 5.dp)
                .clickable(
                    onClick = { onContactSelected(contact) }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (hasImageError.value) {
                ContactPlaceholder(
                    initials = contact.initials,
                    backgroundColor = color
                )
            } else {
                ContactImage(painter = painter, backgroundColor = color)
            }

            // weight(1f) gives the text all width left after the 60dp avatar and the optional
            // checkbox, keeping the checkbox pinned at the row's end.
            ContactContent(
                name = contact.finalName,
                subText = contact.subTitle,
                modifier = Modifier.weight(1f)
            )

            if (isEdit) {
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = { onContactSelected(contact) }
                )
            }
        }
    }

    @Composable
    private fun ContactPlaceholder(
        initials: String,
        backgroundColor: Color,
        modifier: Modifier = Modifier
    ) {
        // Uses the same padding, 60dp size and circular clip as ContactImage, so switching between
        // initials and photo does not shift the row's layout.
        Box(
            modifier = modifier
                .padding(start = 3.dp, end = 5.dp)
                .size(60.dp)
                .clip(CircleShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = initials,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    private fun ContactImage(
        painter: Painter,
        backgroundColor: Color,
        modifier: Modifier = Modifier
    ) {
        // The background color fills the circle behind an image that is still loading or has
        // transparent areas; Crop fills the 60dp circle without distortion.
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = stringResource(R.string.desc_user_image),
            modifier = modifier
                .padding(start = 3.dp, end = 5.dp)
                .size(60.dp)
                .clip(CircleShape)
                .background(backgroundColor),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    private fun ContactContent(
        name: String,
        subText: String,
        modifier: Modifier = Modifier
    ) {
        // The end padding keeps text from touching the checkbox when it is shown.
        Column(modifier = modifier.padding(end = 5.dp)) {
            // One line with an ellipsis keeps every row the same height however long the name is.
            Text(
                text = name,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The subtitle is likewise held to one line, in light gray, under the name.
            Text(
                text = subText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = androidx.compose.ui.text.TextStyle(
                    color = Color.Gray,
                    fontWeight = FontWeight.Light
                )
            )
        }
    }

}
