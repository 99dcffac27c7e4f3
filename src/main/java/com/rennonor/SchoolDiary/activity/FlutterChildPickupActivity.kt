package com.rennonor.SchoolDiary.activity

import com.rennonor.SchoolDiary.flutter.plugins.NativeDatabaseManagerPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * The child pickup screens, drawn by the Flutter module (route /child-pickup-user or
 * /child-pickup-staff). The engine is given the database plugin for the user in the "user-id"
 * extra, so the Flutter side can open that user's database.
 */
class FlutterChildPickupActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(NativeDatabaseManagerPlugin(intent.getLongExtra("user-id", 0)))
    }
}
