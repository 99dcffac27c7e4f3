package com.rennonor.SchoolDiary.util;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.rennonor.SchoolDiary.R;

/**
 * Alert dialogs shared by the screens.
 */
public class Dialogs {

    public static void showDialogAlert(Context context, String title, String message) {
        showDialogAlert(context, title, message, false);
    }

    /**
     * Shows the title and message with an OK button. With finishActivity true, OK also closes the
     * screen that showed it, for a screen that has nothing to show.
     */
    public static void showDialogAlert(Context context, String title, String message, boolean finishActivity) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!finishActivity)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishActivity && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }
}
