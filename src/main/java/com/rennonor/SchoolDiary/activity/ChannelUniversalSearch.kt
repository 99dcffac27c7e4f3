/*
 * Shows a search screen that narrows channel messages by chosen tag tokens and by text typed into
 * a token autocomplete field. The tag suggestions are the tags loaded for the intent's forUserId.
 * Adding or removing a token rebuilds tagIds and reloads the first 20 matching messages through
 * TagQueries. The keyboard search action runs a text query, or a combined tag-and-text query when
 * the text matches filterAdapter.tagName. Results go to ChannelMessagesAdapter, whose view-more
 * footer loads later pages of 20 using lastMessageId, pageSearchText and messageIds, which every
 * search path rebuilds.
 */
package com.rennonor.SchoolDiary.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tokenautocomplete.TokenCompleteTextView
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.FilterAdapter
import com.rennonor.SchoolDiary.adapter.channelmessages.ChannelAdapterListener
import com.rennonor.SchoolDiary.adapter.channelmessages.ChannelMessagesAdapter
import com.rennonor.SchoolDiary.databinding.ChannelUniversalSearchBinding
import com.rennonor.SchoolDiary.datalayer.TagQueries
import com.rennonor.SchoolDiary.dialogs.TagsBottomSheet
import com.rennonor.SchoolDiary.PreferenceManagerKt.getLanguage
import com.rennonor.SchoolDiary.pojo.ChannelMessage
import com.rennonor.SchoolDiary.pojo.NoticeBoardIds
import com.rennonor.SchoolDiary.pojo.TagAssignedType
import com.rennonor.SchoolDiary.pojo.TagType
import com.rennonor.SchoolDiary.pojo.Tags
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity

