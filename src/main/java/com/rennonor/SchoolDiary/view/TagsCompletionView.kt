package com.rennonor.SchoolDiary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.Tags
import com.tokenautocomplete.TokenCompleteTextView

/**
 * The notice-board search field: chosen tags show as chips. Text typed and completed without
 * picking a suggestion becomes the tag of that name, if the suggestions hold one.
 */
class TagsCompletionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TokenCompleteTextView<Tags>(context, attrs) {

    override fun getViewForObject(tag: Tags): View =
        TextView(context).apply {
            text = tag.name
            setPadding(16, 4, 16, 4)
            setBackgroundColor(resources.getColor(R.color.light_blue, null))
        }

    override fun defaultObject(completionText: String): Tags {
        val adapter = adapter
        if (adapter != null) {
            for (i in 0 until adapter.count) {
                val tag = adapter.getItem(i) as? Tags
                if (tag != null && tag.name.equals(completionText, true)) return tag
            }
        }
        return Tags(0, completionText)
    }
}
