/*
 * Lists one tab's wall threads from the logged-in user's local database through a cursor adapter.
 * It reloads on create, on resume and whenever the host calls loadListData. The binding and
 * adapter exist only between onCreateView and onDestroyView; loadListData and stopShimmer do
 * nothing outside that window. The shimmer placeholder starts with the view and stops only when
 * the host calls stopShimmer.
 */
package com.rennonor.SchoolDiary.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rennonor.SchoolDiary.AppRennonor;
import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.activity.v2.WallCommentListActivity;
import com.rennonor.SchoolDiary.adapter.WallCursorAdapter;
import com.rennonor.SchoolDiary.databinding.WallFragmentBinding;
import com.rennonor.SchoolDiary.db.SqliteHelper;
import com.rennonor.SchoolDiary.pojo.Wall;

/**
 * One tab of the wall: the stored threads written to the user (type 0), by the user (1), or all
 * of them (2; those replying to one notice-board message when channelMessageId is not 0), newest
 * first. A tap opens the thread, unless it failed to send.
 */
@SuppressLint("ValidFragment")
public class WallFragment extends Fragment {

    /**
     * Passed in rather than taken from the attached activity. It is used for the toasts, the
     * adapter and the thread intent.
     */
    private final Context context;
    private final int type;
    /**
     * When isHomeWork is false, channelMessageId is ignored and 0 goes to the query.
     */
    private final boolean isHomeWork;
    private final long channelMessageId;
    private WallFragmentBinding binding;
    /**
     * Created on the first load after a view is made. Later loads only swap its cursor.
     */
    private WallCursorAdapter adapter;

    /**
     * The tab is configured by these final fields rather than by fragment arguments.
     */
    public WallFragment(Context context, int type, boolean isHomeWork, long channelMessageId) {
        this.context = context;
        this.type = type;
        this.isHomeWork = isHomeWork;
        this.channelMessageId = channelMessageId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WallFragmentBinding.inflate(inflater, container, false);
        binding.shimmerLayout.startShimmer();
        binding.listMyWall.setOnItemClickListener((parent, view, position, id) -> {
            Cursor cursor = (Cursor) parent.getItemAtPosition(position);
            Wall wall = db().getWallItem(cursor);
            // The tapped row's cursor is read back into a Wall. A failed item only shows a toast;
            // it is neither marked read nor opened.
            if (wall.isFail()) {
                Toast.makeText(context, context.getString(R.string.message_is_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            // Marked read before the thread opens, so the reload in onResume queries it as read.
            db().markWallRead(wall.getThreadId());
            Intent intent = new Intent(context, WallCommentListActivity.class);
            intent.putExtra("wall_details", wall);
            startActivity(intent);
        });
        // The first load must come after binding is set, since loadListData returns early without
        // it.
        loadListData(0);
        return binding.getRoot();
    }

    /**
     * Looks up the logged-in user's database on each call, so each query uses whoever is logged in
     * at that moment.
     */
    private SqliteHelper.DatabaseHandler db() {
        return AppRennonor.getSqliteHelper(AppRennonor.getLoggedInUserId()).mOpenHelper;
    }

    /** Shows the stored threads of this tab again (sync is how the reload was asked for). */
    public void loadListData(int sync) {
        if (binding == null) {
            return;
        }
        // Each call opens a fresh cursor; for example, type 1 with isHomeWork false queries
        // getWallCursor(1, 0).
        Cursor cursor = db().getWallCursor(type, isHomeWork ? channelMessageId : 0);
        if (adapter == null) {
            adapter = new WallCursorAdapter(context, cursor, null, AppRennonor.getLoggedInUserId());
            binding.listMyWall.setAdapter(adapter);
        } else {
            // changeCursor swaps in the new cursor and closes the previous one.
            adapter.changeCursor(cursor);
        }
        // The empty-state text shows only when the query returned no rows.
        binding.txtNotify.setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Ends the loading placeholder. */
    public void stopShimmer() {
        if (binding != null) {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadListData(0);
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            // changeCursor(null) closes the current cursor before the adapter is dropped. The next
            // onCreateView builds a fresh adapter for its new list view.
            adapter.changeCursor(null);
            adapter = null;
        }
        // Nulled so that later host calls to loadListData or stopShimmer do nothing until a new
        // view exists.
        binding = null;
        super.onDestroyView();
    }
}
