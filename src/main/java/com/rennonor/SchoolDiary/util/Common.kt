/*
 * Holds shared helpers for the app's screens. The main path is parseXml: it walks a compiled menu
 * XML resource, resolves each item's title, icon, id, key and color to concrete values, and keeps
 * only the items the current user may see. As a side effect, parseXml caches that user's modules
 * and permission ids in this object. checkMenuItem, checkPermission and isValidMenuItem read that
 * cache, so they return false until parseXml has run, and afterwards they reflect the last user
 * parsed. The other helpers set up action bars, put indicators and counters on TextViews, change
 * the visibility of day-care field entries, and load an image from a URL as a Drawable, either
 * directly or through an AsyncTask.
 */
package com.rennonor.SchoolDiary.util

import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.widget.TextView

import androidx.appcompat.app.ActionBar

import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity
import com.rennonor.SchoolDiary.pojo.DayCareBase
import com.rennonor.SchoolDiary.pojo.FieldEntryRequest
import com.rennonor.SchoolDiary.pojo.HomeMenu
import com.rennonor.SchoolDiary.pojo.Module

import org.xmlpull.v1.XmlPullParser

import java.io.IOException
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object Common {
    /**
     * Placeholder drawables that getPlaceholder cycles through; their order decides which one a
     * given position gets.
     */
    private val resources = arrayOf(
        R.drawable.i1,
        R.drawable.i2,
        R.drawable.i3,
        R.drawable.i4,
        R.drawable.i5,
        R.drawable.i6,
        R.drawable.i7,
        R.drawable.i8
    )

    /**
     * Builds the visible home menu from the menu XML resource for forUserId. Any exception stops
     * parsing, and the exception is printed. Causes include no current user, an item missing one
     * of the attributes read below, a name absent from R, or an id that is not numeric. The
     * returned list then holds only the items accepted before the failure, and it may be empty.
     */
    fun parseXml(
        context: Context,
        menu: Int,
        forUserId: Long
    ): ArrayList<HomeMenu> {
        val homeMenuList = ArrayList<HomeMenu>()
        try {
            val userPreferenceManager =
                UserPreferenceManager.forUser(forUserId, context) //reterive user preference
            val currentUser = userPreferenceManager.currentUser
            // These cached lists are what checkMenuItem and checkPermission read later. A null
            // currentUser throws here, and the method then returns an empty list.
            modules = currentUser!!.modules
            serverPermission = userPreferenceManager.permissions
            val xmlEntity: XmlResourceParser = context.resources.getXml(menu)
            // The parser starts at START_DOCUMENT; this first next() moves to the first real event
            // before the loop tests eventType.
            xmlEntity.next()
            while (xmlEntity.eventType != XmlPullParser.END_DOCUMENT) {
                if (xmlEntity.eventType == XmlPullParser.START_TAG) {
                    // Only item start tags become entries. Every other event is skipped by the
                    // single next() at the end of the loop.
                    if (xmlEntity.name == "item") {
                        // In a compiled resource, a reference usually reads as '@' followed by the
                        // numeric id and needs no lookup. A symbolic form such as '@string/home'
                        // is split on '/', and the name after it is resolved by reflection on
                        // R.string to its int id, which gives the same numeric form.
                        var titleResourceID = xmlEntity.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "title"
                        )
                        if (titleResourceID.contains("/")) {

                            val stringTitle =
                                titleResourceID.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            val stringTitleInt: Field = R.string::class.java.getField(stringTitle[1])
                            titleResourceID = stringTitleInt.getInt(null).toString()
                        }

                        // The icon is resolved the same way as the title, with the name looked up
                        // in R.drawable.
                        var iconResourceID = xmlEntity.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "icon"
                        )
                        if (iconResourceID.contains("/")) {
                            val stringTitle =
                                iconResourceID.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            val stringTitleInt: Field = R.drawable::class.java.getField(stringTitle[1])
                            iconResourceID = stringTitleInt.getInt(null).toString()
                        }

                        // The id is resolved the same way against R.id. After '@' is removed it
                        // must parse as an Int, or the parse stops.
                        var id = xmlEntity.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "id"
                        )
                        if (id.contains("/")) {
                            val stringTitle =
                                id.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val stringTitleInt: Field = R.id::class.java.getField(stringTitle[1])
                            id = stringTitleInt.getInt(null).toString()
                        }
                        // titleCondensed carries the item's key, which picks the visibility rule
                        // below.
                        val key = xmlEntity.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "titleCondensed"
                        )
                        // alphabeticShortcut carries the color. Both the key and the color may be
                        // literals or references, and resourceIdToString handles either.
                        val color = xmlEntity.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "alphabeticShortcut"
                        )
                        val menuItem = HomeMenu()
                        // Example: an id of '@123' becomes 123.
                        menuItem.menuId = id.replace("@", "").toInt()
                        menuItem.title = resourceIdToString(context, titleResourceID)
                        // Loads the icon by its numeric id; an id that does not name a drawable
                        // throws and ends the parse.
                        menuItem.icon = context.resources.getDrawable(
                            iconResourceID.replace("@", "").toInt()
                        )
                        menuItem.color = resourceIdToString(context, color)
                        menuItem.key = resourceIdToString(context, key)
                        // My Downloads is matched by its localized title rather than by its key,
                        // and it needs only the permission, not a module entry.
                        if (menuItem.title.equals(AppRennonor.getAppContext().resources.getString(R.string.my_downloads), ignoreCase = true)) {
                            if (checkPermission(Constants.Permission.My_Downloads.value)) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("ECBA73", ignoreCase = true)) {//messages
                            if (checkMenuItem("ECBA73") && checkPermission(Constants.Permission.Messages_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("4FA137", ignoreCase = true)) {//notice board
                            if (checkMenuItem("4FA137") && checkPermission(
                                    Constants.Permission.NoticeBoard_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("FBF617", ignoreCase = true)) {//events
                            if (checkMenuItem("FBF617") && checkPermission(Constants.Permission.Events_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("0FAA32", ignoreCase = true)) {//attendance
                            if (checkMenuItem("0FAA32") && checkPermission(
                                    Constants.Permission.Attendance_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("B6FE5CDE", ignoreCase = true)) {//parent connect
                            if (checkMenuItem("B6FE5CDE") && checkPermission(
                                    Constants.Permission.ParentConnect_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("SKL7HJ2", ignoreCase = true)) {//staffAttendance
                            if (checkMenuItem("SKL7HJ2") && checkPermission(Constants.Permission.StaffAttendance_Update.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("8C5167", ignoreCase = true)) {//route
                            if (checkMenuItem("8C5167") && checkPermission(Constants.Permission.Route_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("874134", ignoreCase = true)) {//Day Care
                            if (checkMenuItem("874134") && checkPermission(Constants.Permission.DayCare_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("384C07", ignoreCase = true)) {//Contacts
                            if (checkMenuItem("384C07") && checkPermission(Constants.Permission.Contacts_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("1694E2", ignoreCase = true)) {//fees
                            if (checkMenuItem("1694E2") && checkPermission(Constants.Permission.Fees_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("4D6S7U", ignoreCase = true)) {//performance report
                            if (checkMenuItem("4D6S7U") && checkPermission(
                                    Constants.Permission.PerformanceReport_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("67THB25", ignoreCase = true)) {//weekly planner
                            if (checkMenuItem("67THB25") && checkPermission(
                                    Constants.Permission.WeeklyPlanner_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("OTF0TQT", ignoreCase = true)) {//Library
                            if (checkMenuItem("OTF0TQT") && checkPermission(Constants.Permission.Library_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("KXNH8AZ", ignoreCase = true)) {//store
                            if (checkMenuItem("KXNH8AZ") && checkPermission(Constants.Permission.Store_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("48FT54Y", ignoreCase = true)) {//transfer certificate
                            if (checkMenuItem("48FT54Y") && checkPermission(
                                    Constants.Permission.TransferCertificate_view.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("H85RXNQ", ignoreCase = true)) {//Observation
                            if (checkMenuItem("H85RXNQ") && checkPermission(
                                    Constants.Permission.Observation_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("IM4SHKY", ignoreCase = true)) {//Vaccination
                            if (checkMenuItem("IM4SHKY") && checkPermission(
                                    Constants.Permission.Vaccination_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("ECBA73", ignoreCase = true)) {//Messages
                            if (checkMenuItem("ECBA73") && checkPermission(Constants.Permission.Messages_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("EX5LINK", ignoreCase = true)) {//Cctv
                            if (checkMenuItem("EX5LINK") && checkPermission(Constants.Permission.Cctv_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("EA9C8R", ignoreCase = true)) {//Survey
                            if (checkMenuItem("EA9C8R") && checkPermission(Constants.Permission.Survey_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("1CD4BT", ignoreCase = true)) {//Quiz
                            if (checkMenuItem("1CD4BT") && checkPermission(Constants.Permission.Quiz_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("AA476B", ignoreCase = true)) {//Approval
                            if (checkMenuItem("AA476B") && checkPermission(Constants.Permission.Approval_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("WHZ18D2", ignoreCase = true)) {//Whizards
                            if (checkMenuItem("WHZ18D2") && checkPermission(Constants.Permission.Whizzards_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("INC4DT6", ignoreCase = true)) {//Incident
                            if (checkMenuItem("INC4DT6") && checkPermission(Constants.Permission.Incident_View.value)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("5VC4RA", ignoreCase = true)) {//Virtual Classroom
                            if (checkMenuItem("5VC4RA") && checkPermission(
                                    Constants.Permission.VirtualClassroom_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("GH7H67V", ignoreCase = true)) {//Child Pickup
                            if (checkMenuItem("GH7H67V") && checkPermission(
                                    Constants.Permission.ChildPickup_View.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else if (menuItem.key.equals("48FT54Y", ignoreCase = true)) {//Transfer Certificate
                            if (checkMenuItem("48FT54Y") && checkPermission(
                                    Constants.Permission.TransferCertificate_view.value
                                )
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        } else {
                            // A key with no rule of its own is shown when the user has no module
                            // keys at all, or when the key is among them. This contains check is
                            // case-sensitive, unlike checkMenuItem.
                            val visibleKeys = userPreferenceManager.moduleKeys
                            if (visibleKeys.size == 0 || visibleKeys.contains(menuItem.key)
                            ) {
                                homeMenuList.add(menuItem)
                            }
                        }
                    }
                }
                xmlEntity.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return homeMenuList
    }

    private fun resourceIdToString(context: Context, input: String): String {
        var returnedValue = input
        if (!returnedValue.contains("@")) return returnedValue
        returnedValue = returnedValue.replace("@", "")
        val resid = returnedValue.toInt()
        returnedValue = context.resources.getString(resid)
        return returnedValue
    }

    /**
     * Looks up the drawable by resource name in this app's package. getIdentifier returns 0 for an
     * unknown name, and getDrawable(0) then throws Resources.NotFoundException.
     */
    fun getDrwableByName(context: Context, name: String): Drawable {
        val res = context.resources
        return res.getDrawable(res.getIdentifier(name, "drawable", context.packageName))
    }

    /**
     * Downloads and decodes an image synchronously, so it blocks the calling thread, and Android
     * throws on network calls made from the main thread. It returns null for a malformed URL, an
     * I/O error or data it cannot decode.
     */
    fun drawableFromUrl(url: String): Drawable? {
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            val input = connection.inputStream
            // decodeStream returns null for data it cannot decode, and this then returns null.
            val btm: Bitmap = input.use { BitmapFactory.decodeStream(it) } ?: return null
            return BitmapDrawable(btm)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on every exit path, including the early null return, so the connection is
            // always disconnected; use has already closed the stream.
            connection?.disconnect()
        }
        return null
    }

    /**
     * Requires the activity to have a support action bar, or the !! throws. It turns on the Up
     * button and sets the title, even when the title is null. The subtitle is set on both the bar
     * and the activity only when one is given, so a null subTitle leaves any earlier subtitle in
     * place.
     */
    fun showActionBar(
        baseActivity: BaseActivity, title: String?, subTitle: String?
    ): ActionBar? {
        val ab = baseActivity.getSupportActionBar()
        ab!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.setTitle(title)
        if (subTitle != null) {
            ab.setSubtitle(subTitle)
            baseActivity.setSubTitle(subTitle)
        }
        return ab
    }

    /**
     * Takes the same steps as the BaseActivity overload, for a BaseFragmentActivity.
     */
    fun showActionBar(
        baseFragmentActivity: BaseFragmentActivity, title: String?, subTitle: String?
    ): ActionBar? {
        val ab = baseFragmentActivity.getSupportActionBar()
        ab!!.setDisplayHomeAsUpEnabled(true)
        baseFragmentActivity.setTitle(title)
        if (subTitle != null) {
            ab.setSubtitle(subTitle)
            baseFragmentActivity.setSubTitle(subTitle)
        }
        return ab
    }

    /**
     * Cycles through the eight placeholders: position 10 gives index 2, which is R.drawable.i3. A
     * negative position gives a negative remainder and an index out of bounds, so positions must
     * start from 0.
     */
    fun getPlaceholder(position: Int): Int {
        return resources[position % resources.size]
    }

    /**
     * Draws a blue dot after the row's text. setCompoundDrawables uses the drawable's own bounds,
     * so the explicit 20x20 pixel bounds are what make it visible.
     */
    fun setIndicatorTo(context: Context, row: TextView) {
        val image2 = context.resources.getDrawable(R.drawable.bluedot)
        image2.setBounds(0, 0, 20, 20)
        row.setCompoundDrawables(null, null, image2, null)
    }

    /**
     * Shows a present icon at 25x25 pixels and rewrites the text as the fill_for string followed
     * by a count over TotalField. The count is the Int tag plus one, or 1 when there is no tag: a
     * tag of 2 and a TotalField of 5 give '<fill_for> 3/5'. This method does not change the tag;
     * setTagTo advances it.
     */
    fun setIndicatorTo(context: Context, row: TextView, TotalField: Int) {
        val text = row.text.toString()
        val image2 = context.resources.getDrawable(R.drawable.present)
        image2.setBounds(0, 0, 25, 25)
        row.setCompoundDrawables(null, null, image2, null)
        // A tag that is not an Int throws ClassCastException here.
        var filledField = if (row.tag != null) {
            row.tag as Int + 1
        } else {
            1
        }
        row.text = context.resources.getString(R.string.fill_for) + " " + filledField + "/" + TotalField
    }

    /**
     * Keeps a counter for each view in its tag: null becomes 1, and any other value goes up by
     * one, so 1 becomes 2. A tag that is already set must be an Int.
     */
    fun setTagTo(view: TextView) {
        if (view.tag == null) {
            view.tag = 1
        } else {
            view.tag = view.tag as Int + 1
        }
    }

    /**
     * Opens url in whatever app handles ACTION_VIEW and also passes it as the 'link' extra. No
     * FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity. If nothing handles the
     * URI, startActivity throws ActivityNotFoundException.
     */
    fun navigateToHelp(context: Context, url: String) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        i.putExtra("link", url)
        context.startActivity(i)
    }

    /**
     * Returns true as soon as any request has a field that is not hidden. It returns false for an
     * empty list or when every field is hidden. Only the first header of each request is examined;
     * that header must exist and be a DayCareBase.Header, or the index or the cast throws.
     */
    fun checkDataFieldOrNot(fieldEntryRequestList: ArrayList<FieldEntryRequest>): Boolean {
        for (fieldEntryRequest in fieldEntryRequestList) {
            for (fieldEntry in (fieldEntryRequest.headers[0] as DayCareBase.Header).fields) {
                if (!fieldEntry.isHidden) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Unhides, in place, every field in each request's first header whose key is in dcAtt. Fields
     * not listed keep their current isHidden, and no field is hidden here. Returns the same list
     * it was given.
     */
    fun manageVisibleEntries(
        fieldEntryRequests: ArrayList<FieldEntryRequest>,
        dcAtt: ArrayList<String>
    ): ArrayList<FieldEntryRequest> {
        for (fieldEntryRequest in fieldEntryRequests) {
            for (fieldEntry in (fieldEntryRequest.headers[0] as DayCareBase.Header).fields) {
                if (dcAtt.contains(fieldEntry.key)) {
                    fieldEntry.isHidden = false
                }
            }
        }
        return fieldEntryRequests
    }

    /**
     * Reads the module keys stored for userId afresh rather than the cached modules, and compares
     * them exactly, with case. The loop scans every key and returns true if any one matches.
     */
    fun checkModule(context: Context, key: String, userId: Long): Boolean {
        var find = false
        val visibleKeys =
            UserPreferenceManager.forUser(userId, context).moduleKeys
        for (item in visibleKeys) {
            if (item == key)
                find = true
        }
        return find
    }

    /**
     * Modules of the user from the latest parseXml call, shared by every caller of this object;
     * null until parseXml has run.
     */
    private var modules: List<Module>? = null

    /**
     * Returns true if menu item if present in userDA else false
     *
     * @param key : menu id
     * @return true or false
     */
    fun checkMenuItem(key: String): Boolean {
        // Before parseXml has run there are no modules, so every key is refused.
        modules ?: return false
        for (module in modules!!) {
            if (module.key.equals(key, ignoreCase = true)) return true
        }
        return false
    }

    /**
     * Permission ids of the user from the latest parseXml call; null until parseXml has run.
     */
    private var serverPermission: List<Int>? = null

    /**
     * Returns true if menu item if present in permission list else false
     *
     * @param permission : permission id
     */
    fun checkPermission(permission: Int): Boolean {
        // The same rule applies: with no cached permissions, no permission is granted. Ids are
        // compared by value.
        serverPermission ?: return false
        for (serverPer in serverPermission!!) {
            if (serverPer == permission) return true
        }
        return false
    }

    /**
     * Returns true if menu item if present in userDA and permission.
     */
    internal fun isValidMenuItem(menuId: String, permissionId: Int): Boolean {
        // A permissionId of 0 skips the permission check. ('X', 0) needs only the module, while
        // ('X', 5) also needs permission 5. A missing module gives false either way.
        return if (checkMenuItem(menuId)) {
            if (permissionId != 0) checkPermission(permissionId) else true
        } else false
    }

    /**
     * Background form of drawableFromUrl. When the task is executed, doInBackground runs off the
     * main thread and yields the Drawable, or null for a malformed URL, an I/O error or data it
     * cannot decode.
     */
    class MyAsyncTask(val url: String) : AsyncTask<Void?, Int?, Drawable?>() {
        override fun doInBackground(vararg params: Void?): Drawable? {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connect()
                val input = connection.inputStream
                // use closes the stream even if decoding fails, and a null bitmap ends the task
                // with a null result.
                val btm: Bitmap = input.use { BitmapFactory.decodeStream(it) } ?: return null
                return BitmapDrawable(btm)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Releases the connection on every path, as drawableFromUrl does.
                connection?.disconnect()
            }
            return null
        }
    }
}
