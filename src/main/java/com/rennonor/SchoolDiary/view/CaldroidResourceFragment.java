package com.rennonor.SchoolDiary.view;

import androidx.core.content.ContextCompat;

import com.roomorama.caldroid.CaldroidFragment;
import com.rennonor.SchoolDiary.AppRennonor;

import java.util.Date;

/**
 * Caldroid's calendar with setBackgroundResourceForDate, which the calendar screens call and
 * Caldroid 3 (the one version served) only has as setBackgroundDrawableForDate.
 */
public class CaldroidResourceFragment extends CaldroidFragment {

    /** Paints the date's cell with the drawable or colour resource. */
    public void setBackgroundResourceForDate(int backgroundRes, Date date) {
        setBackgroundDrawableForDate(ContextCompat.getDrawable(AppRennonor.getAppContext(), backgroundRes), date);
    }
}
