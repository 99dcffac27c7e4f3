package com.rennonor.SchoolDiary.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * Base of the Compose screens. While a screen is visible, the "com.rennonor.NotificationCount"
 * broadcast calls onNotificationsUpdated, so that the screen can load its notifications again.
 */
open class BaseComponentActivity : ComponentActivity() {

    private val notificationsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onNotificationsUpdated()
        }
    }

    open fun onNotificationsUpdated() {
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(
            this, notificationsReceiver, IntentFilter("com.rennonor.NotificationCount"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(notificationsReceiver)
    }
}
