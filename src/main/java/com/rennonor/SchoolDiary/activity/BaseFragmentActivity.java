package com.rennonor.SchoolDiary.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.db.SqliteHelper;

/**
 * Base of the screens that hold fragments: the logged-in user, that user's database, the action
 * bar's subtitle, and the animations a screen sets before super.onCreate for its entry (screenIn,
 * screenOut) and its exit (exitIn, exitOut).
 */
public class BaseFragmentActivity extends AppCompatActivity {

    /** Set when the daycare entries changed and a daycare list should load them again. */
    public static boolean DAYCARE_REFRESH = false;

    public long loggedInUserId = AppRennonor.getLoggedInUserId();
    public SqliteHelper.DatabaseHandler db = AppRennonor.getSqliteHelper(loggedInUserId).mOpenHelper;
    protected int screenIn, screenOut, exitIn, exitOut;
    protected String subTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (screenIn != 0 || screenOut != 0) {
            overridePendingTransition(screenIn, screenOut);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (exitIn != 0 || exitOut != 0) {
            overridePendingTransition(exitIn, exitOut);
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subTitle);
        }
    }
}
