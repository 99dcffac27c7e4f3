package com.rennonor.SchoolDiary.listener;

import android.view.View;

/**
 * Taps on the rows of a list.
 */
public class RecyclerItemClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongPress(View view, int position);
    }
}
