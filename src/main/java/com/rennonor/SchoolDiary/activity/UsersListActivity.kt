package com.rennonor.SchoolDiary.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.UserPreferenceManager
import com.rennonor.SchoolDiary.activity.v2.SettingUpActivity
import com.rennonor.SchoolDiary.adapter.UsersListAdapter
import com.rennonor.SchoolDiary.databinding.ActivityUsersListBinding
import com.rennonor.SchoolDiary.util.Constants
import com.rennonor.SchoolDiary.viewmodels.UsersListActivityViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class UsersListActivity : AppCompatActivity(), CoroutineScope {
    private lateinit var binding: ActivityUsersListBinding
    private lateinit var viewModel: UsersListActivityViewModel
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others launched on this
     * scope.
     */
    val sJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + sJob
    private val adapter: UsersListAdapter = UsersListAdapter()
    companion object{
        var destory = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsersListBinding.inflate(layoutInflater)
        // finish() does not return, so the rest of onCreate still runs. The shared flag is cleared
        // so it closes only one instance.
        if(PreferenceManagerKt.getUnAuthorized(this) || destory){
            destory = false
            finish()
        }
        setContentView(binding.root)
        adapter.setOnClick {
            startActivity(SettingUpActivity.getIntent(this, it.id, it.fullName, it.role, it.instituteName ?: "", null))
        }
        viewModel = ViewModelProviders.of(this).get(UsersListActivityViewModel::class.java)
        binding.usersRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@UsersListActivity.adapter
        }
        viewModel.unAuthorized.observe(this){
            finish()
        }
        viewModel.users.observe(this){users ->
            adapter.submitList(users)
            // The card fades and slides in 400 ms after every list emission, not just the first.
            binding.cardView.postDelayed({
                binding.cardView.animate().alpha(1f).translationY(0f).start()
            }, 400)
        }
    }

    override fun onResume() {
        super.onResume()
        // Users are reloaded on every resume, even when the checks below then close the screen.
        viewModel.loadUsers()
        if(PreferenceManagerKt.getUnAuthorized(this) || destory) {
            destory = false
            finish()
        }else {
            val loggedInUserId = AppRennonor.getLoggedInUserId()
            if(loggedInUserId != 0L){
                val settings = UserPreferenceManager.forUser(loggedInUserId, this)
                // With setup done and the user authorized, the list is skipped and the home screen
                // opens instead.
                if(settings.isSetupComplete && !settings.unAuthorized) {
                    finish()
                    startActivity(Intent(this, Constants.getHomeActivity()))
                }
            }
        }

    }

    override fun onDestroy() {
        // Only the children are cancelled, so sJob itself stays active.
        sJob.cancelChildren()
        super.onDestroy()
    }
}
