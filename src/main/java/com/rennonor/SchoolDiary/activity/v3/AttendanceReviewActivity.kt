/*
 * Shows a class's attendance split into absent, present and not-marked tabs, and sends it to the
 * server once the teacher confirms. onCreate reads the marks, date, grade, period and period list
 * from the starting intent. It sorts each child into one of three lists by attendance mode and
 * builds one review fragment per list, which setUpViewPager then adds as tabs. The submit button
 * leads through confirmation dialogs to submitAttendanceData, which turns the marks into JSON and
 * hands them to a background task. postAttendanceListener handles the outcome: success closes the
 * screen with RESULT_OK, and failure shows showError, whose OK closes it with RESULT_CANCELED.
 */
package com.rennonor.SchoolDiary.activity.v3

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Layout
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.rey.material.widget.ProgressView
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseActivity
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter
import com.rennonor.SchoolDiary.async.AttendanceTask
import com.rennonor.SchoolDiary.async.TaskExecutor
import com.rennonor.SchoolDiary.databinding.AttendanceReviewActivityBinding
import com.rennonor.SchoolDiary.fragments.ChildrenAttendanceReviewFragment
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.pojo.AttendanceResponse
import com.rennonor.SchoolDiary.pojo.ChildrenAttendanceList
import com.rennonor.SchoolDiary.services.models.PeriodResponse
import com.rennonor.SchoolDiary.util.Dialogs
import com.rennonor.SchoolDiary.util.IOUtils
import com.rennonor.SchoolDiary.util.Logger
import java.util.ArrayList
import java.util.Calendar

class AttendanceReviewActivity : BaseActivity() {
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var presentChildrenFragment: ChildrenAttendanceReviewFragment
    private lateinit var absentChildrenFragment: ChildrenAttendanceReviewFragment
    private lateinit var notMarkedFragment: ChildrenAttendanceReviewFragment
    /**
     * onCreate fills these three lists once and hands them to the fragments and tab titles.
     * Nothing clears or refills them, so they keep the marks as they were when the screen opened.
     */
    private val presentChildren = ArrayList<ChildrenAttendanceList>()
    private val absentChildren = ArrayList<ChildrenAttendanceList>()
    private val notMarkedChildren = ArrayList<ChildrenAttendanceList>()
    /**
     * Set to true when a post starts and reset to false in both listener callbacks. While it is
     * true, submitAttendanceData ignores further calls, so repeated taps cannot send a second
     * request.
     */
    private var isAttendanceLoading = false
    /**
     * Passed unchanged to every PostAttendance task.
     */
    private var isAttendancePut = false
    private lateinit var progressView: ProgressView
    /**
     * Read from the intent in onCreate and passed to submitAttendanceData, where it chooses
     * between the group converter and the individual converter.
     */
    private var isGroup = false
    /**
     * Chooses the submit flow. When false, the submit button posts directly or after one
     * confirmation. When true, it opens the draft-or-final dialog.
     */
    private var isLyceum=false

