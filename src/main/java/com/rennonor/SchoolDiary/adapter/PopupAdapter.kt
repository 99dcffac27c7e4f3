package com.rennonor.SchoolDiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.models.GoogleMarkerContext

/**
 * The info window of a bus marker: the trip's name, and its caretaker when the marker's context
 * names one (a tap on the window then offers to call them).
 */
class PopupAdapter(
    private val inflater: LayoutInflater,
    private val fragmentManager: FragmentManager,
    private val context: Context
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        val view = inflater.inflate(R.layout.popup_marker_info, null)
        val data = marker.tag as GoogleMarkerContext?
        view.findViewById<TextView>(R.id.txtTitle)!!.text = marker.title ?: data?.title
        val caretaker = view.findViewById<TextView>(R.id.txtCaretaker)!!
        if (data?.caretakerName.isNullOrBlank()) {
            caretaker.visibility = View.GONE
        } else {
            caretaker.visibility = View.VISIBLE
            caretaker.text = context.getString(R.string.caretaker_name_number, data!!.caretakerName, data.caretakerNumber ?: "")
        }
        return view
    }
}
