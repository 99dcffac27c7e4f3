package com.rennonor.SchoolDiary.activity;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The Flutter screen that asks for a zero-cost order's delivery details (route
 * "/store-deliver-to"). StoreZeroCostApiLoadingActivity builds its intent with the product list,
 * the child, the SKU, the vendor and the user id; the Flutter side reads them.
 */
public class FlutterStoreDynamicFieldsActivity extends FlutterActivity {
}
