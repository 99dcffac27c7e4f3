package com.rennonor.SchoolDiary.viewmodels

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rennonor.SchoolDiary.AppRennonor
import com.rennonor.SchoolDiary.PreferenceManagerKt
import com.rennonor.SchoolDiary.listener.CustomListener
import com.rennonor.SchoolDiary.listener.IAsyncTaskCompleteListener
import com.rennonor.SchoolDiary.pojo.Child
import com.rennonor.SchoolDiary.pojo.ResponseData
import com.rennonor.SchoolDiary.pojo.UserResponse
import com.rennonor.SchoolDiary.services.models.UserVariantBasicResponse
import com.rennonor.SchoolDiary.util.Logger

/*
 * The steps of SettingUpActivityViewModel's set-up chain that are not members of it.
 */

/**
 * Makes a stored account the logged-in one, and the default user of the next start.
 */
fun Application.attachUserVariant(variant: UserVariantBasicResponse) {
    AppRennonor.setLoggedInUserId(variant.id)
    PreferenceManagerKt.setDefaultUserId(variant.id, this)
}

/**
 * After the current user is fetched (and stored by CurrentUserTask), updates the device details
 * on the server, which goes on to contacts, children and grades.
 */
fun userListener(viewModel: SettingUpActivityViewModel): CustomListener.UserListener =
    object : CustomListener.UserListener {
        override fun onSuccess(user: UserResponse, forUserId: Long) {
            viewModel.updateUser(forUserId)
        }

        override fun onError() {
            Logger.logger("SettingUpActivityViewModel: the current user could not be fetched")
        }
    }

/**
 * Stores the daycare children (a JSON array of Child) and ends the set-up; a failed fetch ends it
 * as well, with no daycare children stored.
 */
fun daycareChildrenListener(userId: Long, viewModel: SettingUpActivityViewModel): IAsyncTaskCompleteListener<ResponseData> =
    object : IAsyncTaskCompleteListener<ResponseData> {
        override fun OnTaskSuccess(result: ResponseData, requestNumber: Int) {
            val body = result.response
            if (!body.isNullOrEmpty()) {
                runCatching {
                    val children: ArrayList<Child> = Gson().fromJson(body, object : TypeToken<ArrayList<Child>>() {}.type)
                    AppRennonor.getSqliteHelper(userId).mOpenHelper.addDayCareChildren(children)
                }.onFailure { Logger.logger("daycare children: " + it.message) }
            }
            viewModel.finishSetUp(userId, true)
        }

        override fun OnTaskError(result: ResponseData?, requestNumber: Int) {
            viewModel.finishSetUp(userId, true)
        }
    }