class ChannelUniversalSearch : AppCompatActivity(), TokenCompleteTextView.TokenListener<Tags>, CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others, and onDestroy
     * cancels the children through it.
     */
    val sJob: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob

    lateinit var binding : ChannelUniversalSearchBinding
    /**
     * Holds the tags offered as suggestions; setData replaces it, and it must run before
     * FilterAdapter is built so the adapter gets the loaded list.
     */
    var data = ArrayList<Tags>()
    lateinit var queries: TagQueries
    lateinit var filterAdapter: FilterAdapter
    lateinit var list : RecyclerView
    var messages = ArrayList<ChannelMessage>()
    val loggedInUserId = AppRennonor.getLoggedInUserId()
    /**
     * The same list object is handed to channelAdapter.filteredTagList and to FilterAdapter, so
     * every add or remove here is seen through those references too.
     */
    var tagIds = ArrayList<Long>()
    /**
     * Collects the ids of messages already listed and is passed to each query; each new search or
     * token change clears it before refilling it.
     */
    var messageIds = ArrayList<Long>()
    var searchText = ""
    /**
     * Null after a token change and set to the typed text on search, so view-more paging repeats
     * whichever kind of query last filled the list.
     */
    private var pageSearchText: String? = null
    /**
     * Remembered so the previous watcher can be removed before a new one is added, keeping at most
     * one attached.
     */
    private var textWatcher: TextWatcher? = null
    lateinit var channelAdapter: ChannelMessagesAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChannelUniversalSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.btn_back)
        }
        val bundle = Bundle()
        bundle.putString("EVENT_TEXT", "Universal tag filter screen used")
        firebaseAnalytics.logEvent("UNIVERSAL_TAG_FILTER_BUTTON_CLICKED", bundle)
        // Tags must be loaded here, before FilterAdapter is created further down with data.
        setData()
        queries = TagQueries()

        channelAdapter = ChannelMessagesAdapter(this, object : ChannelAdapterListener {

            override fun onReplyClick(message: ChannelMessage) {
            }

            override fun onMultiSelectionChanged(isEnabled: Boolean, count: Int) {
                Logger.logger("Multi selection clicked")
            }

            // Loads the next page of 20 that follows the adapter's lastMessageId, using the
            // current tagIds and pageSearchText. An empty page sets isViewMore to true, and the
            // search and token paths set it back to false.
            override fun footerListener(position: Int) {
                // on click of view more
                val id = channelAdapter.lastMessageId
                // The ids of every message shown so far are added to messageIds before the page
                // query is made.
                for (i in 0 until messages.size) {
                    messageIds.add(messages.get(i).messageId)
                }
                var newList= queries.getAllTagsUnivarsalFilter(tagIds, pageSearchText, 20, id, messageIds, loggedInUserId)
                if (newList.size > 0) {
                    messages.addAll(newList)
                    channelAdapter.addItems(newList)
                } else {
                    channelAdapter.isViewMore = true
                }
            }

            override fun onTagClick(message: ChannelMessage) {
                val selectedMessage = ArrayList<ChannelMessage>()
                selectedMessage.add(message)
                tagBottomSheetShow(selectedMessage,false)
            }

        }, loggedInUserId, true, true)

        // Shares the live tagIds list with the adapter rather than a copy.
        channelAdapter.filteredTagList = tagIds
        filterAdapter = FilterAdapter(this, R.layout.filter_adapter, data, tagIds)

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        list = findViewById(R.id.channelList)
        list.layoutManager = linearLayoutManager


        binding.autocompleteTextview.setAdapter(filterAdapter)
        binding.autocompleteTextview.setTokenListener(this)
        // Makes the drop-down 50 pixels narrower than the screen.
        binding.autocompleteTextview.setDropDownWidth(resources.displayMetrics.widthPixels - 50)

        launch {

            // Registered inside launch, so it is set up on the main dispatcher of this activity's
            // scope.
            binding.autocompleteTextview
                    .setOnEditorActionListener {
                        v, actionId, event ->
                        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // This code will execute when search is pressed
                            // on the input of the keyboard

                            binding.autocompleteTextview.setAdapter<FilterAdapter>(null)

                            messageIds.clear()

                            searchText = v.text.toString()
                            pageSearchText = searchText
                            
                            // When the typed text equals filterAdapter.tagName, ignoring case, the
                            // text is treated as a tag: every tag in data with that name is added
                            // to tagIds and the text is also searched on its own.
                            if(filterAdapter.tagName.lowercase() == searchText.lowercase()) {
                                for (i in 0 until data.size){
                                    if (data.get(i).name.lowercase() == searchText.lowercase()) {
                                        tagIds.add(data.get(i).id)
                                    }
                                }
                                // The tag-only query runs first and its ids are collected, then
                                // the text-only query is given those ids and its results are
                                // appended. This can give up to 40 messages.
                                messages = queries.getAllTagsUnivarsalFilter(tagIds, null, 20, 0, ArrayList(), loggedInUserId)
                                for (i in 0 until messages.size){
                                    messageIds.add(messages.get(i).messageId)
                                }
                                messages.addAll(queries.getAllTagsUnivarsalFilter(ArrayList(), searchText, 20, 0, messageIds, loggedInUserId))
                                // messageIds is rebuilt from the merged list so paging sees every
                                // message now shown.
                                messageIds.clear()
                                for (i in 0 until messages.size){
                                    messageIds.add(messages.get(i).messageId)
                                }
                                // newest messages first
                                messages = ArrayList(messages.sortedByDescending {
                                    Calendar.getInstance().apply { this.time = DateUtils.getDateFromString(it.createdOn) }
                                })

                            } else {
                                // Plain text search combines the text with whatever tag tokens are
                                // already chosen.
                                messages = queries.getAllTagsUnivarsalFilter(tagIds, searchText, 20, 0, ArrayList(), loggedInUserId)
                                channelAdapter.isViewMore = false
                                for (i in 0 until messages.size){
                                    messageIds.add(messages.get(i).messageId)
                                }
                            }

                            // set show view more label
                            channelAdapter.showViewMoreFooter = messages.size >= 20
                            //data for list
                            channelAdapter.submitList(messages)
                            //set list data
                            list.adapter = channelAdapter

                        }
                        // Each search action adds a new watcher, so the old one is removed first
                        // to keep edits from running stacked copies.
                        textWatcher?.let { binding.autocompleteTextview.removeTextChangedListener(it) }
                        val watcher = object : TextWatcher  {
                            override fun afterTextChanged(p0: Editable?) {
                                binding.autocompleteTextview.setAdapter<FilterAdapter>(filterAdapter);
                                // Emptying the field clears the result list.
                                if( v.text.toString().length == 0) {
                                    channelAdapter.submitList(null)
                                    list.adapter = channelAdapter
                                }
                            }

                            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                                binding.autocompleteTextview.setAdapter<FilterAdapter>(filterAdapter);
                                // Undoes the tag ids added by a tag-name search, so editing the
                                // text after such a search drops that tag from tagIds again.
                                if(filterAdapter.tagName.lowercase() == searchText.lowercase()) {
                                    for (i in 0 until data.size){
                                        if (data.get(i).name.lowercase() == searchText.lowercase()) {
                                            tagIds.remove(data.get(i).id)
                                        }
                                    }
                                }
                            }

                            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                                binding.autocompleteTextview.setAdapter<FilterAdapter>(filterAdapter);
                            }

                        }
                        textWatcher = watcher
                        binding.autocompleteTextview.addTextChangedListener(watcher)
                        // Returning false leaves the action unconsumed, so the view's default
                        // handling for it still runs.
                        false
                    }
        }


    }

    /**
     * Wraps the base context in a configuration using the saved app language, and also makes that
     * locale the JVM default, so resources load in the chosen language.
     */
    override fun attachBaseContext(base: Context) {
        val language = getLanguage(base)
        val overrideConfiguration = Configuration(base.getResources().getConfiguration())
        val locale = Locale(language)
        Locale.setDefault(locale)
        IOUtils.setSystemLocale(overrideConfiguration, locale)
        val context = base.createConfigurationContext(overrideConfiguration)
        Log.d("attach","attachBaseContext"+language)
        super.attachBaseContext(context)
    }

    private fun setData() {
        // Falls back to user id 0 when the intent has no forUserId extra.
        val userId = intent.getLongExtra("forUserId", 0)
        data = TagQueries().getAllNoticeBoardTags(userId)
    }

    /**
     * A new token resets any text paging with a null pageSearchText and reloads the first 20
     * messages for all chosen tags.
     */
    override fun onTokenAdded(token: Tags) {
        Logger.logger("Chip Added:- " + token.name)
        messageIds.clear()
        pageSearchText = null
        tagIds.add(token.id)



        messages = queries.getAllTagsUnivarsalFilter(tagIds, null, 20, 0, ArrayList(), loggedInUserId)
        channelAdapter.isViewMore = false
        for (i in 0 until messages.size){
            messageIds.add(messages.get(i).messageId)
        }


        Logger.logger("Dev messages:- " + Gson().toJson(messages))
        // set show view more label
        channelAdapter.showViewMoreFooter = messages.size >= 20
        //data for list
        channelAdapter.submitList(messages)
        //set list data
        list.adapter = channelAdapter

    }

    /**
     * With no tokens left, the list is emptied instead of querying with an empty tag list.
     */
    override fun onTokenRemoved(token: Tags) {
        Logger.logger("Chip removed:-" + token.name)
        messageIds.clear()
        pageSearchText = null
        tagIds.remove(token.id)


        if (tagIds.size != 0) {
            messages = queries.getAllTagsUnivarsalFilter(tagIds, null, 20, 0, ArrayList(), loggedInUserId)
        } else {
            messages.clear()
        }

        for (i in 0 until messages.size){
            messageIds.add(messages.get(i).messageId)
        }
        channelAdapter.isViewMore = false
        // set show view more label
        channelAdapter.showViewMoreFooter = messages.size >= 20
        //data for list
        channelAdapter.submitList(messages)
        //set list data
        list.adapter = channelAdapter
    }

    /**
     * Up finishes the screen; every item is reported as handled because true is returned for all
     * of them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    /**
     * Opens the tag-assign bottom sheet for a single tapped message or, when isMultipleSelection
     * is true, for the adapter's selected messages.
     */
    private fun tagBottomSheetShow(
        messages: ArrayList<ChannelMessage>,
        isMultipleSelection: Boolean
    ) {
        val tagQueries = TagQueries()
        val finalTagList = tagQueries.getAllNoticeBoardTags(loggedInUserId)

        val selectedChannelMessage : ArrayList<ChannelMessage> = if(isMultipleSelection){
             channelAdapter.allSelectedChanneMessage as ArrayList<ChannelMessage>
        }else{
            messages
        }
        //obj of NoticeBoardIds
        val finalList = ArrayList<NoticeBoardIds>()
        // Builds one id pair per attachment, or one pair with attachment id 0 for a message
        // without attachments. For example, message 5 with attachments 7 and 8 plus message 6 with
        // none gives (5,7), (5,8), (6,0).
        for (i in 0 until selectedChannelMessage.size) {
            //if there are attachments
            if (selectedChannelMessage.get(i).attachments.size != 0) {
                //fetch keeping messageID and attachmentID
                for (j in 0 until selectedChannelMessage.get(i).attachments.size) {
                    finalList.add(NoticeBoardIds(messages.get(i).messageId, messages.get(i).attachments.get(j).attachmentId))
                }
            }
            //if there are no attachments
            else {
                //fetch keeping messageID and attachmentID = 0
                finalList.add(NoticeBoardIds(messages.get(i).messageId, 0))
            }
        }
        //create 2 lists
        val messageId = ArrayList<Long>()
        val attachmentId = ArrayList<Long>()
        for (i in 0 until finalList.size) {
            //adding messageID to messageId list
            messageId.add(finalList[i].noticeId)
            //adding attachmentID to attachmentId list
            attachmentId.add(finalList[i].attachmentId)
        }
        //removing duplicate values
        val withoutDuplicatesMessageId = ArrayList(messageId.distinct())
        // Split and de-duplicated, the pairs (5,7), (5,8), (6,0) become message ids [5,6] and
        // attachment ids [7,8,0].
        val withoutDuplicatesAttachmentId = ArrayList(attachmentId.distinct())
        // The dialog's fields are set after show() is called, on the same dialog instance.
        val noticeBoardTagDialog = TagsBottomSheet.newInstance(10)
        noticeBoardTagDialog.show(supportFragmentManager, noticeBoardTagDialog.tag)
        //set all arguments
        noticeBoardTagDialog.tagType = TagType.TYPE_TAGS_ASSIGN
        noticeBoardTagDialog.tagList = finalTagList
        noticeBoardTagDialog.tagAssignedType = TagAssignedType.NOTICE_TAGS
        noticeBoardTagDialog.messageIds = withoutDuplicatesMessageId
        noticeBoardTagDialog.attachmentIds = withoutDuplicatesAttachmentId
        noticeBoardTagDialog.loggedInUserId = loggedInUserId

    }

    override fun onDestroy() {
        // Cancels only the child coroutines; sJob itself stays active.
        sJob.cancelChildren()
        super.onDestroy()
    }
}
