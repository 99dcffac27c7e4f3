/*
 * Shows the questionnaires dashboard layout with the support action bar hidden; the activity keeps
 * no state and has no other logic.
 */
package com.rennonor.SchoolDiary.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.rennonor.SchoolDiary.R

class QuestionnairesDashboard : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questionnaires_dashboard)
        supportActionBar?.hide()
    }
}