    private lateinit var binding: AttendanceReviewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttendanceReviewActivityBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // custom tool bar
        binding.toolbar.setTitle(resources.getString(R.string.review))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)

        // Started and shown when a post begins; both listener callbacks stop and hide it.
        progressView = findViewById(R.id.progressView)

        // View pager
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        // The tab layout is linked before the adapter exists and picks up the three tabs once
        // setUpViewPager sets the adapter.
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        val tabLayout: TabLayout = findViewById(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)
        // Stays empty when the intent carries no allPeriods extra. The same list is passed to all
        // three fragments.
        var allPeriodsList = ArrayList<PeriodResponse>()

        // The caller must supply attendanceObject. A missing extra gives null, and the cast to a
        // non-null list throws.
        val attendanceList: ArrayList<AttendanceResponse> =
            this.intent.getSerializableExtra("attendanceObject") as ArrayList<AttendanceResponse>
        // dateTime, gradeId and periodId fall back to 0 when missing. These values are still
        // passed on to the fragments and the post request.
        val dateTime = intent.getLongExtra("dateTime", 0L)
        val extras=intent.getExtras()
        if (extras != null) {
            if(extras.containsKey("allPeriods")){
                allPeriodsList = intent.getSerializableExtra("allPeriods") as ArrayList<PeriodResponse>
            }
        }

        val gradeId = this.intent.getLongExtra("gradeId", 0L)
        val periodId = this.intent.getLongExtra("periodId", 0L)
        this.isGroup = this.intent.getBooleanExtra("isGroup", false)
        val c = Calendar.getInstance()
        c.timeInMillis = dateTime
        val year = c[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so 1 is added. Nothing is zero-padded: month index 2 and
        // day 5 give year-3-5.
        val month = c[Calendar.MONTH] + 1
        val day = c[Calendar.DAY_OF_MONTH]
        val selectedDate = "$year-$month-$day"

        // Modes 1, 2, 3, 5 and 6 go to present, 0 and 4 go to absent, and -1 goes to not marked.
        // Any other mode joins no list. Example: modes 1, 4, -1 and 7 give one child in each tab,
        // while attendanceList.size, used by the 30% check, is still 4. Every entry must have a
        // child, because of the !! calls.
        for (i in attendanceList.indices) {
            if (attendanceList[i].attendance_Mode == 1L || attendanceList[i].attendance_Mode ==
                3L || attendanceList[i].attendance_Mode == 2L || attendanceList[i].attendance_Mode == 5L || attendanceList[i].attendance_Mode == 6L) {
                presentChildren.add(
                    ChildrenAttendanceList(
                        attendanceList[i].child!!.fullName,
                        attendanceList[i].child!!.id, attendanceList[i].child!!.rollNumber
                    )
                )
            } else if (attendanceList[i].attendance_Mode == 0L || attendanceList[i].attendance_Mode == 4L) {
                absentChildren.add(
                    ChildrenAttendanceList(
                        attendanceList[i].child!!.fullName,
                        attendanceList[i].child!!.id, attendanceList[i].child!!.rollNumber
                    )
                )
            } else if (attendanceList[i]!!.attendance_Mode == -1L) {
                notMarkedChildren.add(
                    ChildrenAttendanceList(
                        attendanceList[i]!!.child!!.fullName,
                        attendanceList[i]!!.child!!.id, attendanceList[i]!!.child!!.rollNumber
                    )
                )
            }
        }

        // The first argument is 1 for the present tab and 2 for both the absent and not-marked
        // tabs. All three fragments share the same grade, date string and period list.
        presentChildrenFragment = ChildrenAttendanceReviewFragment(
            1,
            gradeId,
            selectedDate,
            presentChildren,allPeriodsList
        )
        absentChildrenFragment = ChildrenAttendanceReviewFragment(
            2,
            gradeId,
            selectedDate,
            absentChildren,allPeriodsList
        )

        notMarkedFragment = ChildrenAttendanceReviewFragment(
            2,
            gradeId,
            selectedDate,
            notMarkedChildren,allPeriodsList
        )
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        val context=this
        // Must run after the three fragments are assigned, because setUpViewPager reads those
        // lateinit fields and their list sizes.
        setUpViewPager(viewPager)

        binding.submitBtn.setOnClickListener(View.OnClickListener {

            // This draft-or-final dialog is built on every tap, but it is only wired up and shown
            // in the isLyceum branch.
            val builder = AlertDialog.Builder(context)
            val dialogView: View = layoutInflater.inflate(R.layout.draft_attendance_dialog, null)
            builder.setView(dialogView)
            val dialog: AlertDialog = builder.create()

            val isFinalAttendance: Button = dialogView.findViewById(R.id.isFinalAttendance)
            val isDraftText : Button = dialogView.findViewById(R.id.isDraftText)


           if(!this.isLyceum) {
               // Ask for confirmation when fewer than 30% of the children are present.
               if (presentChildren.size * 100 >= attendanceList.size * 30) {
                   // Both sides are scaled by 100 so the 30% threshold is exact. With 25 children,
                   // 7 present asks first. Only an empty list submits with nobody present.
                   submitAttendanceData(
                       attendanceList, dateTime, periodId, gradeId, false, false,isGroup
                   )
               } else if (presentChildren.size * 100 < attendanceList.size * 30) {
                   // Yes submits anyway. No closes the screen without posting and without setting
                   // a result.
                   val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                       when (which) {
                           DialogInterface.BUTTON_POSITIVE -> {
                               submitAttendanceData(
                                   attendanceList, dateTime, periodId, gradeId, false, false,isGroup
                               )
                           }
                           DialogInterface.BUTTON_NEGATIVE -> {
                               finish()
                           }
                       }
                   }

                   val builder = AlertDialog.Builder(context)
                   // More than one child and exactly one child produce the same message with the
                   // count. With nobody present, a separate message is shown.
                   if (presentChildren.size > 1) {
                       builder.setMessage(
                           getString(R.string.only) + " " + presentChildren.size + " " +
                                   getString(R.string.children_out_of_total) + " " + attendanceList.size + " " +
                                   getString(R.string.attendance_confirm_msg)
                       )
                           .setPositiveButton(getString(R.string.yes), dialogClickListener)
                           .setNegativeButton(getString(R.string.no), dialogClickListener).show()
                   } else if (presentChildren.size == 1) {
                       builder.setMessage(
                           getString(R.string.only) + " " + presentChildren.size + " " +
                                   getString(R.string.children_out_of_total) + " " + attendanceList.size + " " +
                                   getString(R.string.attendance_confirm_msg)
                       )
                           .setPositiveButton(getString(R.string.yes), dialogClickListener)
                           .setNegativeButton(getString(R.string.no), dialogClickListener).show()
                   } else {
                       builder.setMessage(getString(R.string.no_child_present_confirm))
                           .setPositiveButton(getString(R.string.yes), dialogClickListener)
                           .setNegativeButton(getString(R.string.no), dialogClickListener).show()
                   }
               }
           }else{
                   // Saving a draft asks for confirmation in a dialog that cannot be cancelled by
                   // tapping outside. Yes posts with isDraft and isLyceum both true, skips the 30%
                   // check, and closes both dialogs.
                   isDraftText.setOnClickListener {
                       AlertDialog.Builder(this)
                           .setJustifiedMessage(getString(R.string.draft_overwrite_warning))
                           .setPositiveButton(getString(R.string.yes)) { dialog1, which ->
                               submitAttendanceData(
                                   attendanceList, dateTime, periodId, gradeId, true, true,isGroup
                               )
                               dialog1.dismiss() // Dismiss AlertDialog
                               dialog.dismiss() // Dismiss review and save dialog
                           }
                           .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                               dialog.dismiss()
                           }
                           .setCancelable(false)
                           .show()
                   }
                   // The final submit first asks in a dialog that cannot be cancelled by tapping
                   // outside. Yes closes both dialogs and then applies the same 30% check before
                   // posting with isDraft false.
                   isFinalAttendance.setOnClickListener {
                       AlertDialog.Builder(this)
                           .setJustifiedMessage(getString(R.string.final_submit_warning))
                           .setPositiveButton(getString(R.string.yes)) { dialog1, which ->

                               dialog1.dismiss()
                               dialog.dismiss() // Dismiss review and save dialog
                               // Same threshold as the non-lyceum path, but the
                               // final submission sends isLyceum as true.
                               if (presentChildren.size * 100 >= attendanceList.size * 30) {
                                   submitAttendanceData(
                                       attendanceList, dateTime, periodId, gradeId, false, true,isGroup
                                   )
                               } else if (presentChildren.size * 100 < attendanceList.size * 30) {
                                   // Same choice as the non-lyceum path: yes posts the final
                                   // submission, and no closes the screen without posting.
                                   val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                                       when (which) {
                                           DialogInterface.BUTTON_POSITIVE -> {
                                               submitAttendanceData(
                                                   attendanceList, dateTime, periodId, gradeId, false, true,isGroup
                                               )
                                           }
                                           DialogInterface.BUTTON_NEGATIVE -> {
                                               finish()
                                           }
                                       }
                                   }

                                   val builder = AlertDialog.Builder(context)
                                   if (presentChildren.size > 1) {
                                       builder.setMessage(
                                           getString(R.string.only) + " " + presentChildren.size + " " +
                                                   getString(R.string.children_out_of_total) + " " + attendanceList.size + " " +
                                                   getString(R.string.attendance_confirm_msg)
                                       )
                                           .setPositiveButton(getString(R.string.yes), dialogClickListener)
                                           .setNegativeButton(getString(R.string.no), dialogClickListener).show()
                                   } else if (presentChildren.size == 1) {
                                       builder.setMessage(
                                           getString(R.string.only) + " " + presentChildren.size + " " +
                                                   getString(R.string.children_out_of_total) + " " + attendanceList.size + " " +
                                                   getString(R.string.attendance_confirm_msg)
                                       )
                                           .setPositiveButton(getString(R.string.yes), dialogClickListener)
                                           .setNegativeButton(getString(R.string.no), dialogClickListener).show()
                                   } else {
                                       builder.setMessage(getString(R.string.no_child_present_confirm))
                                           .setPositiveButton(getString(R.string.yes), dialogClickListener)
                                           .setNegativeButton(getString(R.string.no), dialogClickListener).show()
                                   }
                               }
                           }
                           .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                               dialog.dismiss()
                           }
                           .setCancelable(false)
                           .show()
                   }
                   // Shown only in the lyceum branch. The two buttons above act only when tapped.
                   dialog.show()
           }
        })
        // Cancel closes the screen without posting, so no result is set.
        val attendanceCancelButton: Button = findViewById(R.id.cancelBtn)
        attendanceCancelButton.setOnClickListener(View.OnClickListener { finish() })

    }
    /**
     * Replaces the builder's view with a padded TextView whose lines are spread to both margins.
     * setPadding takes raw pixels, while textSize is in scaled pixels.
     */
    fun android.app.AlertDialog.Builder.setJustifiedMessage(message: String): android.app.AlertDialog.Builder {
        val text = TextView(context).apply {
            this.text = message
            textSize = 16f
            setPadding(30, 30, 30, 30)

            justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }

        return setView(text)
    }

     /**
      * When offline, shows an alert and sends nothing, leaving isAttendanceLoading unchanged. When
      * a post is already running, it does nothing. Otherwise it converts the marks with the group
      * or individual converter, serialises the result with Gson, and runs PostAttendance. The
      * result arrives through postAttendanceListener.
      */
     fun submitAttendanceData(
        attendances: ArrayList<AttendanceResponse>,
        dateTime: Long,
        periodId: Long,
        gradeId: Long,
        isDraft: Boolean,
        isLyceum: Boolean,
        isGroup: Boolean
     ) {
     val context = this
        if (!IOUtils.isConnectingToInternet(context)) {
            Dialogs.showDialogAlert(
                context, resources
                    .getString(
                        R.string.app_name
                    ), resources.getString(R.string.please_check_your_internet)
            )
        } else {
            if (!isAttendanceLoading) {
                // Both branches differ only in the converter. The task also receives isGroup, so
                // it gets the flag along with the matching JSON.
                if (isGroup) {
                    val attendanceObjectToPost =  IOUtils.AttendanceModelToGroupAttendanceModel(
                            attendances,
                            dateTime,
                            periodId,
                            gradeId, isDraft, isLyceum
                        )
                    val attendanceJson =
                        Gson().toJson(attendanceObjectToPost)
                    // The flag is set before the task is queued, so a tap arriving while the task
                    // starts is already ignored.
                    isAttendanceLoading = true
                    progressView.start()
                    progressView.visibility = View.VISIBLE

                    TaskExecutor.execute(
                        AttendanceTask.PostAttendance(
                            context, postAttendanceListener, attendanceJson,
                            isAttendancePut, loggedInUserId, isGroup
                        )
                    )
                } else {
                    val attendanceObjectToPost = IOUtils.AttendanceModelToAttendanceRequest(
                            attendances,
                            dateTime,
                            periodId,
                            gradeId, isDraft, isLyceum
                        )

                    val attendanceJson =
                        Gson().toJson(attendanceObjectToPost)
                    isAttendanceLoading = true
                    progressView.start()
                    progressView.visibility = View.VISIBLE

                    TaskExecutor.execute(
                        AttendanceTask.PostAttendance(
                            context, postAttendanceListener, attendanceJson,
                            isAttendancePut, loggedInUserId, isGroup
                        )
                    )
                }
            }
        }
     }
    /**
     * Inflates the menu that holds the by_name and by_roll_no sort choices.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_attendance_review, menu)
        return true
    }

    /**
     * Tabs appear in the order they are added: absent, present, then not marked. Each title ends
     * with its list's size at setup time, for example "- 3" for three absent children. The titles
     * do not change later.
     */
    private fun setUpViewPager(viewPager: ViewPager) {

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        viewPagerAdapter.addFragment(
            absentChildrenFragment, resources
                .getString(R.string.absent) + " - " + absentChildren.size
        )
        viewPagerAdapter.addFragment(
            presentChildrenFragment, resources
                .getString(R.string.present) + " - " + presentChildren.size
        )
        viewPagerAdapter.addFragment(
            notMarkedFragment, resources
                .getString(R.string.notMarked) + " - " + notMarkedChildren.size
        )
        // Setting the adapter here fills the tab layout that was linked in onCreate.
        viewPager.setAdapter(viewPagerAdapter)
    }

    /**
     * Back navigation closes the screen. The sort choices pass true for roll number and false for
     * name to the present and absent fragments, while the not-marked tab keeps its order. The
     * method returns true for every item, including ones not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.by_name -> {
                presentChildrenFragment.onDataSetChange(false)
                absentChildrenFragment.onDataSetChange(false)
            }
            R.id.by_roll_no -> {
                presentChildrenFragment.onDataSetChange(true)
                absentChildrenFragment.onDataSetChange(true)
            }
        }
        return true
    }


    /**
     * Both callbacks clear isAttendanceLoading and hide the progress view, so the teacher can
     * submit again after an error.
     */
    private val postAttendanceListener: CustomListener.AttendancePostListener =
        object : CustomListener.AttendancePostListener {

            override fun onSuccess(postAttendance: String) {
                Logger.logger("postAttendanceListener = $postAttendance")
                isAttendanceLoading = false
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.attendance_saved), Toast.LENGTH_LONG
                ).show()
                progressView.stop()
                progressView.visibility = View.GONE
                // RESULT_OK tells the calling screen that the marks were saved before this one
                // closes.
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(msg: String) {
                isAttendanceLoading = false
                progressView.stop()
                progressView.visibility = View.GONE
                showError(msg)
            }
        }

    /**
     * A null message falls back to the generic try-again text. The dialog's only button closes the
     * screen.
     */
    protected fun showError(message: String?) {
        val errorMsg = message ?: this
            .resources.getString(R.string.oops_something_went_wrong_please_try_again_later)
        val alertDialog: AlertDialog = AlertDialog.Builder(this)
            .setPositiveButton(
                resources.getString(R.string.ok)
            ) { dialog, wich ->
                run {
                    // Dismissing the error closes the screen with RESULT_CANCELED, so the caller,
                    // which closes on RESULT_OK, keeps the marks that were not saved.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
            .create()
        alertDialog.setTitle(resources.getString(R.string.app_name))
        alertDialog.setMessage(errorMsg)
        alertDialog.show()
    }
}
