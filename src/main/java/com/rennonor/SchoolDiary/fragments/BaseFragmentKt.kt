/*
 * Base fragment that reads the logged-in user id once, when each instance is constructed.
 */
package com.rennonor.SchoolDiary.fragments

import androidx.fragment.app.Fragment

import com.rennonor.SchoolDiary.AppRennonor

abstract class BaseFragmentKt : Fragment() {
    val loggedInUserId: Long = AppRennonor.getLoggedInUserId()
}
