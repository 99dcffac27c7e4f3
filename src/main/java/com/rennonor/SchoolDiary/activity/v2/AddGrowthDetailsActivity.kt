/*
 * Lets a user record a child's height, weight and measurement date, then sends them to the server
 * through a growth task. onCreate sets the child's name in the toolbar and today's date in the
 * date label. onClick opens number dialogs or a calendar, and each of these writes its result into
 * a label. The update menu action reads those labels, builds a GrowthResponse and hands it to
 * postMethod. postMethod runs a coroutine on the main dispatcher under sJob, and onDestroy cancels
 * that coroutine's children.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.rey.material.widget.ProgressView
import com.roomorama.caldroid.CaldroidFragment
import com.rennonor.SchoolDiary.util.CalendarFragment
import com.roomorama.caldroid.CaldroidListener
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.databinding.BodyMeasurementDialogBinding
import com.rennonor.SchoolDiary.databinding.GrowthEntryLayBinding
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.services.models.GrowthResponse
import com.rennonor.SchoolDiary.tasks.GGrowthTask
import com.rennonor.SchoolDiary.util.DateUtils
import com.rennonor.SchoolDiary.util.Logger
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AddGrowthDetailsActivity : AppCompatActivity(), View.OnClickListener ,CoroutineScope{
   /**
    * Resolved when the activity is constructed; the cast throws if the application context is not
    * an AppRennonor instance.
    */
   private val growthTask: GGrowthTask = (AppRennonor.getAppContext() as AppRennonor).dataTasksComponent.getGrowthTask()
    /**
     * A SupervisorJob, so one failed coroutine does not cancel the others or the job itself;
     * onDestroy cancels only the children.
     */
    val sJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + sJob
    /**
     * Holds the last accepted calendar date in server format and stays empty until one is picked;
     * the posted date is read from the dateShow label instead.
     */
    lateinit var dateTime: String
    lateinit var progressView: ProgressView
    lateinit var dialogCaldroidFragment: CaldroidFragment
    lateinit var child: Child

    private lateinit var binding:GrowthEntryLayBinding

    lateinit var growthResponse: GrowthResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GrowthEntryLayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressView = findViewById(R.id.progressView)
        dateTime = ""
        // The launching intent must carry the child under "child_details"; a missing extra makes
        // this non-null cast throw.
        child = intent.getSerializableExtra("child_details") as Child

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = "${child.firstName} ${child.lastName}"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val calendar = Calendar.getInstance()
        // The label starts with today's date in the same getCommentDate format the calendar
        // listener writes, so the posted date string has one shape in both cases.
        val today = DateUtils.getCommentDate(calendar.time.toString())
        Logger.logger("Date current :- " + DateUtils.getFeesDate(today))
        binding.dateShow.text = today
    }

    lateinit var navMore: MenuItem


    /**
     * Returns true for every item, including ones it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        if (item.itemId == R.id.action_update) {
            // The spinner starts before validation, so the branch that rejects input has to stop
            // it again; the posting branches leave it to postMethod.
            progressView.start()
            progressView.visibility = View.VISIBLE
            when {
                // "-- Select --" is the label text while nothing has been entered. A missing
                // measure is sent as 0.0, so height "120" with no weight posts
                // GrowthResponse(child.id, 1002, 120.0, 0.0, date).
                binding.heightShow.text.toString() == "-- Select --" && binding.weightShow.text.toString() == "-- Select --" -> {
                    Toast.makeText(this, "Please enter height and weight", Toast.LENGTH_LONG).show()
                    progressView.stop()
                    progressView.visibility = View.GONE
                }
                binding.heightShow.text.toString() == "-- Select --" && binding.weightShow.text.toString() != "-- Select --" -> {
                    growthResponse = GrowthResponse(child.id,1002,0.0,binding.weightShow.text.toString().toDouble(),binding.dateShow.text.toString())
                    postMethod()
                }
                binding.heightShow.text.toString() != "-- Select --" && binding.weightShow.text.toString() == "-- Select --" -> {
                    growthResponse = GrowthResponse(child.id,1002,binding.heightShow.text.toString().toDouble(),0.0,binding.dateShow.text.toString())
                    postMethod()
                }
                else -> {
                    growthResponse = GrowthResponse(child.id,1002,binding.heightShow.text.toString().toDouble(),binding.weightShow.text.toString().toDouble(),binding.dateShow.text.toString())
                    postMethod()
                }
            }

        }
        return true
    }

    /**
     * Reads the growthResponse field, so that field must be set before the call. On success it
     * hides the spinner and closes the screen; on failure it shows a toast and keeps the screen
     * open so the user can send again.
     */
    private fun postMethod(){
        launch{
            Logger.logger("GrowthResponse \n "+growthResponse.childId)
            val growthResponses = growthTask.postGrowthResponse(growthResponse)
            // The result is cast to Boolean, and this cast throws if the task returns anything
            // else.
            if (growthResponses as Boolean) {
                progressView.visibility = View.INVISIBLE
                progressView.stop()
                Logger.logger("headers =  $growthResponses")
                finish()
            } else {
                Toast.makeText(this@AddGrowthDetailsActivity, "Server Error ..", Toast.LENGTH_SHORT).show()
                progressView.visibility = View.INVISIBLE
                progressView.stop()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        return true
    }

    /**
     * Accepts only dates up to the present moment; a date later than now shows a toast and leaves
     * the calendar open.
     */
    val listener = object : CaldroidListener() {
        override fun onSelectDate(date: Date?, view: View?) {
            val instance = Calendar.getInstance()
            // The date is dereferenced with !!, so a null selection throws here.
            if(date!! > instance.time){
                Toast.makeText(
                    applicationContext, resources.getString(R.string.please_select_current_or_previous_date),
                    Toast.LENGTH_SHORT
                ).show()
            }else{
                dateTime = DateUtils.getDateInServerFormat(date)
                // Dismisses the fragment stored by showCalendar, so that field must already be set
                // when a date is selected.
                dialogCaldroidFragment.dismiss()
                // Only an accepted date updates the label, so a rejected date leaves it as it was.
                binding.dateShow.text = DateUtils.getCommentDate(dateTime)
            }

        }

    }


    /**
     * A new fragment is created on every call. The listener is attached before show so the first
     * selection is already handled.
     */
    private fun showCalendar() {
        // Setup Caldroid
        dialogCaldroidFragment = CalendarFragment()
        dialogCaldroidFragment.setCaldroidListener(listener)
        dialogCaldroidFragment.show(
            supportFragmentManager,
            "Caldroid Calendar Fragment"
        )
    }


    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        if (v.id == R.id.ll_calendar) {
            showCalendar()
        } else if (v.id == R.id.ll_Height) {

            // A fresh binding on each click means every dialog opens with an empty field.
            val dialogItemLayoutBinding: BodyMeasurementDialogBinding = BodyMeasurementDialogBinding.inflate(layoutInflater)
            val view: View = dialogItemLayoutBinding.getRoot()
            val dialog = Dialog(this)
            dialog.setContentView(view)
            dialog.setTitle("Height")
            dialogItemLayoutBinding.toolbarDialog.setTitle("Height")
            // The dialog layout has separate height and weight sections; each branch makes only
            // its own section and button visible.
            val btnDialog = dialog.findViewById<Button>(R.id.submitBtnHeight)
            val height = dialog.findViewById<EditText>(R.id.heightEnter)
            val heightDialog = dialog.findViewById<LinearLayout>(R.id.heightDialog)
            heightDialog.visibility = View.VISIBLE
            btnDialog.visibility = View.VISIBLE
            btnDialog.setOnClickListener {
                // An empty or non-numeric entry keeps the dialog open. Otherwise the typed text
                // becomes the label that onOptionsItemSelected later parses as a Double.
                if (height.text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(this, "Enter the height", Toast.LENGTH_LONG).show()
                } else {
                    // The label takes the text exactly as typed, for example "120.5", and the unit
                    // label appears next to it.
                    binding.heightShow.text = height.text
                    binding.heightUnit.visibility = View.VISIBLE
                    dialog.dismiss()
                }
            }
            dialog.show()
        } else if (v.id == R.id.ll_Weight) {
            val dialogItemLayoutBinding: BodyMeasurementDialogBinding = BodyMeasurementDialogBinding.inflate(layoutInflater)
            val parent = dialogItemLayoutBinding.root.getParent()
            if (parent is ViewGroup) {
                parent.removeView(dialogItemLayoutBinding.getRoot())
            }
            val view: View = dialogItemLayoutBinding.root
            val dialog = Dialog(this)
            dialog.setContentView(view)
            dialog.setTitle("Weight")
            dialogItemLayoutBinding.toolbarDialog.title = "Weight"
            val btnDialog = dialog.findViewById<Button>(R.id.submitBtnWeight)
            val weight = dialog.findViewById<EditText>(R.id.weightEnter)
            val weightDialog = dialog.findViewById<LinearLayout>(R.id.weightDialog)
            weightDialog.visibility = View.VISIBLE
            btnDialog.visibility = View.VISIBLE
            btnDialog.setOnClickListener {
                // Uses the same check as the height dialog, so the weight label only ever holds
                // text that parses as a Double.
                if (weight.text.toString().toDoubleOrNull() == null) {
                    Toast.makeText(this, "Enter the weight", Toast.LENGTH_LONG).show()
                } else {
                    binding.weightShow.text = weight.text
                    binding.weightUnit.visibility = View.VISIBLE
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    override fun onDestroy() {
        // Cancels a post that is still running so it cannot touch views or call finish after
        // destruction; sJob itself stays active.
        sJob.cancelChildren()
        super.onDestroy()
    }

}
