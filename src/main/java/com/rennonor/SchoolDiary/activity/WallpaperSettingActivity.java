/*
 * Builds its layout in code: a button that opens the system document picker for images, above an
 * image view that fills the remaining space. The picked document's URI string is saved in the
 * app's default preferences and loaded again the next time the screen opens. Read permission on
 * the URI is made persistable, so the saved URI can still be opened after a restart. Every
 * preference read and write here goes through preferences().
 */
package com.rennonor.SchoolDiary.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.rennonor.SchoolDiary.PreferenceManagerKt;
import com.rennonor.SchoolDiary.R;

/**
 * Chooses the chat wallpaper: an image picked on the device, kept (as its address) in the app's
 * preferences under "chat_wallpaper" and shown here.
 */
public class WallpaperSettingActivity extends AppCompatActivity {

    private static final String CHAT_WALLPAPER = "chat_wallpaper";
    /**
     * Request code sent with the picker intent and checked in onActivityResult.
     */
    private static final int PICK_WALLPAPER = 1;

    private ImageView wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        wallpaper = new ImageView(this);
        wallpaper.setAdjustViewBounds(true);
        Button choose = new Button(this);
        choose.setText(R.string.choose_wallpaper);
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a document URI whose read permission
        // can be persisted, which the result handler depends on.
        choose.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), PICK_WALLPAPER));
        content.addView(choose);
        // A height of 0 with weight 1 gives the image all the height left under the button.
        content.addView(wallpaper, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.chat_wallpaper);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // With no stored value nothing is shown until a wallpaper has been picked.
        String stored = preferences().getString(CHAT_WALLPAPER, null);
        if (stored != null) wallpaper.setImageURI(Uri.parse(stored));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves the stored wallpaper unchanged.
        if (requestCode == PICK_WALLPAPER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The permission is taken before the URI is stored, so the saved address stays
            // readable when the screen is opened again later.
            getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
            preferences().edit().putString(CHAT_WALLPAPER, data.getData().toString()).apply();
            wallpaper.setImageURI(data.getData());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private SharedPreferences preferences() {
        return PreferenceManagerKt.INSTANCE.getSharedPreferences(PreferenceManagerKt.DEFAULT_PREF_NAME, this);
    }
}
