/*
 * Shows a four-page image tutorial in a view pager and then opens MyOrdersActivity. The child and
 * vendorId from the launching intent are held only so they can be passed on at the end. The image
 * list is handed to IntroScreenPresenter, which calls back into the view methods here to set the
 * pager adapter, animate pages, switch the button and change the background. When the tutorial
 * ends, showEndTutorial starts MyOrdersActivity in a fresh task and finishes this screen.
 */
package com.rennonor.SchoolDiary.activity.store

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.adapter.IntroScreenAdapter
import com.rennonor.SchoolDiary.databinding.ActivityMyOrderIntroScreenBinding
import com.rennonor.SchoolDiary.fragments.IntroScreenFragment
import com.rennonor.SchoolDiary.listener.IntroScreenContract
import com.rennonor.SchoolDiary.listener.IntroScreenPresenter
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.IntroductionItem

class MyOrderIntroScreen : AppCompatActivity(), IntroScreenContract.View {

    private lateinit var introScreenPresenter: IntroScreenPresenter
    private lateinit var binding: ActivityMyOrderIntroScreenBinding

    private var child: Child? = null

    /**
     * Stays 0 when the launching intent carries no vendorId extra.
     */
    private var vendorId:Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityMyOrderIntroScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {

        // Becomes null when the extra is absent; it is forwarded unchanged.
        child = intent.getSerializableExtra("child_details") as Child?

        vendorId = intent.getLongExtra("vendorId",0)

        // Must be assigned before loadViewPagerFragments or any button click, since the lateinit
        // field is read in both places.
        introScreenPresenter = IntroScreenPresenter(this, this)
        setStatusBarColor()

        actionBar?.hide()

        binding.btnSkip.setOnClickListener(finishTutorialClickListener)

        // Set tutorial fragments
        val fragments: MutableList<IntroductionItem> = ArrayList()

        fragments.add(IntroductionItem(R.drawable.eurokids_help_screen1))
        fragments.add(IntroductionItem(R.drawable.eurokids_help_screen2))
        fragments.add(IntroductionItem(R.drawable.eurokids_help_screen3))
        fragments.add(IntroductionItem(R.drawable.eurokids_help_screen4))

        introScreenPresenter.loadViewPagerFragments(fragments)
    }

    private fun setStatusBarColor() {
        if (isFinishing) {
            return
        }
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // A translucent status bar lets the background draw beneath the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    override fun showNextTutorial() {
        val tutorialPosition = binding.myOrderHelpViewPager.currentItem
        // Advances one page while the current index is below numberOfTutorials; with current item
        // 1, the pager moves to item 2.
        if (tutorialPosition < introScreenPresenter.numberOfTutorials) {
            binding.myOrderHelpViewPager.setCurrentItem(binding.myOrderHelpViewPager.currentItem + 1)
        }
    }

    override fun showEndTutorial() {
        val myOrdersActivityIntent = Intent(this,MyOrdersActivity::class.java)
        myOrdersActivityIntent.putExtra("child_details",child)
        myOrdersActivityIntent.putExtra("vendorId",vendorId)
        // Clearing the task means Back from MyOrdersActivity cannot return to this tutorial.
        myOrdersActivityIntent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(myOrdersActivityIntent)
        finish()
    }

    override fun setBackgroundColor(color: Int) {
        binding.myOrderHelpRoot.setBackgroundColor(color)
    }

    override fun showDoneButton() {
        // INVISIBLE rather than GONE keeps the button's layout space.
        binding.btnSkip.visibility = View.INVISIBLE
    }

    override fun showSkipButton() {
        binding.btnSkip.visibility = View.VISIBLE
    }

    /**
     * The lambda reads introScreenPresenter only when clicked, so it works even though this
     * property is initialised before init runs.
     */
    private val finishTutorialClickListener = View.OnClickListener { introScreenPresenter.doneOrSkipClick() }

    override fun setViewPagerFragments(introScreenFragments: List<IntroScreenFragment>) {
        binding.myOrderHelpViewPager.adapter = IntroScreenAdapter(supportFragmentManager, introScreenFragments)
        // Each page's scroll offset is delegated to the presenter, which animates the page.
        binding.myOrderHelpViewPager.setPageTransformer(true)
        { page: View, position: Float -> introScreenPresenter.transformPage(page, position) }
    }

    override fun setBackgroundImageRes(res: Int) {
        binding.myOrderHelpRoot.setBackgroundResource(res)
    }
}
