/*
 * Lists daycare activity entries for one child, showing that child's name, how many other children
 * share the entry's group, the activity lines and the time. The child's record comes from the
 * SQLite helper of the logged-in user, while group membership and deletion go through DaycareTask.
 * A long press on a row opens a delete confirmation. Groups with one child get a plain OK/cancel
 * dialog, and larger groups get a choice between removing the entry for this child only or for
 * every child in the group. Tapping the name opens a bottom sheet listing the group's children
 * when there are several.
 */
package com.rennonor.SchoolDiary.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.rey.material.widget.RadioButton
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.db.SqliteHelper
import com.rennonor.SchoolDiary.fragments.DaycareEntryAssignChildrenBottomSheet
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.DayCareActivities
import com.rennonor.SchoolDiary.tasks.DaycareTask

class DayCareActivitiesListAdapter(val context: Context, var daycareActivities:  ArrayList<DayCareActivities>, private val childId: Long, activity: Activity, fragmentManager: FragmentManager, val loggedInUserId: Long) :

        RecyclerView.Adapter<DayCareActivitiesListAdapter.MultipleActivitiesViewHolder>() {

    /**
     * Opened in init for the logged-in user and used there to load the child record.
     */
    private lateinit var db: SqliteHelper.DatabaseHandler
    private val daycareTask: DaycareTask = (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.daycareTask
    private var _activity: Activity
    /**
     * Loaded once in init, so every row shows this same child's name for the adapter's whole
     * lifetime.
     */
    private val child: Child
    /**
     * Refilled on each name tap with the tapped row's group members, and read only inside that
     * click handler.
     */
    private lateinit var childIds: ArrayList<Long>
    private var _fragmentManager : FragmentManager

    init {
        try {
            db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper
        }catch (e: Exception){e.printStackTrace()}
        _activity = activity
        child = db.getChildByID(childId)
        _fragmentManager = fragmentManager
    }

    inner class MultipleActivitiesViewHolder : RecyclerView.ViewHolder {
        var textActivities: TextView
        var textActivityTime: TextView
        var textChildName: TextView
        var container: ConstraintLayout
        /**
         * Set on each bind to the size of the row's group. The long-press handler reads it to
         * choose between the single-child and multi-child dialogs, and it stays 1 until the first
         * bind.
         */
        var childrenCount = 1

        constructor(itemView: View) : super(itemView) {

            textActivities = itemView.findViewById(R.id.txtActivityName)
            textChildName = itemView.findViewById(R.id.txtChildName)
            textActivityTime = itemView.findViewById(R.id.txtActivityTime)
            container = itemView.findViewById(R.id.container)
            itemView.setOnClickListener { }
        }
    }

    override fun onBindViewHolder(holder: MultipleActivitiesViewHolder, position: Int) {
        // Group membership is fetched from DaycareTask on every bind rather than cached.
        val childIds = daycareTask.getChildIdsFromGroup(loggedInUserId, daycareActivities.get(position).groupId)
        holder.childrenCount = childIds.size
        var activities = daycareActivities.get(position)

        if (childIds.size > 1)
            // For a group of three children, the name is followed by " + 2 " and the R.string.more
            // text.
            holder.textChildName.text = child.fullName.toString() + " + " + (childIds.size - 1) + " " + context.resources.getString(R.string.more)
        else
        holder.textChildName.text = child.fullName
        var activityText = ""
        // Each activity goes on its own line, each ending with a newline. If the list is empty the
        // text view is not assigned here.
        for(activity in activities.activities){
            activityText += "$activity\n"
            holder.textActivities.text = activityText
        }
        // A time equal to the R.string.day_care_selete text is treated as no time chosen and shown
        // blank.
        if (activities.time.equals(context.resources.getString(R.string.day_care_selete)))
            holder.textActivityTime.text =""
        else
            holder.textActivityTime.text = activities.time

    }

    override fun getItemCount(): Int {
        return daycareActivities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleActivitiesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.daycare_activities_list_adapter, parent, false)
        var holder = MultipleActivitiesViewHolder(view)
        // Returning true consumes the long press, so it does not also count as a click.
        holder.container.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                if (holder.childrenCount == 1) {
                    showSingleChildDialog(childId, holder.adapterPosition)
                } else {
                    showMultiChildDialog(holder.adapterPosition, childId, holder.childrenCount)
                }

                return true
            }


        })
        // The group is fetched again at tap time for the holder's current position. Groups with
        // one child open nothing.
        holder.textChildName.setOnClickListener {
                childIds = daycareTask.getChildIdsFromGroup(
                    loggedInUserId,
                    daycareActivities.get(holder.adapterPosition).groupId
                )
                if(childIds.size > 1) {
                    val modalBottomSheet =
                        DaycareEntryAssignChildrenBottomSheet(context, childIds)
                    modalBottomSheet.show(_fragmentManager, "BottomSheet Fragment")
                }
        }
        return holder
    }

    /**
     * The positive button gets a null listener in the builder and is rewired in the show listener,
     * so OK runs the delete before it dismisses the dialog. The "{0}" placeholder in the message
     * is replaced with "remove".
     */
    private fun showSingleChildDialog(childId: Long, adapterPosition: Int) {
        var alertDialog: AlertDialog? = null
        val builder: AlertDialog.Builder

        builder = AlertDialog.Builder(context)
        builder.setTitle(context.resources.getString(R.string.app_name))
        builder.setPositiveButton(context.resources.getString(R.string.ok), null)
        builder.setNegativeButton(context.resources.getString(R.string.cancel), null)
        var ss = context.resources.getString(R.string.do_you_want_to_delete_this_entry)
        var ms = ss.replace("{0}", "remove")
        builder.setMessage(ms)
        alertDialog = builder.create()
        alertDialog.setOnShowListener { dialogInterface ->
            val positiveButton: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // This path passes the child's id, while the all-children path below passes null.
                // The row is removed locally and redrawn at once, and the completion callback
                // refreshes the list again.
                daycareTask.deleteGroup(loggedInUserId,daycareActivities.get(adapterPosition).groupId, childId) { notifyDataSetChanged() }
                daycareActivities.removeAt(adapterPosition)
                notifyDataSetChanged()
                dialogInterface.dismiss()
            }
        }
        alertDialog!!.show()
    }

    /**
     * Reuses the view_bottomsheet layout by hiding three of its five radio buttons and relabelling
     * the two that remain. The "absent" button becomes "this child only", with {0} set to the
     * child's name, and the "present" button becomes "all children", with {0} set to
     * childrenCount.
     */
    private fun showMultiChildDialog(adapterPosition: Int, childId: Long, childrenCount: Int) {
        val mBuilder = androidx.appcompat.app.AlertDialog.Builder(context)
        val layoutInflater = _activity.layoutInflater
        val view = layoutInflater.inflate(R.layout.view_bottomsheet, null)
        mBuilder.setView(view)

        val singleChildRadioButton = view.findViewById(R.id.absent) as RadioButton
        val allChildrenRadioButton = view.findViewById(R.id.present) as RadioButton
        val lateArrivalRadioButton = view.findViewById(R.id.lateArrival) as RadioButton
        val halfDayRadioButton = view.findViewById(R.id.halfDay) as RadioButton
        val leaveRadioButton = view.findViewById(R.id.leave) as RadioButton

        //setting Gone
        halfDayRadioButton.visibility = View.GONE
        leaveRadioButton.visibility = View.GONE
        lateArrivalRadioButton.visibility = View.GONE

        singleChildRadioButton.text = context.resources.getString(R.string.remove_entry_for_single_child).replace("{0}",child.fullName)
        allChildrenRadioButton.text = context.resources.getString(R.string.remove_entry_for_all_child).replace("{0}", "" + childrenCount)

        val cancelBtn = view.findViewById(R.id.cancelBtn) as Button
        val okBtn = view.findViewById(R.id.okBtn) as Button

        // Checking one option clears the other, so at most one of the two is selected at a time.
        val listener : CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    singleChildRadioButton.isChecked = (singleChildRadioButton==buttonView)
                    allChildrenRadioButton.isChecked = (allChildrenRadioButton==buttonView)
                }
            }
        }
        singleChildRadioButton.setOnCheckedChangeListener(listener)
        allChildrenRadioButton.setOnCheckedChangeListener(listener)

        val dialog = mBuilder.create()
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        // If neither option is checked, OK only dismisses the dialog and deletes nothing.
        okBtn.setOnClickListener {

            if(singleChildRadioButton.isChecked){
                    daycareTask.deleteGroup(loggedInUserId,daycareActivities.get(adapterPosition).groupId,childId) { notifyDataSetChanged() }
                    daycareActivities.removeAt(adapterPosition)
                    notifyDataSetChanged()
            }else
                if(allChildrenRadioButton.isChecked){
                    // A null child id selects the whole group. The local list is then updated in
                    // the same way as in the single-child branch.
                    daycareTask.deleteGroup(loggedInUserId, daycareActivities.get(adapterPosition).groupId, null) { notifyDataSetChanged() }
                    daycareActivities.removeAt(adapterPosition)
                    notifyDataSetChanged()
                }
            dialog.dismiss()
        }
        dialog.show()
    }

}
