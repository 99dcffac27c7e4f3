/*
 * Binds a list of day-care report entries to a RecyclerView, showing each entry as either a
 * field-table row or a one- or multi-photo card. getItemViewType picks the view type from the
 * entry's header key, the number of its media fields, and whether the previous entry has the same
 * header name and time. onCreateViewHolder inflates the matching layout and onBindViewHolder fills
 * it. Field rows go through onBindFieldEntriesViewHolder, which fills up to six key/value slots,
 * sets a header icon and formats the time. Photo cards go through loadImage and open the photo
 * preview screen when tapped.
 */
package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.v2.DaycarePhotosPreviewActivity
import com.rennonor.SchoolDiary.pojo.DayCareParentResponse
import com.rennonor.SchoolDiary.pojo.DaycareMediaRequest
import com.rennonor.SchoolDiary.toJson
import com.rennonor.SchoolDiary.util.FontUtils
import com.rennonor.SchoolDiary.util.Logger
import com.rennonor.SchoolDiary.util.StorageUtil
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Adapter over a caller-owned list. It reads entries by position on every call and keeps no copy,
 * so the caller must notify it of any change to the list.
 */
class DayCareParentReportAdapter(private val context: Context,
                                 private val parentResponses: ArrayList<DayCareParentResponse>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Base directory for locally stored photos. It is read once at construction, and loadImage
     * appends a fixed subfolder and the media file name to it.
     */
    private val root: String

    init {
        root = StorageUtil.getExternalFilesDir().path
    }

    /**
     * Types 0 and 1 both use FieldEntriesHolder but inflate different layouts. Type 1 uses the sub
     * layout for an entry that continues the previous one. Any unknown type falls back to the full
     * field layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val view1 = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.daycare_parent_report_adapter_sub, viewGroup, false)
                viewHolder = FieldEntriesHolder(view1)
            }
            2 -> {
                val view2 = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.daycare_timeline_photo_adapter, viewGroup, false)
                viewHolder = SingleImageViewHolder(view2)
            }
            3 -> {
                val view3 = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.daycare_timeline_multiple_photo_adapter, viewGroup, false)
                viewHolder = MultipleImageViewHolder(view3)
            }
            else -> {
                val view0 = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.daycare_parent_report_adapter, viewGroup, false)
                viewHolder = FieldEntriesHolder(view0)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return parentResponses.size
    }

    // 0: field entries, 1: same header and time as the previous item, 2: single photo, 3: several photos
    override fun getItemViewType(position: Int): Int {
        val parentResponse = parentResponses[position]
        // Entries with this header key are always shown as photo cards. Their media are the fields
        // whose key is "a5ghe8".
        if (parentResponse.headerKey.equals("m97ekj")) {
            val mediaEntrys = parentResponse.fields.filter { it.key.equals("a5ghe8") }
            // For example, three media fields give type 3 and one gives type 2. Zero media fields
            // also give type 2.
            return if (mediaEntrys.count() > 1) 3 else 2
        } else {
            var prevHeaderNameExist = 0
            if (position > 0) {
                val prevParentResponse = parentResponses[position - 1]
                if (prevParentResponse.headerName == parentResponse.headerName) {
                    // A null time never counts as a match. Two entries with the same header name
                    // and no time each get type 0 with their own header.
                    if (prevParentResponse.time != null && prevParentResponse.time == parentResponse.time) {
                        prevHeaderNameExist = 1
                    }
                }
            }
            return prevHeaderNameExist
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType returned, so each cast here matches the holder
        // onCreateViewHolder built for that type.
        when (viewHolder.itemViewType) {
            0, 1 ->                //If model is of type Other
                onBindFieldEntriesViewHolder(viewHolder as FieldEntriesHolder, position)
            2 -> {
                val singleImageHolder = viewHolder as SingleImageViewHolder
                val mediaEntry = parentResponses[position].fields.first { it.key == "a5ghe8" }
                val daycareMedia = mediaEntry.media
                loadImage(daycareMedia, singleImageHolder.image)
            }
            3 -> {
                val multipleImageHolder = viewHolder as MultipleImageViewHolder
                // Type 3 is only chosen when more than one media field exists, so indices 0 and 1
                // are present.
                val fields = parentResponses[position].fields.filter { it.key == "a5ghe8" }.toTypedArray()
                val media1 = fields[0].media
                loadImage(media1, multipleImageHolder.image1)
                val media2 = fields[1].media
                loadImage(media2, multipleImageHolder.image2)

                // Only two images are shown. For example, five media fields show the first two and
                // the label "+3".
                if (fields.size > 2) {
                    multipleImageHolder.imageCountTextView.visibility = View.VISIBLE
                    multipleImageHolder.imageCountTextView.text = "+" + (fields.size - 2)
                } else {
                    multipleImageHolder.imageCountTextView.visibility = View.GONE
                }
            }
        }
        // This click listener only logs the position. Photo holders also get a separate listener
        // on their inner container.
        viewHolder.itemView.setOnClickListener { v -> Logger.logger("position in adapter $position") }

        // Runs after the type-specific binding for both photo card types, and fills the header and
        // message views they share.
        if (viewHolder is ImageViewHolder) {

            // A run of consecutive photo cards shows the header only on the first card. INVISIBLE
            // keeps the divider's space, so later cards stay aligned. The test uses the previous
            // entry's header key, not its name.
            if (position > 0 && parentResponses[position - 1].headerKey == "m97ekj") {
                viewHolder.headerImage.visibility = View.GONE
                viewHolder.headerText.visibility = View.GONE
                viewHolder.horizontalLineView.visibility = View.INVISIBLE
            } else {
                viewHolder.headerImage.visibility = View.VISIBLE
                viewHolder.headerText.visibility = View.VISIBLE
                viewHolder.horizontalLineView.visibility = View.VISIBLE
                viewHolder.headerText.text = parentResponses[position].headerName
                viewHolder.headerImage.setImageResource(R.drawable.daycare_timeline_photos)
            }


            // The message comes from the first field keyed "m3wd4r". It is null when there is no
            // such field.
            val message = parentResponses[position].fields.firstOrNull { it.key == "m3wd4r" }?.value
            // A blank message or a literal "--" hides the whole hashtag area. The old text is left
            // in place but is not visible.
            if (message.isNullOrBlank() || message == "--") {
                viewHolder.hashTagsContainer.visibility = View.GONE
            } else {
                viewHolder.textMessage.text = message
                viewHolder.hashTagsContainer.visibility = View.VISIBLE
            }
            // The lambda captures the position at bind time. A tap therefore opens the media of
            // the entry bound at that moment.
            viewHolder.container.setOnClickListener(View.OnClickListener {
                Logger.logger("MediaObject = " + parentResponses[position].fields.filter { it.key == "a5ghe8" }.toTypedArray().toJson())

                // Every media field of the entry is collected in list order, including ones not
                // drawn on the card.
                var entrys = parentResponses[position].fields.filter { it.key == "a5ghe8" }.toTypedArray()
                var media = ArrayList<DaycareMediaRequest>()
                entrys.forEach {
                    media.add(it.media)
                    Logger.logger("list = " + media.toJson())
                }

                val intent = Intent(context, DaycarePhotosPreviewActivity::class.java)
                // The preview screen receives the media as JSON under the "Media" extra, not as
                // parcelable objects.
                intent.putExtra("Media", media.toJson())
                context.startActivity(intent)
            })
        }
    }

    // Uses the downloaded file when present, otherwise the thumbnail URL
    fun loadImage(daycareMedia: DaycareMediaRequest, imageView: ImageView) {
        // Local copies are looked up by file name under the external files directory, in the fixed
        // "School Diary/Media/School Diary Images" folder.
        val path = root + "/School Diary/Media/School Diary Images" + "/" + daycareMedia.getFileName()
        var uri: String? = null

        if (path != null) {
            val file = File(path)
            // Existence is checked on every bind. A photo downloaded after the list was shown is
            // used the next time its card is bound.
            if (file.exists()) {
                uri = path
            } else {
                uri = daycareMedia.getThumbUrl()
            }
        }
        // Hands off to the String overload, which decides again whether the value is a local file
        // or a URL.
        if (uri != null)
            loadImage(uri, imageView)

    }

    /**
     * A value naming an existing file is loaded from disk. Any other value is passed to Picasso as
     * a URI string such as the thumbnail URL. The placeholder shows until loading finishes.
     */
    fun loadImage(uri: String, imageView: ImageView) {

        val file = File(uri)
        if (file.exists()) {
            Picasso.get().load(file).placeholder(R.drawable.photo_icon).into(imageView)
        } else {
            Picasso.get().load(uri).placeholder(R.drawable.photo_icon).into(imageView)
        }
    }


    /**
     * Maps a header key to its timeline icon. Two keys share the snack icon, and any key not
     * listed gets the generic menu_daycare_1 icon.
     */
    private fun getHeaderImageResourceId(headerKey: String): Int {
        when (headerKey) {
            "b8ed7f" -> return R.drawable.daycare_timeline_mood
            "a39vrr" -> return R.drawable.daycare_timeline_checkin
            "a38jdg" -> return R.drawable.daycare_timeline_checkout
            "cfe767" -> return R.drawable.daycare_timeline_accident
            "dc22gh" -> return R.drawable.daycare_timeline_lunch
            "ee21ui" -> return R.drawable.daycare_timeline_dinner
            "3g1wg5" -> return R.drawable.daycare_timeline_breakfast
            "vf3h9q" -> return R.drawable.daycare_timeline_soup
            "swk1l3" -> return R.drawable.daycare_timeline_milk
            "03e032" -> return R.drawable.daycare_timeline_diaper
            "bgd33q" -> return R.drawable.daycare_timeline_water
            "cb26j9" -> return R.drawable.daycare_timeline_juice
            "ba0a08" -> return R.drawable.daycare_timeline_medication
            "wq3vto", "efh2t5" -> return R.drawable.daycare_timeline_snack
            "2a4486" -> return R.drawable.daycare_timeline_cloth
            "0fda61" -> return R.drawable.daycare_timeline_learning
            "a3dca6" -> return R.drawable.daycare_timeline_nap
            "f3b605" -> return R.drawable.daycare_timeline_request
            "s9d7za" -> return R.drawable.daycare_timeline_activity
            else ->
                return R.drawable.menu_daycare_1
        }
    }

    // View types 2 and 3 share the header and hashtag views through this interface
    interface ImageViewHolder {
        /**
         * Both photo holders fill these from the same view ids, so the shared binding in
         * onBindViewHolder works on either layout.
         */
        var headerImage: ImageView
        var container: ConstraintLayout
        var textMessage: TextView
        var headerText: TextView
        var hashTagsContainer: View
        var horizontalLineView: View
    }

    /**
     * Holder for types 0 and 1. Both layouts must contain all six key/value rows and their ids, or
     * the lookups below fail.
     */
    inner class FieldEntriesHolder : RecyclerView.ViewHolder {

        internal var imageView: ImageView
        internal var txtTitle: TextView
        internal var timeValue: TextView
        internal var txtItem1: TextView
        internal var txtItem2: TextView
        internal var txtItem3: TextView
        internal var txtItem4: TextView
        internal var txtItem5: TextView
        internal var txtItem6: TextView
        internal var tvItemValue1: TextView
        internal var tvItemValue2: TextView
        internal var tvItemValue3: TextView
        internal var tvItemValue4: TextView
        internal var tvItemValue5: TextView
        internal var tvItemValue6: TextView
        internal var layout1: LinearLayout
        internal var layout2: LinearLayout
        internal var layout3: LinearLayout
        internal var layout4: LinearLayout
        internal var layout5: LinearLayout
        internal var layout6: LinearLayout
        /**
         * These three lists are parallel. Index i in each refers to the same row, so the order
         * they are filled in the constructor must match layout1 to layout6.
         */
        internal var linearLayouts: ArrayList<LinearLayout> = arrayListOf()
        internal var keyTextViews: ArrayList<TextView> = arrayListOf()
        internal var valueTextViews: ArrayList<TextView> = arrayListOf()

        /**
         * As an inner class, the holder uses the adapter's context to apply fonts once per holder
         * rather than on every bind.
         */
        constructor(itemView: View) :super(itemView) {

            imageView = itemView.findViewById(R.id.imageView)
            txtTitle = itemView.findViewById(R.id.txtTitle)
            timeValue = itemView.findViewById(R.id.timeValue)
            // Titles and keys use the semibold font and times and values the regular font, with a
            // size argument of 0f.
            FontUtils.setFont(context, txtTitle, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
            FontUtils.setFont(context, timeValue, FontUtils.MYRIADPRO_REGULAR, 0f)
            txtItem1 = itemView.findViewById(R.id.txtItem1)
            txtItem2 = itemView.findViewById(R.id.txtItem2)
            txtItem3 = itemView.findViewById(R.id.txtItem3)
            txtItem4 = itemView.findViewById(R.id.txtItem4)
            txtItem5 = itemView.findViewById(R.id.txtItem5)
            txtItem6 = itemView.findViewById(R.id.txtItem6)
            FontUtils.setFont(context, txtItem1, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
            FontUtils.setFont(context, txtItem2, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
            FontUtils.setFont(context, txtItem3, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
            FontUtils.setFont(context, txtItem4, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
            FontUtils.setFont(context, txtItem5, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
            FontUtils.setFont(context, txtItem6, FontUtils.MYRIADPRO_SEMIBOLD, 0f)

            keyTextViews.add(txtItem1)
            keyTextViews.add(txtItem2)
            keyTextViews.add(txtItem3)
            keyTextViews.add(txtItem4)
            keyTextViews.add(txtItem5)
            keyTextViews.add(txtItem6)
            tvItemValue1 = itemView.findViewById(R.id.tvItemValue1)
            tvItemValue2 = itemView.findViewById(R.id.tvItemValue2)
            tvItemValue3 = itemView.findViewById(R.id.tvItemValue3)
            tvItemValue4 = itemView.findViewById(R.id.tvItemValue4)
            tvItemValue5 = itemView.findViewById(R.id.tvItemValue5)
            tvItemValue6 = itemView.findViewById(R.id.tvItemValue6)
            FontUtils.setFont(context, tvItemValue1, FontUtils.MYRIADPRO_REGULAR, 0f)
            FontUtils.setFont(context, tvItemValue2, FontUtils.MYRIADPRO_REGULAR, 0f)
            FontUtils.setFont(context, tvItemValue3, FontUtils.MYRIADPRO_REGULAR, 0f)
            FontUtils.setFont(context, tvItemValue4, FontUtils.MYRIADPRO_REGULAR, 0f)
            FontUtils.setFont(context, tvItemValue5, FontUtils.MYRIADPRO_REGULAR, 0f)
            FontUtils.setFont(context, tvItemValue6, FontUtils.MYRIADPRO_REGULAR, 0f)
            valueTextViews.add(tvItemValue1)
            valueTextViews.add(tvItemValue2)
            valueTextViews.add(tvItemValue3)
            valueTextViews.add(tvItemValue4)
            valueTextViews.add(tvItemValue5)
            valueTextViews.add(tvItemValue6)
            layout1 = itemView.findViewById(R.id.layout1)
            layout2 = itemView.findViewById(R.id.layout2)
            layout3 = itemView.findViewById(R.id.layout3)
            layout4 = itemView.findViewById(R.id.layout4)
            layout5 = itemView.findViewById(R.id.layout5)
            layout6 = itemView.findViewById(R.id.layout6)
            linearLayouts.add(layout1)
            linearLayouts.add(layout2)
            linearLayouts.add(layout3)
            linearLayouts.add(layout4)
            linearLayouts.add(layout5)
            linearLayouts.add(layout6)

        }
    }

    /**
     * Holder for type 3. It shows two thumbnails and a count label for any extra photos.
     */
    inner class MultipleImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ImageViewHolder {
        var image1: ImageView = itemView.findViewById(R.id.image1)
        var image2: ImageView = itemView.findViewById(R.id.image2)
        /**
         * Label for the photos beyond the first two. Its visibility is set on every bind.
         */
        var imageCountTextView = itemView.findViewById<TextView>(R.id.imagesCount)
        override var textMessage: TextView = itemView.findViewById(R.id.hashTagsText)
        override var container = itemView.findViewById<ConstraintLayout>(R.id.container)
        override var headerImage = itemView.findViewById<ImageView>(R.id.headerImage)
        override var headerText = itemView.findViewById<TextView>(R.id.txtTitle)
        override var hashTagsContainer = itemView.findViewById<View>(R.id.hashTagsContainer)
        override var horizontalLineView = itemView.findViewById<View>(R.id.horizontalLineView)

        init {
            FontUtils.setFont(context, headerText, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
        }
    }

    /**
     * Holder for type 2. The single image uses the same image1 id as the first thumbnail of the
     * multi-photo layout.
     */
    inner class SingleImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ImageViewHolder {
        var image = itemView.findViewById<ImageView>(R.id.image1)
        override var textMessage = itemView.findViewById<TextView>(R.id.hashTagsText)
        override var container = itemView.findViewById<ConstraintLayout>(R.id.container)
        override var headerImage = itemView.findViewById<ImageView>(R.id.headerImage)
        override var headerText = itemView.findViewById<TextView>(R.id.txtTitle)
        override var hashTagsContainer = itemView.findViewById<View>(R.id.hashTagsContainer)
        override var horizontalLineView = itemView.findViewById<View>(R.id.horizontalLineView)

        init {
            FontUtils.setFont(context, headerText, FontUtils.MYRIADPRO_SEMIBOLD, 0f)
        }
    }

    /**
     * Fills the title, time, up to six key/value rows and the header icon. Every view is set in
     * each case because holders are recycled and would otherwise keep an earlier entry's content.
     */
    fun onBindFieldEntriesViewHolder(holder: FieldEntriesHolder, position: Int) {
        val response: DayCareParentResponse = parentResponses[position]
        holder.txtTitle.text = response.headerName
        // An empty or missing time clears the label rather than leaving a recycled value.
        if (response.time != null && response.time!!.isNotEmpty()) {
            holder.timeValue.text = getOnlyTimeFromDatetime(response.time!!)
        } else {
            holder.timeValue.text = ""
        }
        val fields = response.fields
        // The range 0..5 is inclusive, giving six slots. For example, three fields show rows 0 to
        // 2 and hide rows 3 to 5. Fields past the sixth are not shown.
        for (i:Int in 0..5){
            if (fields.size > i) {
                val dcif = fields.get(i)
                holder.keyTextViews.get(i).text = dcif.keyName
                holder.linearLayouts.get(i).visibility = View.VISIBLE
                // For a field keyed "f94c74", the value is shown as an icon on the left of the
                // value view instead of as text.
                if (dcif.key == "f94c74") {
                    if (dcif.value == ":smile:") {
                        holder.valueTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.emoji_smile,0,0,0)
                    } else if (dcif.value == ":neutral_face:") {
                        holder.valueTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.emoji_neutral,0,0,0)
                    } else if (dcif.value == ":cry:") {
                        holder.valueTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.emoji_cry,0,0,0)
                    } else if (dcif.value == ":blush:") {
                        holder.valueTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.awesome,0,0,0)
                    } else if (dcif.value == ":horrible:") {
                        holder.valueTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(R.drawable.horrible,0,0,0)
                    } else {
                        // An unrecognised code removes any icon left from an earlier bind.
                        holder.valueTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    }
                    // The text is cleared so only the icon shows for this field.
                    holder.valueTextViews.get(i).text = ""
                } else{
                    // The icon is removed because a recycled view may still carry one from an
                    // "f94c74" field.
                    holder.valueTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    holder.valueTextViews.get(i).text = dcif.value
                }
            } else {
                // GONE removes the row from the layout, so a short entry does not leave empty
                // space.
                holder.linearLayouts.get(i).visibility = View.GONE
            }
        }
        // The header icon depends only on the header key, through getHeaderImageResourceId.
        holder.imageView.setImageResource(getHeaderImageResourceId(response.headerKey))
    }

    /**
     * Converts an ISO-style timestamp to a 12-hour clock time. For example, a value ending
     * "T14:05:00Z" gives "02:05 PM" in an English locale.
     */
    private fun getOnlyTimeFromDatetime(datetime: String): String {
        var onlyTime: String = ""
        try {
            // The 'Z' is quoted, so it is matched as a literal character and the time is read in
            // the device's default time zone, not as UTC. Both formats use the default locale.
            val inputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            val date1 = inputFormatter.parse(datetime)
            val formatter3 = SimpleDateFormat("hh:mm a")
            onlyTime = formatter3.format(date1)
            Logger.logger("TimeValue = $onlyTime")

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Returns the empty string when parsing failed, so the time label ends up blank.
        return onlyTime
    }
}
