package com.rennonor.SchoolDiary.activity;

import com.rennonor.SchoolDiary.flutter.plugins.NativeDatabaseManagerPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The Flutter screen that asks for a zero-cost order's delivery details (route
 * "/store-deliver-to"). StoreZeroCostApiLoadingActivity builds its intent with the product list,
 * the child, the SKU, the vendor and the user id; the Flutter side reads them, and the user's
 * database through NativeDatabaseManagerPlugin.
 */
public class FlutterStoreDynamicFieldsActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new NativeDatabaseManagerPlugin(getIntent().getLongExtra("user-id", 0)));
    }
}
